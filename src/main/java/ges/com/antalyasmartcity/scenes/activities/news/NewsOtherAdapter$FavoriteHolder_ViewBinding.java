/*
 * Looks up each of the eleven views in one news_other_adapter row by ID and assigns it to the
 * matching public field of a FavoriteHolder. The text passed with each lookup names the field, for
 * Utils to report if the view is missing or has the wrong type.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class NewsOtherAdapter$FavoriteHolder_ViewBinding implements Unbinder {
    /**
     * Runs once per inflated row, from ButterKnife.bind in the FavoriteHolder constructor. Lookups
     * search only within that row's view, so IDs such as title and date resolve to the row's own
     * views.
     */
    public NewsOtherAdapter$FavoriteHolder_ViewBinding(NewsOtherAdapter.FavoriteHolder favoriteHolder, View view) {
        favoriteHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", RoundedImageView.class);
        favoriteHolder.parentView = Utils.findRequiredViewAsType(view, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        favoriteHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        favoriteHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        favoriteHolder.holderText = Utils.findRequiredViewAsType(view, R.id.holderText, "field 'holderText'", TextView.class);
        favoriteHolder.viewCount = Utils.findRequiredViewAsType(view, R.id.viewCount, "field 'viewCount'", TextView.class);
        favoriteHolder.likeCount = Utils.findRequiredViewAsType(view, R.id.likeCount, "field 'likeCount'", TextView.class);
        favoriteHolder.likeIcon = Utils.findRequiredViewAsType(view, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        favoriteHolder.bookmark = Utils.findRequiredViewAsType(view, R.id.bookmark, "field 'bookmark'", ImageView.class);
        favoriteHolder.viewIcon = Utils.findRequiredViewAsType(view, R.id.viewIcon, "field 'viewIcon'", ImageView.class);
        favoriteHolder.share = Utils.findRequiredViewAsType(view, R.id.share, "field 'share'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
