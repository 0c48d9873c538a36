/*
 * Chooses what the nearby section of a NearTypeHolder shows when a tab is picked: pharmacies, a
 * taxi list or a weather panel. The taxi and weather branches toggle recyclerNear and
 * childFrameWeather so that only one of them is visible. Both branches read and write the holder's
 * public fields directly, while the pharmacy branch hands off to showPharmacies.
 */
package app.home.nearby;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.prefs.ConnectivityActivity;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.api.models.weather.WeatherIconHelper;
import ges.com.antalyasmartcity.scenes.home.nearby.NearTypeHolder;
import ges.com.antalyasmartcity.scenes.taxi.TaxiAdapter;

public class NearTabListener implements TabLayout.OnTabSelectedListener {
    public final NearTypeHolder holder;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag().equals("pharmacy"))
            holder.showPharmacies();
        else if (tab.getTag().equals("taxi")) {
            holder.recyclerNear.setVisibility(View.VISIBLE);
            holder.childFrameWeather.setVisibility(View.GONE);
            // A new TaxiAdapter is built each time the taxi tab is selected, from whatever
            // holder.taxis holds at that moment. It is stored on the holder and also set on the
            // list.
            holder.taxiAdapter = new TaxiAdapter(holder.context, holder, holder.navigator,
                    holder.taxis, true,null);
            holder.recyclerNear.setAdapter(holder.taxiAdapter);
        } else {
            holder.recyclerNear.setVisibility(View.GONE);
            holder.childFrameWeather.setVisibility(View.VISIBLE);
            // Any tag other than "pharmacy" or "taxi" reaches this branch. holder.weather must be
            // non-null here, and holder.context must be a ConnectivityActivity for this cast to
            // succeed.
            holder.weatherLabel.setText(WeatherIconHelper.getStatus(holder.weather.
                            getState(),
                    (ConnectivityActivity) holder.context));
            holder.topDayIcon.setImageResource
                    (AppUtils.getIconResourceId(holder.context,
                            holder.weather.getState()));
            holder.city.setText(holder.weather.getCity());
            holder.weatherDegree.setText(holder.weather.getDegree());
            holder.lowHigh.setText(holder.weather.getDegreeLow() + "/" +
                    holder.weather.getDegreeHigh());
            holder.winSpeed.setText(holder.weather.getWindSpeed());
            holder.rainRate.setText(holder.weather.getRainRate());
            holder.pressure.setText(holder.weather.getPressure());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public NearTabListener(NearTypeHolder holder) {
        this.holder = holder;
    }
}
