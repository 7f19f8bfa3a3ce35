/*
 * Drives FullscreenPlayerActivity, the live-TV player with a side menu of categories, channels and
 * guide. It runs in a TV-sized window and feeds keys the way a remote does. abrir starts the
 * activity through its static start method, leaves touch mode, and polls until isDataLoading
 * clears. The asserts then read the PlayerFragment's ExoPlayer through reflection, the
 * CanalAdapter's channel list and the "prefs" preferences. The static helpers at the end are also
 * called from EpgReminderTest. Callers must log in first, and each key press is followed by looper
 * time so posted focus and list work runs.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.fragments.PlayerFragment;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.IptvServer;

/**
 * Robolectric renders natively on a 960×540 dp landscape TV-density screen, so the menu lists lay
 * out real rows that can take focus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class FullscreenPlayerActivityTest {

    @Before
    public void setUp() {
        StandIns.up();
        login();
    }

    @Test
    public void coldStartPlaysTheChannelFillsTheMenuAndTheMenuWorks() throws Exception {
        FullscreenPlayerActivity a = abrir("103", "Esporte Total", "esportetotal.br", "2");
        assertEquals(url("103"), tocando(a.getSupportFragmentManager()));
        // The media URI is set on the player right after abrir, but playback starts later, so
        // isPlaying is polled.
        VodTestData.until(player(a.getSupportFragmentManager())::isPlaying);
        List<String> nomes = new ArrayList<>();
        a.categorias.forEach(c -> nomes.add(c.getNome()));
        assertEquals(List.of("Todos", "Favoritos", "Agendados", "Notícias", "Esportes", "Filmes 24h", "Infantil"), nomes);
        assertEquals(8, a.canaisCompletos.size());

        key(a, KeyEvent.KEYCODE_DPAD_CENTER); // OK opens the menu on the playing channel's category
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_lateral).getVisibility());
        RecyclerView canais = a.findViewById(R.id.recycler_canais);
        // The menu opens on category "2", which holds 103 and 104, with focus on the playing
        // channel's row.
        assertEquals(List.of("103", "104"), ids(canais));
        assertTrue(linha(canais, 0).hasFocus());

        key(a, KeyEvent.KEYCODE_DPAD_DOWN); // the EPG column follows the focused channel
        assertTrue(linha(canais, 1).hasFocus());
        RecyclerView epg = a.findViewById(R.id.recycler_epg_detalhado);
        assertTrue(epg.getAdapter().getItemCount() > 0);
        String titulo = ((TextView) linha(epg, 0).findViewById(R.id.epgTitle)).getText().toString();
        // The guide column now shows 104's guide, and either title may head it.
        assertTrue(titulo, Set.of("Clássico Regional", "Gols da Rodada").contains(titulo));

        SharedPreferences prefs = a.getSharedPreferences("prefs", 0);
        linha(canais, 1).performLongClick();
        // A long press toggles the channel id in the "favoritos" string set and shows a toast.
        assertEquals(Set.of("104"), prefs.getStringSet("favoritos", Set.of()));
        assertTrue(ShadowToast.showedToast("Adicionado aos favoritos"));
        // Gives the list time to rebind the row, so the next long press sees the updated favourite
        // state.
        idle(100);
        linha(canais, 1).performLongClick(); // the rebound row toggles back
        assertEquals(Set.of(), prefs.getStringSet("favoritos", Set.of()));
        assertTrue(ShadowToast.showedToast("Removido dos favoritos"));
        idle(100);
        linha(canais, 1).performLongClick(); // a favourite again, for the category choice below
        linha(canais, 0).performLongClick(); // a row bound before that press keeps both
        assertEquals(Set.of("103", "104"), prefs.getStringSet("favoritos", Set.of()));

        key(a, KeyEvent.KEYCODE_DPAD_CENTER); // OK on the focused row changes the channel
        assertEquals(url("104"), tocando(a.getSupportFragmentManager()));
        // The chosen channel is saved under canal_id_atual, and the menu closes.
        assertEquals("104", prefs.getString("canal_id_atual", null));
        assertEquals(View.GONE, a.findViewById(R.id.menu_lateral).getVisibility());

        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // Position 1 is "Favoritos". The list shows the two favourites in channel order.
        linha(a.findViewById(R.id.recycler_categorias), 1).performClick(); // "Favoritos"
        idle(100);
        assertEquals(List.of("103", "104"), ids(canais));
    }

    @Test
    public void withoutTheUrlExtraItShowsTheErrorAndCloses() {
        Intent semUrl = new Intent(RuntimeEnvironment.getApplication(), FullscreenPlayerActivity.class)
                .putExtra("id", "101").putExtra("nome", "Jornal Brasil 24h");
        // Finishing in onCreate, the activity goes no further (Android skips onStart/onResume then).
        FullscreenPlayerActivity a = Robolectric.buildActivity(FullscreenPlayerActivity.class, semUrl).create().get();
        assertTrue(ShadowToast.showedToast("Erro ao iniciar o canal. Tente novamente."));
        assertTrue(a.isFinishing());
    }

    @Test
    public void dpadMovesBetweenTheThreeColumns() throws Exception {
        FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
        RecyclerView categorias = a.findViewById(R.id.recycler_categorias);
        RecyclerView canais = a.findViewById(R.id.recycler_canais);
        RecyclerView epg = a.findViewById(R.id.recycler_epg_detalhado);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(linha(canais, 1).hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT); // channels -> first EPG row
        assertTrue(linha(epg, 0).hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_LEFT); // EPG -> the playing channel, not the last focused one
        assertTrue(linha(canais, 0).hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_LEFT); // channels -> the selected category ("Notícias")
        assertTrue(linha(categorias, 3).hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT); // categories -> first channel row
        assertTrue(linha(canais, 0).hasFocus());

        // "Todos" chosen in the categories stays while the focus walks through other categories' channels.
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = 0; i < 3; i++) key(a, KeyEvent.KEYCODE_DPAD_UP);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        // The full list stays in place, and two presses down put focus on 103.
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "108"), ids(canais));
        assertTrue(linha(canais, 2).hasFocus());
        assertTrue(textos(linha(epg, 0)).contains("Campeonato Brasileiro") || textos(linha(epg, 0)).contains("Mesa Redonda")
                || textos(linha(epg, 0)).contains("Vôlei")); // the EPG column follows the focus (103)
    }

    @Test
    public void aTouchOnAMenuListRestartsTheMenusTenSeconds() throws Exception {
        FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
        View menu = a.findViewById(R.id.menu_lateral);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // 6 s pass, then a tap, then 6 s more. That is 12 s since the menu opened, yet it stays
        // open, so the tap restarted its 10 s timer.
        idle(6000);
        RecyclerView categorias = a.findViewById(R.id.recycler_categorias);
        View todos = linha(categorias, 0);
        int[] xy = new int[2];
        todos.getLocationInWindow(xy);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // The touch lands 20 px inside the row's left edge, at half its height.
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, xy[0] + 20, xy[1] + todos.getHeight() / 2f, 0));
        }
        idle(6000);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(linha(categorias, 0).hasFocus()); // the row took the tap (focusable in touch mode, a first tap focuses it)
        idle(4000);
        // 4 s later, 10 s have passed since the tap, and the menu has closed.
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void categoryFilterForTodosARealCategoryFavoritosAgendadosAndAnEmptyOne() throws Exception {
        FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
        RecyclerView canais = a.findViewById(R.id.recycler_canais);
        a.carregarCanaisCategoria("todos");
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "108"), ids(canais));
        // Category "3" filters the full list down to its two channels.
        a.carregarCanaisCategoria("3");
        assertEquals(List.of("105", "106"), ids(canais));

        a.carregarCanaisCategoria("favoritos");
        assertEquals(List.of(), ids(canais));
        // With no favourites, the list is empty and a toast says so.
        assertTrue(ShadowToast.showedToast("Nenhum canal favorito encontrado."));
        a.prefs.edit().putStringSet("favoritos", Set.of("106", "102")).commit();
        a.carregarCanaisCategoria("favoritos");
        // The set is given as 106 then 102, but the list shows channel order, 102 then 106.
        assertEquals(List.of("102", "106"), ids(canais));

        // Agendados: channel ids from the "reminder_" JSON entries; a broken entry is skipped.
        a.prefs.edit().putString("reminder_turminha.br_x", "{\"channel_id\":\"107\"}")
                .putString("reminder_quebrado", "{nao json").commit();
        a.carregarCanaisCategoria("scheduled");
        // Only the reminder entry that parses gives a channel, 107.
        assertEquals(List.of("107"), ids(canais));
    }

    @Test
    public void coldStartGuideGivesEachProgrammeItsOwnText() throws Exception {
        // A server (src/test/resources/iptv-guia.json) whose guide has a programme without a
        // description after one whose description spans two lines.
        IptvServer guia = IptvServer.start(Path.of("src/test/resources/iptv-guia.json"));
        // apiBaseUrl is a static field that later tests read, so the finally block puts it back
        // and stops the server even if an assert fails.
        String iptv = BaseConfig.apiBaseUrl;
        try {
            BaseConfig.apiBaseUrl = guia.url();
            FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
            List<EpgEvent> guiaDoCanal = a.epgMap.get("jornalbrasil.br");
            assertEquals("Jornal da Manhã", guiaDoCanal.get(0).getTitle());
            // A description spanning two lines keeps its line break.
            assertEquals("As principais notícias do dia.\nCom a previsão do tempo.", guiaDoCanal.get(0).getDesc());
            assertEquals("Intervalo", guiaDoCanal.get(1).getTitle());
            // The programme without a description gets null, not the text of the one before it.
            assertNull(guiaDoCanal.get(1).getDesc());
        } finally {
            BaseConfig.apiBaseUrl = iptv;
            guia.stop();
        }
    }

    @Test
    public void coldStartLoadsForAUserWhosePasswordHoldsQueryCharacters() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit()
                .putString("usuario", "carla").putString("senha", "a&b c+1#").commit();
        FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
        assertEquals(8, a.canaisCompletos.size());
        // The password is percent-encoded in the live-streams query: & as %26, space as %20, + as
        // %2B and # as %23.
        assertTrue(StandIns.IPTV.requestedPaths().contains("/player_api.php?username=carla&password=a%26b%20c%2B1%23&action=get_live_streams"));
    }

    // ---------------------------------------------------------------- helpers (also used by the other live-TV tests)

    /** Login state as LoginActivity leaves it; the object cache is static and outlives a test, so it starts empty. */
    static void login() {
        // Clears the static object cache, then writes the usuario and senha entries that the
        // screens read.
        ConteudoCache.clearCache();
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit()
                .putString("usuario", "ana").putString("senha", "tv2024").commit();
    }

    static String url(String id) {
        // Builds the live stream URL from apiBaseUrl, ana's login, the channel id and .ts.
        return BaseConfig.apiBaseUrl + "/live/ana/tv2024/" + id + ".ts";
    }

    /** Starts the player as FullscreenPlayerActivity.start does and waits for its cold load. */
    static FullscreenPlayerActivity abrir(String id, String nome, String epg, String categoria) throws Exception {
        // A plain started activity serves as caller. The intent that start() sends is taken from
        // its shadow, so the player is built exactly as start() sets it up.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FullscreenPlayerActivity.start(caller, url(id), nome, id, StandIns.IPTV.url() + "/images/canal" + id + ".png", epg, categoria);
        FullscreenPlayerActivity a = Robolectric.buildActivity(FullscreenPlayerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        modoDpad(a);
        // Returns only once the cold load has finished, plus 100 ms more of looper time.
        poll(() -> !a.isDataLoading);
        return a;
    }

    /** A TV has no touch mode; Robolectric's window starts in it, and rows take focus only outside it. Call after
     *  the window got focus. */
    static void modoDpad(Activity a) throws Exception {
        Object root = a.getWindow().getDecorView().getViewRootImpl();
        // touchModeChanged is a hidden ViewRootImpl method, so it is looked up and called by
        // reflection with false.
        root.getClass().getMethod("touchModeChanged", boolean.class).invoke(root, false);
        idle(0);
    }

    /** One remote key press (down and up), delivered through the window's input queue as a remote's keys are. */
    static void key(Activity a, int code) throws Exception {
        Object root = a.getWindow().getDecorView().getViewRootImpl();
        Method enqueue = root.getClass().getMethod("enqueueInputEvent", InputEvent.class);
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Robolectric's Activity.getCurrentFocus reads its own field; hand it the window's focus.
            shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
            long now = SystemClock.uptimeMillis();
            // Enqueueing goes through the window's input stages, so focus-based key handling and
            // D-pad focus search apply. Each action is followed by idling.
            enqueue.invoke(root, new KeyEvent(now, now, action, code, 0));
            idle(0);
        }
        // Gives 400 ms of looper time after each press, so posted focus moves and list rebinding
        // finish before the next press.
        idle(400);
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock and runs every task due within that span. The
        // menu and reminder timers are moved this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void poll(BooleanSupplier done) throws InterruptedException {
        VodTestData.until(done);
        // Polls the condition, then runs 100 ms more of posted work.
        idle(100);
    }

    /** The URI the PlayerFragment in this fragment manager handed to its ExoPlayer. */
    static String tocando(FragmentManager fm) throws Exception {
        ExoPlayer player = player(fm);
        // Returns null when no PlayerFragment is attached. Otherwise it returns the URI of the
        // current media item.
        return player == null ? null : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The ExoPlayer of the PlayerFragment in this fragment manager, or null. */
    static ExoPlayer player(FragmentManager fm) throws Exception {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PlayerFragment) {
                // Reads the fragment's private player field. Only the first PlayerFragment found
                // is used.
                Field player = PlayerFragment.class.getDeclaredField("player");
                player.setAccessible(true);
                return (ExoPlayer) player.get(f);
            }
        }
        return null;
    }

    static View linha(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so callers ask
        // only for rows on screen.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<String> ids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Assumes the list's adapter is a CanalAdapter, and returns its channel ids in adapter
        // order.
        for (Canal c : ((com.bravaren.uni.adapters.CanalAdapter) rv.getAdapter()).getCanais()) out.add(c.getId());
        return out;
    }

    static String textos(View v) {
        // Walks the view tree depth-first and ends each TextView's text with "|". Views that are
        // neither text nor groups add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textos(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
