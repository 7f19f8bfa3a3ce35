/*
 * Robolectric tests of LoginActivity's start-up: the licence dialog and its close button, then the
 * steps the app runs after a successful licence check. Those steps are the version request to the
 * panel, the answers to the VPN permission request and the VPN-ready receiver, each of which leads
 * on to the login screen. Every path past the licence check ends in the same NullPointerException
 * in obterDeviceId, which LoginFlowTest.assertStopsAtDeviceId checks by its stack trace. The
 * helpers started and thrownBy build an idled activity and capture what a call throws.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;

import standin.PanelServer;

/**
 * There is no teardown, so the test that changes panel.url restores its own state in a finally
 * block.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StandIns.up();
    }

    @Test
    public void startIsRefusedByTheLicenceSwitchAndFecharCloses() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Idling the main looper lets the posted licence result arrive and show its dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Acesso Restrito", shadowOf(dialog).getTitle().toString());

        // The positive button closes the app; once the looper is idled, the activity is finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void behindTheLicenceSwitchAnUnblockedVersionGoesThroughTheDnsStepToTheLoginScreenAndStopsAtTheDeviceId() throws Exception {
        LoginActivity activity = started();
        // Counts the panel requests already made, so that only those made by the callback below
        // are checked.
        int before = StandIns.PANEL.requestedPaths().size();
        // FirebaseUtil's stand-in always refuses (above); behind it, run the app's own success callback:
        // onValidationSuccess -> BaseConfig.bloquearVersoesAntigas -> requestVpnPermissionOrProceed.
        LoginFlowTest.appCallback(FirebaseUtil.FirebaseValidationCallback.class, activity).onValidationSuccess();
        // A condition that never holds makes the loop run until a posted task throws, or fail
        // after 10 s.
        Throwable stop = LoginFlowTest.loopUntilThrown(() -> false);

        // Among the requests made since the count, there is the version check for version 1.0.
        assertTrue(StandIns.PANEL.requestedPaths().subList(before, StandIns.PANEL.requestedPaths().size())
                .contains("/api/versao.php?versao=1.0"));
        LoginFlowTest.assertStopsAtDeviceId(stop);
        // No DNS was found under the DNS step's (hidden) prefs names, so it went straight on to the login screen.
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getMethodName().equals("requestVpnPermissionOrProceed")));
        // The login layout is in place even though start-up stopped.
        assertNotNull(activity.findViewById(R.id.buttonLogin));
        // No VPN service was started on this path.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void behindTheLicenceSwitchAVersionCheckThatFailsAlsoGoesOnToTheLoginScreen() throws Exception {
        LoginActivity activity = started();
        // A second panel server is started only to obtain a free address, then stopped.
        PanelServer parado = PanelServer.start(Path.of("stubs/panel-data.json"), StandIns.IPTV.url());
        String semResposta = parado.url();
        parado.stop(); // nothing answers there now: the version check fails with a network error
        try {
            // Points the version check at that dead address; the finally block calls StandIns.up
            // again so later tests do not inherit this setting.
            System.setProperty("panel.url", semResposta);
            LoginFlowTest.appCallback(FirebaseUtil.FirebaseValidationCallback.class, activity).onValidationSuccess();
            LoginFlowTest.assertStopsAtDeviceId(LoginFlowTest.loopUntilThrown(() -> false));
            assertNotNull(activity.findViewById(R.id.buttonLogin));
        } finally {
            StandIns.up();
        }
    }

    @Test
    public void vpnPermissionAnswersAndTheVpnReadyReceiverGoOnToTheLoginScreen() throws Exception {
        LoginActivity granted = started();
        // Request code 1001 with RESULT_OK starts MyVpnService, then goes on to the login screen
        // and stops at the device id.
        LoginFlowTest.assertStopsAtDeviceId(thrownBy(() -> granted.onActivityResult(1001, Activity.RESULT_OK, null)));
        Intent service = shadowOf(granted).getNextStartedService();
        assertEquals(MyVpnService.class.getName(), service.getComponent().getClassName());

        LoginActivity denied = started();
        // RESULT_CANCELED goes on in the same way but starts no service.
        LoginFlowTest.assertStopsAtDeviceId(thrownBy(() -> denied.onActivityResult(1001, Activity.RESULT_CANCELED, null)));
        assertNull(shadowOf(denied).getNextStartedService());

        // The receiver as requestVpnPermissionOrProceed registers it (its action is a hidden string): it
        // unregisters itself and goes on.
        LoginActivity waiting = started();
        // The receiver is a private field, read by reflection so that the test can deliver to it
        // directly.
        Field f = LoginActivity.class.getDeclaredField("vpnReadyReceiver");
        f.setAccessible(true);
        BroadcastReceiver receiver = (BroadcastReceiver) f.get(waiting);
        // It is registered with an empty filter only so that it has a registration to remove, and
        // onReceive is called directly.
        waiting.registerReceiver(receiver, new IntentFilter());
        LoginFlowTest.assertStopsAtDeviceId(thrownBy(() -> receiver.onReceive(waiting, new Intent())));
        // After onReceive, it is no longer among the application's registered receivers.
        assertTrue(shadowOf(waiting.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getBroadcastReceiver() == receiver));
    }

    /**
     * Builds and sets up a LoginActivity, then idles the main looper so that work posted during
     * start-up, including the licence refusal, has run.
     */
    private static LoginActivity started() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs r and returns the RuntimeException it throws, or null if it returns normally; Errors
     * and other throwables propagate.
     */
    private static Throwable thrownBy(Runnable r) {
        try {
            r.run();
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }
}
