/*
 * Looks up the required recycler view by id in the source view on behalf of a NewsAllFragment; the
 * lookup throws if no view has that id or if it is not a RecyclerView.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class NewsAllFragment_ViewBinding implements Unbinder {
  public NewsAllFragment_ViewBinding(NewsAllFragment target, View source) {
    // the fragment has no field to receive the looked-up view
    RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
