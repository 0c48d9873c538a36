/*
 * Fills holderText, holderImage and parentView of an ImageTextHolder from the card view by id and
 * type. If a view is missing or has another type, it throws an exception that names the field.
 */
package ges.com.antalyasmartcity.scenes.home.actual;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class ImageTextHolder_ViewBinding implements Unbinder {

    public ImageTextHolder_ViewBinding(ImageTextHolder target, View source) {
        target.holderText = Utils.findRequiredViewAsType(source, R.id.holderText, "field 'holderText'", TextView.class);
        target.holderImage = Utils.findRequiredViewAsType(source, R.id.holderImage, "field 'holderImage'", ImageView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
