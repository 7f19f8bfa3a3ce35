/*
 * Walks the series flow end to end against the IPTV server configured by StandIns, using data from
 * VodTestData. It covers DetalhesSerieActivity's details, suggestions and favourite toggle, then
 * the hand-off through startActivityForResult to EpisodiosSerieActivity. There, watched ticks come
 * from "watched_episodes_<series id>", and clicking an episode marks it and starts
 * VodPlayerActivity. The player moves on to the next episode by itself. Back presses then carry
 * the return ids from the episodes screen to the details screen and on to HomeActivity.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

/** Series details, "Ver episódios", the episodes screen and the player that autoplays the next episode. */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodiosTest {

    /**
     * Robolectric's application; its "prefs" file starts empty in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        // Logs in a default account and fills the VOD cache; a test may log in another account on
        // top of this.
        VodTestData.login(context, "ana", "tv2024");
        VodTestData.fillCache();
    }

    @Test
    public void detailsLoadForAPasswordWithQueryCharacters() throws Exception {
        // A password with &, space, + and # would break a query string unless encoded, so details
        // load only if the request is built correctly.
        VodTestData.login(context, "carla", "a&b c+1#");
        Intent intent = new Intent(context, DetalhesSerieActivity.class).putExtra("extra_serie", VodTestData.serie("301"));
        DetalhesSerieActivity detalhes = Robolectric.buildActivity(DetalhesSerieActivity.class, intent).setup().get();
        // VodTestData.until polls until the progress bar is gone, meaning the details request has
        // finished.
        VodTestData.until(() -> detalhes.findViewById(R.id.progressBarDetalhesSerie).getVisibility() == View.GONE);
        assertEquals("O dia a dia de uma delegacia no centro de Porto Alegre.", VodTestData.text(detalhes, R.id.txt_sinopse_serie));
    }

    @Test
    public void detailsEpisodesWatchedTickPlayerAndNextEpisode() throws Exception {
        // Episode 4001 is marked watched ahead of time, under a key suffixed with the series id.
        context.getSharedPreferences("prefs", 0).edit().putStringSet("watched_episodes_301", Set.of("4001")).commit();
        // The two return ids are carried through and come back later in the intent to
        // HomeActivity.
        Intent intent = new Intent(context, DetalhesSerieActivity.class).putExtra("extra_serie", VodTestData.serie("301"))
                .putExtra("categoria_serie_retorno_id", "20").putExtra("serie_retorno_id", "301");
        DetalhesSerieActivity detalhes = Robolectric.buildActivity(DetalhesSerieActivity.class, intent).setup().get();
        VodTestData.until(() -> detalhes.findViewById(R.id.progressBarDetalhesSerie).getVisibility() == View.GONE);
        assertEquals("O dia a dia de uma delegacia no centro de Porto Alegre.", VodTestData.text(detalhes, R.id.txt_sinopse_serie));
        // The genre and year line is joined as "Gênero:<genres>| Ano:<year>", with no space after
        // each colon.
        assertEquals("Gênero:Drama, Policial| Ano:2020", VodTestData.text(detalhes, R.id.txt_genero_ano_serie));
        assertEquals(2, ((RecyclerView) detalhes.findViewById(R.id.recycler_sugestoes_series)).getAdapter().getItemCount());
        Button favorito = detalhes.findViewById(R.id.btn_favorito_serie);
        // One click on a series that is not yet a favourite stores its id and switches the label
        // to the removal text.
        favorito.performClick();
        assertEquals("Remover dos Favoritos", favorito.getText().toString());
        assertEquals(Set.of("301"), context.getSharedPreferences("prefs", 0).getStringSet("favorite_series_ids", null));

        detalhes.findViewById(R.id.btn_ver_episodios).performClick();
        // Started for a result, which the episodes screen sets when it closes.
        Intent toEpisodes = shadowOf(detalhes).getNextStartedActivityForResult().intent;
        assertEquals(EpisodiosSerieActivity.class.getName(), toEpisodes.getComponent().getClassName());
        assertNotNull(toEpisodes.getStringExtra("extra_serie_full_json"));

        EpisodiosSerieActivity episodios = Robolectric.buildActivity(EpisodiosSerieActivity.class, toEpisodes).setup().get();
        RecyclerView seasons = episodios.findViewById(R.id.recyclerViewSeasons);
        // Waits until both seasons are bound and the first one has a laid-out holder, since its
        // nested episode list is read directly.
        VodTestData.until(() -> seasons.getAdapter().getItemCount() == 2 && seasons.findViewHolderForAdapterPosition(0) != null);
        View season1 = seasons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Temporada1", ((TextView) season1.findViewById(R.id.textViewSeasonTitle)).getText().toString());
        RecyclerView episodes = season1.findViewById(R.id.recyclerViewEpisodes);
        View ep1 = episodes.findViewHolderForAdapterPosition(0).itemView, ep2 = episodes.findViewHolderForAdapterPosition(1).itemView;
        // Only the first episode shows the tick, matching the preference set above.
        assertEquals(View.VISIBLE, ep1.findViewById(R.id.imageViewWatchedIndicator).getVisibility());
        assertEquals(View.GONE, ep2.findViewById(R.id.imageViewWatchedIndicator).getVisibility());

        // The click marks the episode watched at once, before playback, and starts the player.
        ep2.performClick();
        assertEquals(View.VISIBLE, ep2.findViewById(R.id.imageViewWatchedIndicator).getVisibility());
        Intent toPlayer = shadowOf(episodios).getNextStartedActivity();
        // The address is apiBaseUrl + "/series/" + username + "/" + password + "/" + episode id +
        // ".mp4".
        assertEquals(BaseConfig.apiBaseUrl + "/series/ana/tv2024/4002.mp4", toPlayer.getStringExtra("video_url"));
        assertEquals("Série -Testemunha", toPlayer.getStringExtra("video_title"));
        assertEquals("301", toPlayer.getStringExtra("series_id"));
        assertEquals(1, toPlayer.getIntExtra("season_num", 0));
        assertEquals(2, toPlayer.getIntExtra("episode_num", 0));

        // At the end of the episode the player goes on to the next one, the first of season 2.
        VodPlayerActivity player = Robolectric.buildActivity(VodPlayerActivity.class, toPlayer).setup().get();
        Player exo = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // Episode 4003, the first of season 2, follows 4002; the wait ends once the player is
        // playing that address.
        VodTestData.until(() -> exo.isPlaying()
                && exo.getCurrentMediaItem().localConfiguration.uri.toString().equals(BaseConfig.apiBaseUrl + "/series/ana/tv2024/4003.mp4"));
        assertEquals("Recomeço", VodTestData.text(player, R.id.video_title_text_view));

        episodios.onBackPressed();
        // Going back from episodes returns RESULT_OK and the series id to the details screen.
        assertEquals(Activity.RESULT_OK, shadowOf(episodios).getResultCode());
        assertEquals("301", shadowOf(episodios).getResultIntent().getStringExtra("serie_retorno_id"));
        ShadowActivity shadow = shadowOf(detalhes);
        detalhes.onBackPressed();
        // Back from details starts HomeActivity with the series tab flag and both return ids
        // passed in at the start.
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("abrir_series_fragment", false));
        assertEquals("20", home.getStringExtra("categoria_serie_retorno_id"));
        assertEquals("301", home.getStringExtra("serie_retorno_id"));
    }
}
