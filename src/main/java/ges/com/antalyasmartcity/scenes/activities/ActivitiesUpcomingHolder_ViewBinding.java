/*
 * Fills an ActivitiesUpcomingHolder's view fields from its inflated row: the inner list, the tab
 * layout found under tabLayoutActual and the button found under all. Each is looked up by id and
 * type-checked, with a throw if any is absent. unbind leaves them set.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class ActivitiesUpcomingHolder_ViewBinding implements Unbinder {
  public ActivitiesUpcomingHolder_ViewBinding(ActivitiesUpcomingHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabActual = Utils.findRequiredViewAsType(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
