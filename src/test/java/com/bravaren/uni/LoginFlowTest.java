package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.PanelServer;

/**
 * The login screen and the three ways in (user and password, free trial, device id), each from behind
 * the point where the app stops with the stand-ins: both licence checks refuse, and
 * LoginActivity.obterDeviceId reads Settings.Secure under a hidden-string name (a token), gets null and
 * throws. The tests call the continuations the app would call and say so.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // FirebaseUtil refuses: "Acesso Restrito"
        // Behind the licence switch and the version check (LoginActivityTest): the login screen.
        assertStopsAtDeviceId(call(activity, "prosseguirComInicializacaoNormal"));
    }

    @After
    public void tearDown() {
        StandIns.up();
    }

    @Test
    public void loginScreenStopsAtTheDeviceIdAndTheTrialButtonFollowsThePanel() throws Exception {
        // inicializarComponents stopped before the device id text and the button listeners were set,
        // so fetchButtonStatus and the 30 s auto-login were never started; run the button callback here.
        assertEquals("", ((TextView) activity.findViewById(R.id.textDeviceId)).getText().toString());
        View trial = activity.findViewById(R.id.buttonTeste);
        BaseConfig.fetchButtonStatus(activity, appCallback(BaseConfig.ButtonStatusCallback.class, activity));
        loopUntil(() -> trial.getVisibility() == View.VISIBLE);

        PanelServer other = PanelServer.start(Path.of("src/test/resources/panel-outro.json"), StandIns.IPTV.url());
        try {
            System.setProperty("panel.url", other.url());
            BaseConfig.fetchButtonStatus(activity, appCallback(BaseConfig.ButtonStatusCallback.class, activity));
            loopUntil(() -> trial.getVisibility() == View.GONE);
        } finally {
            other.stop();
        }
    }

    @Test
    public void autoLoginByDeviceIdTellsAnInactiveIdAndLogsInAnActiveOneUpToTheKeyCheck() throws Exception {
        // The body of the 30 s auto-login runnable (never scheduled: see above).
        setAndroidId("00000000000000AB");
        assertNull(call(activity, "verificarIdParaAutoLogin"));
        loopUntil(() -> "ID Inativo:ID 00000000000000AB não ativado no painel".equals(ShadowToast.getTextOfLatestToast()));

        setAndroidId("a1b2c3d4e5f60718");
        assertNull(call(activity, "verificarIdParaAutoLogin"));
        // onIdActive -> validarChaveAPI: the licence server refuses, the violation dialog shows.
        assertTrue(awaitDialog(hidden(24)).isShowing());
    }

    @Test
    public void userAndPasswordLoginIsRefusedByTheKeyCheckAndBehindItResolvesTheDnsAndStopsInLoginTask() throws Exception {
        boolean[] ran = {false};
        Method check = LoginActivity.class.getDeclaredMethod("validarChaveAPI", Runnable.class);
        check.setAccessible(true);
        check.invoke(activity, (Runnable) () -> ran[0] = true);
        awaitDialog(hidden(24)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog refusal = awaitDialog(hidden(44));
        assertEquals("Chave não autorizada para o app com.bravaren.uni. ", shadowOf(refusal).getMessage().toString());
        assertFalse(ran[0]);
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Behind the key check: what its success would run, resolverDNS(user, pass).
        assertNull(call(activity, "resolverDNS", "ana", "errada"));
        loopUntil(() -> "Erro de acesso (Resolver DNS):Usuário não encontrado no painel.".equals(ShadowToast.getTextOfLatestToast()));

        long logins = playerApiLogins();
        assertNull(call(activity, "resolverDNS", "ana", "tv2024"));
        assertLoginTaskStoppedAtDeviceId();
        SharedPreferences prefs = activity.getSharedPreferences("prefs", 0);
        assertEquals("ana", prefs.getString("usuario", null));
        assertEquals(StandIns.IPTV.url(), prefs.getString("dns", null));
        assertEquals(LocalDate.now().plusDays(120).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), prefs.getString("expiry_date", null));
        assertEquals(logins, playerApiLogins());
    }

    @Test
    public void freeTrialIsGivenOnceThenRefused() throws Exception {
        // The trial button's callback (its listener was never set), with a device id made here.
        String id = "F0E1D2C3B4A59687";
        BaseConfig.gerarTesteAutomaticoComId(activity, id, appCallback(BaseConfig.Callback.class, activity));
        assertLoginTaskStoppedAtDeviceId();
        assertEquals("teste", activity.getSharedPreferences("prefs", 0).getString("usuario", null));
        assertEquals("teste123", activity.getSharedPreferences("prefs", 0).getString("senha", null));

        BaseConfig.gerarTesteAutomaticoComId(activity, id, appCallback(BaseConfig.Callback.class, activity));
        loopUntil(() -> "Você já efetuou o teste grátis ou o serviço está indisponível.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers (also used by the other login tests)

    /** Idles the main looper until cond holds (max 10 s). */
    static void loopUntil(BooleanSupplier cond) throws InterruptedException {
        Throwable thrown = loopUntilThrown(cond);
        if (thrown != null) throw new AssertionError(thrown);
    }

    /** Idles the main looper until cond holds or a posted task throws (max 10 s); returns what it threw, or null. */
    static Throwable loopUntilThrown(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException e) {
                return e;
            }
            if (cond.getAsBoolean()) return null;
            Thread.sleep(30);
        }
        fail("timed out");
        return null;
    }

    /** Calls a private method of the activity; returns what it threw, or null. */
    static Throwable call(LoginActivity activity, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = LoginActivity.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        try {
            m.invoke(activity, (Object[]) args);
            return null;
        } catch (InvocationTargetException e) {
            return e.getCause();
        }
    }

    /** The app's own anonymous callback of that type that takes only the activity. */
    @SuppressWarnings("unchecked")
    static <T> T appCallback(Class<T> type, LoginActivity activity) throws Exception {
        for (int i = 1; i < 20; i++) {
            Class<?> c = Class.forName(LoginActivity.class.getName() + "$" + i);
            if (type.isAssignableFrom(c)) {
                for (java.lang.reflect.Constructor<?> k : c.getDeclaredConstructors()) {
                    if (k.getParameterCount() == 1 && k.getParameterTypes()[0] == LoginActivity.class) {
                        k.setAccessible(true);
                        return (T) k.newInstance(activity);
                    }
                }
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Settings.Secure.getString(..., STRINGS[7]) is null with the token name: the NPE at LoginActivity.obterDeviceId. */
    static void assertStopsAtDeviceId(Throwable t) {
        assertTrue(String.valueOf(t), t instanceof NullPointerException);
        assertEquals("obterDeviceId", t.getStackTrace()[0].getMethodName());
    }

    /** LoginTask ran and its doInBackground failed at obterDeviceId, before any request. */
    static void assertLoginTaskStoppedAtDeviceId() throws InterruptedException {
        loopUntil(() -> "Falha ao conectar ao servidor! Verifique sua conexão ou credenciais.".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("LoginActivity").stream()
                .filter(l -> l.msg.startsWith("Erro no LoginTask doInBackground")).reduce((a, b) -> b).orElseThrow();
        assertStopsAtDeviceId(item.throwable);
    }

    /** Waits for the latest android.app.AlertDialog to have this title. */
    static AlertDialog awaitDialog(String title) throws InterruptedException {
        loopUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** LoginActivity.STRINGS[i], a hidden-string token with the stand-in. */
    static String hidden(int i) throws Exception {
        Field f = LoginActivity.class.getDeclaredField("STRINGS");
        f.setAccessible(true);
        return ((String[]) f.get(null))[i];
    }

    private void setAndroidId(String id) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private static long playerApiLogins() {
        return StandIns.IPTV.requestedPaths().stream().filter(p -> p.startsWith("/player_api.php") && !p.contains("action=")).count();
    }
}
