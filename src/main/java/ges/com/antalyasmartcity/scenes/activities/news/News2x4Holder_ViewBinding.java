/*
 * Fills a News2x4Holder's nested list, title and all-button fields from its row view by id,
 * type-checking each and throwing if one is missing. Here the all view is a TextView. unbind
 * releases nothing.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class News2x4Holder_ViewBinding implements Unbinder {
  public News2x4Holder_ViewBinding(News2x4Holder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
