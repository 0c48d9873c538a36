/*
 * Binds the five views of one favorite row into a FavoriteHolder's fields inside its constructor,
 * using required lookups that throw IllegalStateException when an id is missing or its view is of
 * another class.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

/**
 * The $ in the class name matches FavoriteHolder's binary name as an inner class, which is how
 * ButterKnife.bind finds this binder for it.
 */
public class ActivitiesFavoriteAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  public ActivitiesFavoriteAdapter$FavoriteHolder_ViewBinding(ActivitiesFavoriteAdapter.FavoriteHolder target, View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", Button.class);
  }

  public void unbind() {
  }
}
