/*
 * Copies ten child views of one favorite-list row into the matching public fields of
 * TravelGuideFavoriteAdapter.ViewHolder, looking each one up by its R.id. The ViewHolder
 * constructor reaches this class through ButterKnife.bind.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TravelGuideFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TravelGuideFavoriteAdapter$ViewHolder_ViewBinding(TravelGuideFavoriteAdapter.ViewHolder viewHolder, View view) {
        // findRequiredViewAsType throws when the id is absent from the row view, and the quoted
        // text names the field in that error. Each id must therefore exist in
        // travel_guide_favorite_adapter.
        viewHolder.parentView = Utils.findRequiredViewAsType(view, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        viewHolder.favIcon = Utils.findRequiredViewAsType(view, R.id.favIcon, "field 'favIcon'", ImageView.class);
        viewHolder.likeIcon = Utils.findRequiredViewAsType(view, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        // Ids and field names differ here and on the next line: R.id.image fills holderImage and
        // R.id.likeText fills likeCount.
        viewHolder.holderImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'holderImage'", ImageView.class);
        viewHolder.likeCount = Utils.findRequiredViewAsType(view, R.id.likeText, "field 'likeCount'", TextView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'title'", TextView.class);
        viewHolder.desc = Utils.findRequiredViewAsType(view, R.id.descText, "field 'desc'", TextView.class);
        viewHolder.rangeText = Utils.findRequiredViewAsType(view, R.id.rangeText, "field 'rangeText'", TextView.class);
        viewHolder.walkIcon = Utils.findRequiredViewAsType(view, R.id.walkIcon, "field 'walkIcon'", ImageView.class);
        viewHolder.shareIcon = Utils.findRequiredViewAsType(view, R.id.shareIcon, "field 'shareIcon'", ImageView.class);
    }

  /**
   * Leaves the holder's fields pointing at their views; nothing is released.
   */
  @Override
  public void unbind() {
  }
}
