/*
 * Tests programme reminders in FullscreenPlayerActivity. It reuses that test's static helpers to
 * open the player, press remote keys and read rows. Each test shifts the default zone so the local
 * time is 12:05, which puts the guide's on-air programme at 12:00. A reminder is set by pressing
 * OK on a guide row and confirming the dialog. That sets an RTC_WAKEUP alarm, saves the reminder
 * in preferences and puts the channel under the scheduled category. Firing the alarm's
 * PendingIntent posts a notification, and that notification's own intent reopens the player on the
 * guide's channel.
 */
package com.bravaren.uni;

import static com.bravaren.uni.FullscreenPlayerActivityTest.abrir;
import static com.bravaren.uni.FullscreenPlayerActivityTest.ids;
import static com.bravaren.uni.FullscreenPlayerActivityTest.idle;
import static com.bravaren.uni.FullscreenPlayerActivityTest.key;
import static com.bravaren.uni.FullscreenPlayerActivityTest.linha;
import static com.bravaren.uni.FullscreenPlayerActivityTest.player;
import static com.bravaren.uni.FullscreenPlayerActivityTest.tocando;
import static com.bravaren.uni.FullscreenPlayerActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class EpgReminderTest {

    /**
     * Saved before setUp changes the zone, and restored in tearDown.
     */
    private final TimeZone zona = TimeZone.getDefault();

    @Before
    public void setUp() {
        StandIns.up();
        // Clears the static content cache and stores ana's login, as in
        // FullscreenPlayerActivityTest.
        FullscreenPlayerActivityTest.login();
        // The stand-in lays its guide over today only; at 12:05 local time the programme on air began at 12:00
        // and the next one is more than the reminder's one-minute margin away.
        LocalTime utc = LocalTime.now(ZoneOffset.UTC);
        // Offset in seconds = 60 × (12·60 + 5 − UTC minutes of the day). For example, at 15:20 UTC
        // it is 60 × (725 − 920) = −11700 s, so UTC−3:15 and a local time of 12:05. The offset
        // always stays within ZoneOffset's ±18 h range, from −714 to +725 minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (12 * 60 + 5 - utc.getHour() * 60 - utc.getMinute()))));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zona);
    }

    @Test
    public void agendarSetsTheAlarmWhoseNotificationOpensTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The player opens on channel 102 in category "1".
        FullscreenPlayerActivity a = abrir("102", "Notícias Agora", "noticiasagora.br", "1");
        // OK opens the menu. Up moves the channel focus, and right moves into the guide column,
        // whose first row is the programme on air.
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        key(a, KeyEvent.KEYCODE_DPAD_UP); // the EPG column now shows channel 101's guide, while 102 plays
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        RecyclerView epg = a.findViewById(R.id.recycler_epg_detalhado);

        // OK on the programme on air: it has started, so no alarm is set.
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the toast and any alarm call have happened before the asserts.
        idle(0);
        assertTrue(ShadowToast.showedToast("Horário do evento já passou ou muito próximo!"));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // No alarm was set, and no reminder_ or canal_url_ entries were written to preferences.
        assertNull(alarms.getNextScheduledAlarm());
        assertTrue(a.prefs.getAll().keySet().stream().noneMatch(k -> k.startsWith("reminder_") || k.startsWith("canal_url_")));

        // OK on the next one, then "Agendar".
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        // Reads the next programme's title and hour from the second guide row, so the expected
        // texts below use what is shown.
        String titulo = ((TextView) linha(epg, 1).findViewById(R.id.epgTitle)).getText().toString();
        String hora = ((TextView) linha(epg, 1).findViewById(R.id.epgHour)).getText().toString();
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog text is built from the title and the shown hour.
        assertEquals("Deseja agendar para \"" + titulo + "\" às" + hora + "?",
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Once confirmed, the toast repeats the same title and hour.
        assertTrue(ShadowToast.showedToast("Lembrete agendado para" + titulo + "às" + hora));
        ShadowAlarmManager.ScheduledAlarm alarme = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarme.getType());
        // The alarm is set for the programme's start in device time, so it formats to the same
        // HH:mm as the row.
        assertEquals(hora, new java.text.SimpleDateFormat("HH:mm").format(alarme.getTriggerAtMs()));
        // The "scheduled" category now lists the channel whose guide held the programme, 101, not
        // the one playing.
        a.carregarCanaisCategoria("scheduled");
        assertEquals(List.of("101"), ids(a.findViewById(R.id.recycler_canais)));

        // The alarm fires: the receiver posts the notification.
        alarme.operation.send();
        idle(0);
        List<Notification> avisos = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, avisos.size());
        Notification aviso = avisos.get(0);
        assertEquals("Lembrete de Programa", aviso.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("O programa \"" + titulo + "\" vai começar agora (" + hora + ")! Ir para o canal?",
                aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Its tap opens the player on the channel whose guide held the programme.
        aviso.contentIntent.send();
        // The notification's intent starts FullscreenPlayerActivity. The test reads it from the
        // application's shadow, since no activity sent it.
        Intent toque = shadowOf(app).getNextStartedActivity();
        assertEquals(FullscreenPlayerActivity.class.getName(), toque.getComponent().getClassName());
        FullscreenPlayerActivity aberta = Robolectric.buildActivity(FullscreenPlayerActivity.class, toque).setup().get();
        // The reopened player plays 101's live URL, and the intent carries 101's name and guide
        // id.
        assertEquals(url("101"), tocando(aberta.getSupportFragmentManager()));
        VodTestData.until(player(aberta.getSupportFragmentManager())::isPlaying);
        assertEquals("Jornal Brasil 24h", toque.getStringExtra("nome"));
        assertEquals("jornalbrasil.br", toque.getStringExtra("epg_channel_id"));
        // Unlike a start without a URL extra, this start keeps the activity running.
        assertTrue(!aberta.isFinishing());
    }

    @Test
    public void twoChannelsProgrammesAtTheSameTimeBothGetAnAlarm() throws Exception {
        // Both reminders go to the 13:00 programmes of two different channels. The test checks
        // that the second does not replace the first.
        FullscreenPlayerActivity a = abrir("101", "Jornal Brasil 24h", "jornalbrasil.br", "1");
        RecyclerView epg = a.findViewById(R.id.recycler_epg_detalhado);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT); // 101's guide: 12:00 on air, then 13:00
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("13:00", ((TextView) linha(epg, 1).findViewById(R.id.epgHour)).getText().toString().trim());
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Left moves back to the channels and down moves to 102. That moves the guide column to
        // 102, where 13:00 is the third row.
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN); // 102's guide: 12:00, 12:30, 13:00
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("13:00", ((TextView) linha(epg, 2).findViewById(R.id.epgHour)).getText().toString().trim());
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        List<ShadowAlarmManager.ScheduledAlarm> alarmes =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Two alarms exist, one per channel, though they share a start time.
        assertEquals(2, alarmes.size());
        for (ShadowAlarmManager.ScheduledAlarm alarme : alarmes) {
            alarme.operation.send();
            // Ten milliseconds pass between the two sends so that the two notifications get
            // different numbers.
            idle(10); // the receiver numbers its notifications by the clock
        }
        // One notification for each fired alarm.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().size());
    }
}
