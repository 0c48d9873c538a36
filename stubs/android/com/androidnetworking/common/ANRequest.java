// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: a request built by one of the builders below and sent with OkHttp; the reply
// comes back as text on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    private final RequestBuilder<?> builder;
    private volatile boolean cancelled;
    private Call call;
    private StringRequestListener listener;
    private boolean delivered;

    ANRequest(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public Object getTag() {
        return builder.tag;
    }

    /** Sends the request; the listener hears exactly once, on the main thread. */
    public void getAsString(final StringRequestListener listener) {
        this.listener = listener;
        Request request;
        try {
            request = builder.toOkHttpRequest();
        } catch (RuntimeException e) { // an address OkHttp cannot parse, or an unreadable part
            deliver(listener, null, new ANError(e, ANError.CONNECTION_ERROR));
            return;
        }
        synchronized (this) {
            call = ANRequestQueue.getClient().newCall(request);
        }
        ANRequestQueue.add(this);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(listener, null, new ANError(e, cancelled ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    // Any status outside 2xx becomes an ANError here, while the library treats
                    // only 400 and above as a server error, so a 3xx reply that OkHttp does not
                    // follow reaches onError in this stub.
                    deliver(listener, response.isSuccessful() ? body : null,
                            response.isSuccessful() ? null : new ANError(response.code(), body));
                } catch (IOException e) {
                    onFailure(c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Cancels the OkHttp call; a reply not yet handed over is replaced by a cancellation error, which,
     * as with the library, reaches the listener at once when the main thread cancels.
     */
    public void cancel() {
        cancelled = true;
        synchronized (this) {
            if (call != null) {
                call.cancel();
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handOver(null, null);
        }
    }

    private void deliver(final StringRequestListener listener, final String body, final ANError error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                handOver(body, error);
            }
        });
    }

    private void handOver(String body, ANError error) {
        synchronized (this) {
            if (delivered || listener == null) {
                return;
            }
            delivered = true;
        }
        ANRequestQueue.finish(this);
        if (cancelled) {
            listener.onError(new ANError(new IOException("Canceled"), ANError.REQUEST_CANCELLED_ERROR));
        } else if (error != null) {
            listener.onError(error);
        } else {
            listener.onResponse(body);
        }
    }

    /** What every builder has: tag, priority, cache rule, headers (repeated values kept once). */
    public abstract static class RequestBuilder<B extends RequestBuilder<B>> {

        final String url;
        final String method;
        Object tag;
        Priority priority;
        CacheControl cacheControl;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        RequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        @SuppressWarnings("unchecked")
        B self() {
            return (B) this;
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        /**
         * The priority is stored but never read, so every request is sent as soon as getAsString
         * runs, whereas the library orders its queued requests by priority.
         */
        public B setPriority(Priority priority) {
            this.priority = priority;
            return self();
        }

        /** Skips the HTTP cache: the reply always comes from the server. */
        public B getResponseOnlyFromNetwork() {
            this.cacheControl = CacheControl.FORCE_NETWORK;
            return self();
        }

        public B addHeaders(Map<String, String> headerMap) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                addTo(headers, entry.getKey(), entry.getValue());
            }
            return self();
        }

        public ANRequest build() {
            return new ANRequest(this);
        }

        HttpUrl httpUrl() {
            return HttpUrl.get(url);
        }

        abstract RequestBody body();

        Request toOkHttpRequest() {
            Request.Builder request = new Request.Builder().url(httpUrl()).method(method, body());
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                for (String value : entry.getValue()) {
                    request.addHeader(entry.getKey(), value);
                }
            }
            if (cacheControl != null) {
                request.cacheControl(cacheControl);
            }
            return request.build();
        }

        static <V> void addTo(Map<String, List<V>> map, String name, V value) {
            List<V> list = map.get(name);
            if (list == null) {
                list = new ArrayList<>();
                map.put(name, list);
            }
            if (!list.contains(value)) {
                list.add(value);
            }
        }
    }

    public static class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {

        private final Map<String, List<String>> queryParameters = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            super(url, "GET");
        }

        /** Adds every entry as a query parameter (value as text); a null map adds none. */
        public GetRequestBuilder addQueryParameter(Map<String, ?> parameters) {
            if (parameters != null) {
                for (Map.Entry<String, ?> entry : parameters.entrySet()) {
                    addTo(queryParameters, entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return this;
        }

        @Override
        HttpUrl httpUrl() {
            HttpUrl.Builder url = super.httpUrl().newBuilder();
            for (Map.Entry<String, List<String>> entry : queryParameters.entrySet()) {
                for (String value : entry.getValue()) {
                    url.addQueryParameter(entry.getKey(), value);
                }
            }
            return url.build();
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    /** POST, and also PUT and DELETE (AndroidNetworking.put/delete), with a JSON body. */
    public static class PostRequestBuilder extends RequestBuilder<PostRequestBuilder> {

        private JSONObject jsonBody;

        public PostRequestBuilder(String url, String method) {
            super(url, method);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.jsonBody = body;
            return this;
        }

        @Override
        RequestBody body() {
            return RequestBody.create(JSON, jsonBody == null ? "" : jsonBody.toString());
        }
    }

    /** A multipart/form-data POST of text fields and files. */
    public static class MultiPartBuilder extends RequestBuilder<MultiPartBuilder> {

        private final Map<String, List<String>> parameters = new LinkedHashMap<>();
        private final Map<String, List<File>> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url, "POST");
        }

        public MultiPartBuilder addMultipartParameter(String name, String value) {
            addTo(parameters, name, value);
            return this;
        }

        /** Files are kept in the order added, several under one name. */
        public MultiPartBuilder addMultipartFile(String name, File file) {
            if (!files.containsKey(name)) {
                files.put(name, new ArrayList<File>());
            }
            files.get(name).add(file);
            return this;
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : parameters.entrySet()) {
                for (String value : entry.getValue()) {
                    body.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    body.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                }
            }
            return body.build();
        }
    }
}
