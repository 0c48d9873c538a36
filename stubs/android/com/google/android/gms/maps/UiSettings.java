/*
 * Stand-in for com.google.android.gms.maps.UiSettings of Google Play services Maps, whose real jar
 * is not in the build: keeps the settings; there is no toolbar to show.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
