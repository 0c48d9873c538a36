/*
 * Sets a MyHolder's title to the row's TextView found by id, throwing if it is missing or has
 * another class; unbind does nothing.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class CustomListDialogAdapter$MyHolder_ViewBinding implements Unbinder {
   public CustomListDialogAdapter$MyHolder_ViewBinding(CustomListDialogAdapter.MyHolder holder, View view) {
      holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
   }

  @Override
  public void unbind() {
  }
}
