/*
 * Fills the three fields of a LastSearchHolder from a last-search row: the keyword text, the close
 * control and the row container. Each lookup throws when the id is absent or has another view
 * type. unbind releases nothing.
 */
package ges.com.antalyasmartcity.scenes.globalsearch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class GlobalSearchAdapter$LastSearchHolder_ViewBinding implements Unbinder {
  public GlobalSearchAdapter$LastSearchHolder_ViewBinding(GlobalSearchAdapter.LastSearchHolder target,
      View source) {
    target.lastSearch = Utils.findRequiredViewAsType(source, R.id.last_search, "field 'lastSearch'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing is held here that needs releasing.
  }
}
