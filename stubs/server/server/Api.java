package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.StandInServer.Reply;
import server.StandInServer.Req;
import server.Store.Owner;
import server.Store.Token;
import server.Store.User;

/**
 * The stand-in server's endpoints, one method per group, dispatched by path (case-insensitive,
 * as the app writes "TravelGuide/search" and "travelGuide" alike). Lists come from the seed data,
 * filtered by category, id, date and location, paged by blockIndex and searched by keyword;
 * whatever a user changes is kept in Store.
 */
class Api {

    /**
     * Module ids index MODULE_NAMES and pick the seed arrays in items and categories, and together
     * with an item id they key likes, favourites and views in Store; a new id needs an entry at
     * that index in MODULE_NAMES, or generic goes past the end of the array.
     */
    static final int ACTIVITY = 1, ANNOUNCEMENT = 2, CITY_GUIDE = 3, TAXI = 6, NEWS = 10, SOCIAL = 13, TRAVEL = 15;
    /**
     * PAGE is the number of items per blockIndex page; CODE_SECONDS is both how long a sent code
     * stays valid and the timer value returned to the app.
     */
    static final int PAGE = 10, CODE_SECONDS = 120;
    /**
     * Turkish case folding lets search match dotted and dotless i as Turkish readers expect, while
     * paths and numbers use Locale.ROOT so they do not change with the JVM's default locale.
     */
    static final Locale TR = new Locale("tr");
    /** Used when a device has not reported its location: Antalya, Cumhuriyet Meydanı. */
    static final double CITY_LAT = 36.8841, CITY_LON = 30.7056;

    /**
     * Holds the seed, tokens, users and counters; handle is synchronized, so only one request at a
     * time reads or changes it.
     */
    final Store store;
    /**
     * Set at the start of each handle call and read by every helper (q, method, body, files), so a
     * helper called outside handle sees the previous request.
     */
    Req req;
    /**
     * Null when the request names no token or one Store does not know; owner() and signedIn() then
     * return null and the guarded paths answer NEED_TOKEN or NEED_LOGIN.
     */
    Token token;
    /**
     * Captures of the "*" segments of the last is() call, filled left to right; three slots, so a
     * pattern may hold at most three wildcards. A failed match may already have written some
     * slots, so arg is read right after the is() call that succeeded.
     */
    String[] arg = new String[3];

    Api(Store store) {
        this.store = store;
    }

    /**
     * Runs requests one at a time because req, token and arg are instance fields shared by all
     * helpers; an overlapping call would overwrite them halfway through another request.
     */
    synchronized Reply handle(Req r) {
        req = r;
        // The app code is checked before anything else, so even unknown paths answer -101 when it
        // is missing.
        if (r.appCode == null || r.appCode.isEmpty()) return fail("-101", "Uygulama kodu eksik.", false);
        // An unknown token string is treated like no token at all rather than as an error here;
        // each guarded path decides what to answer.
        token = r.token == null ? null : store.tokens.get(r.token);
        // Lower-cases the path and folds runs of slashes, e.g. "TravelGuide//Search/" becomes
        // "travelguide/search" once the loop below drops the trailing slash; every pattern in the
        // groups is therefore written in lower case.
        String p = r.path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        // The news host (Endpoints.cityUrl, "city/" on this server) serves the same content paths.
        if (p.startsWith("city/")) p = p.substring(5);
        // 15 and 10 are the lengths of "authentication/" and "transport/", so the group sees only
        // the rest of the path, e.g. "loginbypassword".
        if (p.startsWith("authentication/")) return auth(p.substring(15));
        if (p.startsWith("transport/")) return transport(p.substring(10));
        // The settings group gets the whole path, because its cases are written with their
        // "setting/" or "profile" prefix.
        if (p.startsWith("setting/") || p.startsWith("profile")) return settings(p);
        // Content is tried before places and user; each returns null for a path it does not own,
        // and the first non-null reply is sent.
        Reply reply = content(p);
        if (reply == null) reply = places(p);
        if (reply == null) reply = user(p);
        if (reply == null) {
            // The unknown-path reply carries the original method and path, not the normalised one,
            // and is the only reply sent with HTTP 404.
            JsonObject o = envelope("-404", "Bilinmeyen adres: " + r.method + " " + r.path, false);
            return Reply.json(404, o);
        }
        return reply;
    }

    // --- replies -------------------------------------------------------------------------------

    static JsonObject envelope(String status, String message, boolean show) {
        // Every reply, success or failure, starts from these three fields; showMessage tells the
        // app whether to put the message in front of the user.
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("showMessage", show);
        return o;
    }

    /**
     * Success with the default message, not shown to the user.
     */
    Reply ok(JsonObject result) {
        return ok(result, "İşlem başarılı.", false);
    }

    /**
     * The result is deep-copied because links rewrites strings in place and results often hold
     * arrays taken from the store; without the copy the store's own JSON would keep the absolute
     * links.
     */
    Reply ok(JsonObject result, String message, boolean show) {
        JsonObject o = envelope("100", message, show);
        o.add("result", links(result.deepCopy()));
        return Reply.json(200, o);
    }

    /**
     * A failure still goes out as HTTP 200 with an empty result object, so the app tells success
     * from failure by the status field alone.
     */
    static Reply fail(String status, String message, boolean show) {
        JsonObject o = envelope(status, message, show);
        o.add("result", new JsonObject());
        return Reply.json(200, o);
    }

    /** A list reply: status -116 with no items, otherwise result.{name} = items. */
    Reply list(String name, List<JsonObject> items) {
        // An empty list is reported as status -116 rather than as a success with an empty array;
        // pages and pharmacyReply handle their own cases.
        if (items.isEmpty()) return fail("-116", "Kayıt bulunamadı.", false);
        JsonObject r = new JsonObject();
        r.add(name, array(items));
        return ok(r);
    }

