package ges.com.antalyasmartcity.scenes.transport.nearbystops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Maps each of the eight holder fields to a view id in item_transport_two. Each lookup is passed
 * the field name as a label string.
 */
public class TransportNearbyStopAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  public TransportNearbyStopAdapter$CustomItemHolder_ViewBinding(TransportNearbyStopAdapter.CustomItemHolder holder, View view) {
    holder.number = c_2.b(view, R.id.busline_number, "field 'number'", TextView.class);
    holder.name = c_2.b(view, R.id.busline_my_name, "field 'name'", TextView.class);
    holder.distance = c_2.b(view, R.id.distance, "field 'distance'", TextView.class);
    holder.distanceMetric = c_2.b(view, R.id.distance_metric, "field 'distanceMetric'", TextView.class);
    holder.favoritiesImage = c_2.b(view, R.id.fav_image, "field 'favoritiesImage'", ImageView.class);
    holder.alarmImage = c_2.b(view, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
    holder.point = c_2.b(view, R.id.point, "field 'point'", ImageView.class);
    holder.showMaps = c_2.b(view, R.id.maps_and_phone, "field 'showMaps'", LinearLayout.class);
  }
}
