/*
 * Binds the views of one must-see card (container, rounded image, header text, like count, like
 * area, like icon) onto a FavoriteHolder by id. Every view is required, so a card layout missing
 * any id throws here.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class TravelMustSeeAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  public TravelMustSeeAdapter$FavoriteHolder_ViewBinding(final TravelMustSeeAdapter.FavoriteHolder target,
      View source) {
    // The container is a RelativeLayout, and the adapter attaches its open-detail click listener
    // to it.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.holderImage = Utils.findRequiredViewAsType(source, R.id.holderImage, "field 'holderImage'", RoundedImageView.class);
    target.holderText = Utils.findRequiredViewAsType(source, R.id.holderText, "field 'holderText'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.liked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'liked'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
