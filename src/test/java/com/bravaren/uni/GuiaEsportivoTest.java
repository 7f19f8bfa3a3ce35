/*
 * Robolectric tests of the sports guide tab and the sports fullscreen player, both run on a
 * landscape TV-sized configuration with native graphics. The first test loads content through the
 * general fullscreen player and hosts the guide fragment in a bare activity. It then checks the
 * guide's list and what it plays, follows OK into FullscreenSportsActivity, moves through its menu
 * with D-pad keys, changes channel and checks what back saves. The second test checks that the
 * sports player finishes when its intent carries no channel.
 */
package com.bravaren.uni;

import static com.bravaren.uni.FullscreenPlayerActivityTest.abrir;
import static com.bravaren.uni.FullscreenPlayerActivityTest.ids;
import static com.bravaren.uni.FullscreenPlayerActivityTest.key;
import static com.bravaren.uni.FullscreenPlayerActivityTest.linha;
import static com.bravaren.uni.FullscreenPlayerActivityTest.modoDpad;
import static com.bravaren.uni.FullscreenPlayerActivityTest.player;
import static com.bravaren.uni.FullscreenPlayerActivityTest.poll;
import static com.bravaren.uni.FullscreenPlayerActivityTest.textos;
import static com.bravaren.uni.FullscreenPlayerActivityTest.tocando;
import static com.bravaren.uni.FullscreenPlayerActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.fragments.GuiaEsportivoFragment;
import com.bravaren.uni.models.Canal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sports guide tab, hosted by a plain AppCompatActivity: HomeActivity's constructor stops at
 * HomeActivity.java:157 (Color.parseColor of a hidden-string token).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class GuiaEsportivoTest {

    @Before
    public void setUp() {
        StandIns.up();
        // Each test starts from StandIns.up followed by the shared login helper, including the
        // second test, which uses neither the guide nor playback.
        FullscreenPlayerActivityTest.login();
    }

    @Test
    public void listsAndPlaysTheSportsChannelsAndOkOnThePlayingOneOpensTheSportsPlayer() throws Exception {
        // The guide reaches ConteudoCache here only through the fullscreen player's own load: LoginActivity's and
        // ConteudoCache's guide readers look for hidden-string tag names.
        abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1").finish();
        // A bare host activity, set up and given window focus before the fragment is added to it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().windowFocusChanged(true).get();
        GuiaEsportivoFragment guia = new GuiaEsportivoFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the poll below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guia).commitNow();
        // Waits until the guide has added a child fragment; tocando reads the playing URL from
        // that child fragment manager.
        poll(() -> guia.getChildFragmentManager().getFragments().size() > 0);

        RecyclerView lista = host.findViewById(R.id.recyclerViewSportsChannels);
        assertEquals(2, lista.getAdapter().getItemCount()); // "Esportes": Esporte Total and Arena Futebol
        // The row's texts joined by '|': the channel name, then one of three programme titles with
        // an HH:MM time in brackets, then anything; which title appears depends on the current
        // time.
        assertTrue(textos(linha(lista, 0)), textos(linha(lista, 0)).matches(
                "Esporte Total\\|(Campeonato Brasileiro: Rodada ao Vivo|Mesa Redonda|Vôlei: Superliga)\\(\\d\\d:\\d\\d\\)\\|.*"));
        assertEquals(url("103"), tocando(guia.getChildFragmentManager())); // no saved channel: the first one
        assertEquals("Esporte Total", ((TextView) host.findViewById(R.id.tv_canal_esportivo_atual)).getText().toString());
        // The current-programme label has the form 'HH:MM - title'.
        assertTrue(((TextView) host.findViewById(R.id.tv_programa_esportivo_atual)).getText().toString().matches("\\d\\d:\\d\\d - .+"));

        linha(lista, 0).performClick(); // OK on the playing channel
        // Clicking the playing row starts a new activity instead of changing channel, and the
        // intent carries the channel under canal_inicial.
        Intent tela = shadowOf(host).getNextStartedActivity();
        assertEquals("103", ((Canal) tela.getSerializableExtra("canal_inicial")).getId());
        // The sports player is built from that same intent, so it starts on channel 103.
        FullscreenSportsActivity esportes = Robolectric.buildActivity(FullscreenSportsActivity.class, tela)
                .setup().windowFocusChanged(true).get();
        // Switches the activity to D-pad input before any key is sent.
        modoDpad(esportes);
        assertEquals(url("103"), tocando(esportes.getSupportFragmentManager()));

        key(esportes, KeyEvent.KEYCODE_DPAD_CENTER); // OK opens the menu on the playing channel
        RecyclerView canais = esportes.findViewById(R.id.recycler_canais_sports);
        // The menu lists the same two sports channels, in the same order as the guide.
        assertEquals(java.util.List.of("103", "104"), ids(canais));
        key(esportes, KeyEvent.KEYCODE_DPAD_DOWN); // the EPG column follows the focused channel
        String epg = textos(esportes.findViewById(R.id.recycler_epg_detalhado_sports));
        // After one DOWN the focus is on 104, so the EPG column shows its programme and no longer
        // 103's.
        assertTrue(epg, epg.contains("Gols da Rodada") && !epg.contains("Mesa Redonda"));

        key(esportes, KeyEvent.KEYCODE_DPAD_CENTER); // change to Arena Futebol; the menu closes
        assertEquals(url("104"), tocando(esportes.getSupportFragmentManager()));
        // Waits until the new player reports that it is playing before the menu is checked.
        VodTestData.until(player(esportes.getSupportFragmentManager())::isPlaying);
        assertEquals(View.GONE, esportes.findViewById(R.id.menu_lateral).getVisibility());
        esportes.onBackPressed();
        // Back stores the last channel, 104, under ultimo_canal_esportivo_id in the 'prefs' file
        // and then finishes the activity.
        assertEquals("104", esportes.getSharedPreferences("prefs", 0).getString("ultimo_canal_esportivo_id", null));
        assertTrue(esportes.isFinishing());
    }

    @Test
    public void theSportsPlayerWithoutItsChannelCloses() {
        // An explicit intent with no canal_inicial extra.
        Intent semCanal = new Intent(RuntimeEnvironment.getApplication(), FullscreenSportsActivity.class);
        // Only create() runs, because the activity is already finishing by the end of onCreate.
        assertTrue(Robolectric.buildActivity(FullscreenSportsActivity.class, semCanal).create().get().isFinishing());
    }
}
