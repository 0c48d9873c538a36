/*
 * Fills the text, image and parentView fields of an insert-list holder from its row view, found by
 * the ids title, image and parentView. ButterKnife.bind in the holder's constructor reaches this
 * class by name. Each lookup throws if its view is missing or of another type, and the quoted
 * string names the field in that error.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class PersonalizeInsertAdapter$PersonalizeMainHolder_ViewBinding implements Unbinder {
  public PersonalizeInsertAdapter$PersonalizeMainHolder_ViewBinding(PersonalizeInsertAdapter.PersonalizeMainHolder target,
      View source) {
    target.text = Utils.findRequiredViewAsType(source, R.id.title, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
