/*
 * Fills the four view fields of a SelvoRixCatAdapter row holder by looking up each ID in the row
 * view. ButterKnife.bind, called from the holder constructor, finds this class by the holder's
 * name.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SelvoRixCatAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelvoRixCatAdapter$ViewHolder_ViewBinding(SelvoRixCatAdapter.ViewHolder target, View source) {
        // Each lookup is required: it throws if the ID is missing from the row layout or the view
        // has another type, and the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.alfabet = Utils.findRequiredViewAsType(source, R.id.text_alfabet, "field 'alfabet'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
