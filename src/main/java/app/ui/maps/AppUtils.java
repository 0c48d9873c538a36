/*
 * Static helpers the app's screens call for map, location, phone, sharing, settings and text work.
 * getAddress reverse-geocodes a LocationModel and getAddressText formats the result; that text
 * feeds shareLocation and buildSnippet. shareText appends a Google Maps search link built from the
 * same coordinates. The marker helper sets the map-wide info-window adapter and click listener on
 * every call, so the latest call decides how all markers' windows look and act. Several actions
 * catch failures and show an AppDialog or a toast instead of throwing.
 */
package app.ui.maps;

import es.dmoral.toasty.Toasty;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.dialog.AppDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.util.Locale;

public class AppUtils {

    /**
     * Multiplies by the system display density and truncates toward zero, e.g. 10 dp at density
     * 2.75 gives 27.5, returned as 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Applies the locale stored under the "language" preference to the JVM default and to this
     * activity's resources; an empty or absent value leaves both unchanged. Only resources looked
     * up afterwards see the new locale, so text already on screen keeps its old language.
     */
    public static void applyLanguage(Activity root) {
        if (!PreferenceManager.getDefaultSharedPreferences(root).getString("language", "").equals("")) {
            Locale locale = new Locale(PreferenceManager.getDefaultSharedPreferences(root).getString("language", ""));
            Configuration config = new Configuration(root.getResources().getConfiguration());
            Locale.setDefault(locale);

            config.setLocale(locale);

            root.getResources().updateConfiguration(config, root.getResources().getDisplayMetrics());
        }
    }

    /**
     * Builds one display line from the geocoded address in this order: sub-locality, thoroughfare,
     * feature/number part, postal code, locality, then sub-admin area " / " admin area, then
     * country and " - " phone. Each present part adds its own separator and each missing one adds
     * a single space, so gaps show as runs of spaces rather than being dropped.
     */
    public static String getAddressText(Context context, LocationModel location) {
        String address = "";
        Address addr = AppUtils.getAddress(context, location);
        String featureName = addr.getFeatureName() != null ? addr.getFeatureName() + ", " : " ";
        String addressLine = addr.getSubThoroughfare() != null ? addr.getSubThoroughfare() + ", " : " ";

        // When the feature-name and sub-thoroughfare texts are equal (both missing, or the same
        // number), the sub-thoroughfare text is used alone. Otherwise each present one gains an
        // extra comma and the two are joined, e.g. feature "12" with no sub-thoroughfare becomes
        // "12, ," plus " ", giving "12, , ".
        if (!featureName.equals(addressLine)) {
            featureName = !featureName.equals(" ") ? featureName + "," : " ";
            String featureNameAddress = !addressLine.equals(" ") ? addressLine + "," : " ";
            addressLine = featureName + featureNameAddress;
        }

        address += addr.getSubLocality() != null ? addr.getSubLocality() + ", " : " ";
        address += addr.getThoroughfare() != null ? addr.getThoroughfare() + ", " : " ";
        address += addressLine.equals(",,") ? " " : addressLine;
        address += addr.getPostalCode() != null ? addr.getPostalCode() : " ";
        address += addr.getLocality() != null ? addr.getLocality() + " " : " ";

        address += addr.getSubAdminArea() != null ? addr.getSubAdminArea() + " / " : " ";
        address += addr.getAdminArea() != null ? addr.getAdminArea() + ", " : " ";
        address += addr.getCountryName() != null ? addr.getCountryName() : " ";

        address += addr.getPhone() != null ? " - " + addr.getPhone() + ", " : " ";

        return address;
    }

