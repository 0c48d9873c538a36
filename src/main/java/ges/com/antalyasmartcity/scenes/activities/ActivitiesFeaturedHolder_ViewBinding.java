/*
 * Assigns the featured row's carousel, title and "all" button into an ActivitiesFeaturedHolder's
 * fields, throwing IllegalStateException on a missing id or a wrong view class.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class ActivitiesFeaturedHolder_ViewBinding implements Unbinder {

  public ActivitiesFeaturedHolder_ViewBinding(ActivitiesFeaturedHolder target, View source) {
    // The carousel comes from the rv_horizontal_home id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_home, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);

  }

  public void unbind() {
  }
}
