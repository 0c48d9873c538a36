/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Play services Maps, whose
 * real jar is not in the build (without Play services it never calls back).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
