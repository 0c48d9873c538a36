package ges.com.antalyasmartcity.scenes.home.nearby;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.internal.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

/**
 * allButton is found under R.id.all_button here, not R.id.allButton as in the municipality and
 * help-contact rows. Renaming either id breaks only its own row.
 */
public class NearTypeHolder_ViewBinding implements Unbinder {
    public NearTypeHolder_ViewBinding(NearTypeHolder target, View source) {
        target.nearTab = ViewFinder.findViewAsType(source, R.id.tabLayoutNear, "field 'nearTab'", TabLayout.class);
        target.recyclerNear = ViewFinder.findViewAsType(source, R.id.recyclerNear, "field 'recyclerNear'", RecyclerView.class);
        target.childFrameWeather = ViewFinder.findViewAsType(source, R.id.childFrameWeather, "field 'childFrameWeather'", FrameLayout.class);
        target.allButton = ViewFinder.findViewAsType(source, R.id.all_button, "field 'allButton'", TextView.class);

        // The weather views are looked up once here, whatever the frame's visibility, so they must
        // be present in this row's layout.
        target.topDayIcon = ViewFinder.findViewAsType(source, R.id.top_day_icon, "field 'topDayIcon'", ImageView.class);
        target.city = ViewFinder.findViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.weatherLabel = ViewFinder.findViewAsType(source, R.id.weather_label, "field 'weatherLabel'", TextView.class);
        target.weatherDegree = ViewFinder.findViewAsType(source, R.id.weather_degree, "field 'weatherDegree'", TextView.class);
        target.lowHigh = ViewFinder.findViewAsType(source, R.id.low_high, "field 'lowHigh'", TextView.class);
        target.winSpeed = ViewFinder.findViewAsType(source, R.id.winSpeed, "field 'winSpeed'", TextView.class);
        target.rainRate = ViewFinder.findViewAsType(source, R.id.rainRate, "field 'rainRate'", TextView.class);
        target.pressure = ViewFinder.findViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
    }
}
