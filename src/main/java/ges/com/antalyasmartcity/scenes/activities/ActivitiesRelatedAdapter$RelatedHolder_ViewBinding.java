package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

/**
 * The parentView field is bound to the view with id image; the field name and the id differ.
 */
public class ActivitiesRelatedAdapter$RelatedHolder_ViewBinding implements Unbinder {
  public ActivitiesRelatedAdapter$RelatedHolder_ViewBinding(ActivitiesRelatedAdapter.RelatedHolder target,
      View source) {
    target.parentView = c_2.b(source, R.id.image, "field 'parentView'", RoundedImageView.class);
  }
}
