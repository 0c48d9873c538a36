/*
 * Fills the day, lowDegree, highDegree and image views of a WeatherDetailsAdapter.ViewHolder from
 * its item view when ButterKnife.bind runs in the holder's constructor.
 */
package ges.com.antalyasmartcity.scenes.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WeatherDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WeatherDetailsAdapter$ViewHolder_ViewBinding(WeatherDetailsAdapter.ViewHolder target, View source) {
        // A missing id or a view of another type makes findRequiredViewAsType throw, naming the
        // quoted field, so the row layout must contain all four views.
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.lowDegree = Utils.findRequiredViewAsType(source, R.id.lowDegree, "field 'lowDegree'", TextView.class);
        target.highDegree = Utils.findRequiredViewAsType(source, R.id.highDegree, "field 'highDegree'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
