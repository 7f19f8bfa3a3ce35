/*
 * Tests the version block against a separate panel, started from panel-outro.json for each test,
 * that blocks the running 1.0. The success callback of the licence check is called directly, the
 * block dialog's "Atualizar" button is pressed, and the test waits for the download to reach an
 * install intent through the FileProvider. Without the install permission, a dialog first sends
 * the user to the unknown-sources settings with request code 123, and a RESULT_OK from there
 * resumes the download and install.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import standin.PanelServer;

/** The version block with a panel (src/test/resources/panel-outro.json) that blocks the running 1.0. */
@RunWith(RobolectricTestRunner.class)
public class VersionBlockTest {

    /**
     * This test's own panel, replacing the shared one until tearDown.
     */
    private PanelServer panel;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        panel = PanelServer.start(Path.of("src/test/resources/panel-outro.json"), StandIns.IPTV.url());
        // Set after StandIns.up, which resets the property to the shared panel; reversing the
        // order would point LoginActivity at the wrong panel.
        System.setProperty("panel.url", panel.url());
        // FileProvider caches its roots statically; Robolectric gives each test a new files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the posted licence check so its refusal is handled before a test calls the success
        // callback itself.
        shadowOf(Looper.getMainLooper()).idle(); // FirebaseUtil refuses: "Acesso Restrito"
    }

    @After
    public void tearDown() {
        panel.stop();
        // Restores panel.url to the shared panel for the tests that follow.
        StandIns.up();
    }

    @Test
    public void blockedVersionOffersTheUpdateDownloadsItAndStartsTheInstall() throws Exception {
        // Lets the update go straight from the download to the install.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        clickAtualizar();

        ShadowActivity shadow = shadowOf(activity);
        // The download runs off the main thread, so the test loops until an activity start
        // appears.
        LoginFlowTest.loopUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.bravaren.uni.fileprovider", install.getData().getAuthority());
        byte[] apk = Files.readAllBytes(BaseConfig.arquivoApk(activity).toPath());
        // An APK is a zip archive, whose bytes begin with "PK".
        assertArrayEquals(new byte[] {'P', 'K'}, Arrays.copyOf(apk, 2));
        // Proves the APK was fetched from this test's panel.
        assertTrue(panel.requestedPaths().contains("/apk/app.apk"));
    }

    @Test
    public void withoutTheInstallPermissionItAsksForItFirst() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false); // Robolectric keeps it between tests
        clickAtualizar();

        // Waits for the dialog that asks for the install permission.
        LoginFlowTest.loopUntil(() -> message(latest()).startsWith("Permita a instalação"));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:com.bravaren.uni", settings.intent.getDataString());
        assertEquals(123, settings.requestCode);

        // Back with the permission granted, LoginActivity resumes the update: download, then install.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // Cleared so that the wait below sees only the install started after the permission
        // returns.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        LoginFlowTest.loopUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }

    /** Behind the licence switch, the app's success callback; the panel blocks 1.0; "Atualizar". */
    private void clickAtualizar() throws Exception {
        // LoginFlowTest.appCallback supplies the activity's FirebaseValidationCallback, and its
        // success path asks the panel for the allowed version.
        LoginFlowTest.appCallback(FirebaseUtil.FirebaseValidationCallback.class, activity).onValidationSuccess();
        LoginFlowTest.loopUntil(() -> latest() != null);
        assertEquals("Esta versão não é mais suportada. Instale a versão 1.1 para continuar.", message(latest()));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast shows the download has begun.
        assertEquals("Baixando atualização...", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog latest() {
        // Returns null when there is no dialog or it is not an androidx AlertDialog, so it can
        // serve directly as a wait condition.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String message(AlertDialog dialog) {
        // String.valueOf turns a null text into "null" rather than throwing inside a wait
        // condition.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
