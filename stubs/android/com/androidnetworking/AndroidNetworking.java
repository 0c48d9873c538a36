// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the entry point. Requests run on the OkHttp client given to initialize().
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.internal.ANRequestQueue;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Keeps the app's client (timeouts, cache) for every request made after this call. */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        ANRequestQueue.setClient(okHttpClient);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url, "POST");
    }

    public static ANRequest.PostRequestBuilder put(String url) {
        return new ANRequest.PostRequestBuilder(url, "PUT");
    }

    public static ANRequest.PostRequestBuilder delete(String url) {
        return new ANRequest.PostRequestBuilder(url, "DELETE");
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    /** Cancels the running requests with this tag; each delivers a "requestCancelledError". */
    public static void cancel(Object tag) {
        if (tag != null) {
            ANRequestQueue.cancel(tag);
        }
    }

    public static void cancelAll() {
        ANRequestQueue.cancel(null);
    }
}
