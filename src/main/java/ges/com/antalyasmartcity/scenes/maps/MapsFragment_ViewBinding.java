package ges.com.antalyasmartcity.scenes.maps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.views.ViewFinder;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MapsFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Binds the header and status views of maps_fragment by id, each of which must exist with the
     * given type. The map itself is found through the child manager in onCreateView.
     */
    public MapsFragment_ViewBinding(MapsFragment target, View source) {
        target.title = ViewFinder.findViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = ViewFinder.findViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = ViewFinder.findViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.noCertainty = ViewFinder.findViewAsType(source, R.id.no_certainty, "field 'noCertainty'", TextView.class);
        target.gpsSearch = ViewFinder.findViewAsType(source, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);
    }
}
