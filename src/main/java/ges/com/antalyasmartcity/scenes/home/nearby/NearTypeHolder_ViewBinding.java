/*
 * Binds all twelve NearTypeHolder view fields from one row layout: four for the tabs, shared list,
 * weather frame and button, then eight weather details. Because every lookup runs on the same
 * source view, the weather widgets must sit inside the row layout itself. Each lookup throws if
 * its ID is absent or the view has a different type.
 */
package ges.com.antalyasmartcity.scenes.home.nearby;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class NearTypeHolder_ViewBinding implements Unbinder {
    public NearTypeHolder_ViewBinding(NearTypeHolder target, View source) {
        target.nearTab = Utils.findRequiredViewAsType(source, R.id.tabLayoutNear, "field 'nearTab'", TabLayout.class);
        target.recyclerNear = Utils.findRequiredViewAsType(source, R.id.recyclerNear, "field 'recyclerNear'", RecyclerView.class);
        target.childFrameWeather = Utils.findRequiredViewAsType(source, R.id.childFrameWeather, "field 'childFrameWeather'", FrameLayout.class);
        // This holder's button uses the all_button ID, unlike the allButton ID read by the other
        // home row bindings.
        target.allButton = Utils.findRequiredViewAsType(source, R.id.all_button, "field 'allButton'", TextView.class);

        target.topDayIcon = Utils.findRequiredViewAsType(source, R.id.top_day_icon, "field 'topDayIcon'", ImageView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.weatherLabel = Utils.findRequiredViewAsType(source, R.id.weather_label, "field 'weatherLabel'", TextView.class);
        target.weatherDegree = Utils.findRequiredViewAsType(source, R.id.weather_degree, "field 'weatherDegree'", TextView.class);
        target.lowHigh = Utils.findRequiredViewAsType(source, R.id.low_high, "field 'lowHigh'", TextView.class);
        target.winSpeed = Utils.findRequiredViewAsType(source, R.id.winSpeed, "field 'winSpeed'", TextView.class);
        target.rainRate = Utils.findRequiredViewAsType(source, R.id.rainRate, "field 'rainRate'", TextView.class);
        target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
