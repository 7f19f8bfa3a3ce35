package com.bravaren.uni;

public final class R {
    private static String[] resourceNames;

    public static final class anim {
        public static int rotate_indefinite = 2130903084;
        private static String[] resourceNames;

        private anim() {
        }
    }

    public static final class animator {
        public static int card_focus_animator = 2130837504;
        private static String[] resourceNames;

        private animator() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int azul_selecionado = 2131099678;
        public static int background_dark = 2131099679;
        public static int black = 2131099684;
        public static int colorEpisodeWatched = 2131099699;
        public static int darkGray = 2131099700;
        public static int default_channel_background = 2131099701;
        public static int default_text_color_dark_bg = 2131099702;
        public static int episode_background = 2131099745;
        public static int episode_background_default = 2131099746;
        public static int episode_number_color = 2131099747;
        public static int episode_title_color = 2131099748;
        public static int focused_background_color_light = 2131099759;
        public static int focused_channel_background = 2131099760;
        public static int highlight_color = 2131099764;
        public static int highlight_color_dark = 2131099765;
        public static int ic_launcher_background = 2131099768;
        public static int primary = 2131100427;
        public static int primaryDark = 2131100428;
        public static int purple_200 = 2131100437;
        public static int purple_500 = 2131100438;
        public static int purple_700 = 2131100439;
        public static int selected_channel_background = 2131100446;
        public static int tab_selected = 2131100453;
        public static int tab_selected_custom_color = 2131100454;
        public static int tab_unselected = 2131100455;
        public static int teal_200 = 2131100456;
        public static int teal_700 = 2131100457;
        public static int translucent_black = 2131100462;
        public static int transparent = 2131100463;
        public static int watched_indicator_color = 2131100464;
        public static int white = 2131100465;
        public static int yellow_favorite = 2131100466;
        private static String[] resourceNames;

        private color() {
        }
    }