    /**
     * Wraps the given objects without copying them; ok copies the whole result before links
     * changes it.
     */
    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Seed links are written "/images/x.png"; they go out under this server's address. */
    JsonElement links(JsonElement e) {
        // Walks the whole tree and replaces each string that starts with "/" and is longer than
        // one character; numbers, booleans and nulls are returned unchanged.
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(links(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, links(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            // With baseUrl "B/", "/images/x.png" becomes "B/images/x.png"; the leading slash is
            // dropped, so baseUrl is expected to end in one, and a lone "/" is left as it is.
            if (s.startsWith("/") && s.length() > 1) return new JsonPrimitive(store.baseUrl + s.substring(1));
        }
        return e;
    }

    /** Matches a path against a pattern where each "*" segment is captured into arg. */
    boolean is(String path, String pattern) {
        String[] a = path.split("/"), b = pattern.split("/");
        if (a.length != b.length) return false;
        int n = 0;
        for (int i = 0; i < a.length; i++) {
            if (b[i].equals("*")) arg[n++] = a[i];
            else if (!a[i].equals(b[i])) return false;
        }
        return true;
    }

    /**
     * Compared as written, so the method name must be upper case; every other method counts as a
     * read.
     */
    boolean post() {
        return req.method.equals("POST");
    }

    Owner owner() {
        return Store.owner(token);
    }

    User signedIn() {
        return token == null ? null : token.user;
    }

    /**
     * Built once and shared by all requests; NEED_LOGIN is shown to the user, NEED_TOKEN is not.
     */
    static final Reply NEED_TOKEN = fail("-102", "Geçersiz kullanıcı anahtarı.", false);
    static final Reply NEED_LOGIN = fail("-103", "Bu işlem için giriş yapmalısınız.", true);

    // --- authentication ------------------------------------------------------------------------

    Reply auth(String p) {
        // The only two entries that need no token: creating a token from the request body, with
        // the language defaulting to "tr", and reading the quick-login pictures.
        if (p.equals("createusertoken")) {
            Token t = store.newToken(req.body);
            t.language = req.q("languageCode", "tr");
            JsonObject r = tokenInfo(t);
            r.addProperty("userToken", t.id);
            return ok(r);
        }
        if (p.equals("picturegroup") && !post()) {
            JsonObject r = new JsonObject();
            r.add("pictures", store.arr("pictures"));
            return ok(r);
        }
        // Every other authentication path needs a known token, even those that only look up a
        // phone number.
        if (token == null) return NEED_TOKEN;
        // Only digits are kept, so "+90 (555) 123 45 67" becomes "905551234567", the form under
        // which users are stored; an absent number gives "" and no user.
        String phone = req.q("phoneNumber", "").replaceAll("[^0-9]", "");
        User u = store.users.get(phone);
        switch (p) {
            case "usertokeninformation":
                return ok(tokenInfo(token));
            // Logout unbinds the user but keeps the token, so its language and location stay for
            // the next sign-in.
            case "logout":
                token.user = null;
                return ok(new JsonObject(), "Çıkış yapıldı.", false);
            case "createuser": {
                // Fewer than ten digits is rejected before any lookup.
                if (phone.length() < 10) return fail("-104", "Geçerli bir telefon numarası giriniz.", true);
                // An active account is refused; an inactive one is reused and only gets a new
                // activation code, so a sign-up can be repeated until it is confirmed.
                if (u != null && u.active) return fail("-105", "Bu telefon numarası zaten kayıtlı. Lütfen giriş yapınız.", true);
                if (u == null) u = store.newUser(phone, req.q("areaCode", "90").replaceAll("[^0-9]", ""));
                store.sendCode(u, "activation", CODE_SECONDS);
                return timer(CODE_SECONDS);
            }
            case "getactivationcode":
                if (u == null) return fail("-108", "Bu numaraya kayıtlı kullanıcı bulunamadı.", true);
                store.sendCode(u, "activation", CODE_SECONDS);
                return timer(CODE_SECONDS);
            case "getsecuritycode":
                if (u == null) return fail("-108", "Bu numaraya kayıtlı kullanıcı bulunamadı.", true);
                store.sendCode(u, "security", CODE_SECONDS);
                return timer(CODE_SECONDS);
            // A password reset is two codes long: a correct security code sets resetPending and
            // sends an activation code, whose check below makes the new password.
            case "controlsecuritycode": {
                Reply bad = checkCode(u, "security", req.q("securityCode", ""));
                if (bad != null) return bad;
                // The reset goes on with an activation code; its check gives the new password.
                u.resetPending = true;
                store.sendCode(u, "activation", CODE_SECONDS);
                return timer(CODE_SECONDS);
            }
            // checkCode clears the code on success, so sending the same code twice gives -106 the
            // second time.
            case "controlactivationcode": {
                Reply bad = checkCode(u, "activation", req.q("activationCode", ""));
                if (bad != null) return bad;
                u.active = true;
                // A new password, six digits from 100000 to 999999, is made on the first
                // activation and after a reset, and sent by SMS; a plain re-activation keeps the
                // old one.
                if (u.password == null || u.resetPending) {
                    u.password = String.valueOf(100000 + store.random.nextInt(900000));
                    u.resetPending = false;
                    store.sms(u.phone, u.password, "Giriş şifreniz: " + u.password);
                }
                return signIn(u);
            }
            // Checks run in the order unknown user (-108), not yet activated (-111), wrong
            // password (-109).
            case "loginbypassword":
                if (u == null) return fail("-108", "Bu numaraya kayıtlı kullanıcı bulunamadı.", true);
                if (!u.active) return fail("-111", "Hesabınız henüz etkinleştirilmedi.", false);
                if (u.password == null || !u.password.equals(req.q("password", "")))
                    return fail("-109", "Telefon numarası veya şifre hatalı.", true);
                return signIn(u);
            // Quick login works only for the user already bound to this token, so a password
            // sign-in must come first; the phone number in the request is not used here.
            case "loginbyquickimage": {
                User me = token.user;
                if (me == null) return fail("-103", "Hızlı giriş için önce şifrenizle giriş yapınız.", true);
                // quickImage 0 stands for no picture chosen, the same value the picture group POST
                // stores to clear it.
                if (me.quickImage == 0) return fail("-110", "Hızlı giriş resmi seçilmemiş.", true);
                JsonObject r = new JsonObject();
                r.addProperty("areaCode", "+" + me.areaCode);
                // Drops as many leading characters as the area code has, e.g. area code "90" and
                // phone "905551234567" give "5551234567"; Math.min keeps a phone shorter than its
                // area code from failing.
                r.addProperty("phoneNumber", me.phone.substring(Math.min(me.areaCode.length(), me.phone.length())));
                // The picture id is compared as text, so "07" does not match a stored 7.
                if (String.valueOf(me.quickImage).equals(req.q("imageId", ""))) {
                    r.addProperty("timer", 0);
                    return ok(r, "Giriş başarılı.", false);
                }
                // A wrong picture falls back to an activation code sent to the user's phone.
                store.sendCode(me, "activation", CODE_SECONDS);
                r.addProperty("timer", CODE_SECONDS);
                return ok(r, "Seçtiğiniz resim hatalı. Telefonunuza gönderilen kod ile giriş yapınız.", false);
            }
        }
        // Saving a quick-login picture needs a signed-in user; id 0 clears the choice without a
        // lookup, any other id must exist in the pictures seed.
        if (is(p, "picturegroup/*") && post()) {
            User me = signedIn();
            if (me == null) return NEED_LOGIN;
            int id = Integer.parseInt(arg[0]);
            if (id != 0 && find(store.arr("pictures"), "pictureId", id) == null) return fail("-113", "Resim bulunamadı.", true);
            me.quickImage = id;
            return ok(new JsonObject(), "Hızlı giriş resminiz kaydedildi.", false);
        }
        return fail("-404", "Bilinmeyen adres.", false);
    }

    /**
     * The seed's liveBroadcast and privacyPolicyLink entries are read on each call; loginStatus
     * and quickImage are sent as the strings "1" and "0", and userId and phoneNumber only when a
     * user is signed in.
     */
    JsonObject tokenInfo(Token t) {
        JsonObject r = new JsonObject();
        JsonObject live = store.seed.getAsJsonObject("liveBroadcast");
        r.addProperty("loginStatus", t.user != null ? "1" : "0");
        r.addProperty("quickImage", t.user != null && t.user.quickImage != 0 ? "1" : "0");
        r.addProperty("languageCode", t.language);
        r.addProperty("privacyPolicyLink", store.seed.get("privacyPolicyLink").getAsString());
        r.addProperty("liveBroadcastControl", live.get("control").getAsBoolean());
        r.addProperty("liveBroadcastControlRange", live.get("controlRange").getAsInt());
        if (t.user != null) {
            r.addProperty("userId", t.user.id);
            r.addProperty("phoneNumber", t.user.phone);
        }
        return r;
    }

    /**
     * Reply to every code request; the timer tells the app how many seconds the code stays valid.
     */
    Reply timer(int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("timer", seconds);
        return ok(r, "Kod gönderildi.", false);
    }

    /**
     * Returns null when the code is right, otherwise the failure to send. Order: no user (-108),
     * no code, a code of the other kind or a different one (-106), then expiry (-107). An expired
     * code is not cleared, so retrying it keeps giving -107 until a new one is sent.
     */
    Reply checkCode(User u, String kind, String code) {
        if (u == null) return fail("-108", "Bu numaraya kayıtlı kullanıcı bulunamadı.", true);
        if (u.code == null || !kind.equals(u.codeKind) || !u.code.equals(code.trim()))
            return fail("-106", "Girdiğiniz kod hatalı.", true);
        if (System.currentTimeMillis() > u.codeUntil) return fail("-107", "Kodun süresi doldu. Yeni kod isteyiniz.", true);
        u.code = null;
        return null;
    }

    /**
     * Binds the user to the token and copies the token's language into the user's data, so the
     * choice made before signing in carries over.
     */
    Reply signIn(User u) {
        token.user = u;
        u.data.language = token.language;
        JsonObject r = tokenInfo(token);
        return ok(r, "Giriş başarılı.", false);
    }

    // --- news, activities, announcements, social services, travel guide, city guide ----------

    /** The seed list and category list of a content module. */
    JsonArray items(int module) {
        // An unknown module gives an empty array, so find returns null and detail, like and
        // favourite answer -113; TAXI and CITY_GUIDE have items but no category list below.
        switch (module) {
            case ACTIVITY: return store.arr("activities");
            case ANNOUNCEMENT: return store.arr("announcements");
            case NEWS: return store.arr("news");
            case SOCIAL: return store.arr("socialServices");
            case TRAVEL: return store.arr("travelGuide");
            case TAXI: return store.arr("taxis");
            case CITY_GUIDE: return store.arr("selvoRix");
        }
        return new JsonArray();
    }

    /**
     * Only these five modules have categories; for the others generic adds no categoryName.
     */
    JsonArray categories(int module) {
        switch (module) {
            case ACTIVITY: return store.arr("activityCategories");
            case ANNOUNCEMENT: return store.arr("announcementCategories");
            case NEWS: return store.arr("newsCategories");
            case SOCIAL: return store.arr("socialCategories");
            case TRAVEL: return store.arr("travelCategories");
        }
        return new JsonArray();
    }

    /**
     * Indexed by module id, so the array must reach the highest id; unused ids hold empty names.
     */
    static final String[] MODULE_NAMES = {"", "Etkinlikler", "Duyurular", "Şehir Rehberi", "", "", "Taksiler",
            "", "", "", "Haberler", "", "", "Sosyal Hizmetler", "", "Gezi Rehberi"};

    /** One content item as the app reads it, with this user's likes and favourites. */
    JsonObject generic(int module, JsonObject seedItem) {
        // Works on a copy, so the seed item keeps its own counts and flags.
        JsonObject o = seedItem.deepCopy();
        int id = o.get("id").getAsInt();
        Owner me = owner();
        // Taxi seed fields are copied into the generic header, address and phone that the content
        // screens read.
        if (module == TAXI) {
            o.addProperty("header", o.get("taxiName").getAsString());
            o.add("address", o.get("taxiAddress"));
            o.add("phone", o.get("taxiPhone"));
        }
        if (module == CITY_GUIDE) o.add("header", o.get("name"));
        // title always mirrors header when there is one, and content falls back to summary below.
        if (o.has("header")) o.add("title", o.get("header"));
        if (!o.has("content") && o.has("summary")) o.add("content", o.get("summary"));
        o.addProperty("moduleId", module);
        o.addProperty("moduleName", MODULE_NAMES[module]);
        JsonObject cat = o.has("categoryId") ? find(categories(module), "id", o.get("categoryId").getAsInt()) : null;
        if (cat != null) o.add("categoryName", cat.get("title"));
        // Seed counts are a base that stored likes, favourites and views add to, e.g. seed
        // likeCount 12 and 3 stored likes give 15.
        o.addProperty("likeCount", intOf(o, "likeCount") + store.count(store.likes, module, id));
        o.addProperty("favCount", intOf(o, "favCount") + store.count(store.favs, module, id));
        Integer views = store.views.get(Store.key(module, id));
        o.addProperty("viewCount", intOf(o, "viewCount") + (views == null ? 0 : views));
        // userLiked and userFavorited are worked out for the calling owner, so the same item reads
        // differently for each token.
        o.addProperty("userLiked", store.has(store.likes, me, module, id));
        o.addProperty("userFavorited", store.has(store.favs, me, module, id));
        // Each show flag the seed does not set defaults to true; a seed value of false is kept.
        for (String flag : new String[]{"showLiked", "showLikedCount", "showFavorites", "showFavoritedCount", "showShare", "showView"})
            if (!o.has(flag)) o.addProperty(flag, true);
        // The share link is relative; ok turns it into an absolute link through links.
        o.addProperty("shareLink", "/pages/share/" + module + "/" + id);
        o.addProperty("detailStatus", true);
        JsonObject loc = o.has("location") ? o.getAsJsonObject("location") : null;
        // Distance is added only for items with a location, from the device position or the city
        // default (see here).
        if (loc != null) distance(o, loc, "distance", "distanceMetric");
        return o;
    }

    /**
     * A missing key counts as 0, so items without categoryId fall into category 0 in inCategory
     * and similar lists.
     */
    static int intOf(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    /**
     * A missing key and a JSON null both give "", which search and date filters then treat as text
     * that matches nothing but an empty prefix.
     */
    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /**
     * Returns the first element whose key has the given number, and the element itself rather than
     * a copy, so callers copy it before adding fields.
     */
    static JsonObject find(JsonArray a, String key, int id) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    /**
     * Runs every seed item through generic, so counts, flags and distances are worked out again on
     * each call.
     */
    List<JsonObject> all(int module) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items(module)) out.add(generic(module, e.getAsJsonObject()));
        return out;
    }

    /**
     * An item belongs to a category through either its categoryId or its subCategoryId, e.g. one
     * with 2 and 7 shows in both category 2 and category 7.
     */
    List<JsonObject> inCategory(List<JsonObject> list, int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (intOf(o, "categoryId") == categoryId || intOf(o, "subCategoryId") == categoryId) out.add(o);
        return out;
    }

    /** Keeps the items whose text holds the keyword, compared in Turkish lower case. */
    static List<JsonObject> search(List<JsonObject> list, String keyword, String... keys) {
        // A null or blank keyword returns the same list object, unfiltered.
        if (keyword == null || keyword.trim().isEmpty()) return list;
        // With Turkish rules "İzmir" lowers to "izmir" and "I" to "ı", so a typed "izmir" matches
        // the former and not the latter.
        String k = keyword.trim().toLowerCase(TR);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list)
            for (String key : keys)
                if (str(o, key).toLowerCase(TR).contains(k)) {
                    // break stops at the first matching key, so an item is added once even when
                    // several fields hold the keyword.
                    out.add(o);
                    break;
                }
        return out;
    }

