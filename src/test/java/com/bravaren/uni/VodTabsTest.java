/*
 * Tests the four VOD tabs (films, series, kids, novelas) by adding each fragment to a bare
 * activity over a ConteudoCache that VodTestData fills before every test. open() attaches the
 * fragment and returns its view, and shown() reads the titles the RecyclerView actually binds.
 * click() taps a row, and search() uses the tab's search button and field. After a tap, the tests
 * read the Intent the host would start and check which details activity it targets, which model
 * object it carries and which return ids go with it. These return ids are what lets a tab reopen
 * on the same category and item.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.fragments.FilmesFragment;
import com.bravaren.uni.fragments.KidsFragment;
import com.bravaren.uni.fragments.NovelasFragment;
import com.bravaren.uni.fragments.SeriesFragment;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.Serie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The Filmes, Séries, Kids and Novelas tabs. HomeActivity cannot be constructed with the stand-in
 * string table (a field initialiser does Color.parseColor of a hidden string), so each fragment is
 * hosted in a plain AppCompatActivity. The tabs read ConteudoCache, which only a download on hidden
 * URLs and JSON keys fills: VodTestData fills it the way that download leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class VodTabsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * open() replaces this on every call, so shadowOf(host) in a test looks at the activity of its
     * most recent open().
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        VodTestData.login(context, "ana", "tv2024");
        // fillCache clears ConteudoCache's static lists before refilling them, so items a test
        // adds (film 206, series 302) do not leak into the next test.
        VodTestData.fillCache();
    }

    private View open(Fragment fragment, Bundle args) throws Exception {
        // Arguments must be set before the fragment is added; null means no category or item to
        // return to.
        fragment.setArguments(args);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A condition that is already true runs exactly one 50 ms slice of the main looper,
        // letting work the fragment posted during creation run.
        VodTestData.until(() -> true);
        return fragment.requireView();
    }

    /** Titles shown in a grid (or names in a category row), in order. */
    private static List<String> shown(RecyclerView list, int textId) throws Exception {
        // Row views are only bound after layout, so reading before this can find no view holders.
        VodTestData.until(() -> !list.isLayoutRequested());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows that are on screen, and
            // findViewHolderForAdapterPosition gives null for the rest. Scrolling to each position
            // first lets every title be read, however long the list is.
            list.scrollToPosition(i);
            VodTestData.until(() -> true);
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static void click(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Waits for the row to be bound instead of assuming one looper slice is enough after
        // scrolling.
        VodTestData.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        VodTestData.until(() -> true);
    }

    private static void search(View root, int buttonId, int fieldId, String term) throws Exception {
        root.findViewById(buttonId).performClick();
        EditText field = root.findViewById(fieldId);
        // The field is checked visible only after the button press, which also confirms the button
        // is what reveals it.
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(term);
        // Sends the search action the soft keyboard's search key would send; typing alone is not
        // asserted to filter anything.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        VodTestData.until(() -> true);
    }

    @Test
    public void filmesCategoriesGridFavouritesSearchAndDetails() throws Exception {
        // With the cache flagged as not populated, the fragment shows the toast and leaves its
        // progress bar visible instead of a grid.
        ConteudoCache.isObjectCachePopulated = false;
        View empty = open(new FilmesFragment(), null);
        assertEquals("Conteúdo ainda não carregado...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.progressBarGridFilmes).getVisibility());

        // fillCache sets isObjectCachePopulated back to true for the second fragment.
        VodTestData.fillCache();
        context.getSharedPreferences("prefs", 0).edit().putStringSet("favorite_movie_ids", Set.of("203")).commit();
        Bundle back = new Bundle(); // what a details screen's Back hands to Home, and Home to the tab
        back.putString("categoria_retorno_id", "10");
        back.putString("filme_retorno_id", "202");
        // The category list starts with the two fixed entries, then the server categories. With
        // category 10 and film 202 in the arguments, the grid opens on category 10 (Operação
        // Litoral, Fuga na Serra) rather than on all films.
        View root = open(new FilmesFragment(), back);
        RecyclerView categorias = root.findViewById(R.id.recycler_categorias_filmes), grid = root.findViewById(R.id.recycler_filmes_grid);
        assertEquals(List.of("all", "favorites", "Ação", "Comédia", "Infantil"), shown(categorias, R.id.tv_nome_categoria_filme));
        assertEquals(List.of("Operação Litoral", "Fuga na Serra"), shown(grid, R.id.tv_titulo_grid));

        // Position 0 is "all", which lists all five films.
        click(categorias, 0);
        assertEquals(List.of("Aventura no Cerrado", "A Tartaruga Curiosa", "Casamento Atrapalhado", "Operação Litoral", "Fuga na Serra"),
                shown(grid, R.id.tv_titulo_grid));
        click(categorias, 1);
        // Position 1 is "favorites", filtered by the saved id set {"203"}.
        assertEquals(List.of("Casamento Atrapalhado"), shown(grid, R.id.tv_titulo_grid));

        // Although "favorites" is selected, the search finds film 204, which is not a favourite.
        // The search covers every film, and upper-case "TARTA" matches regardless of case.
        search(root, R.id.botaoBusca, R.id.campoBusca, "TARTA");
        assertEquals(List.of("A Tartaruga Curiosa"), shown(grid, R.id.tv_titulo_grid));
        click(grid, 0);
        Intent detalhes = shadowOf(host).getNextStartedActivity();
        assertEquals(DetalhesFilmeActivity.class.getName(), detalhes.getComponent().getClassName());
        assertEquals("204", ((Filme) detalhes.getSerializableExtra("extra_filme")).getId());
        // The return category is still the one picked before the search, "favorites", not a search
        // state.
        assertEquals("favorites", detalhes.getStringExtra("categoria_retorno_id"));
        assertEquals("204", detalhes.getStringExtra("filme_retorno_id"));
    }

    @Test
    public void seriesCategoriesGridFavouritesSearchAndDetails() throws Exception {
        context.getSharedPreferences("prefs", 0).edit().putStringSet("favorite_series_ids", Set.of("302")).commit();
        View root = open(new SeriesFragment(), null);
        RecyclerView categorias = root.findViewById(R.id.recycler_categorias_series), grid = root.findViewById(R.id.recycler_series_grid);
        assertEquals(List.of("all", "favorites", "Séries Nacionais", "Novelas"), shown(categorias, R.id.tv_nome_categoria_filme));
        // With no arguments the grid shows all three series.
        assertEquals(List.of("Amor em Olinda", "Cozinha de Família", "Delegacia Central"), shown(grid, R.id.tv_titulo_grid));
        // Position 2 is "Séries Nacionais", which holds series 302 and 301.
        click(categorias, 2);
        assertEquals(List.of("Cozinha de Família", "Delegacia Central"), shown(grid, R.id.tv_titulo_grid));
        click(categorias, 1);
        assertEquals(List.of("Cozinha de Família"), shown(grid, R.id.tv_titulo_grid));

        // Lower-case "olinda" finds "Amor em Olinda", so matching ignores case.
        search(root, R.id.botaoBusca, R.id.campoBusca, "olinda");
        assertEquals(List.of("Amor em Olinda"), shown(grid, R.id.tv_titulo_grid));
        search(root, R.id.botaoBusca, R.id.campoBusca, "faroeste");
        // A search with no match leaves a toast with the term joined right after the colon.
        assertEquals("Nenhuma série encontrada com:faroeste", ShadowToast.getTextOfLatestToast());
        search(root, R.id.botaoBusca, R.id.campoBusca, "central");
        // After "central" only Delegacia Central (301) is left, at position 0. The intent still
        // carries "favorites", the category selected before the searches.
        click(grid, 0);
        Intent detalhes = shadowOf(host).getNextStartedActivity();
        assertEquals(DetalhesSerieActivity.class.getName(), detalhes.getComponent().getClassName());
        assertEquals("301", ((Serie) detalhes.getSerializableExtra("extra_serie")).getId());
        assertEquals("favorites", detalhes.getStringExtra("categoria_serie_retorno_id"));
        assertEquals("301", detalhes.getStringExtra("serie_retorno_id"));
    }

    /** KidsFragment picks films by its own keywords: category name ("Infantil") or, failing that, the title. */
    @Test
    public void kidsKeywordFilterSearchAndDetails() throws Exception {
        // Film 206 is in category 11, not Infantil, and listaFilmesKids was built before it was
        // added. Its appearing below shows the fragment matches it by title alone.
        ConteudoCache.listaFilmesGeral.add(new Filme("206", "Desenhos de Verão", "", "", "mp4", "11", ""));
        View root = open(new KidsFragment(), null);
        RecyclerView grid = root.findViewById(R.id.recycler_kids_filmes);
        assertEquals(List.of("A Tartaruga Curiosa", "Aventura no Cerrado", "Desenhos de Verão"), shown(grid, R.id.tv_titulo_grid));

        search(root, R.id.botaoBuscaKids, R.id.campoBuscaKids, "Cerrado");
        assertEquals(List.of("Aventura no Cerrado"), shown(grid, R.id.tv_titulo_grid));
        click(grid, 0);
        Intent detalhes = shadowOf(host).getNextStartedActivity();
        assertEquals(DetalhesKidsActivity.class.getName(), detalhes.getComponent().getClassName());
        assertEquals("205", ((Filme) detalhes.getSerializableExtra("extra_filme")).getId());
        assertEquals("205", detalhes.getStringExtra("filme_retorno_id"));

        search(root, R.id.botaoBuscaKids, R.id.campoBuscaKids, "serra");
        // Fuga na Serra is neither in Infantil nor matched by title, so the kids search finds
        // nothing, even though the term matches a film in the general list.
        assertTrue(shown(grid, R.id.tv_titulo_grid).isEmpty()); // an action film is not in the kids tab
        assertEquals("Nenhum resultado para:serra", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void novelasGridSearchAndDetails() throws Exception {
        // The stand-in has one novela (303); a second entry shows the search narrowing the grid.
        ConteudoCache.listaSeriesNovelas.add(VodTestData.serie("302"));
        // The novela grid reads listaSeriesNovelas, which now holds 303 and the added 302.
        View root = open(new NovelasFragment(), null);
        RecyclerView grid = root.findViewById(R.id.recycler_novelas_grid);
        assertEquals(List.of("Amor em Olinda", "Cozinha de Família"), shown(grid, R.id.tv_titulo_grid));
        // Upper case and a trailing space still match "Amor em Olinda", so case is ignored and the
        // space does not stop the match.
        search(root, R.id.botaoBuscaNovela, R.id.campoBuscaNovela, "OLINDA ");
        assertEquals(List.of("Amor em Olinda"), shown(grid, R.id.tv_titulo_grid));
        click(grid, 0);
        Intent detalhes = shadowOf(host).getNextStartedActivity();
        assertEquals(DetalhesNovelaActivity.class.getName(), detalhes.getComponent().getClassName());
        assertEquals("303", ((Serie) detalhes.getSerializableExtra("extra_serie")).getId());
        // The novela details intent carries its own return key, novela_retorno_id, which differs
        // from the series one.
        assertEquals("303", detalhes.getStringExtra("novela_retorno_id"));
    }
}
