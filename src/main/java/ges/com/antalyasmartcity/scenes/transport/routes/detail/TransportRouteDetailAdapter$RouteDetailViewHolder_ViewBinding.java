/*
 * Fills the row holder's two TextView fields from an inflated row view; ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor with the row as source.
 */
package ges.com.antalyasmartcity.scenes.transport.routes.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportRouteDetailAdapter$RouteDetailViewHolder_ViewBinding implements Unbinder {
  public TransportRouteDetailAdapter$RouteDetailViewHolder_ViewBinding(
      TransportRouteDetailAdapter.RouteDetailViewHolder target, View source) {
    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.number = Utils.findRequiredViewAsType(source, R.id.busline_number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.bus_line_name, "field 'name'", TextView.class);
  }

  /**
   * unbind does nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {

  }
}
