/*
 * Looks up the image, title and parent layout of one place row and stores them on the holder.
 */
package ges.com.antalyasmartcity.scenes.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class TaxiPlacesAdapter$DistrictyHolder_ViewBinding implements Unbinder {
    public TaxiPlacesAdapter$DistrictyHolder_ViewBinding(TaxiPlacesAdapter.DistrictyHolder holder, View source) {
        holder.image = Utils.findRequiredViewAsType(source,
                ges.com.antalyasmartcity.R.id.image, "field 'image'", ImageView.class);
        // The district text comes from the layout's title id. The adapter attaches the row click
        // listener to parentView.
        holder.district = Utils.findRequiredViewAsType(source,
                ges.com.antalyasmartcity.R.id.title, "field 'district'", TextView.class);
        holder.parentView = Utils.findRequiredViewAsType(source,
                ges.com.antalyasmartcity.R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
