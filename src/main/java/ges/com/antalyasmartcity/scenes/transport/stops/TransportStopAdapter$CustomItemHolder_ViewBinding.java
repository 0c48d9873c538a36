/*
 * Binds each view field of a stop row holder to its child view by resource id. ButterKnife's
 * findRequiredViewAsType throws if a view is missing, with a message naming the field, so the
 * layout must contain every id looked up here.
 */
package ges.com.antalyasmartcity.scenes.transport.stops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportStopAdapter$CustomItemHolder_ViewBinding implements Unbinder {
    public TransportStopAdapter$CustomItemHolder_ViewBinding(TransportStopAdapter.CustomItemHolder target, View view) {
        target.number = Utils.findRequiredViewAsType(view, R.id.busline_number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.busline_my_name, "field 'name'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(view, R.id.distance, "field 'distance'", TextView.class);
        target.distanceMetric = Utils.findRequiredViewAsType(view, R.id.distance_metric, "field 'distanceMetric'", TextView.class);
        target.favoritiesImage = Utils.findRequiredViewAsType(view, R.id.fav_image, "field 'favoritiesImage'", ImageView.class);
        target.alarmImage = Utils.findRequiredViewAsType(view, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
        target.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", ImageView.class);
        // The adapter attaches a click to this maps_and_phone layout that opens the stop detail
        // screen.
        target.showMaps = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'showMaps'", LinearLayout.class);
    }

  /**
   * Unbinding does nothing, so the holder keeps its view references after this is called.
   */
  @Override
  public void unbind() {
  }
}
