/*
 * Runs the home screen of a TV-style app: a tab bar whose eight positions each swap a fragment
 * into one container, plus a clock, a device id label, a VIP expiry row, a timed server message
 * and an indicator for content cache updates. onCreate loads images and colors through BaseConfig,
 * starts two status fetches that set the expiry popup and expiry display flags, and then asks
 * BaseConfig to validate the API key. Only a valid answer builds the tabs, starts the minute clock
 * and the message fetch, registers this activity with ConteudoCache and schedules background cache
 * updates. A failed check shows a blocking dialog that ends in finish(), and a network error only
 * shows a toast. Tab views must exist before applyDynamicColorsToUI can give them focus borders,
 * and setupTabSelection posts its initial selection so that it runs after the tab listener is
 * attached.
 */
package com.bravaren.uni;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.bravaren.uni.fragments.CanaisFragment;
import com.bravaren.uni.fragments.FilmesFragment;
import com.bravaren.uni.fragments.GuiaEsportivoFragment;
import com.bravaren.uni.fragments.KidsFragment;
import com.bravaren.uni.fragments.NovelasFragment;
import com.bravaren.uni.fragments.NovidadesFragment;
import com.bravaren.uni.fragments.SeriesFragment;
import com.bravaren.uni.fragments.UsuarioFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements ConteudoCache.CacheUpdateListener so the cache can report when an update starts and
 * ends; the registration happens only inside the successful key validation callback and is undone
 * in onDestroy.
 */
public class HomeActivity extends AppCompatActivity implements ConteudoCache.CacheUpdateListener {
    // Textos cifrados da activity, resolvidos na carga da classe e acessados por índice
    private static final String[] STRINGS = {
            a2.thOWPᴵʿˏˋʼיـᴵיﹶVCQto(),
            a2.BiJeZᐧˊˏˎˎʼʾˆˉˊˎᵔXQfTz(),
            a2.rUKlwʻˏˉﹳˋʼﹳـᐧᵢﾞⁱDiMCT(),
            a2.UWQmtʻᵔˎיˊﹶﹶᵔᵢʼⁱיᵎᴵkLcrj(),
            a2.nhFirʻʼʾˆʼˈᵎٴˋʾٴᵢˉᵔyWMUS(),
            a2.FeAPvʽـʻʿـʿˆˉﾞˏﹶʻˊʻᴵʻˊˎˎﾞmImFG(),
            a2.bdGTIʿˏᵢˑﹶʻˋﾞˉᴵʼʼYkMrz(),
            a2.wzLRBﹶᵔʻˑٴˎᵢʿـˊﾞʾⁱᵔˎˎٴᐧﹳˊWiSrP(),
            a2.ANEvWˏיᵢᵔייﹶʻˎᐧᵎʾcYcyU(),
            a2.WWrRYﾞˈᵎˏˑʿʼˊⁱʻʼﹶˉˊˉʿٴﹶDQJlj(),
            a2.VuqYYᐧᐧᴵᵢﾞˊﹳٴᵎˎᐧʾᵎᐧـʾˆיʾweToO(),
            a2.UCIEbᵎˊˉٴᵔʾﹶˏʼʾᴵˉˊʾfJRQB(),
            a2.bLfkzˆˆʿﾞʻיﾞˈﾞᵢᴵʻAKMsl(),
            a2.UgGfIʻˏⁱﾞˈᴵˋﾞᴵʽٴˎˈʽˑᴵﹳˉpaoba(),
            a4.buildApiUrl(a2.YbSCAᴵـʻˆʻᵢʻٴﹶʼﾞˊˑᵔxHCrO()),
            a4.buildApiUrl(a2.bvuFuˊˏˆʾʽʻˋˋٴˏˈיᐧⁱraOSb()),
            a2.SyouxˉᴵיﹳˊﾞـˊᵢⁱﹶﹳʼﹳᵔˈWcnEz(),
            a2.kOsSfיˏˏᵢᵢˑˊʼـᴵˆᵢﹳᵔـٴˎMHnsC(),
            a2.XDtRlʽـˎﹶⁱʿˊʿˉᵔᵢʾrgXGY(),
            a2.LjWHvʿⁱˑʻˑﹳʼٴˋʼʼﾞˑˈᵢˏˊـBGKss(),
            a2.tpbPhﹳˈיᵎـˑˎᐧʼᵎﹶﹶˊﹳﾞʼˆᵢˈʽˎGgeOQ(),
            a2.XdavmˆⁱﹶٴˎᵎˆﹶˏˉʻˏᵔⁱʼٴpNflK(),
            a2.cGLokˎˎﹳʾʽʽʾﾞʼﾞᵎﹶﹳᐧᵔCMyCP(),
            a2.bJiMnˈˆᵎﾞﹶיᴵᵢˈʿٴᵔˉʻʿﾞˉqMYTM(),
            a2.CoMZCˋʽᵔٴʿʽᵎˏˑᵔᵔˎﾞˏˆﹳٴINyAb(),
            a2.KefVSˉᴵᵎʼיᴵˆˑˈʾᐧˎCtqdD(),
            a2.NFspyⁱʾˆٴᵢٴיﹶⁱˋˆﹶPbWtu(),
            a2.RgWFwᵢˆᐧʿᵔᐧﹳˑﹶˑˊᵔٴˎᵔﹳPlQHq(),
            a2.bdTszﹳˎˉˎⁱᵎˋRyoGz(),
            a2.ZeKhDיᵎʾˏʼˊˎʻⁱˈᐧʾˈᵎˏʽʿˊprNAT(),
            a2.YmhwVᵔᵎʼﹳⁱיᵎᵔʻﾞˊˉﾞˈˈˆᵎﾞoBRmO(),
            a2.KEHsCˉʽﾞᐧʿـᴵʻMzUPv(),
            a2.CfegWʻʼﹳˆᵔﹶˊˋˆᴵٴˏˎʾᵔᐧﹶʼﹶᴵTLVSW(),
            a2.kNHcqـᵎﾞﹳᵎᵢˉⁱʾʻʼٴBullU(),
            a4.buildApiUrl(a2.XwvlMﹳˆـﾞʼﹳʿˉˆᴵᐧـʽʻﹶﹶﹳˊgdheC()),
            a2.BFgvwـﾞﹳʿᵔᐧـʻˏʽˊʾʽיˆˆﹳᵔlfDCe(),
            a2.fXaMOˊٴᐧⁱﾞﹳʽᐧpSplw(),
            a2.CroLhˎˑﹶᵔʻⁱˊᵢʽˈʼʽᵢᐧSBCNH(),
            a2.drejoˏˆיˉˊˋˏᐧʾˏיﹶٴـˆʽיʾⁱˊScwfz(),
            a2.vCWYBﾞˋʽⁱﹳˎיʾˊﹶﾞʻnmvPt(),
            a2.ihwFuˈﹳﹳˋˎˊʾˎˏᴵיʽˑʾTdLNK(),
            a2.sQDbEﾞʾˑᴵʿٴˏᴵﾞיⁱˉʾˆIduHP(),
            a2.IWcewـᐧˆʼᵢᴵʻˎehYZl(),
            a2.voJnhⁱˋʼˎיᵢˈﹶיᵔʽʽˆᴵxnMgG(),
            a2.TbvIBˉᵎⁱᵎˋˑˊﹳﾞᵢˋʽᵔʼˏʻˑʻOsvNd(),
            a2.kowlpᐧˎⁱﾞʽˊⁱˆـˆᵢˈﾞﹶᵔˋﾞᵎvKlqx(),
            a2.svQaxˉᵢˎʿʻˆˈˑᵎᵔˈˎיʻﾞˋˎʿjKAyA(),
            a2.VEbTeˉʾˊⁱᴵʾʾᵔﾞʾﹳˋʿـˎˏzAHVN(),
            a2.pAxDCʿʾˋˈⁱﹶʿʽᵢᵢﹳˉʽwzTfh(),
            a2.FgqnZˑﹳˑﹳᵔᵔˊʻdKoos(),
            a2.OPALSˉˆˆˆʼـʽˎʾﾞﹳᵔQCzsm(),
            a2.kcsUpʻᵢˉﾞⁱᴵXvjxr(),
            a2.mFIsvˎᵎˏـᵎˏˈʻˋʿٴʻᵢˑᐧﹳˉʿkuKyU(),
            a2.kYOMUﹶﹳـﹳﾞـᵢʿʿʽٴʼˊᵢʼʾʿᐧukdsU(),
            a2.PHhDgʾʽˏᐧᐧʼˈʻﹳᵢﾞˆᴵﹶיˑـˊˎﹶiuNCJ()
    };

