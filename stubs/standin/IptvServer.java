/*
 * Stand-in for the IPTV server that can't be had here. It serves the plain-text Xtream-style
 * protocol the app calls -- /player_api.php (login and the get_* actions), /xmltv.php, the stream
 * files under /live, /movie and /series (short silent WAVs), and the channel/cover icons under
 * /images -- computing every answer from stubs/iptv-data.json and the request's own values. It
 * binds 127.0.0.1 on a free port and uses only the JDK's com.sun.net.httpserver and Gson.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class IptvServer extends StandInServer {

    // The data file's shape; its keys are the snake_case forms of these component names.
    record User(String username, String password, String status, int expDays, int maxConnections, String message) {}
    record Category(String id, String name) {}
    record Programme(String title, String desc) {}
    record Channel(int id, String name, String categoryId, String epgChannelId, String icon, int slotMinutes, List<Programme> guide) {}
    /** containerExtension is what the API advertises (may be absent); the file is served at it, or at fileExtension. */
    record Movie(int id, String name, String categoryId, String containerExtension, String fileExtension, String icon,
                 String plot, String cast, String director, String genre, String releaseDate, String duration, String rating) {
        String servedExtension() { return blank(containerExtension) ? fileExtension : containerExtension; }
    }
    record Episode(String id, String title, String containerExtension, String plot, String duration) {}
    record Season(int number, List<Episode> episodes) {}
    record Series(int id, String name, String categoryId, String cover, String plot, String cast, String director,
                  String genre, String releaseDate, List<Season> seasons) {}
    record Data(List<User> users, List<Category> liveCategories, List<Channel> channels, List<Category> vodCategories,
                List<Movie> movies, List<Category> seriesCategories, List<Series> series) {}

    private static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z", Locale.ROOT);

    private final Data data;
    /**
     * Every date handed out is computed from this start time, where a real panel returns stored
     * values. exp_date is startedAt plus expDays days (expDays 30 adds 2 592 000 s), and added(i)
     * is i+1 days before it.
     */
    private final long startedAt = System.currentTimeMillis() / 1000;

    private IptvServer(Data data) throws IOException {
        super("iptv-standin");
        this.data = data;
    }

    /** Reads the data file and starts serving on 127.0.0.1 at a free port. */
    public static IptvServer start(Path dataFile) throws IOException {
        Data data = readData(dataFile, Data.class);
        IptvServer server = new IptvServer(data);
        server.http.start();
        return server;
    }

    // ---------------------------------------------------------------- dispatch

    @Override
    void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/player_api.php")) playerApi(ex, q);
        else if (path.equals("/xmltv.php")) xmltv(ex, q);
        else if (path.startsWith("/images/")) image(ex, path);
        else stream(ex, path);
    }

    // ---------------------------------------------------------------- /player_api.php

    private void playerApi(HttpExchange ex, Map<String, String> q) throws IOException {
        User u = user(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        Object body;
        if (u == null) body = obj("user_info", obj("auth", 0));
        else if (action.isEmpty()) body = login(u);
        else if (!active(u)) body = List.of();
        else body = switch (action) {
            case "get_live_categories" -> categories(data.liveCategories());
            case "get_live_streams" -> liveStreams(q.get("category_id"));
            case "get_vod_categories" -> categories(data.vodCategories());
            case "get_vod_streams" -> vodStreams(q.get("category_id"));
            case "get_series_categories" -> categories(data.seriesCategories());
            case "get_series" -> seriesList(q.get("category_id"));
            case "get_vod_info" -> vodInfo(q.get("vod_id"));
            case "get_series_info" -> seriesInfo(q.get("series_id"));
            default -> List.of();
        };
        json(ex, 200, body);
    }

    private Object login(User u) {
        return obj("user_info", obj("username", u.username(), "password", u.password(), "message", nz(u.message()),
                "auth", 1, "status", u.status(), "exp_date", String.valueOf(startedAt + u.expDays() * 86400L),
                "max_connections", String.valueOf(u.maxConnections())));
    }

    private static List<Object> categories(List<Category> cats) {
        List<Object> out = new ArrayList<>();
        for (Category c : list(cats)) out.add(obj("category_id", c.id(), "category_name", c.name(), "parent_id", 0));
        return out;
    }

    private List<Object> liveStreams(String categoryId) {
        List<Object> out = new ArrayList<>();
        List<Channel> all = list(data.channels());
        for (int i = 0; i < all.size(); i++) {
            Channel c = all.get(i);
            if (categoryId != null && !categoryId.equals(c.categoryId())) continue;
            out.add(obj("num", i + 1, "name", c.name(), "stream_type", "live", "stream_id", c.id(),
                    "stream_icon", abs(c.icon()), "epg_channel_id", nz(c.epgChannelId()), "added", added(i),
                    "category_id", c.categoryId(), "direct_source", ""));
        }
        return out;
    }

    private List<Object> vodStreams(String categoryId) {
        List<Object> out = new ArrayList<>();
        List<Movie> all = list(data.movies());
        for (int i = 0; i < all.size(); i++) {
            Movie m = all.get(i);
            if (categoryId != null && !categoryId.equals(m.categoryId())) continue;
            out.add(obj("num", i + 1, "name", m.name(), "stream_type", "movie", "stream_id", m.id(),
                    "stream_icon", abs(m.icon()), "rating", nz(m.rating()), "added", added(i), "category_id", m.categoryId(),
                    "container_extension", nz(m.containerExtension()), "direct_source", "", "plot", nz(m.plot())));
        }
        return out;
    }

    private List<Object> seriesList(String categoryId) {
        List<Object> out = new ArrayList<>();
        List<Series> all = list(data.series());
        for (int i = 0; i < all.size(); i++) {
            Series s = all.get(i);
            if (categoryId != null && !categoryId.equals(s.categoryId())) continue;
            Map<String, Object> item = obj("num", i + 1, "name", s.name(), "series_id", s.id());
            item.putAll(seriesFields(s));
            out.add(item);
        }
        return out;
    }

    private Object vodInfo(String vodId) {
        Movie m = list(data.movies()).stream().filter(x -> String.valueOf(x.id()).equals(vodId)).findFirst().orElse(null);
        if (m == null) return List.of(); // PHP's json_encode of an empty result
        String ext = nz(m.containerExtension());
        return obj(
                "info", obj("name", m.name(), "movie_image", abs(m.icon()), "plot", nz(m.plot()), "cast", nz(m.cast()),
                        "director", nz(m.director()), "genre", nz(m.genre()), "releasedate", nz(m.releaseDate()),
                        "duration", nz(m.duration()), "rating", nz(m.rating())),
                "movie_data", obj("stream_id", m.id(), "name", m.name(), "added", added(0), "category_id", m.categoryId(),
                        "container_extension", ext, "direct_source", ""));
    }

    private Object seriesInfo(String seriesId) {
        Series s = list(data.series()).stream().filter(x -> String.valueOf(x.id()).equals(seriesId)).findFirst().orElse(null);
        if (s == null) return List.of();
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (Season season : list(s.seasons())) {
            seasons.add(obj("season_number", season.number(), "name", "Temporada " + season.number(),
                    "episode_count", list(season.episodes()).size(), "id", season.number(), "cover", abs(s.cover()), "overview", ""));
            List<Object> eps = new ArrayList<>();
            int n = 0;
            for (Episode e : list(season.episodes())) {
                // episode_num is the episode's position in its season's list (1, 2, ...), not a
                // stored number, and a season's id is its number.
                eps.add(obj("id", e.id(), "episode_num", ++n, "title", e.title(), "container_extension", e.containerExtension(),
                        "info", obj("plot", nz(e.plot()), "duration", nz(e.duration()), "movie_image", abs(s.cover())),
                        "added", added(n), "season", season.number(), "direct_source", ""));
            }
            episodes.put(String.valueOf(season.number()), eps);
        }
        return obj("seasons", seasons, "info", seriesFields(s), "episodes", episodes);
    }

    private Map<String, Object> seriesFields(Series s) {
        return obj("name", s.name(), "cover", abs(s.cover()), "plot", nz(s.plot()), "cast", nz(s.cast()),
                "director", nz(s.director()), "genre", nz(s.genre()), "releaseDate", nz(s.releaseDate()),
                "category_id", s.categoryId());
    }

    // ---------------------------------------------------------------- /xmltv.php

    /** Each channel's guide repeats back to back from today's 00:00 (JVM default zone) until midnight. */
    private void xmltv(HttpExchange ex, Map<String, String> q) throws IOException {
        User u = user(q.get("username"), q.get("password"));
        if (u == null || !active(u)) { send(ex, u == null ? 401 : 403, "text/plain", new byte[0]); return; }
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime dayStart = LocalDate.now(zone).atStartOfDay(zone), dayEnd = dayStart.plusDays(1);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"standin\">\n");
        for (Channel c : list(data.channels())) {
            if (blank(c.epgChannelId())) continue;
            x.append("  <channel id=\"").append(esc(c.epgChannelId())).append("\"><display-name>").append(esc(c.name()))
             .append("</display-name><icon src=\"").append(esc(abs(c.icon()))).append("\"/></channel>\n");
        }
        for (Channel c : list(data.channels())) {
            List<Programme> guide = list(c.guide());
            if (blank(c.epgChannelId()) || guide.isEmpty() || c.slotMinutes() <= 0) continue;
            int i = 0;
            for (ZonedDateTime t = dayStart; t.isBefore(dayEnd); t = t.plusMinutes(c.slotMinutes()), i++) {
                Programme p = guide.get(i % guide.size());
                x.append("  <programme start=\"").append(t.format(XMLTV_TIME)).append("\" stop=\"")
                 .append(t.plusMinutes(c.slotMinutes()).format(XMLTV_TIME)).append("\" channel=\"").append(esc(c.epgChannelId()))
                 .append("\"><title lang=\"pt\">").append(esc(p.title())).append("</title><desc lang=\"pt\">")
                 .append(esc(nz(p.desc()))).append("</desc></programme>\n");
            }
        }
        send(ex, 200, "application/xml; charset=utf-8", x.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- stream files and images

    /** /live/U/P/ID.ts, /movie/U/P/ID.EXT, /series/U/P/ID.EXT: 401 bad login, 403 inactive, 404 unknown id or extension. */
    private void stream(HttpExchange ex, String path) throws IOException {
        String[] s = path.split("/", -1);
        if (s.length != 5 || !List.of("live", "movie", "series").contains(s[1])) { send(ex, 404, "text/plain", new byte[0]); return; }
        User u = user(s[2], s[3]);
        if (u == null || !active(u)) { send(ex, u == null ? 401 : 403, "text/plain", new byte[0]); return; }
        int dot = s[4].lastIndexOf('.');
        String id = dot > 0 ? s[4].substring(0, dot) : s[4], ext = dot > 0 ? s[4].substring(dot + 1) : "";
        // The extension the file is served at, and its length: 2 s for a channel, one second per ten
        // minutes of a movie's or episode's "duration" (a 01:42:00 film lasts 10.2 s).
        Map.Entry<String, Integer> file = switch (s[1]) {
            case "live" -> list(data.channels()).stream().anyMatch(c -> String.valueOf(c.id()).equals(id)) ? Map.entry("ts", 2000) : null;
            case "movie" -> list(data.movies()).stream().filter(m -> String.valueOf(m.id()).equals(id))
                    .map(m -> Map.entry(nz(m.servedExtension()), fileMillis(m.duration()))).findFirst().orElse(null);
            default -> list(data.series()).stream().flatMap(se -> list(se.seasons()).stream())
                    .flatMap(se -> list(se.episodes()).stream()).filter(e -> e.id().equals(id))
                    .map(e -> Map.entry(nz(e.containerExtension()), fileMillis(e.duration()))).findFirst().orElse(null);
        };
        if (file == null || blank(file.getKey()) || !file.getKey().equals(ext)) { send(ex, 404, "text/plain", new byte[0]); return; }
        send(ex, 200, switch (ext) { case "ts" -> "video/mp2t"; case "mp4" -> "video/mp4"; case "mkv" -> "video/x-matroska";
            default -> "application/octet-stream"; }, silentWav(file.getValue()));
    }

    /**
     * The served length does not follow a real file's length. "00:05:00" gives 300 s × 1000 / 600
     * = 500 ms, raised to the 1 000 ms minimum, and a blank duration also gives 1 000 ms.
     */
    private static int fileMillis(String duration) { return Math.max(1000, seconds(duration) * 1000 / 600); }

    /**
     * The body of every stream file, whatever its extension: silent A-law WAV, 8 kHz mono. Players find
     * the format by sniffing the bytes (ExoPlayer's extractors do), so it plays at .ts, .mp4 and .mkv.
     * Under Robolectric no decoder takes A-law, so the player's own clock runs it with the test's clock.
     */
    private static byte[] silentWav(int millis) {
        int samples = millis * 8;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        Arrays.fill(b.array(), 44, 44 + samples, (byte) 0xD5); // A-law's zero
        return b.array();
    }

    /** Icons named in the data as "/images/..." are served as a small solid PNG, its colour taken from the path. */
    private void image(HttpExchange ex, String path) throws IOException {
        boolean known = list(data.channels()).stream().anyMatch(c -> path.equals(c.icon()))
                || list(data.movies()).stream().anyMatch(m -> path.equals(m.icon()))
                || list(data.series()).stream().anyMatch(s -> path.equals(s.cover()));
        if (!known) { send(ex, 404, "text/plain", new byte[0]); return; }
        send(ex, 200, "image/png", png(16, 16, 0x303030 | (path.hashCode() & 0xCFCFCF)));
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < w; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).writeInt(w);
        new DataOutputStream(ihdr).writeInt(h);
        ihdr.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", pixels.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- helpers

    private User user(String name, String pass) {
        return list(data.users()).stream().filter(u -> u.username().equals(name) && u.password().equals(pass)).findFirst().orElse(null);
    }

    private static boolean active(User u) { return "Active".equalsIgnoreCase(u.status()); }

    /** Makes server-relative icon paths from the data absolute, as a real server hands out full URLs. */
    private String abs(String icon) { return blank(icon) ? "" : icon.startsWith("/") ? url() + icon : icon; }

    private String added(int index) { return String.valueOf(startedAt - 86400L * (index + 1)); }

    private static int seconds(String hms) {
        if (blank(hms)) return 0;
        int total = 0;
        for (String part : hms.split(":")) total = total * 60 + Integer.parseInt(part.trim());
        return total;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
