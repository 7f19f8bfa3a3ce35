/*
 * Tests DetalhesNovelaActivity, and the path from it through EpisodiosSerieActivity into
 * VodPlayerActivity. Each test logs in, fills the cache, adds series 302 to the novelas list, then
 * waits for the details progress bar to reach GONE. One test only checks that details load for a
 * password full of query characters. The other checks details, suggestions, the favourite toggle,
 * and the JSON hand-off to the episodes screen. It then checks that the player moves on to the
 * next chapter, and that back from the details returns to HomeActivity.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DetalhesNovelaActivityTest {

    /**
     * The application context is shared by login, intents and the preference reads in both tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        VodTestData.login(context, "ana", "tv2024");
        VodTestData.fillCache();
        // The stand-in has one novela (303); a second entry in the list shows the suggestion row.
        ConteudoCache.listaSeriesNovelas.add(VodTestData.serie("302"));
    }

    @Test
    public void detailsLoadForAPasswordWithQueryCharacters() throws Exception {
        // The password holds &, space, + and #. The synopsis arriving shows the details request
        // still reached the server for user carla.
        VodTestData.login(context, "carla", "a&b c+1#");
        Intent intent = new Intent(context, DetalhesNovelaActivity.class).putExtra("extra_serie", VodTestData.serie("303"));
        DetalhesNovelaActivity detalhes = Robolectric.buildActivity(DetalhesNovelaActivity.class, intent).setup().get();
        // The progress bar going GONE marks the end of the details load.
        VodTestData.until(() -> detalhes.findViewById(R.id.progressBarDetalhesNovela).getVisibility() == View.GONE);
        assertEquals("Um romance entre ladeiras, frevo e segredos de família.", VodTestData.text(detalhes, R.id.txt_sinopse_novela));
    }

    @Test
    public void detailsFavouriteSuggestionsEpisodesNextChapterAndBack() throws Exception {
        Intent intent = new Intent(context, DetalhesNovelaActivity.class).putExtra("extra_serie", VodTestData.serie("303"));
        DetalhesNovelaActivity detalhes = Robolectric.buildActivity(DetalhesNovelaActivity.class, intent).setup().get();
        VodTestData.until(() -> detalhes.findViewById(R.id.progressBarDetalhesNovela).getVisibility() == View.GONE);
        assertEquals("Um romance entre ladeiras, frevo e segredos de família.", VodTestData.text(detalhes, R.id.txt_sinopse_novela));
        assertEquals("Diretor:Jorge Alencar", VodTestData.text(detalhes, R.id.txt_diretor_novela));
        assertEquals("Gênero:Novela, Romance| Ano:2021", VodTestData.text(detalhes, R.id.txt_genero_ano_novela));
        // Only one suggestion shows, so the novela on screen is not listed among its own
        // suggestions.
        assertEquals(1, ((RecyclerView) detalhes.findViewById(R.id.recycler_sugestoes_novelas)).getAdapter().getItemCount());

        Button favorito = detalhes.findViewById(R.id.btn_favorito_novela);
        // This screen uses upper-case labels, and its own preference key favorite_novelas_ids.
        assertEquals("ADICIONAR AOS FAVORITOS", favorito.getText().toString());
        favorito.performClick();
        assertEquals("REMOVER DOS FAVORITOS", favorito.getText().toString());
        // After one click, the set holds exactly the shown series id.
        assertEquals(Set.of("303"), context.getSharedPreferences("prefs", 0).getStringSet("favorite_novelas_ids", null));

        ShadowActivity shadow = shadowOf(detalhes);
        detalhes.findViewById(R.id.btn_ver_episodios_novela).performClick();
        Intent toEpisodes = shadow.getNextStartedActivity();
        // The episodes screen receives the full series as JSON in extra_serie_full_json. The test
        // builds EpisodiosSerieActivity from that same intent.
        assertNotNull(toEpisodes.getStringExtra("extra_serie_full_json"));
        EpisodiosSerieActivity episodios = Robolectric.buildActivity(EpisodiosSerieActivity.class, toEpisodes).setup().get();
        RecyclerView seasons = episodios.findViewById(R.id.recyclerViewSeasons);
        // The seasons list must hold two rows, and its first row must be laid out, before the
        // nested chapter list inside that row can be read.
        VodTestData.until(() -> seasons.getAdapter().getItemCount() == 2 && seasons.findViewHolderForAdapterPosition(0) != null);
        RecyclerView chapters = seasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewEpisodes);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Clicking the first chapter starts the player with episode 4201's URL under /series/.
        chapters.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPlayer = shadowOf(episodios).getNextStartedActivity();
        assertEquals(BaseConfig.apiBaseUrl + "/series/ana/tv2024/4201.mp4", toPlayer.getStringExtra("video_url"));

        // At the end of the chapter the next one follows.
        VodPlayerActivity player = Robolectric.buildActivity(VodPlayerActivity.class, toPlayer).setup().get();
        // The wait ends only when the playing item has become 4202's URL. That shows the player
        // was handed the following chapters, not just the clicked one.
        Player exo = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        VodTestData.until(() -> exo.isPlaying()
                && exo.getCurrentMediaItem().localConfiguration.uri.toString().equals(BaseConfig.apiBaseUrl + "/series/ana/tv2024/4202.mp4"));
        // The title view follows the chapter now playing.
        assertEquals("Capítulo 2", VodTestData.text(player, R.id.video_title_text_view));

        // The details activity was never finished, so its back press still starts HomeActivity
        // with abrir_novelas_fragment and novela_retorno_id.
        detalhes.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("abrir_novelas_fragment", false));
        assertEquals("303", home.getStringExtra("novela_retorno_id"));
    }
}
