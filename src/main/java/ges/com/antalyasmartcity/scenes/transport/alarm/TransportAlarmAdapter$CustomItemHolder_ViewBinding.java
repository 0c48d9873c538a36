/*
 * Fills the row holder's view fields by looking up each required child of the row view by resource
 * id and casting it to the field's widget type. ButterKnife's Utils throws if an id is missing or
 * the view has the wrong type, and the quoted string names the field in that error. unbind is
 * empty, so the holder keeps every reference it was given.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportAlarmAdapter$CustomItemHolder_ViewBinding implements Unbinder {

  public TransportAlarmAdapter$CustomItemHolder_ViewBinding(TransportAlarmAdapter.CustomItemHolder customItemHolder, View view) {
    customItemHolder.directions = Utils.findRequiredViewAsType(view, R.id.directions, "field 'directions'", LinearLayout.class);
    customItemHolder.number = Utils.findRequiredViewAsType(view, R.id.busline_number, "field 'number'", TextView.class);
    customItemHolder.name = Utils.findRequiredViewAsType(view, R.id.busline_my_name, "field 'name'", TextView.class);
    customItemHolder.buslineName = Utils.findRequiredViewAsType(view, R.id.busline_name, "field 'buslineName'", TextView.class);
    customItemHolder.alarmImage = Utils.findRequiredViewAsType(view, R.id.alarm_image, "field 'alarmImage'", ImageView.class);
    customItemHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    // The delete controls reuse the row layout's maps_and_phone views, and CustomItemHolder's
    // constructor replaces their icon and text.
    customItemHolder.deleteClick = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'deleteClick'", LinearLayout.class);
    customItemHolder.deleteImage = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_image, "field 'deleteImage'", ImageView.class);
    customItemHolder.deleteText = Utils.findRequiredViewAsType(view, R.id.maps_and_phone_text, "field 'deleteText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