    public static final class dimen {
        public static int canais_arrow_margin = 2131165266;
        public static int canais_arrow_size = 2131165267;
        public static int canais_btn_padding_h = 2131165268;
        public static int canais_footer_canal_text = 2131165269;
        public static int canais_footer_height = 2131165270;
        public static int canais_footer_padding = 2131165271;
        public static int canais_footer_prog_text = 2131165272;
        public static int canais_header_height = 2131165273;
        public static int canais_margin_end = 2131165274;
        public static int canais_margin_start_footer = 2131165275;
        public static int canais_padding_root = 2131165276;
        public static int canais_prog_margin_horizontal = 2131165277;
        public static int canais_recycler_padding = 2131165278;
        public static int canais_title_padding_start = 2131165279;
        public static int canais_title_text_size = 2131165280;
        public static int canal_imagem_size = 2131165281;
        public static int canal_padding = 2131165282;
        public static int canal_text_subtitulo = 2131165283;
        public static int canal_text_titulo = 2131165284;
        public static int home_app_name_size = 2131165392;
        public static int home_clock_size = 2131165393;
        public static int home_fragment_margin_top = 2131165394;
        public static int home_header_height = 2131165395;
        public static int home_header_padding = 2131165396;
        public static int home_id_size = 2131165397;
        public static int home_logo_container_width = 2131165398;
        public static int home_logo_image_size = 2131165399;
        public static int home_logo_padding_horizontal = 2131165400;
        public static int home_logo_padding_vertical = 2131165401;
        public static int home_logo_text_margin_start = 2131165402;
        public static int home_margin_end = 2131165403;
        public static int home_tabs_height = 2131165404;
        public static int home_tabs_margin_top = 2131165405;
        public static int home_vip_icon = 2131165406;
        public static int home_vip_margin = 2131165407;
        public static int home_vip_text = 2131165408;
        public static int home_wifi_icon = 2131165409;
        public static int kids_icon_size = 2131165413;
        private static String[] resourceNames;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int banner_tv = 2131230842;
        public static int bg_app = 2131230843;
        public static int bg_app_info = 2131230844;
        public static int bg_botao_todos = 2131230845;
        public static int bg_button_focused = 2131230846;
        public static int bg_button_normal = 2131230847;
        public static int bg_canal_focused = 2131230848;
        public static int bg_canal_normal = 2131230849;
        public static int bg_canal_selected = 2131230850;
        public static int bg_canal_selector = 2131230851;
        public static int bg_card_box = 2131230852;
        public static int bg_card_container = 2131230853;
        public static int bg_card_normal = 2131230854;
        public static int bg_categoria_filme_normal_transparent = 2131230855;
        public static int bg_categoria_filme_selected = 2131230856;
        public static int bg_categoria_focused = 2131230857;
        public static int bg_categoria_normal = 2131230858;
        public static int bg_categoria_selected = 2131230859;
        public static int bg_categoria_selected_line = 2131230860;
        public static int bg_categoria_selector = 2131230861;
        public static int bg_channel_card_normal = 2131230862;
        public static int bg_channel_card_selector = 2131230863;
        public static int bg_channel_focus = 2131230864;
        public static int bg_channel_image = 2131230865;
        public static int bg_epg_item = 2131230866;
        public static int bg_episode_background = 2131230867;
        public static int bg_episode_selector = 2131230868;
        public static int bg_foco_canal = 2131230869;
        public static int bg_home = 2131230870;
        public static int bg_item_canal_selector = 2131230871;
        public static int bg_item_focado = 2131230872;
        public static int bg_menu_lateral = 2131230873;
        public static int borda_campo_busca = 2131230874;
        public static int border_focused_episode = 2131230875;
        public static int button_focused_border = 2131230884;
        public static int button_yellow = 2131230885;
        public static int card_channel_focus_selector = 2131230886;
        public static int card_focus_animator = 2131230887;
        public static int card_focused_background = 2131230888;
        public static int card_movie_foreground_selector = 2131230889;
        public static int categoria_selector = 2131230890;
        public static int channel_play = 2131230891;
        public static int default_background = 2131230892;
        public static int default_logo_canal = 2131230896;
        public static int dialog_background = 2131230905;
        public static int edittext_rounded = 2131230906;
        public static int epg_item_bg = 2131230907;
        public static int error_channel_logo = 2131230908;
        public static int error_filme = 2131230909;
        public static int error_filme_destaque = 2131230910;
        public static int error_filme_detalhe = 2131230911;
        public static int error_filme_grid = 2131230912;
        public static int focus_circle = 2131230992;
        public static int focus_voltar = 2131230993;
        public static int fut = 2131230994;
        public static int gradient_card_background = 2131230995;
        public static int ic_arrow_back = 2131230996;
        public static int ic_arrow_downward = 2131230998;
        public static int ic_arrow_right = 2131230999;
        public static int ic_arrow_upward = 2131231000;
        public static int ic_broken_image_24dp = 2131231001;
        public static int ic_cancel = 2131231008;
        public static int ic_check_circle_green = 2131231009;
        public static int ic_circle_spinner = 2131231010;
        public static int ic_circle_spinner_vector = 2131231011;
        public static int ic_launcher = 2131231015;
        public static int ic_launcher_background = 2131231016;
        public static int ic_launcher_foreground = 2131231017;
        public static int ic_loading_circle = 2131231018;
        public static int ic_lock = 2131231019;
        public static int ic_lock_closed = 2131231020;
        public static int ic_logo = 2131231021;
        public static int ic_logout = 2131231022;
        public static int ic_notification = 2131231030;
        public static int ic_person = 2131231031;
        public static int ic_placeholder = 2131231032;
        public static int ic_play = 2131231033;
        public static int ic_play_circle = 2131231034;
        public static int ic_server = 2131231036;
        public static int ic_spinner_circle_white = 2131231037;
        public static int ic_subscription = 2131231038;
        public static int ic_update = 2131231039;
        public static int ic_vpn_on = 2131231040;
        public static int ic_watched_episode = 2131231041;
        public static int ic_wifi_level_4 = 2131231042;
        public static int icon_account_photo = 2131231043;
        public static int icon_notify_message = 2131231044;
        public static int icon_notify_records = 2131231045;
        public static int kids = 2131231047;
        public static int loading_spinner = 2131231048;
        public static int placeholder_banner = 2131231121;
        public static int placeholder_capa = 2131231122;
        public static int placeholder_channel_logo = 2131231123;
        public static int placeholder_filme_destaque = 2131231124;
        public static int placeholder_filme_detalhe = 2131231125;
        public static int placeholder_filme_grid = 2131231126;
        public static int popup_button_background = 2131231127;
        public static int popup_button_background_selector = 2131231128;
        public static int rounded_background_dark_translucent = 2131231129;
        public static int spinner_loader = 2131231130;
        public static int tab_background_selector = 2131231131;
        public static int tab_focus_background = 2131231132;
        public static int tab_selector = 2131231133;
        public static int vip = 2131231137;
        private static String[] resourceNames;

