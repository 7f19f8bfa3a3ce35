/*
 * Runs the same checks as the movie details test against DetalhesKidsActivity: details, the
 * suggestions drawn from kids titles, the favourite toggle, the play intent and the back intent.
 * It also covers the screen's own extension probe and its stop on a wrong password. Here open()
 * waits for the play button itself, so every test gets a loaded screen.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.models.Filme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetalhesKidsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        VodTestData.login(RuntimeEnvironment.getApplication(), "ana", "tv2024");
        VodTestData.fillCache();
    }

    /**
     * This intent carries only the movie and filme_retorno_id, with no category id. The back
     * intent at the end checks just the movie id.
     */
    private DetalhesKidsActivity open(Filme filme) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalhesKidsActivity.class)
                .putExtra("extra_filme", filme).putExtra("filme_retorno_id", filme.getId());
        DetalhesKidsActivity activity = Robolectric.buildActivity(DetalhesKidsActivity.class, intent).setup().get();
        // Returns only after the play button is on, which is how loading ends. Callers can click
        // at once.
        VodTestData.until(activity.findViewById(R.id.btn_tocar)::isEnabled);
        return activity;
    }

    @Test
    public void detailsFavouriteSuggestionsPlayAndBack() throws Exception {
        DetalhesKidsActivity activity = open(VodTestData.filme("204"));
        assertEquals("Uma tartaruga sai da lagoa para conhecer o mundo.", ((TextView) activity.findViewById(R.id.txt_sinopse)).getText().toString());
        assertEquals("Gênero:Animação, Infantil| Ano:2020", ((TextView) activity.findViewById(R.id.txt_genero_ano)).getText().toString());
        RecyclerView sugestoes = activity.findViewById(R.id.recycler_sugestoes_filmes);
        assertEquals(1, sugestoes.getAdapter().getItemCount()); // the other kids film, 205

        Button favorito = activity.findViewById(R.id.btn_favorito);
        favorito.performClick();
        assertEquals("Remover dos Favoritos", favorito.getText().toString());
        // Kids favourites go in the same favorite_movie_ids set as the movie screen uses.
        assertTrue(activity.getSharedPreferences("prefs", 0).getStringSet("favorite_movie_ids", null).contains("204"));

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_tocar).performClick();
        Intent player = shadow.getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Movie 204 carries mp4 as its extension, so the URL is built directly as
        // apiBaseUrl/movie/user/password/204.mp4.
        assertEquals(BaseConfig.apiBaseUrl + "/movie/ana/tv2024/204.mp4", player.getStringExtra("video_url"));

        // Back starts HomeActivity with abrir_kids_fragment in place of the movies flag, plus the
        // movie's return id.
        activity.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("abrir_kids_fragment", false));
        assertEquals("204", home.getStringExtra("filme_retorno_id"));
    }

    /** Kids has its own probe: 205 has no extension (mp4 404, mkv 200); a wrong password stops at AUTH_ERROR. */
    @Test
    public void noExtensionIsProbedAndWrongPasswordStops() throws Exception {
        DetalhesKidsActivity activity = open(VodTestData.filme("205"));
        activity.findViewById(R.id.btn_tocar).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The probe answers later, so the test polls with peek (which leaves the intent queued)
        // before it reads the URL.
        VodTestData.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(BaseConfig.apiBaseUrl + "/movie/ana/tv2024/205.mkv", shadow.getNextStartedActivity().getStringExtra("video_url"));

        // The wrong password is stored before the second screen opens, so that screen's probe
        // sends it.
        VodTestData.login(activity, "ana", "senha-errada");
        DetalhesKidsActivity wrong = open(VodTestData.filme("205"));
        Button tocar = wrong.findViewById(R.id.btn_tocar);
        tocar.performClick();
        // The button turns back on once the failed probe has been handled. The toast is checked
        // after that point.
        VodTestData.until(tocar::isEnabled);
        assertEquals("Erro de acesso: Usuário/Senha inválidos.", ShadowToast.getTextOfLatestToast());
        // Nothing is started for a refused login.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }
}
