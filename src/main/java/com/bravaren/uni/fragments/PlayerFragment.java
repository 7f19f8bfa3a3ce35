package com.bravaren.uni.fragments;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.bravaren.uni.R;

import java.text.DecimalFormat;

public class PlayerFragment extends Fragment {

    private static final String[] _Strings = {
            "PlayerFragment",
            "stream_url",
            "initializePlayer() chamado para URL:",
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.164 Mobile Safari/537.36",
            "Player liberado.",
            "Monitoramento de velocidade iniciado.",
            "0 KB/s",
            "Monitoramento de velocidade parado.",
            "onDestroyView: Views nullified."
    };

    private static final String TAG = _Strings[0];
    private static final String ARG_URL = _Strings[1];

    private ExoPlayer player;
    private PlayerView playerView;
    private String streamUrl;

    private LinearLayout spinnerNetworkLoader;
    private ImageView spinnerImage;
    private Animation rotateAnimation;

    private TextView netSpeedText;
    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment. The
     * runnable touches views, so this must be the main thread.
     */
    private Handler netSpeedHandler = new Handler();
    private Runnable netSpeedRunnable;
    private long lastRxBytes = 0;
    private long lastUpdateTime = 0;

    public static PlayerFragment newInstance(String url) {
        PlayerFragment fragment = new PlayerFragment();
        // Sized for the single URL argument.
        Bundle args = new Bundle(1);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        playerView = view.findViewById(R.id.playerView);
        spinnerNetworkLoader = view.findViewById(R.id.spinner_network_loader);
        spinnerImage = view.findViewById(R.id.spinnerImage);
        netSpeedText = view.findViewById(R.id.netSpeedText);

        if (getArguments() != null) {
            streamUrl = getArguments().getString(ARG_URL);
        }

        playerView.setUseController(false);
        netSpeedText.setText(_Strings[6]);

        netSpeedRunnable = new Runnable() {

            private static final String[] _Strings = { "#.##", "KB/s", "KB/s", "0 KB/s" };

            @Override
            public void run() {
                long currentRxBytes = TrafficStats.getTotalRxBytes();
                long currentTime = System.currentTimeMillis();
                long bytesSinceLastUpdate = currentRxBytes - lastRxBytes;
                long timeSinceLastUpdate = currentTime - lastUpdateTime;
                // A zero or negative interval, such as a tick in the same millisecond as the
                // baseline or a clock change, skips the division.
                if (timeSinceLastUpdate > 0) {
                    // Converts bytes per millisecond to KB/s. For example, 512000 bytes over 1000
                    // ms gives 512000 * 1000 / 1000 / 1024 = 500 KB/s. TrafficStats counts every
                    // byte the device received, not only this stream.
                    double speedKbps = (bytesSinceLastUpdate * 1000.0 / timeSinceLastUpdate) / 1024.0;
                    DecimalFormat df = new DecimalFormat(_Strings[0]);
                    // The view may already be destroyed when a queued tick runs.
                    if (netSpeedText != null) {
                        netSpeedText.setText(df.format(speedKbps) + _Strings[1]);
                    }
                } else if (netSpeedText != null && !netSpeedText.getText().toString().contains(_Strings[2])) {
                    netSpeedText.setText(_Strings[3]);
                }
                // The baseline moves on every tick, so each reading covers only the last interval.
                lastRxBytes = currentRxBytes;
                lastUpdateTime = currentTime;
                // The runnable reposts itself every second, so it runs until stopNetSpeedMonitor
                // removes it.
                netSpeedHandler.postDelayed(this, 1000);
            }
        };
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Carrega a animação de rotação infinita
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinite);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when no arguments or no URL were given; nothing is played then.
        if (streamUrl != null) {
            // A new player and media item are built on every resume, with no saved position, so
            // playback starts over.
            initializePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            // Nulling makes a second call a no-op for the player, since both onPause and onStop
            // release it.
            player = null;
            Log.d(TAG, _Strings[4]);
        }

