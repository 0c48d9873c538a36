/*
 * Finds the title label and the menu and back images by resource id for PersonalizeBottomFragment.
 * It throws if any is missing or has the wrong type.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.bottompersonalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class PersonalizeBottomFragment_ViewBinding implements Unbinder {
  public PersonalizeBottomFragment_ViewBinding(PersonalizeBottomFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
  }

  /**
   * Leaves the fields bound after unbind.
   */
  @Override
  public void unbind() {
  }
}
