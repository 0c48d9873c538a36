/*
 * Fills the public view fields of one social-service row holder by looking up each child view in
 * the row layout and casting it to its widget type. The adapter can then bind data to the row
 * without doing its own lookups.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SocialServicesListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind in the holder's constructor finds this class from the holder's class name
     * and calls this constructor. Each findRequiredViewAsType call fails if the id is missing or
     * the view has another type, so the row layout must contain all ten views. The quoted strings
     * name the field in that error message.
     */
    public SocialServicesListAdapter$ViewHolder_ViewBinding(final SocialServicesListAdapter.ViewHolder holder, View source) {
        holder.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        holder.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        holder.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        holder.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
        holder.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
        holder.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
        holder.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        holder.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", RelativeLayout.class);
    }

  /**
   * Unbinding does nothing, so the holder's fields keep pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
