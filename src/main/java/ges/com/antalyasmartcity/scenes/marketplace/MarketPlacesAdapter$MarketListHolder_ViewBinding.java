/*
 * Fills a place row holder's image, name label and clickable container from the row view; the name
 * TextView is found by the title id. The holder's constructor depends on image being bound here,
 * because it hides the image right after binding.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MarketPlacesAdapter$MarketListHolder_ViewBinding implements Unbinder {
  public MarketPlacesAdapter$MarketListHolder_ViewBinding(MarketPlacesAdapter.MarketListHolder target, View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.title, "field 'district'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
