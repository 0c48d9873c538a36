/*
 * Wires a similar-item row's views into its holder. The constructor finds each required child of
 * the inflated row by id, checks its type and stores it in the matching holder field, throwing if
 * one is absent. unbind does nothing, so the fields stay set.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class ActivitiesSimilarAdapter$SimilarHolder_ViewBinding implements Unbinder {
  public ActivitiesSimilarAdapter$SimilarHolder_ViewBinding(ActivitiesSimilarAdapter.SimilarHolder target,
      View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.holderText = Utils.findRequiredViewAsType(source, R.id.holderText, "field 'holderText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
  }
}