        private drawable() {
        }
    }

    public static final class id {
        public static int appName = 2131361873;
        public static int backgroundImage = 2131361881;
        public static int backgroundLayout = 2131361882;
        public static int botaoBusca = 2131361889;
        public static int botaoBuscaKids = 2131361890;
        public static int botaoBuscaNovela = 2131361891;
        public static int btnAtualizarListaCard = 2131361897;
        public static int btnBloqueioConteudoCard = 2131361898;
        public static int btnCancel = 2131361899;
        public static int btnDeslogarCard = 2131361900;
        public static int btnSave = 2131361901;
        public static int btn_favorito = 2131361902;
        public static int btn_favorito_novela = 2131361903;
        public static int btn_favorito_serie = 2131361904;
        public static int btn_tocar = 2131361905;
        public static int btn_ver_episodios = 2131361906;
        public static int btn_ver_episodios_novela = 2131361907;
        public static int buttonLogin = 2131361908;
        public static int buttonTeste = 2131361910;
        public static int campoBusca = 2131361913;
        public static int campoBuscaKids = 2131361914;
        public static int campoBuscaNovela = 2131361915;
        public static int card_usuario = 2131361918;
        public static int card_view_channel = 2131361919;
        public static int cbSelectCategory = 2131361921;
        public static int checkChannels = 2131361930;
        public static int checkEpg = 2131361931;
        public static int checkMovies = 2131361932;
        public static int checkSeries = 2131361933;
        public static int contactInfoTextView = 2131361947;
        public static int container_fullscreen_player = 2131361949;
        public static int container_player = 2131361950;
        public static int container_player_sports = 2131361951;
        public static int countdownText = 2131361958;
        public static int currentTime = 2131361962;
        public static int dialogMessage = 2131361978;
        public static int dialogTitle = 2131361979;
        public static int dynamicMessageLayout = 2131361997;
        public static int dynamicMessageText = 2131361998;
        public static int editTextPassword = 2131362004;
        public static int editTextUsername = 2131362005;
        public static int epgHour = 2131362015;
        public static int epgSubtitle = 2131362016;
        public static int epgTitle = 2131362017;
        public static int epg_data = 2131362018;
        public static int epg_hora_atual = 2131362019;
        public static int epg_hora_proximo = 2131362020;
        public static int epg_img_canal = 2131362021;
        public static int epg_info_container = 2131362022;
        public static int epg_nome_canal = 2131362023;
        public static int epg_titulo_atual = 2131362024;
        public static int epg_titulo_proximo = 2131362025;
        public static int etPassword = 2131362027;
        public static int exoPlayerView = 2131362029;
        public static int faleConoscoCard = 2131362082;
        public static int fragment_container = 2131362099;
        public static int grid = 2131362109;
        public static int header = 2131362113;
        public static int homeBackgroundLayout = 2131362119;
        public static int iconWifi = 2131362123;
        public static int imageBanner = 2131362129;
        public static int imageView = 2131362130;
        public static int imageViewChannelIcon = 2131362131;
        public static int imageViewWatchedIndicator = 2131362132;
        public static int imgCanal = 2131362134;
        public static int imgCapaFilme = 2131362135;
        public static int img_capa = 2131362136;
        public static int img_capa_destaque = 2131362137;
        public static int img_capa_grid = 2131362138;
        public static int img_capa_grid_custom = 2131362139;
        public static int img_capa_novela = 2131362140;
        public static int img_capa_serie = 2131362141;
        public static int img_fundo_blur = 2131362142;
        public static int img_fundo_blur_novela = 2131362143;
        public static int img_sugestao = 2131362144;
        public static int iv_play_animation = 2131362154;
        public static int kidImage = 2131362157;
        public static int kidTitle = 2131362158;
        public static int layoutCategoriaPopup = 2131362161;
        public static int layoutItemCanal = 2131362162;
        public static int layout_busca_categorias = 2131362163;
        public static int layout_busca_novelas = 2131362164;
        public static int leftColumnContent = 2131362166;
        public static int loadingContainer = 2131362175;
        public static int loadingOverlay = 2131362176;
        public static int logChannels = 2131362177;
        public static int logEpg = 2131362178;
        public static int logMovies = 2131362179;
        public static int logSeries = 2131362180;
        public static int logoApp = 2131362181;
        public static int logoContainer = 2131362182;
        public static int logoImageView = 2131362183;
        public static int menuItemText = 2131362212;
        public static int menu_lateral = 2131362213;
        public static int netSpeedText = 2131362255;
        public static int netSpeedTextCorner = 2131362256;
        public static int netSpeedText_sports = 2131362257;
        public static int playerPreferidoCard = 2131362303;
        public static int playerView = 2131362304;
        public static int player_view = 2131362305;
        public static int progressBarCanais = 2131362310;
        public static int progressBarDetalhes = 2131362311;
        public static int progressBarDetalhesNovela = 2131362312;
        public static int progressBarDetalhesSerie = 2131362313;
        public static int progressBarGridFilmes = 2131362314;
        public static int progressBarGridSeries = 2131362315;
        public static int progressBarGuiaEsportivo = 2131362316;
        public static int progressBarKids = 2131362317;
        public static int progressBarLogin = 2131362318;
        public static int progressBarNovelas = 2131362319;
        public static int progressBarPlayer = 2131362320;
        public static int progressBarTodosKids = 2131362321;
        public static int progress_bar = 2131362322;
        public static int qrContato = 2131362325;
        public static int recyclerCategoriasPopup = 2131362329;
        public static int recyclerViewCanais = 2131362330;
        public static int recyclerViewCategorias = 2131362331;
        public static int recyclerViewCategoriesToBlock = 2131362332;
        public static int recyclerViewEpisodes = 2131362333;
        public static int recyclerViewSeasons = 2131362334;
        public static int recyclerViewSportsChannels = 2131362335;
        public static int recyclerViewTodosKids = 2131362336;
        public static int recycler_canais = 2131362337;
        public static int recycler_canais_sports = 2131362338;
        public static int recycler_categorias = 2131362339;
        public static int recycler_categorias_filmes = 2131362340;
        public static int recycler_categorias_series = 2131362341;
        public static int recycler_epg_detalhado = 2131362342;
        public static int recycler_epg_detalhado_sports = 2131362343;
        public static int recycler_filmes = 2131362344;
        public static int recycler_filmes_grid = 2131362345;
        public static int recycler_kids_filmes = 2131362346;
        public static int recycler_novelas_grid = 2131362347;
        public static int recycler_series_grid = 2131362348;
        public static int recycler_sugestoes_filmes = 2131362349;
        public static int recycler_sugestoes_novelas = 2131362350;
        public static int recycler_sugestoes_series = 2131362351;
        public static int rightColumn = 2131362355;
        public static int rightColumnContent = 2131362356;
        public static int spinnerImage = 2131362403;
        public static int spinnerImage_sports = 2131362404;
        public static int spinner_network_loader = 2131362405;
        public static int spinner_network_loader_sports = 2131362406;
        public static int spinner_overlay = 2131362407;
        public static int spinner_overlay_sports = 2131362408;
        public static int tabLayout = 2131362432;
        public static int tab_layout = 2131362434;
        public static int textDeviceId = 2131362452;
        public static int textNome = 2131362454;
        public static int textViewChannelName = 2131362459;
        public static int textViewCurrentProgram = 2131362460;
        public static int textViewEpisodeNumber = 2131362461;
        public static int textViewEpisodeTitle = 2131362462;
        public static int textViewNextProgram = 2131362463;
        public static int textViewSeasonTitle = 2131362464;
        public static int textViewTitleEpisodes = 2131362465;
        public static int todosKidsContainer = 2131362481;
        public static int trocarDnsCard = 2131362497;
        public static int tvCategorias = 2131362498;
        public static int tvCategoryName = 2131362499;
        public static int tvDnsAtualValue = 2131362500;
        public static int tvLoadingNextEpisode = 2131362501;
        public static int tvNomeCategoria = 2131362502;
        public static int tvPasswordPrompt = 2131362503;
        public static int tvPlayerPreferidoValue = 2131362504;
        public static int tvSelectCategories = 2131362505;
        public static int tvSenhaValue = 2131362506;
        public static int tvUsuarioValue = 2131362507;
        public static int tv_canal_atual = 2131362508;
        public static int tv_canal_esportivo_atual = 2131362509;
        public static int tv_categorias_button = 2131362510;
        public static int tv_error_message = 2131362511;
        public static int tv_list_title = 2131362512;
        public static int tv_nome_categoria_filme = 2131362513;
        public static int tv_programa_atual = 2131362514;
        public static int tv_programa_esportivo_atual = 2131362515;
        public static int tv_titulo_destaque = 2131362516;
        public static int tv_titulo_grid = 2131362517;
        public static int tv_titulo_grid_custom = 2131362518;
        public static int txtDataEpg = 2131362519;
        public static int txtEpg = 2131362520;
        public static int txtNomeCanal = 2131362521;
        public static int txtNomeFilme = 2131362522;
        public static int txtNumeroCanal = 2131362523;
        public static int txtProgramaAtual = 2131362524;
        public static int txtProgramaProximo = 2131362525;
        public static int txt_atores = 2131362526;
        public static int txt_atores_novela = 2131362527;
        public static int txt_atores_serie = 2131362528;
        public static int txt_diretor = 2131362529;
        public static int txt_diretor_novela = 2131362530;
        public static int txt_diretor_serie = 2131362531;
        public static int txt_genero_ano = 2131362532;
        public static int txt_genero_ano_novela = 2131362533;
        public static int txt_genero_ano_serie = 2131362534;
        public static int txt_sinopse = 2131362535;
        public static int txt_sinopse_novela = 2131362536;
        public static int txt_sinopse_serie = 2131362537;
        public static int txt_titulo = 2131362538;
        public static int txt_titulo_novela = 2131362539;
        public static int txt_titulo_serie = 2131362540;
        public static int txt_titulo_sugestoes = 2131362541;
        public static int updateIndicatorLayout = 2131362546;
        public static int updateMessage = 2131362547;
        public static int updateSpinner = 2131362548;
        public static int vertical_center_guideline = 2131362550;
        public static int video_title_text_view = 2131362553;
        public static int viewPagerHorizontalBottom = 2131362554;
        public static int viewPagerHorizontalTop = 2131362555;
        public static int viewPagerVertical = 2131362556;
        public static int view_pager = 2131362558;
        public static int vipExpireDate = 2131362565;
        public static int vipIcon = 2131362566;
        public static int vipStatusLayout = 2131362567;
        public static int webViewJogos = 2131362570;
        private static String[] resourceNames;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_detalhes_filme = 2131558428;
        public static int activity_detalhes_kids = 2131558429;
        public static int activity_detalhes_novela = 2131558430;
        public static int activity_detalhes_serie = 2131558431;
        public static int activity_episodios_serie = 2131558432;
        public static int activity_fullscreen_player = 2131558433;
        public static int activity_fullscreen_sports = 2131558434;
        public static int activity_home = 2131558435;
        public static int activity_login = 2131558436;
        public static int activity_main = 2131558437;
        public static int activity_player = 2131558438;
        public static int activity_todos_filmes = 2131558439;
        public static int activity_usuario = 2131558440;
        public static int activity_vod_player = 2131558441;
        public static int dialog_category_blocker = 2131558458;
        public static int dialog_contact_info = 2131558459;
        public static int dialog_countdown_popup = 2131558460;
        public static int fragment_atualizar_lista = 2131558472;
        public static int fragment_canais = 2131558473;
        public static int fragment_definicao = 2131558474;
        public static int fragment_filmes = 2131558475;
        public static int fragment_guia_esportivo = 2131558476;
        public static int fragment_jogos = 2131558477;
        public static int fragment_kids = 2131558478;
        public static int fragment_novelas = 2131558479;
        public static int fragment_novidades = 2131558480;
        public static int fragment_player = 2131558481;
        public static int fragment_series = 2131558482;
        public static int fragment_todos_kids = 2131558483;
        public static int item_banner_image = 2131558487;
        public static int item_canal = 2131558488;
        public static int item_categoria = 2131558489;
        public static int item_categoria_filme = 2131558490;
        public static int item_categoria_serie = 2131558491;
        public static int item_category_checkbox = 2131558492;
        public static int item_channel_card_sports = 2131558493;
        public static int item_epg_detalhado = 2131558494;
        public static int item_epg_event = 2131558495;
        public static int item_episode = 2131558496;
        public static int item_filme = 2131558497;
        public static int item_filme_destaque = 2131558498;
        public static int item_filme_grid = 2131558499;
        public static int item_kid = 2131558500;
        public static int item_menu_control = 2131558501;
        public static int item_season = 2131558502;
        public static int item_serie_grid = 2131558503;
        public static int item_serie_grid_custom = 2131558504;
        public static int item_sugestao = 2131558505;
        public static int item_vod = 2131558506;
        public static int popup_categorias = 2131558574;
        public static int view_loading_spinner = 2131558579;
        private static String[] resourceNames;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        private static String[] resourceNames;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int atualizar_lista_tab = 2131820574;
        public static int canais_tab = 2131820588;
        public static int canal_icone = 2131820589;
        public static int canal_image_desc = 2131820590;
        public static int capa_filme = 2131820591;
        public static int definicao_tab = 2131820596;
        public static int descricao_capa_filme = 2131820597;
        public static int descricao_capa_filme_grid = 2131820598;
        public static int descricao_capa_serie = 2131820599;
        public static int descricao_capa_serie_grid = 2131820600;
        public static int filmes_tab = 2131820659;
        public static int guia_esportivo_tab = 2131820660;
        public static int login_entrar = 2131820665;
        public static int login_senha_hint = 2131820666;
        public static int login_usuario_hint = 2131820667;
        public static int play_animation_desc = 2131820773;
        public static int series_tab = 2131820778;
        private static String[] resourceNames;

        private string() {
        }
    }

    public static final class style {
        public static int CustomAlertDialog = 2131886370;
        public static int CustomAlertDialog_Dark = 2131886371;
        public static int CustomDialogTheme = 2131886372;
        public static int CustomTabLayout = 2131886373;
        public static int DialogAtualizacao = 2131886374;
        public static int DialogButtonNegative = 2131886375;
        public static int DialogButtonPositive = 2131886376;
        public static int TabTextStyle = 2131886522;
        public static int Theme_DGSIPTV = 2131886670;
        public static int Theme_DGSIPTV_Fullscreen = 2131886671;
        public static int Widget_TabLayout_NoShadow = 2131887253;
        private static String[] resourceNames;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;
        public static int network_security_config = 2132017155;
        private static String[] resourceNames;

        private xml() {
        }
    }

    private R() {
    }
}
