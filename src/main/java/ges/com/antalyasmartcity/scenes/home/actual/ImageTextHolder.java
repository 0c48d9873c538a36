package ges.com.antalyasmartcity.scenes.home.actual;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.e.a.b_2;
import c.e.a.k_2;
import c.e.a.s.f_2;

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

    /**
     * Image loading starts from mContext's application context, not mContext itself. default_image
     * is passed to both option calls before the model's image link is requested.
     */
    public void bindModel(Context mContext, GenericDetailModel model){
        k_2 glide = b_2.b(mContext.getApplicationContext());
        glide.a(new f_2().b(R.drawable.default_image).a(R.drawable.default_image));
        glide.a(model.getImageLink()).a(holderImage);
        holderText.setText(model.getHeader());
    }
}
