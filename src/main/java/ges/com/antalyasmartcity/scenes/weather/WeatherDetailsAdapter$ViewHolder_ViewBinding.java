package ges.com.antalyasmartcity.scenes.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.binding.ViewFinder;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WeatherDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each id must exist in weather_detail_adapter with the matching view type, or the lookup for
     * that field fails.
     */
    public WeatherDetailsAdapter$ViewHolder_ViewBinding(WeatherDetailsAdapter.ViewHolder target, View source) {
        target.day = ViewFinder.findViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.lowDegree = ViewFinder.findViewAsType(source, R.id.lowDegree, "field 'lowDegree'", TextView.class);
        target.highDegree = ViewFinder.findViewAsType(source, R.id.highDegree, "field 'highDegree'", TextView.class);
        target.image = ViewFinder.findViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
