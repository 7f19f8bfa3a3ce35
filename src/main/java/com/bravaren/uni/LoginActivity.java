/*
 * Runs the app's startup and sign-in screen. An external status check and a version check run
 * first, then an optional step starts MyVpnService with saved DNS servers, and only after that is
 * the layout shown. A main-looper runnable retries auto-login every 30 seconds, using either saved
 * credentials or a panel lookup keyed by the device ID. Manual login, the trial button and
 * auto-login each lead to LoginTask, which calls player_api.php and stores the account data. On
 * success it opens HomeActivity at once when the shared ConteudoCache is fresh, or runs
 * DownloadAndProcessContentTask, which fetches eight feeds in parallel first. The
 * isLoginTaskActive flag and the auto-login handler are the shared state that keeps these paths
 * from starting overlapping logins.
 */
package com.bravaren.uni;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.CategoriaSerie;
import com.bravaren.uni.models.EpgEvent;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.Serie;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Entry activity whose layout is set late, in prosseguirComInicializacaoNormal. Until then every
 * view field is null, which is why mostrarLoading, resetLogProgress and the lifecycle methods
 * check for null before touching views or the handler.
 */
public class LoginActivity extends AppCompatActivity {

    // String table resolved at class initialization.
    private static String[] STRINGS;

    private static String PREFS_NAME;

    private static String LAST_SECONDARY_DNS;

    private static String LAST_PRIMARY_DNS;

    private static String ACTIVE_DNS_KEY;

    static {
        // Entries are read by fixed index in the static block below and in the methods throughout.
        // Inserting, removing or reordering an entry shifts every later lookup, for example the
        // dnsOff default at index 8, the service action at 15 and the auto-login log tag at 29.
        STRINGS = new String[]{a2.MftDiˎʿᵎˈʿʼʽייʾˑــˎˋˈˑˈᵎﹳoZDOV(),
                a2.xBpCHˉˎـˊﹶˎᵔʻʽʾˎʿﹶٴcoBEn(),
                a2.JEtMIˑˊˏˆᐧˉˎˆˋᵎـˆـᵢﹳʼⁱˑᴵˈdbFjb(),
                a2.qfNpSˑᵢʿⁱˎʼˊᐧיᐧᴵˉיᵢIKMzB(), a2.vLNXoᐧᐧˋٴﹳˏˋˋᴵˋᐧˎᵎˈᴵKNVGf(),
                a2.edHfYˊᴵˏˏˊˏˎˊˋʾﾞˈˈٴˊʽˈʿᵔˋᐧˏˊIPWkS(),
                a2.WbJXeˏˉـˆⁱᴵˆـˈˆˋʿᐧˑᵢˉPVlpp(), a2.NrRcdᵢᵎʻⁱיⁱʿﾞᐧˑʽᴵˋˉjswxF(),
                a2.MDTfKˈˑⁱˏﹶʾﹳᴵﹳʼʾʻˏʼʽⁱˋᵢʽˎWaipf(),
                a2.PBpLHـˋﹳʽᵔˑﹳʽⁱʿˈˎʼٴEzBNX(), a2.nDqSZʿٴᵎﹳᵢʽᵎˑˈᐧﾞﾞFTlGR(),
                a2.FmyhhﹶיᵎﹶᐧٴˆʾVPzMA(), a2.txBcRᵔﹶˑˉʼﾞˉᵢᐧᵔoKkyE(),
                a2.jiOpNʻˉˋˎיˑˋﹶˆﾞˊʽYOPvF(), a2.uLjTsˊˋʽʾʽˈᵔˆᵢٴᐧᵎtJBBP(),
                a2.olGErˊᵎˏʽˉˋⁱˆʻﾞᐧˑᵔᐧˏʾﾞˈˋʿGIuZx(),
                a2.TuDTOﾞⁱﾞˊᴵʻٴˋˎᵔˏיﹶˋٴʼʻʾbJZhB(), a2.prydRˋـיᵢﹶᵔʿʽˋʽˆﹶrbWUe(),
                a2.kSVCWˊـᵢˋﹳᵎˊˉˏٴٴˆٴᵔـﹶʾˈsapJG(),
                a2.Netsfﹳˊˎٴﹶᵔˊⁱˑʻ_ʿᵎʼˎˋᴵᵢʿٴtWMse(),
                a2.QYCSWʿˈᵢᐧˏﾞˑﹶـˆʽˊﾞˈxImKP(),
                a4.buildApiUrl(a2.OrkVGᵢיﾞⁱˋᵔᵔˑˎﹳvszRe()),
                a4.buildApiUrl(a2.AtDuMﹳʾᵎᵎʿᵔיʿᵔᵎʻـʼDqHwe()),
                a2.XxRWBـˎᵎʿיˏﹳˉﾞˉﹶﾞʻˊﹳᴵˉᵎXkKpu(), a2.SwWAOˊˆʾˊᵎﹳˈʿʼˈـיgsgBF(),
                a2.daXCkˆـʽᵎٴˊˉᐧᵢﹳʾﹳˎᵔbBwbz(), a2.fvCyYﹶˆٴʻʿיʾˏʿٴyDnWN(),
                a2.SVoxFˆﹳʼʾʿʾᵢʽٴᴵᵢᵎˉʿyoJMu(), a2.BTfukˈᵎˊˑʻﹶˋᐧⁱˋˑיᐧʽᵢٴdbdFy(),
                a2.OPlJGʼˆˆʻᴵᵢˋˆʽˑˊˈˋᐧʿⁱucmnM(), a2.JUNTkיʿᐧˑʿˋˏᵔٴˏˋʿʼʿZsJRR(),
                a2.eyEDKᐧⁱᴵﹳـˑٴʻˈʻˏיᵎʻᵎentvr(), a2.bfzxAˑˏᐧᐧˏˈﹶˊʽᵔﹶʽyQtsQ(),
                a2.uMwKUˋـٴﹳﹳʽʼʿˋsUToK(), a2.bQIkSʼˏʽᴵˏˋᴵˈﹶٴˎˆﹳʼʼﾞʾᵔwlaDp(),
                a2.PvdyXٴᐧـˊᐧⁱʾٴˊⁱᵔˑʼיʼˋqKLkq(),
                a2.oyoTRٴˏᵎﹶʿٴᵔʼיᵔˈˊᵎـʽˎﹳﹶdSqgm(), a2.mlFUoٴـˎﾞʾﹳˎיˋˏˑˏAvtQY(),
                a2.QLMDFˈˆʽˊˋⁱˊˋʽˆᵢﾞˑﹶᵢٴˋʿﾞٴobgPO(), a2.CvhtNˑˑˉᵢᴵˎˈʼˆـUTyeT(),
                a2.xWJoKיﾞˏˉˏˆˑٴˋᵎˊˆﹶˑˋﹳˑˎNEWGv(),
                a2.lmEJcˎᵔⁱٴᐧˈʻﾞᴵˆᵔʻᵢˆˏˊEEUQr(), a2.NEZxtʿᵔˉˉˉـˋᵔˎˈᴵˈʽˊrVGip(),
                a2.sBjDwˏˋᵢـﾞᵢˏˎˉᵔᴵⁱᐧˋᐧˉPMQvA(),
                a2.YVnTlᵎʾˊʻـᵔˉˋיᴵⁱﹶʿᵢxsJih(), a2.ktekeᵢʾⁱˎʾᵎʼⁱˋˋᴵⁱglalF(),
                a2.FvoyDיᵎˎʿᵔˏʿʻˏˆᵔˎAAtzl(), a2.kFoQMˑᵎﾞᵔˈـʿᴵˈﹳʻʻʼיᵢkQOMQ(),
                a2.xOgRhⁱٴⁱʼᵔـᵎﾞʾˋﹳיNQbZk(), a2.WPHUTﾞᵎˋﹶﾞˊⁱˑⁱﹳˊᵔיˎvWChP(),
                a2.bzziRﹶˑᐧﹶʾיᐧᐧʾــﹳxbFkJ(), a2.emWfjﾞﾞˈˎיᵢʾˊˋⁱjwgUH(),
                a2.jlWHTʿـﾞᵔʻⁱᐧᵢˊˉˆᵢᵎˊˆᵢⁱﹳᵢˈٴﹳXBwxn(),
                a2.vwfSbˎʻˏˈٴˏˆﾞˊﹳʻˆʻˋˈᵢYiKCZ()};
        // Indexes 0 to 3 are reserved for the preference file name and the three VPN preference
        // keys; no method reads these four keys from the table directly.
        PREFS_NAME = STRINGS[0];
        LAST_SECONDARY_DNS = STRINGS[1];
        LAST_PRIMARY_DNS = STRINGS[2];
        ACTIVE_DNS_KEY = STRINGS[3];
    }

    /**
     * Six worker threads serve the eight jobs that DownloadAndProcessContentTask submits, so two
     * jobs wait in the pool's queue until a thread frees up. The latch in that task still counts
     * all eight.
     */
    private ExecutorService contentDownloadExecutor = Executors.newFixedThreadPool(6);
    /**
     * Set in LoginTask.onPreExecute and cleared at the start of its onPostExecute, both on the
     * main thread. The auto-login runnable, verificarIdParaAutoLogin and both button handlers read
     * it, so no second login starts while one request is in flight.
     */
    private boolean isLoginTaskActive = false;

    private EditText editTextUsername, editTextPassword;
    private Button buttonLogin, buttonTeste;
    private ProgressBar progressBar;
    private TextView textMacVirtual;
    private FrameLayout loadingOverlay;

    /**
     * Progress rows for the content download. Each row and its check mark are made visible by
     * DownloadAndProcessContentTask.onProgressUpdate and hidden again by resetLogProgress.
     */
    private LinearLayout logChannels;
    private ImageView checkChannels;
    private LinearLayout logMovies;
    private ImageView checkMovies;
    private LinearLayout logSeries;
    private ImageView checkSeries;
    private LinearLayout logEpg;
    private ImageView checkEpg;

    /**
     * Both are created in prosseguirComInicializacaoNormal, so they stay null while the startup
     * checks and the VPN step are pending. That is why each use checks both for null.
     */
    private Handler autoLoginHandler;
    private Runnable autoLoginRunnable;

    /**
     * Credentials of the attempt in progress. Each button press clears them first, and the
     * auto-login, trial and manual paths fill them before sending their request.
     */
    private String pendingUser;
    private String pendingPass;

    /**
     * 24*60*60*1000 = 86,400,000 ms, which still fits in int arithmetic before it is widened to
     * long. Content fetched within this window is reused instead of downloaded again.
     */
    private static final long CONTENT_UPDATE_INTERVAL_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Matched in onActivityResult when the user comes back from the install-unknown-apps settings.
     * The two pending fields below must both be non-null there for the APK download to start.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP_SOURCES = 123;
    String pendingUpdateUrlApk = null;
    String pendingUpdateNewVersion = null;

