/*
 * Turns a weather icon code into its localized description text by switching on the code and
 * reading one string resource from the given activity. Several codes share one description, and
 * codes with and without a day/night suffix are listed as separate cases. Two codes that are not
 * weather conditions yield the sunrise and sunset text.
 */
package ges.com.antalyasmartcity.api.models.weather;

import app.prefs.ConnectivityActivity;

import ges.com.antalyasmartcity.R;

public class WeatherIconHelper {

    // Maps a weather icon code to its localized description, or null if the code is unknown.
    public static    String getStatus(String iconName, ConnectivityActivity activity){
        // The "ic_" prefix lets the cases be written as resource-style names: "01d" becomes
        // "ic_01d" and yields the sunny text. A null iconName becomes "ic_null", which matches no
        // case, so the method returns null instead of throwing.
        String iconNameProcessed = "ic_" + iconName;
        String status;

        // Matching is exact and case-sensitive: "04" has a case but "04d" does not, so a suffix
        // that the list lacks falls through to the default.
        switch (iconNameProcessed){
            case "ic_01d":
                // Each lookup goes through activity.getResources(), so the text follows the
                // activity's current locale and configuration.
                status = activity.getResources().getString(R.string.text_sunny);
                break;
            // Night-time clear sky shares the clear-sky text with the bare "04" code, not the
            // daytime sunny text.
            case "ic_01n":
            case "ic_04":
                status = activity.getResources().getString(R.string.text_clear_sky);
                break;
            case "ic_02d":
            case "ic_02n":
            case "ic_03d":
            case "ic_03n":
            case "ic_05d":
            case "ic_05n":
            case "ic_41d":
            case "ic_41n":
                // Eight codes, the day and night variants of 02, 03, 05 and 41, all share the
                // partly cloudy text.
                status = activity.getResources().getString(R.string.text_clear_partly_cloudly);
                break;
            case "ic_15":
                status = activity.getResources().getString(R.string.text_fog);
                break;
            case "ic_46":
                status = activity.getResources().getString(R.string.text_thin_rain);
                break;
            case "ic_09":
                status = activity.getResources().getString(R.string.text_rainy);
                break;
            case "ic_10":
                status = activity.getResources().getString(R.string.text_heavy_rainy);
                break;
            case "ic_47":
            case "ic_12":
            case "ic_48":
            case "ic_42d":
            case "ic_42n":
            case "ic_07d":
            case "ic_07n":
            case "ic_43d":
            case "ic_43n":
                status = activity.getResources().getString(R.string.text_sleet);
                break;
            case "ic_49":
                status = activity.getResources().getString(R.string.text_snow_flurry);
                break;
            case "ic_13":
                status = activity.getResources().getString(R.string.text_snow);
                break;
            case "ic_50":
            case "ic_45d":
            case "ic_45n":
            case "ic_34":
                status = activity.getResources().getString(R.string.text_heavy_snowfall);
                break;
            case "ic_40d":
            case "ic_40n":
            case "ic_44d":
            case "ic_44n":
                status = activity.getResources().getString(R.string.text_light_rain_shower);
                break;
            case "ic_08d":
            case "ic_08n":
                status = activity.getResources().getString(R.string.text_rain_shower);
                break;
            case "ic_24d":
            case "ic_24n":
            case "ic_30":
                status = activity.getResources().getString(R.string.text_drizzle_and_thunder);
                break;
            case "ic_06d":
            case "ic_06n":
            case "ic_22":
                status = activity.getResources().getString(R.string.text_rain_with_thunder);
                break;
            case "ic_25d":
            case "ic_25n":
                status = activity.getResources().getString(R.string.text_thunderstorm);
                break;
            case "ic_26d":
            case "ic_26n":
                status = activity.getResources().getString(R.string.text_breeze_with_thunder);
                break;
            case "ic_20d":
            case "ic_20n":
            case "ic_31":
            case "ic_23":
                status = activity.getResources().getString(R.string.text_sleet_with_thunder);
                break;
            case "ic_27d":
            case "ic_27n":
                status = activity.getResources().getString(R.string.text_overcast_with_thunder);
                break;
            case "ic_28d":
            case "ic_28n":
            case "ic_33":
            case "ic_14":
                status = activity.getResources().getString(R.string.text_snow_with_thunder);
                break;
            case "ic_21d":
            case "ic_21n":
            case "ic_29d":
            case "ic_29n":
                status = activity.getResources().getString(R.string.text_heavy_snowfall_with_thunder);
                break;
            case "ic_11":
                status = activity.getResources().getString(R.string.text_rain_shower_with_thunder);
                break;
            case "ic_32":
                status = activity.getResources().getString(R.string.text_thunder);
                break;
            // Sunrise and sunset go through the same prefixing, so callers pass "sun_rise" or
            // "sun_set" without the "ic_" part.
            case "ic_sun_rise":
                status = activity.getResources().getString(R.string.sun_rise);
                break;
            case "ic_sun_set":
                status = activity.getResources().getString(R.string.sun_set);
                break;
            // Unknown codes skip the resource lookup, so activity is not touched on this path;
            // callers must handle the null result.
            default:
                status = null;
        }

        return  status;

    }
}
