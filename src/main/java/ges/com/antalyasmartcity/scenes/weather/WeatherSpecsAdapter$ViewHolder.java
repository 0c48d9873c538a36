package ges.com.antalyasmartcity.scenes.weather;

import androidx.recyclerview.widget.RecyclerView;

// Holder without an item view or bound fields
public class WeatherSpecsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected WeatherSpecsAdapter$ViewHolder() {
        // The item view passed up is always null.
        super(null);
    }
}