    private TabLayout tabLayout;
    private FrameLayout fragmentContainer;
    private TextView vipExpireDate;
    /**
     * Each of these four fields holds the last fragment handed out by its getter; the films,
     * series and kids getters overwrite theirs on every selection, while usuarioFragment is built
     * once and then reused.
     */
    private FilmesFragment filmesFragment;
    private SeriesFragment seriesFragment;
    private KidsFragment kidsFragment;
    private UsuarioFragment usuarioFragment;

    private TextView currentTime;
    private TextView textDeviceId;
    private ImageView logoImageView;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; it drives the once-a-minute clock and expiry refresh through timeRunnable.
     */
    private Handler timeHandler = new Handler();
    private Runnable timeRunnable;

    private LinearLayout logoContainer;

    private LinearLayout dynamicMessageLayout;
    private TextView dynamicMessageText;
    private CountDownTimer messageCountdownTimer;
    /**
     * Bound to the main looper explicitly; onDestroy sets it to null, and the cancel paths in the
     * message fetch check it for null before use.
     */
    private Handler reappearHandler = new Handler(Looper.getMainLooper());
    private Runnable reappearRunnable;
    /**
     * Reappear interval from the latest message fetch, in milliseconds; zero or less means the
     * message is shown once and never rescheduled. The repeating runnable reads this field on
     * every run rather than a captured copy.
     */
    private long currentReappearIntervalMillis = 0;

    /**
     * SharedPreferences file name that carregarEExibirDataVencimento reads the stored expiry date
     * from.
     */
    private static final String PREFS_NAME = STRINGS[1];
    /**
     * Static, so it outlives this activity instance: once the expiry popup has been shown, no
     * instance shows it again until the process restarts.
     */
    private static boolean popupExibidoNestaSessao = false;
    /**
     * Both flags start true and are set back to true when their status fetch fails, so the popup
     * and the expiry row stay on unless a server answer turns them off.
     */
    private boolean isPopupEnabled = true;
    private boolean isDataEnabled = true;
    private LinearLayout vipStatusLayout;
    private ImageView homeBackground;

