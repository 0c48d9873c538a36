/*
 * Binds five of MapsFragment's view fields from its inflated layout by id through ButterKnife's
 * Utils. Each lookup throws if the view is absent or has another type. rootView and mapFragment
 * are not set here. unbind is empty, so the fields stay set after the view goes away.
 */
package ges.com.antalyasmartcity.scenes.maps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MapsFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public MapsFragment_ViewBinding(MapsFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.noCertainty = Utils.findRequiredViewAsType(source, R.id.no_certainty, "field 'noCertainty'", TextView.class);
        // gpsSearch must be a LottieAnimationView in the layout, because MapsFragment toggles its
        // visibility while it waits for a location fix.
        target.gpsSearch = Utils.findRequiredViewAsType(source, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);
    }
}