    /** Items dated on the day of startDate (all when it is empty). */
    static List<JsonObject> onDay(List<JsonObject> list, String startDate) {
        // Anything shorter than ten characters means no filter; otherwise its first ten
        // characters, the day part, must begin the item's date.
        if (startDate == null || startDate.length() < 10) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(o, "date").startsWith(startDate.substring(0, 10))) out.add(o);
        return out;
    }

    /** Activities with one of their dates between start and end (either may be empty). */
    static List<JsonObject> between(List<JsonObject> list, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        // Days are compared as text, so they must share a sortable form; "" is below every day and
        // "9999" above every day with a four-digit year. An end with a time, such as "D 23:59:00",
        // still lets day D through, since D is its prefix and sorts before it.
        String s = start == null || start.isEmpty() ? "" : start, e = end == null || end.isEmpty() ? "9999" : end;
        for (JsonObject o : list) {
            // An item without dates never passes, not even when both bounds are empty.
            JsonArray dates = o.has("dates") ? o.getAsJsonArray("dates") : new JsonArray();
            for (JsonElement d : dates) {
                String day = str(d.getAsJsonObject(), "day");
                if (day.compareTo(s) >= 0 && day.compareTo(e) <= 0) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** blockIndex counts from 1; without it, or with 0 (the pickers' searches), the whole list goes back. */
    List<JsonObject> page(List<JsonObject> list) {
        // blockIndex 3 gives items 20 to 29 of the list; a missing or empty value, or one below 1,
        // returns the whole list, and a page past the end an empty list.
        String b = req.q("blockIndex");
        if (b == null || b.isEmpty() || Integer.parseInt(b) < 1) return list;
        int from = (Integer.parseInt(b) - 1) * PAGE;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    /**
     * Sorts a copy by comparing date strings in reverse, so items without a date ("") come last.
     */
    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return out;
    }

    /**
     * tabData starts empty; only the activities' upcoming section fills it.
     */
    static JsonObject section(int showType, String title, String typeName, List<JsonObject> data) {
        JsonObject s = new JsonObject();
        s.addProperty("showType", showType);
        s.addProperty("title", title);
        s.addProperty("showTypeName", typeName);
        s.add("data", array(data));
        s.add("tabData", new JsonArray());
        return s;
    }

    /** A module's start page: its categories and the sections (showType 1-8) built from them. */
    Reply home(int module, List<JsonObject> list, int[] kinds) {
        if (list.isEmpty()) return fail("-116", "Kayıt bulunamadı.", false);
        List<JsonObject> cats = new ArrayList<>(), sections = new ArrayList<>();
        List<JsonObject> top = newestFirst(list);
        if (module == TRAVEL) {
            // The list is already newest first and List.sort is stable, so items with the same
            // like count stay newest first.
            top.sort((a, b) -> intOf(b, "likeCount") - intOf(a, "likeCount"));
            sections.add(section(2, "Mutlaka Görülmesi Gerekenler", "mustSee", top.subList(0, Math.min(5, top.size()))));
        } else
            sections.add(section(1, module == NEWS ? "Manşet" : "Öne Çıkanlar", "featured", top.subList(0, Math.min(5, top.size()))));
        // Unlike the first section, the most-liked list starts from seed order, so ties keep the
        // seed's order.
        if (module == ACTIVITY) {
            List<JsonObject> liked = new ArrayList<>(list);
            liked.sort((a, b) -> intOf(b, "likeCount") - intOf(a, "likeCount"));
            sections.add(section(7, "En Beğenilenler", "favorite", liked.subList(0, Math.min(5, liked.size()))));
            JsonObject upcoming = section(8, "Yaklaşan Etkinlikler", "upcoming", new ArrayList<>());
            for (JsonElement c : categories(module)) {
                List<JsonObject> in = inCategory(list, c.getAsJsonObject().get("id").getAsInt());
                if (in.isEmpty()) continue;
                JsonObject tab = new JsonObject();
                tab.add("title", c.getAsJsonObject().get("title"));
                tab.add("data", array(in));
                upcoming.getAsJsonArray("tabData").add(tab);
            }
            sections.add(upcoming);
        }
        // i advances only for categories that have items, so kinds cycle over the sections
        // actually shown, e.g. news kinds {3, 4, 2} over four used categories give 3, 4, 2, 3.
        int i = 0;
        for (JsonElement c : categories(module)) {
            JsonObject cat = c.getAsJsonObject();
            List<JsonObject> in = inCategory(list, cat.get("id").getAsInt());
            if (in.isEmpty()) continue;
            cats.add(cat);
            sections.add(section(kinds[i++ % kinds.length], cat.get("title").getAsString(), "category", newestFirst(in)));
        }
        JsonObject r = new JsonObject();
        r.add("categories", array(cats));
        r.add("details", array(sections));
        return ok(r);
    }

    /** The detail of one item; counts the view and adds similar items of its category. */
    Reply detail(int module, String id) {
        // A non-numeric id is caught and answered like an unknown one, -113, instead of an
        // exception.
        JsonObject seedItem;
        try {
            seedItem = find(items(module), "id", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            seedItem = null;
        }
        if (seedItem == null) return fail("-113", "İçerik bulunamadı.", true);
        // The view is counted before generic runs, so the returned viewCount already includes this
        // visit.
        store.views.merge(Store.key(module, Integer.parseInt(id)), 1, Integer::sum);
        JsonObject o = generic(module, seedItem);
        List<JsonObject> similar = new ArrayList<>();
        // Up to four other items of the same category in seed order; uncategorised items are
        // similar to each other through category 0.
        for (JsonObject s : inCategory(all(module), intOf(o, "categoryId")))
            if (intOf(s, "id") != intOf(o, "id") && similar.size() < 4) similar.add(s);
        o.add("similars", array(similar));
        return ok(o);
    }

    Reply content(String p) {
        switch (p) {
            case "news":
                // The start page of news keeps only the items of startDate's day, when one is
                // given.
                return home(NEWS, onDay(all(NEWS), req.q("startDate")), new int[]{3, 4, 2});
            case "news/search":
                return list("news", newestFirst(search(all(NEWS), req.q("keyword"), "header", "summary", "content")));
            case "activities":
                // Activities are filtered on their list of dates, not on a single date field.
                return home(ACTIVITY, between(all(ACTIVITY), req.q("startDate"), req.q("endDate")), new int[]{6});
            case "activities/search":
                return list("activities", search(all(ACTIVITY), req.q("keyword"), "header", "summary", "content", "address"));
            case "announcements/categories":
                return list("categories", objects(categories(ANNOUNCEMENT)));
            case "announcements": {
                List<JsonObject> list = all(ANNOUNCEMENT);
                String c = req.q("categoryId");
                if (c != null && !c.isEmpty()) list = inCategory(list, Integer.parseInt(c));
                return list("announcements", page(newestFirst(list)));
            }
            case "socialservices/categories":
                return list("categories", objects(categories(SOCIAL)));
            case "socialservices": {
                List<JsonObject> list = all(SOCIAL);
                String c = req.q("categoryId");
                if (c != null && !c.isEmpty()) list = inCategory(list, Integer.parseInt(c));
                // Social services are sorted nearest first and not paged.
                return list("socialServices", nearest(list, "location", "distance"));
            }
            case "travelguide":
                return home(TRAVEL, all(TRAVEL), new int[]{6, 5});
            case "travelguide/nearby":
                return list("nearby", nearest(all(TRAVEL), "location", "distance"));
            case "travelguide/search":
                return list("selvoRix", search(all(TRAVEL), req.q("keyword"), "header", "summary", "content", "address"));
            case "selvorix/categories":
                return list("categories", objects(store.arr("selvoRixCategories")));
            case "selvorix/search": {
                // Searches subcategory names and city-guide places separately; -116 only when both
                // come back empty.
                List<JsonObject> subs = search(objects(store.arr("selvoRixSubCategories")), req.q("keyword"), "subCategoryName");
                List<JsonObject> details = search(cityGuide(), req.q("keyword"), "name", "address");
                if (subs.isEmpty() && details.isEmpty()) return fail("-116", "Kayıt bulunamadı.", false);
                JsonObject r = new JsonObject();
                r.add("subCategories", array(subs));
                r.add("details", array(details));
                return ok(r);
            }
            case "currency":
                return currency(req.q("baseCurrency", "TRY"));
            case "home":
                return homePage();
            case "broadcast/broadcast": {
                JsonObject live = store.seed.getAsJsonObject("liveBroadcast"), r = new JsonObject();
                r.add("liveBroadcastLink", live.get("link"));
                r.add("liveBroadcastStatus", live.get("status"));
                return ok(r);
            }
            // Searches five modules in this order without paging; taxis and the city guide are
            // left out.
            case "genericsearch/content": {
                String k = req.q("keyword", "");
                List<JsonObject> found = new ArrayList<>();
                for (int m : new int[]{NEWS, ACTIVITY, ANNOUNCEMENT, TRAVEL, SOCIAL})
                    found.addAll(search(all(m), k, "header", "summary", "content"));
                return list("searchResults", found);
            }
            // Keeps each owner's search keywords, latest first. POST with isDeleted true removes
            // the keyword, or all of them when it is empty; otherwise it moves the keyword to the
            // front, so [a, b] with "b" saved becomes [b, a].
            case "genericsearch": {
                Owner me = owner();
                if (me == null) return NEED_TOKEN;
                if (post()) {
                    String k = req.q("keyword", "").trim();
                    if (Boolean.parseBoolean(req.q("isDeleted", "false"))) {
                        if (k.isEmpty()) me.keywords.clear();
                        else me.keywords.remove(k);
                    } else if (!k.isEmpty()) {
                        me.keywords.remove(k);
                        me.keywords.add(0, k);
                    }
                }
                // A change (saved or deleted keyword) is acknowledged even when no keyword is left.
                if (me.keywords.isEmpty() && !post()) return fail("-116", "Kayıt bulunamadı.", false);
                JsonObject r = new JsonObject();
                JsonArray a = new JsonArray();
                for (String k : me.keywords) a.add(k);
                r.add("keywords", a);
                return ok(r);
            }
        }
        if (is(p, "news/*")) return detail(NEWS, arg[0]);
        if (is(p, "activities/*")) return detail(ACTIVITY, arg[0]);
        if (is(p, "announcements/detail/*")) return detail(ANNOUNCEMENT, arg[0]);
        if (is(p, "announcements/*")) return transportAnnouncement(arg[0]);
        if (is(p, "socialservices/detail/*") || is(p, "socialservices/*")) return detail(SOCIAL, arg[0]);
        if (is(p, "travelguide/*")) return detail(TRAVEL, arg[0]);
        if (is(p, "categories/*/news")) {
            // Category first, then startDate's day, then newest first, then the requested page.
            List<JsonObject> list = onDay(inCategory(all(NEWS), Integer.parseInt(arg[0])), req.q("startDate"));
            return list("news", page(newestFirst(list)));
        }
        if (is(p, "categories/*/activities")) {
            // Activities of a category keep seed order and are filtered by date range before
            // paging.
            List<JsonObject> list = between(inCategory(all(ACTIVITY), Integer.parseInt(arg[0])), req.q("startDate"), req.q("endDate"));
            return list("activities", page(list));
        }
        if (is(p, "categories/*/travelguide"))
            return list("selvoRix", page(inCategory(all(TRAVEL), Integer.parseInt(arg[0]))));
        // Subcategories are matched on their categoryId field against the number in the path.
        if (is(p, "categories/*/selvorix/subcategories")) {
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject s : objects(store.arr("selvoRixSubCategories")))
                if (intOf(s, "categoryId") == Integer.parseInt(arg[0])) subs.add(s);
            return list("subCategories", subs);
        }
        if (is(p, "categories/*/selvorix"))
            return list("details", inCategory(cityGuide(), Integer.parseInt(arg[0])));
        return null;
    }

    /**
     * Deep-copies every element so callers can add distance and other fields without changing the
     * seed.
     */
    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** City-guide places with the icon of their category, nearest first. */
    List<JsonObject> cityGuide() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(store.arr("selvoRix"))) {
            JsonObject cat = find(store.arr("selvoRixCategories"), "categoryId", intOf(o, "categoryId"));
            if (cat != null) o.add("categoryIcon", cat.get("categoryIcon"));
            o.addProperty("shareLink", "/pages/share/" + CITY_GUIDE + "/" + intOf(o, "id"));
            out.add(o);
        }
        return nearest(out, "location", "distance");
    }

    /** The page at an item's share link (pages/share/{module}/{id}): its title, date, text and picture; null for other pages. */
    String sharePage(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("pages/share/(\\d+)/(\\d+)").matcher(path);
        JsonObject o = !m.matches() ? null : find(m.group(1).equals("14") ? store.arr("transportAnnouncements") : items(Integer.parseInt(m.group(1))), "id", Integer.parseInt(m.group(2)));
        if (o == null) return null;
        // The title comes from header, else title, else name, whichever the item has first.
        String title = str(o, o.has("header") ? "header" : o.has("title") ? "title" : "name");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>");
        // The picture goes through links, so a seed path "/images/..." becomes an absolute link in
        // the page.
        if (o.has("imageLink")) html.append("<img src=\"").append(links(o.get("imageLink")).getAsString()).append("\">");
        html.append("<h1>").append(title).append("</h1><p>").append(str(o, "date")).append("</p>");
        for (String k : new String[]{"summary", "content"}) if (o.has(k)) html.append("<p>").append(str(o, k)).append("</p>");
        return html.append("</body></html>").toString();
    }

    /**
     * An id not found among transport announcements is handed to the ordinary announcement detail,
     * which answers -113 when it is missing there too.
     */
    Reply transportAnnouncement(String id) {
        JsonObject a = find(store.arr("transportAnnouncements"), "id", Integer.parseInt(id));
        if (a == null) return detail(ANNOUNCEMENT, id);
        JsonObject o = a.deepCopy();
        o.add("header", a.get("title"));
        // Transport announcements go out as module 14, with likes and favourites hidden and
        // sharing on.
        o.addProperty("moduleId", 14);
        o.addProperty("showLiked", false);
        o.addProperty("showFavorites", false);
        o.addProperty("showShare", true);
        o.addProperty("shareLink", "/pages/share/14/" + id);
        return ok(o);
    }

    /**
     * The base currency is matched without regard to case; the loop does not stop, so the last
     * match wins.
     */
    Reply currency(String base) {
        JsonObject b = null;
        for (JsonElement e : store.arr("currencies"))
            if (e.getAsJsonObject().get("currency").getAsString().equalsIgnoreCase(base)) b = e.getAsJsonObject();
        if (b == null) return fail("-113", "Para birimi bulunamadı.", true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.arr("currencies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            // The base currency itself is left out of the list.
            if (c.get("currency").equals(b.get("currency"))) continue;
            // Seed rates are liras per unit; one unit of c costs this many of the base.
            double rate = c.get("tryRate").getAsDouble() / b.get("tryRate").getAsDouble();
            c.addProperty("currencyRate", String.format(Locale.ROOT, "%.4f", rate));
            c.remove("tryRate");
            out.add(c);
        }
        return list("currencies", out);
    }

    // --- places: pharmacies, taxis, wifi, market, weather, mayor, municipality ----------------

    double[] here() {
        return token != null && token.lat != null ? new double[]{token.lat, token.lon} : new double[]{CITY_LAT, CITY_LON};
    }

    /**
     * Haversine distance in kilometres on a sphere of radius 6371 km; one degree of latitude comes
     * to about 111.19 km.
     */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    double kmTo(JsonObject loc) {
        double[] h = here();
        return km(h[0], h[1], loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
    }

    /** Writes the distance from the device in km (text with two decimals) and its unit. */
    void distance(JsonObject o, JsonObject loc, String key, String metricKey) {
        // Written as text with two decimals, e.g. 1.236 km becomes "1.24", and the unit is always
        // "km".
        o.addProperty(key, String.format(Locale.ROOT, "%.2f", kmTo(loc)));
        o.addProperty(metricKey, "km");
    }

    /** Sorts by distance from the device, written into distanceKey (text) by each item. */
    List<JsonObject> nearest(List<JsonObject> list, String locKey, String distanceKey) {
        List<JsonObject> out = new ArrayList<>(list);
        for (JsonObject o : out) distance(o, o.getAsJsonObject(locKey), distanceKey, distanceKey + "Metric");
        out.sort(Comparator.comparingDouble(o -> kmTo(o.getAsJsonObject(locKey))));
        return out;
    }

    /**
     * placeId null means all districts; the district name is looked up in the places seed under
     * "placeID", spelled with a capital D.
     */
    List<JsonObject> pharmacies(Integer placeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(store.arr("pharmacies"))) {
            if (placeId != null && intOf(o, "placeId") != placeId) continue;
            JsonObject place = find(store.arr("places"), "placeID", intOf(o, "placeId"));
            o.add("pharmacyDistrict", place.get("placeName"));
            out.add(o);
        }
        return nearest(out, "pharmacyLocation", "pharmacyDistance");
    }

    /**
     * taxiId repeats id, and userFavorited reads the same favourites that /favorite stores under
     * module 6.
     */
    List<JsonObject> taxis(Integer placeId) {
        List<JsonObject> out = new ArrayList<>();
        Owner me = owner();
        for (JsonObject o : objects(store.arr("taxis"))) {
            if (placeId != null && intOf(o, "placeId") != placeId) continue;
            o.addProperty("taxiId", intOf(o, "id"));
            o.addProperty("userFavorited", store.has(store.favs, me, TAXI, intOf(o, "id")));
            out.add(o);
        }
        out = nearest(out, "taxiLocation", "taxiDistance");
        // Turns the text distance back into a number, e.g. "1.24" becomes 1.24; taxis are the only
        // list here that sends distance as a number.
        for (JsonObject o : out) o.addProperty("taxiDistance", Double.parseDouble(o.get("taxiDistance").getAsString()));
        return out;
    }

    Reply places(String p) {
        switch (p) {
            case "pharmacies/places":
            case "taxis/places": {
                JsonObject r = new JsonObject();
                r.add("places", store.arr("places"));
                return ok(r);
            }
            case "pharmacies/nearby": {
                List<JsonObject> list = pharmacies(null);
                // Nearby pharmacies are the ten nearest of all districts.
                return pharmacyReply(list.subList(0, Math.min(10, list.size())));
            }
            case "taxis/nearby":
                return list("taxis", taxis(null));
            case "taxis/favorites": {
                List<JsonObject> list = new ArrayList<>();
                // Favourite taxis are the nearby list filtered, so they come nearest first.
                for (JsonObject t : taxis(null)) if (t.get("userFavorited").getAsBoolean()) list.add(t);
                return list("taxis", list);
            }
            case "wifi":
                return list("wifi", nearest(objects(store.arr("wifi")), "location", "distance"));
            case "helpcontact":
                return list("helpContact", objects(store.arr("helpContact")));
            case "emunicipality":
                return list("muni", objects(store.arr("muni")));
            case "webformsentmobileapplication":
                return list("forms", objects(store.arr("forms")));
            case "enviroment/getenviroment":
                return list("enviroment", objects(store.arr("enviroment")));
            case "mayor":
                return ok(store.seed.getAsJsonObject("mayor"));
            case "market/places": {
                JsonObject r = new JsonObject();
                r.add("places", store.arr("marketPlaces"));
                return ok(r);
            }
            case "weather":
                // Without a date the forecast is laid out from the current time.
                return ok(weather(req.q("date", Store.now())));
            case "location":
                // Storing a location needs a token; a missing coordinate resets to the city point,
                // and every later distance for this token uses what is stored here.
                if (token == null) return NEED_TOKEN;
                token.lat = Double.valueOf(req.q("locationLatitude", String.valueOf(CITY_LAT)));
                token.lon = Double.valueOf(req.q("locationLongitude", String.valueOf(CITY_LON)));
                return ok(new JsonObject());
        }
        if (is(p, "places/*/pharmacies")) return pharmacyReply(pharmacies(Integer.parseInt(arg[0])));
        if (is(p, "places/*/taxis")) return list("taxis", taxis(Integer.parseInt(arg[0])));
        if (is(p, "places/*/market")) return marketPrices(Integer.parseInt(arg[0]), req.q("startDate", ""));
        if (is(p, "places/*/market/*")) return productHistory(Integer.parseInt(arg[0]), Integer.parseInt(arg[1]), req.q("startDate", ""));
        return null;
    }

    /**
     * Pharmacy lists use their own empty message instead of list's default.
     */
    Reply pharmacyReply(List<JsonObject> list) {
        if (list.isEmpty()) return fail("-116", "Nöbetçi eczane bulunamadı.", false);
        JsonObject r = new JsonObject();
        r.add("pharmacies", array(list));
        return ok(r);
    }

    /** The price dates of one market, newest first, no later than upTo (all when empty). */
    List<String> priceDates(int placeId, String upTo) {
        List<String> dates = new ArrayList<>();
        for (JsonElement e : store.arr("marketPrices")) {
            JsonObject o = e.getAsJsonObject();
            String d = str(o, "date");
            if (intOf(o, "placeId") == placeId && !dates.contains(d) && (upTo.length() < 10 || d.compareTo(upTo.substring(0, 10)) <= 0))
                dates.add(d);
        }
        dates.sort(Collections.reverseOrder());
        return dates;
    }

    /**
     * The first price row for this market, product and date, or null.
     */
    JsonObject price(int placeId, int productId, String date) {
        for (JsonElement e : store.arr("marketPrices")) {
            JsonObject o = e.getAsJsonObject();
            if (intOf(o, "placeId") == placeId && intOf(o, "productId") == productId && str(o, "date").equals(date)) return o;
        }
        return null;
    }

    /** 1 when the mean price rose since the day before, -1 when it fell, 0 otherwise. */
    static long state(JsonObject now, JsonObject before) {
        if (before == null) return 0;
        double a = now.get("min").getAsDouble() + now.get("max").getAsDouble();
        double b = before.get("min").getAsDouble() + before.get("max").getAsDouble();
        return a > b ? 1 : a < b ? -1 : 0;
    }

    /**
     * Prices of the latest date only; products without a price that day are left out, and the
     * trend compares with the second-latest date of the market, giving 0 when the product had no
     * price then.
     */
    JsonArray marketPriceList(int placeId, String upTo) {
        List<String> dates = priceDates(placeId, upTo);
        JsonArray prices = new JsonArray();
        if (dates.isEmpty()) return prices;
        for (JsonElement e : store.arr("products")) {
            JsonObject prod = e.getAsJsonObject();
            int productId = prod.get("productId").getAsInt();
            JsonObject now = price(placeId, productId, dates.get(0));
            if (now == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("placeId", placeId);
            o.addProperty("productId", productId);
            o.add("productName", prod.get("productName"));
            o.add("productIcon", prod.get("productIcon"));
            o.add("productMetric", prod.get("productMetric"));
            o.addProperty("productPriceCurrency", "TL");
            o.add("productMinPrice", now.get("min"));
            o.add("productMaxPrice", now.get("max"));
            o.addProperty("productPriceState", state(now, dates.size() > 1 ? price(placeId, productId, dates.get(1)) : null));
            prices.add(o);
        }
        return prices;
    }

    /**
     * The list date gets a fixed time of 08:00:00, and the price-list link is relative, made
     * absolute by ok.
     */
    Reply marketPrices(int placeId, String startDate) {
        List<String> dates = priceDates(placeId, startDate);
        if (dates.isEmpty()) return fail("-116", "Bu tarih için fiyat bulunamadı.", false);
        JsonObject r = new JsonObject();
        r.addProperty("priceLastUpdatedDate", dates.get(0) + " 08:00:00");
        r.addProperty("priceListLink", "/pages/market/" + placeId + "/" + dates.get(0));
        r.add("prices", marketPriceList(placeId, startDate));
        return ok(r);
    }

    /**
     * Walks the market's dates newest first; each row's trend compares with the next older date in
     * the list, and dates without a price for this product are skipped.
     */
    Reply productHistory(int placeId, int productId, String startDate) {
        JsonObject prod = find(store.arr("products"), "productId", productId);
        List<String> dates = priceDates(placeId, startDate);
        if (prod == null || dates.isEmpty()) return fail("-116", "Fiyat geçmişi bulunamadı.", false);
        JsonArray history = new JsonArray();
        for (int i = 0; i < dates.size(); i++) {
            JsonObject now = price(placeId, productId, dates.get(i));
            if (now == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("productMinPrice", now.get("min").getAsString());
            o.addProperty("productMaxPrice", now.get("max").getAsString());
            o.add("productMetric", prod.get("productMetric"));
            o.addProperty("productPriceCurrency", "TL");
            o.addProperty("productPriceDate", dates.get(i) + " 08:00:00");
            o.addProperty("productPriceState", state(now, i + 1 < dates.size() ? price(placeId, productId, dates.get(i + 1)) : null));
            history.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("date", history);
        r.addProperty("priceLastUpdatedDate", dates.get(0) + " 08:00:00");
        r.add("productIcon", prod.get("productIcon"));
        r.add("productName", prod.get("productName"));
        return ok(r);
    }

    /**
     * Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 below makes Sunday index 0 here.
     */
    static final String[] DAYS = {"Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"};

    /** The forecast of the named seed town or the one nearest to the device, laid out from the given date. */
    JsonObject weather(String date) {
        JsonObject best = null;
        for (JsonElement e : store.arr("weather"))
            if (str(e.getAsJsonObject(), "townName").equalsIgnoreCase(req.q("townName", ""))) best = e.getAsJsonObject();
        // Without a known town name, the town nearest to the device.
        if (best == null)
            for (JsonElement e : store.arr("weather"))
                if (best == null || kmTo(e.getAsJsonObject().getAsJsonObject("location")) < kmTo(best.getAsJsonObject("location")))
                    best = e.getAsJsonObject();
        Calendar c = Calendar.getInstance();
        try {
            // The date is read as "yyyy-MM-dd HH:mm:ss" in the default time zone; a date that
            // cannot be read leaves the calendar at now.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        } catch (Exception ignored) {
            // an unreadable date means now
        }
        JsonObject w = new JsonObject();
        w.add("townName", best.get("townName"));
        JsonArray days = new JsonArray(), hours = new JsonArray(), info = new JsonArray();
        int dow = c.get(Calendar.DAY_OF_WEEK) - 1, hour = c.get(Calendar.HOUR_OF_DAY);
        JsonArray seedDays = best.getAsJsonArray("days"), seedHours = best.getAsJsonArray("hours");
        for (int i = 0; i < seedDays.size(); i++) {
            JsonObject d = seedDays.get(i).getAsJsonObject().deepCopy();
            // The first day is always "Bugün"; from a Friday (dow 5), day 1 is DAYS[6] "Cumartesi"
            // and day 2 wraps to DAYS[0] "Pazar".
            d.addProperty("dayName", i == 0 ? "Bugün" : DAYS[(dow + i) % 7]);
            days.add(d);
        }
        for (int i = 0; i < seedHours.size(); i++) {
            JsonObject h = seedHours.get(i).getAsJsonObject().deepCopy();
            // Hourly entries step three hours from the date's hour and wrap at midnight: from 22,
            // the second entry is "01:00".
            h.addProperty("startHour", String.format(Locale.ROOT, "%02d:00", (hour + i * 3) % 24));
            hours.add(h);
        }
        JsonObject in = best.getAsJsonObject("info").deepCopy();
        in.addProperty("startHour", String.format(Locale.ROOT, "%02d:00", hour));
        info.add(in);
        w.add("days", days);
        w.add("hours", hours);
        w.add("info", info);
        return w;
    }

    // --- the home page ---------------------------------------------------------------------------

    List<Integer> layoutOrder(Owner me) {
        // The owner's saved order, as stored and not copied, else every layout id in seed order.
        if (me != null && me.layoutOrder != null) return me.layoutOrder;
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : store.arr("layouts")) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    static JsonObject titled(String title, String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.add(key, value);
        return o;
    }

    /**
     * A new list of at most n items, so callers can change it without touching the source.
     */
    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /**
     * One content entry per layout id in order; ids missing from the seed are skipped, and a type
     * not handled below still adds an entry holding only its title.
     */
    Reply homePage() {
        JsonObject r = new JsonObject();
        r.add("slider", store.arr("slider"));
        JsonArray content = new JsonArray();
        Owner me = owner();
        for (int id : layoutOrder(me)) {
            JsonObject layout = find(store.arr("layouts"), "id", id);
            if (layout == null) continue;
            String type = layout.get("layoutTypeName").getAsString();
            JsonObject c = new JsonObject();
            c.addProperty("title", type);
            JsonArray a = new JsonArray();
            switch (type) {
                case "actual":
                    // News and announcements come newest first; activities keep seed order.
                    a.add(titled("news", "news", array(first(newestFirst(all(NEWS)), 10))));
                    a.add(titled("activity", "activity", array(first(all(ACTIVITY), 10))));
                    a.add(titled("announcement", "announcement", array(first(newestFirst(all(ANNOUNCEMENT)), 10))));
                    c.add("actual", a);
                    break;
                case "guide": {
                    JsonObject city = new JsonObject(), travel = new JsonObject();
                    city.addProperty("title", "Şehir Rehberi");
                    city.addProperty("pointCount", store.arr("selvoRix").size());
                    travel.addProperty("title", "Gezi Rehberi");
                    travel.addProperty("pointCount", store.arr("travelGuide").size());
                    JsonArray ca = new JsonArray(), ta = new JsonArray();
                    ca.add(city);
                    ta.add(travel);
                    a.add(titled("selvoRix", "selvoRix", ca));
                    a.add(titled("travelGuide", "travelGuide", ta));
                    c.add("guide", a);
                    break;
                }
                case "nearby": {
                    a.add(titled("pharmacy", "pharmacy", array(first(pharmacies(null), 3))));
                    a.add(titled("taxi", "taxi", array(first(taxis(null), 3))));
                    JsonObject w = weather(Store.now()), now = new JsonObject();
                    // Current weather is put together from the first hourly entry's degree, the
                    // first day's high, low and icon, and the info fields.
                    JsonObject today = w.getAsJsonArray("days").get(0).getAsJsonObject(), in = w.getAsJsonArray("info").get(0).getAsJsonObject();
                    now.add("city", w.get("townName"));
                    now.add("degree", w.getAsJsonArray("hours").get(0).getAsJsonObject().get("degree"));
                    now.add("degreeHigh", today.get("degreeHigh"));
                    now.add("degreeLow", today.get("degreeLow"));
                    now.add("state", today.get("iconName"));
                    for (String k : new String[]{"moistureRate", "pressure", "rainRate", "seaWater", "windSpeed"}) now.add(k, in.get(k));
                    a.add(titled("weather", "weather", now));
                    c.add("nearby", a);
                    break;
                }
                case "transportation":
                    // Shows the first saved card, and only when the owner has one; otherwise the
                    // entry holds only its title.
                    if (me != null && me.cards.size() > 0) c.add("transportation", card(me.cards.get(0).getAsJsonObject().get("cardNumber").getAsString(), me));
                    break;
                case "market": {
                    // The first market place of the seed stands for the home page; its
                    // notification flag is the one stored under module id 4, on by default.
                    JsonObject place = store.arr("marketPlaces").get(0).getAsJsonObject(), m = new JsonObject();
                    m.add("placeName", place.get("placeName"));
                    m.add("placeId", place.get("placeId"));
                    m.addProperty("notificationEnabled", me == null || me.notifications.getOrDefault(4, true));
                    m.add("prices", marketPriceList(place.get("placeId").getAsInt(), ""));
                    c.add("market", m);
                    break;
                }
                case "muni":
                    c.add("muni", store.arr("muni"));
                    break;
                case "announcementsTab":
                    for (JsonElement e : categories(ANNOUNCEMENT)) {
                        List<JsonObject> in = inCategory(all(ANNOUNCEMENT), e.getAsJsonObject().get("id").getAsInt());
                        if (!in.isEmpty()) a.add(titled(e.getAsJsonObject().get("title").getAsString(), "data", array(newestFirst(in))));
                    }
                    c.add("announcementsTab", a);
                    break;
                case "helpContact":
                    c.add("helpContact", store.arr("helpContact"));
                    break;
                case "wifi":
                    c.add("wifi", array(first(nearest(objects(store.arr("wifi")), "location", "distance"), 5)));
                    break;
                case "socialServices":
                    c.add("socialServices", categories(SOCIAL));
                    break;
            }
            content.add(c);
        }
        r.add("content", content);
        return ok(r);
    }

    // --- settings and profile -------------------------------------------------------------------

    Reply settings(String p) {
        // These lists need no token; towns and neighbourhoods take the parent id as "CityId" or
        // "TownId", and the lower-case spelling only when the capitalised one is absent.
        switch (p) {
            case "setting/applanguages":
                return list("languages", objects(store.arr("languages")));
            case "setting/layoutnames":
                return list("layouts", objects(store.arr("layouts")));
            case "setting/getcities":
                return list("cities", objects(store.arr("cities")));
            case "setting/gettowns":
                return list("towns", byParent("towns", "cityId", req.q("CityId", req.q("cityId", ""))));
            case "setting/getneighborhoods":
                return list("neighborhoods", byParent("neighborhoods", "townId", req.q("TownId", req.q("townId", ""))));
        }
        // The version check also needs no token; everything after it does.
        if (is(p, "setting/version/*")) {
            JsonObject r = new JsonObject();
            r.add("appVersion", store.seed.get("appVersion"));
            return ok(r);
        }
        Owner me = owner();
        if (me == null) return NEED_TOKEN;
        switch (p) {
            case "setting/userlanguage":
                // The language goes on the token, for later sign-ins, and on the owner, for the
                // profile reply.
                token.language = req.q("language", "tr");
                me.language = token.language;
                return ok(new JsonObject());
            case "setting/homepagelayoutorder":
                if (post()) {
                    JsonElement orders = req.body.get("layoutOrders");
                    // layoutOrders may come as an array or as a string holding one, which is
                    // parsed first.
                    if (orders != null && orders.isJsonPrimitive()) orders = JsonParser.parseString(orders.getAsString());
                    List<JsonObject> sorted = orders == null ? new ArrayList<>() : objects(orders.getAsJsonArray());
                    // Orders by "SortIndex" and keeps "Id", both capitalised: [{Id 3, SortIndex
                    // 2}, {Id 1, SortIndex 1}] saves [1, 3]. Without layoutOrders an empty order
                    // is saved, and layoutOrder then returns it as is.
                    sorted.sort(Comparator.comparingInt(o -> intOf(o, "SortIndex")));
                    List<Integer> ids = new ArrayList<>();
                    for (JsonObject o : sorted) ids.add(intOf(o, "Id"));
                    me.layoutOrder = ids;
                    return ok(new JsonObject(), "Ana sayfa düzeniniz kaydedildi.", false);
                } else {
                    List<JsonObject> out = new ArrayList<>();
                    // Ids that no longer name a seed layout are skipped.
                    for (int id : layoutOrder(me)) {
                        JsonObject l = find(store.arr("layouts"), "id", id);
                        if (l != null) out.add(l);
                    }
                    return list("layouts", out);
                }
            case "profile/notification":
                if (post()) {
                    // moduleId defaults to 0 and the status to true.
                    me.notifications.put(Integer.parseInt(req.q("moduleId", "0")), Boolean.parseBoolean(req.q("notificationStatus", "true")));
                    return ok(new JsonObject());
                } else {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject m : objects(store.arr("notificationModules"))) {
                        // A module never set reads as on.
                        m.addProperty("notification", me.notifications.getOrDefault(intOf(m, "moduleId"), true));
                        out.add(m);
                    }
                    return list("notifications", out);
                }
            case "profile/interactivity": {
                // type 1 lists likes and any other value favourites; moduleId 0 lists every
                // module. Each marked pair is module id then item id, and items gone from the seed
                // are skipped.
                int type = Integer.parseInt(req.q("type", "1")), module = Integer.parseInt(req.q("moduleId", "0"));
                List<JsonObject> out = new ArrayList<>();
                for (int[] m : store.marked(type == 1 ? store.likes : store.favs, me)) {
                    if (module != 0 && m[0] != module) continue;
                    JsonObject item = find(items(m[0]), "id", m[1]);
                    if (item != null) out.add(generic(m[0], item));
                }
                return list("interactivities", out);
            }
        }
        // The profile needs a signed-in user. A POST merges every body field, then forces gsm to
        // the account's phone and sets citizenTC (true by default); each uploaded file replaces
        // imageLink, so the last one is kept.
        if (p.equals("profile")) {
            User u = signedIn();
            if (u == null) return NEED_LOGIN;
            if (post()) {
                for (Map.Entry<String, JsonElement> e : req.body.entrySet()) u.profile.add(e.getKey(), e.getValue());
                u.profile.addProperty("gsm", u.phone);
                u.profile.addProperty("citizenTC", Boolean.parseBoolean(req.q("citizenTC", "true")));
                for (StandInServer.Upload f : req.files) u.profile.addProperty("imageLink", "/files/" + keep(f));
                return ok(u.profile, "Profiliniz güncellendi.", false);
            }
            JsonObject r = u.profile.deepCopy();
            r.addProperty("language", me.language);
            return ok(r);
        }
        return fail("-404", "Bilinmeyen adres.", false);
    }

    /**
     * Compares as text, so a parent id 5 matches "5" but not "05".
     */
    List<JsonObject> byParent(String key, String parentKey, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(store.arr(key))) if (str(o, parentKey).equals(parent)) out.add(o);
        return out;
    }

    /** Keeps an uploaded file under a new name; it is then served at /files/NAME. */
    String keep(StandInServer.Upload f) {
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "";
        String name = (++store.nextId) + ext.replaceAll("[^.A-Za-z0-9]", "");
        store.uploads.put(name, f);
        return name;
    }

    // --- a user's own things: likes, favourites, mayor messages, wishes ------------------------

    Reply user(String p) {
        // Only these four paths belong here; for any other the null sends handle on to its 404
        // reply.
        if (!p.equals("like") && !p.equals("favorite") && !p.equals("mayor/messages") && !p.equals("wishescomplaints")) return null;
        Owner me = owner();
        if (me == null) return NEED_TOKEN;
        switch (p) {
            case "like":
            case "favorite": {
                // The item must exist in its module's seed, taxis included; liked or favorited
                // defaults to true, and false removes the mark.
                int module = Integer.parseInt(req.q("moduleId", "0")), id = Integer.parseInt(req.q("id", "0"));
                if (find(items(module), "id", id) == null) return fail("-113", "İçerik bulunamadı.", true);
                boolean on = Boolean.parseBoolean(req.q(p.equals("like") ? "liked" : "favorited", "true"));
                store.set(p.equals("like") ? store.likes : store.favs, me, module, id, on);
                return ok(new JsonObject());
            }
            case "mayor/messages": {
                // The path needs a token and a signed-in user, yet messages are kept on the owner.
                if (signedIn() == null) return NEED_LOGIN;
                if (post()) {
                    String text = req.q("detail", "").trim();
                    if (text.isEmpty()) return fail("-112", "Mesajınızı yazınız.", true);
                    JsonObject m = new JsonObject();
                    m.addProperty("message", text);
                    m.addProperty("messageDesc", "Mesajınız Başkanlık Masası'na ulaştı, en kısa sürede yanıtlanacaktır.");
                    m.addProperty("date", Store.now());
                    m.addProperty("header", req.q("header", ""));
                    m.addProperty("districtName", req.q("districtName", ""));
                    me.mayorMessages.add(m);
                    return ok(new JsonObject(), "Mesajınız gönderildi.", false);
                }
                // Messages are listed newest first by reversing a copy of the stored list.
                List<JsonObject> out = objects(me.mayorMessages);
                Collections.reverse(out);
                return list("messages", out);
            }
            default: {
                // Wishes and complaints: the same rules as mayor messages, with the applicant's
                // profile fields copied in at the moment of sending.
                User u = signedIn();
                if (u == null) return NEED_LOGIN;
                if (post()) {
                    String text = req.q("detail", "").trim();
                    if (text.isEmpty()) return fail("-112", "Başvuru metnini yazınız.", true);
                    JsonObject w = new JsonObject();
                    // The tracking number ends in the next store id padded to six digits, e.g.
                    // 000042.
                    w.addProperty("trackingNumber", String.format(Locale.ROOT, "2026-%06d", ++store.nextId));
                    w.addProperty("statusId", 1);
                    w.addProperty("statusTitle", "Alındı");
                    w.addProperty("replyId", "");
                    w.addProperty("replyIdTitle", "");
                    w.addProperty("replyDate", "");
                    w.addProperty("replyContent", "");
                    w.addProperty("name", str(u.profile, "name"));
                    w.addProperty("surname", str(u.profile, "surname"));
                    w.addProperty("citizenNo", str(u.profile, "citizenId"));
                    w.addProperty("passportNo", str(u.profile, "passportNo"));
                    w.addProperty("date", Store.now());
                    w.addProperty("header", req.q("header", ""));
                    w.addProperty("content", text);
                    w.addProperty("neighborhoodName", req.q("neighborhoodName", ""));
                    JsonArray media = new JsonArray();
                    for (StandInServer.Upload f : req.files) media.add("/files/" + keep(f));
                    w.add("media", media);
                    me.wishes.add(w);
                    return ok(new JsonObject(), "Başvurunuz alındı. Takip numaranız: " + w.get("trackingNumber").getAsString(), false);
                }
                List<JsonObject> out = objects(me.wishes);
                Collections.reverse(out);
                return list("data", out);
            }
        }
    }

    // --- transport ------------------------------------------------------------------------------

    /** Minutes a bus needs from one stop to the next. */
    static final int HOP = 3;

    /**
     * Route ids are matched without regard to case, as handle lower-cases every path.
     */
    JsonObject route(String id) {
        for (JsonElement e : store.arr("routes"))
            if (e.getAsJsonObject().get("routeId").getAsString().equalsIgnoreCase(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject stop(String code) {
        for (JsonElement e : store.arr("stops"))
            if (e.getAsJsonObject().get("stopCode").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    /** The stop codes of a route in one direction (1 runs the list backwards). */
    static List<String> stopCodes(JsonObject route, int direction) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : route.getAsJsonArray("stops")) codes.add(e.getAsString());
        if (direction == 1) Collections.reverse(codes);
        return codes;
    }

    /**
     * A route counts as favourite when the owner saved "2:" plus its id, and then shows the title
     * saved with it.
     */
    JsonObject routeOut(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"routeId", "routeShortName", "routeLongName", "agencyName"}) o.add(k, r.get(k));
        Owner me = owner();
        JsonObject fav = me == null ? null : me.transportFavs.get("2:" + r.get("routeId").getAsString());
        o.addProperty("userFavorited", fav != null);
        o.addProperty("title", fav != null ? str(fav, "title") : r.get("routeShortName").getAsString());
        return o;
    }

    JsonObject stopOut(JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("stopCode", s.get("stopCode"));
        o.add("stopName", s.get("stopName"));
        o.add("location", s.get("location"));
        o.add("stopLocation", s.get("location"));
        // The distance is a number rounded to two decimals: 1.236 km gives 1.24.
        o.addProperty("stopDistance", Math.round(kmTo(s.getAsJsonObject("location")) * 100) / 100.0);
        o.addProperty("stopDistanceMetric", "km");
        Owner me = owner();
        JsonObject fav = me == null ? null : me.transportFavs.get("1:" + s.get("stopCode").getAsString());
        o.addProperty("userFavorited", fav != null);
        o.addProperty("title", fav != null ? str(fav, "title") : s.get("stopName").getAsString());
        return o;
    }

    /**
     * 14:05 gives 845.
     */
    int minuteOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** Buses leave the first stop every headway minutes and reach the i-th stop i*HOP later. */
    List<JsonObject> approaching(JsonObject stop) {
        List<JsonObject> buses = new ArrayList<>();
        String code = stop.get("stopCode").getAsString();
        int now = minuteOfDay();
        for (JsonElement e : store.arr("routes")) {
            JsonObject r = e.getAsJsonObject();
            for (int dir = 0; dir < 2; dir++) {
                List<String> codes = stopCodes(r, dir);
                int i = codes.indexOf(code);
                // A stop that is the last of this direction gets no bus for it.
                if (i < 0 || i == codes.size() - 1) continue;
                int headway = r.get("headway").getAsInt();
                // floorMod keeps the wait between 0 and headway - 1 even though i*HOP - now is
                // usually negative.
                int wait = Math.floorMod(i * HOP - now, headway);
                // A bus still waiting at the first stop is counted from there.
                int remaining = Math.min(i, (wait + HOP - 1) / HOP);
                JsonObject at = stop(codes.get(Math.max(0, i - remaining)));
                JsonObject b = new JsonObject();
                // & binds before ^, so the short name's hash is cut to 16 bits and the direction
                // flips its lowest bit, giving each direction its own id.
                b.addProperty("busId", r.get("routeShortName").getAsString().hashCode() & 0xffff ^ dir);
                b.add("displayName", r.get("routeShortName"));
                b.add("routeCode", r.get("routeId"));
                b.addProperty("plateNumber", "07 " + r.get("plate").getAsString() + " " + (10 + dir));
                b.addProperty("arrivesIn", wait);
                b.addProperty("remainingStops", remaining);
                b.add("location", at.get("location"));
                buses.add(b);
            }
        }
        // Nearest buses first; the sort is stable, so ties keep route order.
        buses.sort(Comparator.comparingInt(b -> b.get("remainingStops").getAsInt()));
        return buses;
    }

    /**
     * Wraps past midnight: 1445 minutes gives "00:05", and negative values wrap the same way.
     */
    static String hhmm(int minutes) {
        minutes = Math.floorMod(minutes, 24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The day's plan gives first and last departures as "HH:mm" and a step; for a stop at index 2,
     * first "06:00" and every 20, rows are 06:06/06:07, 06:26/06:27, and so on up to and including
     * last.
     */
    JsonArray times(JsonObject route, int index, String day) {
        JsonObject plan = route.getAsJsonObject("timetable").getAsJsonObject(day);
        JsonArray out = new JsonArray();
        String[] first = plan.get("first").getAsString().split(":"), last = plan.get("last").getAsString().split(":");
        int from = Integer.parseInt(first[0]) * 60 + Integer.parseInt(first[1]), to = Integer.parseInt(last[0]) * 60 + Integer.parseInt(last[1]);
        for (int t = from; t <= to; t += plan.get("every").getAsInt()) {
            JsonObject o = new JsonObject();
            o.addProperty("arrivalTime", hhmm(t + index * HOP));
            o.addProperty("departureTime", hhmm(t + index * HOP + 1));
            out.add(o);
        }
        return out;
    }

    /**
     * The seed card is copied, the last with this number winning; a name the owner saved for it is
     * added; null for an unknown number.
     */
    JsonObject card(String number, Owner me) {
        JsonObject c = null;
        for (JsonElement e : store.arr("cards"))
            if (e.getAsJsonObject().get("cardNumber").getAsString().equals(number)) c = e.getAsJsonObject().deepCopy();
        if (c == null) return null;
        if (me != null)
            for (JsonElement e : me.cards)
                if (e.getAsJsonObject().get("cardNumber").getAsString().equals(number)) c.add("cardName", e.getAsJsonObject().get("cardName"));
        return c;
    }

    /**
     * A page of a transport list: a page past the end of the whole list is an empty list (status
     * 100), which ends the app's paging (the hub's stop list stays under the screens opened over it
     * and would otherwise page on, cancelling their requests); a keyword without (more) matches is -116.
     */
    Reply pages(String name, List<JsonObject> found) {
        List<JsonObject> items = page(found);
        if (!items.isEmpty() || found.isEmpty() || !req.q("keyword", "").trim().isEmpty()) return list(name, items);
        JsonObject r = new JsonObject();
        r.add(name, array(items));
        return ok(r);
    }

    Reply transport(String p) {
        switch (p) {
            // Routes and stops need no token; stops are sorted by distance before the keyword
            // filter and paging.
            case "routes": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : store.arr("routes")) list.add(routeOut(e.getAsJsonObject()));
                return pages("routes", search(list, req.q("keyword"), "routeShortName", "routeLongName"));
            }
            case "stops": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : store.arr("stops")) list.add(stopOut(e.getAsJsonObject()));
                list.sort(Comparator.comparingDouble(o -> o.get("stopDistance").getAsDouble()));
                return pages("stops", search(list, req.q("keyword"), "stopName", "stopCode"));
            }
            case "stopdetail": {
                // stopId is matched against stop codes.
                JsonObject s = stop(req.q("stopId", ""));
                if (s == null) return fail("-113", "Durak bulunamadı.", true);
                JsonObject o = stopOut(s);
                o.add("buses", array(approaching(s)));
                return ok(o);
            }
            case "departuretimes": {
                // The route is picked by short name, the last match winning; a stop not on the
                // chosen direction gives index -1, raised to 0, so the first stop's times come
                // back.
                JsonObject r = null;
                for (JsonElement e : store.arr("routes"))
                    if (e.getAsJsonObject().get("routeShortName").getAsString().equalsIgnoreCase(req.q("routeShortName", ""))) r = e.getAsJsonObject();
                if (r == null) return fail("-113", "Hat bulunamadı.", true);
                int index = Math.max(0, stopCodes(r, Integer.parseInt(req.q("directionId", "0"))).indexOf(req.q("stopId", "")));
                JsonObject o = new JsonObject();
                o.add("weekdays", times(r, index, "weekdays"));
                o.add("saturday", times(r, index, "saturday"));
                o.add("sunday", times(r, index, "sunday"));
                return ok(o);
            }
            case "loadingpoints": {
                JsonObject r = new JsonObject();
                r.add("loadingPoints", array(nearest(objects(store.arr("loadingPoints")), "loadingPointLocation", "loadingPointDistance")));
                return ok(r);
            }
            case "announcements":
                return list("announcements", newestFirst(objects(store.arr("transportAnnouncements"))));
            case "cardbalance": {
                // Card balance works without signing in; only the card name needs the owner.
                JsonObject c = card(req.q("alias", "").replaceAll("[^0-9]", ""), owner());
                return c == null ? fail("-114", "Kart bulunamadı.", true) : ok(c);
            }
        }
        // Each stop of the chosen direction carries the route's fields, and shapes lists the same
        // stops numbered from 1 to draw the line.
        if (is(p, "routes/*/stops")) {
            JsonObject r = route(arg[0]);
            if (r == null) return fail("-116", "Hat bulunamadı.", false);
            List<JsonObject> stops = new ArrayList<>(), shapes = new ArrayList<>();
            int seq = 0;
            for (String code : stopCodes(r, Integer.parseInt(req.q("directionId", "0")))) {
                JsonObject s = stopOut(stop(code));
                for (String k : new String[]{"routeId", "routeShortName", "routeLongName"}) s.add(k, r.get(k));
                stops.add(s);
                JsonObject shape = new JsonObject();
                shape.addProperty("sequence", ++seq);
                shape.add("location", s.get("location"));
                shapes.add(shape);
            }
            JsonObject o = new JsonObject();
            o.add("shapes", array(shapes));
            o.add("stops", array(stops));
            return ok(o);
        }
        if (is(p, "stops/*/routes")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.arr("routes"))
                if (stopCodes(e.getAsJsonObject(), 0).contains(arg[0].toUpperCase(Locale.ROOT)) || stopCodes(e.getAsJsonObject(), 0).contains(arg[0]))
                    list.add(routeOut(e.getAsJsonObject()));
            return list("routes", list);
        }
        // From here on every transport path needs a token and a signed-in user.
        Owner me = owner();
        if (me == null) return NEED_TOKEN;
        if (signedIn() == null) return NEED_LOGIN;
        switch (p) {
            case "favorites":
                if (post()) {
                    // Type 1 is a stop and any other value a route; the favourite is keyed by type
                    // and id as sent, e.g. "1:X".
                    int type = Integer.parseInt(req.q("type", "1"));
                    String id = req.q("id", "");
                    if (type == 1 ? stop(id) == null : route(id) == null) return fail("-113", "Durak veya hat bulunamadı.", true);
                    if (Boolean.parseBoolean(req.q("status", "true"))) {
                        JsonObject f = new JsonObject();
                        String title = req.q("title", "");
                        // Without a title the stop name or the route's short name is saved.
                        f.addProperty("title", title.isEmpty() ? (type == 1 ? str(stop(id), "stopName") : str(route(id), "routeShortName")) : title);
                        me.transportFavs.put(type + ":" + id, f);
                        return ok(new JsonObject(), "Favorilere eklendi.", false);
                    }
                    me.transportFavs.remove(type + ":" + id);
                    return ok(new JsonObject(), "Favorilerden çıkarıldı.", false);
                } else {
                    JsonArray stops = new JsonArray(), routes = new JsonArray();
                    for (String k : me.transportFavs.keySet()) {
                        // Keys starting with "1:" are stops; every other key is read as a route.
                        String id = k.substring(2);
                        if (k.startsWith("1:")) stops.add(stopOut(stop(id)));
                        else routes.add(routeOut(route(id)));
                    }
                    if (stops.size() + routes.size() == 0) return fail("-116", "Favoriniz bulunmuyor.", false);
                    JsonObject r = new JsonObject();
                    r.add("stops", stops);
                    r.add("routes", routes);
                    return ok(r);
                }
            case "cards":
                if (post()) {
                    String number = req.q("cardNumber", "").replaceAll("[^0-9]", "");
                    if (card(number, null) == null) return fail("-114", "Kart bulunamadı. Kart numarasını kontrol ediniz.", true);
                    // A saved entry with the same number is removed first, and i-- keeps the loop
                    // on the right index; saving again thus renames the card and moves it to the
                    // end.
                    for (int i = 0; i < me.cards.size(); i++)
                        if (me.cards.get(i).getAsJsonObject().get("cardNumber").getAsString().equals(number)) me.cards.remove(i--);
                    JsonObject c = new JsonObject();
                    c.addProperty("cardNumber", number);
                    c.addProperty("cardName", req.q("cardName", ""));
                    me.cards.add(c);
                    return ok(new JsonObject(), "Kartınız kaydedildi.", false);
                } else {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement e : me.cards) out.add(card(e.getAsJsonObject().get("cardNumber").getAsString(), me));
                    return list("cards", out);
                }
            case "alarms":
                // GET lists copies of the alarms; any other method goes to saveAlarm.
                if (req.method.equals("GET")) return list("alarms", objects(me.alarms));
                return saveAlarm(me);
        }
        if (is(p, "cards/*")) {
            // The path's number is reduced to digits before comparing; the method is not checked
            // here.
            for (int i = 0; i < me.cards.size(); i++)
                if (me.cards.get(i).getAsJsonObject().get("cardNumber").getAsString().equals(arg[0].replaceAll("[^0-9]", ""))) {
                    me.cards.remove(i);
                    return ok(new JsonObject(), "Kartınız silindi.", false);
                }
            return fail("-114", "Kart bulunamadı.", true);
        }
        if (is(p, "alarms/*")) {
            for (int i = 0; i < me.alarms.size(); i++)
                if (me.alarms.get(i).getAsJsonObject().get("id").getAsString().equals(arg[0])) {
                    me.alarms.remove(i);
                    return ok(new JsonObject(), "Alarm silindi.", false);
                }
            return fail("-113", "Alarm bulunamadı.", true);
        }
        return fail("-404", "Bilinmeyen adres.", false);
    }

    /** POST adds an alarm, PUT (with its id in the body) changes one. */
    Reply saveAlarm(Owner me) {
        // Route and stop must both exist, for adding and changing alike.
        JsonObject r = route(req.q("routeId", "")), s = stop(req.q("stopId", ""));
        if (r == null || s == null) return fail("-113", "Durak veya hat bulunamadı.", true);
        JsonObject a = null;
        if (!post()) {
            // Any method other than POST changes an existing alarm, found by the body's id, the
            // last match winning.
            for (JsonElement e : me.alarms)
                if (e.getAsJsonObject().get("id").getAsString().equals(req.q("id", ""))) a = e.getAsJsonObject();
            if (a == null) return fail("-113", "Alarm bulunamadı.", true);
        } else {
            a = new JsonObject();
            // A new alarm takes the next store id.
            a.addProperty("id", ++store.nextId);
            me.alarms.add(a);
        }
        a.addProperty("title", req.q("title", ""));
        a.add("routeId", r.get("routeId"));
        a.add("routeName", r.get("routeShortName"));
        a.add("stopId", s.get("stopCode"));
        a.add("stopName", s.get("stopName"));
        // The days value is written under both "day" and "days".
        a.addProperty("day", req.q("days", ""));
        a.addProperty("days", req.q("days", ""));
        a.addProperty("hour", req.q("hour", ""));
        return ok(new JsonObject(), post() ? "Alarm eklendi." : "Alarm güncellendi.", false);
    }
}
