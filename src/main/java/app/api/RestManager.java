/*
 * Sends REST calls through the Fast Android Networking library for one shared RestManager. Each
 * verb method builds a request for a full URL, attaches the headers from getHeaders, skips the
 * response cache, runs at immediate priority and hands the raw string reply to the given listener.
 * DELETE, POST and PUT send the parameter map as a JSON body, GET sends it as query parameters,
 * and uploadFiles sends it as multipart fields along with files.
 */
package app.api;

import timber.log.Timber;

import app.prefs.SharedPrefsStore;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RestManager {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two concurrent first
     * calls from building two instances.
     */
    public static RestManager instance = null;

    public SharedPrefsStore storage;

    public static synchronized RestManager getInstance() {

        if (instance == null)
            instance = new RestManager();

        return instance;
    }

    public void delete(String urlPath, HashMap<String, Object> httpParams,
                    String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        // Map entries become JSON members; for example {id=5} becomes the body {"id":5}.
        org.json.JSONObject body = new org.json.JSONObject(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-DELETE- request at: " + urlPath +
                "\nwith params: " + body
        );

        AndroidNetworking.delete(urlPath).addJSONObjectBody(body).addHeaders(params).setTag(tag)
                .getResponseOnlyFromNetwork().setPriority(Priority.IMMEDIATE).build().getAsString(response);

    }

    public void get(String urlPath, HashMap<String, String> httpParams,
                    String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        Timber.d("-GET- request at: " + urlPath +
                "\nwith params: " + httpParams
        );

        // httpParams may be null. Each name maps to a list of values, and a value already present
        // for that name is not added again, so duplicates collapse. Headers follow the same rule.
        AndroidNetworking.get(urlPath).addQueryParameter(httpParams).addHeaders(getHeaders()).setTag(tag)
                .getResponseOnlyFromNetwork().setPriority(Priority.IMMEDIATE).build().getAsString(response);
    }

    /**
     * Accepts any map value type; Android's JSONObject wraps nested maps and lists into nested
     * JSON objects and arrays.
     */
    public void post(String urlPath, Map<String, ?> httpParams,
                     String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        org.json.JSONObject body = new org.json.JSONObject(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-POST- request at: " + urlPath +
                "\nwith params: " + body
        );

        AndroidNetworking.post(urlPath).addJSONObjectBody(body).addHeaders(params)
                .getResponseOnlyFromNetwork().setTag(tag).setPriority(Priority.IMMEDIATE).build().getAsString(response);
    }

    public void update(String urlPath, HashMap<String, Object> httpParams,
                       String tag, com.androidnetworking.interfaces.StringRequestListener response) {

        org.json.JSONObject body = new org.json.JSONObject(httpParams);
        HashMap<String, String> params = getHeaders();

        Timber.d("-PUT- request at: " + urlPath +
                "\nwith params: " + body
        );

        AndroidNetworking.put(urlPath).addJSONObjectBody(body).addHeaders(params).setTag(tag)
                .getResponseOnlyFromNetwork().setPriority(Priority.IMMEDIATE).build().getAsString(response);

    }

    public void uploadFiles(String urlPath, Map<String, ?> httpParams,
                            ArrayList<File> imgList, String tag,
                            com.androidnetworking.interfaces.StringRequestListener response) {

        HashMap<String, String> params = getHeaders();

        Timber.d("-POST- file request at: " + urlPath);

        ANRequest.MultiPartBuilder request = AndroidNetworking.upload(urlPath);

        // Every parameter is sent as its toString text, so httpParams must not be null and none of
        // its values may be null.
        for (Map.Entry<String, ?> httpParamsEntry : httpParams.entrySet()) {
            request.addMultipartParameter(httpParamsEntry.getKey(), httpParamsEntry.getValue().toString());
        }

        // the wishes/complaints endpoint expects the field name "files"
        String fieldName = ("file") + (urlPath.equals(Endpoints.wishesComplaintsPath) ? "s" : "");

        // A null list sends only the parameter fields; each file in a list goes under the same
        // field name, "file" or "files".
        if (imgList != null) {
            for (File file : imgList) {
                request.addMultipartFile(fieldName, file);
            }
        }

        request.setTag("POST").addHeaders(params).getResponseOnlyFromNetwork().setPriority(Priority.IMMEDIATE)
                .build().getAsString(response);

    }

    /**
     * Rebuilt from preferences on every request, so a newly stored token or tablet flag applies to
     * the next call. appType is "1" when tabletStatus is true, otherwise "0"; userToken is the
     * "ut" value, or an empty string before one is stored.
     */
    public final HashMap getHeaders() {

        storage = SharedPrefsStore.getInstance();
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");

        headers.put("appCode", "YOUR_APP_CODE");

        headers.put("appType", storage.prefs.getBoolean("tabletStatus", false) ? "1" : "0");
        headers.put("userToken", storage.prefs.getString("ut", ""));

        return headers;

    }

}
