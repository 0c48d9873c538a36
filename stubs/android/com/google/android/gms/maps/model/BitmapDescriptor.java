/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Google Play services Maps,
 * whose real jar is not in the build: a marker image, kept as a bitmap, a resource id or a hue.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
