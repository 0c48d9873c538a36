package ges.com.antalyasmartcity.scenes.socialservices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class SocialServicesListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Each field comes from the row view by id. Every id must exist in socialservices_adapter, and
     * the class argument is the view type the field expects.
     */
    public SocialServicesListAdapter$ViewHolder_ViewBinding(final SocialServicesListAdapter.ViewHolder holder, View source) {
        holder.parentView = c_2.b(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        holder.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        holder.address = c_2.b(source, R.id.address, "field 'address'", TextView.class);
        holder.distance = c_2.b(source, R.id.distance, "field 'distance'", TextView.class);
        holder.likeCount = c_2.b(source, R.id.like_count, "field 'likeCount'", TextView.class);
        holder.like = c_2.b(source, R.id.like, "field 'like'", ImageView.class);
        holder.call = c_2.b(source, R.id.call, "field 'call'", ImageView.class);
        holder.share = c_2.b(source, R.id.share, "field 'share'", ImageView.class);
        holder.image = c_2.b(source, R.id.image, "field 'image'", RoundedImageView.class);
        holder.distanceLayout = c_2.b(source, R.id.distance_layout, "field 'distanceLayout'", RelativeLayout.class);
    }
}
