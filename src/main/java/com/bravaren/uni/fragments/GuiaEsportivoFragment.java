/*
 * Shows live channels that look sports-related, plays the selected one in an embedded player, and
 * shows the current program from cached EPG data. Each onResume loads the list: a non-empty
 * ConteudoCache sports list is shown at once, otherwise LoadSportsDataTask downloads the stream
 * and category JSON (reusing cached raw JSON), filters it by keyword and writes the result back to
 * the cache. After the list is displayed, the channel id saved in the "prefs" SharedPreferences is
 * looked up (falling back to the first channel), played in a child PlayerFragment and focused in
 * the list. Clicking the channel that is already playing opens fullscreen instead of restarting
 * it.
 */
package com.bravaren.uni.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.FullscreenSportsActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.SportsChannelAdapter;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuiaEsportivoFragment extends Fragment {

    /**
     * Matched as substrings against lowercased category and channel names, so entries must be
     * lowercase, and short ones such as "max", "f1" or "copa" also match inside longer words.
     */
    private static final String[] PALAVRAS_CHAVE = {"surf", "radical", "premiere", "sportv", "espn", "ppv", "goat", "onefootball", "caze tv", "prime video", "paramount", "hbo max", "max", "disney", "dazn", "apple tv", "nosso futebol", "zapping sports", "futebol", "nba league pass", "ufc figth pass", "tnt sports", "nsports", "eleven sports", "combate", "lutas", "formula 1", "f1", "band sports", "fox sports", "daazn", "conmebol", "brasileirão", "campeonato", "copa", "bola", "jogo", "esporte", "olimpíadas", "olimpiadas", "atletismo", "boxe", "mma", "vôlei", "volei", "basquete", "tênis", "tenis", "golf", "futebol americano", "hóquei", "hoquei", "skate"};

    private RecyclerView recyclerViewSportsChannels;
    private ProgressBar progressBar;
    private TextView tvErrorMessage;
    /**
     * This one list instance is handed to the adapter and is cleared and refilled in place, so the
     * adapter keeps seeing the current contents.
     */
    private List<Canal> channelList = new ArrayList<>();
    private SportsChannelAdapter adapter;

    private TextView tvCanalAtual;
    private TextView tvProgramaAtual;
    private FrameLayout containerPlayerSports;

    /**
     * The child fragment now in the player container; null before the first playback and after
     * fullscreen has removed it.
     */
    private PlayerFragment currentPlayerFragment = null;
    /**
     * Compared by id in the click listener to choose between fullscreen and switching channels;
     * opening fullscreen does not clear it.
     */
    private Canal canalReproduzindoAgora = null;
    /**
     * Set in onPreExecute and cleared in onPostExecute; loadSportsChannels returns early while it
     * is true, so repeated resumes don't start parallel downloads.
     */
    private boolean isLoadingData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guia_esportivo, container, false);
        recyclerViewSportsChannels = view.findViewById(R.id.recyclerViewSportsChannels);
        progressBar = view.findViewById(R.id.progressBarGuiaEsportivo);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        tvCanalAtual = view.findViewById(R.id.tv_canal_esportivo_atual);
        tvProgramaAtual = view.findViewById(R.id.tv_programa_esportivo_atual);
        containerPlayerSports = view.findViewById(R.id.container_player_sports);
        // A TextView only scrolls marquee text while selected, which is why selection is set again
        // after each text change below.
        if (tvProgramaAtual != null) {
            tvProgramaAtual.setSelected(true);
        }
        // Must run after the views are found, since it configures recyclerViewSportsChannels.
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        recyclerViewSportsChannels.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets row views take focus before the RecyclerView itself; the focus listener and the
        // requestFocus call in iniciarPlayer depend on rows being focusable.
        recyclerViewSportsChannels.setDescendantFocusability(android.view.ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Same id as the playing channel goes fullscreen; any other channel replaces the embedded
        // player, and position is used later to scroll and focus that row.
        adapter = new SportsChannelAdapter(getContext(), channelList, (canal, position) -> {
            if (canalReproduzindoAgora != null && canal.getId().equals(canalReproduzindoAgora.getId())) {
                abrirTelaCheia(canal);
            } else {
                iniciarPlayer(canal, position);
            }
        });

        recyclerViewSportsChannels.setAdapter(adapter);
        // Focus only refreshes the channel name and program text; playback doesn't change until a
        // click.
        adapter.setOnChannelFocusListener((canal, position) -> atualizarInfoProgramaAtual(canal));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from fullscreen shows the list again and restarts
        // the saved channel.
        loadSportsChannels();
    }

    private void loadSportsChannels() {
        if (!isAdded() || isLoadingData) return;

        // An empty cached list counts as missing, so a fetch that found no sports channels is
        // retried on the next resume.
        if (ConteudoCache.listaCanaisEsportivos != null && !ConteudoCache.listaCanaisEsportivos.isEmpty()) {
            Log.d("GuiaEsportivo", "Cache de esportes pronto. Exibindo na tela.");
            exibirCanaisNaTela(ConteudoCache.listaCanaisEsportivos);
        } else {
            Log.d("GuiaEsportivo", "Cache de esportes vazio. Iniciando busca na rede (AsyncTask).");
            new LoadSportsDataTask().execute();
        }
    }

    private void exibirCanaisNaTela(List<Canal> canaisDeEsporte) {
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);

        // A null result (task failure) and an empty list both end up showing the error message.
        if (canaisDeEsporte != null && !canaisDeEsporte.isEmpty()) {
            tvErrorMessage.setVisibility(View.GONE);
            recyclerViewSportsChannels.setVisibility(View.VISIBLE);
            channelList.clear();
            channelList.addAll(canaisDeEsporte);
            adapter.notifyDataSetChanged();
            // Runs after every display, including cache hits on resume, so playback is restarted
            // each time.
            restaurarEstadoDoPlayer();
        } else {
            tvErrorMessage.setVisibility(View.VISIBLE);
            recyclerViewSportsChannels.setVisibility(View.GONE);
        }
    }

    private void restaurarEstadoDoPlayer() {
        // Requires a non-empty channelList because the fallback reads index 0.
        if (!isAdded() || getContext() == null || channelList.isEmpty()) return;

        SharedPreferences prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String savedCanalId = prefs.getString("ultimo_canal_esportivo_id", null);
        Canal canalParaRestaurar = null;
        int positionToFocus = 0;

        // Linear search by id: a saved id "42" at index 3 plays that channel and focuses row 3; an
        // id no longer in the list, or none saved, plays index 0 with position 0.
        if (savedCanalId != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getId().equals(savedCanalId)) {
                    canalParaRestaurar = channelList.get(i);
                    positionToFocus = i;
                    break;
                }
            }
        }

        if (canalParaRestaurar == null) {
            canalParaRestaurar = channelList.get(0);
        }

        iniciarPlayer(canalParaRestaurar, positionToFocus);
    }

    private void iniciarPlayer(Canal canal, int position) {
        if (!isAdded() || canal == null) return;

        // Order: record the channel, swap the player, update the info text, mark the adapter's
        // current row, persist the id, then scroll and focus.
        canalReproduzindoAgora = canal;
        carregarPlayerNoFragmento(canal);
        atualizarInfoProgramaAtual(canal);
        adapter.setCanalAtualId(canal.getId());

        if (getContext() != null) {
            SharedPreferences prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            prefs.edit().putString("ultimo_canal_esportivo_id", canal.getId()).apply();
        }

        // Scrolling waits 100 ms and focusing a further 150 ms because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out; if the row
        // still isn't bound, the focus request is simply skipped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isAdded() && recyclerViewSportsChannels != null) {
                recyclerViewSportsChannels.smoothScrollToPosition(position);
                recyclerViewSportsChannels.postDelayed(() -> {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = recyclerViewSportsChannels.findViewHolderForAdapterPosition(position);
                    if (holder != null && holder.itemView != null) holder.itemView.requestFocus();
                }, 150);
            }
        }, 100);
    }

    private void abrirTelaCheia(Canal canal) {
        if (canal == null || getContext() == null) return;

        // Remove o player embutido antes de abrir a tela cheia
        if (currentPlayerFragment != null) {
            // commitNow removes the player synchronously, before the fullscreen activity is
            // started.
            getChildFragmentManager().beginTransaction().remove(currentPlayerFragment).commitNow();
            currentPlayerFragment = null;
        }

        FullscreenSportsActivity.start(requireContext(), canal);
    }

    private void carregarPlayerNoFragmento(Canal canal) {
        if (!isAdded()) return;

        SharedPreferences prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Stream URL is base + "/live/" + user + "/" + password + "/" + id + ".ts", e.g.
        // ".../live/u/p/123.ts"; missing preferences leave empty path segments.
        String url = BaseConfig.apiBaseUrl + "/live/"
                + prefs.getString("usuario", "") + "/"
                + prefs.getString("senha", "") + "/"
                + canal.getId() + ".ts";

        // commitAllowingStateLoss lets these transactions run even after the fragment's state has
        // been saved, where a plain commit would throw.
        if (currentPlayerFragment != null) {
            getChildFragmentManager().beginTransaction().remove(currentPlayerFragment).commitAllowingStateLoss();
        }

        currentPlayerFragment = PlayerFragment.newInstance(url);
        getChildFragmentManager().beginTransaction().replace(containerPlayerSports.getId(), currentPlayerFragment).commitAllowingStateLoss();
        containerPlayerSports.setVisibility(View.VISIBLE);
    }

    private void atualizarInfoProgramaAtual(Canal canal) {
        if (tvCanalAtual == null || tvProgramaAtual == null || canal == null) return;

        tvCanalAtual.setText(canal.getNome());

        // Events are looked up by the channel's EPG id in the shared cache map; no map or no entry
        // shows the default text.
        List<EpgEvent> eventos = (ConteudoCache.mapEpgEventos != null) ? ConteudoCache.mapEpgEventos.get(canal.getEpgChannelId()) : null;
        String textoPadrao = "Sem informações de programa";

        if (eventos == null || eventos.isEmpty()) {
            tvProgramaAtual.setText(textoPadrao);
            tvProgramaAtual.setSelected(true);
            return;
        }

        EpgEvent programaAtual = null;
        long currentTime = System.currentTimeMillis();
        // Sorts the cached list itself in place; after sorting, the earliest-starting event that
        // covers the current time wins if events overlap.
        Collections.sort(eventos, Comparator.comparingLong(EpgEvent::getStartTimeMillis));

        for (EpgEvent event : eventos) {
            // Start is inclusive and stop exclusive: for an event 20:00 to 21:00, exactly 21:00 no
            // longer counts as current.
            if (currentTime >= event.getStartTimeMillis() && currentTime < event.getStopTimeMillis()) {
                programaAtual = event;
                break;
            }
        }

        if (programaAtual != null) {
            String infoEpg = String.format(Locale.getDefault(), "%s - %s", programaAtual.getStartHour(), programaAtual.getTitle());
            tvProgramaAtual.setText(infoEpg);
        } else {
            tvProgramaAtual.setText(textoPadrao);
        }
        tvProgramaAtual.setSelected(true);
    }

    private class LoadSportsDataTask extends AsyncTask<Void, Void, List<Canal>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A task cancelled here never runs doInBackground or onPostExecute, and isLoadingData
            // hasn't been set yet, so later loads aren't blocked.
            if (!isAdded()) {
                cancel(true);
                return;
            }
            isLoadingData = true;
            progressBar.setVisibility(View.VISIBLE);
            recyclerViewSportsChannels.setVisibility(View.GONE);
            tvErrorMessage.setVisibility(View.GONE);
        }

        @Override
        protected List<Canal> doInBackground(Void... voids) {
            // Checked again because the fragment may detach between scheduling and the background
            // run.
            if (isCancelled() || !isAdded()) return null;

            try {
                SharedPreferences prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                String usuario = prefs.getString("usuario", "");
                String senha = prefs.getString("senha", "");
                String urlCanaisJson = BaseConfig.apiBaseUrl + "/player_api.php?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha) + "&action=get_live_streams";
                String urlCategoriasJson = BaseConfig.apiBaseUrl + "/player_api.php?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha) + "&action=get_live_categories";

                // Raw JSON is downloaded only when the cache lacks it and is reused afterwards for
                // as long as ConteudoCache holds it.
                if (ConteudoCache.canaisJson == null) ConteudoCache.canaisJson = baixarConteudo(urlCanaisJson);
                if (ConteudoCache.categoriasCanaisJson == null) ConteudoCache.categoriasCanaisJson = baixarConteudo(urlCategoriasJson);

                // First pass collects ids of categories whose name contains any keyword, e.g. a
                // category named "Canais Premiere" matches "premiere".
                Set<String> esportesCatIds = new HashSet<>();
                JSONArray categoriasArray = new JSONArray(ConteudoCache.categoriasCanaisJson);
                for (int i = 0; i < categoriasArray.length(); i++) {
                    JSONObject categoriaJson = categoriasArray.getJSONObject(i);
                    String nomeCat = categoriaJson.optString("category_name", "").toLowerCase();
                    for (String palavra : PALAVRAS_CHAVE) {
                        if (nomeCat.contains(palavra)) {
                            esportesCatIds.add(categoriaJson.optString("category_id"));
                            break;
                        }
                    }
                }

                List<Canal> filteredSportsChannels = new ArrayList<>();
                JSONArray canaisArray = new JSONArray(ConteudoCache.canaisJson);
                for (int i = 0; i < canaisArray.length(); i++) {
                    JSONObject canalJson = canaisArray.getJSONObject(i);
                    String categoriaId = canalJson.optString("category_id");
                    String nome = canalJson.optString("name").toLowerCase();
                    // A channel counts as sports when its category is in that set or its own name
                    // contains a keyword, so "Tenis Ao Vivo" in an unmatched category is still
                    // included through "tenis".
                    boolean ehEsportivo = esportesCatIds.contains(categoriaId);
                    if (!ehEsportivo) {
                        for (String palavra : PALAVRAS_CHAVE) {
                            if (nome.contains(palavra)) {
                                ehEsportivo = true;
                                break;
                            }
                        }
                    }
                    if (ehEsportivo) {
                        // optString without a default gives "" for absent keys, so a Canal is
                        // built even when fields are missing.
                        filteredSportsChannels.add(new Canal(canalJson.optString("stream_id"), canalJson.optString("name"), "", canalJson.optString("stream_icon"), canalJson.optString("epg_channel_id"), categoriaId));
                    }
                }

                // The cache list is refilled in place, so other holders of that list see the new
                // contents.
                ConteudoCache.listaCanaisEsportivos.clear();
                ConteudoCache.listaCanaisEsportivos.addAll(filteredSportsChannels);

                return filteredSportsChannels;

            } catch (Exception e) {
                Log.e("GuiaEsportivo", "Erro no carregamento de fallback:" + e.getMessage(), e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Canal> result) {
            super.onPostExecute(result);
            // Cleared before the isAdded check so a detached fragment doesn't leave loading
            // blocked.
            isLoadingData = false;
            if (isAdded()) {
                exibirCanaisNaTela(result);
            }
        }
    }

    /**
     * Reads the whole body as one string; readLine drops line breaks, and an HTTP error status
     * makes getInputStream throw an IOException, which reaches the task's catch.
     */
    private String baixarConteudo(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
}
