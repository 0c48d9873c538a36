/*
 * Butter Knife binding that assigns each view field of TravelExchangeFragment from the inflated
 * layout by resource id; ButterKnife.bind in the fragment creates it.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TravelExchangeFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup finds the view by id and casts it to the given class. Butter Knife throws if the
     * view is missing or of another type, and the quoted text names the field in that error.
     */
    public TravelExchangeFragment_ViewBinding(TravelExchangeFragment target, View source) {
        target.topExchangeButton = Utils.findRequiredViewAsType(source, R.id.topExchangeButton, "field 'topExchangeButton'", RelativeLayout.class);
        target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", ImageView.class);
        target.leftPrice = Utils.findRequiredViewAsType(source, R.id.leftPrice, "field 'leftPrice'", EditText.class);
        target.rightPrice = Utils.findRequiredViewAsType(source, R.id.rightPrice, "field 'rightPrice'", TextView.class);
        // The rate rows are bound from the dolar, euro and ruble ids, with the _text views holding
        // values and the _image views the status arrows.
        target.dolarValue = Utils.findRequiredViewAsType(source, R.id.dolar_text, "field 'dolarValue'", TextView.class);
        target.euroValue = Utils.findRequiredViewAsType(source, R.id.euro_text, "field 'euroValue'", TextView.class);
        target.rubleValue = Utils.findRequiredViewAsType(source, R.id.ruble_text, "field 'rubleValue'", TextView.class);
        target.dolarStatus = Utils.findRequiredViewAsType(source, R.id.dolar_image, "field 'dolarStatus'", ImageView.class);
        target.euroStatus = Utils.findRequiredViewAsType(source, R.id.euro_image, "field 'euroStatus'", ImageView.class);
        target.rubleStatus = Utils.findRequiredViewAsType(source, R.id.ruble_image, "field 'rubleStatus'", ImageView.class);
        target.calculation = Utils.findRequiredViewAsType(source, R.id.calculation, "field 'calculation'", ImageView.class);
    }

    /**
     * Unbinding does nothing, so the fragment keeps its view references afterwards.
     */
    @Override
    public void unbind() {
    }
}
