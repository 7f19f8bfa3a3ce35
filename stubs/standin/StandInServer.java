/*
 * Common part of the stand-in servers (IptvServer, PanelServer): an HTTP server on 127.0.0.1 at a free
 * port that records every request and reads its data from a JSON file.
 */
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class StandInServer {
    final HttpServer http;
    private final ExecutorService pool;
    private final List<String> requested = new CopyOnWriteArrayList<>();

    StandInServer(String threadName) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, threadName); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            URI uri = ex.getRequestURI();
            requested.add(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            handle(ex);
        });
    }

    static <T> T readData(Path dataFile, Class<T> type) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return Objects.requireNonNull(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(in, type), "empty data file");
        }
    }

    abstract void handle(HttpExchange ex) throws IOException;

    /** Base address, e.g. "http://127.0.0.1:PORT" (no trailing slash). */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Raw path (plus "?query" when present) of every request received, in order. */
    public List<String> requestedPaths() { return List.copyOf(requested); }
}
