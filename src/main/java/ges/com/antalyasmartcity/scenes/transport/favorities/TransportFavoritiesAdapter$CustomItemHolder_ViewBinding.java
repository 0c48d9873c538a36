/*
 * Binds the seven views of a favorites row to TransportFavoritiesAdapter.CustomItemHolder: the
 * directions and maps_and_phone containers, the number label and two name labels, the alarm icon
 * and the row image. ButterKnife reaches this class through the holder's binary name with
 * _ViewBinding appended, and a row layout missing any listed id makes the bind throw. unbind does
 * nothing.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportFavoritiesAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  public TransportFavoritiesAdapter$CustomItemHolder_ViewBinding(
      TransportFavoritiesAdapter.CustomItemHolder target, View source) {
    target.directions = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directions'", LinearLayout.class);
    target.maps = Utils.findRequiredViewAsType(source, R.id.maps_and_phone, "field 'maps'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.busline_number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.busline_my_name, "field 'name'", TextView.class);
    target.busLineName = Utils.findRequiredViewAsType(source, R.id.busline_name, "field 'busLineName'", TextView.class);
    target.alarmImage = Utils.findRequiredViewAsType(source, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
