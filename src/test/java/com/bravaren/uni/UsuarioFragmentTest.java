/*
 * Tests the user tab hosted in a plain AppCompatActivity, driving its cards through Robolectric's
 * AlertDialog shadow. Choosing a player or DNS entry updates the card's value and is checked again
 * when the dialog reopens. A DNS entry other than the first starts MyVpnService, sets the
 * service's static server fields and relaunches LoginActivity. Refused VPN consent puts the
 * default name back. Refresh goes through ConteudoCache's update listener, and log-out clears the
 * cache only after confirmation.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravaren.uni.fragments.UsuarioFragment;
import com.bravaren.uni.models.Canal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;

/**
 * The Usuário tab. HomeActivity cannot be built with the stand-in string table (its field
 * initialiser parses the token STRINGS[2] as a colour, HomeActivity.java:157), so a plain
 * AppCompatActivity hosts the fragment. Its preference file and keys are tokens
 * (UsuarioFragment.java:116-121), so it does not see what LoginActivity saved in "prefs"; the
 * choices below are stored and read back under those same names.
 */
@RunWith(RobolectricTestRunner.class)
public class UsuarioFragmentTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        StandIns.up();
        // With no prepare intent, VpnService.prepare reports consent as given, so a DNS choice
        // starts the service directly. The refusal test sets an intent, so each test resets it
        // here.
        ShadowVpnService.setPrepareResult(null);
        // Clears channels and listeners left by other tests.
        ConteudoCache.clearCache();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow so the cards can be clicked as soon as setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UsuarioFragment()).commitNow();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a card, runs the main looper so its dialog is shown, and returns the newest
     * AlertDialog.
     */
    private AlertDialog open(int card) {
        host.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Selects a list item, then runs the looper so the dialog's handler and the tab's updates
     * finish before the checks.
     */
    private void choose(AlertDialog dialog, int item) {
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerAndDnsChoicesAreSavedShownAndTheDnsStartsTheVpn() {
        AlertDialog players = open(R.id.playerPreferidoCard);
        // With nothing saved, the first player is checked.
        assertEquals(0, players.getListView().getCheckedItemPosition());
        String second = players.getListView().getItemAtPosition(1).toString();
        choose(players, 1);
        assertFalse(players.isShowing());
        assertEquals(second, text(R.id.tvPlayerPreferidoValue));
        // Reopening shows the saved choice checked, proving it was stored and read back.
        players = open(R.id.playerPreferidoCard);
        assertEquals(1, players.getListView().getCheckedItemPosition());
        players.dismiss();

        // Kept so the later tests can compare against the default label.
        String defaultDns = text(R.id.tvDnsAtualValue);
        AlertDialog dns = open(R.id.trocarDnsCard);
        String chosen = dns.getListView().getItemAtPosition(1).toString();
        choose(dns, 1);
        assertEquals(chosen, text(R.id.tvDnsAtualValue));
        // The servers that entry 1 placed in MyVpnService's static fields, saved for comparison.
        String[] servidores = {MyVpnService.CUSTOM_DNS_1, MyVpnService.CUSTOM_DNS_2};
        // getNextStartedService consumes the entry, so later null checks see only services started
        // afterwards.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyVpnService.class.getName(), service.getComponent().getClassName());
        // The app is relaunched through its launcher so the new DNS takes effect.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The first entry goes back to the default DNS without starting anything.
        dns = open(R.id.trocarDnsCard);
        // The dialog reopens with the previously chosen entry checked.
        assertEquals(1, dns.getListView().getCheckedItemPosition());
        choose(dns, 0);
        assertEquals(defaultDns, text(R.id.tvDnsAtualValue));
        // Entry 0 only restores the default label; no service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Another entry hands the service its own servers, not those stored before the choice.
        choose(open(R.id.trocarDnsCard), 2);
        // Entry 2 replaces both static servers with its own pair.
        assertNotEquals(servidores[0], MyVpnService.CUSTOM_DNS_1);
        assertNotEquals(servidores[1], MyVpnService.CUSTOM_DNS_2);
        choose(open(R.id.trocarDnsCard), 1);
        // Choosing entry 1 again restores exactly its first pair, so each entry sets its own
        // servers at the time it is chosen.
        assertEquals(servidores[0], MyVpnService.CUSTOM_DNS_1);
        assertEquals(servidores[1], MyVpnService.CUSTOM_DNS_2);
    }

    @Test
    public void refusedVpnConsentPutsTheDefaultDnsNameBack() {
        String defaultDns = text(R.id.tvDnsAtualValue);
        // A non-null prepare result means consent is still needed, so the tab starts that intent
        // for a result instead of the service.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.consent"));
        choose(open(R.id.trocarDnsCard), 2);
        Intent consent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.consent", consent.getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Cancelling the consent puts the default DNS name back on the card.
        shadowOf(host).receiveResult(consent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(defaultDns, text(R.id.tvDnsAtualValue));
    }

    @Test
    public void refreshAsksForAnUpdateAndLogOutAsksFirstThenClearsAndReturnsToLogin() {
        List<String> events = new ArrayList<>();
        // ConteudoCacheTest.recordUpdates installs a listener that appends to this list.
        ConteudoCacheTest.recordUpdates(events);
        // The tab hands the refresh to ConteudoCache, whose listener hears of it.
        host.findViewById(R.id.btnAtualizarListaCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.isEmpty());
        // Removed so the listener does not outlive this part of the test.
        ConteudoCache.setUpdateListener(null);

        // One channel serves as a marker of cached content.
        ConteudoCache.listaCanais.add(new Canal("101", "Jornal", "", "", "", "1"));
        open(R.id.btnDeslogarCard).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.isFinishing());
        // The negative button keeps the activity and the cache as they were.
        assertEquals(1, ConteudoCache.listaCanais.size());

        open(R.id.btnDeslogarCard).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConteudoCache.listaCanais.isEmpty());
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login activity is started with exactly these two flags, clearing the task behind it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertTrue(host.isFinishing());
    }
}
