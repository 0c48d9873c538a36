/*
 * Handles the outcome of a single Dexter location permission request for an activities fragment.
 * Each callback reads the fragment's public fields (presenter, snackBarLayout, hostFragment) to
 * decide whether to show a snackbar that points the user at the right settings screen.
 */
package app.ui.adapters;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;

public class LocationPermissionListener implements PermissionListener {

    public final ActivitiesFragment fragment;

    public LocationPermissionListener(ActivitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The permission alone is not enough: if device location is switched off, the user is sent
        // to the location settings instead.
        if (!fragment.presenter.isLocationEnabled())
            AppUtils.showLocationSettingsSnackbar(fragment.snackBarLayout, fragment.hostFragment);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Only a permanent denial shows the app-settings snackbar, since the system dialog can no
        // longer be shown; an ordinary denial does nothing.
        if (response.isPermanentlyDenied())
            AppUtils.showAppSettingsSnackbar(fragment.snackBarLayout, fragment.hostFragment, fragment.getString(R.string.permission_location_content));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No custom rationale is shown; continuing the token lets the request go ahead straight
        // away.
        token.continuePermissionRequest();
    }
}
