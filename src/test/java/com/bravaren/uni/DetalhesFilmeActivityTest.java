/*
 * Drives DetalhesFilmeActivity under Robolectric. Each test logs in as ana, fills the content
 * cache, then opens the screen with a Filme in the intent and waits for the play button to turn on
 * before pressing anything. The first test checks the shown details, the suggestions row, the
 * favourite toggle stored in the "prefs" preferences, the intent sent to VodPlayerActivity and the
 * intent sent to HomeActivity on back. The second test checks how the play URL is chosen.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bravaren.uni.models.Filme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetalhesFilmeActivityTest {

    @Before
    public void setUp() throws Exception {
        // StandIns.up() runs first, then login, then fillCache. Every setUp in these tests keeps
        // this order.
        StandIns.up();
        VodTestData.login(RuntimeEnvironment.getApplication(), "ana", "tv2024");
        VodTestData.fillCache();
    }

    /**
     * Puts the movie under extra_filme, plus the category and movie ids that the screen hands back
     * on back press (checked at the end of the first test). setup() takes the activity through
     * create, start and resume.
     */
    private DetalhesFilmeActivity open(Filme filme) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalhesFilmeActivity.class)
                .putExtra("extra_filme", filme).putExtra("categoria_retorno_id", "10").putExtra("filme_retorno_id", filme.getId());
        return Robolectric.buildActivity(DetalhesFilmeActivity.class, intent).setup().get();
    }

    @Test
    public void detailsFavouriteSuggestionsPlayAndBack() throws Exception {
        DetalhesFilmeActivity activity = open(VodTestData.filme("202"));
        Button tocar = activity.findViewById(R.id.btn_tocar);
        // The play button turns on when loading ends, so polling it makes sure the details are on
        // screen before the asserts below read them.
        VodTestData.until(tocar::isEnabled);
        assertEquals("Uma policial investiga um contrabando no porto de Santos.", VodTestData.text(activity, R.id.txt_sinopse));
        assertEquals("Diretor:André Tavares", VodTestData.text(activity, R.id.txt_diretor));
        assertEquals("Gênero:Ação, Policial| Ano:2021", VodTestData.text(activity, R.id.txt_genero_ano));

        RecyclerView sugestoes = activity.findViewById(R.id.recycler_sugestoes_filmes);
        assertEquals(View.VISIBLE, sugestoes.getVisibility());
        // For movie 202, the filled cache yields four suggestions.
        assertEquals(4, sugestoes.getAdapter().getItemCount());

        Button favorito = activity.findViewById(R.id.btn_favorito);
        favorito.performClick();
        assertEquals("Remover dos Favoritos", favorito.getText().toString());
        // The toggle adds the movie id to the favorite_movie_ids string set, and the label
        // switches to the remove text. The second click switches it back.
        assertTrue(activity.getSharedPreferences("prefs", 0).getStringSet("favorite_movie_ids", null).contains("202"));
        favorito.performClick();
        assertEquals("Adicionar aos Favoritos", favorito.getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        tocar.performClick();
        // getNextStartedActivity removes the intent from the queue, so a later call returns the
        // next started activity.
        Intent player = shadow.getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The URL is built as apiBaseUrl/movie/user/password/id.extension, using the stored login.
        // For 202 the extension is mkv, and the intent is ready at once, with no probe to wait
        // for.
        assertEquals(BaseConfig.apiBaseUrl + "/movie/ana/tv2024/202.mkv", player.getStringExtra("video_url"));
        assertEquals("Operação Litoral", player.getStringExtra("video_title"));

        // Back starts HomeActivity with abrir_filmes_fragment and the two return ids taken from
        // the opening intent, then finishes this activity.
        activity.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("abrir_filmes_fragment", false));
        assertEquals("10", home.getStringExtra("categoria_retorno_id"));
        assertEquals("202", home.getStringExtra("filme_retorno_id"));
        assertTrue(activity.isFinishing());
    }

    /** The movie URL rules: direct_source wins; no extension probes with HEAD; 401 stops at AUTH_ERROR. */
    @Test
    public void playUrlFromDirectSourceProbingAndAuthError() throws Exception {
        Filme direta = VodTestData.filme("203");
        // With a direct source set, that exact string reaches the player in place of a built URL.
        direta.setDirectSourceUrl(BaseConfig.apiBaseUrl + "/movie/ana/tv2024/203.mp4");
        DetalhesFilmeActivity activity = open(direta);
        VodTestData.until(((Button) activity.findViewById(R.id.btn_tocar))::isEnabled);
        activity.findViewById(R.id.btn_tocar).performClick();
        assertEquals(direta.getDirectSourceUrl(), shadowOf(activity).getNextStartedActivity().getStringExtra("video_url"));

        // 205 has no container_extension: mp4 answers 404, then mkv answers 200.
        activity = open(VodTestData.filme("205"));
        Button tocar = activity.findViewById(R.id.btn_tocar);
        VodTestData.until(tocar::isEnabled);
        tocar.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The HEAD probing finishes later, so the test polls with peek, which leaves the intent
        // queued, and only then takes it with get.
        VodTestData.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(BaseConfig.apiBaseUrl + "/movie/ana/tv2024/205.mkv", shadow.getNextStartedActivity().getStringExtra("video_url"));

        // Storing a wrong password makes the next screen build its request with it. The server's
        // refusal then ends at the access-error toast.
        VodTestData.login(activity, "ana", "senha-errada");
        activity = open(VodTestData.filme("205"));
        Button tocar2 = activity.findViewById(R.id.btn_tocar);
        VodTestData.until(tocar2::isEnabled);
        tocar2.performClick();
        // The button turns on again once the probe has failed, which shows the error path has run
        // to its end.
        VodTestData.until(tocar2::isEnabled);
        assertEquals("Erro de acesso: Usuário/Senha inválidos.", ShadowToast.getTextOfLatestToast());
        // No player is started after an access error.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
