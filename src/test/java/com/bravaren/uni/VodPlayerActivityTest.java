/*
 * Runs VodPlayerActivity under Robolectric against the local IPTV server at BaseConfig.apiBaseUrl
 * and checks what the user would see. Each test puts a video URL, and sometimes a title or series
 * extras, into an Intent and starts the activity with play(). It reaches the ExoPlayer through the
 * StyledPlayerView with player() and presses remote-control keys with key(). It then checks the
 * player's position and play state, the latest toast, whether the activity is finishing, and the
 * "prefs" SharedPreferences. Timing depends on VodTestData.until, which advances the main looper
 * until a condition holds.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerActivityTest {

    /**
     * The test uses this application's "prefs" file to store credentials and series JSON and to
     * read the watched set back, so it shares that file with the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIns.up();
        // login clears "prefs" before writing user, password and BaseConfig.apiBaseUrl as "dns",
        // so no watched or favourite set survives from an earlier test.
        VodTestData.login(context, "ana", "tv2024");
    }

    private VodPlayerActivity play(Intent intent) {
        // setClass points the caller's intent, extras included, at the activity. setup() takes it
        // through create, start and resume before get() returns, so a missing URL can already have
        // finished it.
        return Robolectric.buildActivity(VodPlayerActivity.class, intent.setClass(context, VodPlayerActivity.class)).setup().get();
    }

    private static Player player(VodPlayerActivity activity) {
        // Reads the player from the view, not from an activity field, so tests see whichever
        // player the activity attached.
        return ((StyledPlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static void key(VodPlayerActivity activity, int code) {
        // Only a key-down is sent, with no key-up. The checks made right after each call rely on
        // the activity acting on the down event at once.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void dpadSeeksPausesResumesAndBackCloses() throws Exception {
        // The stand-in's file for this film lasts 11.5 s, room for a 10 s step.
        VodPlayerActivity activity = play(new Intent().putExtra("video_url", BaseConfig.apiBaseUrl + "/movie/ana/tv2024/202.mkv")
                .putExtra("video_title", "Operação Litoral"));
        assertEquals("Operação Litoral", ((TextView) activity.findViewById(R.id.video_title_text_view)).getText().toString());
        Player player = player(activity);
        // Waits up to 10 s for the player to load the file and start, so the keys below act on a
        // prepared player.
        VodTestData.until(player::isPlaying);

        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // DPAD_CENTER toggles playWhenReady: this press pauses, and the later one resumes.
        assertFalse(player.getPlayWhenReady());

        // While paused the position does not drift, so exact equality holds. For example, from 300
        // ms RIGHT gives 10 300 ms, still inside the 11.5 s file; LEFT gives 300 ms; a second LEFT
        // would give -9 700 ms, which clamps to 0.
        long start = player.getCurrentPosition();
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(start + 10_000, player.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(start, player.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, player.getCurrentPosition()); // clamped at the start

        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.getPlayWhenReady());
        VodTestData.until(player::isPlaying);

        // Back is sent as a key-down like the D-pad keys.
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playbackErrorsAndAMissingUrlToastAndClose() throws Exception {
        // The password in the path does not match the account, so the server refuses the file with
        // 401 and the player reports an error.
        VodPlayerActivity activity = play(new Intent().putExtra("video_url", BaseConfig.apiBaseUrl + "/movie/ana/senha-errada/201.mp4"));
        VodTestData.until(activity::isFinishing);
        assertEquals("Erro na reprodução do vídeo.", ShadowToast.getTextOfLatestToast());

        // With no video_url extra the activity finishes during setup, so no wait is needed before
        // the checks.
        activity = play(new Intent().putExtra("video_title", "Sem endereço"));
        assertTrue(activity.isFinishing());
        assertEquals("URL do vídeo não disponível.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * At the end: a film closes; the last episode of a series is marked watched and playback stops ("Fim da série.").
     * A 10 s step forward takes each (the stand-in's 8 s film and 5 s episode) to its end.
     */
    @Test
    public void endOfFilmClosesAndEndOfLastEpisodeMarksAndStops() throws Exception {
        // Film 204 lasts 8 s, so one 10 s step forward lands past its end.
        VodPlayerActivity film = play(new Intent().putExtra("video_url", BaseConfig.apiBaseUrl + "/movie/ana/tv2024/204.mp4"));
        VodTestData.until(player(film)::isPlaying);
        key(film, KeyEvent.KEYCODE_DPAD_RIGHT);
        VodTestData.until(film::isFinishing);
        // Null means no toast has been shown in this test so far: a film reaching its end closes
        // without a message.
        assertNull(ShadowToast.getTextOfLatestToast());

        try (var in = new URL(BaseConfig.apiBaseUrl + "/player_api.php?username=ana&password=tv2024&action=get_series_info&series_id=301").openStream()) {
            // The get_series_info answer is stored under full_series_json_301 before any episode
            // activity starts; the series checks below depend on it being present.
            context.getSharedPreferences("prefs", 0).edit().putString("full_series_json_301", new String(in.readAllBytes(), StandardCharsets.UTF_8)).commit();
        }
        VodPlayerActivity last = play(new Intent().putExtra("video_url", BaseConfig.apiBaseUrl + "/series/ana/tv2024/4004.mp4")
                .putExtra("series_id", "301").putExtra("season_num", 2).putExtra("episode_num", 2));
        VodTestData.until(player(last)::isPlaying);
        key(last, KeyEvent.KEYCODE_DPAD_RIGHT);
        VodTestData.until(last::isFinishing);
        assertEquals("Fim da série.", ShadowToast.getTextOfLatestToast());
        // Only 4004 is in the set because login cleared "prefs": ending the episode added its id.
        assertEquals(Set.of("4004"), context.getSharedPreferences("prefs", 0).getStringSet("watched_episodes_301", null));

        // The episode before it ends: autoplay plays the last one, whose final seconds show the next-episode notice too.
        VodPlayerActivity first = play(new Intent().putExtra("video_url", BaseConfig.apiBaseUrl + "/series/ana/tv2024/4003.mp4")
                .putExtra("series_id", "301").putExtra("season_num", 2).putExtra("episode_num", 1));
        VodTestData.until(player(first)::isPlaying);
        key(first, KeyEvent.KEYCODE_DPAD_RIGHT);
        TextView titulo = first.findViewById(R.id.video_title_text_view);
        // The same activity moves on to the next episode. Its title changes to "Ponto Final" and
        // playback resumes, with no new activity started.
        VodTestData.until(() -> titulo.getText().toString().equals("Ponto Final") && player(first).isPlaying());
        TextView aviso = first.findViewById(R.id.tvLoadingNextEpisode);
        // The notice becomes visible while the last episode plays, not only while the next one
        // loads.
        VodTestData.until(() -> aviso.getVisibility() == View.VISIBLE && aviso.getText().toString().equals("Iniciando próximo em instantes..."));
    }
}
