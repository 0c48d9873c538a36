/*
 * Looks up the five views of one market list row by id and assigns them to the row holder's
 * fields, failing if any is missing. The holder's constructor reads image and parentView right
 * after binding, so both must be set here.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MarketSingleProductAdapter$MarketListHolder_ViewBinding implements Unbinder {

    public MarketSingleProductAdapter$MarketListHolder_ViewBinding(MarketSingleProductAdapter.MarketListHolder target, View source) {
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    }

  @Override
  public void unbind() {
  }
}