    /**
     * Request code for the VpnService consent screen. The three pending DNS fields hold the saved
     * server pair and name while that screen is open, so onActivityResult can write them back on
     * approval. vpnPermissionRequested stops a second consent request if the VPN step runs again
     * before the result arrives.
     */
    private static final int VPN_PERMISSION_REQUEST_CODE = 1001;
    private String pendingVpnPrimaryDns = null;
    private String pendingVpnSecondaryDns = null;
    private String pendingVpnDnsName = null;
    private boolean vpnPermissionRequested = false;

    /**
     * 30*1000 = 30,000 ms between automatic ID checks.
     */
    private static final long AUTO_LOGIN_INTERVAL = 30 * 1000;

    /**
     * No layout is inflated here. setContentView happens only after the status check and the
     * version check have both called back, so a failed status check shows its dialog over an empty
     * window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseUtil.checkStatus(this, new FirebaseUtil.FirebaseValidationCallback() {
            @Override
            public void onValidationSuccess() {
                Log.d("LoginActivity", "Validação do FirebaseUtil OK. Prosseguindo com o app.");
                // Both outcomes of the version-block check continue to the VPN step, so an error
                // inside that check does not stop startup.
                BaseConfig.bloquearVersoesAntigas(LoginActivity.this, new BaseConfig.BloqueioCallback() {
                    @Override
                    public void onBloqueioNaoNecessaria() {
                        Log.d("LoginActivity", "Bloqueio de versões antigas não necessário. Prosseguindo.");
                        requestVpnPermissionOrProceed();
                    }

                    @Override
                    public void onErroBloqueio(String mensagem) {
                        Log.e("LoginActivity", "Erro na verificação de bloqueio de versões:" + mensagem);
                        requestVpnPermissionOrProceed();
                    }
                });
            }

            @Override
            public void onValidationFailure(String message) {
                Log.e("LoginActivity", "Validação do FirebaseUtil falhou:" + message);
                // The dialog is built on the UI thread and cannot be cancelled, so its Fechar
                // button, which finishes the activity, is the only way out.
                runOnUiThread(() -> {
                    new AlertDialog.Builder(LoginActivity.this, R.style.CustomAlertDialog_Dark)
                            .setTitle("Acesso Restrito")
                            .setMessage(message + "O aplicativo será encerrado.")
                            .setPositiveButton("Fechar", (dialog, which) -> finish())
                            .setCancelable(false)
                            .show();
                });
            }
        });
    }

    /**
     * Decides whether a VPN has to run before the login screen appears. Without a saved
     * non-default DNS name and a non-empty primary server it goes straight to normal startup.
     * Otherwise it copies both servers into MyVpnService's static fields and asks
     * VpnService.prepare whether consent is needed. It then either opens the consent screen, which
     * continues in onActivityResult, or starts the service and waits for vpnReadyReceiver. Each
     * branch later reaches prosseguirComInicializacaoNormal, either here or in one of those two
     * places.
     */
    private void requestVpnPermissionOrProceed() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String dnsOff = STRINGS[8];
        String activeDnsName = prefs.getString(ACTIVE_DNS_KEY, dnsOff);
        String lastPrimary = prefs.getString(LAST_PRIMARY_DNS, "");
        String lastSecondary = prefs.getString(LAST_SECONDARY_DNS, "");
        String tag = STRINGS[9];

        // Example: an active name equal to the STRINGS[8] default, or an empty saved primary
        // server, skips the VPN entirely. An empty secondary server does not, and is passed on as
        // an empty string.
        if (!dnsOff.equals(activeDnsName) && !lastPrimary.isEmpty()) {
            // Set before either start path, so the values are already in place by the time
            // MyVpnService is started through consent or directly.
            MyVpnService.CUSTOM_DNS_1 = lastPrimary;
            MyVpnService.CUSTOM_DNS_2 = lastSecondary;

            // prepare returns an Intent only when the user has not yet approved this app as a VPN.
            // A null return means consent is already held and the service can start right away.
            Intent vpnIntent = VpnService.prepare(this);

            if (vpnIntent != null) {
                // If consent was already requested and this runs again before the result comes
                // back, startup continues without the VPN and a long toast is shown, rather than a
                // second consent screen being opened.
                if (!vpnPermissionRequested) {
                    vpnPermissionRequested = true;
                    pendingVpnPrimaryDns = lastPrimary;
                    pendingVpnSecondaryDns = lastSecondary;
                    pendingVpnDnsName = activeDnsName;
                    Log.d(tag, STRINGS[10]);
                    startActivityForResult(vpnIntent, VPN_PERMISSION_REQUEST_CODE);
                } else {
                    Log.w(tag, STRINGS[11]);
                    Toast.makeText(this, STRINGS[12], Toast.LENGTH_LONG).show();
                    prosseguirComInicializacaoNormal();
                }
            } else {
                Log.d(tag, STRINGS[13]);

                // Registered before startService, so a ready broadcast sent as the service starts
                // already has a listener. The receiver removes itself and then continues startup.
                registerReceiver(vpnReadyReceiver, new IntentFilter(STRINGS[14]));

                Intent startIntent = new Intent(this, MyVpnService.class);
                startIntent.setAction(STRINGS[15]);

                // If starting the service throws, startup falls back to the normal path without
                // the VPN, so the user is not left on a blank screen.
                try {
                    startService(startIntent);
                    Toast.makeText(this, STRINGS[16] + activeDnsName + STRINGS[17], Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e(tag, STRINGS[18] + e.getMessage());
                    Toast.makeText(this, STRINGS[19], Toast.LENGTH_LONG).show();
                    prosseguirComInicializacaoNormal();
                }
            }
        } else {
            Log.d(tag, STRINGS[20]);
            prosseguirComInicializacaoNormal();
        }
    }

