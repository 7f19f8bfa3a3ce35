/*
 * Plays one live sports channel full screen and overlays a hidden side menu that lists sports
 * channels and their upcoming EPG events. The channel arrives as an intent extra written by start.
 * onCreate reads it, copies the channel list and EPG map from ConteudoCache, wires the adapters
 * and then loads the player. Each channel change swaps in a new PlayerFragment, whose stream URL
 * joins the API base, the stored credentials and the channel id, and briefly shows a now-playing
 * banner. One Handler runs the auto-hide timers for both the menu and the banner.
 */
package com.bravaren.uni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.adapters.EpgDetalhadoAdapter;
import com.bravaren.uni.fragments.PlayerFragment;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FullscreenSportsActivity extends AppCompatActivity {

    // Preference keys, intent extra keys and stream URL parts, looked up by index
    private static String[] lookupStrings;

    static {
        lookupStrings = new String[]{"prefs", "/live/", "usuario", "/", "senha", ".ts", "Sem programa agora", "canal_inicial", "ultimo_canal_esportivo_id"};
    }

    /**
     * Shared by the menu timer (10 s) and the banner timer (8 s); every reschedule removes the
     * pending callback first, so at most one of each is queued.
     */
    private Handler menuHandler = new Handler();
    private LinearLayout menuLateral;
    private RecyclerView recyclerCanais, recyclerEpgDetalhado;

    private LinearLayout epgInfoContainer;
    private ImageView epgImgCanal;
    private TextView epgNomeCanal, epgTituloAtual;

    private CanalAdapter canalAdapter;
    private EpgDetalhadoAdapter epgDetalhadoAdapter;

    /**
     * CanalAdapter receives this list by reference, so carregarDados must fill it before
     * setupAdapters runs.
     */
    private List<Canal> listaCanaisEsportivos = new ArrayList<>();
    private Map<String, List<EpgEvent>> epgMap;
    private Canal canalReproduzindoAgora;

    /**
     * The channel is passed under the same extra key that onCreate reads back.
     */
    public static void start(Context ctx, Canal canal) {
        Intent intent = new Intent(ctx, FullscreenSportsActivity.class);
        intent.putExtra(Array.get(lookupStrings, 7).toString(), canal);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_sports);

        canalReproduzindoAgora = (Canal) getIntent().getSerializableExtra(Array.get(lookupStrings, 7).toString());
        // Without a channel nothing can play, so the activity closes before any view is bound.
        if (canalReproduzindoAgora == null) { finish(); return; }

        // Views must exist before adapters attach to them, and the list and map must be loaded
        // before the adapters get them; the player comes last because it updates the banner views.
        setupViews();
        carregarDados();
        setupAdapters();
        carregarPlayer(canalReproduzindoAgora);
    }

    private void setupViews() {
        FrameLayout containerPlayer = findViewById(R.id.container_fullscreen_player);
        // The same container later hosts the PlayerFragment, so taps on the video toggle the menu.
        containerPlayer.setOnClickListener(v -> toggleMenu());

        menuLateral = findViewById(R.id.menu_lateral);
        recyclerCanais = findViewById(R.id.recycler_canais_sports);
        recyclerEpgDetalhado = findViewById(R.id.recycler_epg_detalhado_sports);

        epgInfoContainer = findViewById(R.id.epg_info_container);
        epgImgCanal = findViewById(R.id.epg_img_canal);
        epgNomeCanal = findViewById(R.id.epg_nome_canal);
        epgTituloAtual = findViewById(R.id.epg_titulo_atual);

        menuLateral.setVisibility(View.GONE);
    }

    private void carregarDados() {
        // A null cache leaves the list empty and the menu shows no channels.
        if (ConteudoCache.listaCanaisEsportivos != null) {
            listaCanaisEsportivos.addAll(ConteudoCache.listaCanaisEsportivos);
        }
        // Shared by reference with the cache and CanalAdapter; it may be null, which the EPG
        // lookups below check for.
        epgMap = ConteudoCache.mapEpgEventos;
    }

    private void setupAdapters() {
        // The column starts empty and is filled only when a channel row gains focus; taps on
        // events do nothing.
        epgDetalhadoAdapter = new EpgDetalhadoAdapter(new ArrayList<>(), e -> {});
        recyclerEpgDetalhado.setLayoutManager(new LinearLayoutManager(this));
        recyclerEpgDetalhado.setAdapter(epgDetalhadoAdapter);

        // The menu is open whenever a row can be clicked, so toggleMenu here closes it after
        // switching channel.
        canalAdapter = new CanalAdapter(listaCanaisEsportivos, epgMap, (canal, pos) -> {
            carregarPlayer(canal);
            canalAdapter.setCanalAtualId(canal.getId());
            toggleMenu();
        });

        // Focus only previews the channel's schedule and does not change playback.
        canalAdapter.setOnCanalFocusListener((canal, position) -> atualizarEpgDetalhadoColuna(canal));

        recyclerCanais.setLayoutManager(new LinearLayoutManager(this));
        recyclerCanais.setAdapter(canalAdapter);
    }

    private void carregarPlayer(Canal canal) {
        if (canal == null) return;
        this.canalReproduzindoAgora = canal;

        SharedPreferences prefs = getSharedPreferences(Array.get(lookupStrings, 0).toString(), MODE_PRIVATE);
        // With user "u", password "p" and channel id "42" this gives apiBaseUrl +
        // "/live/u/p/42.ts"; missing credentials become empty segments, as in "/live///42.ts".
        String url = BaseConfig.apiBaseUrl + Array.get(lookupStrings, 1).toString() + prefs.getString(Array.get(lookupStrings, 2).toString(), "") + Array.get(lookupStrings, 3).toString() + prefs.getString(Array.get(lookupStrings, 4).toString(), "") + Array.get(lookupStrings, 3).toString() + canal.getId() + Array.get(lookupStrings, 5).toString();

        // replace drops the previous PlayerFragment, so only one stream plays at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fullscreen_player, PlayerFragment.newInstance(url)).commit();

        exibirEpgDetalhado(canal);
    }

    private void toggleMenu() {
        if (menuLateral.getVisibility() == View.VISIBLE) {
            menuLateral.setVisibility(View.GONE);
            // Cancels the pending auto-hide so it does not outlive this opening of the menu.
            menuHandler.removeCallbacks(hideMenuRunnable);
        } else {
            menuLateral.setVisibility(View.VISIBLE);
            sincronizarMenuComPlayer();
            reiniciarTimerFechamentoMenu();
        }
    }

    private void sincronizarMenuComPlayer() {
        if (canalReproduzindoAgora == null) return;

        canalAdapter.setCanalAtualId(canalReproduzindoAgora.getId());
        // -1 means the playing channel is not in the list; no scroll or focus happens then.
        int canalPos = canalAdapter.findPositionById(canalReproduzindoAgora.getId());

        if (canalPos != -1) {
            recyclerCanais.scrollToPosition(canalPos);
            // Focus the row once the scroll has laid it out
            recyclerCanais.post(() -> {
                // The holder can still be null if the row has not been laid out, and focus is then
                // skipped.
                RecyclerView.ViewHolder vh = recyclerCanais.findViewHolderForAdapterPosition(canalPos);
                if (vh != null && vh.itemView != null) vh.itemView.requestFocus();
            });
        }
    }

    private void exibirEpgDetalhado(Canal canal) {
        if (canal == null) {
            epgInfoContainer.setVisibility(View.GONE);
            return;
        }
        epgInfoContainer.setVisibility(View.VISIBLE);
        epgNomeCanal.setText(canal.getNome());

        // A null or empty icon leaves whatever image was shown before.
        if (canal.getIcone() != null && !canal.getIcone().isEmpty()) {
            Glide.with(this).load(canal.getIcone()).into(epgImgCanal);
        }

        EpgEvent atual = getProgramaAtual(canal);
        epgTituloAtual.setText(atual != null ? atual.getTitle() : Array.get(lookupStrings, 6).toString());

        // Reposting restarts the countdown, so after quick channel changes the banner hides 8 s
        // after the last one.
        menuHandler.removeCallbacks(hideEpgRunnable);
        menuHandler.postDelayed(hideEpgRunnable, 8000);
    }

    /**
     * Keeps events that have not ended: at time 1000 an event stopping at 1500 stays and one
     * stopping at 900 is dropped. The kept events are sorted by start.
     */
    private void atualizarEpgDetalhadoColuna(Canal canal) {
        List<EpgEvent> eventosParaExibir = new ArrayList<>();

        if (canal != null && canal.getEpgChannelId() != null && epgMap != null) {
            List<EpgEvent> eventos = epgMap.get(canal.getEpgChannelId());

            if (eventos != null) {
                long currentTime = System.currentTimeMillis();

                for (EpgEvent event : eventos) {
                    if (event.getStopTimeMillis() > currentTime) {
                        eventosParaExibir.add(event);
                    }
                }

                // Only the copied list is sorted; the shared map's lists keep their order.
                Collections.sort(eventosParaExibir, Comparator.comparingLong(e -> e.getStartTimeMillis()));
            }
        }

        // Any missing channel, id, map or entry yields an empty list, which clears the column.
        epgDetalhadoAdapter.setEventos(eventosParaExibir);
    }

    /**
     * Returns the first event in list order whose range covers now, with the stop excluded: at
     * 100, [100,200) matches but [50,100) does not.
     */
    private EpgEvent getProgramaAtual(Canal canal) {
        if (epgMap == null || canal == null || canal.getEpgChannelId() == null) return null;

        List<EpgEvent> eventos = epgMap.get(canal.getEpgChannelId());
        if (eventos == null || eventos.isEmpty()) return null;

        long currentTime = System.currentTimeMillis();
        for (EpgEvent event : eventos) {
            if (currentTime >= event.getStartTimeMillis() && currentTime < event.getStopTimeMillis()) {
                return event;
            }
        }
        return null;
    }

    private final Runnable hideMenuRunnable = () -> {
        if (menuLateral != null && menuLateral.getVisibility() == View.VISIBLE) {
            menuLateral.setVisibility(View.GONE);
        }
    };

    private final Runnable hideEpgRunnable = () -> {
        if (epgInfoContainer != null) {
            epgInfoContainer.setVisibility(View.GONE);
        }
    };

    /**
     * Each call pushes the close to 10 s after the latest interaction.
     */
    private void reiniciarTimerFechamentoMenu() {
        menuHandler.removeCallbacks(hideMenuRunnable);
        menuHandler.postDelayed(hideMenuRunnable, 10000);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the menu is open, every key event, down or up, restarts the timer and passes on
        // for normal navigation.
        if (menuLateral.getVisibility() == View.VISIBLE) {
            reiniciarTimerFechamentoMenu();
        } else {
            // Any D-pad or confirm key opens the hidden menu
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        toggleMenu();
                        // Consuming the key keeps the press that opens the menu from also moving
                        // focus or clicking.
                        return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The first Back press only closes the menu; leaving needs a second press with the menu
        // hidden.
        if (menuLateral.getVisibility() == View.VISIBLE) {
            menuLateral.setVisibility(View.GONE);
        } else {
            SharedPreferences prefs = getSharedPreferences(Array.get(lookupStrings, 0).toString(), MODE_PRIVATE);
            // apply saves the playing channel id without waiting for the write to finish.
            prefs.edit().putString(Array.get(lookupStrings, 8).toString(), canalReproduzindoAgora.getId()).apply();
            super.onBackPressed();
        }
    }
}
