package ges.com.antalyasmartcity.helpers.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import app.settings.NetworkReceiver;

import c.d.g.a_2;
import c.d.g.b_2;
import c.d.g.d_2;

import h.j0.c_2;
import h.x;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Tracks the foreground activity through lifecycle callbacks and keeps two connectivity flags.
 */
public class GesBaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    /**
     * online reads false and available reads true until set.
     */
    public boolean online = false, available = true;

    @Override
    public void onCreate() {
        super.onCreate();
        x client = new x();
        x.b_2 builder = new x.b_2(client);
        // The same three builder fields each get c_2.a with 13 seconds.
        builder.y = c_2.a("timeout", 13, TimeUnit.SECONDS);
        builder.z = c_2.a("timeout", 13, TimeUnit.SECONDS);
        builder.A = c_2.a("timeout", 13, TimeUnit.SECONDS);
        client = new x(builder);

        Context context = getApplicationContext();
        // give the client a disk cache when it has none
        if (client.k == null) {
            x.b_2 cacheBuilder = new x.b_2(client);
            // The size is 10*1024*1024 = 10,485,760 bytes, in a "cache_an" folder under the app
            // cache directory.
            cacheBuilder.j = new h.c_2(new File(context.getApplicationContext().getCacheDir(), "cache_an"), 10*1024*1024);
            cacheBuilder.k = null;
            client = new x(cacheBuilder);
        }
        // The finished client is stored before b_2.a() and a_2.a() run.
        d_2.a_5 = client;
        b_2.a();
        a_2.a();

        registerActivityLifecycleCallbacks(this);

        IntentFilter filter = new IntentFilter();
        // Registered at runtime because manifest receivers no longer get this broadcast on Android
        // 7.0 and later.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        NetworkReceiver nr = new NetworkReceiver();
        registerReceiver(nr, filter);
    }

    /**
     * May return null, for example between one activity pausing and the next starting.
     */
    public Activity getCurrentActivity(){
        return currentActivity;
    }

    public void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public void setOnline(boolean isOnline) {
        online = isOnline;
    }

    public boolean getAvailable() {
        return available;
    }

    public boolean getOnline() {
        return online;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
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
        // When moving from A to B, B starts before A stops, so only a matching activity clears the
        // field.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
