/*
 * Looks up each view of a nearby-stop row by resource id and stores it in the matching public
 * field of CustomItemHolder. It uses ButterKnife's findRequiredViewAsType, which throws with the
 * quoted field description when a view is absent or has another type. ButterKnife.bind in the
 * holder constructor reaches this class through its name, which is the holder class name plus
 * _ViewBinding.
 */
package ges.com.antalyasmartcity.scenes.transport.nearbystops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportNearbyStopAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  public TransportNearbyStopAdapter$CustomItemHolder_ViewBinding(TransportNearbyStopAdapter.CustomItemHolder holder, View view) {
    holder.number = Utils.findRequiredViewAsType(view, R.id.busline_number, "field 'number'", TextView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.busline_my_name, "field 'name'", TextView.class);
    holder.distance = Utils.findRequiredViewAsType(view, R.id.distance, "field 'distance'", TextView.class);
    holder.distanceMetric = Utils.findRequiredViewAsType(view, R.id.distance_metric, "field 'distanceMetric'", TextView.class);
    holder.favoritiesImage = Utils.findRequiredViewAsType(view, R.id.fav_image, "field 'favoritiesImage'", ImageView.class);
    holder.alarmImage = Utils.findRequiredViewAsType(view, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
    holder.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", ImageView.class);
    holder.showMaps = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'showMaps'", LinearLayout.class);
  }

  /**
   * unbind is empty, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
