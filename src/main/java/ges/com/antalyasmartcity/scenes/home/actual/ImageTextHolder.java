/*
 * Shows one card with an image and a heading. bindModel loads the model's image link into
 * holderImage through Glide and writes the header into holderText.
 */
package ges.com.antalyasmartcity.scenes.home.actual;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

public class ImageTextHolder extends RecyclerView.ViewHolder {

    public TextView holderText;
    public ImageView holderImage;
    public RelativeLayout parentView;

    public ImageTextHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindModel(Context mContext, GenericDetailModel model){
        RequestManager glide = Glide.with(mContext.getApplicationContext());
        // The defaults are set before load, so this request shows the default image while loading
        // and if loading fails.
        glide.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image));
        // Loading into the same ImageView replaces any earlier request on it, so a recycled holder
        // does not keep the old card's image.
        glide.load(model.getImageLink()).into(holderImage);
        holderText.setText(model.getHeader());
    }
}
