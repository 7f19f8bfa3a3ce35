package com.bravaren.uni.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.FullscreenPlayerActivity;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.EpgEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONObject;

/**
 * Live-channel screen with a channel list, a category list and a side player. Data is copied from
 * the static ConteudoCache, and the chosen channel is kept in the "prefs" SharedPreferences file.
 */
public class CanaisFragment extends Fragment {

    private static final String DNS = BaseConfig.apiBaseUrl;
    // SharedPreferences keys - Centralizadas para fácil acesso
    private static final String PREFS_NAME = "prefs";
    private static final String KEY_CANAL_ID_ATUAL = "canal_id_atual";
    private static final String KEY_CANAL_NOME_ATUAL = "canal_nome_atual";
    private static final String KEY_CANAL_ICONE_ATUAL = "canal_icone_atual";
    private static final String KEY_CANAL_EPG_ID_ATUAL = "canal_epg_id_atual";
    private static final String KEY_CANAL_CATEGORIA_ID_ATUAL = "canal_categoria_id_atual";
    // Chaves do usuário e senha atuais
    private static final String KEY_USUARIO_ATUAL = "usuario";
    private static final String KEY_SENHA_ATUAL = "senha";


    private ProgressBar progressBar;

    private RecyclerView recyclerViewCategorias;
    private RecyclerView recyclerViewCanais;
    private CategoriaAdapter categoriaAdapter;
    private CanalAdapter canalAdapter;

    private View containerPlayer;
    private TextView tvCanalAtual;
    private TextView tvProgramaAtual;

    private TextView tvCategoriasButton;
    private TextView tvListTitle;

    // currentDisplayedChannels é uma lista de objetos Canal (filtrados pela categoria ou não)
    private ArrayList<Canal> currentDisplayedChannels = new ArrayList<>();
    // allChannels contém todos os canais carregados do cache de objetos
    private ArrayList<Canal> allChannels = new ArrayList<>();
    private ArrayList<Categoria> categorias = new ArrayList<>();
    /**
     * Refilled in place with clear and putAll and never reassigned, so the instance handed to
     * CanalAdapter stays the same.
     */
    public Map<String, List<EpgEvent>> epgMap = new HashMap<>();

    /**
     * Set together with canalReproduzindoAgora, and both are cleared together in removerPlayer.
     */
    private String canalAtualId = null; // ID do canal atualmente selecionado no estado (salvo)
    private PlayerFragment currentPlayerFragment = null; // Referência ao fragmento do player
    private Canal canalReproduzindoAgora = null; // Objeto Canal atualmente reproduzindo

    /**
     * Two threads serve the three download jobs of carregarDadosCanaisEpg.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);

    /**
     * Read and written only on the main thread, in carregarDadosCanaisEpg and onPostExecute.
     */
    private boolean isDataLoading = false; // Flag para evitar carregamentos múltiplos
    private boolean isShowingCategoriesList = false;

