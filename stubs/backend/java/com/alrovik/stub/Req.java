// Part of the backend stand-in for local runs and tests: one parsed request with its merged parameters.
package com.alrovik.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {

    /** An error answer: plain JSON with this HTTP status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Upload {
        final String field;
        final String filename;
        final String contentType;
        final byte[] data;

        Upload(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Headers headers;
    final Store store;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    final Map<String, String> outHeaders = new LinkedHashMap<>();
    Map<String, String> pathParams = new LinkedHashMap<>();

    Req(String method, String path, Headers headers, Store store) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.store = store;
    }

    static Fail bad(String message) {
        return new Fail(400, message);
    }

    static Fail notFound(String message) {
        return new Fail(404, message);
    }

    static Fail forbidden() {
        return new Fail(403, "You are not allowed to access this resource");
    }

    /** A parameter, trimmed; "" when absent. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first non-empty of several parameter names. */
    String any(String... keys) {
        for (String k : keys) {
            String v = p(k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    boolean has(String key) {
        return params.containsKey(key);
    }

    String need(String key, String label) {
        String v = p(key);
        if (v.isEmpty()) {
            throw bad("The " + label + " field is required.");
        }
        return v;
    }

    String path(String key) {
        String v = pathParams.get(key);
        return v == null ? "" : v;
    }

    int pathId(String key) {
        int id = Util.intOf(path(key), -1);
        if (id < 0) {
            throw notFound("Not found");
        }
        return id;
    }

    /** The user the x-token (or x-refresh-token) header names, or null. */
    JsonObject optUser() {
        for (String h : new String[]{"x-token", "x-refresh-token"}) {
            String t = headers.getFirst(h);
            if (t != null && !t.isEmpty()) {
                JsonObject u = store.userByToken(t.trim());
                if (u != null) {
                    return u;
                }
            }
        }
        return null;
    }

    /** The token's user; 401 when the token is missing or unknown. */
    JsonObject user() {
        JsonObject u = optUser();
        if (u == null) {
            throw new Fail(401, "Unauthenticated.");
        }
        return u;
    }

    /** The token's user, checked against any customer_id/user_id/id the request names. */
    JsonObject customer() {
        JsonObject u = user();
        for (String k : new String[]{"customer_id", "user_id"}) {
            String v = p(k);
            if (!v.isEmpty() && !v.equals("null") && Util.intOf(v, -1) != Util.i(u, "id")) {
                throw forbidden();
            }
        }
        return u;
    }

    /** The user named by the {id} path segment, which must be the token's user. */
    JsonObject pathUser(String key) {
        JsonObject u = user();
        if (Util.intOf(path(key), -1) != Util.i(u, "id")) {
            throw forbidden();
        }
        return u;
    }

    Upload file(String... fields) {
        for (String f : fields) {
            for (Upload up : files) {
                if (up.field.equals(f) && up.data.length > 0) {
                    return up;
                }
            }
        }
        return null;
    }

    // ---- parsing ----

    void readQuery(String rawQuery) {
        parseUrlEncoded(rawQuery, params);
    }

    void readBody(String contentType, InputStream in) throws IOException {
        byte[] body = readAll(in);
        if (body.length == 0) {
            return;
        }
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.US);
        if (ct.startsWith("multipart/")) {
            readMultipart(contentType, body);
        } else if (ct.contains("json") || (!ct.contains("urlencoded") && body[0] == '{')) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    if (v.isJsonNull()) {
                        continue;
                    }
                    params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.US).startsWith("boundary=")) {
                boundary = t.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw bad("Malformed multipart body");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null;
            String filename = null;
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.US);
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.add(new Upload(name, filename, type, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String part : header.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
