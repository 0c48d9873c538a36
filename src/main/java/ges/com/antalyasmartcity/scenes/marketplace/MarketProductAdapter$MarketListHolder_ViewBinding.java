/*
 * Fills a product row holder's icon, name, price text, price-direction image and clickable
 * container from the row view. Each id is required, so an item layout missing any of them fails
 * when MarketProductAdapter's holder binds.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MarketProductAdapter$MarketListHolder_ViewBinding implements Unbinder {
  public MarketProductAdapter$MarketListHolder_ViewBinding(MarketProductAdapter.MarketListHolder target, View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The adapter shows and hides statusImage together with amount.
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
