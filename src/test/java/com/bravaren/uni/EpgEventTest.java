/*
 * Checks EpgEvent's reading of XMLTV times, and the two ways the code keeps "today's" guide.
 * FullscreenPlayerActivity.filtrarEpgDoDia keeps events that overlap today. ConteudoCache's
 * private filterEpgEventsForToday keeps only events that start today. Hours and "today" are
 * computed in device time, so each test pins the default zone to America/Sao_Paulo and puts the
 * old zone back afterwards.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;

import com.bravaren.uni.models.EpgEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** The guide's rules: XMLTV times and the two "today" filters the live screens use. */
@RunWith(RobolectricTestRunner.class)
public class EpgEventTest {
    /**
     * XMLTV's time format: fourteen digits, a space, then a numeric offset such as +0000.
     */
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
    /**
     * Captured when the instance is created, before setUp changes the zone, so tearDown can
     * restore it.
     */
    private final TimeZone zona = TimeZone.getDefault();

    @Before
    public void setUp() {
        StandIns.up();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo")); // UTC-3 all year
    }

    @After
    public void tearDown() {
        // Restores the zone so later tests in the same JVM see the original default.
        TimeZone.setDefault(zona);
    }

    @Test
    public void xmltvTimesKeepTheirOffsetAndShowInDeviceTime() {
        EpgEvent e = new EpgEvent("20261217120000 +0000", "20261217133000 -0100", "Jornal", "", "jornalbrasil.br");
        assertEquals(Instant.parse("2026-12-17T12:00:00Z").toEpochMilli(), e.getStartTimeMillis());
        // The stop time 13:30 at -0100 is 14:30 UTC. The offset is applied, not dropped.
        assertEquals(Instant.parse("2026-12-17T14:30:00Z").toEpochMilli(), e.getStopTimeMillis());
        // In UTC-3, 12:00Z shows as 09:00 and 14:30Z shows as 11:30.
        assertEquals("09:00", e.getStartHour());
        assertEquals("11:30", e.getStopHour());

        // A short string with no seconds or offset, a null stop time, a letter among the digits
        // and a misplaced space all fail to parse. The event then reports 0 ms and an empty hour,
        // and nothing is thrown.
        EpgEvent curto = new EpgEvent("2026121712", null, "x", "", "c");
        EpgEvent torto = new EpgEvent("2026121712000X +0000", "20261217 120000", "x", "", "c");
        for (EpgEvent sem : List.of(curto, torto)) {
            assertEquals(0L, sem.getStartTimeMillis());
            assertEquals(0L, sem.getStopTimeMillis());
            assertEquals("", sem.getStartHour());
        }
    }

    @Test
    public void todayMeansCrossingTodayForThePlayerAndStartingTodayForTheCache() throws Exception {
        // Midnight in the pinned zone. The four events are placed around it: one 10:00 to 11:00
        // yesterday, one 23:30 to 00:30, one at 12:00 today and one at midnight tomorrow.
        ZonedDateTime meiaNoite = LocalDate.now(ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault());
        EpgEvent ontem = evento(meiaNoite.minusHours(14), 60);
        EpgEvent cruza = evento(meiaNoite.minusMinutes(30), 60); // on air at midnight
        EpgEvent hoje = evento(meiaNoite.plusHours(12), 60);
        EpgEvent amanha = evento(meiaNoite.plusDays(1), 60);
        Map<String, List<EpgEvent>> guia = Map.of(
                "a", new ArrayList<>(List.of(hoje, amanha, cruza, ontem)),
                "b", new ArrayList<>(List.of(ontem)));

        FullscreenPlayerActivity player = Robolectric.buildActivity(FullscreenPlayerActivity.class).get();
        // The player's filter keeps hoje and cruza, in input order. It drops ontem and amanha, and
        // leaves channel b out of the map, since nothing of b is left.
        assertEquals(Map.of("a", List.of(hoje, cruza)), player.filtrarEpgDoDia(guia));

        // The cache filter is private and static, so it is reached by reflection and invoked with
        // a null receiver.
        Method doCache = ConteudoCache.class.getDeclaredMethod("filterEpgEventsForToday", Map.class);
        doCache.setAccessible(true);
        // Starting today is required here, so cruza, which began yesterday at 23:30, is dropped as
        // well.
        assertEquals(Map.of("a", List.of(hoje)), doCache.invoke(null, guia));
    }

    private static EpgEvent evento(ZonedDateTime inicio, int minutos) {
        return new EpgEvent(inicio.format(XMLTV), inicio.plusMinutes(minutos).format(XMLTV), "t", "", "a");
    }
}