    /**
     * Never returns null: any failure, including an empty or null result from the geocoder, lands
     * in the catch. It asks for at most one result and takes the first.
     */
    public static Address getAddress(Context context, LocationModel location) {
        Address address = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            address = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The fallback carries a Turkish locale and an empty admin area, sub-admin area and
            // sub-locality. Because these are empty rather than null, getAddressText prints them
            // as ", ", " / " and ", ", while the other fields stay null and print as spaces.
            address = new Address(new Locale("tr"));
            address.setAdminArea("");
            address.setSubAdminArea("");
            address.setSubLocality("");
        }
        return address;
    }

    /**
     * Shares the location's address text with the my_location string as subject; shareText skips
     * the empty phone and appends the map link when the coordinates are set.
     */
    public static void shareLocation(Activity activity, LocationModel location, Marker marker) {
        AppUtils.shareText(activity, activity.getString(R.string.my_location), AppUtils.getAddressText(activity, location), null, null, "", null, null, location);
    }

    public static GoogleMap addLocationMarker(Activity activity, GoogleMap mGoogleMap, LocationModel location, String title, String snippet, boolean showInfoWindow) {
        // Passes no custom icon and hue 0, which gives the default red pin.
        return addLocationMarker(activity, mGoogleMap, location, title, snippet, null, 0, showInfoWindow);
    }

    public static GoogleMap addLocationMarker(Activity activity, GoogleMap mGoogleMap, LocationModel location, String title, String snippet, Drawable customIcon, float markerColor, boolean showInfoWindow) {
        // Nothing is added when the location or its latitude is null or the latitude is zero; the
        // map is still returned.
        if (location != null && location.getLatitude() != null && !location.getLatitude().equals("") && location.getLatitude() != 0) {
            BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(markerColor);
            if (customIcon != null) {
                // The custom drawable is painted with fixed 100 by 100 pixel bounds onto a bitmap
                // of its intrinsic size, and that bitmap replaces the default pin, so markerColor
                // only matters when no custom icon is given.
                Bitmap bmp = Bitmap.createBitmap(customIcon.getIntrinsicWidth(),
                        customIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas();
                canvas.setBitmap(bmp);
                customIcon.setBounds(0, 0, 100, 100);
                customIcon.draw(canvas);
                // builds the marker icon from the bitmap
                icon = BitmapDescriptorFactory.fromBitmap(bmp);
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
            markerOptions.icon(icon);
            // The marker's title is the text passed as snippet, and its snippet the one passed as title.
            markerOptions.title(snippet);
            markerOptions.snippet(title);
            Marker marker = mGoogleMap.addMarker(markerOptions);
            // The adapter and the click listener below are set on the whole map and replace any
            // earlier ones, so they apply to every marker on it, not just the one added here.
            mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null makes the map draw its default window frame around the view
                    // from getInfoContents.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View v = activity.getLayoutInflater().inflate(R.layout.maps_marker, null);
                    ((TextView) v.findViewById(R.id.title)).setText(marker.getTitle());
                    ((TextView) v.findViewById(R.id.snippet)).setText(marker.getSnippet());
                    return v;
                }
            });
            // Opens the clicked marker's position in a maps app through a geo URI, e.g. latitude
            // 36.9 and longitude 30.7 give "geo:36.9,30.7?q=36.9,30.7". A position with either
            // coordinate exactly zero shows the direction_null info dialog instead.
            mGoogleMap.setOnInfoWindowClickListener(marker1 -> {
                LatLng pos = marker1.getPosition();
                if (pos != null && pos.longitude != 0d && pos.latitude != 0d) {
                    String uri = "geo:" + pos.latitude + "," + pos.longitude + "?q=" + pos.latitude + "," + pos.longitude;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                } else {
                    AppDialog.showInfo(activity, activity.getString(R.string.info), activity.getString(R.string.direction_null));
                }
            });
            if (showInfoWindow) {
                marker.showInfoWindow();
            }
        }

        // Returns the same map that was passed in, whether or not a marker was added.
        return mGoogleMap;
    }

    /**
     * Joins the non-null, non-empty parts with blank lines in a fixed order (subject, text,
     * androidLink, androidLinkTitle, webLink, phone, webLinkTitle, then a map link) and offers the
     * result to a share chooser. For example, subject "A" and text "B" with everything else empty
     * give "A\n\nB"; a separator is added only when something precedes it.
     */
    public static void shareText(final Context host, String subject, String text, String androidLink, String androidLinkTitle, String phone, String webLink, String webLinkTitle, LocationModel location) {
        try {
            String newString = "";
            if (subject != null && !subject.equals("")) {
                newString = newString + subject;
            }
            if (text != null && !text.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + text;
            }
            if (androidLink != null && !androidLink.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + androidLink;
            }
            if (androidLinkTitle != null && !androidLinkTitle.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + androidLinkTitle;
            }
            if (webLink != null && !webLink.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + webLink;
            }
            if (phone != null && !phone.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + phone;
            }
            if (webLinkTitle != null && !webLinkTitle.equals("")) {
                newString = newString + (newString.equals("") ? "" : "\n\n") + webLinkTitle;
            }
            // The map link is added only when both coordinates are non-null and non-zero; it is a
            // Google Maps search query of the form latitude,longitude.
            if (location != null && location.getLongitude() != null && !location.getLongitude().equals("") && !location.getLongitude().equals(0d) && location.getLatitude() != null && !location.getLatitude().equals("") && !location.getLatitude().equals(0d)) {
                newString = newString + (newString.equals("") ? "" : "\n\n");
                newString = newString + "https://www.google.com/maps/search/?api=1&query=" + location.getLatitude() + "," + location.getLongitude();
            }

            Intent share_intent = new Intent(Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_TEXT, newString);

            // Any exception while building or launching the chooser is caught and shown as the
            // share_error toast.
            host.startActivity(Intent.createChooser(share_intent, host.getResources().getString(R.string.share)));
        } catch (Exception ex) {
            ex.printStackTrace();
            Toasty.error(host, host.getString(R.string.share_error)).show();
        }
    }

    /**
     * Builds a top snackbar whose open action launches the system location settings with request
     * code 99. The fragment starts the screen only when activity is null, so the result returns to
     * whichever of the two is given, and at least one of them must be non-null.
     */
    public void showLocationSettingsSnackbar(View rootView, Context context, Fragment fragment, Activity activity) {
        TSnackbar snackbar = TSnackbar.make(rootView, context.getString(R.string.gps_content_two), 0);
        snackbar.setAction(context.getString(R.string.open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    fragment.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 99);
                } else {
                    activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 99);
                }
            }
        });
        ((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView().setTextColor(-1);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#131d3b"));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(-1);
        // shows the snackbar
        snackbar.show();
    }

    public static void showLocationSettingsSnackbar(View rootView, Fragment fragment) {
        // Uses the fragment's context and passes no activity, so the settings result comes back to
        // the fragment.
        new AppUtils().showLocationSettingsSnackbar(rootView, fragment.getContext(), fragment, null);
    }

    /**
     * Parses with TR as the default region, so numbers without a country code are read as Turkish,
     * and returns the national format. Input that cannot be parsed is returned unchanged.
     */
    public static String formatPhoneNumber(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneUtil.format(phoneUtil.parse(number, "TR"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Asks for the CALL_PHONE permission through Dexter and, once it is granted, shows a confirm
     * dialog before dialing. A null or empty phone only shows the phone_null info dialog.
     */
    public static void callPhone(final Context host, final String phone) {
        if (phone == null || phone.equals("")) {
            AppDialog.showInfo(host, host.getString(R.string.info), host.getString(R.string.phone_null));
            return;
        }
        // host must be an Activity, since both this call and the denied branch cast it; any other
        // Context fails here with a ClassCastException.
        Dexter.withActivity((Activity) host)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            // The dialog shows the nationally formatted number, while the call on
                            // confirm dials the raw phone string. The number view is filled only
                            // if the dialog already has one.
                            AppDialog dialog = new AppDialog(host, 6);
                            dialog.phoneText = AppUtils.formatPhoneNumber(phone);
                            TextView phoneTextView = dialog.phoneNumberView;
                            if (phoneTextView != null) {
                                String phoneText = dialog.phoneText;
                                if (phoneText != null) {
                                    phoneTextView.setText(phoneText);
                                }
                            }
                            dialog.setCancelText(host.getResources().getString(R.string.cancel));
                            dialog.setConfirmText(host.getResources().getString(R.string.call));
                            dialog.confirmListener = sweetAlertDialog -> {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                host.startActivity(intent);
                                sweetAlertDialog.dismiss();
                            };
                            dialog.cancelListener = Dialog::dismiss;
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows the permission dialog, with request code
                        // 97; a plain denial does nothing.
                        if (response.isPermanentlyDenied()) {
                            AppDialog.showPermissionDialog((Activity) host, host.getString(R.string.permission_phone_content), 97);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No rationale is shown; continuing the request lets the system prompt
                        // appear right away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Uses the same snackbar styling as the location one, but the action opens this app's details
     * settings page for the fixed package id with request code 98. The fragment starts it only
     * when activity is null.
     */
    public void showAppSettingsSnackbar(View rootView, Context context, Fragment fragment, Activity activity, String message) {
        TSnackbar snackbar = TSnackbar.make(rootView, message, 0);
        snackbar.setAction(context.getString(R.string.open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "ges.com.antalyasmartcity", null));
                if (activity == null) {
                    fragment.startActivityForResult(intent, 98);
                } else {
                    activity.startActivityForResult(intent, 98);
                }
            }
        });
        ((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView().setTextColor(-1);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#131d3b"));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(-1);
        // shows the snackbar
        snackbar.show();
    }

    public static void showAppSettingsSnackbar(View rootView, Fragment fragment, String message) {
        new AppUtils().showAppSettingsSnackbar(rootView, fragment.getContext(), fragment, null, message);
    }

    /**
     * Returns true only when the number parses under countryCode and libphonenumber classes it as
     * MOBILE. Empty input, any parse error and other types such as FIXED_LINE_OR_MOBILE all give
     * false.
     */
    public static boolean isMobileNumber(String source, String countryCode) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneUtil.getNumberType(phoneUtil.parse(source, countryCode)) == PhoneNumberUtil.PhoneNumberType.MOBILE;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up a drawable named "ic_" plus name in this app's package, e.g. "bus" looks for
     * ic_bus. getIdentifier returns 0 when no such drawable exists.
     */
    public static int getIconResourceId(Context context, String name) {
        String tmp = "ic_" + name;
        return context.getResources().getIdentifier(tmp, "drawable", context.getPackageName());
    }

    public static String getRealPathFromUri(Uri contentUri, Context context) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        // A null cursor, no row or no DATA column falls back to the URI's own path; otherwise the
        // DATA column of the first row is read.
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentUri.getPath();
            } finally {
                // Closing in finally releases the cursor even when reading the row throws.
                cursor.close();
            }
        }

        return path;
    }

    /**
     * Loads the trimmed path through Glide bound to the application context, so the request is not
     * tied to an activity's lifecycle. The default_image drawable shows while loading and on
     * failure, and a null path is passed on as null.
     */
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image));
        requestManager.load(imagePath != null ? imagePath.trim() : imagePath).into(imageView);
    }

    /**
     * Lowercases the text, splits it on single spaces and upper-cases each word's first letter.
     * Empty pieces from repeated spaces add no separator, so runs of inner spaces collapse to one:
     * "hELLO  wORLD" gives "Hello World". A leading space survives, and null gives an empty
     * string.
     */
    public static String capitalizeWords(String words) {
        if (words == null) words = "";
        String[] arr = words.toLowerCase().split(" ");
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            String w = arr[i];
            if (i > 0 && w.length() > 0) res.append(" ");
            try {
                String word_cap = w.substring(0, 1).toUpperCase() + w.substring(1);
                res.append(word_cap);
            } catch (Exception ex) {
                res.append(w);
            }
        }
        return res.toString();
    }

    /**
     * An address as the lists show it: each word capitalised, null as an empty text.
     */
    public static String formatAddress(String address) {
        return capitalizeWords(address);
    }

    /**
     * The info-window text of a location marker: the location's address line.
     */
    public static String buildSnippet(Activity activity, LocationModel location) {
        return getAddressText(activity, location);
    }

    /**
     * A click on a location marker's info window shares that location.
     */
    public static void handleInfoWindowClick(Activity activity, LocationModel location, Marker marker) {
        shareLocation(activity, location, marker);
    }

    /**
     * Any failure to parse or open the URL, such as no app to handle it, shows the try_again
     * warning dialog.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
        }
    }

    /**
     * Opens a geo URI for the location in a maps app. Only a null or empty longitude leads to the
     * direction_null info; unlike the marker click, zero coordinates are still opened.
     */
    public static void openDirections(Context context, LocationModel location) {
        if (location != null && location.getLongitude() != null && !location.getLongitude().equals("")) {
            String uri = "geo:" + location.getLatitude() + "," + location.getLongitude() + "?q=" + location.getLatitude() + "," + location.getLongitude();
            context.startActivity(
                    new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri)));
        } else {
            AppDialog.showInfo(context, context.getString(R.string.info), context.getString(R.string.direction_null));
        }
    }

    /**
     * Builds the same geo URI from raw coordinates; only null values show the direction_null info,
     * and zero is accepted.
     */
    public static void openDirectionsToCoordinates(Context context, Double lat, Double lang) {
        if (lat != null && lang != null) {
            String uri = "geo:" + lat + "," + lang + "?q=" + lat + "," + lang;
            context.startActivity(
                    new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri)));
        } else {
            AppDialog.showInfo(context, context.getString(R.string.info), context.getString(R.string.direction_null));
        }
    }


}
