/*
 * Looks up the nested list (id rv), the title and the "all" button for NewsSquareHolder;
 * findRequiredViewAsType throws when any of these views is missing or has another type.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class NewsSquareHolder_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public NewsSquareHolder_ViewBinding(NewsSquareHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);
  }
}
