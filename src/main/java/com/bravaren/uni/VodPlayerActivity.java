/*
 * Plays one video URL full screen with ExoPlayer. When started with a series id, a season number
 * and a non-empty series JSON cached in shared preferences, it also chains episodes. onCreate
 * reads the extras and the stored credentials, parses the cached JSON into seasons sorted by
 * number, then calls initializePlayer, which builds the player and its listener. On STATE_ENDED
 * the listener records the episode as watched, and playNextEpisode finds the next episode, builds
 * its stream URL from the credentials and loads it into the same player; with no next episode, or
 * in movie mode, the activity finishes. Two main-thread handlers run a once-per-second traffic
 * readout and a half-second end-of-episode notice, and the lifecycle callbacks stop and restart
 * both.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravaren.uni.models.Episode;
import com.bravaren.uni.models.Season;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodPlayerActivity extends AppCompatActivity {

    /**
     * Intent extra keys that onCreate reads back; the six-argument start writes all five, the
     * three-argument start writes only the first two.
     */
    public static String EXTRA_VIDEO_URL = "video_url";
    public static String EXTRA_VIDEO_TITLE = "video_title";
    public static String EXTRA_SERIE_ID = "series_id";
    public static String EXTRA_SEASON_NUM = "season_num";
    public static String EXTRA_EPISODE_NUM = "episode_num";

    /**
     * Episode stream URLs are this prefix followed by user/password/id.extension, as assembled in
     * buildEpisodeStreamUrl.
     */
    private static final String STREAM_BASE_URL = BaseConfig.apiBaseUrl + "/series/";

    private ExoPlayer player;
    private StyledPlayerView playerView;
    private ProgressBar progressBar;
    private TextView videoTitleTextView;
    private TextView netSpeedText;
    /**
     * Bound to the main looper so speedRunnable can update netSpeedText directly.
     */
    private Handler speedHandler = new Handler(Looper.getMainLooper());

    private TextView tvLoadingNextEpisode;
    private Handler autoplayHandler = new Handler(Looper.getMainLooper());

    /**
     * Loaded in onCreate with an empty-string default when the key is absent.
     */
    private String username;
    private String password;

    /**
     * Position in the series; season and episode are -1 when the extras are missing, and
     * playNextEpisode moves them forward before loading each new episode.
     */
    private String currentSeriesId;
    private int currentSeasonNum;
    private int currentEpisodeNum;
    /**
     * Filled by parseSeriesJsonForAutoplay and sorted by season number; findNextEpisode and
     * markEpisodeAsWatched both search it.
     */
    private List<Season> allSeasonsParsed = new ArrayList<>();
    /**
     * Set to true only in onCreate, and only when cached series JSON is found; it decides whether
     * STATE_ENDED loads a next episode or finishes the activity.
     */
    private boolean isSeriesPlayback = false;
    /**
     * Set by playNextEpisode so that one ended episode loads the next at most once, and cleared
     * when the new media reaches STATE_READY.
     */
    private boolean isAutoplayTriggered = false;

    // Shows the "next episode" notice during the last seconds of a series episode.
    private final Runnable checkAutoplayMessageRunnable = new Runnable() {
        // The notice appears when 5000 ms or less remain, for example at position 42 s of a 46 s
        // episode.
        private static final long AUTOPLAY_MESSAGE_THRESHOLD_MS = 5000;
        private final String[] autoplayMessage = {"Iniciando próximo em instantes..."};

        @Override
        public void run() {
            // Once autoplay has started, this stops rescheduling itself. STATE_READY of the new
            // episode posts it again.
            if (isSeriesPlayback && player != null && !isAutoplayTriggered) {
                long duration = player.getDuration();
                // Duration is unknown until the media is prepared, so the check retries in one
                // second instead of computing a remaining time from C.TIME_UNSET.
                if (duration == C.TIME_UNSET) {
                    autoplayHandler.postDelayed(this, 1000);
                    return;
                }

                long timeRemaining = duration - player.getCurrentPosition();

                // The lower bound hides the notice once the position reaches or passes the
                // duration, which leaves the STATE_ENDED text to the listener.
                if (timeRemaining <= AUTOPLAY_MESSAGE_THRESHOLD_MS && timeRemaining > 0) {
                    tvLoadingNextEpisode.setText(autoplayMessage[0]);
                    tvLoadingNextEpisode.setVisibility(View.VISIBLE);
                } else {
                    tvLoadingNextEpisode.setVisibility(View.GONE);
                }

                // Polls twice per second for as long as series playback continues and autoplay has
                // not fired.
                autoplayHandler.postDelayed(this, 500);
            } else {
                // This branch does not reschedule, so the loop stops until something posts the
                // runnable again.
                tvLoadingNextEpisode.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Baseline for the speed readout. It is kept across onPause, so the first tick after resuming
     * measures over the whole paused interval.
     */
    private long previousBytes = 0;
    private long previousTime = 0;
    // Updates the received-traffic rate shown on screen once per second.
    private final Runnable speedRunnable = new Runnable() {
        private final String[] speedFormat = {"%.1f Kbps"};

        @Override
        public void run() {
            // TrafficStats counts bytes received by the whole device, not only the player's
            // stream.
            long currentBytes = TrafficStats.getTotalRxBytes();
            long currentTime = System.currentTimeMillis();
            long deltaBytes = currentBytes - previousBytes;
            long deltaTime = currentTime - previousTime;

            if (deltaTime > 0) {
                // Bytes per millisecond are scaled to bits per second, then divided by 1024. For
                // example, 512000 bytes over 2000 ms gives 2048000 bit/s, shown as "2000.0 Kbps".
                double speedKbps = (deltaBytes * 8 * 1000.0 / deltaTime) / 1024.0;
                String speedText = String.format(Locale.US, speedFormat[0], speedKbps);

                if (netSpeedText != null)
                    netSpeedText.setText(speedText);
            }

            // The baseline moves forward even when deltaTime is 0, so each tick measures only the
            // interval since the previous tick.
            previousBytes = currentBytes;
            previousTime = currentTime;
            speedHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Series entry point; onCreate switches to episode chaining only if a cached series JSON
     * exists for serieId.
     */
    public static void start(Context context, String videoUrl, String videoTitle, String serieId, int seasonNum, int episodeNum) {
        Intent intent = new Intent(context, VodPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_VIDEO_TITLE, videoTitle);
        intent.putExtra(EXTRA_SERIE_ID, serieId);
        intent.putExtra(EXTRA_SEASON_NUM, seasonNum);
        intent.putExtra(EXTRA_EPISODE_NUM, episodeNum);
        context.startActivity(intent);
    }

    /**
     * Movie entry point; with no series extras onCreate reads a null id and -1 numbers and stays
     * in movie mode.
     */
    public static void start(Context context, String videoUrl, String videoTitle) {
        Intent intent = new Intent(context, VodPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_VIDEO_TITLE, videoTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);
        // Keeps the display on for as long as this window is shown, so long playback is not
        // interrupted by the screen timeout.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        videoTitleTextView = findViewById(R.id.video_title_text_view);
        netSpeedText = findViewById(R.id.netSpeedText);
        tvLoadingNextEpisode = findViewById(R.id.tvLoadingNextEpisode);

        // The same "prefs" file holds the credentials, the cached series JSON and the
        // watched-episode sets.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        username = prefs.getString("usuario", "");
        password = prefs.getString("senha", "");

        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL);
        String videoTitle = intent.getStringExtra(EXTRA_VIDEO_TITLE);
        currentSeriesId = intent.getStringExtra(EXTRA_SERIE_ID);

        currentSeasonNum = intent.getIntExtra(EXTRA_SEASON_NUM, -1);
        currentEpisodeNum = intent.getIntExtra(EXTRA_EPISODE_NUM, -1);

        if (videoTitle != null) {
            videoTitleTextView.setText(videoTitle);
        }

        String TAG = "VodPlayerActivity";

        // The episode number is not checked here; a missing one stays -1, and findNextEpisode then
        // finds no match and returns null.
        if (currentSeriesId != null && currentSeasonNum != -1) {
            String fullSeriesJson = prefs.getString("full_series_json_" + currentSeriesId, null);
            if (fullSeriesJson != null && !fullSeriesJson.isEmpty()) {
                isSeriesPlayback = true;
                // Parsing happens before initializePlayer because that method posts the autoplay
                // notice loop only when isSeriesPlayback is already true.
                parseSeriesJsonForAutoplay(fullSeriesJson);
                Log.d(TAG, "Modo SÉRIE ativado. Série:" + currentSeriesId);
            } else {
                isSeriesPlayback = false;
                Log.w(TAG, "Modo FILME. JSON da série" + currentSeriesId + "não encontrado.");
            }
        } else {
            isSeriesPlayback = false;
            Log.d(TAG, "Modo FILME ativado.");
        }

        // Without a URL there is nothing to play, so the activity shows a message and closes.
        if (videoUrl != null) {
            initializePlayer(videoUrl);
        } else {
            Toast.makeText(this, "URL do vídeo não disponível.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds the player and listener on the first call only; after that, a call only replaces the
     * media item and restarts the monitors.
     */
    private void initializePlayer(String videoUrl) {
        if (player == null) {
            // Cross-protocol redirects let a stream that redirects between http and https keep
            // playing instead of failing.
            HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
            // DefaultDataSource serves non-HTTP URIs itself and passes HTTP ones to the factory
            // configured above.
            DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
            MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

            player = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build();

            playerView.setPlayer(player);
            // The on-screen controls hide three seconds after the last interaction.
            playerView.setControllerShowTimeoutMs(3000);

            player.addListener(new Player.Listener() {
                private static final String TAG = "VodPlayerActivity";
                private final String[] listenerStrings = {"Playback STATE_ENDED. Fim do episódio.", "Carregando próximo episódio...", "Erro no ExoPlayer:", "Erro na reprodução do vídeo."};

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // The spinner is visible only in STATE_BUFFERING and hidden in every other
                    // state.
                    progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);

                    if (playbackState == Player.STATE_ENDED) {
                        Log.d(TAG, listenerStrings[0]);
                        if (isSeriesPlayback) {
                            // Marked before playNextEpisode because that call overwrites
                            // currentSeasonNum and currentEpisodeNum with the next episode's
                            // numbers.
                            markEpisodeAsWatched(currentSeriesId, currentSeasonNum, currentEpisodeNum);
                            tvLoadingNextEpisode.setText(listenerStrings[1]);
                            tvLoadingNextEpisode.setVisibility(View.VISIBLE);
                            playNextEpisode();
                        } else {
                            // In movie mode the end of the video closes the player screen.
                            finish();
                        }
                    } else if (playbackState == Player.STATE_READY) {
                        // This clears the guard set in playNextEpisode, so the end of the newly
                        // loaded episode can trigger autoplay again, and restarts the notice loop
                        // for it.
                        if (isAutoplayTriggered) autoplayHandler.post(checkAutoplayMessageRunnable);
                        isAutoplayTriggered = false;
                        tvLoadingNextEpisode.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Any playback error, including one on an auto-loaded next episode, logs,
                    // shows a toast and closes the activity.
                    Log.e(TAG, listenerStrings[2] + error.getMessage(), error);
                    Toast.makeText(VodPlayerActivity.this, listenerStrings[3], Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }

        // setMediaItem replaces whatever the player held, so this call also works when the player
        // already exists.
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();

        // Safe to repeat: startNetworkSpeedMonitor removes any pending run before posting, so only
        // one loop exists.
        startNetworkSpeedMonitor();

        if (isSeriesPlayback) {
            autoplayHandler.post(checkAutoplayMessageRunnable);
        }
    }

    /**
     * Called from the STATE_ENDED listener. Stopping the notice loop here means it cannot hide the
     * "loading next" text while the next episode buffers.
     */
    private void playNextEpisode() {
        if (isAutoplayTriggered) return;
        isAutoplayTriggered = true;
        autoplayHandler.removeCallbacks(checkAutoplayMessageRunnable);

        Episode nextEpisode = findNextEpisode(currentSeasonNum, currentEpisodeNum);

        if (nextEpisode != null) {
            // A null URL means a credential, id or extension was missing or encoding failed, so
            // autoplay ends the activity.
            String nextVideoUrl = buildEpisodeStreamUrl(nextEpisode.getId(), nextEpisode.getContainerExtension());
            if (nextVideoUrl != null) {
                // The numbers are updated before prepare so the next STATE_ENDED marks and
                // advances from the episode now playing.
                currentEpisodeNum = nextEpisode.getEpisodeNum();
                currentSeasonNum = nextEpisode.getSeasonNum();
                videoTitleTextView.setText(nextEpisode.getTitle());

                player.setMediaItem(MediaItem.fromUri(nextVideoUrl));
                player.prepare();
                player.play();
            } else {
                Toast.makeText(this, "Falha ao montar URL do próximo episódio.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "Fim da série.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Expects an "episodes" object whose keys are season numbers as strings, each holding an array
     * of episode objects for Gson. A non-numeric key such as "extras" is logged and skipped. A
     * JSONException stops the parse, and any seasons added before it stay in the list.
     */
    private void parseSeriesJsonForAutoplay(String json) {
        String TAG = "VodPlayerActivity";
        Gson gson = new Gson();
        try {
            JSONObject fullSeriesJson = new JSONObject(json);
            JSONObject episodesJsonObject = fullSeriesJson.optJSONObject("episodes");
            if (episodesJsonObject == null) return;

            allSeasonsParsed.clear();
            Iterator<String> seasonKeys = episodesJsonObject.keys();
            while (seasonKeys.hasNext()) {
                String seasonKeyStr = seasonKeys.next();
                try {
                    int seasonNum = Integer.parseInt(seasonKeyStr);
                    JSONArray episodesArrayJson = episodesJsonObject.getJSONArray(seasonKeyStr);
                    List<Episode> episodios = gson.fromJson(episodesArrayJson.toString(), new TypeToken<List<Episode>>() {}.getType());

                    for (Episode ep : episodios) {
                        // The season number comes from the JSON key and overrides any value in the
                        // episode objects themselves.
                        ep.setSeasonNum(seasonNum);
                    }
                    allSeasonsParsed.add(new Season(seasonNum, "Temporada" + seasonNum, episodios));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Chave de temporada inválida:" + seasonKeyStr);
                }
            }
            // JSONObject key order is not guaranteed, and findNextEpisode treats index i+1 as the
            // next season, so the list must be sorted by number.
            Collections.sort(allSeasonsParsed, Comparator.comparingInt(Season::getSeasonNum));
        } catch (JSONException e) {
            Log.e(TAG, "Erro ao parsear JSON da série:" + e.getMessage());
        }
    }

    /**
     * Walks to the matching season and episode, then returns the next item in that season or the
     * first episode of the following season. With seasons 1:[1,2] and 2:[1], input (1,1) gives
     * season 1 episode 2, (1,2) gives season 2 episode 1, and (2,1) gives null. It also returns
     * null when the current episode is not found or the following season is empty.
     */
    private Episode findNextEpisode(int currentSeason, int currentEpisode) {
        for (int i = 0; i < allSeasonsParsed.size(); i++) {
            Season season = allSeasonsParsed.get(i);
            if (season.getSeasonNum() == currentSeason) {
                List<Episode> episodesInSeason = season.getEpisodios();
                for (int j = 0; j < episodesInSeason.size(); j++) {
                    Episode episode = episodesInSeason.get(j);
                    if (episode.getEpisodeNum() == currentEpisode) {
                        if (j + 1 < episodesInSeason.size()) {
                            return episodesInSeason.get(j + 1);
                        } else if (i + 1 < allSeasonsParsed.size()) {
                            Season nextSeason = allSeasonsParsed.get(i + 1);
                            if (!nextSeason.getEpisodios().isEmpty()) {
                                Episode firstEpOfNextSeason = nextSeason.getEpisodios().get(0);
                                // The season number is set on the returned episode so
                                // playNextEpisode can copy it into currentSeasonNum.
                                firstEpOfNextSeason.setSeasonNum(nextSeason.getSeasonNum());
                                return firstEpOfNextSeason;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null if any part is null or empty, and also on any encoding exception. Username,
     * password and id are URL-encoded, but the extension is not; for example "u", "p", "123" and
     * "mkv" give STREAM_BASE_URL + "u/p/123.mkv".
     */
    private String buildEpisodeStreamUrl(String episodeId, String containerExtension) {
        String separator = "/";
        if (username == null || password == null || episodeId == null || episodeId.isEmpty() || containerExtension == null || containerExtension.isEmpty()) return null;
        try {
            String encodedUsername = java.net.URLEncoder.encode(username, java.nio.charset.StandardCharsets.UTF_8.toString());
            String encodedPassword = java.net.URLEncoder.encode(password, java.nio.charset.StandardCharsets.UTF_8.toString());
            String encodedEpisodeId = java.net.URLEncoder.encode(episodeId, java.nio.charset.StandardCharsets.UTF_8.toString());
            return STREAM_BASE_URL + encodedUsername + separator + encodedPassword + separator + encodedEpisodeId + "." + containerExtension;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores episode ids, not numbers, in a per-series string set under "watched_episodes_" plus
     * the series id. Nothing is written when the season/episode pair is not in allSeasonsParsed.
     */
    private void markEpisodeAsWatched(String seriesId, int seasonNum, int episodeNum) {
        if (seriesId == null) return;
        String episodeUniqueId = null;
        for (Season season : allSeasonsParsed) {
            if (season.getSeasonNum() == seasonNum) {
                for (Episode episode : season.getEpisodios()) {
                    if (episode.getEpisodeNum() == episodeNum) {
                        episodeUniqueId = episode.getId();
                        break;
                    }
                }
            }
        }
        if (episodeUniqueId != null) {
            SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
            String key = "watched_episodes_" + seriesId;
            // Copied into a new HashSet because the set returned by getStringSet must not be
            // modified in place.
            Set<String> watchedSet = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
            // add returns false for an id already present, which skips a redundant write.
            if (watchedSet.add(episodeUniqueId)) {
                prefs.edit().putStringSet(key, watchedSet).apply();
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN. The matching ACTION_UP events, and every key before the player
     * exists, go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (player == null) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Each DPAD press seeks 10 seconds. A left seek is clamped at 0, so from 4 s it goes
            // to 0 and not to -6 s.
            long seekAmount = 10000L;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    player.seekTo(player.getCurrentPosition() + seekAmount);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    player.seekTo(Math.max(0, player.getCurrentPosition() - seekAmount));
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Pauses playback and stops both handler loops while the activity is not in the foreground;
     * onResume restarts them.
     */
    @Override protected void onPause() {
        super.onPause();
        if (player != null) player.pause();
        stopNetworkSpeedMonitor();
        autoplayHandler.removeCallbacks(checkAutoplayMessageRunnable);
    }

    @Override protected void onResume() {
        super.onResume();
        if (player != null) player.play();
        startNetworkSpeedMonitor();
        autoplayHandler.removeCallbacks(checkAutoplayMessageRunnable); // onCreate may have posted it already
        if (isSeriesPlayback) autoplayHandler.post(checkAutoplayMessageRunnable);
    }

    /**
     * Setting player to null after release makes dispatchKeyEvent and the notice runnable skip the
     * released instance.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        stopNetworkSpeedMonitor();
        autoplayHandler.removeCallbacks(checkAutoplayMessageRunnable);
    }

    /**
     * Removing before posting keeps a single one-second loop however many times this is called.
     */
    private void startNetworkSpeedMonitor() { speedHandler.removeCallbacks(speedRunnable); speedHandler.post(speedRunnable); }
    private void stopNetworkSpeedMonitor() { speedHandler.removeCallbacks(speedRunnable); }
}
