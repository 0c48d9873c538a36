package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Fills the holder's fields from the row view. MarketListHolder uses image and parentView right
 * after binding, so both ids must exist in item_market.
 */
public class MarketSingleProductAdapter$MarketListHolder_ViewBinding implements Unbinder {

    public MarketSingleProductAdapter$MarketListHolder_ViewBinding(MarketSingleProductAdapter.MarketListHolder target, View source) {
        target.image = c_2.b(source, R.id.image, "field 'image'", ImageView.class);
        target.name = c_2.b(source, R.id.name, "field 'name'", TextView.class);
        target.amount = c_2.b(source, R.id.amount, "field 'amount'", TextView.class);
        target.statusImage = c_2.b(source, R.id.status_image, "field 'statusImage'", ImageView.class);
        target.parentView = c_2.b(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    }
}
