/*
 * Binds the ten view fields of a TravelAntiqueAdapter.ViewHolder to the children of one inflated
 * row. It looks each child up by resource id and checks its class. ButterKnife.bind, called in the
 * holder's constructor, finds this class by the holder's binary name plus the _ViewBinding suffix,
 * so renaming either one breaks the lookup.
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

public class TravelAntiqueAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Does nothing, so the holder keeps its view references for as long as it lives.
     */
    @Override
    public void unbind() {

    }

    /**
     * Every lookup is required. If the row layout lacks an id, or holds a view of another class
     * under it, Butter Knife throws an exception whose message includes the quoted field name.
     */
    public TravelAntiqueAdapter$ViewHolder_ViewBinding(TravelAntiqueAdapter.ViewHolder holder, View view) {
        holder.parentView = Utils.findRequiredViewAsType(view, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        holder.holderImage = Utils.findRequiredViewAsType(view, R.id.holderImage, "field 'holderImage'", RoundedImageView.class);
        holder.likeCount = Utils.findRequiredViewAsType(view, R.id.likeCount, "field 'likeCount'", TextView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.rangeText = Utils.findRequiredViewAsType(view, R.id.rangeText, "field 'rangeText'", TextView.class);
        holder.likeLayout = Utils.findRequiredViewAsType(view, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
        holder.liked = Utils.findRequiredViewAsType(view, R.id.liked, "field 'liked'", ImageView.class);
        holder.favoriteButton = Utils.findRequiredViewAsType(view, R.id.favoriteButton, "field 'favoriteButton'", ImageView.class);
        holder.shareButton = Utils.findRequiredViewAsType(view, R.id.shareButton, "field 'shareButton'", ImageView.class);
        holder.rangeLayout = Utils.findRequiredViewAsType(view, R.id.rangeLayout, "field 'rangeLayout'", LinearLayout.class);
    }
}
