package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class MayorMainFragment_ViewBinding implements Unbinder {
    /**
     * Fills the views bindMayor writes to. mayorLayout, the four icons and emptyAnimation are
     * switched only through visibility.
     */
    public MayorMainFragment_ViewBinding(MayorMainFragment target, View source) {

        target.mayorLayout = c_2.b(source, R.id.mayorLayout, "field 'mayorLayout'", RelativeLayout.class);
        target.name = c_2.b(source, R.id.name, "field 'name'", TextView.class);
        target.header = c_2.b(source, R.id.header, "field 'header'", TextView.class);
        target.detail = c_2.b(source, R.id.detail, "field 'detail'", TextView.class);
        target.image = c_2.b(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.facebook = c_2.b(source, R.id.facebook, "field 'facebook'", ImageView.class);
        target.twitter = c_2.b(source, R.id.twitter, "field 'twitter'", ImageView.class);
        target.instagram = c_2.b(source, R.id.instagram, "field 'instagram'", ImageView.class);
        target.youtube = c_2.b(source, R.id.youtube, "field 'youtube'", ImageView.class);
        target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

    public void unbind() {
    }
}