    // Handler e Runnable para atualização periódica do EPG
    private Handler epgUpdateHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 60 000 ms on the main looper. removeCallbacks in onPause and
     * onDestroyView drops every pending post of this runnable, which ends the cycle.
     */
    private Runnable epgUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Atualiza o painel EPG para o canal reproduzindo
            if (canalReproduzindoAgora != null) {
                updateEpgPanel(canalReproduzindoAgora);
            }
            // Reagenda para rodar novamente em 1 minuto
            epgUpdateHandler.postDelayed(this, 60 * 1000); // 1 minuto
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_canais, container, false);

        recyclerViewCanais = v.findViewById(R.id.recyclerViewCanais);
        recyclerViewCategorias = v.findViewById(R.id.recyclerViewCategorias);
        progressBar = v.findViewById(R.id.progressBarCanais);
        containerPlayer = v.findViewById(R.id.container_player);
        tvCanalAtual = v.findViewById(R.id.tv_canal_atual);
        tvProgramaAtual = v.findViewById(R.id.tv_programa_atual);
        tvCategoriasButton = v.findViewById(R.id.tv_categorias_button);
        tvListTitle = v.findViewById(R.id.tv_list_title);
        // Habilita o marquee para o TextView do programa atual
        tvProgramaAtual.setSelected(true);

        recyclerViewCanais.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCanais.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        recyclerViewCategorias.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCategorias.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Inicializa o CanalAdapter passando a lista de objetos Canal e o epgMap
        canalAdapter = new CanalAdapter(currentDisplayedChannels, epgMap, (canal, position) -> {
            // Ao clicar em um canal:

            // Verifica se o canal clicado já é o que está reproduzindo
            if (canalReproduzindoAgora != null && canal.getId().equals(canalReproduzindoAgora.getId())) {
                // A second click on the channel already playing opens fullscreen instead of
                // reloading the side player.
                abrirTelaCheia(canalReproduzindoAgora); // Se já está reproduzindo, inicia tela cheia imediatamente
            } else {
                // Se não está reproduzindo, então atualiza, salva e foca.
                canalAtualId = canal.getId();
                canalReproduzindoAgora = canal;
                carregarPlayer(canal); // Carrega o player com o novo canal
                updateEpgPanel(canal); // Atualiza o painel EPG

                // Salva o canal atual no SharedPreferences para persistência
                SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // The same five keys are written in sincronizarPlayerComEstadoSalvo,
                // iniciarPlayerAutomaticamente and abrirTelaCheia. KEY_CANAL_ID_ATUAL is what the
                // sync methods read back to restore the channel.
                SharedPreferences.Editor editor = prefs.edit();
                // Usa as chaves predefinidas para salvar as informações do canal
                editor.putString(KEY_CANAL_ID_ATUAL, canal.getId());
                editor.putString(KEY_CANAL_NOME_ATUAL, canal.getNome());
                editor.putString(KEY_CANAL_ICONE_ATUAL, canal.getIcone());
                editor.putString(KEY_CANAL_EPG_ID_ATUAL, canal.getEpgChannelId());
                editor.putString(KEY_CANAL_CATEGORIA_ID_ATUAL, canal.getCategoryId());
                editor.apply(); // Aplica a alteração nas preferências

                canalAdapter.setCanalAtualId(canal.getId()); // Marca o canal atual no adapter

                int clickedPosition = position; // Captura a posição do item clicado

                // Post para o foco direto no item clicado
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (recyclerViewCanais != null && recyclerViewCanais.getLayoutManager() != null) {
                        recyclerViewCanais.scrollToPosition(clickedPosition); // Garante que a posição está visível

                        // Tenta focar o item novamente após um pequeno atraso
                        recyclerViewCanais.postDelayed(() -> {
                            RecyclerView.ViewHolder holder = recyclerViewCanais.findViewHolderForAdapterPosition(clickedPosition);
                            if (holder != null && holder.itemView != null) {
                                holder.itemView.requestFocus();
                            } else {
                                Log.w(TAG, "ViewHolder ainda não disponível. Item pode estar fora da tela.");
                            }
                        }, 150); // Tempo menor para suavidade no clique
                    }
                }, 50); // Tempo menor para suavidade no clique

            }
        });

        // Focus only changes the panel text, never the player. Moving focus back to the playing
        // channel does not refresh the panel. epgUpdateRunnable puts the playing channel back on
        // the panel within a minute.
        canalAdapter.setOnCanalFocusListener((canal, position) -> {
            // Apenas atualiza o painel EPG se o foco mudar para um canal DIFERENTE do que está reproduzindo
            if (canalReproduzindoAgora == null || !canal.getId().equals(canalReproduzindoAgora.getId())) {
                // O PlayerFragment NÃO deve ser recarregado aqui, apenas o painel.
                updateEpgPanel(canal);
            }
        });

        recyclerViewCanais.setAdapter(canalAdapter);

        // Order matters here. showChannelsList calls updateHeaderTitles while the adapter still
        // holds the previous selection, because setSelectedPos(pos) runs afterwards. The setText
        // and setTextColor calls below are what put the new category name on the button.
        categoriaAdapter = new CategoriaAdapter(categorias, (categoria, pos) -> {
            filterChannelsByCategory(categoria.getId());
            showChannelsList(); // Volta para a lista de canais

            tvCategoriasButton.setText(categoria.getNome());
            tvCategoriasButton.setTextColor(Color.YELLOW);
            categoriaAdapter.setSelectedPos(pos);
            if (tvCategoriasButton != null) {
                tvCategoriasButton.requestFocus();
            }
        });

        categoriaAdapter.setOnCategoriaFocusListener(new CategoriaAdapter.OnCategoriaFocusListener() {
            @Override
            public void onCategoriaFocus(Categoria categoria, int position) {
            }

            @Override
            public void onCategoriaLostFocus(Categoria categoria, int position) {
            }
        });

        recyclerViewCategorias.setAdapter(categoriaAdapter);

        tvCategoriasButton.setOnClickListener(view -> {
            if (!isShowingCategoriesList) {
                showCategoriesList();
            } else {
                // Voltando para a lista de canais
                String lastSelectedCategoryId = categoriaAdapter.getSelectedCategoryId(); // Obtém a ID da categoria previamente selecionada
                String todosId = "todos";

                if (lastSelectedCategoryId != null && !lastSelectedCategoryId.equals(todosId)) {
                    filterChannelsByCategory(lastSelectedCategoryId);
                } else {
                    // Se a última seleção no RecyclerView de categorias foi "Todos" ou nenhuma, ou é a primeira vez
                    filterChannelsByCategory(todosId);
                    categoriaAdapter.setSelectedPos(0);
                }

                showChannelsList();
                if (tvCategoriasButton != null) {
                    tvCategoriasButton.requestFocus();
                }
            }
        });

        tvCategoriasButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Quando o botão tv_categorias_button tem foco
                view.setBackgroundResource(R.drawable.bg_button_focused); // Drawable de foco
                tvCategoriasButton.setTextColor(Color.YELLOW); // Texto amarelo em foco
            } else {
                // Quando o botão tv_categorias_button perde o foco
                view.setBackgroundResource(R.drawable.bg_button_normal); // Drawable normal

                // Ajusta a cor do texto baseada na seleção/estado da lista de categorias
                String selectedCategoryId = (categoriaAdapter != null) ? categoriaAdapter.getSelectedCategoryId() : null;

                if (selectedCategoryId != null && !isShowingCategoriesList && !selectedCategoryId.equals("todos")) {
                    // Se há uma categoria específica selecionada e não está vendo a lista de categorias,
                    // o nome da categoria deve ser amarelo porque está "ativo" de alguma forma.
                    tvCategoriasButton.setTextColor(Color.YELLOW);
                } else {
                    // Caso contrário (sem foco, categoria 'Todos' ou lista de categorias visível),
                    // a cor do texto deve ser branca (padrão quando não há seleção ativa).
                    tvCategoriasButton.setTextColor(Color.WHITE);
                }
            }
        });

        containerPlayer.setVisibility(View.VISIBLE); // Torna o container do player visível

        // Carregar conteúdo. Se já estiver no cache, popula. Senão, inicia o download.
        // Usa a flag estática e compartilhada do ConteudoCache.
        if (ConteudoCache.isObjectCachePopulated) {
            Log.d(TAG, "Dados já em cache de objetos, preenchendo diretamente.");
            // Se os objetos já estão no cache de objetos estáticos, usa eles.
            allChannels.clear();
            // The block filter runs every time allChannels is refilled, so a block change shows up
            // on the next refill. refreshContentVisibility forces one.
            allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext())); // Filtra canais bloqueados localmente

            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos);

            categorias.clear();
            categorias.addAll(ConteudoCache.listaCategoriasCanais);

            // Must run after allChannels is filled. With an empty allChannels the displayed list
            // is just cleared.
            filterChannelsByCategory("todos"); // Filtra
            canalAdapter.setEpgMap(epgMap); // Passa o EPG para o adapter de canais
            categoriaAdapter.setCategorias(categorias); // Passa os objetos Categoria
            categoriaAdapter.notifyDataSetChanged();
            categoriaAdapter.setSelectedPos(0); // Inicia com "Todos" selecionado

            progressBar.setVisibility(View.GONE);
            showChannelsList(); // Garante que a lista de canais esteja visível

            updateHeaderTitles(); // Atualiza os títulos e cores ao carregar tudo
        } else {
            Log.d(TAG, "Cache de objetos não populado, iniciando carga completa.");
            // Returns at once if a load is already running.
            carregarDadosCanaisEpg(); // Chama o método que baixa e popula o cache
        }

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inicia a atualização periódica do EPG
        epgUpdateHandler.post(epgUpdateRunnable);
        // Runs again here because the adapters now exist. updateHeaderTitles skips when any of
        // them is null.
        updateHeaderTitles(); // Garante que os títulos são definidos corretamente ao configurar a view
    }

    @Override
    public void onResume() {
        super.onResume();

        if (categoriaAdapter != null) { // Garante que o categoriaAdapter está inicializado
            String currentSelectedCategoryId = categoriaAdapter.getSelectedCategoryId();

            // Favorites and scheduled reminders live in SharedPreferences, not in ConteudoCache.
            // They are filtered again on every resume, even when the object cache is not ready.
            if ("favoritos".equals(currentSelectedCategoryId) ||
                    "scheduled".equals(currentSelectedCategoryId)) {
                filterChannelsByCategory(currentSelectedCategoryId);
            }
        }

        // Usa o cache de objetos `isObjectCachePopulated` para verificar
        if (ConteudoCache.isObjectCachePopulated) {
            // Se o cache de objetos está populado, atualiza os dados do fragmento
            allChannels.clear();
            allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext())); // Filtra canais bloqueados localmente
            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos);
            categorias.clear();
            categorias.addAll(ConteudoCache.listaCategoriasCanais);

            // Garante que o adapter de canais seja atualizado, especialmente se a categoria atual mudou
            if (canalAdapter != null) {
                canalAdapter.setEpgMap(epgMap);
                // Determine a categoria a ser filtrada com base na seleção atual
                String categoryToFilter = categoriaAdapter.getSelectedCategoryId();
                if (categoryToFilter == null) {
                    // Se nenhuma categoria estiver selecionada, use 'todos'
                    categoryToFilter = "todos";
                }
                filterChannelsByCategory(categoryToFilter);
                canalAdapter.notifyDataSetChanged();
            }
            // Atualiza as categorias no adapter
            if (categoriaAdapter != null) {
                categoriaAdapter.setCategorias(categorias);
                categoriaAdapter.notifyDataSetChanged();
            }

            // Loads a player only if the saved or fallback channel is not already playing in an
            // added side player.
            sincronizarPlayerComEstadoSalvo(); // Garante sintonia com o estado salvo (player)
        } else {
            // Se o cache de objetos NÃO está populado, não faz o download aqui.
            Log.d(TAG, "onResume: Cache não populado, adiando sincronização e recarga completa.");
        }

        // Garante que o Runnable EPG é reiniciado
        epgUpdateHandler.post(epgUpdateRunnable);
        updateHeaderTitles(); // Atualiza os títulos e cores ao retomar
    }

    @Override
    public void onPause() {
        super.onPause();
        pausarPlayer();

        // Pausa a atualização periódica do EPG
        epgUpdateHandler.removeCallbacks(epgUpdateRunnable);
    }

    @Override
    public void onDestroyView() {
        // Fields are nulled after the view is gone. Posted runnables and onPostExecute check these
        // fields or isAdded before touching them.
        super.onDestroyView();
        // Remove o player ao destruir a view do fragment para liberar recursos
        removerPlayer();
        // Garante que o Runnable para quando a view é destruída
        epgUpdateHandler.removeCallbacks(epgUpdateRunnable);
        // Limpa referências de views e adapters para evitar memory leaks
        recyclerViewCanais = null;
        recyclerViewCategorias = null;
        progressBar = null;
        containerPlayer = null;
        tvCanalAtual = null;
        tvProgramaAtual = null;
        tvCategoriasButton = null;
        tvListTitle = null;
        canalAdapter = null;
        categoriaAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets jobs already handed to the pool finish; its threads end after them.
        executorService.shutdown();
    }

    /**
     * Refreshes the visibility of content based on the latest global block list.
     */
    public void refreshContentVisibility() {
        // Does nothing until the fragment is attached and ConteudoCache holds parsed objects.
        if (!isAdded() || !ConteudoCache.isObjectCachePopulated) {
            Log.w(TAG, "refreshContentVisibility: Fragmento não pronto ou cache vazio. Ignorando.");
            return;
        }

        Log.d(TAG, "refreshContentVisibility: Aplicando filtros de bloqueio e atualizando UI.");

        // Reaplicar o filtro de bloqueio local a partir da lista de objetos do cache estático
        allChannels.clear();
        allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext()));

        // Atualiza o RecyclerView de canais (a categoria atual precisa ser re-filtrada)
        filterChannelsByCategory(categoriaAdapter.getSelectedCategoryId() != null ? categoriaAdapter.getSelectedCategoryId() : "todos");

        if (canalAdapter != null) {
            canalAdapter.notifyDataSetChanged();
            // Se o canal atualmente no player foi bloqueado, a sincronização troca de canal.
            sincronizarPlayerComEstadoSalvo();
        }
    }


    /**
     * Sincroniza o player com o estado salvo nas SharedPreferences.
     * Garante que o player reflita o último canal que o usuário deixou ou selecionou.
     * Utilizado após o carregamento dos dados ou ao retornar da tela cheia.
     * Esta versão NÃO reinicia o player se o canal alvo já estiver reproduzindo.
     */
    private void sincronizarPlayerComEstadoSalvo() {
        // Restores the channel saved under KEY_CANAL_ID_ATUAL, searching allChannels, which
        // already excludes locally blocked channels. Example: if the saved channel was blocked, it
        // is not found, the first channel is played, and its data overwrites the saved keys.
        // Preferences are written only when a different channel is loaded.
        if (!isAdded() || getActivity() == null || allChannels.isEmpty()) {
            Log.w(TAG, "Sincronização abortada: fragmento não pronto ou sem canais.");
            return;
        }

        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String canalIdSalvo = prefs.getString(KEY_CANAL_ID_ATUAL, null);

        Canal canalParaReproduzir = null;

        // Tenta encontrar o canal salvo na lista de canais exibíveis
        if (canalIdSalvo != null) {
            canalParaReproduzir = allChannels.stream()
                    .filter(canal -> canal.getId().equals(canalIdSalvo))
                    .findFirst()
                    .orElse(null);
        }

        // Se o canal salvo não for encontrado (ou não existe, ou foi bloqueado localmente)
        // OU se a lista de canais visíveis está vazia, tenta selecionar o primeiro canal disponível.
        if (canalParaReproduzir == null) {
            if (allChannels.isEmpty()) { // Se a lista está vazia, nada para reproduzir.
                Log.w(TAG, "Nenhum canal disponível para reproduzir (todos podem estar bloqueados).");
                removerPlayer(); // Oculta o player
                return;
            }
            // Se o canal alvo não foi encontrado, mas a lista tem canais, pegue o primeiro.
            canalParaReproduzir = allChannels.get(0);
            Log.d(TAG, "Canal salvo bloqueado/não encontrado ou nenhum canal tocando. Reproduzindo o primeiro canal DISPONÍVEL:" + canalParaReproduzir.getNome());
        }

        // Agora, temos um 'canalParaReproduzir' para tentar.
        if (canalParaReproduzir != null) {
            // Verifica se o canal JÁ ESTÁ tocando
            boolean jaEstaReproduzindoCanalAlvo = (canalReproduzindoAgora != null && canalReproduzindoAgora.getId().equals(canalParaReproduzir.getId()))
                    && (currentPlayerFragment != null && currentPlayerFragment.isAdded());

            // The check needs both the same id and a side player that is still added.
            // abrirTelaCheia sets currentPlayerFragment to null, so after returning from
            // fullscreen this branch is skipped and the side player is loaded again for the same
            // channel.
            if (jaEstaReproduzindoCanalAlvo) {
                // Se o canal correto já está tocando, apenas garante que a UI está correta.
                Log.d(TAG, "Canal" + canalParaReproduzir.getNome() + "já está reproduzindo no player lateral.");
            } else {
                // Se o canal não está tocando ou é um novo canal, então carrega o player.
                canalAtualId = canalParaReproduzir.getId(); // ID do estado atual do fragmento
                canalReproduzindoAgora = canalParaReproduzir;

                carregarPlayer(canalParaReproduzir);

                // Salva o canal efetivamente sendo reproduzido no SharedPreferences
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_CANAL_ID_ATUAL, canalParaReproduzir.getId());
                editor.putString(KEY_CANAL_NOME_ATUAL, canalParaReproduzir.getNome());
                editor.putString(KEY_CANAL_ICONE_ATUAL, canalParaReproduzir.getIcone());
                editor.putString(KEY_CANAL_EPG_ID_ATUAL, canalParaReproduzir.getEpgChannelId());
                editor.putString(KEY_CANAL_CATEGORIA_ID_ATUAL, canalParaReproduzir.getCategoryId());
                editor.apply();
                Log.d(TAG, "Player lateral carregado com:" + canalParaReproduzir.getNome());
            }

            updateEpgPanel(canalParaReproduzir); // Sempre atualiza o painel EPG
            // Garante que o adapter de canais reflita a seleção.
            if (canalAdapter != null) {
                canalAdapter.setCanalAtualId(canalAtualId);
            }
            // The focus search uses currentDisplayedChannels. If the channel is not in the current
            // category filter, it only logs and nothing gets focus.
            focarCanalNoRecyclerView(canalAtualId); // Sempre tenta focar
        } else {
            // Esta parte não deve ser alcançada, pois canalParaReproduzir sempre recebe um valor acima.
            Log.e(TAG, "Erro lógico: canalParaReproduzir é nulo após as tentativas.");
            removerPlayer();
        }
    }

    /**
     * Carrega o player com a URL do canal especificado.
     * Remove o player existente antes de inserir o novo para evitar duplicações.
     *
     * @param canal O objeto Canal para ser reproduzido.
     */
    private void carregarPlayer(Canal canal) {
        if (!isAdded() || getActivity() == null || getView() == null) {
            Log.w(TAG, "Fragmento não está anexado ou views não prontas. Não é possível carregar player.");
            return;
        }

        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String usuario = prefs.getString(KEY_USUARIO_ATUAL, "");
        String senha = prefs.getString(KEY_SENHA_ATUAL, "");
        // Example: with usuario "u", senha "p" and channel id 42, the URL is DNS +
        // "/live/u/p/42.ts". The same shape is built again in abrirTelaCheia.
        String streamUrl = DNS + "/live/" + usuario + "/" + senha + "/" + canal.getId() + ".ts";

        // Remove o fragmento anterior, se houver
        if (currentPlayerFragment != null && currentPlayerFragment.isAdded()) {
            // commitAllowingStateLoss lets this run even after the state was saved. In that case
            // the transaction may be dropped on restore.
            getChildFragmentManager().beginTransaction().remove(currentPlayerFragment).commitAllowingStateLoss();
        }

        currentPlayerFragment = PlayerFragment.newInstance(streamUrl); // Cria nova instância

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // replace clears whatever is in the container, so only one PlayerFragment is ever attached
        // there.
        ft.replace(containerPlayer.getId(), currentPlayerFragment);
        ft.commitAllowingStateLoss();
        Log.d(TAG, "Novo PlayerFragment carregado para:" + canal.getNome());

        if (containerPlayer != null) {
            containerPlayer.setVisibility(View.VISIBLE); // Torna o player visível
        }
    }

    /**
     * Inicia o player com o canal salvo ou o primeiro disponível.
     * Garante que haja um canal tocando se a lista de canais não estiver vazia.
     * Esta versão NÃO reinicia o player se o canal alvo já estiver reproduzindo.
     */
    private void iniciarPlayerAutomaticamente() {
        // Unlike sincronizarPlayerComEstadoSalvo, an empty channel list or a missing view removes
        // the player here.
        if (!isAdded() || getActivity() == null || getView() == null || allChannels.isEmpty()) {
            Log.w(TAG, "Não é possível iniciar player automaticamente.");
            removerPlayer(); // Se não há canais, remove o player
            return;
        }

        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Tenta pegar o canal salvo
        String canalIdSalvo = prefs.getString(KEY_CANAL_ID_ATUAL, null);
        Canal canalParaReproduzir = null;

        if (canalIdSalvo != null) {
            canalParaReproduzir = allChannels.stream()
                    .filter(canal -> canal.getId().equals(canalIdSalvo))
                    .findFirst()
                    .orElse(null);
        }

        // Se o canal salvo não foi encontrado (pode ter sido bloqueado ou removido), pega o primeiro da lista
        if (canalParaReproduzir == null) {
            canalParaReproduzir = allChannels.get(0); // Fallback para o primeiro canal
            Log.d(TAG, "Nenhum canal salvo ou não encontrado. Reproduzindo o primeiro canal:" + canalParaReproduzir.getNome());
        }

        if (canalParaReproduzir != null) {
            // Verifica se o canal JÁ ESTÁ tocando
            boolean jaEstaReproduzindoCanalAlvo = (canalReproduzindoAgora != null && canalReproduzindoAgora.getId().equals(canalParaReproduzir.getId()))
                    && (currentPlayerFragment != null && currentPlayerFragment.isAdded());

            if (jaEstaReproduzindoCanalAlvo) {
                Log.d(TAG, "Canal já está reproduzindo no player lateral:" + canalParaReproduzir.getNome());
            } else {
                canalAtualId = canalParaReproduzir.getId(); // ID do estado atual do fragmento
                canalReproduzindoAgora = canalParaReproduzir; // Objeto do canal atual

                carregarPlayer(canalParaReproduzir); // Carrega o player

                // Salva no SharedPreferences, garantindo que "canal atual" seja o que está tocando/selecionado
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_CANAL_ID_ATUAL, canalParaReproduzir.getId());
                editor.putString(KEY_CANAL_NOME_ATUAL, canalParaReproduzir.getNome());
                editor.putString(KEY_CANAL_ICONE_ATUAL, canalParaReproduzir.getIcone());
                editor.putString(KEY_CANAL_EPG_ID_ATUAL, canalParaReproduzir.getEpgChannelId());
                editor.putString(KEY_CANAL_CATEGORIA_ID_ATUAL, canalParaReproduzir.getCategoryId());
                editor.apply();
                Log.d(TAG, "Player lateral carregado com:" + canalParaReproduzir.getNome());
            }
            updateEpgPanel(canalParaReproduzir); // Sempre atualiza o painel EPG
            // Garante que o adapter de canais reflita a seleção.
            if (canalAdapter != null) {
                canalAdapter.setCanalAtualId(canalAtualId);
            }
            focarCanalNoRecyclerView(canalAtualId); // Sempre tenta focar
        } else {
            // Esta parte não deve ser alcançada, pois canalParaReproduzir sempre recebe um valor acima.
            Log.e(TAG, "Erro lógico: canalParaReproduzir é nulo após as tentativas.");
            removerPlayer(); // Se não há nada para reproduzir, remove o player.
        }
    }

    /**
     * Ajusta o foco no RecyclerView de canais para o item do canal atualmente assistido.
     * Isso é chamado após o player ser inicializado ou o canal mudar para garantir
     * que o item correto esteja visível e "ativo" no navigation da lista.
     *
     * @param canalIdParaFocar O ID do canal a ser focado na lista.
     */
    private void focarCanalNoRecyclerView(final String canalIdParaFocar) {
        // Certifica que o fragmento está ligado e as views estão prontas antes de tentar focar
        if (!isAdded() || getView() == null || recyclerViewCanais == null || recyclerViewCanais.getLayoutManager() == null || currentDisplayedChannels.isEmpty()) {
            Log.w(TAG, "Não é possível focar o canal: views não prontas ou lista vazia.");
            return;
        }

        // Linear search by id. -1 means the channel is not in the current filtered list.
        int positionToFocus = -1;

        // Encontra a posição do canal pelo ID na lista de canais *atualmente exibida* (filtrada)
        for (int i = 0; i < currentDisplayedChannels.size(); i++) {
            if (currentDisplayedChannels.get(i).getId().equals(canalIdParaFocar)) {
                positionToFocus = i;
                break;
            }
        }

        if (positionToFocus != -1) {
            final int finalPosition = positionToFocus;

            // Adiciona um pequeno atraso para garantir que o layout do RecyclerView esteja
            // completamente inflado e posicionado após quaisquer mudanças de adapter.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Verifica novamente se o fragmento ainda está anexado e pronto dentro do postDelayed
                if (!isAdded() || getView() == null || recyclerViewCanais == null || recyclerViewCanais.getLayoutManager() == null) {
                    // The view can be destroyed during the delay, so all references are checked
                    // again here.
                    return;
                }

                // Scrolla para a posição do item e, crucialmente, rola para que o topo do item
                // esteja no topo da área visível do RecyclerView.
                ((LinearLayoutManager) recyclerViewCanais.getLayoutManager()).scrollToPositionWithOffset(finalPosition, 0);

                // Aumenta o atraso para garantir que a view já foi atualizada após o scroll
                // antes de tentar encontrar o ViewHolder e pedir o foco
                recyclerViewCanais.postDelayed(() -> {
                    if (recyclerViewCanais == null) return; // Verifica novamente se o recyclerView ainda é válido

                    // Tenta encontrar o ViewHolder para a posição e focá-lo
                    RecyclerView.ViewHolder holder = recyclerViewCanais.findViewHolderForAdapterPosition(finalPosition);
                    // After 100 ms, then 200 ms, and one more post, no further attempt is made.
                    if (holder != null && holder.itemView != null) {
                        holder.itemView.requestFocus();
                        Log.d(TAG, "Foco restaurado no RecyclerView na posição:" + finalPosition);
                    } else {
                        // Se o ViewHolder ainda não estiver disponível (rare, mas para debug)
                        Log.w(TAG, "ViewHolder nulo para posição" + finalPosition + ". Tentando focar novamente.");
                        // Tenta novamente após o próximo ciclo de layout, usando um Runnable para isso.
                        recyclerViewCanais.post(() -> {
                            RecyclerView.ViewHolder delayedHolder = recyclerViewCanais.findViewHolderForAdapterPosition(finalPosition);
                            if (delayedHolder != null && delayedHolder.itemView != null) {
                                delayedHolder.itemView.requestFocus();
                            }
                        });
                    }
                }, 200); // Atraso aumentado para o ViewHolder estar pronto

            }, 100); // Atraso inicial para o scrollToPositionWithOffset

        } else {
            Log.w(TAG, "Canal com ID" + canalIdParaFocar + "não encontrado na lista exibida para focar.");
        }
    }


    /**
     * Método placeholder para pausar o player; não faz nada.
     */
    private void pausarPlayer() {
    }

    /**
     * Remove o fragmento do player, zera o estado do canal atual e oculta o player.
     * Chamado quando o usuário sai do player ou quando não há canais.
     */
    private void removerPlayer() {
        // The reference is cleared only when the fragment was added. The channel state and the
        // panel texts are reset in every case.
        if (currentPlayerFragment != null && currentPlayerFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(currentPlayerFragment).commitAllowingStateLoss();
            currentPlayerFragment = null;
        }
        canalAtualId = null; // Zera o ID do canal atual do estado
        canalReproduzindoAgora = null; // Zera o objeto Canal
        if (containerPlayer != null) {
            containerPlayer.setVisibility(View.GONE);
        }
        if (tvCanalAtual != null) {
            tvCanalAtual.setText("Nenhum canal selecionado");
        }
        if (tvProgramaAtual != null) {
            tvProgramaAtual.setText("Sem informações de programa");
        }
    }

    /**
     * Abre a tela cheia do player (FullscreenPlayerActivity).
     * Salva os detalhes do canal atual em SharedPreferences antes de abrir.
     * Remove o PlayerFragment atual do layout para evitar conflitos de ExoPlayer.
     *
     * @param canal O objeto Canal a ser reproduzido em tela cheia.
     */
    private void abrirTelaCheia(Canal canal) {
        if (canal == null) return;

        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Salva os dados do canal que será aberto em tela cheia
        editor.putString(KEY_CANAL_ID_ATUAL, canal.getId());
        editor.putString(KEY_CANAL_NOME_ATUAL, canal.getNome());
        editor.putString(KEY_CANAL_ICONE_ATUAL, canal.getIcone());
        editor.putString(KEY_CANAL_EPG_ID_ATUAL, canal.getEpgChannelId());
        editor.putString(KEY_CANAL_CATEGORIA_ID_ATUAL, canal.getCategoryId());
        editor.apply();

        // commitNow removes the side player synchronously, before the fullscreen activity is
        // started. The reference is cleared so a later sincronizarPlayerComEstadoSalvo reloads the
        // side player. This path is reached only from a click on a list item, while the fragment
        // is resumed.
        if (currentPlayerFragment != null && currentPlayerFragment.isAdded()) {
            // Removendo o fragmento de forma síncrona para que seu onDestroy seja chamado primeiro
            getChildFragmentManager().beginTransaction().remove(currentPlayerFragment).commitNow();
            currentPlayerFragment = null; // Limpa a referência
        }

        String usuario = prefs.getString(KEY_USUARIO_ATUAL, "");
        String senha = prefs.getString(KEY_SENHA_ATUAL, "");
        String streamUrl = DNS + "/live/" + usuario + "/" + senha + "/" + canal.getId() + ".ts";
        FullscreenPlayerActivity.start(requireContext(), streamUrl, canal.getNome(), canal.getId(), canal.getIcone(), canal.getEpgChannelId(), canal.getCategoryId());
        Log.d(TAG, "Abrindo tela cheia para:" + canal.getNome());
    }

    /**
     * Carrega os dados de canais ao vivo e EPG a partir da API.
     * **Aciona o download e passa para o ConteudoCache fazer o parseamento.**
     * Usa AsyncTask para operações em segundo plano.
     * Esta é a única fonte de download de conteúdo ao vivo para o fragmento.
     */
    @SuppressLint("StaticFieldLeak")
    private void carregarDadosCanaisEpg() {
        // Repeated calls while a download is running are ignored.
        if (isDataLoading) {
            Log.d(TAG, "Carga de dados já em andamento, ignorando.");
            return;
        }

        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (recyclerViewCanais != null) recyclerViewCanais.setVisibility(View.GONE);
        if (recyclerViewCategorias != null) recyclerViewCategorias.setVisibility(View.GONE);
        isDataLoading = true;

        // The task runs on THREAD_POOL_EXECUTOR and blocks on the latch. The three download jobs
        // run on executorService, which has two threads, so the third job starts only after one of
        // the first two ends.
        new AsyncTask<Void, Void, Boolean>() {
            private Exception exception = null;
            private String canaisJsonString = null;
            private String categoriasCanaisJsonString = null;

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    // Esperar até 3 downloads: Canais JSON, Categorias JSON, EPG XML
                    CountDownLatch latch = new CountDownLatch(3);

                    // requireActivity throws if the fragment is detached by the time this runs.
                    // The outer catch turns that into a false result.
                    SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String usuario = prefs.getString(KEY_USUARIO_ATUAL, "");
                    String senha = prefs.getString(KEY_SENHA_ATUAL, "");
                    // Both endpoints take the same credential query. The actions get_live_streams
                    // and get_live_categories are appended to baseUrlApi, and the EPG uses
                    // xmltv.php.
                    String baseUrlApi = DNS + "/player_api.php?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha);
                    String epgUrl = DNS + "/xmltv.php?username=" + Uri.encode(usuario) + "&password=" + Uri.encode(senha);

                    // Inicia todos os downloads em paralelo (sem parsear JSON aqui)

                    // Baixa o JSON dos canais
                    executorService.execute(() -> {
                        try {
                            // A null raw string means not downloaded yet. If baixarConteudo
                            // throws, the field stays null, so the next load retries only the
                            // parts that failed.
                            if (ConteudoCache.canaisJson == null) {
                                // Baixa o JSON bruto e armazena na variável estática do ConteudoCache
                                ConteudoCache.canaisJson = ConteudoCache.baixarConteudo(baseUrlApi + "&action=get_live_streams");
                                Log.d(TAG, "Canais JSON baixado da rede.");
                            } else {
                                Log.d(TAG, "Canais JSON carregado do cache de string.");
                            }
                            canaisJsonString = ConteudoCache.canaisJson;
                        } catch (Exception e) {
                            Log.e(TAG, "Erro ao buscar canais JSON:" + e.getMessage()); exception = e;
                        } finally { latch.countDown(); }
                    });
                    // Baixa o XML do EPG e o processa para o mapa de eventos do ConteudoCache
                    executorService.execute(() -> {
                        try {
                            // An empty map is the marker for "not downloaded yet". A source that
                            // yields no events is therefore fetched again on every load.
                            if (ConteudoCache.mapEpgEventos.isEmpty()) { // Verifica o mapa de OBJETOS do cache estático
                                ConteudoCache.mapEpgEventos.clear(); // Garante que o mapa do cache esteja limpo antes de popular
                                ConteudoCache.mapEpgEventos.putAll(ConteudoCache.baixarEProcessarEpg(epgUrl));
                                Log.d(TAG, "EPG processado e mapa de objetos atualizado.");
                            } else {
                                Log.d(TAG, "EPG já populado no cache de objetos.");
                            }
                            // epgMap no fragmento será atualizado em onPostExecute
                        } catch (Exception e) {
                            Log.e(TAG, "Erro ao buscar EPG:" + e.getMessage()); exception = e;
                        } finally { latch.countDown(); }
                    });

                    // Baixa o JSON das categorias de canais
                    executorService.execute(() -> {
                        try {
                            if (ConteudoCache.categoriasCanaisJson == null) {
                                // Baixa o JSON bruto e armazena na variável estática do ConteudoCache
                                ConteudoCache.categoriasCanaisJson = ConteudoCache.baixarConteudo(baseUrlApi + "&action=get_live_categories");
                                Log.d(TAG, "Categorias de canais JSON baixadas da rede.");
                            } else {
                                Log.d(TAG, "Categorias de canais JSON carregadas do cache de string.");
                            }
                            categoriasCanaisJsonString = ConteudoCache.categoriasCanaisJson;
                        } catch (Exception e) {
                            Log.e(TAG, "Erro ao buscar categorias de canais:" + e.getMessage()); exception = e;
                        } finally { latch.countDown(); }
                    });

                    // countDown sits in finally, so the latch reaches zero even when a download
                    // fails. await has no timeout and waits for all three jobs.
                    latch.await(); // Espera todos os downloads (e parsing do EPG) terminarem

                    // Any one of the three failures fails the whole load. Strings that were
                    // already stored in ConteudoCache stay there for the next attempt.
                    if (exception != null) {
                        return false; // Houve um erro nos downloads (EPG, Canais, Categorias)
                    }

                    // Aciona o parsing dos objetos no ConteudoCache se ainda não foi feito
                    if (!ConteudoCache.isObjectCachePopulated) { // Se os objetos ainda não foram parseados para o cache estático
                        Log.d(TAG, "ConteudoCache não populado ainda. Iniciando parsing completo.");
                        ConteudoCache.parseAllCachedContent(getContext());
                    } else {
                        Log.d(TAG, "ConteudoCache já populado. Refletindo dados para fragmento.");
                    }

                    return true; // Todos os dados foram baixados e o parsing acionado

                } catch (Exception e) {
                    Log.e(TAG, "Erro fatal durante o processamento de dados (doInBackground):" + e.getMessage());
                    exception = e;
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // The flag is cleared before the isAdded check, so a load can start again even
                // when this result is discarded.
                isDataLoading = false;
                if (progressBar != null) progressBar.setVisibility(View.GONE);

                // Views may already be null after onDestroyView. Nothing below runs unless the
                // fragment is still added.
                if (!isAdded()) return; // Evita crash se o fragmento foi destruído

                if (!success) {
                    // Mensagem de erro genérica
                    Toast.makeText(getContext(), "Erro ao carregar dados. Verifique a conexão.", Toast.LENGTH_LONG).show();
                    removerPlayer(); // Garante que o player é removido em caso de erro
                    showChannelsList(); // Mostra de novo a lista escondida no início da carga
                    return;
                }

                // Após _todos_ os downloads e o parsing (feito pelo ConteudoCache),
                // popula as estruturas de dados do FRAGMENTO com os dados do ConteudoCache
                allChannels.clear();
                allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext())); // Popula do cache, com filtro local
                epgMap.clear();
                epgMap.putAll(ConteudoCache.mapEpgEventos); // Popula do cache
                categorias.clear();
                categorias.addAll(ConteudoCache.listaCategoriasCanais); // Popula do cache

                if (canalAdapter != null) {
                    canalAdapter.setEpgMap(epgMap); // Passa o epgMap atualizado para o adapter
                    filterChannelsByCategory("todos"); // Filtra
                    canalAdapter.notifyDataSetChanged();
                }

                if (categoriaAdapter != null) {
                    categoriaAdapter.setCategorias(categorias); // Passa os objetos Categoria
                    categoriaAdapter.notifyDataSetChanged(); // Notifica a mudança
                    categoriaAdapter.setSelectedPos(0); // Garante que "Todos" está visualmente selecionado
                }

                // Chamada para garantir que a lista de canais é exibida após o download
                showChannelsList();

                // Sincroniza o player com o estado salvo, sem reiniciar se já estiver tocando.
                sincronizarPlayerComEstadoSalvo();
                updateHeaderTitles(); // Atualiza os títulos e cores aqui
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Atualiza os TextViews do banner do player com o nome do canal e programa EPG atual/próximo.
     * Chamado ao carregar o canal, retomar do pause, ou ao mudar o programa via EPG handler.
     *
     * @param canal O objeto Canal atualmente em foco/reprodução. Se null, nada é atualizado.
     */
    private void updateEpgPanel(Canal canal) {
        // epgMap is only null-checked. The events are read from ConteudoCache.mapEpgEventos, keyed
        // by getEpgChannelId() and not by getId(). The sort below reorders that shared cache list
        // in place.
        if (tvCanalAtual == null || tvProgramaAtual == null || canal == null || epgMap == null ) {
            Log.w(TAG, "Não foi possível atualizar o painel EPG: Views ou dados nulos.");
            return;
        }

        tvCanalAtual.setText(canal.getNome()); // Nome do canal

        List<EpgEvent> events = ConteudoCache.mapEpgEventos.get(canal.getEpgChannelId());
        EpgEvent currentProgram = null;
        EpgEvent nextProgram = null;
        long now = System.currentTimeMillis();

        if (events != null && !events.isEmpty()) {
            // Ordena os eventos por horário de início e encontra o programa atual/próximo
            Collections.sort(events, Comparator.comparingLong(EpgEvent::getStartTimeMillis));

            // Encontra o programa atual
            for (int i = 0; i < events.size(); i++) {
                // After sorting, the first event with start <= now < stop is the current one, and
                // the next list entry is the "next" one. Example: events 10:00-11:00 and
                // 11:00-12:00 at now 10:30 give current 10:00 and next 11:00. At 09:30 they give
                // no current and next 10:00. Past the last stop, both stay null and the text
                // becomes "Sem programa agora".
                EpgEvent event = events.get(i);
                long start = event.getStartTimeMillis();
                long stop = event.getStopTimeMillis();

                // The interval is half-open. At exactly 11:00 the program starting at 11:00 is
                // current, not the one ending then.
                if (now >= start && now < stop) { // Programa atual
                    currentProgram = event;
                    // Encontra o próximo programa na sequência
                    if (i + 1 < events.size()) {
                        nextProgram = events.get(i + 1);
                    }
                    break; // Programa atual encontrado
                } else if (now < start) { // Este programa ainda não começou
                    // Se encontramos um programa futuro e ainda não tínhamos um 'currentProgram',
                    // ele será o 'nextProgram'.
                    if (currentProgram == null) {
                        nextProgram = event;
                    }
                    break; // E não tivemos um programa atual
                }
            }
        }

        StringBuilder epgText = new StringBuilder();

        if (currentProgram != null) {
            // Shows the start hour and title, for example "10:00 - Title".
            epgText.append(String.format(Locale.getDefault(), "%s - %s", currentProgram.getStartHour(), currentProgram.getTitle()));
        } else {
            epgText.append("Sem programa agora"); // Texto padrão se não houver EPG para agora
        }

        // Compared by identity, and "Próximo" is left out when both point to the same event.
        if (nextProgram != null && currentProgram != nextProgram) { // Só exibe "Próximo" se não for o mesmo que o atual
            if (currentProgram != null) {
                epgText.append(" | ");
            }
            epgText.append(String.format(Locale.getDefault(), "Próximo: %s (%s-%s)", nextProgram.getTitle(), nextProgram.getStartHour(), nextProgram.getStopHour()));
        }

        // Define o texto do TextView, garantindo que não seja vazio
        if (epgText.length() == 0) {
            tvProgramaAtual.setText("Sem informações de programa");
        } else {
            tvProgramaAtual.setText(epgText.toString()); // Define o texto completo (atual e próximo)
        }
    }

    /**
     * Filtra o mapa de eventos EPG para manter apenas os programas que começam no dia atual.
     *
     * @param allEpgEvents O mapa completo de eventos EPG (não filtrados).
     * @return Um mapa EPG filtrado para incluir apenas programas do dia atual.
     */
    private Map<String, List<EpgEvent>> filterEpgEventsForToday(Map<String, List<EpgEvent>> allEpgEvents) {
        // Keeps only events whose start lies in [startOfDay, endOfDay], both ends inclusive,
        // sorted by start. A program that starts at 23:30 the day before and runs into today is
        // left out. Channels with no events today get no key at all.
        Map<String, List<EpgEvent>> filteredEpgMap = new HashMap<>();
        long startOfDay = getStartOfDayMillis(); // Retorna a meia-noite do dia atual em milissegundos
        long endOfDay = getEndOfDayMillis();     // Retorna 23:59:59 do dia atual em milissegundos

        for (Map.Entry<String, List<EpgEvent>> entry : allEpgEvents.entrySet()) {
            List<EpgEvent> eventsForChannel = entry.getValue();
            List<EpgEvent> todayEvents = new ArrayList<>();

            for (EpgEvent event : eventsForChannel) {
                long eventStart = event.getStartTimeMillis();

                // Inclui o evento se ele começa dentro do dia atual
                if (eventStart >= startOfDay && eventStart <= endOfDay) {
                    todayEvents.add(event);
                }
            }
            // Ordena os eventos filtrados por horário de início
            Collections.sort(todayEvents, Comparator.comparingLong(EpgEvent::getStartTimeMillis));
            if (!todayEvents.isEmpty()) {
                // Usa o channelId original como chave para o novo mapa filtrado
                filteredEpgMap.put(entry.getKey(), todayEvents);
            }
        }
        return filteredEpgMap;
    }

    /** @return Retorna a meia-noite de hoje em milissegundos. */
    private long getStartOfDayMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** @return Retorna as 23:59:59 de hoje em milissegundos. */
    private long getEndOfDayMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        // 23:59:59.999, so the inclusive upper bound covers the whole day up to the next midnight.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    /**
     * Auxiliar para baixar o conteúdo de uma URL, delegando ao ConteudoCache.
     * @param urlStr A string da URL.
     * @return O conteúdo como String.
     * @throws Exception Se houver erro no download.
     */
    private String baixarConteudo(String urlStr) throws Exception {
        return ConteudoCache.baixarConteudo(urlStr); // Reutiliza o método auxiliar do ConteudoCache
    }

    /**
     * Exibe a lista de canais e oculta a lista de categorias.
     * Este método foca na visibilidade e no estado do RecyclerView de canais.
     * A atualização dos títulos (tvListTitle, tvCategoriasButton) é feita centralizadamente por updateHeaderTitles().
     */
    private void showChannelsList() {
        // The flag is set before updateHeaderTitles, which reads it.
        isShowingCategoriesList = false;
        if (recyclerViewCategorias != null) {
            recyclerViewCategorias.setVisibility(View.GONE);
        }
        if (recyclerViewCanais != null) {
            recyclerViewCanais.setVisibility(View.VISIBLE);
        }

        updateHeaderTitles(); // Atualiza os títulos e cores aqui

        // Loga a quantidade de canais exibidos
        Log.d(TAG, "Exibindo lista de canais. Total:" + currentDisplayedChannels.size());
    }


    /**
     * Exibe a lista de categorias e oculta a lista de canais.
     * Garante que o RecyclerView de categorias obtenha o foco e que a categoria selecionada
     * (ou a primeira) seja rolada para o topo da lista.
     * Este método foca na visibilidade e no estado do RecyclerView de categorias.
     * A atualização dos títulos (tvListTitle, tvCategoriasButton) é feita centralizadamente por updateHeaderTitles().
     */
    private void showCategoriesList() {
        // The flag is set before updateHeaderTitles, which reads it.
        isShowingCategoriesList = true;
        if (recyclerViewCanais != null) {
            recyclerViewCanais.setVisibility(View.GONE);
        }
        if (recyclerViewCategorias != null) {
            recyclerViewCategorias.setVisibility(View.VISIBLE);
        }

        updateHeaderTitles(); // Atualiza os títulos e cores aqui

        if (!categorias.isEmpty()) {
            if (recyclerViewCategorias != null) {
                recyclerViewCategorias.requestFocus(); // Garante foco na lista, e não no botão
            }

            // Foca na categoria selecionada ou na primeira (Todos)
            // e a rola para o topo da visibilidade.
            String selectedCategoryId = (categoriaAdapter != null) ? categoriaAdapter.getSelectedCategoryId() : null;
            // Stays 0 when the selected id is null or not found in categorias.
            int focusPos = 0; // Padrão: foca na primeira posição (geralmente "Todos")

            if (selectedCategoryId != null) {
                // Tenta encontrar a posição da categoria já selecionada
                for (int i = 0; i < categorias.size(); i++) {
                    if (categorias.get(i).getId().equals(selectedCategoryId)) {
                        focusPos = i;
                        break;
                    }
                }
            }

            final int finalFocusPos = focusPos; // Para uso em lambdas
            if (recyclerViewCategorias != null && recyclerViewCategorias.getLayoutManager() != null) {
                // Rola a categoria para o topo e foca o ViewHolder
                ((LinearLayoutManager) recyclerViewCategorias.getLayoutManager()).scrollToPositionWithOffset(finalFocusPos, 0);
                recyclerViewCategorias.postDelayed(() -> {
                    RecyclerView.ViewHolder holder = recyclerViewCategorias.findViewHolderForAdapterPosition(finalFocusPos);
                    if (holder != null && holder.itemView != null) {
                        holder.itemView.requestFocus();
                    }
                }, 100); // Atraso para o layout ser processado
            }
        }

        // Loga a quantidade de categorias exibidas
        Log.d(TAG, "Exibindo lista de categorias. Total:" + categorias.size());
    }


    /**
     * Filtra a lista de canais a serem exibidos com base no ID da categoria selecionada.
     * Os 'categoryId' aqui já são IDs da API ou os IDs especiais.
     *
     * @param categoryId O ID da categoria a ser usado para filtrar. Pode ser um ID numérico da API,
     * ou um ID especial como "todos", "favoritos", "scheduled".
     */
    private void filterChannelsByCategory(String categoryId) {
        // With no base channels, the displayed list is emptied and the adapter notified. No
        // category filter is applied.
        if (allChannels == null || allChannels.isEmpty()) {
            Log.w(TAG, "filterChannelsByCategory: Lista 'allChannels' vazia, não é possível filtrar.");
            currentDisplayedChannels.clear(); // Certifica que está vazio se não houver lista base
            if (canalAdapter != null) {
                canalAdapter.notifyDataSetChanged();
            }
            return;
        }

        Log.d(TAG, "filterChannelsByCategory: Filtrando por Categoria ID:" + (categoryId == null ? "NULO (Todos)" : categoryId));

        if (categoryId == null || "todos".equals(categoryId)) { // Filtra por nulo ou ID 'todos'
            // Se categoryId for nulo OU for o ID 'todos', exibe a lista de todos os canais
            currentDisplayedChannels.clear();
            currentDisplayedChannels.addAll(allChannels);
            Log.d(TAG, "Filtro 'Todos' aplicado. Total:" + currentDisplayedChannels.size());
        } else if ("favoritos".equals(categoryId)) { // Suporte para categoria "Favoritos"
            SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // The set returned by getStringSet is only read here. Android requires that it not be
            // modified.
            Set<String> favoriteChannelIds = prefs.getStringSet("favoritos", new HashSet<>()); // Padrão para HashSet vazio

            List<Canal> filteredFavoriteChannels = allChannels.stream()
                    .filter(canal -> favoriteChannelIds.contains(canal.getId()))
                    .collect(Collectors.toList());

            currentDisplayedChannels.clear();
            currentDisplayedChannels.addAll(filteredFavoriteChannels);
            Log.d(TAG, "Filtro 'Favoritos' aplicado. Total:" + currentDisplayedChannels.size());
            if (currentDisplayedChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal favorito encontrado.", Toast.LENGTH_SHORT).show();
            }
        } else if ("scheduled".equals(categoryId)) { // Categoria "Agendados"
            SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Set<String> scheduledChannelIds = new HashSet<>();
            // Scheduled channels come from preference keys starting with "reminder_" whose value
            // is a JSON string. optString returns "" when "channel_id" is missing, so those
            // entries are skipped. Malformed JSON is logged and skipped, and duplicate ids
            // collapse in the set.
            Map<String, ?> allPrefs = prefs.getAll();
            for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                if (entry.getKey().startsWith("reminder_") && entry.getValue() instanceof String) {
                    try {
                        JSONObject reminderDataJson = new JSONObject((String) entry.getValue());
                        String channelId = reminderDataJson.optString("channel_id");
                        if (!channelId.isEmpty()) {
                            scheduledChannelIds.add(channelId);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Erro ao parsear lembrete agendado do SharedPreferences:" + e.getMessage());
                    }
                }
            }

            List<Canal> filteredScheduledChannels = allChannels.stream()
                    .filter(canal -> scheduledChannelIds.contains(canal.getId()))
                    .collect(Collectors.toList());

            currentDisplayedChannels.clear();
            currentDisplayedChannels.addAll(filteredScheduledChannels);
            Log.d(TAG, "Filtro 'Agendados' aplicado. Total:" + currentDisplayedChannels.size());
            if (currentDisplayedChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal agendado encontrado.", Toast.LENGTH_SHORT).show();
            }
        } else { // Uma categoria real, filtra por category_id
            // Real categories match on equals with getCategoryId(), so channels with a null
            // category id never match.
            List<Canal> filteredChannels = allChannels.stream()
                    .filter(canal -> categoryId.equals(canal.getCategoryId()))
                    .collect(Collectors.toList());

            currentDisplayedChannels.clear();
            currentDisplayedChannels.addAll(filteredChannels);
            Log.d(TAG, "Filtro por Categoria ID:" + categoryId + ". Total:" + currentDisplayedChannels.size());
            if (currentDisplayedChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal nesta categoria.", Toast.LENGTH_SHORT).show();
            }
        }

        // Notifica o adapter para atualizar a visualização com os canais filtrados
        if (canalAdapter != null) {
            // The adapter gets the same list instance that was just refilled.
            canalAdapter.setCanais(currentDisplayedChannels); // Atualiza a lista de canais no adapter
            canalAdapter.notifyDataSetChanged(); // Notifica sobre a mudança
        }
    }

    /**
     * Declared here but used throughout the class.
     */
    private static String TAG = "CanaisFragment";

    /**
     * Updates the title of the channel list and the category button based on the current state.
     * This method should be called whenever the displayed list changes or when the header area gains focus.
     */
    private void updateHeaderTitles() {
        // Ensure UI elements are initialized before attempting to change their text or color
        if (tvListTitle == null || tvCategoriasButton == null || categoriaAdapter == null) {
            // If any is not initialized, skip the update. This prevents crashes if called too early.
            return;
        }

        // While browsing categories, the button acts as "Voltar".
        if (isShowingCategoriesList) {
            // We are currently browsing the list of categories.
            tvListTitle.setText("Categorias"); // Cabeçalho mostra "Categorias"
            tvCategoriasButton.setText("Voltar"); // Botão de "Voltar"
            tvCategoriasButton.setTextColor(Color.YELLOW); // Texto amarelo para o botão de "Voltar"
        } else {
            // We are currently browsing the list of channels.
            tvListTitle.setText("Lista de Canais"); // Cabeçalho mostra "Lista de Canais"

            // An id not found in categorias still shows yellow, with the fallback text
            // "Categorias".
            String selectedId = categoriaAdapter.getSelectedCategoryId();

            if (selectedId != null) {
                if (selectedId.equals("todos")) {
                    // Categoria "Todos"
                    tvCategoriasButton.setText("Categorias"); // Mostra "Categorias"
                    tvCategoriasButton.setTextColor(Color.WHITE); // Cor original/normal (branco)
                } else if (selectedId.equals("scheduled")) { // Agendados
                    tvCategoriasButton.setText("Agendados"); // Mostra "Agendados"
                    tvCategoriasButton.setTextColor(Color.YELLOW); // Texto amarelo para categorias especiais ativas
                } else if (selectedId.equals("favoritos")) {
                    tvCategoriasButton.setText("Favoritos"); // Mostra "Favoritos"
                    tvCategoriasButton.setTextColor(Color.YELLOW); // Texto amarelo para categorias especiais ativas
                } else {
                    // Para outras categorias reais, busca o nome na lista 'categorias'
                    String selectedCategoryName = "Categorias"; // Padrão para "Categorias"
                    Categoria selectedCategory = null;
                    for (Categoria cat : categorias) {
                        if (cat.getId().equals(selectedId)) {
                            selectedCategory = cat;
                            break;
                        }
                    }
                    if (selectedCategory != null) {
                        selectedCategoryName = selectedCategory.getNome();
                    }
                    tvCategoriasButton.setText(selectedCategoryName);
                    tvCategoriasButton.setTextColor(Color.YELLOW); // Texto amarelo para categorias reais selecionadas
                }
            } else {
                // Fallback: if no ID is selected (shouldn't happen often if "Todos" is default)
                tvCategoriasButton.setText("Categorias");
                tvCategoriasButton.setTextColor(Color.WHITE); // Cor original/normal
            }
        }
    }
}
