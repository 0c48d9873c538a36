/*
 * Assigns the tab strip, card list and all button of an ActualTypeHolder by looking up each id in
 * the row view and casting it. A missing id or a wrong view type throws an exception that names
 * the field.
 */
package ges.com.antalyasmartcity.scenes.home.actual;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class ActualTypeHolder_ViewBinding implements Unbinder {

    public ActualTypeHolder_ViewBinding(ActualTypeHolder target, View source) {
        target.tabActual = Utils.findRequiredViewAsType(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);
        target.recyclerActual = Utils.findRequiredViewAsType(source, R.id.recyclerActual, "field 'recyclerActual'", RecyclerView.class);
        target.allButton = Utils.findRequiredViewAsType(source, R.id.allButton, "field 'allButton'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
