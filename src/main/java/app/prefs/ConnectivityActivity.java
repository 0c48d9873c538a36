package app.prefs;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.helpers.core.GesBaseApplication;

/**
 * A base activity that shows snackbars when the network connection changes.
 */
public class ConnectivityActivity extends AppCompatActivity {

    /**
     * Static, so one suppression state is shared by every activity instance.
     */
    public static boolean snackbarSuppressed = false;
    public Snackbar disconnectedSnackbar;
    public Snackbar connectedSnackbar;
    public GesBaseApplication application;
    public SharedPrefsStore appSession;

    public boolean getSnackbarSuppressed() {
        return snackbarSuppressed;
    }

    public void setSnackbarSuppressed(boolean suppresSnack) {
        snackbarSuppressed = suppresSnack;
    }

    /**
     * Each snackbar is built once and reused. The down message belongs to getOffline() true and the
     * reconnect message to getOffline() false.
     */
    public void refreshNetworkBanner() {
        if (disconnectedSnackbar == null && application.getOffline()) {
            disconnectedSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getString(R.string.network_down_desc), Snackbar.LENGTH_SHORT);
            disconnectedSnackbar.setAction("Action", null);
        }
        if (connectedSnackbar == null && !application.getOffline()) {
            connectedSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getString(R.string.network_connect), Snackbar.LENGTH_SHORT);
            connectedSnackbar.setAction("Action", null);
            connectedSnackbar.getView().setBackgroundResource(android.R.color.holo_green_dark);
        }

        // disconnectedSnackbar cannot be null here, because the first block builds it whenever
        // getOffline() is true.
        if (application.getOffline()) {
            disconnectedSnackbar.show();
            // asks the snackbar manager whether this snackbar is currently shown
            if (connectedSnackbar != null && connectedSnackbar.isShown()) {
                connectedSnackbar.dismiss();
            }
        } else if (!application.getAvailable()) {
            if (disconnectedSnackbar != null) {
                if (disconnectedSnackbar.isShown()) {
                    disconnectedSnackbar.dismiss();
                }
                // Non-null here, since the second block builds it whenever getOffline() is false.
                connectedSnackbar.show();
                // Dropping the reference makes the next disconnect build a fresh snackbar.
                disconnectedSnackbar = null;
            }
        } else {
            application.setAvailable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshNetworkBanner and isOnline dereference application, so calling them before
        // onCreate throws NullPointerException.
        application = (GesBaseApplication) getApplication();
        SharedPrefsStore.appContext = getApplicationContext();
        appSession = SharedPrefsStore.getInstance();
    }

    public boolean isOnline() {
        return !application.getOffline();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

}
