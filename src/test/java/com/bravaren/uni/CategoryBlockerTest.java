/*
 * Exercises the category-blocking dialog through the Usuário tab on a TV-sized landscape screen.
 * setUp fills ConteudoCache's three category lists with fixed entries, including pseudo-categories
 * and a film category whose id repeats a channel category's. It also records the result of every
 * cache refresh and adds UsuarioFragment to a bare activity. Helpers open the dialog, type a
 * password and save, or read and click its rows. Each helper idles the main looper, so the
 * dialog's effects have happened before the assertions read prefs, toasts or views.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.fragments.UsuarioFragment;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.CategoriaSerie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The content blocker, opened from the Usuário tab's card. A plain AppCompatActivity hosts the tab
 * because HomeActivity cannot be built with the stand-in string table (HomeActivity.java:157).
 * The dialog's own texts and keys are plain; it saves to "prefs".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class CategoryBlockerTest {
    private AppCompatActivity host;
    private SharedPreferences prefs;
    /**
     * One entry per onCacheUpdateFinished, holding its success flag; each save in these tests is
     * expected to trigger exactly one.
     */
    private final List<Boolean> refreshes = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.up();
        // Starts from empty lists, so only the categories added below can appear in the dialog.
        ConteudoCache.clearCache();
        ConteudoCache.listaCategoriasCanais.add(new Categoria("todos", "Todos"));
        ConteudoCache.listaCategoriasCanais.add(new Categoria("1", "Notícias"));
        ConteudoCache.listaCategoriasCanais.add(new Categoria("2", "Esportes"));
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("all", "Todos"));
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("favorites", "Favoritos"));
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("10", "Ação"));
        // Id "1" is also Notícias' id among the channels; the dialog lists it under the channel
        // name.
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("1", "Outra Notícias"));
        ConteudoCache.listaCategoriasSeries.add(new CategoriaSerie("21", "Novelas"));
        ConteudoCache.setUpdateListener(new ConteudoCache.CacheUpdateListener() {
            @Override
            public void onCacheUpdateStarted() {
            }

            @Override
            public void onCacheUpdateFinished(boolean success) {
                refreshes.add(success);
            }
        });
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UsuarioFragment()).commitNow();
        prefs = host.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * The card click posts the dialog; idling the main looper lets it show before the latest
     * dialog is fetched, which is null if none was shown.
     */
    private Dialog open() {
        host.findViewById(R.id.btnBloqueioConteudoCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the password, presses save, then idles so toasts, prefs writes and dismissal have all
     * happened.
     */
    private void save(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows' names, and a click on the row with the given name. */
    private List<String> rows(Dialog dialog, String click) {
        RecyclerView list = dialog.findViewById(R.id.recyclerViewCategoriesToBlock);
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are read, so entries scrolled out of
        // view would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tvCategoryName)).getText().toString();
            // A checked row gets " [x]" after its name, so one string list shows both names and
            // selection.
            names.add(name + (((CheckBox) row.findViewById(R.id.cbSelectCategory)).isChecked() ? " [x]" : ""));
            // Clicking a row toggles its checkbox; saving afterwards puts the clicked id into, or
            // takes it out of, the blocked set.
            if (name.equals(click)) row.performClick();
        }
        return names;
    }

    @Test
    public void firstUseSetsAFourDigitPasswordWithTheBlockedSetAndRefreshesTheLists() {
        // Marks the cache filled, so the refresh after saving reports success.
        ConteudoCache.isObjectCachePopulated = true;
        Dialog dialog = open();
        assertEquals("Defina uma senha de 4 dígitos para proteger as categorias:",
                ((TextView) dialog.findViewById(R.id.tvPasswordPrompt)).getText().toString());
        // Pseudo-categories are left out; a film category with a channel category's id is shown once.
        assertEquals(List.of("Notícias", "Esportes", "Ação", "Novelas"), rows(dialog, "Esportes"));

        // Three digits are refused: the dialog stays open and no password is stored.
        save(dialog, "123");
        assertEquals("A senha deve ter 4 dígitos.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(prefs.contains("block_password"));

        save(dialog, "1234");
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("Categorias bloqueadas e senha salvas!"));
        assertEquals("1234", prefs.getString("block_password", null));
        // Only Esportes, clicked while the rows were read, is blocked; its channel id is "2".
        assertEquals(Set.of("2"), prefs.getStringSet("blocked_categories", null));
        assertEquals(List.of(true), refreshes); // UsuarioFragment -> ConteudoCache.forceRefreshAndNotify
    }

    @Test
    public void laterTheRightPasswordOpensTheSavedSetForEditing() {
        // A stored password makes the dialog ask for it before it shows the list.
        prefs.edit().putString("block_password", "1234").putStringSet("blocked_categories", Set.of("2")).commit();
        Dialog dialog = open();
        assertEquals("Digite a senha para gerenciar as categorias bloqueadas:",
                ((TextView) dialog.findViewById(R.id.tvPasswordPrompt)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recyclerViewCategoriesToBlock);
        assertEquals(View.GONE, list.getVisibility());

        // A wrong password leaves the list hidden.
        save(dialog, "4321");
        assertEquals("Senha incorreta.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());

        // After the right password the list shows, the field hides and the save button is
        // relabelled for editing.
        save(dialog, "1234");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.etPassword).getVisibility());
        Button saveButton = dialog.findViewById(R.id.btnSave);
        assertEquals("Salvar Alterações", saveButton.getText().toString());
        // Idles again so the list's rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The saved set comes back checked; this call unchecks Esportes, and the next one checks
        // Ação.
        assertEquals(List.of("Notícias", "Esportes [x]", "Ação", "Novelas"), rows(dialog, "Esportes"));
        rows(dialog, "Ação");

        saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("Alterações de bloqueio salvas!"));
        // The edited set replaces the old one, and the password is kept as it was.
        assertEquals(Set.of("10"), prefs.getStringSet("blocked_categories", null));
        assertEquals("1234", prefs.getString("block_password", null));
        assertEquals(List.of(false), refreshes); // cache not filled: the forced refresh reports false
    }

    /** At the TV size the list takes the room that is left, so both buttons show whole however many rows there are. */
    @Test
    public void withManyCategoriesBothButtonsShowInFull() {
        // Six listable categories in all, more rows than the other tests use.
        ConteudoCache.listaCategoriasCanais.add(new Categoria("3", "Filmes 24h"));
        ConteudoCache.listaCategoriasCanais.add(new Categoria("4", "Infantil"));
        Dialog dialog = open();
        for (int id : new int[] {R.id.btnCancel, R.id.btnSave}) {
            Button button = dialog.findViewById(id);
            // A button shows in full when its height covers its text layout plus its top and
            // bottom compound padding, so the label is not cut off.
            assertTrue(button.getHeight() >= button.getLayout().getHeight() + button.getCompoundPaddingTop() + button.getCompoundPaddingBottom());
        }
    }

    @Test
    public void withNoCategoriesThereIsNothingToBlock() {
        // Clearing removes every category, including those added in setUp.
        ConteudoCache.clearCache();
        Dialog dialog = open();
        assertEquals("Nenhuma categoria disponível para bloqueio.", ShadowToast.getTextOfLatestToast());
        // Either no dialog was created or it is not showing; both mean nothing opened.
        assertFalse(dialog != null && dialog.isShowing());
    }
}
