package app.api;

import timber.log.Timber;

import app.prefs.SharedPrefsStore;

import c.d.b.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton. Every request carries the headers from getHeaders, which are read fresh
 * from SharedPrefsStore on each call.
 */
public class RestManager {

    public static RestManager instance = null;

    public SharedPrefsStore storage;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized RestManager getInstance() {

        if (instance == null)
            instance = new RestManager();

        return instance;
    }

    public void put(String urlPath, HashMap<String, Object> httpParams,
                    String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        org.json.JSONObject body = c.h.a.c.d0.d_2.a(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-PUT- request at: " + urlPath +
                "\nwith params: " + body
        );

        c.d.b.a_2.i_2 request =
                new c.d.b.a_2.f_2(urlPath);

        request.a(body);
        request.a((Map) params);
        request.d = tag;
        request.n = h.d_2.n;
        request.a = f_2.IMMEDIATE;

        new c.d.b.a_2<>(request)
                .a(response);

    }

    public void get(String urlPath, HashMap<String, String> httpParams,
                    String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        Timber.d("-GET- request at: " + urlPath +
                "\nwith params: " + httpParams
        );


        c.d.b.a_2.g_2 request =
                new c.d.b.a_2.g_2<>(urlPath);


        // httpParams may be null. Each name maps to a list of values, and a value already present
        // for that name is not added again, so duplicates collapse.
        if (httpParams != null) {
            Map.Entry<String, String> ent;
            for (Map.Entry<String, String> stringStringEntry : httpParams.entrySet()) {

                ent = (Map.Entry<String, String>) stringStringEntry;
                String name = ent.getKey();
                String value = ent.getValue();

                List<String> list = (List<String>) request.j.get(name);
                if (list == null) {
                    list = new ArrayList();
                    request.j.put(name, list);
                }

                if (!list.contains(value)) {
                    list.add(value);
                }

            }

        }

        HashMap<String, String> newCollectionMap = getHeaders();

        // Headers follow the same rule: one list per name, with repeated values skipped.
        for (Map.Entry<String, String> entry : newCollectionMap.entrySet()) {

            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            List<String> list = (List<String>) request.i.get(name);

            if (list == null) {
                list = new ArrayList();
                request.i.put(name, list);
            }

            if (!list.contains(value)) {
                list.add(value);
            }

        }

        request.d = tag;
        request.l = h.d_2.n;
        request.a = f_2.IMMEDIATE;

        new c.d.b.a_2<>(request)
                .a(response);
    }

    public void post(String urlPath, HashMap<String, Object> httpParams,
                     String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        org.json.JSONObject body = c.h.a.c.d0.d_2.a(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-POST- request at: " + urlPath +
                "\nwith params: " + body
        );

        c.d.b.a_2.i_2 request =
                new c.d.b.a_2.i_2<>(urlPath);

        request.a(body);
        request.a((Map) params);
        request.n = h.d_2.n;
        request.d = tag;
        request.a = f_2.IMMEDIATE;

        new c.d.b.a_2<>(request).a(response);
    }

    public void update(String urlPath, HashMap<String, Object> httpParams,
                       String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        org.json.JSONObject body = c.h.a.c.d0.d_2.a(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-PUT- request at: " + urlPath +
                "\nwith params: " + body
        );

        c.d.b.a_2.i_2 request =
                new c.d.b.a_2.j_2(urlPath);

        request.a(body);
        request.a((Map) params);
        request.d = tag;
        request.n = h.d_2.n;
        request.a = f_2.IMMEDIATE;

        new c.d.b.a_2<>(request)
                .a(response);

    }

    public void uploadFiles(String urlPath, HashMap<String, Object> httpParams,
                            ArrayList<File> imgList, String tag,
                            com.androidnetworking.interfaces.StringRequestListener response) {

        HashMap<String, String> params = getHeaders();

        Timber.d("-POST- file request at: " + urlPath);

        c.d.b.a_2.h_2 request =
                new c.d.b.a_2.h_2<>(urlPath);

        Map.Entry<String, Object> _entry;

        // httpParams must not be null here, and no value may be null, because every value is
        // turned into text with toString().
        for (Map.Entry<String, Object> httpParamsEntry : httpParams.entrySet()) {

            _entry = httpParamsEntry;

            String fieldName = _entry.getKey();

            Object fieldValue = _entry.getValue();
            String stringFieldValue = fieldValue.toString();

            c.d.h.b_2 part = new c.d.h.b_2(stringFieldValue, null);

            request.g.put(fieldName, part);

        }

        // the wishes/complaints endpoint expects the field name "files"
        String fieldName = ("file") + (urlPath.equals(Endpoints.wishesComplaintsPath) ? "s" : "");

        // The "files" name applies only when urlPath equals wishesComplaintsPath exactly, full URL
        // included. With a null imgList only the text fields are added. Otherwise every file is
        // appended, in list order, under that one field name.
        if (imgList != null) {

            for (File file : imgList) {

                c.d.h.a_2 part = new c.d.h.a_2(file, null);
                List<c.d.h.a_2> list = (List<c.d.h.a_2>) request.h.get(fieldName);

                if (list == null) {
                    list = new ArrayList();
                }

                list.add(part);
                request.h.put(fieldName, list);


            }

        }

        request.c_4 = "POST";

        for (Map.Entry<String, String> entry : params.entrySet()) {

            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            List<String> list = (List<String>) request.d.get(name);
            if (list == null) {
                list = new ArrayList();
                request.d.put(name, list);
            }

            if (!list.contains(value)) {
                list.add(value);
            }

        }

        request.i = h.d_2.n;
        request.a = f_2.IMMEDIATE;

        new c.d.b.a_2<>(request).a(response);

    }

    /**
     * Rebuilt on every call, so a changed token or tablet flag applies from the next request on.
     */
    public final HashMap getHeaders() {

        storage = SharedPrefsStore.getInstance();
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");

        headers.put("appCode", "YOUR_APP_CODE");

        // "1" when tabletStatus is true, otherwise "0", which includes the case where it was never
        // stored.
        headers.put("appType", storage.prefs.getBoolean("tabletStatus", false) ? "1" : "0");
        // If "ut" was never stored, the header is sent as an empty string.
        headers.put("userToken", storage.prefs.getString("ut", ""));

        return headers;

    }

}
