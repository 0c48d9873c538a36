package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's state: the seed data (read once from stubs/server/seed/*.json, never
 * changed) and, in memory, the device tokens, the users with their codes and passwords, and every
 * user's own data (likes, favourites, cards, alarms, messages, wishes, settings).
 */
class Store {

    String baseUrl = "";
    /** Every top-level key of every seed file, merged into one object. */
    final JsonObject seed = new JsonObject();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** "moduleId:id" -> owner ids that like / favourite it. */
    final Map<String, Set<String>> likes = new HashMap<>(), favs = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final Map<String, StandInServer.Upload> uploads = new ConcurrentHashMap<>();
    /** Phone -> the last code or password sent to it. */
    final Map<String, String> outbox = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 1000;

    /** A device, known by the token createUserToken gave it. */
    static class Token {
        String id, language = "tr";
        JsonObject device;
        User user;
        Owner guest;
        Double lat, lon;
    }

    static class User {
        int id;
        String phone, areaCode, password, code, codeKind;
        long codeUntil;
        boolean active, resetPending;
        int quickImage;
        JsonObject profile = new JsonObject();
        Owner data;
    }

    /** Data kept per user (or per device while nobody is signed in on it). */
    static class Owner {
        String id;
        String language = "tr";
        JsonArray mayorMessages = new JsonArray(), wishes = new JsonArray(), cards = new JsonArray(), alarms = new JsonArray();
        Map<String, JsonObject> transportFavs = new LinkedHashMap<>();
        Map<Integer, Boolean> notifications = new HashMap<>();
        List<Integer> layoutOrder;
        List<String> keywords = new ArrayList<>();
    }

    Store(File seedDir) {
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null || files.length == 0)
            throw new IllegalStateException("no seed data in " + seedDir.getAbsolutePath());
        for (File f : files) {
            try {
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (!e.getKey().equals("_about")) seed.add(e.getKey(), e.getValue());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(u.get("phone").getAsString(), u.get("areaCode").getAsString());
            user.password = u.get("password").getAsString();
            user.active = true;
            user.quickImage = u.get("quickImage").getAsInt();
            for (String k : new String[]{"name", "surname", "email"}) user.profile.add(k, u.get(k));
        }
    }

    /** -Dstandin.seed=DIR, else stubs/server/seed in the working directory or one above it. */
    static File findSeedDir() {
        String set = System.getProperty("standin.seed");
        if (set != null) return new File(set);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed");
            if (f.isDirectory()) return f;
        }
        return new File("stubs/server/seed");
    }

    JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    User newUser(String phone, String areaCode) {
        User u = new User();
        u.id = ++nextId;
        u.phone = phone;
        u.areaCode = areaCode;
        u.data = new Owner();
        u.data.id = "u" + u.id;
        u.profile.addProperty("gsm", phone);
        users.put(phone, u);
        return u;
    }

    Token newToken(JsonObject device) {
        Token t = new Token();
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        t.id = sb.toString();
        t.device = device;
        t.guest = new Owner();
        t.guest.id = "t" + t.id;
        tokens.put(t.id, t);
        return t;
    }

    /** The data of whoever uses the token: its signed-in user, else the device itself. */
    static Owner owner(Token t) {
        return t == null ? null : t.user != null ? t.user.data : t.guest;
    }

    /** Makes a new numeric code, keeps it on the user and "sends" it: printed to the log. */
    String sendCode(User u, String kind, int seconds) {
        u.code = String.valueOf(100000 + random.nextInt(900000));
        u.codeKind = kind;
        u.codeUntil = System.currentTimeMillis() + seconds * 1000L;
        sms(u.phone, u.code, (kind.equals("security") ? "Şifre sıfırlama kodunuz: " : "Aktivasyon kodunuz: ") + u.code);
        return u.code;
    }

    void sms(String phone, String code, String text) {
        outbox.put(phone, code);
        System.out.println("[stand-in] SMS to +" + phone + ": " + text);
    }

    String lastCode(String phone) {
        return outbox.get(phone.replaceAll("[^0-9]", ""));
    }

    // --- likes, favourites, views ------------------------------------------------------------

    static String key(int module, int id) {
        return module + ":" + id;
    }

    boolean has(Map<String, Set<String>> map, Owner o, int module, int id) {
        Set<String> s = map.get(key(module, id));
        return o != null && s != null && s.contains(o.id);
    }

    int count(Map<String, Set<String>> map, int module, int id) {
        Set<String> s = map.get(key(module, id));
        return s == null ? 0 : s.size();
    }

    void set(Map<String, Set<String>> map, Owner o, int module, int id, boolean on) {
        Set<String> s = map.computeIfAbsent(key(module, id), k -> new HashSet<>());
        if (on) s.add(o.id);
        else s.remove(o.id);
    }

    /** The ids in one module (0: every module) that the owner likes or favours, newest first. */
    List<int[]> marked(Map<String, Set<String>> map, Owner o) {
        List<int[]> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : map.entrySet())
            if (e.getValue().contains(o.id)) {
                String[] p = e.getKey().split(":");
                out.add(new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])});
            }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
