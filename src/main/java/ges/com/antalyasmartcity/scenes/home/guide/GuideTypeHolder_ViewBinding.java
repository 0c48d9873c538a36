/*
 * Fills the eight view fields of a GuideTypeHolder from the row view with one lookup per field.
 * Each view is cast to its declared type, and an exception naming the field is thrown if the id is
 * missing or the view has another type.
 */
package ges.com.antalyasmartcity.scenes.home.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class GuideTypeHolder_ViewBinding implements Unbinder {

    public GuideTypeHolder_ViewBinding(GuideTypeHolder target, View source) {
        // cityGuid and travelGuid come from the ids city_image and travel_image. The layout must
        // use RoundedImageView for both, since a plain image view fails the type check.
        target.cityGuid = Utils.findRequiredViewAsType(source, R.id.city_image, "field 'cityGuid'", RoundedImageView.class);
        target.travelGuid = Utils.findRequiredViewAsType(source, R.id.travel_image, "field 'travelGuid'", RoundedImageView.class);
        target.city_title = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'city_title'", TextView.class);
        target.city_point = Utils.findRequiredViewAsType(source, R.id.city_point, "field 'city_point'", TextView.class);
        target.travel_title = Utils.findRequiredViewAsType(source, R.id.travel_title, "field 'travel_title'", TextView.class);
        target.travel_point = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travel_point'", TextView.class);
        target.image2_city = Utils.findRequiredViewAsType(source, R.id.image2_city, "field 'image2_city'", ImageView.class);
        target.image2_travel = Utils.findRequiredViewAsType(source, R.id.image2_travel, "field 'image2_travel'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
