/*
 * Process-wide settings held in public static fields, which screens read and write directly with
 * no locking. Because the fields are static, they return to the defaults below whenever the
 * process restarts, unless other code sets them again.
 */
package app.settings;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;
import ges.com.antalyasmartcity.api.models.settings.UserModel;

public class AppSettings {

    public static LocationModel currentLocation = null;
    public static String callCentrePhone = "4449420";
    public static String pendingNotification = null;
    public static boolean liveBroadcastEnabled = false;
    public static int liveBroadcastRefreshSeconds = 0;
    public static boolean liveBroadcastOn = false;
    public static String liveBroadcastLink = "";
    public static String cookiePolicyUrl = "https://municipality.example/CerezPolitikasi/mobil-uygulama-gizlilik-politikasi";
    public static int activeTabIndex = 0;
    public static String cityLabel = "City";
    public static String neighborhoodLabel = "Neighborhood";
    public static String townLabel = "Town";
    public static boolean mapReady;
    /**
     * Set to request a home reload; BaseFragment.navigateBack clears it and reloads when the user
     * navigates back to HomeFragment.
     */
    public static boolean homeRefreshNeeded = false;
    public static UserModel currentUser;
    public static boolean locationSettingsDialogCancelled = false;
    public static boolean notificationsEnabled = false;
    public static boolean locationPromptDeclined = false;
    public static Boolean quickLoginEnabled = false;
    public static boolean weatherLocationPromptDeclined = false;
    /**
     * Defaults to 11; any screen can overwrite it, since the field is public and static.
     */
    public static int cardNumberLength = 11;


}
