/*
 * Binds one municipality row by storing the image, title and clickable parent layout that it finds
 * by id in the row view on the holder. A missing id or a wrong view type throws while the holder
 * is built, so onBindViewHolder can use all three fields directly.
 */
package ges.com.antalyasmartcity.scenes.municipality;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MunicipalityAdapter$MunicipalityHolder_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public MunicipalityAdapter$MunicipalityHolder_ViewBinding(MunicipalityAdapter.MunicipalityHolder target,
      View source) {
    target.imageMuni = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageMuni'", ImageView.class);
    target.titleMuni = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleMuni'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }
}
