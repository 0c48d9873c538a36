/*
 * Fills the day, degree and image views of a WeatherDailyAdapter.ViewHolder from its item view
 * when ButterKnife.bind runs in the holder's constructor, matching each field to a layout id.
 */
package ges.com.antalyasmartcity.scenes.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WeatherDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WeatherDailyAdapter$ViewHolder_ViewBinding(WeatherDailyAdapter.ViewHolder target, View source) {
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type, so the row layout must hold all three views.
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
