/*
 * Looks up the row container, the rounded image and the caption text of one NewsSquarishAdapter
 * item. findRequiredViewAsType throws if an id is missing or names a view of another type. unbind
 * clears no references.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class NewsSquarishAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public NewsSquarishAdapter$FavoriteHolder_ViewBinding(NewsSquarishAdapter.FavoriteHolder target, View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.holderText = Utils.findRequiredViewAsType(source, R.id.holderText, "field 'holderText'", TextView.class);
  }
}
