/*
 * Looks up the required name TextView in the source view for a WeatherSpecsAdapter$ViewHolder.
 * findRequiredViewAsType throws if the view is missing or of another type, and the constructor
 * then ends with a throw.
 */
package ges.com.antalyasmartcity.scenes.weather;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WeatherSpecsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WeatherSpecsAdapter$ViewHolder_ViewBinding(WeatherSpecsAdapter$ViewHolder target,
      View source) {
    // The holder has no field to receive this view
    TextView name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
