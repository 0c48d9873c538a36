/*
 * Location callback for the list screen: when a location update arrives, it hides the gpsSearch
 * view and loads the wifi points.
 */
package app.talnorio;

import android.location.Location;
import android.view.View;

import app.location.LocationCallback;

import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;

public final class TalnoRioLocationListener implements LocationCallback {
    private final TalnoRioListFragment fragment;

    public TalnoRioLocationListener(TalnoRioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location paramLocation) {
        fragment.gpsSearch.setVisibility(View.GONE);
        fragment.loadWifiPoints();
    }
}
