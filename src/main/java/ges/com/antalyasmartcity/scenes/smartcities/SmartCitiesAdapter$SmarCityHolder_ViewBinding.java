package ges.com.antalyasmartcity.scenes.smartcities;

import android.view.View;
import android.widget.ImageView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SmartCitiesAdapter$SmarCityHolder_ViewBinding implements Unbinder {
    /**
     * Looks up R.id.image in the given view and keeps it only in a local.
     */
    public SmartCitiesAdapter$SmarCityHolder_ViewBinding(SmartCitiesAdapter$SmarCityHolder smartCitiesAdapter$SmarCityHolder, View view) {
        // the holder declares no field to receive the view
        ImageView imageMuni = c_2.b(view, R.id.image, "field 'imageMuni'", ImageView.class);
        throw null;
    }
}
