/*
 * Fills the title, image and alfabet fields of one SelvoRixSubCatGridAdapter cell holder from its
 * inflated view when the holder calls ButterKnife.bind. Each view is required, so a missing id or
 * a wrong type throws at bind time.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SelvoRixSubCatGridAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SelvoRixSubCatGridAdapter$ViewHolder_ViewBinding(SelvoRixSubCatGridAdapter.ViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.alfabet = Utils.findRequiredViewAsType(source, R.id.text_alfabet, "field 'alfabet'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
