package com.bravaren.uni;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.CategoriaSerie;
import com.bravaren.uni.models.Filme;
import com.bravaren.uni.models.Serie;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Test data for the VOD jobs. The app fills ConteudoCache's lists only by downloads whose URLs and
 * JSON keys are hidden strings (LoginActivity's content task, ConteudoCache.parseAllCachedContent),
 * so with the stand-in they stay empty. fillCache() fills them the way that download leaves them,
 * from the IPTV stand-in's own get_vod_streams / get_series answers and the Xtream field names:
 * the two fixed categories "all" and "favorites" first (the ids FilmesFragment/SeriesFragment look
 * for; their display names are hidden strings, so the ids stand as names), then the server ones.
 * The kids and novela lists come from the Infantil (12) and Novelas (21) categories: the app's own
 * keyword lists for them are hidden strings too.
 */
final class VodTestData {

    private VodTestData() {
    }

    /** Login state as LoginActivity leaves it. */
    static void login(Context context, String user, String password) {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .clear().putString("usuario", user).putString("senha", password)
                .putString("dns", BaseConfig.apiBaseUrl).commit();
    }

    static void fillCache() throws Exception {
        ConteudoCache.clearCache();
        for (JSONObject m : api("get_vod_streams")) {
            ConteudoCache.listaFilmesGeral.add(new Filme(m.getString("stream_id"), m.getString("name"),
                    m.getString("stream_icon"), m.optString("plot"), m.optString("container_extension"),
                    m.getString("category_id"), m.optString("direct_source")));
        }
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("all", "all"));
        ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme("favorites", "favorites"));
        for (JSONObject c : api("get_vod_categories")) {
            ConteudoCache.listaCategoriasFilmes.add(new CategoriaFilme(c.getString("category_id"), c.getString("category_name")));
        }
        for (JSONObject s : api("get_series")) {
            ConteudoCache.listaSeriesGeral.add(new Serie(s.getString("series_id"), s.getString("name"),
                    s.getString("cover"), s.optString("plot"), s.getString("category_id")));
        }
        ConteudoCache.listaCategoriasSeries.add(new CategoriaSerie("all", "all"));
        ConteudoCache.listaCategoriasSeries.add(new CategoriaSerie("favorites", "favorites"));
        for (JSONObject c : api("get_series_categories")) {
            ConteudoCache.listaCategoriasSeries.add(new CategoriaSerie(c.getString("category_id"), c.getString("category_name")));
        }
        ConteudoCache.listaFilmesKids = ConteudoCache.listaFilmesGeral.stream()
                .filter(f -> f.getCategoryId().equals("12")).collect(Collectors.toList());
        ConteudoCache.listaSeriesNovelas = ConteudoCache.listaSeriesGeral.stream()
                .filter(s -> s.getCategoryId().equals("21")).collect(Collectors.toList());
        ConteudoCache.isObjectCachePopulated = true;
    }

    static Filme filme(String id) {
        return ConteudoCache.listaFilmesGeral.stream().filter(f -> f.getId().equals(id)).findFirst().orElseThrow();
    }

    static Serie serie(String id) {
        return ConteudoCache.listaSeriesGeral.stream().filter(s -> s.getId().equals(id)).findFirst().orElseThrow();
    }

    private static List<JSONObject> api(String action) throws Exception {
        URL url = new URL(BaseConfig.apiBaseUrl + "/player_api.php?username=ana&password=tv2024&action=" + action);
        try (InputStream in = url.openStream()) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> out = new java.util.ArrayList<>();
            for (int i = 0; i < array.length(); i++) out.add(array.getJSONObject(i));
            return out;
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper 50 ms at a time (and lets background threads work) until the condition holds, at most 10 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < deadline);
            Thread.sleep(30);
        }
    }
}
