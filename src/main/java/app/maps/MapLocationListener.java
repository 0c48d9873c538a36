/*
 * Reacts to a location fix by requesting the map asynchronously, with the MapsFragment itself as
 * the map-ready callback, and then hiding its GPS search control; the Location argument is not
 * read.
 */
package app.maps;

import android.location.Location;
import android.view.View;

import app.location.LocationCallback;

import ges.com.antalyasmartcity.scenes.maps.MapsFragment;

public final class MapLocationListener implements LocationCallback {
    private final MapsFragment fragment;

    @Override
    public final void onLocationChanged(Location location) {
        MapsFragment frag = fragment;
        frag.mapFragment.getMapAsync(frag);
        frag.gpsSearch.setVisibility(View.GONE);
    }

    public MapLocationListener(MapsFragment fragment) {
        this.fragment = fragment;
    }
}
