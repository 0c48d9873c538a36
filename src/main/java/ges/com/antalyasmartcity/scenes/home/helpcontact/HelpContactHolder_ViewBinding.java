/*
 * Connects HelpContactHolder's three view fields to views in its row layout; ButterKnife.bind
 * finds this class by the holder's class name plus _ViewBinding. The layout must contain
 * recyclerMuni, allButton and title, each of the declared type, or building the holder throws.
 */
package ges.com.antalyasmartcity.scenes.home.helpcontact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class HelpContactHolder_ViewBinding implements Unbinder {
    public HelpContactHolder_ViewBinding(HelpContactHolder target, View source) {
        target.rvHomeMuni = Utils.findRequiredViewAsType(source, R.id.recyclerMuni, "field 'rvHomeMuni'", RecyclerView.class);
        target.allButton = Utils.findRequiredViewAsType(source, R.id.allButton, "field 'allButton'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
