/*
 * Fills the three view fields of a NavigationHolder from its row view when ButterKnife binds the
 * holder. Each view is looked up by id through ButterKnife's Utils, which throws if the view is
 * missing or has the wrong type. unbind is empty, so the fields keep their views.
 */
package ges.com.antalyasmartcity.scenes.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class NavigationAdapter$NavigationHolder_ViewBinding implements Unbinder {
  public NavigationAdapter$NavigationHolder_ViewBinding(final NavigationAdapter.NavigationHolder target,
      View source) {
    target.navigationName = Utils.findRequiredViewAsType(source, R.id.name_navigation, "field \'navigationName\'", TextView.class);
    target.navigationImage = Utils.findRequiredViewAsType(source, R.id.image_navigation, "field \'navigationImage\'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field \'parentView\'", RelativeLayout.class);
  }

  @Override
  public void unbind() {

  }
}
