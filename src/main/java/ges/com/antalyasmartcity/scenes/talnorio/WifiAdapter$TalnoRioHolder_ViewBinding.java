/*
 * Connects each view field of a WifiAdapter.TalnoRioHolder to a child of the row view with the
 * matching resource id, using ButterKnife's Utils.findRequiredViewAsType. That call throws when a
 * view is missing or has a different type, and its message quotes the field name passed in.
 * Construction is therefore the only binding step.
 */
package ges.com.antalyasmartcity.scenes.talnorio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WifiAdapter$TalnoRioHolder_ViewBinding implements Unbinder {
    /**
     * The three maps fields are not matched by name: mapsImage, mapsText and mapsShow are taken
     * from the maps_and_phone_image, maps_and_phone_text and maps_and_phone ids.
     */
    public WifiAdapter$TalnoRioHolder_ViewBinding(WifiAdapter.TalnoRioHolder holder, View view) {
        holder.share = Utils.findRequiredViewAsType(view, R.id.share, "field 'share'", LinearLayout.class);
        holder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        holder.mapsImage = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_image, "field 'mapsImage'", ImageView.class);
        holder.directionImage = Utils.findRequiredViewAsType(view, R.id.directions_image, "field 'directionImage'", ImageView.class);
        holder.pointImage = Utils.findRequiredViewAsType(view, R.id.point, "field 'pointImage'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        holder.distance = Utils.findRequiredViewAsType(view, R.id.distance, "field 'distance'", TextView.class);
        holder.directionsText = Utils.findRequiredViewAsType(view, R.id.directions_text, "field 'directionsText'", TextView.class);
        holder.mapsText = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_text, "field 'mapsText'", TextView.class);
        holder.directions = Utils.findRequiredViewAsType(view, R.id.directions, "field 'directions'", LinearLayout.class);
        holder.mapsShow = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'mapsShow'", LinearLayout.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
