/*
 * Fills the view fields of a loading-point list row holder from that row's inflated layout. The
 * constructor runs when ButterKnife.bind is called on a CustomItemHolder. Every lookup is
 * required, so a layout that lacks any of these IDs, or holds a view of another type there, fails
 * the bind at once, with the quoted field name in the error message.
 */
package ges.com.antalyasmartcity.scenes.transport.loadingpoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportLoadingPointsAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  public TransportLoadingPointsAdapter$CustomItemHolder_ViewBinding(TransportLoadingPointsAdapter.CustomItemHolder target,
      View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // The ID here is point while the field is pointImage; the adapter shows and hides this image
    // together with the distance text.
    target.pointImage = Utils.findRequiredViewAsType(source, R.id.point, "field 'pointImage'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Each of the three action rows is bound as a layout plus its icon and label; the adapter
    // attaches its click listeners to the layouts, not to the icons or labels.
    target.mapsAndPhoneLayout = Utils.findRequiredViewAsType(source, R.id.maps_and_phone, "field 'mapsAndPhoneLayout'", LinearLayout.class);
    target.mapsAndPhoneImage = Utils.findRequiredViewAsType(source, R.id.maps_and_phone_image, "field 'mapsAndPhoneImage'", ImageView.class);
    target.mapsAndPhoneText = Utils.findRequiredViewAsType(source, R.id.maps_and_phone_text, "field 'mapsAndPhoneText'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareLayout'", LinearLayout.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.directionLayout = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directionLayout'", LinearLayout.class);
    target.directionImage = Utils.findRequiredViewAsType(source, R.id.directions_image, "field 'directionImage'", ImageView.class);
    target.directionText = Utils.findRequiredViewAsType(source, R.id.directions_text, "field 'directionText'", TextView.class);
  }

  /**
   * Nothing is released on unbind; the holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
