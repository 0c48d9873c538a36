/*
 * Wires the nine views of one route list row into the public fields of
 * TransportRouteAdapter.CustomItemHolder, looking each one up in the inflated row by resource id
 * and expected type. The holder's ButterKnife.bind call reaches this constructor, and unbind
 * releases nothing, so the holder keeps its view references.
 */
package ges.com.antalyasmartcity.scenes.transport.routes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportRouteAdapter$CustomItemHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or holds another view type, so item_transport must
     * contain all of these views; the favourite toggle fields are taken from the directions ids.
     */
    public TransportRouteAdapter$CustomItemHolder_ViewBinding(TransportRouteAdapter.CustomItemHolder customItemHolder, View view) {
        customItemHolder.number = Utils.findRequiredViewAsType(view, R.id.busline_number, "field 'number'", TextView.class);
        customItemHolder.name = Utils.findRequiredViewAsType(view, R.id.busline_my_name, "field 'name'", TextView.class);
        customItemHolder.buslineName = Utils.findRequiredViewAsType(view, R.id.busline_name, "field 'buslineName'", TextView.class);
        customItemHolder.alarmImage = Utils.findRequiredViewAsType(view, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
        customItemHolder.favoritiesImage = Utils.findRequiredViewAsType(view, R.id.directions_image, "field 'favoritiesImage'", ImageView.class);
        customItemHolder.favoritiesText = Utils.findRequiredViewAsType(view, R.id.directions_text, "field 'favoritiesText'", TextView.class);
        customItemHolder.favoritiesAdd = Utils.findRequiredViewAsType(view, R.id.directions, "field 'favoritiesAdd'", LinearLayout.class);
        customItemHolder.showMaps = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'showMaps'", LinearLayout.class);
        customItemHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
