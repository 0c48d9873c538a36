/*
 * Looks up the view with id image as an ImageView, failing if it is absent, and then throws null,
 * which raises a NullPointerException, so this constructor never returns normally; unbind does
 * nothing.
 */
package ges.com.antalyasmartcity.scenes.smartcities;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SmartCitiesAdapter$SmarCityHolder_ViewBinding implements Unbinder {
    public SmartCitiesAdapter$SmarCityHolder_ViewBinding(SmartCitiesAdapter$SmarCityHolder smartCitiesAdapter$SmarCityHolder, View view) {
        // the holder declares no field to receive the view
        ImageView imageMuni = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageMuni'", ImageView.class);
        throw null;
    }

  @Override
  public void unbind() {
  }
}
