/*
 * Binds PersonalizeFragment's title, menu and back fields and attaches click listeners to the two
 * option views. Both listeners forward to personalizeOnClick, which tells them apart by view id.
 * Missing ids make findRequiredView throw.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class PersonalizeFragment_ViewBinding implements Unbinder {
  public PersonalizeFragment_ViewBinding(PersonalizeFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
    // finished dispatching, so a double tap does not push the page twice.
    Utils.findRequiredView(source, R.id.bottomPersonalize, "method 'personalizeOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalizeOnClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.mainPersonalize, "method 'personalizeOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalizeOnClick(view);
      }
    });
  }

  /**
   * Leaves the listeners attached and the fields set.
   */
  @Override
  public void unbind() {
  }
}
