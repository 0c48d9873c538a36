/*
 * Copies view references from an inflated pharmacy row into the public fields of a
 * PharmacyAdapter.CustomItemHolder. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name plus "_ViewBinding" and runs its constructor.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class PharmacyAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup searches source by id and throws if the view is missing or has another type,
   * naming the field in the message. A layout without any of these ids therefore fails when a
   * holder is built, not later.
   */
  public PharmacyAdapter$CustomItemHolder_ViewBinding(PharmacyAdapter.CustomItemHolder target,
      View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    // The call icon, the call label and the phone row all come from the maps_and_phone ids.
    target.callImage = Utils.findRequiredViewAsType(source, R.id.maps_and_phone_image, "field 'callImage'", ImageView.class);
    target.directionsImage = Utils.findRequiredViewAsType(source, R.id.directions_image, "field 'directionsImage'", ImageView.class);
    target.callText = Utils.findRequiredViewAsType(source, R.id.maps_and_phone_text, "field 'callText'", TextView.class);
    target.directionsText = Utils.findRequiredViewAsType(source, R.id.directions_text, "field 'directionsText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.directionsLayout = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directionsLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.maps_and_phone, "field 'phoneLayout'", LinearLayout.class);
  }

  /**
   * Nothing is released, so the holder keeps its view references.
   */
  @Override
  public void unbind() {}
}
