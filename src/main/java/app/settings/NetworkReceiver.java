package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.prefs.ConnectivityActivity;
import ges.com.antalyasmartcity.helpers.core.GesBaseApplication;

/**
 * Notifies of connectivity change
 */
public class NetworkReceiver extends BroadcastReceiver {

    public boolean noConnectivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, which is treated as still connected.
        noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // The receiver must be given the application context, and the current activity must be a
        // ConnectivityActivity or null. Otherwise these casts throw ClassCastException.
        GesBaseApplication application = (GesBaseApplication) context;
        ConnectivityActivity activity = (ConnectivityActivity) application.getCurrentActivity();
        // The stored flag is true when the connection was lost, and ConnectivityActivity reads
        // getOffline() with that meaning.
        application.setOffline(noConnectivity);
        if (activity != null) {
            activity.refreshNetworkBanner();
        }
    }
}
