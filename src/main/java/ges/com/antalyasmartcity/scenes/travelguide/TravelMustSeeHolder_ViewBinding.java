/*
 * Binds a home section's nested RecyclerView, title and all button onto a TravelMustSeeHolder by
 * id.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TravelMustSeeHolder_ViewBinding implements Unbinder {
  /**
   * All three views are required, so the section layout must contain each id or this throws.
   */
  public TravelMustSeeHolder_ViewBinding(final TravelMustSeeHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_home, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.all, "field 'allButton'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
