// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the shared OkHttp client and the requests in flight, so that they can be
// cancelled by tag.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

public final class ANRequestQueue {

    private static OkHttpClient client = new OkHttpClient();
    private static final Set<ANRequest> running = new HashSet<>();

    private ANRequestQueue() {
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getClient() {
        return client;
    }

    public static synchronized void add(ANRequest request) {
        running.add(request);
    }

    public static synchronized void finish(ANRequest request) {
        running.remove(request);
    }

    /** Cancels every request in flight whose tag equals the given one (all of them for null). */
    public static void cancel(Object tag) {
        List<ANRequest> toCancel = new ArrayList<>();
        synchronized (ANRequestQueue.class) {
            for (ANRequest request : running) {
                if (tag == null || tag.equals(request.getTag())) {
                    toCancel.add(request);
                }
            }
        }
        for (ANRequest request : toCancel) {
            request.cancel();
        }
    }
}
