// Stand-in for the shop's HTTP API (the real server can't be had): a small working replacement on the
// JDK's com.sun.net.httpserver, bound to 127.0.0.1, state in memory seeded from stubs/server/data.json.
package com.torvelia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Routing by path only (any host, "/api/" and letter case ignored), the reply envelope
 * {status, msg, result} (with a top-level pagecount for paged lists), request parameters from the query,
 * a form body or a multipart body, uploads kept and served back, and the placeholder images.
 * Start it alone with {@code main(port)} or from a test with {@link #start(int)}.
 */
public class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();

    /** One endpoint: takes the request, answers the envelope. */
    interface Api {
        JsonObject run(Req r) throws Exception;
    }

    static {
        BrowseApi.register();
        AccountApi.register();
        CartApi.register();
        OrderApi.register();
        MineApi.register();
        MoneyApi.register();
    }

    public final Store store;
    public final String base;
    private final HttpServer http;

    private ShopServer(Store store, HttpServer http) {
        this.store = store;
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one), seeded from the data file; {@link #base} is its URL. */
    public static ShopServer start(int port) throws IOException {
        File dir = new File(System.getProperty("shop.dir", "stubs/server"));
        Store store = new Store(dir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShopServer server = new ShopServer(store, http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL (e.g. http://127.0.0.1:8080) to put in the app's {@code shop.server} property. */
    public String url() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server on " + server.base + " (app: -Dshop.server=" + server.base + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.matches("/(images|uploads|apk|pages)/.*")) {
                byte[] body;
                synchronized (store) {
                    body = store.file(URLDecoder.decode(path, "UTF-8"));
                }
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
                return;
            }
            Api api = ROUTES.get(path.toLowerCase().replaceFirst("^/(api/)?", ""));
            if (api == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            synchronized (store) {
                reply = api.run(new Req(store, ex));
            }
            // Files are kept as paths ("/images/x.png"); replies give them as URLs of this server.
            String host = ex.getRequestHeaders().getFirst("Host");
            String json = GSON.toJson(reply).replaceAll("\"/(images|uploads|apk|pages)/",
                    "\"" + (host == null ? base : "http://" + host) + "/$1/");
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        return path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.matches("(?i).*\\.jpe?g") ? "image/jpeg"
                : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the envelope ----

    static JsonObject ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "");
        o.add("result", json(result));
        return o;
    }

    /** A page (from 1; 0 counts as the first) of a list, with the top-level pagecount. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        int count = Math.max(1, (all.size() + size - 1) / size);
        int from = (Math.max(page, 1) - 1) * size;
        JsonObject o = ok(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        o.addProperty("pagecount", count);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        o.add("result", new JsonObject());
        return o;
    }

    /** The answer to a call that needs a user and has no valid token. */
    static JsonObject noUser() {
        JsonObject o = fail("请先登录");
        o.addProperty("status", -1);
        return o;
    }

    interface RowCall {
        JsonObject run(JsonObject user, JsonObject row);
    }

    /** Runs the call on the user's own row of the table, found by the id in the parameter; else no user, or missing. */
    static JsonObject own(Req r, String table, String idParam, String missing, RowCall call) {
        JsonObject u = r.user();
        if (u == null) {
            return noUser();
        }
        JsonObject row = r.store.get(table, r.i(idParam));
        return row == null || i(row, "user_id") != i(u, "id") ? fail(missing) : call.run(u, row);
    }

    // ---- JSON helpers ----

    static JsonElement json(Object v) {
        if (v == null) {
            return new JsonObject();
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? new JsonPrimitive("") : json(kv[i + 1]));
        }
        return o;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : (int) e.getAsDouble();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    static <T> List<T> filter(List<T> in, Predicate<T> p) {
        return in.stream().filter(p).collect(Collectors.toList());
    }

    /** Money rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A request: its parameters (query, form or multipart text parts), uploaded files and token. */
    static class Req {
        final Store store;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> files = new LinkedHashMap<>();
        final String token;

        Req(Store store, HttpExchange ex) throws IOException {
            this.store = store;
            this.token = ex.getRequestHeaders().getFirst("token");
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    if (content.length > 0) {
                        files.computeIfAbsent(name, x -> new ArrayList<>()).add(store.saveUpload(fileName, content));
                    }
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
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
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** A text parameter; absent or "null" gives "". */
        String s(String k) {
            String v = params.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The uploaded file paths of a field (also its "[]" form). */
        List<String> files(String k) {
            List<String> out = new ArrayList<>(files.getOrDefault(k, new ArrayList<>()));
            out.addAll(files.getOrDefault(k + "[]", new ArrayList<>()));
            return out;
        }

        /** The user of the token header, or null. */
        JsonObject user() {
            return token == null || token.isEmpty() ? null : store.userByToken(token);
        }
    }

    static byte[] read(File f) {
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
