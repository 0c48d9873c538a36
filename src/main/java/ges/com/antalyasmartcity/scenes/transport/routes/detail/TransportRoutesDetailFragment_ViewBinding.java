/*
 * Looks up the thirteen views the route detail fragment uses in its inflated transport_maps root
 * and stores each in the fragment's public field. ButterKnife.bind in onCreateView runs this
 * constructor with that root view as source, so the fields are ready before the fragment touches
 * them.
 */
package ges.com.antalyasmartcity.scenes.transport.routes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportRoutesDetailFragment_ViewBinding implements Unbinder {
  public TransportRoutesDetailFragment_ViewBinding(TransportRoutesDetailFragment target,
      View source) {
    // Each lookup throws if its id is absent from the source or the view has another type, and the
    // quoted text names the field in that message, so the layout must hold every one of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheetLayout'", RelativeLayout.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_bus, "field 'titleItem'", TextView.class);
    target.nameItem = Utils.findRequiredViewAsType(source, R.id.name_bus, "field 'nameItem'", TextView.class);
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.rvChildList, "field 'rvChildList'", RecyclerView.class);
    // busHour is bound to the maps_and_phone id and changeText to change_rota; the ids, not the
    // field names, decide which view each field gets.
    target.busHour = Utils.findRequiredViewAsType(source, R.id.maps_and_phone, "field 'busHour'", LinearLayout.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.change_rota, "field 'changeText'", TextView.class);
    target.changeImage = Utils.findRequiredViewAsType(source, R.id.change_rota_image, "field 'changeImage'", ImageView.class);
    target.favoritedLayout = Utils.findRequiredViewAsType(source, R.id.favorited, "field 'favoritedLayout'", LinearLayout.class);
    target.favoritedImage = Utils.findRequiredViewAsType(source, R.id.favorited_image, "field 'favoritedImage'", ImageView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
  }

  /**
   * unbind does nothing, so the fragment keeps its view references.
   */
  @Override
  public void unbind() {

  }
}
