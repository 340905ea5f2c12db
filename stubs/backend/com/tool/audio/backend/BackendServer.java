/*
 * Stand-in for the app's backend, which cannot be had here: a small working replacement that answers every endpoint
 * of the app's HomeApi and MineApi, the update file HomeModel fetches (GET /static/upgrade/app.json) and WeChat's
 * OAuth (GET /sns/oauth2/access_token, /sns/userinfo), from in-memory state seeded from a directory (seed.json and
 * the tiny audio/image files beside it). Plain JDK HTTP server and Gson, on a free port of 127.0.0.1.
 *
 * Replies are HTTP 200 with the app's envelope {code, message, status, version, content} (code 10000 on success;
 * errors also carry "msg", which the app's HandleErrorInterceptor reads). Requests are JSON bodies; the user is the
 * one of the "token" header. Uploads: multipart POST /api/v1/upload (part s_type, file part "file"), served back by
 * GET at the returned file_url. Endpoint behaviour and the codes used: see BackendState.
 */
package com.tool.audio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final String seedDir;
    private BackendState state;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Seeds from stubs/backend/seed, relative to the working directory (the project root). */
    public BackendServer() {
        this("stubs/backend/seed");
    }

    public BackendServer(String seedDir) {
        this.seedDir = seedDir;
        reset();
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() {
        try {
            state = new BackendState(Paths.get(seedDir));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seedDir, e);
        }
        if (baseUrl != null) state.setBase(baseUrl);
    }

    /** Starts on this port of 127.0.0.1 (0: a free one); returns the base URL. */
    public synchronized String start(int port) {
        if (server != null) return baseUrl;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        state.setBase(baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The verify code last sent to this phone by /api/v1/sendcode (what the phone would receive), or null. */
    public String codeFor(String phone) {
        return state.codeFor(phone);
    }

    /** A fresh WeChat OAuth code for this openid, as the WeChat app hands it back to the phone (account made if new). */
    public String wxCodeFor(String openid) {
        return state.wxCodeFor(openid);
    }

    /** The id of the user with this phone, or 0. */
    public int userIdOf(String phone) {
        return state.userIdOf(phone);
    }

    /** What the server holds for this user, as JSON (follows, likes, hidden audios, shielded authors, messages...), or null. */
    public String userJson(int id) {
        return state.userJson(id);
    }

    /** What the server holds for this audio, as JSON (status, likes, comments with replies, reports...), or null. */
    public String audioJson(int id) {
        return state.audioJson(id);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") && method.equals("GET")) {
                byte[] file = state.file(path.substring(1));
                if (file == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), file);
            } else if (path.startsWith("/share/") && method.equals("GET")) {
                String page = state.sharePage(path);
                if (page == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sns/") && method.equals("GET")) {
                JsonObject reply = path.equals("/sns/oauth2/access_token") || path.equals("/sns/userinfo")
                        ? state.wx(path, query(ex.getRequestURI().getRawQuery())) : null;
                if (reply == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else sendJson(ex, reply);
            } else if (path.equals("/static/upgrade/app.json") && method.equals("GET")) {
                sendJson(ex, envelope(BackendState.SUCCESS, "ok", state.appVersion()));
            } else if (path.equals("/api/v1/upload") && method.equals("POST")) {
                sendJson(ex, upload(ex, body));
            } else if (path.startsWith("/api/")) {
                sendJson(ex, api(ex, path, body));
            } else {
                sendJson(ex, envelope(BackendState.NO_ENDPOINT, "接口不存在: " + path, null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, envelope(50000, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(HttpExchange ex, String path, byte[] body) {
        String token = ex.getRequestHeaders().getFirst("token");
        try {
            JsonObject q = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new BackendState.ApiError(BackendState.BAD_REQUEST, "请求格式错误");
                q = e.getAsJsonObject();
            }
            return envelope(BackendState.SUCCESS, "ok", state.api(path, q, token));
        } catch (JsonParseException e) {
            return envelope(BackendState.BAD_REQUEST, "请求格式错误", null);
        } catch (BackendState.ApiError e) {
            return envelope(e.code, e.getMessage(), e.content);
        }
    }

    private JsonObject upload(HttpExchange ex, byte[] body) {
        String token = ex.getRequestHeaders().getFirst("token");
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null ? null : param(type, "boundary");
            if (boundary == null) throw new BackendState.ApiError(BackendState.BAD_REQUEST, "请使用 multipart/form-data");
            String sType = null;
            String fileName = null;
            byte[] file = null;
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                String disposition = "";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disposition = line;
                }
                String name = param(disposition, "name");
                if ("s_type".equals(name)) sType = new String(data, StandardCharsets.UTF_8);
                if ("file".equals(name)) {
                    file = data;
                    fileName = param(disposition, "filename");
                }
                at = next;
            }
            return envelope(BackendState.SUCCESS, "ok", state.upload(token, sType, fileName, file));
        } catch (BackendState.ApiError e) {
            return envelope(e.code, e.getMessage(), e.content);
        }
    }

    /** A parameter of a header value: boundary=..., name="...", filename="...". */
    private static String param(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject envelope(int code, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (code != BackendState.SUCCESS) o.addProperty("msg", message);
        o.addProperty("status", code == BackendState.SUCCESS ? "success" : "error");
        o.addProperty("version", "1");
        if (content != null) o.add("content", content);
        return o;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".m4a") || p.endsWith(".mp4")) return "audio/mp4";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
