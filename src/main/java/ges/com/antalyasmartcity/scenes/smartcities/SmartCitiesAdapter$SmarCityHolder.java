/*
 * A RecyclerView view holder with no fields, whose only constructor passes null as its item view.
 */
package ges.com.antalyasmartcity.scenes.smartcities;

import androidx.recyclerview.widget.RecyclerView;

public class SmartCitiesAdapter$SmarCityHolder extends RecyclerView.ViewHolder {

    protected SmartCitiesAdapter$SmarCityHolder() {
        super(null);
    }
}
