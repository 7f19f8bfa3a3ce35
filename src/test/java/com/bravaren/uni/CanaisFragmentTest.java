/*
 * Checks the live-channel tab, hosted in a bare AppCompatActivity on a landscape TV-sized screen
 * with native graphics. Each test logs in first. mostrar then adds CanaisFragment and polls until
 * the cache is filled, the list shows eight rows and a child fragment exists, so later steps act
 * on a settled screen. Player, row and timing helpers come from FullscreenPlayerActivityTest, and
 * StandIns.IPTV records the paths the tab requested.
 */
package com.bravaren.uni;

import static com.bravaren.uni.FullscreenPlayerActivityTest.abrir;
import static com.bravaren.uni.FullscreenPlayerActivityTest.ids;
import static com.bravaren.uni.FullscreenPlayerActivityTest.idle;
import static com.bravaren.uni.FullscreenPlayerActivityTest.linha;
import static com.bravaren.uni.FullscreenPlayerActivityTest.modoDpad;
import static com.bravaren.uni.FullscreenPlayerActivityTest.player;
import static com.bravaren.uni.FullscreenPlayerActivityTest.poll;
import static com.bravaren.uni.FullscreenPlayerActivityTest.tocando;
import static com.bravaren.uni.FullscreenPlayerActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.fragments.CanaisFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Canais tab. HomeActivity cannot host it here: its constructor stops at HomeActivity.java:157
 * (Color.parseColor of a hidden-string token), so a plain AppCompatActivity holds the fragment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class CanaisFragmentTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        StandIns.up();
        // Stores the login the tab uses; the requested paths below show it as the user ana.
        FullscreenPlayerActivityTest.login();
    }

    /**
     * From its start the tab downloads channels, categories and guide and lists a row per channel. (The fields
     * of each row rest on hidden-string JSON keys, ConteudoCache.java:286-291, so they are not checked here.)
     */
    @Test
    public void coldStartDownloadsChannelsCategoriesAndGuideAndListsEveryChannel() throws Exception {
        RecyclerView canais = mostrar();
        // Paths the IPTV host received, query strings included, so each check pins the exact
        // action and credentials sent.
        List<String> pedidos = StandIns.IPTV.requestedPaths();
        assertTrue(pedidos.contains("/player_api.php?username=ana&password=tv2024&action=get_live_streams"));
        assertTrue(pedidos.contains("/player_api.php?username=ana&password=tv2024&action=get_live_categories"));
        assertTrue(pedidos.contains("/xmltv.php?username=ana&password=tv2024"));

        assertEquals(8, canais.getAdapter().getItemCount()); // one row per channel of the stand-in
    }

    /** With the cache filled by the fullscreen player's own load (plain-text keys), the rest of the tab works. */
    @Test
    public void autoplaysTheSavedChannelShowsTheFocusedOneAndOkOnThePlayingOneOpensFullscreen() throws Exception {
        abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1").finish();
        // The saved channel id the tab plays on start; commit writes it synchronously, before the
        // fragment is added.
        host().getSharedPreferences("prefs", 0).edit().putString("canal_id_atual", "104").commit();
        RecyclerView canais = mostrar();
        // Rows follow channel id order, so row index 3 is channel 104 and index 5 is 106.
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "108"), ids(canais));
        // tocando reads the URL of what the player in the tab's child fragment manager is playing;
        // the saved channel autoplays.
        assertEquals(url("104"), tocando(fragmento().getChildFragmentManager()));
        // Waits until that player reports it is playing before the banner is read.
        VodTestData.until(player(fragmento().getChildFragmentManager())::isPlaying);
        assertEquals("Arena Futebol", texto(R.id.tv_canal_atual));
        // The current programme depends on the clock, so either of the two scheduled shows may be
        // on; the pattern is start time, title, then the following one after Próximo:.
        assertTrue(texto(R.id.tv_programa_atual), texto(R.id.tv_programa_atual).matches("\\d\\d:\\d\\d - (Clássico Regional|Gols da Rodada) \\| Próximo: .*"));

        linha(canais, 5).requestFocus(); // focus only changes the banner
        assertEquals("Cinema em Casa", texto(R.id.tv_canal_atual));
        assertEquals("Sem programa agora", texto(R.id.tv_programa_atual));
        assertEquals(url("104"), tocando(fragmento().getChildFragmentManager()));

        // Opens the category list; the idle lets it lay out before a row is clicked.
        host.findViewById(R.id.tv_categorias_button).performClick();
        idle(200);
        linha(host.findViewById(R.id.recyclerViewCategorias), 1).performClick(); // "Favoritos", none yet
        assertTrue(ShadowToast.showedToast("Nenhum canal favorito encontrado."));
        // With no favourites the channel list is emptied, as well as the toast being shown.
        assertEquals(List.of(), ids(canais));
        host.findViewById(R.id.tv_categorias_button).performClick();
        linha(host.findViewById(R.id.recyclerViewCategorias), 0).performClick(); // back to "Todos"
        idle(200);

        linha(canais, 3).performClick(); // OK on the playing channel
        // The next activity the host asked to start; its extras carry the playing channel's URL,
        // name, id, guide id and category.
        Intent tela = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenPlayerActivity.class.getName(), tela.getComponent().getClassName());
        assertEquals(url("104"), tela.getStringExtra("url"));
        assertEquals("Arena Futebol", tela.getStringExtra("nome"));
        assertEquals("104", tela.getStringExtra("id"));
        assertEquals("arenafutebol.br", tela.getStringExtra("epg_channel_id"));
        assertEquals("2", tela.getStringExtra("category_id"));
        assertNull(tocando(fragmento().getChildFragmentManager())); // the side player was removed first
    }

    /** A failed first download (the guide refuses a wrong password) shows its message and the channel list again. */
    @Test
    public void aFailedFirstDownloadShowsTheMessageAndTheChannelListAgain() throws Exception {
        // Written before any fragment is added, so the first download uses this password.
        host().getSharedPreferences("prefs", 0).edit().putString("senha", "errada").commit();
        // Added directly instead of through mostrar, whose poll waits for eight rows that never
        // come here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CanaisFragment()).commitNow();
        poll(() -> ShadowToast.showedToast("Erro ao carregar dados. Verifique a conexão."));
        // After the failure the channel list is shown, not hidden.
        assertEquals(View.VISIBLE, host.findViewById(R.id.recyclerViewCanais).getVisibility());
    }

    /**
     * Builds the host once per test and reuses it, so preferences written through it before the
     * fragment is added are the ones the tab reads; windowFocusChanged(true) gives the window
     * focus and modoDpad is applied to it.
     */
    private AppCompatActivity host() throws Exception {
        if (host == null) {
            host = Robolectric.buildActivity(AppCompatActivity.class).setup().windowFocusChanged(true).get();
            modoDpad(host);
        }
        return host;
    }

    private RecyclerView mostrar() throws Exception {
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CanaisFragment()).commitNow();
        RecyclerView canais = host.findViewById(R.id.recyclerViewCanais);
        // All three must hold together: cache parsed, eight channel rows, and at least one child
        // fragment, the player.
        poll(() -> ConteudoCache.isObjectCachePopulated && canais.getAdapter().getItemCount() == 8
                && fragmento().getChildFragmentManager().getFragments().size() > 0);
        // Extra idle time lets autoplay and the banner settle after the poll succeeds.
        idle(500);
        return canais;
    }

    /**
     * Both ways of adding the tab here use android.R.id.content, so it is found there.
     */
    private CanaisFragment fragmento() {
        return (CanaisFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private String texto(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
