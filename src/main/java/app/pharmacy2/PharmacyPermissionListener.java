package app.pharmacy2;

import android.view.View;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.location.LocationCallback;

import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;

public class PharmacyPermissionListener implements PermissionListener {
    public final PharmacyFragment fragment;

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // fragment.fragment is set as the location callback, so it must implement
        // LocationCallback.
        fragment.gpsSearch.setVisibility(View.VISIBLE);
        fragment.locationProvider.callback = (LocationCallback) fragment.fragment;
        fragment.locationProvider.requestLocation();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // On denial, location is skipped and loadNearbyPharmacies runs directly.
        PharmacyFragment.startNearbyLoad(fragment);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No rationale is shown; the request goes on to the system prompt.
        token.continuePermissionRequest();
    }

    public PharmacyPermissionListener(PharmacyFragment fragment) {
        this.fragment = fragment;
    }
}
