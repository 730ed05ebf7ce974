// Part of the backend stand-in for local runs and tests: the HTTP server, its routing and the wire encoding.
package com.alrovik.stub;

import com.alrovik.ui.utils.EasyAES;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory stand-in for the app's backend, serving the routes of the app's Retrofit client under
 * /V2/public/ on a loopback port.
 */
public final class StubServer {

    static final String PREFIX = "/V2/public/";

    interface Handler {
        JsonElement handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = pattern.split("/");
            this.handler = handler;
            int n = 0;
            for (String s : segs) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            this.literals = n;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segs.length) {
                return null;
            }
            Map<String, String> vars = new java.util.LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                } else if (!segs[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String JUNK = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.store = new Store();
        AccountRoutes.register(this, store);
        RestaurantRoutes.register(this, store);
        OrderRoutes.register(this, store);
        CustomerRoutes.register(this, store);
        routes.sort(Comparator.comparingInt((Route r) -> -r.literals));
    }

    /** Binds 127.0.0.1 on the port (0 = a free one) and serves at once. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "alrovik-stub");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool);
            server.store.baseUrl = server.baseUrl();
            http.createContext("/", server::serve);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 8089;
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        StubServer server = start(port);
        System.out.println("Alrovik backend stand-in serving " + server.baseUrl());
        Thread.currentThread().join();
    }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        Req req = null;
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith(PREFIX)) {
                throw Req.notFound("Not found");
            }
            List<String> parts = new ArrayList<>();
            for (String seg : raw.substring(PREFIX.length()).split("/")) {
                if (!seg.isEmpty()) {
                    parts.add(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            String[] path = parts.toArray(new String[0]);
            req = new Req(ex.getRequestMethod().toUpperCase(java.util.Locale.US), String.join("/", parts),
                    ex.getRequestHeaders(), store);
            req.readQuery(ex.getRequestURI().getRawQuery());
            req.readBody(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> vars = r.match(path);
                if (vars != null) {
                    pathKnown = true;
                    if (r.method.equals(req.method)) {
                        found = r;
                        req.pathParams = vars;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new Req.Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
            }
            JsonElement body;
            synchronized (store) {
                body = found.handler.handle(req);
            }
            text = pad(encrypt(Util.GSON.toJson(body)));
        } catch (Req.Fail f) {
            status = f.code;
            text = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            text = error(500, "Server error: " + e);
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (req != null && status == 200) {
            for (Map.Entry<String, String> h : req.outHeaders.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String error(int code, String message) {
        JsonObject o = Util.obj("status", false, "message", message, "code", code);
        return Util.GSON.toJson(o);
    }

    /** Base64 of a random 16-byte IV followed by the AES/CBC cipher text, as EasyAES decrypts it. */
    static String encrypt(String json) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(EasyAES.TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EasyAES.KEY, "AES"), new IvParameterSpec(iv));
            byte[] ct = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(ct, 0, all, iv.length, ct.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wraps the cipher text in the junk segments that the client's stripString removes. */
    static String pad(String e) {
        int n = e.length();
        if (n <= 29) {
            return e;
        }
        return junk(15) + e.substring(0, 8) + junk(7) + e.substring(8, 14) + junk(8) + e.substring(14, 22)
                + junk(6) + e.substring(22, 28) + junk(7) + e.substring(28, n - 3) + junk(15) + e.substring(n - 3);
    }

    private static String junk(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(JUNK.charAt(RANDOM.nextInt(JUNK.length())));
        }
        return sb.toString();
    }
}
