/*
 * Handles the result of a single permission request for the taxi screen. On grant, it shows the
 * gpsSearch view and starts a location request whose callback is the fragment's inner fragment. On
 * denial, it hands over to loadNearbyAfterPermission.
 */
package app.taxi2;

import android.view.View;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.location.LocationCallback;

import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;

public class TaxiPermissionListener implements PermissionListener {

    public final TaxiFragment fragment;

    public TaxiPermissionListener(TaxiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        fragment.gpsSearch.setVisibility(View.VISIBLE);
        // The cast throws ClassCastException if that object is not a LocationCallback; the
        // callback is set before the request starts.
        fragment.locationHelper.callback = (LocationCallback) fragment.fragment;
        fragment.locationHelper.requestLocation();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        TaxiFragment.loadNearbyAfterPermission(fragment);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }

}
