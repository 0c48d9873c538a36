/*
 * Assigns each view field of a WeatherFragment from the fragment's inflated weather_fragment
 * layout when ButterKnife.bind runs in onCreateView, before any listener is set or data shown.
 * Several fields use ids that differ from their names. menu and back come from menu_button and
 * back_button. infoLayout, refresh and viewLayout come from info_layout, refresh_layout and
 * view_layout. cityName comes from antalya, and gpsSearch from gps_search.
 */
package ges.com.antalyasmartcity.scenes.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws, naming the quoted field, if the id is missing or holds another view type,
   * so all seventeen views must exist in the layout.
   */
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.dailyRv = Utils.findRequiredViewAsType(source, R.id.dailyRv, "field 'dailyRv'", RecyclerView.class);
    target.specsRv = Utils.findRequiredViewAsType(source, R.id.specsRv, "field 'specsRv'", RecyclerView.class);
    target.detailedRv = Utils.findRequiredViewAsType(source, R.id.detailedRv, "field 'detailedRv'", RecyclerView.class);
    target.topDayIcon = Utils.findRequiredViewAsType(source, R.id.topDayIcon, "field 'topDayIcon'", ImageView.class);
    target.weatherLabel = Utils.findRequiredViewAsType(source, R.id.weatherLabel, "field 'weatherLabel'", TextView.class);
    target.topDegreeLabel = Utils.findRequiredViewAsType(source, R.id.topDegreeLabel, "field 'topDegreeLabel'", TextView.class);
    target.topDegreeNightLabel = Utils.findRequiredViewAsType(source, R.id.topDegreeNightLabel, "field 'topDegreeNightLabel'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    target.rain = Utils.findRequiredViewAsType(source, R.id.rain, "field 'rain'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    // refresh is looked up as a RelativeLayout, while infoLayout and viewLayout are LinearLayouts.
    // The class passed must match the view in the layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", LinearLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.antalya, "field 'cityName'", TextView.class);
    target.gpsSearch = Utils.findRequiredViewAsType(source, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
