package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Looks up the holder's views by id in item_personalize_main; the title id feeds text. Each id
 * must exist there as the requested view type.
 */
public class PersonalizeMainAdapter$PersonalizeMainHolder_ViewBinding implements Unbinder {
  public PersonalizeMainAdapter$PersonalizeMainHolder_ViewBinding(PersonalizeMainAdapter.PersonalizeMainHolder target,
      View source) {
    target.text = c_2.b(source, R.id.title, "field 'text'", TextView.class);
    target.image = c_2.b(source, R.id.image, "field 'image'", ImageView.class);
    target.parentView = c_2.b(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }
}
