/*
 * ButterKnife.bind in PersonalizeMainHolder's constructor runs this constructor. It finds the
 * required parentImage view in the item view and stores it in the holder, and throws if the view
 * is missing. unbind is empty.
 */
package ges.com.antalyasmartcity.scenes.auth.quicklogin;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class QuickLoginAdapter$PersonalizeMainHolder_ViewBinding implements Unbinder {
  public QuickLoginAdapter$PersonalizeMainHolder_ViewBinding(QuickLoginAdapter.PersonalizeMainHolder holder, View view) {
    holder.parentImage = Utils.findRequiredViewAsType(view, R.id.parentImage, "field 'parentImage'", ImageView.class);
  }

  public void unbind() {
  }
}
