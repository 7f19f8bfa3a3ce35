/*
 * Tests MyVpnService by shadowing VpnService.Builder. In the shadow, addAddress does nothing,
 * addDnsServer records each server in a static list, and establish hands out a Tunnel over a cache
 * file that records its own close. Each test sets "active_custom_dns" in "prefs" and starts the
 * service through onStartCommand. It then checks the recorded DNS pair, the readiness broadcast,
 * and that a "stop" intent closes the tunnel. The list and the tunnel are static and shared by
 * every service instance, so the tests clear them before each start.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MyVpnService with Robolectric's VpnService. Robolectric does not implement VpnService.Builder: its
 * addAddress/addDnsServer call libcore's InetAddress.parseNumericAddress, which the JVM lacks
 * (NoSuchMethodError at MyVpnService.java:102), and establish() needs the system VPN service. The
 * shadow below stands in for the system side: it records the DNS servers and hands out a descriptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyVpnServiceTest.ShadowVpnBuilder.class)
public class MyVpnServiceTest {

    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Static because Robolectric creates one shadow per Builder instance, and the test reads
         * the list after the service has finished with its Builder. Entries keep call order and
         * duplicates.
         */
        static final List<String> dns = new ArrayList<>();
        /**
         * Holds the tunnel from the latest establish call and is replaced on each call, so after a
         * stop the test checks the tunnel of the most recent start.
         */
        static Tunnel established;
        /**
         * The real Builder this shadow belongs to; returning it from each method keeps the
         * service's chained builder calls working.
         */
        @RealObject VpnService.Builder real;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            // The address is ignored; only the DNS servers are checked.
            return real;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            // Kept in call order, so the service must add the primary server before the secondary
            // for the test's List.of comparison to pass.
            dns.add(address);
            return real;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun");
            // On the second preset of the loop the file already exists; createNewFile then returns
            // false, and the file is still opened below.
            tun.createNewFile();
            // A read-only open needs an existing file, which is why the file is created first.
            established = new Tunnel(ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_ONLY));
            return established;
        }
    }

    /** The interface handed out; records its close. */
    static class Tunnel extends ParcelFileDescriptor {
        /**
         * Set before super.close, so it reads true even when the underlying close throws.
         */
        boolean closed;

        Tunnel(ParcelFileDescriptor file) {
            super(file);
        }

        @Override
        public void close() {
            closed = true;
            try {
                super.close();
            } catch (IOException | RuntimeException e) {
                // Robolectric's close of the file needs java.io opened to it on Java 17; the file is released.
            }
        }
    }

    private Application app;

    @Before
    public void setUp() {
        // Points the panel.url property at the shared panel server before the service runs.
        StandIns.up();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachPresetStartsTheVpnWithItsDnsPairAndStopCloses() {
        // Each row holds the preference value followed by the primary and the secondary DNS server
        // that preset is expected to hand to the builder.
        String[][] presets = {
                {"OpenDNS (208.67.222.222)", "208.67.222.222", "208.67.220.220"},
                {"Google (8.8.8.8)", "8.8.8.8", "8.8.4.4"},
                {"Cloudflare (1.1.1.1)", "1.1.1.1", "1.0.0.1"}};
        for (String[] preset : presets) {
            // Both are cleared on every pass; otherwise index 0 would still hold the previous
            // preset's servers and broadcast.
            ShadowVpnBuilder.dns.clear();
            shadowOf(app).clearBroadcastIntents();
            // commit writes synchronously, so the preference is in place before onStartCommand
            // reads it.
            app.getSharedPreferences("prefs", 0).edit().putString("active_custom_dns", preset[0]).commit();
            ServiceController<MyVpnService> service = Robolectric.buildService(MyVpnService.class, new Intent("start")).create();
            // With a preset active, the service asks to be restarted (START_STICKY).
            assertEquals(VpnService.START_STICKY, service.get().onStartCommand(new Intent("start"), 0, 1));

            assertEquals(List.of(preset[1], preset[2]), ShadowVpnBuilder.dns);
            assertEquals("com.bravaren.uni.VPN_READY", shadowOf(app).getBroadcastIntents().get(0).getAction());
            // A second start id with a "stop" action, sent to the same instance, must close the
            // tunnel that was established.
            service.get().onStartCommand(new Intent("stop"), 0, 2);
            assertTrue(ShadowVpnBuilder.established.closed);
            // Destroyed so that the next preset builds a fresh service instance.
            service.destroy();
        }
    }

    @Test
    public void withNoDnsChosenItStopsItselfWithoutAVpn() {
        // With this value the service returns START_NOT_STICKY, stops itself, never touches the
        // builder and sends no broadcast.
        app.getSharedPreferences("prefs", 0).edit().putString("active_custom_dns", "Desativado").commit();
        ShadowVpnBuilder.dns.clear();
        ServiceController<MyVpnService> service = Robolectric.buildService(MyVpnService.class).create();
        assertEquals(VpnService.START_NOT_STICKY, service.get().onStartCommand(new Intent("start"), 0, 1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(ShadowVpnBuilder.dns.isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
