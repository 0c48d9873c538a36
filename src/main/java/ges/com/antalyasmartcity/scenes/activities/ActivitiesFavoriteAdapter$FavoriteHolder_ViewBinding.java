package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

/**
 * Assigns the FavoriteHolder fields from one row view. The row layout must hold a RoundedImageView
 * under image and a Button under type.
 */
public class ActivitiesFavoriteAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  public ActivitiesFavoriteAdapter$FavoriteHolder_ViewBinding(ActivitiesFavoriteAdapter.FavoriteHolder target, View source) {
    target.parentView = c_2.b(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.image = c_2.b(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.date = c_2.b(source, R.id.date, "field 'date'", TextView.class);
    target.type = c_2.b(source, R.id.type, "field 'type'", Button.class);
  }

  /**
   * Unbinding clears nothing, and the holder keeps its views.
   */
  public void unbind() {
  }
}
