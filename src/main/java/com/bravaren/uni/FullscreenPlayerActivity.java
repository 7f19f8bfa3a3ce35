package com.bravaren.uni;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravaren.uni.adapters.CanalAdapter;
import com.bravaren.uni.adapters.CategoriaAdapter;
import com.bravaren.uni.adapters.EpgDetalhadoAdapter;
import com.bravaren.uni.fragments.PlayerFragment;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.EpgEvent;
import com.bravaren.uni.utils.SlowScrollLinearLayoutManager;

import java.lang.reflect.Array;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class FullscreenPlayerActivity extends AppCompatActivity {

    /**
     * The side menu closes itself after 10 000 ms without a key press or a touch. Each interaction
     * restarts the countdown from zero.
     */
    private static final int TEMPO_FECHAMENTO_MENU_MS = 10_000;
    private boolean usuarioSelecionouCategoria = false;
    private boolean sistemaEstaSincronizandoCategoria = false;

    private boolean menuAcabouDeAbrir = false;
    private Handler handler = new Handler();
    private String canalAtualIdReproduzindo = "";

    // Menu lateral
    private LinearLayout menuLateral;
    private RecyclerView recyclerCategorias;
    private RecyclerView recyclerCanais;
    private RecyclerView recyclerEpgDetalhado; // Coluna EPG

    // Adapters
    CategoriaAdapter categoriaAdapter;
    CanalAdapter canalAdapter;
    private EpgDetalhadoAdapter epgDetalhadoAdapter; // Adapter para a coluna EPG

    // EPG detalhado (exibido por 5s ao trocar canal)
    private LinearLayout epgInfoContainer;
    private ImageView epgImgCanal;
    private TextView epgNomeCanal;
    private TextView epgHoraAtual;
    private TextView epgTituloAtual;
    private TextView epgHoraProximo;
    private TextView epgTituloProximo;
    private TextView epgData;

    SharedPreferences prefs; // SharedPreferences para salvar/carregar estado

    private Handler menuHandler = new Handler();
    List<Categoria> categorias = new ArrayList<>();
    List<Canal> canaisCompletos = new ArrayList<>(); // Lista de TODOS os canais disponíveis
    private List<EpgEvent> epgEventos = new ArrayList<>(); // Lista de eventos EPG para o canal atual

    private int selectedCategoriaIndex = 0; // Armazena o índice da categoria selecionada
    Map<String, List<EpgEvent>> epgMap = new HashMap<>();

    private String canalIdAtual = null; // ID do canal atualmente reproduzindo
    Canal canalReproduzindoAgora = null;
    private Canal canalDoEpgDetalhado = null; // Canal cujo EPG preenche a coluna detalhada

    private int lastSelectedCategoriaIndex = -1; // Armazena o índice da última categoria clicada

    /**
     * Runs on menuHandler when the idle timeout ends. Clearing focus hands it back to the player
     * container, so D-pad keys no longer land on hidden rows.
     */
    private final Runnable hideMenuRunnable = () -> {
        if (menuLateral != null && menuLateral.getVisibility() == View.VISIBLE) {
            menuLateral.setVisibility(View.GONE);
            clearMenuFocus(); // Limpa o foco ao ocultar o menu
        }
    };
    /**
     * Posted on epgInfoContainer with a 5 s delay. Callers remove any pending copy before posting,
     * so only the latest schedule hides the box.
     */
    private final Runnable hideEpgRunnable = new Runnable() {
        @Override
        public void run() {
            if (epgInfoContainer != null && epgInfoContainer.getVisibility() == View.VISIBLE) {
                epgInfoContainer.setVisibility(View.GONE);
                Log.d("FullscreenPlayer", "EPG detalhado inferior escondido."); // Log
            }
        }
    };

    private static String[] strings;

    static {
        // Every lookup in this class reads this table by index, so inserting, removing or
        // reordering an entry changes the text at every later index.
        strings = new String[]{"Carregando dados, aguarde...", "FullscreenPlayer", "Coluna EPG detalhada atualizada para:",
                ", eventos:", "Nenhum evento EPG para coluna detalhada para canal:",
                "Canal ou EPG Channel ID nulo para atualizar coluna EPG.", "scheduled",
                "Carregando canais para categoria:", "todos",
                "Carregou 'Todos' os canais (filtrados por bloqueio). Total:", "favoritos",
                "Nenhum canal favorito encontrado.", "Carregou canais 'Favoritos' (filtrados por bloqueio). Total:",
                "reminder_", "channel_id", "Erro ao parsear lembrete agendado do SharedPreferences:",
                "Nenhum canal agendado encontrado.", "Carregou canais 'Agendados' (filtrados por bloqueio). Total:",
                "Nenhum canal nesta categoria.", "Carregou canais para categoria:", "(filtrados por bloqueio). Total:",
                "Canal nulo recebido em carregarPlayer().", "Contexto nulo ao tentar carregar player.",
                "CarregarPlayer: Carregando canal:", "- URL:", "/live/", "usuario", "/", "senha", ".ts", "prefs",
                "PlayerFragment existente removido antes de carregar novo.", "stream_url",
                "Player carregado com sucesso para canal:", "Carga de dados j\u00e1 em andamento, ignorando.",
                "Dados j\u00e1 em cache de objetos, preenchendo o menu imediatamente.",
                "Canal inicial estava tocando mas agora est\u00e1 bloqueado. Iniciando o primeiro canal dispon\u00edvel.",
                "Cache de objetos n\u00e3o populado, iniciando carga completa da rede.", "N/A", "Sem programa agora",
                "Sem pr\u00f3ximo programa", "Sem dados EPG", "Exibindo EPG detalhado para:",
                "Iniciando o primeiro canal:", "Nenhum canal dispon\u00edvel para iniciar.", "Player pausado.",
                "PlayerFragment removido.", "Player completamente removido.", "canal_id_atual", "canal_nome_atual",
                "canal_url_atual", "canal_icone_atual", "canal_epg_id_atual", "canal_categoria_id_atual",
                "Estado do canal atual salvo:", "_", "program_title", "alarm", "canal_nome", "canal_id", "event_id",
                "program_start_time", "Erro ao criar JSON de lembrete:", "program_time",
                "Hor\u00e1rio do evento j\u00e1 passou ou muito pr\u00f3ximo!", "EPG_REMINDER",
                "Tentativa de agendar para o passado ou muito pr\u00f3ximo.", "Lembrete agendado para", "\u00e0s",
                "Erro ao parsear lembrete agendado para sincroniza\u00e7\u00e3o:", "SYNC_CATEGORIA",
                "Sincronizada categoria do menu para:", "Categoria '", "' do canal '",
                "' n\u00e3o encontrada na lista de categorias do menu. Selecionando 'Todos' como fallback.",
                "Canal com categoria desconhecida, selecionando 'Todos' como fallback.", "url", "nome", "id", "icone",
                "epg_channel_id", "category_id", "agendados", "Canal atual n\u00e3o identificado para agendamento.",
                "CanalReproduzindoAgora \u00e9 nulo no agendamento do lembrete.", "Agendar lembrete",
                "Deseja agendar para \"", "\" \u00e0s", "?", "Agendar", "Cancelar", "Canal recarregado:",
                "\ud83d\udce1 Canal inicial recebido por Intent:", "(ID:", ")",
                "\u274c Dados iniciais do canal incompletos. Finalizando Activity.",
                "Erro ao iniciar o canal. Tente novamente.", "\u2705 onNewIntent chamado!",
                "Novo intent recebido. Canal ID:", ", Nome:", "onNewIntent: Recarregando canal do lembrete",
                "\u2757 Dados incompletos no Intent para onNewIntent.",
                "Erro ao carregar canal do lembrete. Dados incompletos.",
                "Canal anterior bloqueado, iniciando o primeiro canal dispon\u00edvel."};
    }

    ExecutorService executorService = Executors.newFixedThreadPool(3); // Pool de threads para tarefas assíncronas
    boolean isDataLoading = false; // Flag para controlar se o carregamento está em andamento

    private TextView netSpeedTextCorner; // Velocidade da rede

    private long previousBytes = 0;
    private long previousTime = 0;

    /**
     * Samples total received bytes once per second on the main handler, then reschedules itself.
     * It keeps running until stopNetworkSpeedMonitor removes the pending post.
     */
    private final Runnable speedRunnable = new Runnable() {
        private static String[] speedFormat = {"%.1f Kbps"};

        @Override
        public void run() {
            long currentBytes = TrafficStats.getTotalRxBytes();
            long currentTime = System.currentTimeMillis();
            long bytesDelta = currentBytes - previousBytes;
            long timeDelta = currentTime - previousTime;
            // A zero time delta is skipped, which avoids dividing by zero. The sample is still
            // stored as the base for the next tick.
            if (timeDelta > 0) {
                // Bytes per millisecond are scaled to bits per second, then divided by 1024. For
                // example, 256 000 bytes over 1000 ms gives 2000.0.
                double speedKbps = (bytesDelta * 8 * 1000.0 / timeDelta) / 1024.0;
                String speedText = String.format(Locale.US,
                        speedFormat[0], speedKbps);
                if (netSpeedTextCorner != null) {
                    netSpeedTextCorner.setText(speedText);
                }
            }
            previousBytes = currentBytes;
            previousTime = currentTime;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Builds the launch Intent that onCreate and onNewIntent read back. Both sides must use the
     * same extra keys, at indexes 76 to 81 of the table.
     */
    public static void start(Context ctx, String url, String nome, String id, String icone, String epgChannelId, String categoryId) {
        Intent i = new Intent(ctx, FullscreenPlayerActivity.class);
        i.putExtra(Array.get(strings, 76).toString(), url);
        i.putExtra(Array.get(strings, 77).toString(), nome);
        i.putExtra(Array.get(strings, 78).toString(), id);
        i.putExtra(Array.get(strings, 79).toString(), icone);
        i.putExtra(Array.get(strings, 80).toString(), epgChannelId);
        i.putExtra(Array.get(strings, 81).toString(), categoryId);

        // With REORDER_TO_FRONT, an instance already in the task comes to the front and receives
        // onNewIntent. onCreate does not run again in that case.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); // Traz a Activity existente para frente em vez de criar outra.
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
        setContentView(R.layout.activity_fullscreen_player);

        prefs = getSharedPreferences(Array.get(strings,30).toString(),
                MODE_PRIVATE);

        // Recebe dados do canal via Intent
        Intent intent = getIntent();
        String initialUrl = intent.getStringExtra(Array.get(strings,76).toString());
        String initialNome = intent.getStringExtra(Array.get(strings,77).toString());
        String initialId = intent.getStringExtra(Array.get(strings,78).toString());
        String initialIcone = intent.getStringExtra(Array.get(strings,79).toString());
        String initialEpgChannelId = intent.getStringExtra(Array.get(strings,80).toString());
        String initialCategoryId = intent.getStringExtra(Array.get(strings,81).toString());
        String tag = Array.get(strings,1).toString();

        // Id, name and URL are required; icon, EPG id and category id may be null. If any required
        // field is missing, the activity closes before any view is set up.
        if (initialId != null && initialNome != null && initialUrl != null) {
            // Cria o objeto Canal inicial a partir dos dados do Intent
            canalReproduzindoAgora = new Canal(initialId, initialNome, initialUrl, initialIcone, initialEpgChannelId, initialCategoryId);
            canalIdAtual = initialId; // Define o canal atualmente em reprodução
            canalAtualIdReproduzindo = initialId; // Define para o adapter

            Log.d(tag, Array.get(strings,92).toString() + initialNome + Array.get(strings,93).toString() + initialId + Array.get(strings,94).toString());
        } else {
            Log.e(tag, Array.get(strings,95).toString());
            Toast.makeText(this, Array.get(strings,96).toString(), Toast.LENGTH_SHORT).show();
            finish(); // Fecha a Activity se os dados essenciais estiverem faltando
            return;
        }

        // Inicializa Views e Adapters
        setupViews();
        setupAdapters();

        // Sincroniza o canalAdapter com o canal em reprodução desde o início
        if (canalReproduzindoAgora != null) {
            // The adapter must exist before it can be given the playing channel's id, so this
            // comes after setupAdapters. Rows drawn from here on already know which channel to
            // highlight.
            canalAdapter.setCanalAtualId(canalReproduzindoAgora.getId());
        }

        setupListeners();

        // Carrega o player para o canal inicial recebido via Intent e inicia o monitor de velocidade
        carregarPlayer(canalReproduzindoAgora);
        startNetworkSpeedMonitor();

        // Carrega todos os dados iniciais (categorias, canais, EPGs)
        carregarTodosDadosIniciais();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-sincroniza os dados do menu e player se o usuário voltou de outra Activity
        // e o cache já está populado.
        if (!isDataLoading && ConteudoCache.isObjectCachePopulated) {
            // Recarrega dados do cache para garantir que os filtros de bloqueio sejam aplicados
            categorias.clear();
            categorias.addAll(ConteudoCache.listaCategoriasCanais);
            canaisCompletos.clear();
            canaisCompletos.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, this));
            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos); // Mantenha o mapa completo para a primeira coluna

            categoriaAdapter.setCategorias(categorias);
            canalAdapter.setEpgMap(epgMap); // Atualiza o mapa EPG no adapter (primeira coluna)

            // Atualiza a lista de canais com base na categoria atualmente selecionada
            String currentSelectedCategoryId = categoriaAdapter.getSelectedCategoryId();
            carregarCanaisCategoria(currentSelectedCategoryId != null ? currentSelectedCategoryId : Array.get(strings,8).toString());

            // Verifica se o canal atualmente reproduzindo ainda é válido (não bloqueado)
            // Se o canal atual estiver bloqueado, ele não deve mais tocar.
            boolean currentChannelBlocked = false;
            if (canalReproduzindoAgora != null) {
                // canaisCompletos holds only channels that passed the block filter. A playing id
                // that is missing from it is treated as blocked, and the first allowed channel
                // takes its place.
                currentChannelBlocked = !canaisCompletos.stream()
                        .anyMatch(c -> c.getId().equals(canalReproduzindoAgora.getId()));
            }

            if (currentChannelBlocked) {
                Log.d(Array.get(strings,1).toString(), Array.get(strings,103).toString());
                iniciarPrimeiroCanal(); // Inicia o primeiro canal disponível não bloqueado
            } else if (canalReproduzindoAgora != null) {
                // This rebuilds the PlayerFragment for the current channel. onPause only stopped
                // the speed monitor, so without this call the fragment left in the container is
                // what keeps showing.
                carregarPlayer(canalReproduzindoAgora); // Garante que o player esteja carregado
                startNetworkSpeedMonitor();
            } else {
                iniciarPrimeiroCanal(); // Se não houver canal atual definido, inicia o primeiro
            }

        } else if (!isDataLoading && canaisCompletos.isEmpty() && !ConteudoCache.isObjectCachePopulated) {
            // Se não há canais nem cache populado, e não estiver carregando, inicie o carregamento completo.
            carregarTodosDadosIniciais();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the speed monitor stops here; the PlayerFragment stays in the container.
        pausarPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopNetworkSpeedMonitor();
        menuHandler.removeCallbacks(hideMenuRunnable);
        if (epgInfoContainer != null) {
            epgInfoContainer.removeCallbacks(hideEpgRunnable);
        }
        // Pending timers are removed first, so no hide or speed callback runs against a destroyed
        // activity.
        executorService.shutdownNow(); // Garante que todas as threads sejam encerradas
    }

    private void setupViews() {
        // Listener para detectar QUALQUER interação do usuário com a tela
        View rootView = getWindow().getDecorView().getRootView();
        // Returns false, so the touch still reaches the views below. Its only job is to restart
        // the menu timer while the menu is shown.
        rootView.setOnTouchListener((v, event) -> {
            // Se o menu estiver visível, qualquer toque ou interação reinicia o timer de 10s
            if (menuLateral != null && menuLateral.getVisibility() == View.VISIBLE) {
                reiniciarTimerFechamentoMenu();
            }
            return false; // Retorna false para permitir que o evento continue sendo processado
        });

        FrameLayout containerPlayer = findViewById(R.id.container_fullscreen_player);
        // Listener para toque na área do player para alternar o menu
        containerPlayer.setOnClickListener(v -> {
            toggleMenu(); // Alterna a visibilidade do menu
        });

        menuLateral = findViewById(R.id.menu_lateral);
        recyclerCategorias = findViewById(R.id.recycler_categorias);
        recyclerCanais = findViewById(R.id.recycler_canais);
        recyclerCanais.setFocusable(true);
        recyclerCanais.setFocusableInTouchMode(true);
        recyclerCanais.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerEpgDetalhado = findViewById(R.id.recycler_epg_detalhado);

        epgInfoContainer = findViewById(R.id.epg_info_container);
        epgImgCanal = findViewById(R.id.epg_img_canal);
        epgNomeCanal = findViewById(R.id.epg_nome_canal);
        epgHoraAtual = findViewById(R.id.epg_hora_atual);
        epgTituloAtual = findViewById(R.id.epg_titulo_atual);
        epgHoraProximo = findViewById(R.id.epg_hora_proximo);
        epgTituloProximo = findViewById(R.id.epg_titulo_proximo);
        epgData = findViewById(R.id.epg_data);

        netSpeedTextCorner = findViewById(R.id.netSpeedTextCorner);

        // The menu starts hidden and its lists start unable to take focus. D-pad presses cannot
        // reach hidden rows until the menu opens or data finishes loading.
        menuLateral.setVisibility(View.GONE); // Menu começa escondido
        // Define o estado inicial de habilitação e foco dos RecyclerViews
        setMenuRecyclerViewsEnabled(false); // Começa desabilitado
        epgInfoContainer.setVisibility(View.GONE); // Começa escondido
    }

    private void setupAdapters() {
        // --- Adapter de Eventos EPG Detalhados (coluna) ---
        epgDetalhadoAdapter = new EpgDetalhadoAdapter(epgEventos, event -> {
            // Clique em um item EPG da coluna detalhada: pergunta se deve agendar o lembrete
            new AlertDialog.Builder(this)
                    .setTitle(Array.get(strings,85).toString())
                    .setMessage(Array.get(strings,86).toString() + event.getTitle() + Array.get(strings,87).toString() + event.getStartHour() + Array.get(strings,88).toString())
                    .setPositiveButton(Array.get(strings,89).toString(), (dialog, which) -> {
                        // Usamos o canalDoEpgDetalhado aqui, pois este é o canal que o EPG detalhado está exibindo.
                        if (canalDoEpgDetalhado != null) {
                            scheduleReminder(this, event, canalDoEpgDetalhado);
                        } else {
                            Toast.makeText(this, Array.get(strings,83).toString(), Toast.LENGTH_SHORT).show();
                            Log.e(Array.get(strings,1).toString(), Array.get(strings,84).toString());
                        }
                    })
                    .setNegativeButton(Array.get(strings,90).toString(), null)
                    .show();
        });
        recyclerEpgDetalhado.setLayoutManager(new LinearLayoutManager(this));
        recyclerEpgDetalhado.setAdapter(epgDetalhadoAdapter);
        // --- CanalAdapter ---
        canalAdapter = new CanalAdapter(new ArrayList<>(), epgMap, (canal, pos) -> {
            // Lógica ao clicar no canal:
            // 1. Salvar o estado do canal atual nas SharedPreferences
            salvarEstadoCanalAtual(canal);
            // 2. Toca o canal
            carregarPlayer(canal);
            canalReproduzindoAgora = canal;
            canalIdAtual = canal.getId();
            canalAtualIdReproduzindo = canal.getId(); // Atualiza o ID para o adapter
            canalAdapter.setCanalAtualId(canalIdAtual); // Informa ao adapter o novo canal ativo

            // 3. Esconde o menu lateral inteiro após o clique no canal
            menuLateral.setVisibility(View.GONE);

            // 4. Limpa timers anteriores para o EPG detalhado se ele estava sendo exibido
            epgInfoContainer.removeCallbacks(hideEpgRunnable);

            // 5. Exibe o EPG detalhado (caixa inferior) e a coluna detalhada com os programas do canal atual
            exibirEpgDetalhado(canal); // Mostra o programa atual/próximo
            atualizarEpgDetalhadoColuna(canal); // Popula a coluna de EPG detalhado

            Log.d(Array.get(strings,1).toString(),
                    Array.get(strings,91).toString() + canal.getNome());
        });

        // Listener de foco do CanalAdapter
        canalAdapter.setOnCanalFocusListener((canal, pos) -> {
            // Atualiza a coluna de EPG detalhado com base no canal focado, a menos que seja o canal atual reproduzindo
            if (canal != null && canal.getId() != null && !canal.getId().equals(canalAtualIdReproduzindo)) {
                atualizarEpgDetalhadoColuna(canal);
                // A category the user picked stays while its channels are browsed.
                if (!sistemaEstaSincronizandoCategoria) sincronizarCategoriaComCanalFocado(canal); // Sincroniza a categoria quando o foco muda
            }
        });

        // Fires when the list itself gains focus, as opposed to one of its rows. Focus then moves
        // to the playing channel's row if it is listed, else to the first visible row.
        recyclerCanais.setOnFocusChangeListener((v, hasFocus) -> {
            // Se a lista de canais ganhou foco e tem itens
            if (hasFocus && canalAdapter.getItemCount() > 0) {
                // Se o canal atual está na lista, foque nele
                if (canalReproduzindoAgora != null) {
                    int pos = getCanalPositionInDisplayedList(canalReproduzindoAgora.getId());
                    if (pos != -1) {
                        requestFocusOnCanal(pos);
                    } else {
                        // Se o canal atual não está na lista, foque no primeiro visível
                        int firstVisiblePos = ((LinearLayoutManager) recyclerCanais.getLayoutManager()).findFirstVisibleItemPosition();
                        requestFocusOnCanal(firstVisiblePos);
                    }
                } else {
                    // Se não há canal atual, foque no primeiro visível
                    int firstVisiblePos = ((LinearLayoutManager) recyclerCanais.getLayoutManager()).findFirstVisibleItemPosition();
                    requestFocusOnCanal(firstVisiblePos);
                }
            }
        });

        recyclerCanais.setLayoutManager(new SlowScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerCanais.setAdapter(canalAdapter);
        // Up to 100 off-screen rows are kept bound, so D-pad scrolling over long lists reuses
        // bound rows.
        recyclerCanais.setItemViewCacheSize(100);
        recyclerCanais.setHasFixedSize(true);
        // With no item animator, list updates redraw rows in place and skip change animations
        // while focus moves.
        recyclerCanais.setItemAnimator(null);
        recyclerCanais.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerCanais.setFocusable(true);
        recyclerCanais.setFocusableInTouchMode(true);

        // --- CategoriaAdapter ---
        categoriaAdapter = new CategoriaAdapter(new ArrayList<>(), (categoria, pos) -> {
            usuarioSelecionouCategoria = true; // Marca que o usuário clicou numa categoria
            sistemaEstaSincronizandoCategoria = true; // Focus no longer syncs the category until the menu opens again
            // Atualiza a variável de estado da categoria selecionada
            lastSelectedCategoriaIndex = pos;
            selectedCategoriaIndex = pos;
            // Posted so the highlight is applied after the current click dispatch ends and the
            // list can redraw it.
            recyclerCategorias.post(() -> categoriaAdapter.setSelectedPos(pos));
            // Carrega os canais da categoria selecionada
            if (Array.get(strings,10).toString().equals(categoria.getId())) {
                carregarCanaisFavoritos(); // Ação específica para favoritos
            } else if (Array.get(strings,82).toString().equals(categoria.getId())) {
                carregarCanaisAgendados(); // Ação específica para agendados
            } else {
                carregarCanaisCategoria(categoria.getId());
            }
            recyclerCanais.scrollToPosition(0); // Sempre volta para o topo da lista de canais
            // Desativa a marca de seleção do usuário após um curto delay
            new Handler().postDelayed(() -> {
                usuarioSelecionouCategoria = false;
            }, 1000); // 1 segundo de delay
        });
        recyclerCategorias.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategorias.setAdapter(categoriaAdapter);
    }

    private void setupListeners() {
        // OnKeyListener que impede o foco de sair pelas pontas da lista de categorias.
        recyclerCategorias.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerCategorias.getLayoutManager();
                int totalItems = categoriaAdapter.getItemCount();
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Verifica se o último item completamente visível é o último item na lista.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // With an empty adapter, totalItems - 1 is -1, which matches the -1 returned
                    // when no row is fully visible. DPAD_DOWN is then always consumed.
                    if (lastVisibleItemPosition == totalItems - 1) {
                        return true; // Consome o evento para evitar o foco sair da lista.
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Verifica se o primeiro item completamente visível é o primeiro item na lista.
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Item 0 being fully visible is enough to consume DPAD_UP, whichever row holds
                    // focus.
                    if (firstVisibleItemPosition == 0) {
                        return true; // Consome o evento para evitar o foco sair da lista.
                    }
                }
            }
            return false;
        });

        // OnKeyListener que impede o foco de sair pelas pontas da lista de canais.
        recyclerCanais.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerCanais.getLayoutManager();
                int totalItems = canalAdapter.getItemCount();
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Verifica se o último item completamente visível é o último item na lista.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == totalItems - 1) {
                        return true; // Consome o evento para evitar o foco sair da lista.
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Verifica se o primeiro item completamente visível é o primeiro item na lista.
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItemPosition == 0) {
                        return true; // Consome o evento para evitar o foco sair da lista.
                    }
                }
            }
            return false;
        });
    }

    /**
     * A null channel writes nothing. The six fields go under fixed keys in the same "prefs" file
     * that holds the login and reminders.
     */
    private void salvarEstadoCanalAtual(Canal canal) {
        if (canal == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Array.get(strings,48).toString(), canal.getId());
        editor.putString(Array.get(strings,49).toString(), canal.getNome());
        editor.putString(Array.get(strings,50).toString(), canal.getStreamUrl());
        editor.putString(Array.get(strings,51).toString(), canal.getIcone());
        editor.putString(Array.get(strings,52).toString(), canal.getEpgChannelId());
        editor.putString(Array.get(strings,53).toString(), canal.getCategoryId()); // Salva o ID da categoria
        // apply() writes to disk in the background and does not report failure. The values are
        // visible in memory at once.
        editor.apply();
        Log.d(Array.get(strings,1).toString(), Array.get(strings,54).toString() + canal.getNome());
    }


    /**
     * Função central para habilitar/desabilitar todos os RecyclerViews do menu e controlar o foco.
     * Usada tanto na montagem inicial quanto no carregamento dos dados.
     */
    void setMenuRecyclerViewsEnabled(boolean enabled) {
        // All three columns change together, so focus can never move into one column while the
        // others are locked.
        recyclerCategorias.setEnabled(enabled);
        recyclerCategorias.setFocusable(enabled); // Garante que eles possam receber foco se habilitados
        recyclerCategorias.setFocusableInTouchMode(enabled);
        recyclerCanais.setEnabled(enabled);
        recyclerCanais.setFocusable(enabled);
        recyclerCanais.setFocusableInTouchMode(enabled);
        recyclerEpgDetalhado.setEnabled(enabled);
        recyclerEpgDetalhado.setFocusable(enabled);
        recyclerEpgDetalhado.setFocusableInTouchMode(enabled);
    }

    /**
     * Carrega todos os dados iniciais (categorias, canais, EPGs), do cache ou em background.
     * Garante que o player não reinicie e os filtros de bloqueio sejam aplicados.
     */
    private void carregarTodosDadosIniciais() {
        // Blocks a second LoadAllDataTask. The flag is cleared only in onPostExecute, so
        // overlapping calls during a load are dropped.
        if (isDataLoading) {
            Log.d(Array.get(strings,1).toString(),
                    Array.get(strings,34).toString());
            return;
        }

        // Se o cache ainda não está populado ou os dados críticos estão vazios,
        // escondemos o menu, desabilitamos os recyclerviews
        // e iniciamos o carregamento completo em background.
        if (!ConteudoCache.isObjectCachePopulated || ConteudoCache.listaCategoriasCanais.isEmpty() || ConteudoCache.listaCanais.isEmpty()) {
            Log.d(Array.get(strings,1).toString(), Array.get(strings,37).toString());
            menuLateral.setVisibility(View.GONE); // Escondido até que carregue
            setMenuRecyclerViewsEnabled(false); // Desabilita RecyclerViews durante o carregamento

            // Set before the task starts, so a call that arrives before doInBackground runs
            // already sees the load in progress.
            isDataLoading = true; // Seta a flag antes de iniciar a Task
            // Inicia a Task para carregar todos os dados
            new FullscreenPlayerActivity.LoadAllDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Se o cache JÁ está populado, não há necessidade de recarregar via rede.
            Log.d(Array.get(strings,1).toString(), Array.get(strings,35).toString());

            // Preenche o adapter com dados do cache, aplicando o filtro de bloqueio.
            categorias.clear();
            categorias.addAll(ConteudoCache.listaCategoriasCanais);
            canaisCompletos.clear();
            canaisCompletos.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, this)); // Aplica filtro
            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos); // Usa o MAPA COMPLETO para a primeira coluna

            categoriaAdapter.setCategorias(categorias);
            canalAdapter.setEpgMap(epgMap); // Atualiza o mapa EPG no adapter (primeira coluna)

            // Carrega os canais da categoria "Todos" para que o player possa iniciar.
            carregarCanaisCategoria(Array.get(strings,8).toString());
            setMenuRecyclerViewsEnabled(true); // Habilita RecyclerViews se os dados já estavam prontos

            // Se um canal já estava reproduzindo, apenas atualiza o EPG detalhado e a categoria;
            // se o canal inicial estiver bloqueado, inicia o primeiro canal permitido.
            boolean currentChannelBlocked = false;
            if(canalReproduzindoAgora != null){
                currentChannelBlocked = !canaisCompletos.stream().anyMatch(canal -> canal.getId().equals(canalReproduzindoAgora.getId()));
            }

            if (currentChannelBlocked) {
                Log.d(Array.get(strings,1).toString(), Array.get(strings,36).toString());
                iniciarPrimeiroCanal(); // Inicia o primeiro canal se o atual não é permitido
            } else if (canalReproduzindoAgora != null) {
                // Mesmo se o canal não foi bloqueado, garante que o EPG detalhado esteja atualizado
                atualizarEpgDetalhadoColuna(canalReproduzindoAgora);

                // Sincroniza a categoria do menu com o canal inicial
                sincronizarCategoriaComCanalFocado(canalReproduzindoAgora);
                canalAdapter.setCanalAtualId(canalReproduzindoAgora.getId()); // Sincroniza o adapter
            } else {
                iniciarPrimeiroCanal(); // Se não houver canal atual definido, inicia o primeiro
            }
        }
    }

    /**
     * Inicia o primeiro canal da lista `canaisCompletos` (já filtrada por bloqueados).
     */
    void iniciarPrimeiroCanal() {
        // canaisCompletos is already block-filtered, so index 0 is the first allowed channel. With
        // no channels, the player is removed and the current-channel fields become null.
        if (!canaisCompletos.isEmpty()) {
            canalReproduzindoAgora = canaisCompletos.get(0);
            canalIdAtual = canaisCompletos.get(0).getId();
            canalAtualIdReproduzindo = canalIdAtual;
            salvarEstadoCanalAtual(canaisCompletos.get(0));
            carregarPlayer(canaisCompletos.get(0));

            // Garante que o canal atual em reprodução esteja em foco na lista.
            canalAdapter.setCanalAtualId(canalIdAtual);
            // Position 0 is passed to requestFocusOnCanal even though the displayed list may
            // differ from canaisCompletos. It is checked against the displayed list's size.
            requestFocusOnCanal(0);

            // Sincroniza a categoria do menu com o canal iniciado
            sincronizarCategoriaComCanalFocado(canaisCompletos.get(0));

            Log.d(Array.get(strings,1).toString(), Array.get(strings,43).toString() + canaisCompletos.get(0).getNome());

        } else {
            Toast.makeText(this, Array.get(strings,44).toString(), Toast.LENGTH_SHORT).show();
            removerPlayer(); // Garante que o player seja removido se não houver canais.
        }
    }

    /**
     * Carrega o PlayerFragment com a URL do canal.
     * Garante que qualquer PlayerFragment existente seja removido antes de adicionar um novo.
     * @param canal O objeto Canal a ser reproduzido.
     */
    private void carregarPlayer(Canal canal) {
        String tag = Array.get(strings,1).toString();
        if (canal == null) {
            Log.e(tag, Array.get(strings,21).toString());
            return;
        }

        // When the context is unavailable, nothing is changed and no fragment transaction is
        // attempted.
        if (getApplicationContext() == null) {
            Log.e(tag, Array.get(strings,22).toString());
            return;
        }
        Log.d(tag,
                Array.get(strings,23).toString() + canal.getNome());

        // Recupera dados de login das SharedPreferences
        SharedPreferences prefs = getSharedPreferences(Array.get(strings,30).toString(), MODE_PRIVATE);
        String usuario = prefs.getString(Array.get(strings,26).toString(), "");
        String senha = prefs.getString(Array.get(strings,28).toString(), "");

        // Constrói a URL final do stream
        String streamUrl =
                BaseConfig.apiBaseUrl
                        + Array.get(strings,25).toString()
                        + usuario
                        + Array.get(strings,27).toString()
                        + senha + Array.get(strings,27).toString()
                        + canal.getId()
                        + Array.get(strings,29).toString();

        // Verificar se há um fragment anterior e removê-lo antes de criar um novo
        Fragment anterior = getSupportFragmentManager().findFragmentById(R.id.container_fullscreen_player);
        // Only a PlayerFragment is removed here. The replace below drops whatever else occupies
        // the container.
        if (anterior instanceof PlayerFragment) {
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, as
            // can happen from onNewIntent or onResume. The transaction is not kept if the activity
            // is restored.
            getSupportFragmentManager().beginTransaction().remove(anterior).commitAllowingStateLoss();
            Log.d(tag, Array.get(strings,31).toString());
        }

        // Cria novo fragment e passa a URL como argumento
        Bundle args = new Bundle();
        args.putString(Array.get(strings,32).toString(), streamUrl); // Passa a URL como argumento
        PlayerFragment playerFragment = new PlayerFragment();
        playerFragment.setArguments(args); // Define os argumentos para o fragment

        // Substitui o fragment existente pelo novo player.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_fullscreen_player, playerFragment)
                .commitAllowingStateLoss();

        // Garante que o container do player esteja visível.
        findViewById(R.id.container_fullscreen_player).setVisibility(View.VISIBLE);

        // Each call restarts the speed runnable; startNetworkSpeedMonitor removes a pending post first.
        startNetworkSpeedMonitor();

        Log.d(tag,
                Array.get(strings,33).toString() + canal.getNome());
    }

    /**
     * Para o monitor de velocidade; o PlayerFragment é mantido no container.
     */
    private void pausarPlayer() {
        stopNetworkSpeedMonitor();
        Log.d(Array.get(strings,1).toString(), Array.get(strings,45).toString());
    }

    /**
     * Remove completamente o PlayerFragment da tela e limpa o estado do canal atual.
     */
    void removerPlayer() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fullscreen_player);
        if (fragment instanceof PlayerFragment) {
            // Remove o fragment do FragmentManager
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            Log.d(Array.get(strings,1).toString(), Array.get(strings,46).toString());
        }
        // Limpa as variáveis relacionadas ao canal atual em reprodução.
        canalIdAtual = null;
        canalReproduzindoAgora = null;
        canalAtualIdReproduzindo = null;
        stopNetworkSpeedMonitor();

        findViewById(R.id.container_fullscreen_player).setVisibility(View.GONE);
        Log.d(Array.get(strings,1).toString(), Array.get(strings,47).toString());
    }

    /**
     * Carrega os canais de uma categoria específica e os exibe na lista de canais.
     * Aplica o filtro de canais bloqueados.
     * @param categoryId O ID da categoria a ser carregada.
     */
    void carregarCanaisCategoria(String categoryId) {
        // Lista que será exibida na RecyclerView de canais.
        List<Canal> listaCanais = new ArrayList<>();

        String mensagem = Array.get(strings,7).toString() + categoryId;
        String tag = Array.get(strings,1).toString();
        Log.d(tag, mensagem);

        // Garante que a lista completa de canais esteja filtrada por canais bloqueados
        List<Canal> filteredAllChannels = ConteudoCache.filterBlockedChannels(canaisCompletos, this);

        if (Array.get(strings,8).toString().equals(categoryId)) {
            // Se a categoria for "Todos", mostra todos os canais não bloqueados na lista.
            listaCanais.addAll(filteredAllChannels);
            Log.d(tag, Array.get(strings,9).toString() + listaCanais.size());
        } else if (Array.get(strings,10).toString().equals(categoryId)) {
            // Se a categoria for "Favoritos", obtém os IDs de SharedPreferences e filtra.
            Set<String> favoritos = prefs.getStringSet(categoryId, new HashSet<>());
            for (Canal canal : filteredAllChannels) {
                if (favoritos.contains(canal.getId())) {
                    listaCanais.add(canal); // Adiciona o canal aos favoritos
                }
            }
            // Exibe uma mensagem Toast se a lista de favoritos estiver vazia.
            if (listaCanais.isEmpty()) {
                Toast.makeText(this, Array.get(strings,11).toString(), Toast.LENGTH_SHORT).show();
            }
            Log.d(tag, Array.get(strings,12).toString() + listaCanais.size());
        } else if (Array.get(strings,6).toString().equals(categoryId)) { // Categoria "Agendados"
            Set<String> scheduledChannelIds = new HashSet<>();
            // Itera sobre todas as chaves de SharedPreferences para encontrar lembretes agendados.
            Map<String, ?> allEntries = prefs.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                if (entry.getKey().startsWith(Array.get(strings,13).toString()) && entry.getValue() instanceof String) {
                    try {
                        // Parse o JSON salvo para obter o channel_id.
                        JSONObject reminderJson = new JSONObject((String) entry.getValue());
                        String channelId = reminderJson.optString(Array.get(strings,14).toString());
                        if (!channelId.isEmpty()) {
                            scheduledChannelIds.add(channelId);
                        }
                    } catch (Exception e) {
                        Log.e(tag, Array.get(strings,15).toString() + e.getMessage());
                    }
                }
            }
            // Filtra a lista de todos os canais para incluir apenas aqueles com IDs de canais agendados.
            for (Canal canal : filteredAllChannels) {
                if (scheduledChannelIds.contains(canal.getId())) {
                    listaCanais.add(canal);
                }
            }
            // Exibe um Toast se a lista de canais agendados estiver vazia.
            if (listaCanais.isEmpty()) {
                String mensagemVazia = Array.get(strings,16).toString();
                Toast.makeText(this, mensagemVazia, Toast.LENGTH_SHORT).show();
                Log.d(tag, mensagemVazia);
            }
            Log.d(tag, Array.get(strings,17).toString() + listaCanais.size());
        } else {
            // Para todas as outras categorias, filtra a lista já filtrada por bloqueio.
            List<Canal> specificCategoryBlockedList = filteredAllChannels.stream()
                    .filter(canal -> categoryId.equals(canal.getCategoryId()))
                    .collect(Collectors.toList());

            listaCanais.clear();
            listaCanais.addAll(specificCategoryBlockedList);

            if (listaCanais.isEmpty()) {
                Toast.makeText(this, Array.get(strings,18).toString(), Toast.LENGTH_SHORT).show();
            }
            Log.d(tag, Array.get(strings,19).toString() + categoryId + Array.get(strings,20).toString() + listaCanais.size());
        }

        // On the main thread, runOnUiThread runs the block at once. The column is refreshed for
        // the playing channel, not for the category that was loaded.
        runOnUiThread(() -> {
            canalAdapter.setCanais(listaCanais);
            recyclerCanais.scrollToPosition(0);
            // Atualiza a coluna de EPG detalhado para o canal atualmente sendo reproduzido
            atualizarEpgDetalhadoColuna(canalReproduzindoAgora);
        });
    }

    private void carregarCanaisFavoritos() {
        carregarCanaisCategoria(Array.get(strings,10).toString());
    }

    private void carregarCanaisAgendados() {
        carregarCanaisCategoria(Array.get(strings,6).toString());
    }

    // Exibe o EPG detalhado do canal (caixa inferior)
    private void exibirEpgDetalhado(Canal canal) {
        // A null channel hides the info box without scheduling the 5 s hide.
        if (canal == null) {
            epgInfoContainer.setVisibility(View.GONE);
            return;
        }

        epgInfoContainer.setVisibility(View.VISIBLE); // Garante visibilidade
        epgNomeCanal.setText(canal.getNome());

        // Limpa o conteúdo anterior
        epgHoraAtual.setText("");
        epgTituloAtual.setText("");
        epgHoraProximo.setText("");
        epgTituloProximo.setText("");
        epgData.setText("");

        if (canal.getIcone() != null && !canal.getIcone().isEmpty()) {
            Glide.with(this).load(canal.getIcone()).into(epgImgCanal);
        } else {
            epgImgCanal.setImageResource(R.drawable.ic_launcher_foreground);
        }

        // The key is the channel's EPG id, not its stream id. A null or unknown EPG id returns no
        // events and shows the "no data" texts.
        List<EpgEvent> eventos = epgMap.get(canal.getEpgChannelId());
        String semPrograma = Array.get(strings,38).toString();
        if (eventos != null && !eventos.isEmpty()) {
            // Encontrar o programa atual e o próximo
            EpgEvent atual = null;
            EpgEvent proximo = null;
            long currentTime = System.currentTimeMillis();

            // The scan treats list order as time order. It stops at the first event on air, taking
            // the entry after it as next, or at the first event not yet started.
            for (int i = 0; i < eventos.size(); i++) {
                EpgEvent event = eventos.get(i);
                if (currentTime >= event.getStartTimeMillis() && currentTime < event.getStopTimeMillis()) {
                    atual = event;
                    // Tenta pegar o próximo programa
                    if (i + 1 < eventos.size()) {
                        proximo = eventos.get(i + 1);
                    }
                    break;
                } else if (currentTime < event.getStartTimeMillis()) {
                    // Primeiro programa futuro: é o próximo se nenhum atual foi achado
                    proximo = event;
                    break;
                }
            }

            if (atual != null) {
                epgHoraAtual.setText(formatHora(atual.getStart()));
                epgTituloAtual.setText(atual.getTitle());
                epgData.setText(formatDataEpg(atual.getStart()));
            } else {
                epgHoraAtual.setText(semPrograma);
                epgTituloAtual.setText(Array.get(strings,39).toString());
            }

            if (proximo != null) {
                epgHoraProximo.setText(formatHora(proximo.getStart()));
                epgTituloProximo.setText(proximo.getTitle());
            } else {
                epgHoraProximo.setText("");
                epgTituloProximo.setText(Array.get(strings,40).toString());
            }
        } else {
            epgHoraAtual.setText(semPrograma);
            epgTituloAtual.setText(Array.get(strings,41).toString());
            epgHoraProximo.setText("");
            epgTituloProximo.setText("");
            epgData.setText("");
        }

        // Garante que o EPG detalhado (inferior) seja escondido após 5 segundos
        epgInfoContainer.removeCallbacks(hideEpgRunnable); // Cancela qualquer ocultação anterior
        // Every display restarts the 5000 ms countdown. Switching channels quickly keeps the box
        // up until 5 s after the last switch.
        epgInfoContainer.postDelayed(hideEpgRunnable, 5000); // esconde após 5s

        String mensagem = Array.get(strings,42).toString() + canal.getNome();
        Log.d(Array.get(strings,1).toString(), mensagem);
    }

    // Método auxiliar para chamar exibirEpgDetalhado usando o ID do canal
    private void exibirEpgDetalhadoPorId(String canalId) {
        if (canalId == null) {
            epgInfoContainer.setVisibility(View.GONE);
            atualizarEpgDetalhadoColuna(null); // Limpa a coluna também
            return;
        }
        Canal canal = getCanalById(canalId); // Encontra o canal na lista completa
        exibirEpgDetalhado(canal); // Exibe o EPG detalhado para o canal
        atualizarEpgDetalhadoColuna(canal); // Atualiza também a coluna EPG detalhada
    }

    /**
     * Atualiza o conteúdo da coluna de EPG detalhada para o canal especificado,
     * mostrando apenas os programas que ainda não terminaram, ordenados pelo início.
     *
     * @param canal O canal para o qual o EPG detalhado deve ser exibido.
     */
    void atualizarEpgDetalhadoColuna(Canal canal) {

        // Garante que a lista de eventos da coluna esteja vazia antes de ser preenchida
        epgEventos.clear();
        canalDoEpgDetalhado = canal;

        String tag = Array.get(strings,1).toString();

        if (canal == null || canal.getEpgChannelId() == null) {
            Log.d(tag, Array.get(strings,5).toString());
            // Each notify is guarded because this method can run from paths that do not check
            // whether setupAdapters has finished.
            if (epgDetalhadoAdapter != null) { // Garante que o adapter já foi inicializado
                epgDetalhadoAdapter.notifyDataSetChanged(); // Limpa o RecyclerView
            }
            return;
        }

        List<EpgEvent> eventos = epgMap.get(canal.getEpgChannelId());
        if (eventos == null) {
            Log.d(tag, Array.get(strings,4).toString() + canal.getNome());
            if (epgDetalhadoAdapter != null) { // Garante que o adapter já foi inicializado
                epgDetalhadoAdapter.notifyDataSetChanged(); // Limpa o RecyclerView
            }
            return;
        }

        List<EpgEvent> eventosFiltrados = new ArrayList<>();

        long currentTime = System.currentTimeMillis();
        for (EpgEvent event : eventos) {
            // Mostra apenas eventos que não terminaram ainda
            if (event.getStopTimeMillis() > currentTime) {
                eventosFiltrados.add(event);
            }
        }

        // Ordena pelo horário de início.
        Collections.sort(eventosFiltrados, Comparator.comparingLong(EpgEvent::getStartTimeMillis));

        epgEventos.addAll(eventosFiltrados); // Adiciona os eventos filtrados à lista que o adapter está usando
        Log.d(tag,
                Array.get(strings,2).toString()
                        + canal.getNome()
                        + Array.get(strings,3).toString()
                        + eventosFiltrados.size());

        if (epgDetalhadoAdapter != null) { // Garante que o adapter já foi inicializado
            epgDetalhadoAdapter.notifyDataSetChanged();
        }
    }

    private Canal getCanalById(String canalId) {
        if (canalId == null) return null;
        // Searches the filtered list, so a blocked channel's id returns null.
        for (Canal c : canaisCompletos) {
            if (canalId.equals(c.getId())) {
                return c;
            }
        }
        return null;
    }

    private int getCanalPositionInDisplayedList(String canalId) {
        if (canalId == null) return -1;
        // Itera sobre a lista de canais realmente exibida no CanalAdapter
        List<Canal> displayedCanais = canalAdapter.getCanais();
        for (int i = 0; i < displayedCanais.size(); i++) {
            if (canalId.equals(displayedCanais.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sincroniza o índice da categoria selecionada no menu principal
     * para refletir a categoria do canal atualmente em foco.
     * @param canalFocado O objeto Canal que o usuário está focando.
     */
    void sincronizarCategoriaComCanalFocado(Canal canalFocado) {
        // Returns without changes until categories are loaded.
        if (canalFocado == null || categorias.isEmpty()) {
            return; // Nada a sincronizar se não houver canal ou categorias.
        }
        String categoriaIdDoCanal = canalFocado.getCategoryId();
        int novaCategoriaIndex = -1;

        // 1. Tenta encontrar a categoria específica do canal.
        for (int i = 0; i < categorias.size(); i++) {
            Categoria categoriaDoMenu = categorias.get(i);
            if (categoriaIdDoCanal != null && categoriaIdDoCanal.equals(categoriaDoMenu.getId())) {
                novaCategoriaIndex = i;
                break;
            }
        }

        // 2. CASO ESPECIAL: Verificar se é favorito ou agendado, se a categoria direta não foi um match.
        if (novaCategoriaIndex == -1) {
            SharedPreferences prefs = getSharedPreferences(Array.get(strings,30).toString(), MODE_PRIVATE);
            // Checar se é favorito
            Set<String> favoritos = prefs.getStringSet(Array.get(strings,10).toString(), new HashSet<>());
            if (favoritos.contains(canalFocado.getId())) {
                for (int i = 0; i < categorias.size(); i++) {
                    if (Array.get(strings,10).toString().equals(categorias.get(i).getId())) {
                        novaCategoriaIndex = i;
                        break;
                    }
                }
            } else {
                // Checar se é agendado
                Set<String> scheduledChannelIds = new HashSet<>();
                Map<String, ?> allEntries = prefs.getAll();
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    if (entry.getKey().startsWith(Array.get(strings,13).toString()) && entry.getValue() instanceof String) {
                        try {
                            JSONObject reminderJson = new JSONObject((String) entry.getValue());
                            String channelId = reminderJson.optString(Array.get(strings,14).toString());
                            if (!channelId.isEmpty()) {
                                scheduledChannelIds.add(channelId);
                            }
                        } catch (Exception e) {
                            Log.e(Array.get(strings,1).toString(), Array.get(strings,69).toString() + e.getMessage());
                        }
                    }
                }
                if (scheduledChannelIds.contains(canalFocado.getId())) {
                    // Encontra a categoria "Agendados" pelo ID.
                    for (int i = 0; i < categorias.size(); i++) {
                        String categoriaId = categorias.get(i).getId();
                        if (Array.get(strings,6).toString().equals(categoriaId)) {
                            novaCategoriaIndex = i;
                            break;
                        }
                    }
                }
            }
        }

        String tagSync = Array.get(strings,70).toString();
        // 3. Aplica a nova seleção se uma categoria válida foi encontrada
        //    e se ela for DIFERENTE da categoria atualmente selecionada.
        if (novaCategoriaIndex != -1 && novaCategoriaIndex != selectedCategoriaIndex) {
            selectedCategoriaIndex = novaCategoriaIndex; // Atualiza o índice centralizado
            categoriaAdapter.setSelectedPos(selectedCategoriaIndex); // Atualiza o adapter de categorias
            recyclerCategorias.scrollToPosition(selectedCategoriaIndex); // Garante que a nova categoria esteja visível
            // Re-carrega os canais APENAS para a nova categoria selecionada.
            String idDaCategoriaParaCarregar = categorias.get(selectedCategoriaIndex).getId();
            carregarCanaisCategoria(idDaCategoriaParaCarregar);
            Log.d(tagSync, Array.get(strings,71).toString() + categorias.get(novaCategoriaIndex).getNome());
        } else if (novaCategoriaIndex == -1 && categoriaIdDoCanal != null && !categoriaIdDoCanal.isEmpty()) {
            // Caso o ID da categoria do canal não esteja na lista de categorias carregadas:
            // seleciona a categoria "Todos" como fallback.
            Log.w(tagSync, Array.get(strings,72).toString() + categoriaIdDoCanal + Array.get(strings,73).toString() + canalFocado.getNome() + Array.get(strings,74).toString());
            int todosIndex = -1;
            for (int i = 0; i < categorias.size(); i++) {
                String todos = Array.get(strings,8).toString();
                if (todos.equals(categorias.get(i).getId())) {
                    todosIndex = i;
                    break;
                }
            }
            if (todosIndex != -1 && todosIndex != selectedCategoriaIndex) {
                selectedCategoriaIndex = todosIndex;
                categoriaAdapter.setSelectedPos(selectedCategoriaIndex);
                recyclerCategorias.scrollToPosition(selectedCategoriaIndex);
                carregarCanaisCategoria(Array.get(strings,8).toString());
                Log.d(tagSync, Array.get(strings,75).toString());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here. Key-up events and repeats of other actions go
        // straight to the default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);

        // Abre o menu com OK ou Enter
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                && menuLateral.getVisibility() != View.VISIBLE) {
            abrirMenuComFocoCorreto();
            return true; // Consumimos o evento aqui, pois foi usado para abrir o menu.
        }

        if (menuLateral.getVisibility() == View.VISIBLE) {
            // Any key-down while the menu is open restarts the 10 s countdown, even one that is
            // passed on unhandled.
            reiniciarTimerFechamentoMenu(); // Garante que o timer seja reiniciado em qualquer interação

            View focusedView = getCurrentFocus();
            if (focusedView == null) {
                return super.dispatchKeyEvent(event);
            }

            // Lógica de navegação manual entre as 3 colunas
            if (recyclerCategorias.hasFocus() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (canalAdapter.getItemCount() > 0) {
                    // Move o foco para o primeiro item da coluna de canais.
                    requestFocusOnCanal(0);
                    return true;
                }
            } else if (isViewInsideRecyclerView(focusedView, recyclerCanais)) {
                // Se o foco está na coluna de canais:
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Se a seta DPAD_LEFT for pressionada, mova o foco para a categoria atualmente selecionada.
                    if (selectedCategoriaIndex >= 0 && selectedCategoriaIndex < categoriaAdapter.getItemCount()) {
                        // Scrolls first, then waits 150 ms so the row's holder can be bound before
                        // focus is requested. If it is still unbound, focus does not move.
                        recyclerCategorias.scrollToPosition(selectedCategoriaIndex);
                        recyclerCategorias.postDelayed(() -> {
                            RecyclerView.ViewHolder viewHolder = recyclerCategorias.findViewHolderForAdapterPosition(selectedCategoriaIndex);
                            if (viewHolder != null && viewHolder.itemView != null) {
                                viewHolder.itemView.requestFocus();
                            }
                        }, 150);
                    }
                    // Left from the channel list is always consumed, even when no category index
                    // is valid.
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && epgDetalhadoAdapter.getItemCount() > 0) {
                    // Move o foco para a coluna de EPG.
                    recyclerEpgDetalhado.post(() -> {
                        RecyclerView.ViewHolder viewHolder = recyclerEpgDetalhado.findViewHolderForAdapterPosition(0);
                        if (viewHolder != null && viewHolder.itemView != null) {
                            viewHolder.itemView.requestFocus();
                        }
                    });
                    return true;
                }
            } else if (isViewInsideRecyclerView(focusedView, recyclerEpgDetalhado)) {
                // Se o foco está na coluna de EPG detalhado:
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Se a seta DPAD_LEFT for pressionada, mova o foco para o canal que está reproduzindo.
                    int currentCanalPos = getCanalPositionInDisplayedList(canalIdAtual);
                    if (currentCanalPos != -1) {
                        requestFocusOnCanal(currentCanalPos);
                        return true;
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The lists' rows take touches before the decor view's listener would see them, so a touch
        // restarts the menu timer here, as a key press does in dispatchKeyEvent.
        if (menuLateral != null && menuLateral.getVisibility() == View.VISIBLE) {
            reiniciarTimerFechamentoMenu();
        }
        return super.dispatchTouchEvent(event);
    }

    private void toggleMenu() {
        if (menuLateral.getVisibility() == View.VISIBLE) {
            menuLateral.setVisibility(View.GONE);
            clearMenuFocus();
        } else {
            abrirMenuComFocoCorreto();
        }
    }

    // Foca em um canal específico, tratando casos de reciclagem de view
    private void requestFocusOnCanal(int position) {
        // Out-of-range positions are ignored, including the -1 returned when no row is visible.
        if (position < 0 || position >= canalAdapter.getItemCount()) {
            return;
        }

        // Primeiro, rola a lista para que o item em `position` fique no topo
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerCanais.getLayoutManager();
        // An offset of 0 puts the row at the top, so its holder is likely to be bound on the next
        // layout pass.
        layoutManager.scrollToPositionWithOffset(position, 0); // 0 para posicionar no topo

        // Apenas agendamos o foco após a rolagem ter a chance de acontecer
        recyclerCanais.post(() -> {
            RecyclerView.ViewHolder viewHolder = recyclerCanais.findViewHolderForAdapterPosition(position);

            if (viewHolder != null && viewHolder.itemView != null) {
                // A ViewHolder já existe, podemos pedir o foco diretamente
                viewHolder.itemView.requestFocus();
            } else {
                // Se a ViewHolder ainda não foi criada/visível, agendamos uma nova tentativa de foco
                recyclerCanais.postDelayed(() -> {
                    RecyclerView.ViewHolder delayedViewHolder = recyclerCanais.findViewHolderForAdapterPosition(position);
                    if (delayedViewHolder != null && delayedViewHolder.itemView != null) {
                        delayedViewHolder.itemView.requestFocus();
                    }
                }, 100);
            }
        });
    }

    // Limpa o foco do menu e devolve-o ao container do player
    private void clearMenuFocus() {
        if (recyclerCategorias != null) recyclerCategorias.clearFocus();
        if (recyclerCanais != null) recyclerCanais.clearFocus();
        if (recyclerEpgDetalhado != null) recyclerEpgDetalhado.clearFocus();

        View playerContainer = findViewById(R.id.container_fullscreen_player);
        if (playerContainer != null) {
            playerContainer.requestFocus();
        }
    }

    // Abre o menu e garante que o foco seja definido no item correto
    private void abrirMenuComFocoCorreto() {
        // The menu stays closed while data is loading, since its lists would be empty and
        // disabled.
        if (isDataLoading) {
            Toast.makeText(this, Array.get(strings,0).toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        menuLateral.setVisibility(View.VISIBLE);
        setMenuRecyclerViewsEnabled(true);
        menuAcabouDeAbrir = true;
        new Handler().postDelayed(() -> menuAcabouDeAbrir = false, 500);

        // Reseta as flags de estado ao abrir o menu.
        sistemaEstaSincronizandoCategoria = false;
        usuarioSelecionouCategoria = false;

        if (canalReproduzindoAgora != null) {
            // The category is synced before the position lookup, so the displayed list is the one
            // that should contain the playing channel.
            sincronizarCategoriaComCanalFocado(canalReproduzindoAgora);
            int positionToFocus = getCanalPositionInDisplayedList(canalReproduzindoAgora.getId());

            // Focus fallback order: the playing channel's row, then the first row, then the
            // selected category.
            if (positionToFocus != -1) {
                requestFocusOnCanal(positionToFocus);
            } else if (canalAdapter.getItemCount() > 0) {
                requestFocusOnCanal(0);
            } else if (selectedCategoriaIndex >= 0 && selectedCategoriaIndex < categoriaAdapter.getItemCount()) {
                recyclerCategorias.scrollToPosition(selectedCategoriaIndex);
                recyclerCategorias.postDelayed(() -> {
                    RecyclerView.ViewHolder vh = recyclerCategorias.findViewHolderForAdapterPosition(selectedCategoriaIndex);
                    if (vh != null && vh.itemView != null) vh.itemView.requestFocus();
                }, 150);
            }
        } else if (canalAdapter.getItemCount() > 0) {
            requestFocusOnCanal(0);
        } else if (selectedCategoriaIndex >= 0 && selectedCategoriaIndex < categoriaAdapter.getItemCount()) {
            recyclerCategorias.scrollToPosition(selectedCategoriaIndex);
            recyclerCategorias.postDelayed(() -> {
                RecyclerView.ViewHolder vh = recyclerCategorias.findViewHolderForAdapterPosition(selectedCategoriaIndex);
                if (vh != null && vh.itemView != null) vh.itemView.requestFocus();
            }, 150);
        }

        // A pending close is removed before a new one is posted, so only one 10 s countdown is
        // ever pending.
        menuHandler.removeCallbacks(hideMenuRunnable);
        menuHandler.postDelayed(hideMenuRunnable, TEMPO_FECHAMENTO_MENU_MS);
    }

    // AsyncTask para carregar todos os dados iniciais em background
    private class LoadAllDataTask extends AsyncTask<Void, Void, Void> {
        private String mensagemErro = null;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ConteudoCache.carregarTudo(FullscreenPlayerActivity.this);
            } catch (Exception e) {
                // The error text is kept for onPostExecute, since a Toast cannot be shown from the
                // background thread.
                mensagemErro = e.getMessage() != null ? e.getMessage() : e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The flag is cleared before either branch, so a failed load can be started again on
            // the next resume.
            isDataLoading = false; // Libera a flag aqui

            if (mensagemErro != null) {
                Toast.makeText(FullscreenPlayerActivity.this, mensagemErro, Toast.LENGTH_LONG).show();
                // Se houve um erro, esvazia as listas do menu.
                categorias.clear();
                canaisCompletos.clear();
                epgMap.clear();

                categoriaAdapter.setCategorias(categorias);
                canalAdapter.setEpgMap(epgMap); // Resetando o mapa EPG no adapter

                // Lists are enabled even after a failure, so the menu can still open and close,
                // although with empty columns.
                setMenuRecyclerViewsEnabled(true); // Habilita após o erro, para que o menu não fique preso

                if (canalReproduzindoAgora == null) {
                    removerPlayer(); // Se não há player, remove e esconde o container
                    Toast.makeText(FullscreenPlayerActivity.this,
                            Array.get(strings,44).toString(),
                            Toast.LENGTH_LONG).show();
                } else {
                    // After a failed load, the channel from the Intent keeps playing without any
                    // block check, since no filtered list exists.
                    carregarPlayer(canalReproduzindoAgora); // Se tinha um player, tenta carregá-lo
                    atualizarEpgDetalhadoColuna(canalReproduzindoAgora); // E atualiza a coluna
                }
                return;
            }

            // Se sucesso: os dados já estão no ConteudoCache.
            categorias.clear();
            categorias.addAll(ConteudoCache.listaCategoriasCanais);
            canaisCompletos.clear();
            canaisCompletos.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, FullscreenPlayerActivity.this)); // APLICA O FILTRO DE BLOQUEIO
            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos); // Usa o MAPA COMPLETO para a primeira coluna

            categoriaAdapter.setCategorias(categorias);
            canalAdapter.setEpgMap(epgMap); // Atualiza o mapa EPG no adapter (primeira coluna)

            // Carrega os canais da categoria "Todos" para que o player possa iniciar.
            carregarCanaisCategoria(Array.get(strings,8).toString());

            // Após a task, reavaliamos com qual canal o app deve iniciar.
            boolean currentChannelBlocked = false;
            if (canalReproduzindoAgora != null) {
                // Verifica se o canal inicial não está na lista de canais NÃO bloqueados.
                currentChannelBlocked = !canaisCompletos.stream()
                        .anyMatch(canal -> canal.getId().equals(canalReproduzindoAgora.getId()));
            }

            // Same block check as in onResume: a playing id missing from the filtered list is
            // replaced by the first allowed channel.
            if (currentChannelBlocked) {
                Log.d(Array.get(strings,1).toString(), Array.get(strings,36).toString());
                iniciarPrimeiroCanal(); // Inicia o primeiro canal permitido da lista completa.
            } else if (canalReproduzindoAgora != null) {
                // Se o canal inicial não está bloqueado, apenas atualiza
                // a coluna de EPG detalhado e sincroniza a categoria.
                atualizarEpgDetalhadoColuna(canalReproduzindoAgora);

                sincronizarCategoriaComCanalFocado(canalReproduzindoAgora); // Atualiza qual categoria está selecionada no menu

                canalAdapter.setCanalAtualId(canalReproduzindoAgora.getId()); // Informa ao adapter o canal atual para destaque
            } else {
                iniciarPrimeiroCanal(); // Se o canal inicial for nulo, inicia o primeiro.
            }

            // Lists are enabled last, after the category sync, so focus cannot land on rows that
            // are about to be replaced.
            setMenuRecyclerViewsEnabled(true); // Garante que estejam habilitados após o carregamento
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String mensagem = Array.get(strings,97).toString();
        String tagLog = Array.get(strings,65).toString();
        Log.d(tagLog, mensagem);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see these extras instead of the ones from the
        // first launch.
        setIntent(intent);

        String canalIdFromIntent = intent.getStringExtra(Array.get(strings,78).toString());
        String canalNomeFromIntent = intent.getStringExtra(Array.get(strings,77).toString());
        String canalUrlFromIntent = intent.getStringExtra(Array.get(strings,76).toString());
        String canalIconeFromIntent = intent.getStringExtra(Array.get(strings,79).toString());
        String canalEpgIdFromIntent = intent.getStringExtra(Array.get(strings,80).toString());
        String canalCategoryIdFromIntent = intent.getStringExtra(Array.get(strings,81).toString());

        Log.d(tagLog,
                Array.get(strings,98).toString()
                        + canalIdFromIntent
                        + Array.get(strings,99).toString()
                        + canalNomeFromIntent);

        // The same three required fields as in onCreate. Incomplete data keeps the current channel
        // playing and only shows a Toast.
        if (canalIdFromIntent != null && canalNomeFromIntent != null && canalUrlFromIntent != null) {
            // Cria um novo objeto Canal com os dados do Intent
            Canal canalDoLembrete = new Canal(canalIdFromIntent, canalNomeFromIntent, canalUrlFromIntent, canalIconeFromIntent, canalEpgIdFromIntent, canalCategoryIdFromIntent);
            Log.d(Array.get(strings,1).toString(),
                    Array.get(strings,100).toString());
            // Simula o comportamento do clique em um canal:
            salvarEstadoCanalAtual(canalDoLembrete);
            carregarPlayer(canalDoLembrete);
            canalReproduzindoAgora = canalDoLembrete;
            canalIdAtual = canalDoLembrete.getId();
            canalAtualIdReproduzindo = canalDoLembrete.getId(); // Atualiza o ID para o listener de foco
            canalAdapter.setCanalAtualId(canalIdAtual);
            exibirEpgDetalhado(canalDoLembrete);
            atualizarEpgDetalhadoColuna(canalDoLembrete);

        } else {
            Log.w(tagLog, Array.get(strings,101).toString());
            Toast.makeText(this, Array.get(strings,102).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    // Método auxiliar para formatar hora (ex: "10:30")
    private static String formatHora(String raw) {
        // Raw values shorter than 12 characters give "" and are not passed to EpgEvent.
        if (raw == null || raw.length() < 12) return "";
        // Usa getStartHour() de um EpgEvent temporário para formatar
        EpgEvent tempEvent = new EpgEvent(raw, raw, "", "", "");
        return tempEvent.getStartHour();
    }

    // Método auxiliar para formatar data (dd/mm/aaaa)
    private static String formatDataEpg(String raw) {
        // The first 8 characters are read as yyyyMMdd and returned as dd/MM/yyyy. Shorter input
        // gives "".
        if (raw == null || raw.length() < 8) return "";
        String ano = raw.substring(0, 4);
        String mes = raw.substring(4, 6);
        String dia = raw.substring(6, 8);
        String separador = Array.get(strings,27).toString();
        return dia + separador + mes + separador + ano;
    }

    /**
     * Agenda uma notificação para o início de um programa EPG específico.
     */
    private void scheduleReminder(Context context, EpgEvent event, Canal canal) {
        long agora = System.currentTimeMillis();
        long eventTime = event.getStartTimeMillis();
        // Tenta agendar somente se o evento não for passado ou muito próximo
        if (eventTime <= agora + 60 * 1000) { // 60 * 1000 = 1 minuto
            Toast.makeText(context, Array.get(strings,64).toString(), Toast.LENGTH_SHORT).show();
            Log.w(Array.get(strings,65).toString(), Array.get(strings,66).toString());
            return;
        }
        String separador = Array.get(strings,55).toString();
        String titleKey = Array.get(strings,56).toString();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Array.get(strings,57).toString());
        Intent intent = new Intent(context, EpgReminderReceiver.class);
        // Adicionar dados do programa e do canal ao Intent
        intent.putExtra(Array.get(strings,58).toString(), canal.getNome());
        intent.putExtra(Array.get(strings,59).toString(), canal.getId()); // ID do canal para lembrete
        SharedPreferences.Editor editor = prefs.edit();
        JSONObject reminderData = new JSONObject();
        try {
            // The event id and the prefs key share the form channel id + "_" + start. Scheduling
            // the same event twice overwrites one entry instead of adding another.
            reminderData.put(Array.get(strings,60).toString(), event.getChannelId() + separador + event.getStart()); // Identificador do evento
            // channel_id holds the stream channel id, not the EPG id. The Scheduled list and the
            // category sync match against canal.getId().
            reminderData.put(Array.get(strings,14).toString(), canal.getId()); // ID do canal no JSON salvo
            reminderData.put(titleKey, event.getTitle());
            reminderData.put(Array.get(strings,61).toString(), event.getStart());

            editor.putString(Array.get(strings,13).toString() + event.getChannelId() + separador + event.getStart(), reminderData.toString());
            // EpgReminderReceiver finds the channel under these keys when the alarm fires.
            editor.putString("canal_url_" + canal.getId(), canal.getStreamUrl())
                    .putString("canal_nome_" + canal.getId(), canal.getNome())
                    .putString("canal_icone_" + canal.getId(), canal.getIcone())
                    .putString("canal_epg_id_" + canal.getId(), canal.getEpgChannelId())
                    .putString("canal_categoria_id_" + canal.getId(), canal.getCategoryId());
        } catch (Exception e) {
            Log.e(Array.get(strings,1).toString(), Array.get(strings,62).toString() + e.getMessage());
        }
        editor.apply();
        intent.putExtra(titleKey, event.getTitle());
        intent.putExtra(Array.get(strings,63).toString(), event.getStartHour()); // Hora formatada
        // Cria um PendingIntent por lembrete
        int requestCode = (event.getChannelId() + separador + event.getStart()).hashCode(); // Usa o identificador do evento como ID
        // Reminders share a PendingIntent only for the same event (the id saved above);
        // FLAG_UPDATE_CURRENT then replaces the extras. Recent Android versions require a
        // mutability flag, here FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device, so the reminder goes off even
        // while the screen is off.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, eventTime, pendingIntent);
        Toast.makeText(context, Array.get(strings,67).toString() + event.getTitle() + Array.get(strings,68).toString() + event.getStartHour(), Toast.LENGTH_LONG).show();
    }

    /**
     * Verifica se uma View está DENTRO do RecyclerView fornecido.
     */
    private boolean isViewInsideRecyclerView(View view, RecyclerView recyclerView) {
        // Walks up the whole parent chain, so a view nested inside a row item still counts as
        // inside the list.
        if (view == null) return false;
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == recyclerView) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    private void startNetworkSpeedMonitor() {
        // Inicia o monitoramento de velocidade
        handler.removeCallbacks(speedRunnable); // a single chain, however often it is started
        handler.post(speedRunnable);
    }

    private void stopNetworkSpeedMonitor() {
        // Para o monitoramento
        handler.removeCallbacks(speedRunnable);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);

        // Garante que a HomeActivity será trazida para frente, e se já existir, reutiliza
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
        finish();
    }

    private void reiniciarTimerFechamentoMenu() {
        // Removing first keeps a single pending close, so the menu hides 10 s after the last
        // interaction, not the first.
        menuHandler.removeCallbacks(hideMenuRunnable); // garante que não se acumulem timers
        menuHandler.postDelayed(hideMenuRunnable, TEMPO_FECHAMENTO_MENU_MS);
    }

    // Mantém apenas os eventos que cruzam o dia corrente.
    Map<String, List<EpgEvent>> filtrarEpgDoDia(Map<String, List<EpgEvent>> mapaOriginal) {
        Map<String, List<EpgEvent>> mapaFiltrado = new HashMap<>();

        long agora = System.currentTimeMillis();

        // Midnight in the device's default time zone marks the start of the day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(agora);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long inicioDoDia = cal.getTimeInMillis();
        // The window is a fixed 86 400 000 ms from that midnight.
        long fimDoDia = inicioDoDia + 24 * 60 * 60 * 1000;

        for (Map.Entry<String, List<EpgEvent>> entry : mapaOriginal.entrySet()) {
            List<EpgEvent> eventosDoDia = new ArrayList<>();

            for (EpgEvent evento : entry.getValue()) {
                long eventoInicio = evento.getStartTimeMillis();
                long eventoFim = evento.getStopTimeMillis();

                // Evento começa e termina dentro do dia OU cruza o dia de alguma forma
                boolean dentroDoDia = eventoFim > inicioDoDia && eventoInicio < fimDoDia;

                if (dentroDoDia) {
                    eventosDoDia.add(evento);
                }
            }

            // Channels with no event in the window are left out of the map, so a lookup for them
            // returns null, not an empty list.
            if (!eventosDoDia.isEmpty()) {
                mapaFiltrado.put(entry.getKey(), eventosDoDia);
            }
        }

        return mapaFiltrado;
    }
}
