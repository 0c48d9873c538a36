/*
 * Fills the five fields of a GlobalSearchHolder from a search-result row. title, type, date and
 * phone become the text fields and parentView the row container. findRequiredViewAsType throws if
 * an id is missing or bound to another view type. unbind has nothing to release.
 */
package ges.com.antalyasmartcity.scenes.globalsearch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class GlobalSearchAdapter$GlobalSearchHolder_ViewBinding implements Unbinder {
  public GlobalSearchAdapter$GlobalSearchHolder_ViewBinding(GlobalSearchAdapter.GlobalSearchHolder target,
      View source) {
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'searchTitle'", TextView.class);
    target.searchType = Utils.findRequiredViewAsType(source, R.id.type, "field 'searchType'", TextView.class);
    // searchDate is later reused by the adapter for the directions link.
    target.searchDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'searchDate'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing is held here that needs releasing.
  }
}
