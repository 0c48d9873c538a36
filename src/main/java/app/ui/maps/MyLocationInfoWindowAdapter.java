package app.ui.maps;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import c.h.a.b.i.b_2;
import c.h.a.b.i.h.d_2;

import ges.com.antalyasmartcity.R;

/**
 * Builds views like the inline adapter in AppUtils.addLocationMarker, but with the
 * maps_marker_my_location layout.
 */
public final class MyLocationInfoWindowAdapter implements b_2.a_2 {

    public final Activity activity;

    public MyLocationInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View b(d_2 marker) {
        return null;
    }

    @Override
    public View a(d_2 marker) {
        // Inflated with no parent, so each call builds a new view and the layout's root parameters
        // are not applied.
        View v = activity.getLayoutInflater().inflate(R.layout.maps_marker_my_location, null);
        ((TextView) v.findViewById(R.id.title)).setText(marker.c());
        ((TextView) v.findViewById(R.id.snippet)).setText(marker.b());
        return v;
    }

}
