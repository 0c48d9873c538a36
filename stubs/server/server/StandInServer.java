package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's REST server (the one behind app.api.Endpoints.baseUrl and the fixed
 * hosts in the request classes), which can't be had. A JDK HttpServer on 127.0.0.1 that answers
 * every endpoint the request classes call, in the envelope {status, message, showMessage, result}.
 * Seed data is read from stubs/server/seed/*.json; users, codes and per-user data live in memory.
 * Also serves uploaded files (/files/..), plain placeholder pictures (/images/NAME.png) and web pages
 * (/pages/.., an item's share page showing the item).
 */
public class StandInServer {

    private final HttpServer http;
    private final ExecutorService pool;
    public final Store store;
    private final Api api;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StandInServer server = new StandInServer(http, new Store(Store.findSeedDir()));
            server.store.baseUrl = server.baseUrl();
            http.start();
            System.out.println("[stand-in] serving " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** The root every endpoint hangs from, ending with a slash, e.g. http://127.0.0.1:8080/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code or password "sent by SMS" to a phone number (digits), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    /** One parsed request: path, query, JSON or multipart body, files and the app headers. */
    static class Req {
        String method, path;
        String[] seg;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        List<Upload> files = new ArrayList<>();
        String token, appType, appCode;

        String q(String name) {
            String v = query.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        String q(String name, String def) {
            String v = q(name);
            return v == null ? def : v;
        }
    }

    static class Upload {
        String field, fileName, contentType;
        byte[] data;
    }

    /** What goes back: a status code, a type and the bytes. */
    static class Reply {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] data;

        static Reply json(int code, JsonObject o) {
            Reply r = new Reply();
            r.code = code;
            r.data = o.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = parse(ex);
            if (req.path.startsWith("images/"))
                reply = picture(req.path.substring(7));
            else if (req.path.startsWith("pages/"))
                reply = page(req.path);
            else if (req.path.startsWith("files/"))
                reply = file(req.path.substring(6));
            else
                reply = api.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("status", "-500");
            o.addProperty("message", "Sunucu hatası: " + e);
            o.addProperty("showMessage", false);
            reply = Reply.json(500, o);
        }
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                + reply.code + (req != null && req.body.size() > 0 ? " body " + req.body : ""));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        r.path = URLDecoder.decode(path, "UTF-8");
        r.seg = r.path.isEmpty() ? new String[0] : r.path.split("/", -1);
        readForm(ex.getRequestURI().getRawQuery(), r.query);
        Headers h = ex.getRequestHeaders();
        r.token = h.getFirst("userToken");
        r.appType = h.getFirst("appType");
        r.appCode = h.getFirst("appCode");
        byte[] data = readAll(ex.getRequestBody());
        String type = h.getFirst("Content-Type");
        type = type == null ? "" : type;
        if (data.length > 0) {
            if (type.startsWith("multipart/"))
                readMultipart(data, type, r);
            else if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                readForm(new String(data, StandardCharsets.UTF_8), form);
                for (Map.Entry<String, String> e : form.entrySet()) r.body.addProperty(e.getKey(), e.getValue());
            } else {
                JsonElement e = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
        }
        return r;
    }

    private static void readForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    /** Splits a multipart body: text parts become body fields, file parts become uploads. */
    private static void readMultipart(byte[] data, String type, Req r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        // ISO-8859-1 maps every byte to one char and back, so file bytes survive the split.
        String all = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                r.body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.field = name;
                u.fileName = fileName;
                u.data = content.getBytes(StandardCharsets.ISO_8859_1);
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                r.files.add(u);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A plain 48x48 PNG in one colour picked from the name, for every image link (no AWT needed). */
    private static Reply picture(String name) throws IOException {
        int size = 48, rgb = 0x406080 ^ (name.hashCode() & 0x7f7f7f);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16 & 255);
                rows.write(rgb >> 8 & 255);
                rows.write(rgb & 255);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(packed)) {
            d.write(rows.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        Reply r = new Reply();
        r.type = "image/png";
        r.data = png.toByteArray();
        return r;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** An item's share link shows the item; every other web link of the seed data (forms, e-municipality ...) a plain page. */
    private Reply page(String path) {
        Reply r = new Reply();
        r.type = "text/html; charset=utf-8";
        String html = api.sharePage(path);
        r.data = (html != null ? html : "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply file(String name) {
        Upload u = store.uploads.get(name);
        Reply r = new Reply();
        if (u == null) {
            r.code = 404;
            r.data = new byte[0];
            return r;
        }
        r.type = u.contentType != null ? u.contentType : "application/octet-stream";
        r.data = u.data;
        return r;
    }
}
