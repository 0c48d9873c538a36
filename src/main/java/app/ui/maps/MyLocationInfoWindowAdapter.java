/*
 * Supplies the inner view of a map marker's info window from the maps_marker_my_location layout,
 * filled with the marker's title and snippet. Because getInfoWindow returns null, the map keeps
 * its default frame and calls getInfoContents, which inflates a fresh view each time.
 */
package app.ui.maps;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ges.com.antalyasmartcity.R;

public final class MyLocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final Activity activity;

    public MyLocationInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View v = activity.getLayoutInflater().inflate(R.layout.maps_marker_my_location, null);
        ((TextView) v.findViewById(R.id.title)).setText(marker.getTitle());
        ((TextView) v.findViewById(R.id.snippet)).setText(marker.getSnippet());
        return v;
    }

}
