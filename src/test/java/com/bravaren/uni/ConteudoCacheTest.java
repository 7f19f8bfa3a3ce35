package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.Serie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * ConteudoCache's refresh, clear and block-filter rules. Its preference file name and keys are
 * hidden strings (ConteudoCache.java:131-134, 406-407): with the stand-in table they are tokens, so
 * what LoginActivity ("prefs": usuario, senha) and CategoryBlockerDialog ("prefs":
 * blocked_categories) save is not found there. These tests place their input under the names the
 * code itself reads, taken from ConteudoCache by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class ConteudoCacheTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.up();
        ConteudoCache.clearCache();
        recordUpdates(events);
        cachePrefs().edit().clear().commit();
    }

    /** Sets a ConteudoCache update listener that adds "started" and "finished:<success>" to events. */
    static void recordUpdates(List<String> events) {
        ConteudoCache.setUpdateListener(new ConteudoCache.CacheUpdateListener() {
            @Override
            public void onCacheUpdateStarted() {
                events.add("started");
            }

            @Override
            public void onCacheUpdateFinished(boolean success) {
                events.add("finished:" + success);
            }
        });
    }

    static Object hidden(String field) throws Exception {
        Field f = ConteudoCache.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private SharedPreferences cachePrefs() {
        try {
            return ctx.getSharedPreferences((String) hidden("PREFS_NAME"), Context.MODE_PRIVATE);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void awaitEvents(int count) throws InterruptedException {
        VodTestData.until(() -> events.size() >= count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundUpdateNeedsCredentialsAndFetchesOnlyWhatIsDue() throws Exception {
        // No stored user: the listener hears only "finished: false" and nothing is fetched.
        ConteudoCache.startBackgroundUpdate(ctx);
        awaitEvents(1);
        assertEquals(List.of("finished:false"), events);

        credentials();
        ConteudoCache.canaisJson = "[{},{}]"; // from an earlier download
        events.clear();
        // The pool's four threads are held, so the run is still queued when the second request
        // comes: that one is dropped.
        ExecutorService pool = (ExecutorService) hidden("cacheDownloadExecutor");
        CountDownLatch hold = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            pool.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        ConteudoCache.startBackgroundUpdate(ctx);
        ConteudoCache.startBackgroundUpdate(ctx);
        hold.countDown();
        awaitEvents(2);
        // One run: started, then finished. With the stand-ins its downloads fail (the API paths are
        // hidden strings, so the URLs are malformed): the run says so, the earlier JSON stays, and
        // the VOD/live time is not stored, so the next run tries again.
        assertEquals(List.of("started", "finished:false"), events);
        assertEquals("[{},{}]", ConteudoCache.canaisJson);
        assertEquals(2, ConteudoCache.listaCanais.size());
        assertEquals(0, cachePrefs().getLong((String) hidden("PREF_LAST_VOD_LIVE_UPDATE"), 0));

        // VOD/live is fresh (its time now, its JSON in memory); with the guide due, one more run.
        cachePrefs().edit().putLong((String) hidden("PREF_LAST_VOD_LIVE_UPDATE"), System.currentTimeMillis())
                .putLong((String) hidden("PREF_LAST_EPG_UPDATE"), 0).commit();
        events.clear();
        ConteudoCache.startBackgroundUpdate(ctx);
        awaitEvents(2);
        assertEquals("started", events.get(0));

        // Both fresh, the guide in memory too: nothing runs and the listener hears nothing.
        ConteudoCache.mapEpgEventos.put("jornalbrasil.br", List.of());
        cachePrefs().edit().putLong((String) hidden("PREF_LAST_EPG_UPDATE"), System.currentTimeMillis()).commit();
        events.clear();
        ConteudoCache.startBackgroundUpdate(ctx);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void freshTimesWithNothingInMemoryStillDownload() throws Exception {
        // As after the process restarted within both intervals: the stored times are fresh, but
        // nothing is in memory.
        credentials();
        long agora = System.currentTimeMillis();
        cachePrefs().edit().putLong((String) hidden("PREF_LAST_VOD_LIVE_UPDATE"), agora)
                .putLong((String) hidden("PREF_LAST_EPG_UPDATE"), agora).commit();
        ConteudoCache.startBackgroundUpdate(ctx);
        awaitEvents(2);
        assertEquals("started", events.get(0));
    }

    /** A user and password under the names the refresh reads. */
    private void credentials() throws Exception {
        String[] strings = (String[]) hidden("strings");
        cachePrefs().edit().putString(strings[106], "ana").putString(strings[107], "tv2024").commit();
    }

    @Test
    public void forcedRefreshReparsesOnlyAFilledCacheAndClearEmptiesIt() throws Exception {
        ConteudoCache.forceRefreshAndNotify(ctx);
        awaitEvents(1);
        assertEquals(List.of("finished:false"), events);

        // The JSON field names are tokens, so entries come out with empty fields; the counts show
        // what was parsed (channel categories get the two fixed entries first).
        ConteudoCache.canaisJson = "[{},{},{}]";
        ConteudoCache.categoriasCanaisJson = "[{}]";
        ConteudoCache.filmesJson = "[{},{}]";
        ConteudoCache.novidadesJson = "{}";
        ConteudoCache.parseAllCachedContent(ctx);
        assertTrue(ConteudoCache.isObjectCachePopulated);
        ConteudoCache.listaCanais.clear();
        events.clear();
        ConteudoCache.forceRefreshAndNotify(ctx);
        awaitEvents(1);
        assertEquals(List.of("finished:true"), events);
        assertEquals(3, ConteudoCache.listaCanais.size());
        assertEquals(3, ConteudoCache.listaCategoriasCanais.size());
        assertEquals(2, ConteudoCache.listaFilmesGeral.size());

        ConteudoCache.clearCache();
        assertFalse(ConteudoCache.isObjectCachePopulated);
        assertNull(ConteudoCache.canaisJson);
        assertNull(ConteudoCache.novidadesJson);
        assertTrue(ConteudoCache.listaCanais.isEmpty() && ConteudoCache.listaCategoriasCanais.isEmpty()
                && ConteudoCache.listaFilmesGeral.isEmpty());
    }

    @Test
    public void blockedCategoriesAreLeftOutOfChannelsMoviesAndSeries() throws Exception {
        List<Canal> canais = List.of(new Canal("101", "Jornal", "", "", "", "1"), new Canal("103", "Gol", "", "", "", "2"));
        List<Filme> filmes = List.of(new Filme("201", "Corrida", "", "", "10"), new Filme("203", "Risos", "", "", "11"));
        List<Serie> series = List.of(new Serie("301", "Saga", "", "", "20"), new Serie("303", "Amor", "", "", "21"));

        List<Canal> semBloqueio = ConteudoCache.filterBlockedChannels(canais, ctx);
        assertEquals(canais, semBloqueio);
        assertNotSame(canais, semBloqueio);

        cachePrefs().edit().putStringSet((String) hidden("KEY_BLOCKED_CATEGORIES"), Set.of("2", "10", "21")).commit();
        assertEquals(List.of(canais.get(0)), ConteudoCache.filterBlockedChannels(canais, ctx));
        assertEquals(List.of(filmes.get(1)), ConteudoCache.filterBlockedMovies(filmes, ctx));
        assertEquals(List.of(series.get(0)), ConteudoCache.filterBlockedSeries(series, ctx));
    }
}
