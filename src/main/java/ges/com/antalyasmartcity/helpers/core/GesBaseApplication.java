/*
 * Application subclass that sets up app-wide networking and tracks the foreground activity. On
 * creation it builds an OkHttp client with timeouts and a disk cache, hands it to
 * AndroidNetworking, and registers itself for activity lifecycle callbacks. It also registers a
 * NetworkReceiver for connectivity-change broadcasts. The lifecycle callbacks keep currentActivity
 * pointing at the started or resumed activity and clear it when that activity pauses or stops. The
 * offline and available flags are plain state read and written through their accessors.
 */
package ges.com.antalyasmartcity.helpers.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import app.settings.NetworkReceiver;

import com.androidnetworking.AndroidNetworking;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class GesBaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null between a pause and the next start or resume. Callers must handle having no current
     * activity.
     */
    public Activity currentActivity;
    /**
     * offline reads false and available reads true until set.
     */
    public boolean offline = false, available = true;

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder builder = client.newBuilder();
        // The same three builder timeouts each get 13 seconds.
        builder.connectTimeout(13, TimeUnit.SECONDS);
        builder.readTimeout(13, TimeUnit.SECONDS);
        builder.writeTimeout(13, TimeUnit.SECONDS);
        client = builder.build();

        Context context = getApplicationContext();
        // give the client a disk cache when it has none
        if (client.cache() == null) {
            OkHttpClient.Builder cacheBuilder = client.newBuilder();
            cacheBuilder.cache(new Cache(new File(context.getApplicationContext().getCacheDir(), "cache_an"), 10*1024*1024));
            client = cacheBuilder.build();
        }
        // The finished client is handed to the networking library.
        AndroidNetworking.initialize(getApplicationContext(), client);

        // After this call the lifecycle methods below start receiving events for every activity in
        // the app.
        registerActivityLifecycleCallbacks(this);

        IntentFilter filter = new IntentFilter();
        // Listens for the connectivity-change broadcast. The receiver is registered for the
        // application's lifetime and is never unregistered here.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        NetworkReceiver nr = new NetworkReceiver();
        registerReceiver(nr, filter);
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    public void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public void setOffline(boolean isOffline) {
        offline = isOffline;
    }

    public boolean getAvailable() {
        return available;
    }

    public boolean getOffline() {
        return offline;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the reference unconditionally. The next activity's start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clears only on a match, because when switching from A to B the order is: A paused
        // (null), B started (B), B resumed (B), A stopped. A does not match B, so the reference to
        // B is kept.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