        // showLoadingSpinner stops the monitor only while the views exist; this call also covers
        // the case after onDestroyView has nulled them.
        showLoadingSpinner(false); 
        stopNetSpeedMonitor(); // Para o monitor de velocidade de rede
    }

    private void initializePlayer() {
        String initLogMessage = _Strings[2] + streamUrl;
        Log.d(TAG, initLogMessage);

        // Releasing first keeps a repeated onResume from leaking the previous ExoPlayer.
        releasePlayer(); // Sempre libere o player antes de criar um novo

        // Configura HTTP com User-Agent
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(_Strings[3])
                .setAllowCrossProtocolRedirects(true);

        // Crie o player
        player = new ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory))
                .build();
        playerView.setPlayer(player);

        // Prepara mídia
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(streamUrl));
        player.setMediaItem(mediaItem);

        // Adiciona listener de estado
        player.addListener(new Player.Listener() {

            private static final String[] _Strings = { "PlaybackStateChanged:", "PlayerFragment", "Player Error:", "Erro ao reproduzir:" };

            @Override
            public void onPlaybackStateChanged(int state) {
                Log.d(_Strings[1], _Strings[0] + state);
                // Controla o spinner e o monitor de velocidade com base no estado do player
                switch (state) {
                    case Player.STATE_IDLE:
                        // Player está inativo. Pode aparecer antes do início da preparação.
                        showLoadingSpinner(false); // Esconda o spinner
                        break;
                    case Player.STATE_BUFFERING:
                        // Player está em buffer. Mostre o spinner e inicie o monitor.
                        showLoadingSpinner(true); // Mostre o spinner
                        break;
                    case Player.STATE_READY:
                        // Player está pronto para reproduzir. Esconda o spinner e pare o monitor.
                        showLoadingSpinner(false); // Esconda o spinner
                        break;
                    case Player.STATE_ENDED:
                        // Player chegou ao fim da mídia. Esconda o spinner e pare o monitor.
                        showLoadingSpinner(false); // Esconda o spinner
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                String errorLogMessage = _Strings[2] + error.getMessage();
                Log.e(_Strings[1], errorLogMessage, error);

                // Esconda o spinner e pare o monitor em caso de erro
                showLoadingSpinner(false); // Esconda o spinner
                // Repeats the stop because showLoadingSpinner skips it when the views are null.
                stopNetSpeedMonitor(); // Pare o monitor de velocidade
                error.printStackTrace();
                // The fragment may be detached when the error arrives.
                if (getContext() != null) {
                    Toast.makeText(getContext(), _Strings[3] + error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Inicia preparação e reprodução
        player.prepare();
        // Playback starts as soon as the player reaches READY.
        player.setPlayWhenReady(true);
    }

    /**
     * Exibe ou esconde o spinner de carregamento e o indicador de velocidade.
     */
    private void showLoadingSpinner(boolean show) {
        // Verifica se as referências às views não são nulas antes de manipulá-las
        if (spinnerNetworkLoader != null && spinnerImage != null) {
            // The monitor runs only while buffering; every other state and errors hide the spinner
            // and stop it.
            if (show) {
                spinnerNetworkLoader.setVisibility(View.VISIBLE);
                // rotateAnimation is loaded in onAttach, which runs before any view exists.
                spinnerImage.startAnimation(rotateAnimation);
                startNetSpeedMonitor(); // Inicia o monitor de velocidade
            } else {
                spinnerNetworkLoader.setVisibility(View.GONE);
                spinnerImage.clearAnimation();
                stopNetSpeedMonitor(); // Para o monitor de velocidade
            }
        }
    }

    /**
     * Inicia o monitoramento da velocidade de rede.
     */
    private void startNetSpeedMonitor() {
        // Garante que qualquer monitoramento anterior seja parado
        stopNetSpeedMonitor();
        // Reinicia as variáveis de estado
        lastRxBytes = TrafficStats.getTotalRxBytes(); // Captura bytes recebidos no início
        lastUpdateTime = System.currentTimeMillis();
        // Inicia o runnable que atualiza a velocidade
        netSpeedHandler.post(netSpeedRunnable);
        Log.d(TAG, _Strings[5]); // Log para debug
    }

    /**
     * Para o monitoramento da velocidade de rede.
     */
    private void stopNetSpeedMonitor() {
        // Remove o runnable do handler
        netSpeedHandler.removeCallbacks(netSpeedRunnable);
        // Reseta o texto para "0 KB/s" quando parado
        if (netSpeedText != null) {
            netSpeedText.setText(_Strings[6]);
        }
        Log.d(TAG, _Strings[7]); // Log para debug
    }


    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Anule as referências das views ao destruir a view do fragment
        playerView = null;
        spinnerNetworkLoader = null;
        spinnerImage = null;
        netSpeedText = null;
        // Cancela a animação
        if (rotateAnimation != null) {
            // The animation is loaded once per attach, so it is cancelled here rather than
            // reloaded.
            rotateAnimation.cancel();
        }
        Log.d(TAG, _Strings[8]); // Log para debug
    }


    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }
}
