/*
 * Assigns the section row's list, title and "all" button into an ActivitiesFavoriteHolder when
 * that holder calls ButterKnife.bind; each required lookup throws IllegalStateException if its id
 * is missing or its view has another class.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class ActivitiesFavoriteHolder_ViewBinding implements Unbinder {

  public ActivitiesFavoriteHolder_ViewBinding(ActivitiesFavoriteHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is found under the id all, not allButton.
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);

  }

  public void unbind() {
  }
}
