/*
 * Fills the view fields of an ActivitiesOtherAdapter row holder by finding each id in the inflated
 * row view. ButterKnife.bind, called from the holder's constructor, finds this class by its name
 * and constructs it. The whole binding is done in the constructor. Each field is assigned straight
 * into the holder, so the holder's fields cannot be private.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class ActivitiesOtherAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  public ActivitiesOtherAdapter$FavoriteHolder_ViewBinding(ActivitiesOtherAdapter.FavoriteHolder target,
      View source) {
    // Utils.findRequiredViewAsType throws if the id is not in the row layout or the view is not of
    // the given type. The quoted field name goes into that error message. Each lookup stands
    // alone, so their order does not matter.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    target.rangeLayout = Utils.findRequiredViewAsType(source, R.id.rangeLayout, "field 'rangeLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", ImageView.class);
  }

  /**
   * Unbinding clears nothing, so the holder keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
