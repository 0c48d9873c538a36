/*
 * Binds MainActivity's four annotated view fields by looking up their ids in the given root view
 * and casting each to its expected type.
 */
package ges.com.antalyasmartcity.scenes.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ges.com.antalyasmartcity.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.closeDrawer = Utils.findRequiredViewAsType(source, R.id.close_drawer, "field 'closeDrawer'", RelativeLayout.class);
  }

  /**
   * Leaves the bound fields set; unbinding clears nothing.
   */
  public void unbind() {
  }
}
