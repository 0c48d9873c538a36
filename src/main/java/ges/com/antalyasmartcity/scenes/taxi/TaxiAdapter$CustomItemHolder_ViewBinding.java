/*
 * Wires the fourteen views of one taxi list row into the public fields of
 * TaxiAdapter.CustomItemHolder and satisfies ButterKnife's Unbinder contract; it runs through
 * ButterKnife.bind in the holder's constructor.
 */
package ges.com.antalyasmartcity.scenes.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TaxiAdapter$CustomItemHolder_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType call throws with the quoted field name when the id is absent
     * from the row layout or the view has another type, so item_custom must contain every id used
     * below.
     */
    public TaxiAdapter$CustomItemHolder_ViewBinding(TaxiAdapter.CustomItemHolder customItemHolder, View view) {
        customItemHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        customItemHolder.distance = Utils.findRequiredViewAsType(view, R.id.distance, "field 'distance'", TextView.class);
        customItemHolder.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        customItemHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        customItemHolder.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", ImageView.class);
        // The call views use the maps_and_phone ids and the favorites views use the share ids, so
        // renaming fields does not change which widgets they receive.
        customItemHolder.callImage = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_image, "field 'callImage'", ImageView.class);
        customItemHolder.favoritesImage = Utils.findRequiredViewAsType(view, R.id.share_image, "field 'favoritesImage'", ImageView.class);
        customItemHolder.directionsImage = Utils.findRequiredViewAsType(view, R.id.directions_image, "field 'directionsImage'", ImageView.class);
        customItemHolder.callText = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_text, "field 'callText'", TextView.class);
        customItemHolder.favoritesText = Utils.findRequiredViewAsType(view, R.id.share_text, "field 'favoritesText'", TextView.class);
        customItemHolder.directionsText = Utils.findRequiredViewAsType(view, R.id.directions_text, "field 'directionsText'", TextView.class);
        customItemHolder.directionsLayout = Utils.findRequiredViewAsType(view, R.id.directions, "field 'directionsLayout'", LinearLayout.class);
        customItemHolder.favoritesLayout = Utils.findRequiredViewAsType(view, R.id.share, "field 'favoritesLayout'", LinearLayout.class);
        customItemHolder.phoneLayout = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'phoneLayout'", LinearLayout.class);
    }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
