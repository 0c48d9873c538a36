package ges.com.antalyasmartcity.scenes.auth.signIn;

import app.prefs.ConnectivityActivity;
import app.settings.AppSettings;

/**
 * Session state kept in memory while the app runs. Leaving sign-in by back clears it, so no
 * signed-in state outlives the screen that was meant to create it.
 */
public class SessionHelper {

    /**
     * Drops the signed-in flag and the loaded user.
     */
    public static void clear() {
        ConnectivityActivity.snackbarSuppressed = false;
        AppSettings.currentUser = null;
    }
}
