/*
 * Fills one place row holder by finding its image, title and parent views in the inflated row,
 * throwing if any id is missing.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class PharmacyPlacesAdapter$DistrictyHolder_ViewBinding implements Unbinder {

        public PharmacyPlacesAdapter$DistrictyHolder_ViewBinding(PharmacyPlacesAdapter.DistrictyHolder target, View source) {
            target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);

            // The row's title view is what the holder calls district, and the adapter writes the
            // place name into it.
            target.district = Utils.findRequiredViewAsType(source, R.id.title, "field 'district'", TextView.class);

            target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        }
    

  @Override
  public void unbind() {
  }
}
