/*
 * Fills a result row holder's number, name, label and icon views from the row layout, failing with
 * the field's name if an id is missing.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportRouteStopListAdapter$CustomItemHolder_ViewBinding implements Unbinder {

    public TransportRouteStopListAdapter$CustomItemHolder_ViewBinding(TransportRouteStopListAdapter.CustomItemHolder target, View source) {

        // busline_number later shows the stop code or the route short name, depending on the item
        // bound to the row.
        target.number = Utils.findRequiredViewAsType(source, R.id.busline_number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.bus_line_name, "field 'name'", TextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.bus_count, "field 'itemName'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
