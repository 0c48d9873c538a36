/*
 * Fills a News2x4Adapter row holder with its clickable container, rounded image and text view.
 * Each is found by id inside the inflated row and cast to its field's type, and the lookup throws
 * if a view is missing. unbind clears nothing.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class News2x4Adapter$FavoriteHolder_ViewBinding implements Unbinder {
  public News2x4Adapter$FavoriteHolder_ViewBinding(News2x4Adapter.FavoriteHolder target, View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.holderText = Utils.findRequiredViewAsType(source, R.id.holderText, "field 'holderText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
