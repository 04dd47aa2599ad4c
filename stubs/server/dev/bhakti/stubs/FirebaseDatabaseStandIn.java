/*
 * Stand-in for the Firebase Realtime Database REST server, which can't be had here: stores the
 * body of each PUT under its path and answers a GET of that path with it (404 when nothing is
 * stored). It listens on 127.0.0.1 only; tests point CommonVar.firebase_url at it.
 */
package dev.bhakti.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabaseStandIn implements AutoCloseable {
    private final Map<String, String> stored = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FirebaseDatabaseStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer = new byte[0];
            int code = 200;
            if ("PUT".equals(exchange.getRequestMethod())) {
                answer = exchange.getRequestBody().readAllBytes();
                stored.put(path, new String(answer, StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod()) && stored.containsKey(path)) {
                answer = stored.get(path).getBytes(StandardCharsets.UTF_8);
            } else {
                code = "GET".equals(exchange.getRequestMethod()) ? 404 : 405;
            }
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The base URL, ending in "/", to use as firebase_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What a GET of the path would answer, or null. */
    public String get(String path) {
        return stored.get(path);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
