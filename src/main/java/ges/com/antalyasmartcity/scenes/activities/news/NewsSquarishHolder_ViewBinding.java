/*
 * Looks up the nested list (id recyclerView, not rv as in NewsSquareHolder), the title and the
 * "all" button for NewsSquarishHolder; a missing or mistyped view makes findRequiredViewAsType
 * throw.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class NewsSquarishHolder_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public NewsSquarishHolder_ViewBinding(NewsSquarishHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);
  }
}
