/*
 * Finds each view of the mayor main layout by id, casts it to its field's type and stores it on
 * the target fragment; Utils throws, naming the field, when an id is absent.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class MayorMainFragment_ViewBinding implements Unbinder {
    public MayorMainFragment_ViewBinding(MayorMainFragment target, View source) {

        // Container that bindMayor makes visible once a model is shown.
        target.mayorLayout = Utils.findRequiredViewAsType(source, R.id.mayorLayout, "field 'mayorLayout'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        // The image field is a RoundedImageView, so the view with this id must be one or the cast
        // fails.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        // The four social icons keep the visibility the layout gives them until bindMayor shows
        // and wires those that have a matching entry.
        target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
        target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
        target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
        target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", ImageView.class);
        // Animation shown by onFailure when no cached model exists, and hidden by bindMayor.
        target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

    public void unbind() {
    }
}
