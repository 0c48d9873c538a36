/*
 * Fills the seven view fields of a SelvoRixDetailAdapter row holder with one required lookup per
 * ID in the row view. It runs when the holder constructor calls ButterKnife.bind.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SelvoRixDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelvoRixDetailAdapter$ViewHolder_ViewBinding(SelvoRixDetailAdapter.ViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rangeLabel = Utils.findRequiredViewAsType(source, R.id.rangeLabel, "field 'rangeLabel'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // The directions and call buttons are looked up as LinearLayout, so the layout must give
        // these IDs that type or binding throws.
        target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directionsButton, "field 'directionsButton'", LinearLayout.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        // The field alfabet is bound to the ID text_alfabet, not to an ID of its own name.
        target.alfabet = Utils.findRequiredViewAsType(source, R.id.text_alfabet, "field 'alfabet'", TextView.class);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
