package ges.com.antalyasmartcity.scenes.home.actual;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * The assignments name ImageTextHolder's fields directly, so renaming one of those fields requires
 * the same change here.
 */
public class ImageTextHolder_ViewBinding implements Unbinder {

    public ImageTextHolder_ViewBinding(ImageTextHolder target, View source) {
        target.holderText = c_2.b(source, R.id.holderText, "field 'holderText'", TextView.class);
        target.holderImage = c_2.b(source, R.id.holderImage, "field 'holderImage'", ImageView.class);
        target.parentView = c_2.b(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }
}
