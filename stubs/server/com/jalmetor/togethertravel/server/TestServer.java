package com.jalmetor.togethertravel.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalmetor.togethertravel.entity.CrashBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's production server (API.BASE_URL, .../app_api_v2/index.php/) and its
 * crash host (API.CRASH_URL): the JDK's HttpServer on 127.0.0.1 with a free port, one per JVM.
 * Each endpoint computes its answer from the in-memory {@link Store} (seeded from seed.json) and
 * what was posted, in the envelope {result, msg, data}.
 */
public final class TestServer {

    static final String API_PATH = "/app_api_v2/index.php/";
    static final Gson GSON = new Gson();
    /** A 1x1 PNG served for every seeded image URL. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static String root;
    private static volatile Store store;
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

    interface Endpoint {
        /** Returns the reply's data (a bean, a list of beans or null); refuses by throwing {@link Refused}. */
        Object answer(Req r);
    }

    /** A refused request: its code ("3" token rejected, "0" anything else) and message. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void on(String path, Endpoint e) {
        ENDPOINTS.put(path, e);
    }

    /**
     * Starts the server once per JVM, points the app at it (system properties
     * togethertravel.base_url and togethertravel.crash_url, read by API) and returns the base URL.
     */
    public static synchronized String start() {
        if (root == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                HomeEndpoints.register();
                AccountEndpoints.register();
                ProductEndpoints.register();
                CompanionEndpoints.register();
                CircleEndpoints.register();
                BountyEndpoints.register();
                PeopleEndpoints.register();
                WalletEndpoints.register();
                store = Store.seed(root);
                server.createContext("/", TestServer::handle);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("togethertravel.base_url", root + API_PATH.substring(1));
            System.setProperty("togethertravel.crash_url", root);
        }
        return root + API_PATH.substring(1);
    }

    /** Puts the store back to the seed (tests call it between tests). */
    public static synchronized void reset() {
        start();
        store = Store.seed(root);
    }

    /** The live store: tests read captchas, crash logs and other records from it. */
    public static Store store() {
        start();
        return store;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith(API_PATH)) {
                Req r = new Req(store, ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestURI().getRawQuery());
                Endpoint e = ENDPOINTS.get(path.substring(API_PATH.length()));
                if (e == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                sendJson(ex, answer(e, r));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/upload/")) {
                byte[] file = store.uploads.get(path.substring("/upload/".length()));
                send(ex, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                // The crash host: CrashInterface.postData(a, sql).
                Req r = new Req(store, ex.getRequestHeaders().getFirst("Content-Type"), body, null);
                CrashBean reply = new CrashBean();
                synchronized (TestServer.class) {
                    if ("updateData".equals(r.get("a")) && !r.get("sql").isEmpty()) {
                        store.crashLogs.add(r.get("sql"));
                        reply.setMessage("saved");
                    } else {
                        reply.setMessage("nothing saved");
                    }
                }
                sendJson(ex, GSON.toJson(reply));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException err) {
            err.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(err).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static synchronized String answer(Endpoint e, Req r) {
        JsonObject reply = new JsonObject();
        try {
            Object data = e.answer(r);
            reply.addProperty("result", "1");
            reply.addProperty("msg", r.okMsg);
            if (data != null) {
                reply.add("data", GSON.toJsonTree(data));
            }
        } catch (Refused refused) {
            reply.addProperty("result", refused.code);
            reply.addProperty("msg", refused.getMessage());
        }
        return reply.toString();
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
