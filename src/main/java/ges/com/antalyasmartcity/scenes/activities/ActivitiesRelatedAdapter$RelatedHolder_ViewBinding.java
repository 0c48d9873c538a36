/*
 * Assigns a RelatedHolder's image view from the row's image id. The lookup throws an error naming
 * parentView if the id is missing or the view is not a RoundedImageView. Unbinding releases
 * nothing.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class ActivitiesRelatedAdapter$RelatedHolder_ViewBinding implements Unbinder {
  public ActivitiesRelatedAdapter$RelatedHolder_ViewBinding(ActivitiesRelatedAdapter.RelatedHolder target,
      View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.image, "field 'parentView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
  }
}
