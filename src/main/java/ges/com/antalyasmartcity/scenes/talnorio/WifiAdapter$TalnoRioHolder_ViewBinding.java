package ges.com.antalyasmartcity.scenes.talnorio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Fills the holder's view fields from ids in item_custom. The maps_and_phone ids back the map
 * button, its icon and its label here. Each quoted string names the field being set, and unbind
 * leaves the fields as they are.
 */
public class WifiAdapter$TalnoRioHolder_ViewBinding implements Unbinder {
    public WifiAdapter$TalnoRioHolder_ViewBinding(WifiAdapter.TalnoRioHolder holder, View view) {
        holder.share = c_2.b(view, R.id.share, "field 'share'", LinearLayout.class);
        holder.image = c_2.b(view, R.id.image, "field 'image'", ImageView.class);
        holder.mapsImage = c_2.b(view, R.id.maps_and_phone_image, "field 'mapsImage'", ImageView.class);
        holder.directionImage = c_2.b(view, R.id.directions_image, "field 'directionImage'", ImageView.class);
        holder.pointImage = c_2.b(view, R.id.point, "field 'pointImage'", ImageView.class);
        holder.name = c_2.b(view, R.id.name, "field 'name'", TextView.class);
        holder.address = c_2.b(view, R.id.address, "field 'address'", TextView.class);
        holder.distance = c_2.b(view, R.id.distance, "field 'distance'", TextView.class);
        holder.directionsText = c_2.b(view, R.id.directions_text, "field 'directionsText'", TextView.class);
        holder.mapsText = c_2.b(view, R.id.maps_and_phone_text, "field 'mapsText'", TextView.class);
        holder.directions = c_2.b(view, R.id.directions, "field 'directions'", LinearLayout.class);
        holder.mapsShow = c_2.b(view, R.id.maps_and_phone, "field 'mapsShow'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
