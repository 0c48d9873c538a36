/*
 * Stand-in for com.google.android.gms.maps.model.Polyline of Google Play services Maps, whose real
 * jar is not in the build: a line on the map, with the points and style of its options.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    final List<LatLng> points;
    final float width;
    final int color;
    final boolean clickable;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        clickable = options.clickable;
    }
}
