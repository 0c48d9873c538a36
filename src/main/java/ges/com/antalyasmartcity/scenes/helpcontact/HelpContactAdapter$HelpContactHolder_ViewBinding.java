/*
 * Assigns the four views of one help contact row to the holder's fields, looking each up by id in
 * the row view and casting it to its expected type.
 */
package ges.com.antalyasmartcity.scenes.helpcontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class HelpContactAdapter$HelpContactHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is a required find, so a row layout missing image, title, number or parentView
     * fails here instead of leaving a null field.
     */
    public HelpContactAdapter$HelpContactHolder_ViewBinding(
            HelpContactAdapter.HelpContactHolder holder, View view) {
        holder.imageHelpContact = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageHelpContact'", ImageView.class);
        holder.titleHelpContact = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleHelpContact'", TextView.class);
        holder.numberHelpContact = Utils.findRequiredViewAsType(view, R.id.number, "field 'numberHelpContact'", TextView.class);
        holder.parentView = Utils.findRequiredViewAsType(view,R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