    /**
     * One-shot listener: it unregisters itself on the first broadcast it receives, so normal
     * startup runs once for each registration made in requestVpnPermissionOrProceed.
     */
    private final BroadcastReceiver vpnReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("LoginActivity", "🔔 VPN está pronta. Prosseguindo com inicialização normal.");
            unregisterReceiver(this);
            prosseguirComInicializacaoNormal();
        }
    };

    /**
     * Handles two separate flows: the VPN consent result, and the return from the
     * install-unknown-apps settings that is needed to install an update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String tag = STRINGS[9];

        if (requestCode == VPN_PERMISSION_REQUEST_CODE) {
            // Cleared first, so a later run of requestVpnPermissionOrProceed may ask for consent
            // again.
            vpnPermissionRequested = false;

            // On approval the service is started and the pending name and server pair are saved
            // again. On refusal the active name is reset to the STRINGS[8] default and both saved
            // servers are removed, so the next launch passes the VPN step straight through.
            if (resultCode == RESULT_OK) {
                Log.d(tag, STRINGS[46]);

                Intent startIntent = new Intent(this, MyVpnService.class);
                startIntent.setAction(STRINGS[15]);

                try {
                    startService(startIntent);

                    SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    prefs.edit()
                            .putString(ACTIVE_DNS_KEY, pendingVpnDnsName)
                            .putString(LAST_PRIMARY_DNS, pendingVpnPrimaryDns)
                            .putString(LAST_SECONDARY_DNS, pendingVpnSecondaryDns)
                            .apply();

                    Toast.makeText(this, STRINGS[16] + pendingVpnDnsName + STRINGS[17], Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e(tag, STRINGS[47] + e.getMessage());
                    Toast.makeText(this, STRINGS[48], Toast.LENGTH_LONG).show();
                }

            } else {
                Log.w(tag, STRINGS[49]);
                Toast.makeText(this, STRINGS[50], Toast.LENGTH_LONG).show();

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                prefs.edit()
                        .putString(ACTIVE_DNS_KEY, STRINGS[8])
                        .apply();
                prefs.edit()
                        .remove(LAST_PRIMARY_DNS)
                        .remove(LAST_SECONDARY_DNS)
                        .apply();
            }

            // Startup continues whether consent was given, refused, or the service failed to
            // start.
            prosseguirComInicializacaoNormal();

        } else if (requestCode == REQUEST_CODE_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                Log.d(tag, STRINGS[51]);
                // Both pending update fields must be set. They are cleared once the download
                // starts, so a later return here cannot start the same installation twice.
                if (pendingUpdateUrlApk != null && pendingUpdateNewVersion != null) {
                    BaseConfig.iniciarDownloadEInstalacaoApk(this, pendingUpdateUrlApk);
                    pendingUpdateUrlApk = null;
                    pendingUpdateNewVersion = null;
                } else {
                    Toast.makeText(this, STRINGS[52], Toast.LENGTH_LONG).show();
                    mostrarLoading(false);
                }
            } else {
                // Without permission to install packages the activity finishes instead of staying
                // on the login screen.
                Toast.makeText(this, STRINGS[53], Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Second phase of startup, reached only after the checks in onCreate and the VPN step. Order
     * matters here: the layout must be set before inicializarComponents looks up views, and the
     * buttons must exist before the trial-button callback and the auto-login runnable touch them.
     * The runnable is posted with no delay, so the first automatic check runs on the next pass of
     * the main loop.
     */
    private void prosseguirComInicializacaoNormal() {
        solicitarPermissoes();

        setContentView(R.layout.activity_login);
        // Keeps the screen on for as long as this window is in front, including during long
        // content downloads.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        inicializarComponents();
        // A remote setting decides whether the trial button is shown. An error hides the button
        // rather than leaving it in its layout default state.
        BaseConfig.fetchButtonStatus(this, new BaseConfig.ButtonStatusCallback() {
            @Override
            public void onStatusFetched(boolean isButtonEnabled) {
                if (isButtonEnabled) {
                    buttonTeste.setVisibility(View.VISIBLE);
                } else {
                    buttonTeste.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                Log.e("LoginActivity", "Erro ao obter status do botão de teste:" + message);
                buttonTeste.setVisibility(View.GONE);
            }
        });

        autoLoginHandler = new Handler(Looper.getMainLooper());
        // Each run checks once and then schedules the next run AUTO_LOGIN_INTERVAL later. The
        // check is skipped, but the next run is still scheduled, while a LoginTask is active.
        // Pending runs are cancelled with removeCallbacks.
        autoLoginRunnable = new Runnable() {
            @Override
            public void run() {
                String tag = "AutoLogin";
                Log.d(tag, "Executando verificação automática de ID...");
                if (!isLoginTaskActive) {
                    verificarIdParaAutoLogin();
                } else {
                    Log.d(tag, "LoginTask já ativo, pulando verificação periódica.");
                }
                autoLoginHandler.postDelayed(this, AUTO_LOGIN_INTERVAL);
            }
        };
        autoLoginHandler.post(autoLoginRunnable);

        carregarLogoEBackground();
    }

    /**
     * Restarts the cycle with an immediate check whenever the activity returns to the front.
     * Removing first prevents two chains of the same runnable from running at once. Before startup
     * completes both fields are null and nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (autoLoginHandler != null && autoLoginRunnable != null) {
            autoLoginHandler.removeCallbacks(autoLoginRunnable);
            autoLoginHandler.post(autoLoginRunnable);
        }
    }

    /**
     * Stops automatic checks while the activity is not in front; onResume starts them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (autoLoginHandler != null && autoLoginRunnable != null) {
            autoLoginHandler.removeCallbacks(autoLoginRunnable);
        }
    }

    /**
     * Periodic auto-login. With saved user, password and server address, it either opens the home
     * screen directly, when the in-memory cache is populated and the last update is under 24 hours
     * old, or validates the API key and runs LoginTask. If any of the three values is missing, it
     * asks the panel whether this device's ID is active. An active ID supplies credentials that
     * are saved and used for LoginTask; an inactive ID or a network error only hides loading and
     * shows a toast.
     */
    private void verificarIdParaAutoLogin() {
        String tag = STRINGS[29];
        if (isLoginTaskActive) {
            Log.d(tag, STRINGS[30]);
            return;
        }

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedUser = prefs.getString(STRINGS[31], null);
        String savedPass = prefs.getString(STRINGS[32], null);
        String savedDns = prefs.getString(STRINGS[33], null);

        // All three values must be present. A single null falls through to the panel lookup.
        if (savedUser != null && savedPass != null && savedDns != null) {
            Log.d(tag, STRINGS[34]);

            pendingUser = savedUser;
            pendingPass = savedPass;
            BaseConfig.apiBaseUrl = savedDns;

            // Example: with no stored time the default is 0, so currentTime - 0 is far above
            // 86,400,000 and a download is forced even when the in-memory flag is set.
            long lastContentUpdateMillis = prefs.getLong(STRINGS[35], 0);
            long currentTime = System.currentTimeMillis();

            // isObjectCachePopulated is a static field; in this class it is set true only at the
            // end of a successful DownloadAndProcessContentTask.onPostExecute.
            if (ConteudoCache.isObjectCachePopulated &&
                    (currentTime - lastContentUpdateMillis) < CONTENT_UPDATE_INTERVAL_MILLIS) {
                Log.d(tag, STRINGS[36]);
                mostrarLoading(false);
                String storedExpiryDate = prefs.getString(STRINGS[5], null);
                // userInfo is null on this path, so HomeActivity receives only the stored expiry
                // date, if one exists.
                abrirHome(null, storedExpiryDate);
                if (autoLoginHandler != null && autoLoginRunnable != null) {
                    autoLoginHandler.removeCallbacks(autoLoginRunnable);
                    Log.d(tag, STRINGS[37]);
                }
            } else {
                mostrarLoading(true);
                // Loading stays visible until validarChaveAPI reports a failure or LoginTask
                // finishes.
                validarChaveAPI(() -> {
                    new LoginTask().execute(savedUser, savedPass);
                });
            }
        } else {
            Log.d(tag, STRINGS[38]);
            mostrarLoading(true);
            BaseConfig.verificarIdStatus(this, new BaseConfig.IdStatusCallback() {
                @Override
                public void onIdActive(String dnsRaw, String usernameRaw, String passwordRaw, String expiryDateRaw) {
                    String dns = dnsRaw;
                    String username = usernameRaw;
                    String password = passwordRaw;
                    String expiryDate = expiryDateRaw;

                    String logDetails = "onIdActive acionado. Dados brutos de onIdActive: DNS=" + dnsRaw + ", User=" + usernameRaw + ", Pass=***" + ", ExpDate=" + expiryDateRaw;
                    String tag = "AutoLogin";
                    Log.d(tag, logDetails);

                    // The panel may return all credentials packed into the DNS field as DNS|USER|PASS|EXP.
                    if (dnsRaw != null && dnsRaw.contains("|") && (usernameRaw == null || usernameRaw.isEmpty())) {
                        // Example: dnsRaw "h:80|u1|p1|e1" with an empty username gives dns "h:80",
                        // user "u1", password "p1" and expiry "e1". A three-part string leaves the
                        // expiry null, and a missing user or password part becomes an empty
                        // string.
                        String[] parts = dnsRaw.split("\\|");
                        dns = parts.length > 0 ? parts[0] : "";
                        username = parts.length > 1 ? parts[1] : "";
                        password = parts.length > 2 ? parts[2] : "";
                        expiryDate = parts.length > 3 ? parts[3] : null;
                    }

                    // Copies are kept for the lambda below, because username and password may be
                    // reassigned above and so are not effectively final.
                    String tempFinalUsername = username;
                    String tempFinalPassword = password;

                    Log.d(tag, "ID ativo no painel. Usando dados do ID para login.");

                    // The file named "prefs" is cleared, and the credentials are then written
                    // through the prefs object, which was obtained from PREFS_NAME at the top of
                    // this method.
                    getSharedPreferences("prefs", MODE_PRIVATE).edit().clear().apply();
                    prefs.edit()
                            .putString("usuario", username)
                            .putString("senha", password)
                            .putString("dns", dns)
                            .putString("expiry_date", expiryDate)
                            .apply();

                    pendingUser = username;
                    pendingPass = password;
                    BaseConfig.apiBaseUrl = dns;

                    // The key check comes before the login request here as well, so an invalid key
                    // ends in the contact dialog rather than a login.
                    validarChaveAPI(() -> {
                        new LoginTask().execute(tempFinalUsername, tempFinalPassword);
                    });
                }

                @Override
                public void onIdInactive(String message) {
                    Log.d("AutoLogin", "ID inativo no painel:" + message + ". Nenhuma credencial para login automático.");

                    // An inactive ID drops every entry in "prefs". Loading is hidden, but the
                    // periodic check keeps running and will ask the panel again.
                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                    prefs.edit().clear().apply();
                    mostrarLoading(false);
                    Toast.makeText(LoginActivity.this, "ID Inativo:" + message, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(String error) {
                    // A network error leaves stored data untouched, and the next periodic run
                    // tries again.
                    Log.e("AutoLogin", "Erro de rede na verificação de ID (painel):" + error + ". Nenhuma credencial para login automático.");
                    mostrarLoading(false);
                    Toast.makeText(LoginActivity.this, "Erro de rede ao verificar ID:" + error, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Binds views and wires both buttons. It must run after setContentView, because the tasks,
     * mostrarLoading and resetLogProgress read every field it sets.
     */
    private void inicializarComponents() {
        editTextUsername = findViewById(R.id.editTextUsername);
        editTextPassword = findViewById(R.id.editTextPassword);
        buttonLogin = findViewById(R.id.buttonLogin);
        buttonTeste = findViewById(R.id.buttonTeste);
        progressBar = findViewById(R.id.progressBarLogin);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        textMacVirtual = findViewById(R.id.textDeviceId);

        // The same device ID shown here is sent with the login request and with the trial request.
        textMacVirtual.setText(STRINGS[6] + obterDeviceId());

        logChannels = findViewById(R.id.logChannels);
        checkChannels = findViewById(R.id.checkChannels);
        logMovies = findViewById(R.id.logMovies);
        checkMovies = findViewById(R.id.checkMovies);
        logSeries = findViewById(R.id.logSeries);
        checkSeries = findViewById(R.id.checkSeries);
        logEpg = findViewById(R.id.logEpg);
        checkEpg = findViewById(R.id.checkEpg);

        // Manual login stops auto-login first, so a periodic check cannot start a second login. It
        // ignores the press while LoginTask runs and requires both trimmed fields to be non-empty.
        // The sequence is then key check, resolverDNS, LoginTask. Auto-login stays stopped even
        // when the fields turn out empty, until onResume posts the runnable again.
        buttonLogin.setOnClickListener(v -> {
            if (autoLoginHandler != null && autoLoginRunnable != null) {
                autoLoginHandler.removeCallbacks(autoLoginRunnable);
                Log.d(STRINGS[29], STRINGS[39]);
            }
            if (isLoginTaskActive) {
                Log.d(STRINGS[9], STRINGS[40]);
                return;
            }
            pendingUser = null;
            pendingPass = null;
            String user = editTextUsername.getText().toString().trim();
            String pass = editTextPassword.getText().toString().trim();

            if (!user.isEmpty() && !pass.isEmpty()) {
                pendingUser = user;
                pendingPass = pass;
                mostrarLoading(true);
                validarChaveAPI(() -> resolverDNS(user, pass));
            } else {
                Toast.makeText(this, STRINGS[41], Toast.LENGTH_SHORT).show();
            }
        });

        // The trial button uses the same guards, then asks BaseConfig for a trial account tied to
        // the device ID. The reply is read as pipe-separated fields in the order server, user,
        // password, expiry.
        buttonTeste.setOnClickListener(v -> {
            if (autoLoginHandler != null && autoLoginRunnable != null) {
                autoLoginHandler.removeCallbacks(autoLoginRunnable);
                Log.d(STRINGS[29], STRINGS[42]);
            }
            if (isLoginTaskActive) {
                Log.d(STRINGS[9], STRINGS[43]);
                return;
            }

            pendingUser = null;
            pendingPass = null;
            mostrarLoading(true);
            String deviceId = obterDeviceId();

            BaseConfig.gerarTesteAutomaticoComId(LoginActivity.this, deviceId, new BaseConfig.Callback() {
                @Override
                public void onSuccess(String result) {
                    String logMsg = "Resultado bruto da API de Teste:" + result;
                    Log.d("TesteAuto", logMsg);
                    // Example: "h:80|u1|p1|e1" splits into 4 parts and logs in as u1.
                    // "h:80|u1|p1|" splits into only 3 parts, because split drops trailing empty
                    // strings, so it is reported as trial already used or unavailable.
                    String[] dados = result.split("\\|");
                    if (dados.length >= 4) {
                        String dns = dados[0];
                        String username = dados[1];
                        String password = dados[2];
                        String expiryDate = dados[3];

                        Log.d("TesteAuto", "Dados parseados: DNS=" + dns +
                                ", User=" + username +
                                ", Pass=***" +
                                ", ExpDate=" + expiryDate);

                        pendingUser = username;
                        pendingPass = password;
                        BaseConfig.apiBaseUrl = dns;

                        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                        prefs.edit()
                                .putString("usuario", username)
                                .putString("senha", password)
                                .putString("dns", dns)
                                .putString("expiry_date", expiryDate)
                                .apply();

                        // AsyncTask.execute must be called on the main thread, so the task is
                        // started through runOnUiThread whichever thread delivered the callback.
                        runOnUiThread(() -> new LoginTask().execute(username, password));
                    } else {
                        runOnUiThread(() -> {
                            mostrarLoading(false);
                            Toast.makeText(LoginActivity.this, "Você já efetuou o teste grátis ou o serviço está indisponível.", Toast.LENGTH_LONG).show();
                        });
                    }
                }

                @Override
                public void onError(String error) {
                    runOnUiThread(() -> {
                        mostrarLoading(false);
                        Toast.makeText(LoginActivity.this, "Falha na conexão. Verifique sua internet e tente novamente.", Toast.LENGTH_LONG).show();
                    });
                }
            });
        });
    }

    /**
     * Reads the Settings.Secure entry named by STRINGS[7] and upper-cases it, so the value shown
     * on screen and the value sent to the server are identical.
     */
    private String obterDeviceId() {
        return Settings.Secure.getString(getContentResolver(), STRINGS[7])
                .toUpperCase();
    }

    /**
     * Wraps BaseConfig's API-key check so that every outcome runs on the UI thread. A valid key
     * runs the given action; an invalid key hides loading and opens the contact dialog; a network
     * error hides loading and shows the message as a toast. The action runs only in the valid
     * case.
     */
    private void validarChaveAPI(Runnable onChaveValida) {
        BaseConfig.validarChaveAPI(LoginActivity.this, new BaseConfig.ChaveCallback() {
            @Override
            public void onValida(String message) {
                runOnUiThread(onChaveValida);
            }

            @Override
            public void onInvalida(String mensagem) {
                runOnUiThread(() -> {
                    mostrarLoading(false);
                    showSecurityViolationDialog(mensagem);
                });
            }

            @Override
            public void onErroDeRede(String mensagemDeRede) {
                runOnUiThread(() -> {
                    mostrarLoading(false);
                    Toast.makeText(LoginActivity.this, mensagemDeRede, Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    /**
     * Asks BaseConfig for the server address that belongs to these credentials. The reply is
     * either a bare address or address|expiry. The address becomes BaseConfig.apiBaseUrl and is
     * saved to "prefs" together with the user, password and expiry before LoginTask runs.
     */
    private void resolverDNS(String user, String pass) {
        BaseConfig.resolverDNS(LoginActivity.this, user, pass, new BaseConfig.Callback() {
            @Override
            public void onSuccess(String resultString) {
                String dns = resultString;
                Log.d("ResolverDNS", "Resultado bruto de resolverDNS.onSuccess:" + resultString);

                String finalExpiryDate = null;

                // Example: "h:80|e1" gives dns "h:80" and expiry "e1"; "h:80" keeps the whole
                // string as dns with a null expiry; "|e1" gives an empty dns.
                if (resultString != null && resultString.contains("|")) {
                    String[] resultParts = resultString.split("\\|");

                    dns = resultParts.length > 0 ? resultParts[0] : "";
                    finalExpiryDate = resultParts.length >= 2 ? resultParts[1] : null;
                }

                Log.d("LoginActivity", "DNS BASE PARSEADO em resolverDNS.onSuccess:" + dns);
                BaseConfig.apiBaseUrl = dns;

                SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                prefs.edit()
                        .putString("usuario", user)
                        .putString("senha", pass)
                        .putString("dns", dns)
                        .putString("expiry_date", finalExpiryDate).apply();

                runOnUiThread(() -> new LoginTask().execute(user, pass));
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    mostrarLoading(false);
                    Toast.makeText(LoginActivity.this, "Erro de acesso (Resolver DNS):" + error, Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    /**
     * One login round trip, called with the user and then the password. onPreExecute marks a login
     * as active and disables both buttons. doInBackground returns the parsed player_api.php reply,
     * or null with errorMsg set. onPostExecute re-enables the buttons; for an Active account it
     * normalizes the expiry, saves the credentials, stops auto-login, and opens HomeActivity or
     * starts the content download. Fields written in doInBackground are read in onPostExecute, and
     * AsyncTask makes those writes visible there.
     */
    private class LoginTask extends AsyncTask<String, Void, JSONObject> {
        private String currentUser;
        private String currentPass;
        private String errorMsg = null;
        private String expiryDate = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isLoginTaskActive = true;
            mostrarLoading(true);
            buttonLogin.setEnabled(false);
            buttonTeste.setEnabled(false);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String tag = "LoginTask";
            currentUser = params[0];
            currentPass = params[1];
            try {
                String deviceId = obterDeviceId();
                String currentBaseUrl = BaseConfig.apiBaseUrl.startsWith("http") ? BaseConfig.apiBaseUrl : "http://" + BaseConfig.apiBaseUrl;
                // The address with its scheme is the one kept and saved, so the content and guide
                // downloads that follow the login use it too.
                BaseConfig.apiBaseUrl = currentBaseUrl;

                // Username and password are percent-encoded with Uri.encode, so characters such as
                // & or = cannot break the query string. The device ID is appended as read.
                String urlStr = currentBaseUrl + "/player_api.php?username=" + Uri.encode(currentUser) +
                        "&password=" + Uri.encode(currentPass) +
                        "&device_id=" + deviceId;

                // The logged URL differs from the real one only in masking the password.
                String urlLog = "URL de conexão com a API:" + currentBaseUrl + "/player_api.php?username=" + currentUser +
                        "&password=***" +
                        "&device_id=" + deviceId;
                Log.d(tag, urlLog);

                HttpURLConnection con = (HttpURLConnection) new URL(urlStr).openConnection();
                con.setConnectTimeout(8000);
                con.setReadTimeout(10000);
                con.setRequestMethod("GET");
                con.connect();

                int responseCode = con.getResponseCode();
                // Any status other than 200 ends the task with an HTTP error message instead of
                // JSON, and onPostExecute shows that message.
                if (responseCode != 200) {
                    errorMsg = "Erro HTTP:" + responseCode + "-" + con.getResponseMessage();
                    Log.e(tag, errorMsg);
                    return null;
                }

                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without separators, which leaves a JSON reply valid, since
                // newlines outside strings are only whitespace.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();

                String respStr = sb.toString();
                Log.d(tag, "Resposta da API:" + respStr);

                try {
                    return new JSONObject(respStr);
                } catch (JSONException jsonEx) {
                    errorMsg = "Resposta inválida da API (não é JSON válido):" + respStr;
                    Log.e(tag, errorMsg, jsonEx);
                    return null;
                }

            } catch (Exception e) {
                Log.e("LoginActivity", "Erro no LoginTask doInBackground:" + e.getMessage(), e);
                errorMsg = "Falha ao conectar ao servidor! Verifique sua conexão ou credenciais.";
                return null;
            }
        }

        /**
         * The flag is reset first, so later checks and button presses are not blocked whatever the
         * outcome. Only the progress bar is hidden at this point; on success the overlay stays up
         * because the download step reuses it.
         */
        @Override
        protected void onPostExecute(JSONObject result) {
            String statusKey = "status";
            String errorTag = "LoginActivity";
            String tag = "LoginTask";
            isLoginTaskActive = false;

            buttonLogin.setEnabled(true);
            buttonTeste.setEnabled(true);
            progressBar.setVisibility(View.GONE);

            if (result == null) {
                mostrarLoading(false);
                Toast.makeText(LoginActivity.this,
                        errorMsg != null ? errorMsg : "Erro inesperado!",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                JSONObject userInfo = result.optJSONObject("user_info");
                String prefsName = "prefs";
                // Success requires user_info.status to equal Active, ignoring case. A missing
                // user_info or any other status goes to the failure branch.
                if (userInfo != null && "Active".equalsIgnoreCase(userInfo.optString(statusKey, ""))) {
                    String statusValue = userInfo.getString(statusKey);
                    String rawExpiryDate = userInfo.optString("exp_date", null);

                    Log.d(tag, "Status recebido:" + statusValue);
                    Log.d(tag, "exp_date (raw) recebido:" + rawExpiryDate);

                    // The literal text null is treated like a missing date, as is an empty string.
                    if (rawExpiryDate != null && !rawExpiryDate.isEmpty() && !rawExpiryDate.equalsIgnoreCase("null")) {
                        // The expiry is normalized to dd/MM/yyyy. Example: "2030-01-05" parses as
                        // yyyy-MM-dd and is shown as 05/01/2030, and parse reads only a leading
                        // date, so trailing text is ignored. "1893456000" fails that parse and is
                        // read as seconds since the epoch, multiplied by 1000 to get milliseconds.
                        SimpleDateFormat outputSDF = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        Date parsedDate = null;

                        try {
                            SimpleDateFormat inputSDF_yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            parsedDate = inputSDF_yyyyMMdd.parse(rawExpiryDate);
                        } catch (ParseException e1) {
                            // Falls back to a Unix timestamp below.
                        }

                        if (parsedDate == null) {
                            try {
                                long timestamp = Long.parseLong(rawExpiryDate);
                                parsedDate = new Date(timestamp * 1000L);
                            } catch (NumberFormatException e3) {
                                String logMsg = "Erro ao parsear exp_date como timestamp:" + rawExpiryDate + "-" + e3.getMessage();
                                Log.e(errorTag, logMsg);
                            }
                        }

                        if (parsedDate != null) {
                            expiryDate = outputSDF.format(parsedDate);
                            Log.d(tag, "exp_date (parsed):" + expiryDate);
                        } else {
                            expiryDate = null;
                            String logMsg = "Não foi possível parsear a data de vencimento:" + rawExpiryDate;
                            Log.w(errorTag, logMsg);
                        }
                    } else {
                        expiryDate = null;
                        Log.d(tag, "exp_date é nulo ou vazio.");
                    }

                    // Saves what actually worked: the user, the password and the scheme-prefixed
                    // base URL. If the date could not be read, any older expiry entry is removed
                    // rather than kept.
                    SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("usuario", currentUser);
                    editor.putString("senha", currentPass);
                    editor.putString("dns", BaseConfig.apiBaseUrl);
                    if (expiryDate != null) {
                        editor.putString("expiry_date", expiryDate);
                    } else {
                        editor.remove("expiry_date");
                    }
                    editor.apply();

                    if (autoLoginHandler != null && autoLoginRunnable != null) {
                        autoLoginHandler.removeCallbacks(autoLoginRunnable);
                        Log.d("AutoLogin", "Verificação automática de ID desativada (login bem-sucedido).");
                    }

                    // The same 24-hour freshness test as in verificarIdParaAutoLogin, reading
                    // "last_content_update" from the "prefs" file.
                    long lastContentUpdateMillis = prefs.getLong("last_content_update", 0);
                    long currentTime = System.currentTimeMillis();

                    if (ConteudoCache.isObjectCachePopulated &&
                            (currentTime - lastContentUpdateMillis) < CONTENT_UPDATE_INTERVAL_MILLIS) {
                        Log.d(tag, "Conteúdo em cache recente. Pulando download. Abrindo HomeActivity.");
                        mostrarLoading(false);
                        abrirHome(userInfo, expiryDate);
                    } else {
                        Log.d(tag, "Conteúdo precisa ser baixado/atualizado. Iniciando DownloadAndProcessContentTask.");
                        // Runs on AsyncTask.THREAD_POOL_EXECUTOR instead of the default serial
                        // executor, so it does not queue behind other AsyncTasks such as the logo
                        // loader.
                        new DownloadAndProcessContentTask(userInfo, prefs, expiryDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    String failurePrefix = "Falha no Login:";
                    String msgKey = "message";
                    // auth equal to 0 is read as rejected credentials; a missing auth defaults to
                    // -1 and falls through to the generic message. Both failure branches clear
                    // "prefs", so the saved entries there are gone after a failed login.
                    if (userInfo != null && userInfo.optInt("auth", -1) == 0) {
                        mostrarLoading(false);
                        String msg = userInfo.optString(msgKey, "Usuário ou senha inválidos.");
                        Toast.makeText(LoginActivity.this, failurePrefix + msg, Toast.LENGTH_LONG).show();
                        getSharedPreferences(prefsName, MODE_PRIVATE).edit().clear().apply();
                        return;
                    }
                    mostrarLoading(false);
                    String msg = userInfo != null
                            ? userInfo.optString(msgKey, "Conta inativa ou resposta inesperada do servidor!")
                            : "Resposta inesperada do servidor!";
                    Toast.makeText(LoginActivity.this, failurePrefix + msg, Toast.LENGTH_LONG).show();
                    getSharedPreferences(prefsName, MODE_PRIVATE).edit().clear().apply();
                }
            } catch (Exception e) {
                Log.e(errorTag, "Erro no LoginTask onPostExecute:" + e.getMessage(), e);
                mostrarLoading(false);
                Toast.makeText(LoginActivity.this, "Erro de autenticação ou resposta inesperada do servidor!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills ConteudoCache after a login. doInBackground builds two base URLs from the saved
     * credentials, submits eight jobs to contentDownloadExecutor and blocks on a CountDownLatch of
     * 8. Each job counts down in finally, so the wait ends even when a job fails. A failure in one
     * of the six catalogue jobs sets downloadErrorMsg and fails the whole task; an EPG failure
     * only sets a warning; a failure in the last job is only logged. On success, onPostExecute
     * records the update time, sets the populated flag and opens HomeActivity 1.5 s later.
     */
    class DownloadAndProcessContentTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Written from several worker threads, so when more than one job fails, the last failure's
         * message wins. It is read only after latch.await, which makes every write made before a
         * countDown visible.
         */
        private String downloadErrorMsg = null;
        private JSONObject userInfo;
        private SharedPreferences taskPrefs;
        private String expiryDate;
        private String epgErrorMessage = null;

        /**
         * Read by fixed index throughout the task, including by the two keyword arrays below,
         * which take entries 0 to 23 when the task is constructed. Reordering entries changes URL
         * suffixes, JSON field names and keywords at the same time.
         */
        private final String[] taskStrings = {a2.ZyDziˉʼـᴵﹶʽⁱٴٴיﹶʽﹳˊurpPG(), a2.wzWdZʽⁱᵔˎⁱᵔᴵﹳﾞtZMmK(),
                a2.hnqflʾˉᴵʾˎᵢˋˋˉˊـˏˋᴵHBmjm(),
                a2.tQLYEיᐧʾˈʼˋﹳʾᵢˑˎﹶʻʿᴵˉTXwmE(),
                a2.JfeTPٴﹶـᵎʻʾʿˈʽᵎיﹶﹶᐧʿיﹳʼWyjDR(),
                a2.OwbbNʾʼˏˊˆʻⁱـʿᴵⁱـᴵᴵٴʿᴵˎhUFCL(),
                a2.tDzKSיˊⁱˊᵔיˊˈˆʼˉʿˑˏOeyoy(),
                a2.xOBZnˎˎٴﾞﹳﹶﹳˑˊʿʾᴵˎˎٴᐧـⁱˋיˑʽᵎʿnHZMT(),
                a2.QdNmqﹳˎٴˊᵎˊⁱˆˆʽﹳˎˎᵔᵢʾnvkiZ(),
                a2.RwmowʽˎˎᵎᵔٴˑᵎﹳﾞˆᵢﹳٴﹶFnARx(), a2.sbNRvˊᵔיagSqg(),
                a2.vwdneʾⁱٴˏٴʾᐧﾞʿˈﾞʻwkWPJ(), a2.sSaAwʼʿˎˊᵢˎﹶⁱˉᵢיᵎˎˉﹳᵔRasOw(),
                a2.XHiFqˆﹶﾞﹶﹳˑﾞˋᵎˆᵎʼSBIpz(),
                a2.kdXEEᵢʾˏʻᐧʿʿˏʻˎⁱˆﹶﾞˊᵎᵢᴵˋﹳanyJq(),
                a2.AgFsaᵎـˊᵎˑٴᴵٴˎﹶᵔⁱˊﹳᐧˈˉᐧVfjKc(),
                a2.UNPHAˎˋʾʾـٴˈﹶᵎʾˈˉיˑʻᵔˆⁱKIBxp(), a2.BglazˉˏˊᐧʼˑיˑʽʻـFUgPc(),
                a2.pHWAYˎʼʼﹶᴵﹳˑᐧˏjqJIW(), a2.saitPﹶﹶˉʿᐧᵔᐧˎיᵔᵔˊovAiM(),
                a2.GkAORⁱⁱʿᵎʾᵢᵎﹳʽˎᴵʿˋˎQmuNC(), a2.laMZBʽיٴᵎˊʽʿʿיʽᵢˑiGybN(),
                a2.IHsLsˉˊⁱʻʻᐧٴˈᵎˎˈﹳˎʻٴˑʽˊWTLqd(), a2.uVFANٴˋˉᐧˋᵎᵎᵔDYcUV(),
                a2.ccIvGʿיٴʽᵢʼﹶٴﹳˆˊٴᵎﾞᵔﹳʼˋᵔʾᵔᵎwzQPM(),
                a2.vqsFbˏˉᐧˑﹳʾʿˉˉʽˎˏˏᐧᵔʾJDYMh(),
                a2.VFReqᐧᵢـˉٴᵔʼʼʿʼʿᵔˏـRxmIH(),
                a2.TBlZoʼˊⁱⁱˑˏⁱˏʾˎᵔˋˑˈᵢʼʻkNvKO(),
                a2.wFBjHᵔٴˉˆʿᐧـˆˆٴˈˏﹳNDTvU(),
                a2.cltPpˎﹳﹳˆˉʽʽˈˆᴵˑـˏʽˏʿٴᴵwjVGW(), a2.ZHiqHˆᵔᵢˉˋᴵˈʽˋˉjKvub(),
                a2.miaqmˋﹶᐧﹳˑʻʼʾˎᵢᵎˑˑﹶˊʼיMLxBd(),
                a2.PPxYkיʿᵢˋˏʼˈٴˉᵎʽʼˈʼᵢˊʿיIcyLD(),
                a2.iLnumٴᵎʼˆˋﹳﹳⁱᵔⁱˎﹳʻʻᵢʿnzfgS(),
                a2.VnMoaᴵⁱיˏʻᵎـˈˈᐧיˆˎﹶGITHd(), a2.YIfyPᴵˎٴᵎᵔـʽʿZytnx(),
                a2.HyfoEˆᵔˆᴵˆᵔﹳיʽᐧˑᵎˉˎﹶʼʼˉGoDkw(), a2.jzBcBʿˊᵔᴵˑʽﾞʾˎˆQKgTT(),
                a2.XgTecˋˏⁱיˊʻᵔᵎʻˈﹳˎᐧˊˏᐧʼˑᵔⁱˎʽﹳvNPzH(),
                a2.xIBLJʽᵔˋˈʼᐧˎﹶʾʿʼˉﹶˆˎˊˋˋـᵢᵢᴵᴵSqFXd(),
                a2.LgiFoʻʼˏʻﹶˊﹶייﹳˎʿʻʾYHiAU(), a2.vTvwzˊʾʻᐧˑﹶˑʿﹳᵎˆʼᵎﾞEJVYA(),
                a2.xYnnHʾʼᐧˋˆʿⁱˈᵎʽABIHj(), a2.SFKRWﾞⁱˈʿﾞᵢˈˈˆⁱˉˋﾞʿyzbUY(),
                a2.ZKYMoˋٴˑــʽˈᴵﹳʽrDFCR(), a2.esMpAᐧˑﹶﹶʼˉˈᐧᵢᵔˉﹳgfKqG(),
                a2.xdyhpٴᵎˆˉˆʼˊᐧـʿיﹳʽʿﹳٴmvgiX(), a2.cYqNkˆٴʾˉﹳˑˎʽᵔʾˏٴdeOiT(),
                a2.NCjinʿᐧˋᵔˆᐧᵎʾˑˋʼʼXCHXC(), a2.klGnzיˈʻʾיʼʼˋᐧﹶᐧᵢˑﾞᴵʻiRhJP(),
                a2.ZsPqPˆʽˏʽﾞˊʾיⁱﹳʿⁱⁱᐧʼˆיᵎʻˉuIfrL(),
                a2.jgaGFٴﹳˈﹶיﾞˊᴵᐧʻʻcotBe(), a2.DPOtrʻᴵˑـˊـRVOsG(),
                a2.LFzuLˈˑʿᴵˋʿٴⁱᵎᵔˎٴvPRnv(), a2.YDBFOˉˈʿˋˊᐧיˊᵔˆˏˆˈʽˏˏˈʿybHVb(),
                a2.YUhrlᵢʼᵢˈـᵢʿﹶʻﹳʻʽᵎʾʻʽʿˏHPpAS(), a2.wXBsGˑⁱˑˈˆˏˏⁱʾˈzWzym(),
                a2.ctUGkʽᵔˎˋﹶˋʻᴵˆʼﾞˈᵢˊـיnXzYY(),
                a2.gSeSYˋʿᴵˉٴˊʿˎᐧﾞˆـᐧᵎˆʽCIcmp(),
                a2.GlsJWᵢᵎˑᴵיˊʿٴʿˋᵢיʾٴʾᵎᵔᵢᵔSKvLu(),
                a2.rpuqqﹳיʿﹳـᵔˉﹶיˋᐧﹶˈʽURyWT(),
                a2.huaITᵔˆˆʻˑⁱᵎˎﾞʼיᵔﹶʻʾʽʾﹳᵔFkWTN(),
                a2.jQixwـʾˏˆˆﾞˉﾞˏʾﹶˆˏʼʻᵎSSQHB(),
                a2.KEIKlʿʻˋʾˈˊˆˋᵔˆˉﹶᵎʿˆٴʾˉⁱᵢMcajR(),
                a2.WZNebˏᵎʻﹶˆˆʾʻﹶᴵecwmP(), a2.MXJNbᴵˏʿˆʼᴵˏʽʻʻˋˋיـwZtug(),
                a2.xZpHkʻʻˑˉˎᴵᵎˎᐧˋʾﹳˏˆxpkUX(),
                a2.yEaKMˑᵔᵢᵎיˑˎˋᵎﹶˊˎʿٴʿˑFiJcK(), a2.xaQMpʾˊʻᵔˎᵔـˈˑـOuWVV(),
                a2.iPAsBᐧʼٴˋʽʼﹶʽˉˏᵢיٴﾞˊʼⁱˎﹶgaTAV(),
                a2.KMVkXـˎʽˎᵢᵔˆʻˑᐧˉᵢﹶˋייhxNBb(),
                a2.rbFWYﹶـיˊיˉˉʻˉⁱᵎﹶᴵʿʾˈﾞᵎfZUmU(),
                a2.wECDpᵢـˎⁱיᵔˏˑʼᵔᵎˏᴵWpoli(),
                a2.EteXOˏʾٴᐧʽˑˋﹶـˉʾᵔʻᵢˈʼOLVOM(),
                a2.uqNraˉᵔʾˎᵎᵔﾞˊﾞʻʻʻـʿgxerp(), a2.urXLfיʼˆⁱʿˉˉⁱʼʽˎˎʽיGrjTk(),
                a2.DNNLlˊʻʽʻⁱיˎᐧⁱˏـﾞʿʿᵢᴵVTYmX(),
                a2.nZHBaˑˋᐧˆᴵـˉˏˋʾˑᵎʿˆﾞـkLMno(), a2.xZhnMˑˈᴵˏʼᐧﾞٴʽˑˉˊBdVTY(),
                a2.kZSwOˎᵢﹳʽˈﹶᵔﹶᴵˊˊˎˑᐧᵢיˋⁱʽﹳˏyaJOz(),
                a2.BqDPtˉˋـᵔـﹶʾˏⁱˎYfsSx(), a2.krRzGʻˊᐧˋʼˑᵢיᐧˏﹶʿᵢᵢlMbEj(),
                a2.SJooiייˉˑˋיʻˊٴˆˊˋᵎᐧʼˉˎᵔmJvHE(),
                a2.cWQsRˑˊˏʻʽᴵˑᴵــٴﾞⁱˉʽˋᴵʻٴᵎʼˆHOZun(),
                a2.YobdhᵢʻˉˋᵢˑᵢʾﹶⁱᵎˎpZxGk(),
                a2.RHrAfיﹶˏٴʾⁱʾʾˊˊⁱˊˎˑʾˊʽˊoZpmL(),
                a2.lcUZgﹳﹶᵔˆˎʻˈᐧˏˑיˑᐧʼXQlTu(),
                a4.buildApiUrl(a2.LEZxyˈיʾﹳיﾞﹳᐧⁱˋˊʼʽˋᴵʻʻʻʼVhqVh()),
                a2.LWALRʾˊˆᴵ_ʿʽﹳˏٴˎʼʿyenhJ(), a2.oWWGCᵢᴵʾᵎʼʻـʻﹶᵢˉᵎˑᵎʿﹶvcezu(),
                a2.FUFPRٴˑﾞייⁱᵎˈˎⁱʻʻᴵᵔˈᵎﹳluRPk()};

        /**
         * Keywords for the kids movie filter. They are matched as substrings of lower-cased
         * category and movie names, so a keyword containing an upper-case letter can never match.
         */
        private final String[] palavrasChaveKids = new String[]{
                taskStrings[2], taskStrings[3], taskStrings[4], taskStrings[5],
                taskStrings[6], taskStrings[7], taskStrings[8], taskStrings[9],
                taskStrings[10], taskStrings[11], taskStrings[12], taskStrings[0],
                taskStrings[1]
        };
        /**
         * Keywords for the novela series filter, which follows the same lower-case substring rule.
         */
        private final String[] palavrasChaveNovelas = new String[]{
                taskStrings[15], taskStrings[16], taskStrings[17], taskStrings[18],
                taskStrings[19],
                taskStrings[20],
                taskStrings[21], taskStrings[22], taskStrings[23],
                taskStrings[13], taskStrings[14]
        };

        /**
         * userInfo and expiryDate are passed through unchanged to HomeActivity. prefs supplies the
         * saved credentials and receives the update time at the end.
         */
        public DownloadAndProcessContentTask(JSONObject userInfo, SharedPreferences prefs, String expiryDate) {
            this.userInfo = userInfo;
            this.taskPrefs = prefs;
            this.expiryDate = expiryDate;
        }

        /**
         * The overlay left up by LoginTask stays visible. The step rows are reset, so each
         * download starts with every check mark hidden.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            resetLogProgress();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            final String SEPARATOR = taskStrings[33];
            String usuario = taskPrefs.getString(taskStrings[34], "");
            String senha = taskPrefs.getString(taskStrings[35], "");

            try {
                // The count must equal the number of execute calls below, which is 8. A higher
                // count would make await block forever; a lower one would let the filters run
                // before every list is assigned.
                final CountDownLatch latch = new CountDownLatch(8);
                // Both URLs share the encoded credentials and differ only in the path part from
                // taskStrings[36] or [37]. Each catalogue job appends its own suffix to baseUrl.
                final String baseUrl = BaseConfig.apiBaseUrl + taskStrings[36] + Uri.encode(usuario) + SEPARATOR + Uri.encode(senha);
                final String epgBaseUrl = BaseConfig.apiBaseUrl + taskStrings[37] + Uri.encode(usuario) + SEPARATOR + Uri.encode(senha);

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[41];
                        String jsonStr = baixarConteudo(url);
                        // The raw JSON is cached even when parsing fails afterwards.
                        // baixarConteudo returns a string or throws, so jsonStr is never null
                        // here. The list is assigned to the cache only after every item has been
                        // parsed.
                        ConteudoCache.canaisJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<Canal> tempCanais = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                tempCanais.add(new Canal(
                                        obj.optString(taskStrings[42]),
                                        obj.optString(taskStrings[43]),
                                        obj.optString(taskStrings[44]),
                                        obj.optString(taskStrings[45]),
                                        obj.optString(taskStrings[46]),
                                        obj.optString(taskStrings[47])
                                ));
                            }
                            ConteudoCache.listaCanais = tempCanais;
                        }
                        Log.d(logTag, taskStrings[48]);
                        // Progress steps: 1 channels, 2 channel categories, 3 movies, 4 series, 5
                        // EPG. The movie-category and series-category jobs publish nothing.
                        publishProgress(1);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[49] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[50];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[51];
                        String jsonStr = baixarConteudo(url);
                        ConteudoCache.categoriasCanaisJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<Categoria> tempCategorias = new ArrayList<>();
                            // Two fixed entries are placed ahead of the server's categories, so
                            // the list always has at least two items once this job succeeds.
                            tempCategorias.add(new Categoria(taskStrings[52], taskStrings[53]));
                            tempCategorias.add(new Categoria(taskStrings[54], taskStrings[55]));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                tempCategorias.add(new Categoria(
                                        obj.optString(taskStrings[47]),
                                        obj.optString(taskStrings[56])
                                ));
                            }
                            ConteudoCache.listaCategoriasCanais = tempCategorias;
                        }
                        Log.d(logTag, taskStrings[57]);
                        publishProgress(2);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[58] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[59];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[60];
                        String jsonStr = baixarConteudo(url);
                        ConteudoCache.filmesJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<Filme> tempFilmes = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject filmeObj = array.getJSONObject(i);
                                tempFilmes.add(new Filme(
                                        filmeObj.optString(taskStrings[42]),
                                        filmeObj.optString(taskStrings[43]),
                                        filmeObj.optString(taskStrings[45]),
                                        filmeObj.optString(taskStrings[61], ""),
                                        filmeObj.optString(taskStrings[62], ""),
                                        filmeObj.optString(taskStrings[47], ""),
                                        filmeObj.optString(taskStrings[63], "")
                                ));
                            }
                            ConteudoCache.listaFilmesGeral = tempFilmes;
                        }
                        Log.d(logTag, taskStrings[64]);
                        publishProgress(3);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[65] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[66];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[67];
                        String jsonStr = baixarConteudo(url);
                        ConteudoCache.categoriasFilmesJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<CategoriaFilme> tempCategorias = new ArrayList<>();
                            // Movie and series categories share the same two fixed leading
                            // entries, taken from the same table slots.
                            tempCategorias.add(new CategoriaFilme(taskStrings[68], taskStrings[53]));
                            tempCategorias.add(new CategoriaFilme(taskStrings[69], taskStrings[55]));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                tempCategorias.add(new CategoriaFilme(obj.optString(taskStrings[47]),
                                        obj.optString(taskStrings[56])));
                            }
                            ConteudoCache.listaCategoriasFilmes = tempCategorias;
                        }
                        Log.d(logTag, taskStrings[70]);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[71] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[72];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[73];
                        String jsonStr = baixarConteudo(url);
                        ConteudoCache.seriesJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<Serie> tempSeries = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                tempSeries.add(new Serie(
                                        obj.optString(taskStrings[74]),
                                        obj.optString(taskStrings[43]),
                                        obj.optString(taskStrings[75], obj.optString(taskStrings[76], "")),
                                        obj.optString(taskStrings[61], ""),
                                        obj.optString(taskStrings[47], "")
                                ));
                            }
                            ConteudoCache.listaSeriesGeral = tempSeries;
                        }
                        Log.d(logTag, taskStrings[77]);
                        publishProgress(4);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[78] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[79];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        String url = baseUrl + taskStrings[80];
                        String jsonStr = baixarConteudo(url);
                        ConteudoCache.seriesCategoriasJson = jsonStr;
                        if (jsonStr != null) {
                            JSONArray array = new JSONArray(jsonStr);
                            List<CategoriaSerie> tempCategorias = new ArrayList<>();
                            tempCategorias.add(new CategoriaSerie(taskStrings[68], taskStrings[53]));
                            tempCategorias.add(new CategoriaSerie(taskStrings[69], taskStrings[55]));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                tempCategorias.add(new CategoriaSerie(obj.optString(taskStrings[47]),
                                        obj.optString(taskStrings[56])));
                            }
                            ConteudoCache.listaCategoriasSeries = tempCategorias;
                        }
                        Log.d(logTag, taskStrings[81]);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[82] +
                                e.getMessage());
                        downloadErrorMsg = taskStrings[83];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        Map<String, List<EpgEvent>> tempEpgMap =
                                baixarEProcessarEpg(epgBaseUrl);
                        // The map is cleared and refilled in place rather than replaced. Parsing
                        // finishes before the clear, so a failed EPG download leaves the previous
                        // map untouched.
                        ConteudoCache.mapEpgEventos.clear();
                        ConteudoCache.mapEpgEventos.putAll(tempEpgMap);
                        Log.d(logTag, taskStrings[84]);
                        epgErrorMessage = null;
                        publishProgress(5);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[85] +
                                e.getMessage());
                        epgErrorMessage = taskStrings[86];
                    } finally {
                        latch.countDown();
                    }
                });

                contentDownloadExecutor.execute(() -> {
                    String logTag = taskStrings[39];
                    try {
                        // This URL comes straight from the table and not from baseUrl, so it does
                        // not depend on the user's server or credentials.
                        String novidadesUrl = taskStrings[87];
                        String jsonStr = baixarConteudo(novidadesUrl);
                        ConteudoCache.novidadesJson = jsonStr;

                        Log.d(logTag, taskStrings[88]);
                    } catch (Exception e) {
                        Log.e(logTag, taskStrings[89] +
                                e.getMessage());
                    } finally {
                        latch.countDown();
                    }
                });

                // Blocks this AsyncTask's own thread, not the UI thread, until all eight jobs have
                // counted down.
                latch.await();

                // Both filters run after the wait, when their inputs are complete. They read
                // whatever lists ConteudoCache holds, which are the previous ones if a job failed
                // before assigning.
                ConteudoCache.listaFilmesKids = filterMoviesKids(ConteudoCache.listaFilmesGeral, ConteudoCache.listaCategoriasFilmes);
                ConteudoCache.listaSeriesNovelas = filterSeriesNovelas(ConteudoCache.listaSeriesGeral, ConteudoCache.listaCategoriasSeries);

                // True only when no catalogue job recorded an error. The EPG job and the last job
                // never change the outcome.
                return downloadErrorMsg == null;

            } catch (InterruptedException e) {
                // An interrupt restores the thread's interrupt flag and reports failure with its
                // own message.
                Log.d(taskStrings[39], taskStrings[38] + e.getMessage());
                Thread.currentThread().interrupt();
                downloadErrorMsg = taskStrings[40];
                return false;
            }
        }

        /**
         * Runs on the UI thread for each publishProgress call. Step 2 has no matching case, so it
         * changes nothing besides keeping the overlay and bar visible.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int step = values[0];
            loadingOverlay.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            switch (step) {
                case 1:
                    logChannels.setVisibility(View.VISIBLE);
                    checkChannels.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    logMovies.setVisibility(View.VISIBLE);
                    checkMovies.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    logSeries.setVisibility(View.VISIBLE);
                    checkSeries.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    logEpg.setVisibility(View.VISIBLE);
                    checkEpg.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * On failure the overlay is hidden and the first recorded error is not shown; the message
         * from whichever failing job wrote last is shown instead.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            buttonLogin.setEnabled(true);
            buttonTeste.setEnabled(true);
            progressBar.setVisibility(View.GONE);

            if (!success) {
                mostrarLoading(false);
                Toast.makeText(LoginActivity.this, downloadErrorMsg, Toast.LENGTH_LONG).show();
                return;
            }

            // An EPG failure is only a warning: the toast is shown and the app still opens.
            if (epgErrorMessage != null) {
                Toast.makeText(LoginActivity.this, epgErrorMessage, Toast.LENGTH_LONG).show();
            }

            // Records when content was last fully fetched, then marks the in-memory cache as
            // populated. Both happen only on success, so a failed run forces a fresh download on
            // the next login.
            taskPrefs.edit().putLong(taskStrings[90], System.currentTimeMillis()).apply();

            ConteudoCache.isObjectCachePopulated = true;
            // The 1500 ms delay keeps the completed check marks on screen before HomeActivity
            // replaces this activity.
            new Handler(Looper.getMainLooper()).postDelayed(() -> abrirHome(userInfo, expiryDate), 1500);
        }

        /**
         * A plain GET with a 10 s connect timeout and a 15 s read timeout. Any status other than
         * 200 throws an IOException carrying the code and message, which the calling job handles
         * like any other failure. Lines are concatenated without newlines.
         */
        private String baixarConteudo(String urlStr) throws Exception {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.connect();

            int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                throw new IOException(taskStrings[24] + responseCode +
                        taskStrings[25] + conn.getResponseMessage());
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        }

        /**
         * Works in two passes. The first collects the IDs of categories whose lower-cased name
         * contains a kids keyword. The second keeps each movie whose category ID is in that set or
         * whose own lower-cased name contains a keyword. Example: with a keyword "k", a category
         * "Kx" with id 7 is marked, and every movie in category 7 is kept whatever its name. Input
         * order is preserved and each movie appears at most once.
         */
        private List<com.bravaren.uni.models.Filme> filterMoviesKids(List<com.bravaren.uni.models.Filme> allMovies,
                                                   List<com.bravaren.uni.models.CategoriaFilme> allCategories) {
            List<com.bravaren.uni.models.Filme> moviesKids = new ArrayList<>();
            Set<String> kidsCategoryIds = new HashSet<>();

            for (com.bravaren.uni.models.CategoriaFilme category : allCategories) {
                String categoryName = category.getNome().toLowerCase();
                for (String keyword : palavrasChaveKids) {
                    if (categoryName.contains(keyword)) {
                        kidsCategoryIds.add(category.getId());
                        break;
                    }
                }
            }

            for (com.bravaren.uni.models.Filme filme : allMovies) {
                String categoryId = filme.getCategoryId();
                String movieName = filme.getNome().toLowerCase();

                boolean isKidsByCategory = kidsCategoryIds.contains(categoryId);
                boolean isKidsByName = false;
                for (String keyword : palavrasChaveKids) {
                    if (movieName.contains(keyword)) {
                        isKidsByName = true;
                        break;
                    }
                }

                if (isKidsByCategory || isKidsByName) {
                    moviesKids.add(filme);
                }
            }
            return moviesKids;
        }

        /**
         * The same two-pass rule as filterMoviesKids, applied to series with the novela keywords:
         * a series is kept if its category matched or its own name contains a keyword.
         */
        private List<com.bravaren.uni.models.Serie> filterSeriesNovelas(List<com.bravaren.uni.models.Serie> allSeries,
                                                     List<com.bravaren.uni.models.CategoriaSerie> allCategories) {
            List<com.bravaren.uni.models.Serie> seriesNovelas = new ArrayList<>();
            Set<String> novelaCategoryIds = new HashSet<>();

            for (com.bravaren.uni.models.CategoriaSerie category : allCategories) {
                String categoryName = category.getNome().toLowerCase();
                for (String keyword : palavrasChaveNovelas) {
                    if (categoryName.contains(keyword)) {
                        novelaCategoryIds.add(category.getId());
                        break;
                    }
                }
            }

            for (com.bravaren.uni.models.Serie serie : allSeries) {
                String categoryId = serie.getCategoryId();
                String seriesName = serie.getNome().toLowerCase();

                boolean isNovelaByCategory = novelaCategoryIds.contains(categoryId);
                boolean isNovelaByName = false;
                for (String keyword : palavrasChaveNovelas) {
                    if (seriesName.contains(keyword)) {
                        isNovelaByName = true;
                        break;
                    }
                }

                if (isNovelaByCategory || isNovelaByName) {
                    seriesNovelas.add(serie);
                }
            }
            return seriesNovelas;
        }

        /**
         * Keeps the events whose start lies between local midnight and 23:59:59.999 today,
         * inclusive, and sorts each channel's list by start time. Channels left with no event are
         * dropped from the map. Only the start is tested, so an event that began yesterday and
         * runs into today is excluded.
         */
        private Map<String, List<com.bravaren.uni.models.EpgEvent>> filterEpgEventsForToday(Map<String, List<com.bravaren.uni.models.EpgEvent>> allEvents) {
            Map<String, List<com.bravaren.uni.models.EpgEvent>> filteredEvents = new HashMap<>();
            long todayStart = getStartOfDayMillis();
            long todayEnd = getEndOfDayMillis();

            for (Map.Entry<String, List<com.bravaren.uni.models.EpgEvent>> entry : allEvents.entrySet()) {
                List<com.bravaren.uni.models.EpgEvent> dailyEvents = new ArrayList<>();
                for (com.bravaren.uni.models.EpgEvent event : entry.getValue()) {
                    long eventStart = event.getStartTimeMillis();
                    if (eventStart >= todayStart && eventStart <= todayEnd) {
                        dailyEvents.add(event);
                    }
                }
                Collections.sort(dailyEvents, Comparator.comparingLong(com.bravaren.uni.models.EpgEvent::getStartTimeMillis));
                if (!dailyEvents.isEmpty()) {
                    filteredEvents.put(entry.getKey(), dailyEvents);
                }
            }
            return filteredEvents;
        }

        /**
         * Local midnight today in the device's default time zone, with milliseconds zeroed.
         */
        private long getStartOfDayMillis() {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTimeInMillis();
        }

        /**
         * The last millisecond of today, local time, so an event starting at 23:59:59.999 still
         * counts as today.
         */
        private long getEndOfDayMillis() {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            return cal.getTimeInMillis();
        }

        /**
         * Streams the guide XML with a pull parser instead of reading it whole. An element named
         * taskStrings[26] opens an event and supplies its channel, start and stop attributes;
         * nested title and description elements supply text. The event's end tag commits it to
         * that channel's list, then all five fields are reset so values cannot carry over to the
         * next event. The result is limited to today's events.
         */
        private Map<String, List<com.bravaren.uni.models.EpgEvent>> baixarEProcessarEpg(String epgUrl) throws Exception {
            URL url = new URL(epgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            // The read timeout is 30 s here, against 15 s for the catalogue downloads.
            conn.setReadTimeout(30000);
            conn.connect();

            Map<String, List<com.bravaren.uni.models.EpgEvent>> tempEpgMap = new HashMap<>();

            if (conn.getResponseCode() != 200) {
                throw new IOException(taskStrings[32] + conn.getResponseCode() +
                        taskStrings[25] + conn.getResponseMessage());
            }

            InputStream in = conn.getInputStream();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // Passing a null encoding makes the parser detect the encoding from the document
            // itself.
            parser.setInput(in, null);

            int eventType = parser.getEventType();
            String currentChannelId = null;
            String currentStart = null, currentStop = null, currentTitle = null, currentDesc = null;

            String eventTag = taskStrings[26];
            String titleTag = taskStrings[27];
            String descTag = taskStrings[28];
            String channelAttr = taskStrings[29];
            String startAttr = taskStrings[30];
            String stopAttr = taskStrings[31];

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String currentTagName = parser.getName();
                    if (currentTagName.equals(eventTag)) {
                        currentChannelId = parser.getAttributeValue(null, channelAttr);
                        currentStart = parser.getAttributeValue(null, startAttr);
                        currentStop = parser.getAttributeValue(null, stopAttr);
                    } else if (currentTagName.equals(titleTag)) {
                        // Only the first text chunk after the opening tag is taken. If the element
                        // is empty, next() returns its end tag and the field keeps its earlier
                        // value, which is null after each reset.
                        if (parser.next() == XmlPullParser.TEXT) {
                            currentTitle = parser.getText();
                        }
                    } else if (currentTagName.equals(descTag)) {
                        if (parser.next() == XmlPullParser.TEXT) {
                            currentDesc = parser.getText();
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(eventTag)) {
                    String key = currentChannelId;
                    // Events without a channel or a title are dropped. Start, stop and description
                    // may still be null when the event is built.
                    if (key != null && currentTitle != null) {
                        tempEpgMap.computeIfAbsent(key, k -> new ArrayList<>())
                                .add(new com.bravaren.uni.models.EpgEvent(currentStart, currentStop, currentTitle, currentDesc, currentChannelId));
                    }
                    currentChannelId = null;
                    currentStart = null;
                    currentStop = null;
                    currentTitle = null;
                    currentDesc = null;
                }
                eventType = parser.next();
            }
            in.close();

            return filterEpgEventsForToday(tempEpgMap);
        }
    }

    /**
     * Passes user_info as a JSON string and the expiry date, each only when present, then finishes
     * this activity so Back does not return to the login screen.
     */
    private void abrirHome(JSONObject userInfo, String expiryDate) {
        Intent i = new Intent(LoginActivity.this, HomeActivity.class);
        if (userInfo != null) {
            i.putExtra(STRINGS[4], userInfo.toString());
        }
        if (expiryDate != null) {
            i.putExtra(STRINGS[5], expiryDate);
        }
        startActivity(i);
        finish();
    }

    /**
     * Does nothing until the layout is bound, because loadingOverlay is null before startup
     * completes. Both branches reset the step rows, so showing the overlay always starts with no
     * check marks.
     */
    private void mostrarLoading(boolean mostrar) {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(mostrar ? View.VISIBLE : View.GONE);
            if (mostrar) {
                progressBar.setVisibility(View.VISIBLE);
                resetLogProgress();
            } else {
                progressBar.setVisibility(View.GONE);
                resetLogProgress();
            }
        }
    }

    /**
     * The null checks allow this to be called before the views are bound, as
     * DownloadAndProcessContentTask and mostrarLoading may do.
     */
    private void resetLogProgress() {
        if (logChannels != null) logChannels.setVisibility(View.GONE);
        if (checkChannels != null) checkChannels.setVisibility(View.GONE);
        if (logMovies != null) logMovies.setVisibility(View.GONE);
        if (checkMovies != null) checkMovies.setVisibility(View.GONE);
        if (logSeries != null) logSeries.setVisibility(View.GONE);
        if (checkSeries != null) checkSeries.setVisibility(View.GONE);
        if (logEpg != null) logEpg.setVisibility(View.GONE);
        if (checkEpg != null) checkEpg.setVisibility(View.GONE);
    }

    /**
     * Runtime permissions exist from API 23 (M). STRINGS[26] is checked on every such version,
     * STRINGS[27] only on API 28 and below, and STRINGS[28] only on API 33 and above. A single
     * request is made for the missing ones, and none when all are granted.
     */
    private void solicitarPermissoes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissoes = new ArrayList<>();
            String permissionAll = STRINGS[26];
            String permissionUpToApi28 = STRINGS[27];
            String permissionApi33 = STRINGS[28];

            if (ContextCompat.checkSelfPermission(this, permissionAll) != PackageManager.PERMISSION_GRANTED) {
                permissoes.add(permissionAll);
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(this, permissionUpToApi28) != PackageManager.PERMISSION_GRANTED) {
                    permissoes.add(permissionUpToApi28);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, permissionApi33) != PackageManager.PERMISSION_GRANTED) {
                    permissoes.add(permissionApi33);
                }
            }
            if (!permissoes.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissoes.toArray(new String[0]), 101);
            }
        }
    }

    /**
     * Fetches a JSON configuration on a background thread and, back on the UI thread, loads the
     * logo, the background and a QR image with Glide. Both memory and disk caches are bypassed, so
     * a changed image on the server appears on the next launch. The first element of the array
     * under logoStrings[2] supplies the logo and background file names, each appended to
     * logoStrings[5].
     */
    private void carregarLogoEBackground() {
        new AsyncTask<Void, Void, JSONObject>() {
            private final String[] logoStrings = {a2.gfKQDⁱᴵʿⁱﹳـˉᐧᐧʼˆˑˈᐧˆﹶﾞᵢʽⁱkLQLO(),
                    a4.buildApiUrl(a2.sBeVDʾᴵﾞˊـᵎˈᐧˑﾞᵔˈʼᵎEmQZc()),
                    a2.FrlpjˊˊˆˑᵢﹶᐧʼⁱˊʼـﾞﹳVXuNl(),
                    a2.AzcqUˆʻٴʽٴˊˏﹳᐧٴˑˉʽٴˏᐧʾˉSFCIC(),
                    a2.fLAQXˈʿʻـיˆˈˋﹶᵔˎˊNMsmz(),
                    a4.buildApiUrl(a2.trdqjـٴᐧˉʼⁱٴᵢٴᴵˊـٴـˋˈaPczh()),
                    a2.fzxJpٴʿˉﹶᵔᵔˉˎˊˑᵔˎˈﾞⁱˎˆᐧzeVVE(),
                    a2.LKlkTᴵˊˎـﹶﾞˏﾞʾˆˏʻˎʿʼﹶicnDj(), a2.JOoMVᵔˎˉⁱᵢˆˏˈᴵgGnbT(),
                    a4.buildApiUrl(a2.LQCngᴵˋˏˎ_ʿʻᵔʾʻʿᵔﾞᴵˈˆkrMlH()),
                    a2.ukrJTˉٴⁱـˑـˏᴵיʻˈJzFYM(), a2.tjTVbˈʿˑˏـˈᐧﹳgyXTh(),
                    a2.hoGHZʽᵔʻʿיᵔᐧﹶٴʿˈᐧﹳᐧaCyit(),
                    a2.ChEokˎʿʻﹶʿᴵˉʽــⁱﾞﾞʽᐧٴﹶـZySxH()};

            @Override
            protected JSONObject doInBackground(Void... voids) {
                String tag = logoStrings[0];
                // Lifecycle is checked before the network call and again before touching views,
                // because the activity may finish while the request is running.
                if (isFinishing() || isDestroyed()) {
                    Log.w(tag, logoStrings[4]);
                    return null;
                }
                try {
                    String apiUrl = logoStrings[1];
                    URL url = new URL(apiUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(10000);

                    // There is no response-code check here: an error status makes getInputStream
                    // throw, and the catch turns that into null.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                    reader.close();

                    JSONObject json = new JSONObject(sb.toString());
                    // getJSONArray and getJSONObject(0) throw on a missing key or an empty array,
                    // which also ends in null and a logged warning.
                    return json.getJSONArray(logoStrings[2]).getJSONObject(0);
                } catch (Exception e) {
                    Log.e(tag, logoStrings[3] + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject data) {
                String tag = logoStrings[0];
                if (isFinishing() || isDestroyed()) {
                    Log.w(tag, logoStrings[13]);
                    return;
                }

                if (data != null) {
                    String logoBase = logoStrings[5];
                    // A missing file-name field leaves only the base URL, so Glide is asked to
                    // load the base address itself.
                    String logoUrl = logoBase + data.optString(logoStrings[6], "");
                    String bgUrl = logoBase + data.optString(logoStrings[7], "");
                    ImageView logoView = findViewById(R.id.logoApp);
                    ImageView backgroundImageView = findViewById(R.id.backgroundImage);

                    if (logoView != null) {
                        Glide.with(LoginActivity.this).load(logoUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(logoView);
                    } else {
                        Log.e(tag, logoStrings[8]);
                    }

                    ImageView qrContato = findViewById(R.id.qrContato);
                    if (qrContato != null) {
                        String qrCodeUrl = logoStrings[9];
                        Glide.with(LoginActivity.this)
                                .load(qrCodeUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(qrContato);
                    } else {
                        Log.w(tag, logoStrings[10]);
                    }

                    if (backgroundImageView != null) {
                        Glide.with(LoginActivity.this).load(bgUrl)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()
                                .into(backgroundImageView);
                    } else {
                        Log.e(tag, logoStrings[11]);
                    }

                } else {
                    Log.w(tag, logoStrings[12]);
                }
            }
        }.execute();
    }

    /**
     * Two-step dialog for an invalid API key. The first dialog cannot be cancelled and shows the
     * contact layout with a QR image and text. Its button opens a second dialog, also not
     * cancelable, that shows the server's message; its only button finishes the activity.
     */
    private void showSecurityViolationDialog(String originalMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_contact_info, null);
        builder.setView(dialogView);

        ImageView qrContato = dialogView.findViewById(R.id.qrContato);

        String qrCodeUrl = STRINGS[21];

        Glide.with(this)
                .load(qrCodeUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(qrContato);

        String fullUrl = STRINGS[22];

        Glide.with(this)
                .load(fullUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(qrContato);

        TextView contactInfoTextView = dialogView.findViewById(R.id.contactInfoTextView);
        String textToDisplay = STRINGS[23];
        contactInfoTextView.setText(textToDisplay);

        builder.setTitle(STRINGS[24])
                .setCancelable(false)
                .setPositiveButton(STRINGS[25], (dialog, which) -> {
                    String violationTitle = STRINGS[44];

                    AlertDialog innerDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog_Dark)
                            .setTitle(violationTitle)
                            .setMessage(originalMessage)
                            .setCancelable(false)
                            .setPositiveButton(STRINGS[45], (dialogInner, whichInner) -> finish())
                            .create();
                    innerDialog.show();
                    // The button exists only after show(), so its text colour is set afterwards.
                    innerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);

                })
                .create()
                .show();
    }
}
