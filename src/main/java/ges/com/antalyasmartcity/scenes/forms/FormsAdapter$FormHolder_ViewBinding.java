/*
 * Looks up the four views of a FormsAdapter.FormHolder row by resource id and stores them in the
 * holder's public fields. ButterKnife's findRequiredViewAsType throws if a view is absent or has
 * another type, so a layout lacking any of these ids fails when the row is created.
 */
package ges.com.antalyasmartcity.scenes.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class FormsAdapter$FormHolder_ViewBinding implements Unbinder {
  public FormsAdapter$FormHolder_ViewBinding(FormsAdapter.FormHolder target, View source) {
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // number is bound here but hidden again by FormHolder's constructor.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing is held here that needs releasing.
  }
}