    /**
     * One border drawable shared by whichever tab view holds focus. The focus listeners read this
     * field when focus changes, so a drawable rebuilt by applyDynamicColorsToUI is picked up
     * without reattaching them.
     */
    private GradientDrawable focusedTabBorderDrawable = null;
    /**
     * Parsed when the instance is created, and Color.parseColor throws IllegalArgumentException on
     * a string it cannot parse. It is compared with the current highlight color to decide whether
     * the border drawable must be rebuilt.
     */
    private int lastAppliedHighlightColor = Color.parseColor(STRINGS[2]);
    private static final String TAG = STRINGS[0];

    /**
     * Created only in the successful validation callback, so it stays null until then, and
     * onResume and onPause check it before use.
     */
    private Handler backgroundUpdateScheduler;
    private Runnable backgroundUpdateRunnable;
    private static final long INITIAL_BACKGROUND_UPDATE_DELAY = 10 * 1000L; // 10 segundos
    private static final long REGULAR_BACKGROUND_UPDATE_CHECK_INTERVAL = 8 * 60 * 60 * 1000L; // 8 horas

    private LinearLayout updateIndicatorLayout;
    private ImageView updateSpinner;
    private TextView updateMessage;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window flags are set before setContentView; keep-screen-on holds for as long as
        // this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // isIgnoringBatteryOptimizations exists from API 23, hence the version check. When the app
        // is not exempt, an activity is started with the action in STRINGS[50] and a URI made of
        // STRINGS[51] plus the package name, and this repeats on every onCreate until the app is
        // exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(STRINGS[49]);
            String packageName = getPackageName();
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(STRINGS[50]);
                intent.setData(Uri.parse(STRINGS[51] + packageName));
                startActivity(intent);
            }
        }

        setContentView(R.layout.activity_home);

        logoImageView = findViewById(R.id.logoImageView);
        homeBackground = findViewById(R.id.homeBackgroundLayout);
        vipExpireDate = findViewById(R.id.vipExpireDate);
        vipStatusLayout = findViewById(R.id.vipStatusLayout);
        fragmentContainer = findViewById(R.id.fragment_container);
        tabLayout = findViewById(R.id.tabLayout);
        currentTime = findViewById(R.id.currentTime);
        textDeviceId = findViewById(R.id.textDeviceId);
        logoContainer = findViewById(R.id.logoContainer);


        dynamicMessageLayout = findViewById(R.id.dynamicMessageLayout);
        dynamicMessageText = findViewById(R.id.dynamicMessageText);

        updateIndicatorLayout = findViewById(R.id.updateIndicatorLayout);
        updateSpinner = findViewById(R.id.updateSpinner);
        updateMessage = findViewById(R.id.updateMessage);

        // The update indicator starts hidden; only onCacheUpdateStarted shows it.
        if (updateIndicatorLayout != null) {
            updateIndicatorLayout.setVisibility(android.view.View.GONE);
        }

        // Memory and disk caches are both skipped, so each load fetches the current image from its
        // URL. The bundled defaults are used on a Glide error, on a null URL and when BaseConfig
        // reports a failure.
        BaseConfig.carregarImagens(HomeActivity.this, new BaseConfig.ImagesCallback() {
            @Override
            public void onImagesLoaded() {
                final String FUNC_TAG = "HomeActivity";
                Log.d(FUNC_TAG, "Imagens carregadas via BaseConfig. Aplicando ao UI da HomeActivity com 'no-cache'.");
                if (logoImageView != null && BaseConfig.logoImageUrl != null) {
                    Glide.with(HomeActivity.this)
                            .load(BaseConfig.logoImageUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.default_logo_canal)
                            .into(logoImageView);
                } else {
                    Log.w(FUNC_TAG, "URL do Logo é nula ou logoImageView é nula na HomeActivity. Usando default.");
                    if (logoImageView != null) logoImageView.setImageResource(R.drawable.default_logo_canal);
                }
                if (homeBackground != null && BaseConfig.backgroundImageUrl != null) {
                    Glide.with(HomeActivity.this)
                            .load(BaseConfig.backgroundImageUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop()
                            .error(R.drawable.default_background)
                            .into(homeBackground);
                } else {
                    Log.w(FUNC_TAG, "URL do Background é nula ou homeBackground é nula na HomeActivity. Usando default.");
                    if (homeBackground != null) homeBackground.setImageResource(R.drawable.default_background);
                }
            }

            @Override
            public void onImagesLoadFailed(String errorMessage) {
                String logMessage = "Falha ao carregar imagens via BaseConfig na HomeActivity:" + errorMessage + ". Usando defaults.";
                Log.e("HomeActivity", logMessage);
                if (logoImageView != null) logoImageView.setImageResource(R.drawable.default_logo_canal);
                if (homeBackground != null) homeBackground.setImageResource(R.drawable.default_background);
            }
        });

        // Both outcomes repaint with whatever color strings BaseConfig holds. Success forces the
        // focus border to be rebuilt, while failure rebuilds it only if it does not exist yet or
        // the highlight color changed.
        BaseConfig.loadAppColors(HomeActivity.this, new BaseConfig.ColorsCallback() {
            @Override
            public void onColorsLoaded() {
                Log.d("HomeActivity", "Cores do aplicativo carregadas com sucesso. Aplicando à UI.");
                applyDynamicColorsToUI(true);
            }
            @Override
            public void onColorsLoadFailed(String errorMessage) {
                Log.e("HomeActivity", "Falha ao carregar cores do aplicativo:" + errorMessage + ". Usando cores padrão/fallback.");
                applyDynamicColorsToUI(false);
            }
        });

        // The two status fetches start before key validation and do not wait for it; their
        // callbacks only update the flags and the expiry row.
        fetchControlStatuses();
        // Everything that needs a valid key runs only in onValida. A network error just shows a
        // toast, so in that case iniciarInterface, the message fetch, the cache listener and the
        // update schedule are never started.
        BaseConfig.validarChaveAPI(this, new BaseConfig.ChaveCallback() {
            @Override
            public void onValida(String response) {
                runOnUiThread(() -> {
                    iniciarInterface();
                    fetchAndDisplayDynamicMessage();
                    ConteudoCache.setUpdateListener(HomeActivity.this);
                    // The first cache update is requested 10 seconds after validation; the
                    // runnable then reposts itself, so later requests come every 8 hours while the
                    // activity is not paused.
                    backgroundUpdateScheduler = new Handler(Looper.getMainLooper());
                    backgroundUpdateRunnable = new Runnable() {
                        @Override
                        public void run() {
                            Log.d("HomeActivity", "Agendador da HomeActivity: solicitando atualização ao ConteudoCache.");
                            ConteudoCache.startBackgroundUpdate(HomeActivity.this);
                            backgroundUpdateScheduler.postDelayed(this, REGULAR_BACKGROUND_UPDATE_CHECK_INTERVAL);
                        }
                    };
                    backgroundUpdateScheduler.postDelayed(backgroundUpdateRunnable, INITIAL_BACKGROUND_UPDATE_DELAY);
                });
            }

            @Override
            public void onInvalida(String mensagem) {
                runOnUiThread(() -> showSecurityViolationDialog(mensagem));
            }

            @Override
            public void onErroDeRede(String mensagemDeRede) {
                runOnUiThread(() -> Toast.makeText(HomeActivity.this, mensagemDeRede, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the delay on every resume, so the next request comes 10 seconds after returning
        // rather than after whatever remained of the 8 hour period. Before validation both fields
        // are null and nothing is scheduled.
        if (backgroundUpdateScheduler != null && backgroundUpdateRunnable != null) {
            backgroundUpdateScheduler.removeCallbacks(backgroundUpdateRunnable);
            backgroundUpdateScheduler.postDelayed(backgroundUpdateRunnable, INITIAL_BACKGROUND_UPDATE_DELAY);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the pending runnable means no cache update is requested while the activity is
        // paused.
        if (backgroundUpdateScheduler != null && backgroundUpdateRunnable != null) {
            backgroundUpdateScheduler.removeCallbacks(backgroundUpdateRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the minute clock, the message countdown and the reappear loop so none of them
        // touch views after destruction; passing null to ConteudoCache.setUpdateListener undoes
        // the registration made in onValida.
        timeHandler.removeCallbacks(timeRunnable);
        if (messageCountdownTimer != null) {
            messageCountdownTimer.cancel();
            messageCountdownTimer = null;
        }
        if (reappearHandler != null && reappearRunnable != null) {
            reappearHandler.removeCallbacks(reappearRunnable);
            reappearHandler = null;
            reappearRunnable = null;
        }
        if (backgroundUpdateScheduler != null) {
            backgroundUpdateScheduler.removeCallbacks(backgroundUpdateRunnable);
        }
        ConteudoCache.setUpdateListener(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCacheUpdateStarted() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. The spinner GIF is reloaded with disk caching off every time the indicator is
        // shown.
        runOnUiThread(() -> {
            if (updateIndicatorLayout != null) {
                updateMessage.setText(STRINGS[41]);
                if (updateSpinner != null) {
                    Glide.with(this)
                            .asGif()
                            .load(R.drawable.spinner_loader)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(updateSpinner);
                    updateSpinner.setVisibility(android.view.View.VISIBLE);
                }
                updateIndicatorLayout.setVisibility(android.view.View.VISIBLE);
                Log.d(TAG, STRINGS[42]);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCacheUpdateFinished(boolean success) {
        // The indicator is hidden whatever the outcome, and the spinner's Glide request is cleared
        // so the GIF stops; only a failure adds a short toast.
        runOnUiThread(() -> {
            if (updateIndicatorLayout != null) {
                if (updateSpinner != null) {
                    updateSpinner.setVisibility(android.view.View.GONE);
                    // Liberta os recursos do Glide para esta ImageView ao esconder
                    Glide.with(this).clear(updateSpinner);
                }
                updateIndicatorLayout.setVisibility(android.view.View.GONE);
                Log.d(TAG, STRINGS[39] + success);
                if (!success) {
                    Toast.makeText(this, STRINGS[40], Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces what the tab listener later reads through getIntent, so the fragment
        // built for the newly selected tab receives the new extras.
        setIntent(intent);
        // With no tab bar there is nothing to select, so the refresh and the selection below are
        // skipped.
        if (tabLayout == null) {
            Log.w(TAG, STRINGS[52]);
            return;
        }
        // A new intent also reruns the message fetch, which cancels and rebuilds the message
        // schedule.
        carregarEExibirDataVencimento();
        fetchAndDisplayDynamicMessage();

        // Series maps to position 3 and films to position 2, matching the switch in
        // setupTabSelection. If that tab is already selected, TabLayout reports a reselection,
        // which the listener ignores, so the fragment is not rebuilt with the new extras.
        if (intent.getBooleanExtra(STRINGS[26], false)) {
            Log.d(TAG, STRINGS[53]);
            TabLayout.Tab seriesTab = tabLayout.getTabAt(3);
            if (seriesTab != null) {
                seriesTab.select();
            }
        } else if (intent.getBooleanExtra(STRINGS[27], false)) {
            Log.d(TAG, STRINGS[54]);
            TabLayout.Tab filmesTab = tabLayout.getTabAt(2);
            if (filmesTab != null) {
                filmesTab.select();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void iniciarInterface() {
        textDeviceId.setText(STRINGS[16] + obterDeviceId());
        carregarEExibirDataVencimento();

        // Clearing first keeps a repeated call from adding a second set of tabs.
        tabLayout.removeAllTabs();

        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[17]));
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[18]));
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[19]));
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[20]));


        // Position 4 shows an image instead of a label, between text tabs at positions 0 to 3 and
        // 5 to 7. The switch in setupTabSelection relies on this order, so inserting a tab shifts
        // every later case. The 8 passed to setPadding is raw pixels, while the icon size comes
        // from a dimension resource.
        TabLayout.Tab kidsTab = tabLayout.newTab();
        ImageView kidsIcon = new ImageView(this);

        int sizeInPixels = (int) getResources().getDimension(R.dimen.kids_icon_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                sizeInPixels,
                sizeInPixels
        );
        kidsIcon.setLayoutParams(params);

        kidsIcon.setImageResource(R.drawable.kids);
        kidsIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        kidsIcon.setPadding(8, 8, 8, 8);
        kidsTab.setCustomView(kidsIcon);
        tabLayout.addTab(kidsTab);
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[21]));
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[22]));
        tabLayout.addTab(tabLayout.newTab().setText(STRINGS[23]));
        // Run again now that tab views exist, because focus listeners and backgrounds are set per
        // tab view, and the call from the color callback may have run before any tabs were added.
        applyDynamicColorsToUI(true);


        // Must follow tab creation, since the selection code picks tabs by position.
        setupTabSelection();

        // The first run is immediate and each run reposts itself 60 seconds later, so the clock
        // and expiry state refresh once a minute until onDestroy removes the runnable.
        timeRunnable = () -> {
            updateTimeAndCheckValidity();
        };
        timeHandler.post(timeRunnable);
    }

    @SuppressLint("ResourceType")
    private void applyDynamicColorsToUI(boolean recreateDrawableEnabled) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so every
        // BaseConfig color field read here must hold a valid color string.
        if (tabLayout != null) {
            int selectedTextColor = Color.parseColor(BaseConfig.dynamicSelectedTabTextColor);
            int indicatorColor = Color.parseColor(BaseConfig.dynamicTabIndicatorColor);
            int unselectedTextColor = Color.parseColor(BaseConfig.dynamicNormalTextColor);

            tabLayout.setTabTextColors(unselectedTextColor, selectedTextColor);
            tabLayout.setSelectedTabIndicatorColor(indicatorColor);

            int currentHighlightColor = Color.parseColor(BaseConfig.dynamicHighlightColor);
            // The border is rebuilt when it does not exist yet, when the caller forces it, or when
            // the highlight color differs from the last one applied; otherwise the existing
            // drawable is kept.
            if (focusedTabBorderDrawable == null || recreateDrawableEnabled || currentHighlightColor != lastAppliedHighlightColor) {
                Log.d(TAG, STRINGS[3] + BaseConfig.dynamicHighlightColor);
                lastAppliedHighlightColor = currentHighlightColor;

                focusedTabBorderDrawable = new GradientDrawable();
                focusedTabBorderDrawable.setShape(GradientDrawable.RECTANGLE);
                // Radius 16 dp and stroke 2 dp are scaled by screen density: at density 2.0 this
                // gives a 32 px radius and a 4 px stroke. The stroke is truncated to an int, so
                // density 1.75 gives 3 px.
                float cornerRadius = 16 * getResources().getDisplayMetrics().density;
                focusedTabBorderDrawable.setCornerRadius(cornerRadius);
                int strokeWidth = (int) (2 * getResources().getDisplayMetrics().density);
                focusedTabBorderDrawable.setStroke(strokeWidth, currentHighlightColor);
                focusedTabBorderDrawable.setColor(Color.TRANSPARENT);
            }

            // Each tab view is made focusable for key navigation, and it loses the default focus
            // highlight (API 28 and up) and its state list animator, so the custom border is the
            // only focus cue. The listener swaps between the shared border and a transparent
            // background.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.view != null) {
                    tab.view.setFocusable(true);
                    tab.view.setFocusableInTouchMode(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        tab.view.setDefaultFocusHighlightEnabled(false);
                    }
                    tab.view.setStateListAnimator(null);
                    tab.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                v.setBackground(focusedTabBorderDrawable);
                            } else {
                                v.setBackground(new ColorDrawable(Color.TRANSPARENT));
                            }
                        }
                    });
                    // Only unfocused tabs are reset here, so a tab that currently holds focus
                    // keeps the background it already has until focus moves.
                    if (!tab.view.isFocused()) {
                        tab.view.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
            Log.d(TAG, STRINGS[4] + BaseConfig.dynamicHighlightColor);
        }

        // These local lookups by id shadow the fields of the same names but reach the same views.
        TextView appName = findViewById(R.id.appName);
        if (appName != null) {
            appName.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        }
        TextView textDeviceId = findViewById(R.id.textDeviceId);
        if (textDeviceId != null) {
            textDeviceId.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        }
        TextView currentTime = findViewById(R.id.currentTime);
        if (currentTime != null) {
            currentTime.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        }
        if (vipExpireDate != null) {
            vipExpireDate.setTextColor(Color.parseColor(BaseConfig.dynamicVipTextColor));
        }
    }

    private void fetchControlStatuses() {
        // STRINGS[14] and STRINGS[15] are URLs built by a4.buildApiUrl. The two requests run
        // independently and each callback reruns the expiry display, so the row reflects both
        // flags only after the later answer arrives.
        BaseConfig.fetchJsonStatus(this, STRINGS[14], new BaseConfig.StatusJSONCallback() {
            @Override
            public void onStatusFetched(boolean isEnabled) {
                isPopupEnabled = isEnabled;
                Log.d("HomeActivity", "Pop-up de validade habilitado:" + isPopupEnabled);
                carregarEExibirDataVencimento();
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("HomeActivity", "Erro ao buscar status de validade.json:" + errorMessage);
                isPopupEnabled = true;
                carregarEExibirDataVencimento();
            }
        });

        BaseConfig.fetchJsonStatus(this, STRINGS[15], new BaseConfig.StatusJSONCallback() {
            @Override
            public void onStatusFetched(boolean isEnabled) {
                isDataEnabled = isEnabled;
                Log.d("HomeActivity", "Exibição da data de validade habilitada:" + isDataEnabled);
                carregarEExibirDataVencimento();
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("HomeActivity", "Erro ao buscar status de data.json:" + errorMessage);
                isDataEnabled = true;
                carregarEExibirDataVencimento();
            }
        });
    }

    private void setupTabSelection() {
        Intent intent = getIntent();
        // The initial selection is posted, so it runs after the listener below is attached, which
        // opens the tab's fragment and removes the extras. Only the default branch opens
        // CanaisFragment directly.
        if (intent.getBooleanExtra(STRINGS[26], false)) {
            tabLayout.post(() -> tabLayout.selectTab(tabLayout.getTabAt(3)));
        } else if (intent.getBooleanExtra(STRINGS[27], false)) {
            tabLayout.post(() -> tabLayout.selectTab(tabLayout.getTabAt(2)));
        } else if (intent.getBooleanExtra(STRINGS[28], false)) {
            // Kids opens position 4 and novelas position 5; the novelas key is not one of the two
            // keys the listener removes, so it stays on the intent and is copied into the
            // arguments of later fragments.
            tabLayout.post(() -> tabLayout.selectTab(tabLayout.getTabAt(4)));
        } else if (intent.getBooleanExtra("abrir_novelas_fragment", false)) {
            tabLayout.post(() -> tabLayout.selectTab(tabLayout.getTabAt(5)));
        } else {
            // selectTab runs here before the listener is attached, so it only marks position 0 and
            // builds no second CanaisFragment.
            openFragment(new CanaisFragment());
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = null;
                // Each newly selected tab gets the extras of the current intent. Films, series and
                // kids (and novelas) get their own copy.
                Bundle receivedExtras = getIntent().getExtras();

                // Positions follow the order in which iniciarInterface added the tabs; a position
                // outside 0 to 7 leaves fragment null and the container unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new CanaisFragment();
                        break;
                    case 1:
                        fragment = new NovidadesFragment();
                        break;
                    case 2:
                        fragment = getFilmesFragmentInstance(receivedExtras);
                        break;
                    case 3:
                        fragment = getSeriesFragmentInstance(receivedExtras);
                        break;
                    case 4:
                        fragment = getKidsFragmentInstance(receivedExtras);
                        break;
                    case 5:
                        fragment = new NovelasFragment();
                        if (receivedExtras != null) {
                            fragment.setArguments(new Bundle(receivedExtras));
                        }
                        break;
                    case 6:
                        fragment = new GuiaEsportivoFragment();
                        break;
                    case 7:
                        // Usuario gets no arguments and reuses one instance across selections.
                        fragment = getUsuarioFragmentInstance();
                        break;
                }
                if (fragment != null) {
                    openFragment(fragment);
                }

                // These removals come after the extras were read above, so the fragment built in
                // this call still receives those two keys, and later selections do not.
                Intent currentIntent = getIntent();
                String KEY_ABRIR_SERIES = "abrir_series_fragment";
                String KEY_ABRIR_FILMES = "abrir_filmes_fragment";

                if (currentIntent.hasExtra(KEY_ABRIR_SERIES)) {
                    currentIntent.removeExtra(KEY_ABRIR_SERIES);
                }
                if (currentIntent.hasExtra(KEY_ABRIR_FILMES)) {
                    currentIntent.removeExtra(KEY_ABRIR_FILMES);
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * A new fragment is built on every selection, with its arguments in a fresh Bundle copied from
     * the extras, kept apart from the bundle the listener read; null extras leave the fragment
     * without arguments.
     */
    private SeriesFragment getSeriesFragmentInstance(Bundle extras) {
        SeriesFragment fragment = new SeriesFragment();
        if (extras != null) {
            Bundle argsToPass = new Bundle(extras);
            fragment.setArguments(argsToPass);
        }
        this.seriesFragment = fragment;
        return fragment;
    }

    /**
     * Same steps as the series getter, for films.
     */
    private FilmesFragment getFilmesFragmentInstance(Bundle extras) {
        FilmesFragment fragment = new FilmesFragment();
        if (extras != null) {
            Bundle argsToPass = new Bundle(extras);
            fragment.setArguments(argsToPass);
        }
        this.filmesFragment = fragment;
        return fragment;
    }

    /**
     * Same steps as the series getter, for kids.
     */
    private KidsFragment getKidsFragmentInstance(Bundle extras) {
        KidsFragment fragment = new KidsFragment();
        if (extras != null) {
            Bundle argsToPass = new Bundle(extras);
            fragment.setArguments(argsToPass);
        }
        this.kidsFragment = fragment;
        return fragment;
    }

    /**
     * Unlike the other getters, this returns the same instance each time and sets no arguments;
     * replace then puts that instance back into the container.
     */
    private UsuarioFragment getUsuarioFragmentInstance() {
        if (this.usuarioFragment == null) {
            this.usuarioFragment = new UsuarioFragment();
        }
        return this.usuarioFragment;
    }

    /**
     * Skipped once the activity is finishing. commitAllowingStateLoss does not throw when called
     * after state was saved, but such a change can be lost if the activity is later restored.
     */
    private void openFragment(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBackPressed() {
        // Back always asks for confirmation. The positive button calls finishAffinity, which
        // finishes this activity and those below it in the task with the same affinity; the
        // negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark)
                .setTitle(STRINGS[45])
                .setMessage(STRINGS[46]);

        builder.setPositiveButton(STRINGS[47], (dialog, which) -> {
            finishAffinity();
        }).setNegativeButton(STRINGS[48], null).show();
    }

    private void carregarEExibirDataVencimento() {
        // The expiry date is stored under key STRINGS[5]. A missing or empty value hides the VIP
        // row and ends the method.
        SharedPreferences sharedPref = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String expiryDateString = sharedPref.getString(STRINGS[5], null);

        if (vipStatusLayout != null) {
            if (isDataEnabled && expiryDateString != null && !expiryDateString.isEmpty()) {
                vipStatusLayout.setVisibility(View.VISIBLE);
            } else {
                vipStatusLayout.setVisibility(View.GONE);
            }
        }

        // A stored date is still passed on when the display flag is off; exibirDataVencimento then
        // hides the row itself and returns.
        if (expiryDateString != null && !expiryDateString.isEmpty()) {
            exibirDataVencimento(expiryDateString);
        }
    }

    private void exibirDataVencimento(String expiryDateRaw) {
        if (vipExpireDate == null || vipStatusLayout == null) {
            return;
        }
        if (!isDataEnabled) {
            vipStatusLayout.setVisibility(View.GONE);
            return;
        }

        try {
            // Parsing and formatting use the same pattern in the default locale, so formattedDate
            // is the stored date in normalized form; a string that does not match only logs the
            // ParseException.
            SimpleDateFormat sdfInput = new SimpleDateFormat(STRINGS[6], Locale.getDefault());
            Date expiryDate = sdfInput.parse(expiryDateRaw);
            Date currentDate = new Date();

            long diffMillis = expiryDate.getTime() - currentDate.getTime();
            // TimeUnit.DAYS.convert truncates toward zero: 36 hours left gives 1, 23 hours left
            // gives 0, and 23 hours past also gives 0, so the zero branch covers about a day on
            // each side and only 24 hours or more past counts as expired.
            long daysRemaining = TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS);

            String formattedDate = sdfInput.format(expiryDate);

            vipExpireDate.setText(STRINGS[7] + formattedDate);
            vipStatusLayout.setVisibility(View.VISIBLE);

            String messageToShow = null;
            int color = Color.WHITE;

            // Below zero or zero days gives red with a message, one to five days gives orange with
            // the count, and more than five days gives white with no message, so no popup.
            if (daysRemaining < 0) {
                messageToShow = STRINGS[8] + formattedDate + STRINGS[9];
                color = ContextCompat.getColor(this, android.R.color.holo_red_light);
            } else if (daysRemaining == 0) {
                messageToShow = STRINGS[10];
                color = ContextCompat.getColor(this, android.R.color.holo_red_light);
            } else if (daysRemaining <= 5) {
                messageToShow = STRINGS[11] + daysRemaining + STRINGS[12];
                color = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            }

            vipExpireDate.setTextColor(color);

            // This runs every minute, so the static session flag is what keeps the popup from
            // reappearing; it also needs the server flag and a message from the branches above.
            if (isPopupEnabled && messageToShow != null && !popupExibidoNestaSessao) {
                showExpirationPopup(messageToShow);
                popupExibidoNestaSessao = true;
            }

        } catch (ParseException e) {
            Log.e(TAG, STRINGS[13] + e.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTimeAndCheckValidity() {
        if (currentTime != null) {
            // Besides the clock, each run rechecks expiry, so the popup can appear while the app
            // stays open once the date crosses a threshold.
            SimpleDateFormat sdf = new SimpleDateFormat(STRINGS[38], Locale.getDefault());
            String currentTimeString = sdf.format(new Date());
            currentTime.setText(currentTimeString);
        }
        carregarEExibirDataVencimento();
        // Reposting at the end keeps a single 60 second chain going until onDestroy removes it.
        timeHandler.postDelayed(timeRunnable, 60000);
    }

    @SuppressLint("SetTextI18n")
    private void fetchAndDisplayDynamicMessage() {
        // Every answer first cancels the pending reappear and the running countdown and hides the
        // banner, so a repeated fetch from onNewIntent replaces the schedule instead of stacking a
        // second one.
        BaseConfig.fetchDynamicMessage(this, new BaseConfig.DynamicMessageCallback() {
            @Override
            public void onMessageFetched(String message, long displayTimeSec, long reappearIntervalMin, boolean enabled) {
                runOnUiThread(() -> {
                    if (reappearHandler != null && reappearRunnable != null) {
                        reappearHandler.removeCallbacks(reappearRunnable);
                    }
                    if (messageCountdownTimer != null) {
                        messageCountdownTimer.cancel();
                    }
                    dynamicMessageLayout.setVisibility(View.GONE);

                    final String LOG_TAG = "HomeActivity";
                    // The message is shown only when enabled, non-empty and with a positive
                    // display time; anything else leaves the banner hidden.
                    if (enabled && message != null && !message.isEmpty() && displayTimeSec > 0) {
                        dynamicMessageText.setText(message);
                        // Minutes to milliseconds: 5 minutes gives 300000.
                        currentReappearIntervalMillis = reappearIntervalMin * 60 * 1000;

                        Log.d(LOG_TAG, "Mensagem dinâmica configurada: '" + message + "' por" + displayTimeSec + "s, reaparecer em" + reappearIntervalMin + "min. Ativada:" + enabled);

                        showDynamicMessageTemporarily(message, displayTimeSec);
                        if (currentReappearIntervalMillis > 0) {
                            reappearRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(LOG_TAG, "Agendando reaparecimento da mensagem dinâmica.");
                                    showDynamicMessageTemporarily(message, displayTimeSec);
                                    reappearHandler.postDelayed(this, currentReappearIntervalMillis);
                                }
                            };
                            // The first reappearance waits display time plus interval, and after
                            // that the runnable repeats every interval counted from each show.
                            // With a 10 s display and a 5 min interval: shown at 0 s, hidden at 10
                            // s, shown again at 310 s, hidden at 320 s, next at 610 s.
                            reappearHandler.postDelayed(reappearRunnable, (displayTimeSec * 1000) + currentReappearIntervalMillis);
                        }
                    } else {
                        Log.d(LOG_TAG, "Mensagem dinâmica desativada, vazia ou com tempo de exibição inválido. Não será exibida.");
                        dynamicMessageLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                runOnUiThread(() -> {
                    String logMessage = "Erro ao buscar mensagem dinâmica:" + errorMessage;
                    Log.e("HomeActivity", logMessage);
                    // On error the banner is hidden and the reappear loop stops, but a countdown
                    // already running is left to finish on its own.
                    dynamicMessageLayout.setVisibility(View.GONE);
                    if (reappearHandler != null && reappearRunnable != null) {
                        reappearHandler.removeCallbacks(reappearRunnable);
                    }
                });
            }
        });
    }

    private void showDynamicMessageTemporarily(String message, long durationSeconds) {
        dynamicMessageText.setText(message);
        dynamicMessageLayout.setVisibility(View.VISIBLE);
        String logMessage = STRINGS[29] + message + STRINGS[30] + durationSeconds + STRINGS[31];
        Log.d(TAG, logMessage);

        // Cancelling the previous timer stops its onFinish from hiding this newly shown message
        // early.
        if (messageCountdownTimer != null) {
            messageCountdownTimer.cancel();
        }
        // Only onFinish matters, and the one-second tick does nothing; the duration is seconds
        // times 1000, so 10 s gives 10000 ms.
        messageCountdownTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                dynamicMessageLayout.setVisibility(View.GONE);
                Log.d("HomeActivity", "Mensagem dinâmica oculta após o tempo.");
            }
        }.start();
    }

    @SuppressLint("ResourceType")
    private void showExpirationPopup(String message) {
        // Returns without showing anything when the server turned popups off.
        if (!isPopupEnabled) {
            Log.d(TAG, STRINGS[32]);
            return;
        }

        View customView = getLayoutInflater().inflate(R.layout.dialog_countdown_popup, null);
        TextView dialogTitle = customView.findViewById(R.id.dialogTitle);
        TextView dialogMessage = customView.findViewById(R.id.dialogMessage);
        TextView countdownText = customView.findViewById(R.id.countdownText);

        dialogTitle.setText(STRINGS[33]);
        dialogMessage.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark);
        builder.setView(customView);
        // Not cancelable, so back and outside taps do not close it; the timer below dismisses it
        // after 7 seconds.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        new CountDownTimer(7000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                if (countdownText != null) {
                    // Integer division truncates, so about 6999 ms left shows 6, and the text
                    // drops by one each second.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                }
            }

            public void onFinish() {
                // dismiss is called only while the dialog is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.start();

        dialog.show();
    }

    private String obterDeviceId() {
        // Reads the secure setting named STRINGS[24] and uppercases it for display after the
        // STRINGS[16] label.
        return Settings.Secure.getString(getContentResolver(),
                STRINGS[24]).toUpperCase();
    }

    @SuppressLint("ResourceType")
    private void showSecurityViolationDialog(final String originalMessage) {
        // Shown when the key check fails. Neither dialog can be cancelled: the first button opens
        // a second dialog with the server message, and its button calls finish, so the activity
        // closes without the tabs ever being built.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_contact_info, null);
        builder.setView(dialogView);

        ImageView qrContato = dialogView.findViewById(R.id.qrContato);
        TextView contactInfoTextView = dialogView.findViewById(R.id.contactInfoTextView);

        // STRINGS[34] is a URL built by a4.buildApiUrl; the image is loaded without memory or disk
        // cache.
        Glide.with(this)
                .load(STRINGS[34])
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(qrContato);

        contactInfoTextView.setText(STRINGS[35]);

        builder.setTitle(STRINGS[36])
                .setCancelable(false)
                .setPositiveButton(STRINGS[37], (dialog, which) -> {
                    new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark)
                            .setTitle(STRINGS[43])
                            .setMessage(originalMessage)
                            .setCancelable(false)
                            .setPositiveButton(STRINGS[44], (d, w) -> {
                                finish();
                            })
                            .show();
                });

        builder.show();
    }

    /**
     * Only writes a debug entry under TAG and has no other effect.
     */
    private void processarIntentDeLembrete(Intent intent) {
        Log.d(TAG, STRINGS[25]);
    }
}
