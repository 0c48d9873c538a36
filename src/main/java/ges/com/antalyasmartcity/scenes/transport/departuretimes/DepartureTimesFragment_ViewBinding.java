/*
 * Binds the departure-times screen's views to DepartureTimesFragment's fields: the title, the menu
 * and back buttons, the route and stop labels, and one RecyclerView per day type. Each lookup is
 * required, so a layout lacking any of these ids makes binding fail with an exception naming the
 * field. unbind is empty, so the fields keep their views afterwards.
 */
package ges.com.antalyasmartcity.scenes.transport.departuretimes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class DepartureTimesFragment_ViewBinding implements Unbinder {
  public DepartureTimesFragment_ViewBinding(DepartureTimesFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.routeText = Utils.findRequiredViewAsType(source, R.id.line_code, "field 'routeText'", TextView.class);
    target.stopText = Utils.findRequiredViewAsType(source, R.id.bus_station, "field 'stopText'", TextView.class);
    target.weekdays = Utils.findRequiredViewAsType(source, R.id.weekdays, "field 'weekdays'", RecyclerView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", RecyclerView.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
