/*
 * Handles Dexter's answer to a location permission request for SelvoRixMainFragment. When
 * permission is granted and location is off, a location-settings snackbar shows. When location is
 * on, updates are routed to the host fragment and a location request starts through the fragment's
 * dataManager. A permanent denial shows a snackbar leading to the app settings, and an ordinary
 * denial does nothing.
 */
package app.synedex;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.location.LocationCallback;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;

public class SelvoRixPermissionListener implements PermissionListener {

    public final SelvoRixMainFragment fragment;

    public SelvoRixPermissionListener(SelvoRixMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
                                                             PermissionToken permissionToken) {
        // Goes straight on to the system prompt without showing a rationale first.
        permissionToken.continuePermissionRequest();
    }

    @Override public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        if (!fragment.dataManager.isLocationEnabled()) {
            AppUtils.showLocationSettingsSnackbar(fragment.snackBarLayout, fragment.hostFragment);
        } else {
            // The callback is set before requestLocation so the first update reaches the fragment.
            // fragment.hostFragment must implement LocationCallback, or the cast throws.
            fragment.dataManager.callback =
                    ((LocationCallback) fragment.hostFragment)::onLocationChanged;
            fragment.dataManager.requestLocation();
        }
    }

    @Override public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Only a permanent denial gets the snackbar, because the system prompt will not appear
        // again for it.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            AppUtils.showAppSettingsSnackbar(fragment.snackBarLayout, fragment.hostFragment,
                    fragment.getString(R.string.permission_location_content));
        }
    }
}
