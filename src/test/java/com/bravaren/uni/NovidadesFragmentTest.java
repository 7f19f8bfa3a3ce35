/*
 * Tests the news tab hosted in a plain AppCompatActivity. The test feeds
 * ConteudoCache.novidadesJson a JSON built from the fragment's own static key table, read by
 * reflection. It checks that each of three ViewPager2 carousels gets one page per matching image
 * key, and that image names are wrapped between keys[0] and keys[1]. It also checks that the
 * vertical and top carousels advance on the main looper and wrap round. When the list is missing
 * or empty, a toast appears and the vertical pager keeps no adapter.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bravaren.uni.fragments.NovidadesFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The Novidades tab. HomeActivity cannot be built with the stand-in string table
 * (HomeActivity.java:157), so a plain AppCompatActivity hosts it. Its JSON keys, image address
 * and messages are hidden strings (NovidadesFragment.java:32-49): with the stand-in the panel's
 * JSON cannot match them (it stops at NovidadesFragment.java:85), so the JSON here is written
 * with the names the fragment itself reads, taken from it by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class NovidadesFragmentTest {
    /**
     * The fragment's static novidadesStrings. Here index 2 is the array key, 3, 4 and 5 are the
     * image key prefixes of the vertical, top and bottom carousels, 0 and 1 wrap an image name
     * into its address, and 8 and 11 are the toast messages.
     */
    private String[] keys;

    @Before
    public void setUp() throws Exception {
        StandIns.up();
        // Empties the cached JSON left by an earlier test; the second test relies on nothing being
        // cached at its first show.
        ConteudoCache.clearCache();
        // get(null) because the field is static.
        keys = (String[]) field(NovidadesFragment.class, "novidadesStrings").get(null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        // Needed because the fields read this way are not public.
        f.setAccessible(true);
        return f;
    }

    private AppCompatActivity show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow lays out the fragment synchronously, so its views can be found as soon as show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NovidadesFragment()).commitNow();
        return host;
    }

    private ViewPager2 pager(AppCompatActivity host, int id) {
        return host.findViewById(id);
    }

    @Test
    public void bannersFillThreeCarouselsThatTurnByThemselves() throws Exception {
        // Worked example: keys[3] bare, plus the suffixes "1" and "3", give the vertical carousel
        // 3 pages even without a "2". keys[4] bare and "2" give the top carousel 2 pages, and
        // keys[5]+"1" gives the bottom carousel 1.
        JSONObject item = new JSONObject()
                .put(keys[3], "v0.png").put(keys[3] + "1", "v1.png").put(keys[3] + "3", "v3.png")
                .put(keys[4], "t0.png").put(keys[4] + "2", "t2.png")
                .put(keys[5] + "1", "b1.png");
        ConteudoCache.novidadesJson = new JSONObject().put(keys[2], new JSONArray().put(item)).toString();
        AppCompatActivity host = show();

        ViewPager2 vertical = pager(host, R.id.viewPagerVertical);
        ViewPager2 top = pager(host, R.id.viewPagerHorizontalTop);
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, vertical.getOrientation());
        assertEquals(3, vertical.getAdapter().getItemCount());
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals(1, pager(host, R.id.viewPagerHorizontalBottom).getAdapter().getItemCount());
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) field(vertical.getAdapter().getClass(), "imageUrls").get(vertical.getAdapter());
        // Page 1 holds v1.png, so pages follow the suffix order, each name wrapped between keys[0]
        // and keys[1].
        assertTrue(urls.get(1).startsWith(keys[0] + "v1.png" + keys[1]));

        // Vertical turns every 4 s, top every 5 s; both wrap round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, vertical.getCurrentItem());
        assertEquals(0, top.getCurrentItem());
        // At 12.1 s in total, the vertical carousel has turned at 4, 8 and 12 s: 1, 2, then back
        // to 0. The top carousel has turned at 5 and 10 s: 1, then back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, vertical.getCurrentItem());
        assertEquals(0, top.getCurrentItem());
        // At 15.1 s the top carousel's third turn brings it to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, top.getCurrentItem());
    }

    @Test
    public void missingOrBrokenNovidadesShowAMessageAndNoBanners() throws Exception {
        // Nothing is cached after clearCache, so the fragment shows the keys[11] message.
        AppCompatActivity host = show();
        assertEquals(keys[11], ShadowToast.getTextOfLatestToast());
        assertNull(pager(host, R.id.viewPagerVertical).getAdapter());

        // A present but empty array gives the keys[8] message instead, and still no carousel.
        ConteudoCache.novidadesJson = new JSONObject().put(keys[2], new JSONArray()).toString();
        host = show();
        assertEquals(keys[8], ShadowToast.getTextOfLatestToast());
        assertNull(pager(host, R.id.viewPagerVertical).getAdapter());
    }
}
