/*
 * Binds title, image and alfabet of a SelvoRixGridAdapter cell holder from the cell view when the
 * holder constructor calls ButterKnife.bind.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SelvoRixGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelvoRixGridAdapter$ViewHolder_ViewBinding(SelvoRixGridAdapter.ViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        // alfabet is bound to text_alfabet; a missing view or a view of another type makes binding
        // throw here.
        target.alfabet = Utils.findRequiredViewAsType(source, R.id.text_alfabet, "field 'alfabet'", TextView.class);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
