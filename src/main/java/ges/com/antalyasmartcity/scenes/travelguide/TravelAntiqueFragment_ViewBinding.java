/*
 * Connects the five view fields of TravelAntiqueFragment to its inflated layout by resource id;
 * ButterKnife.bind in onCreateView finds this class by name.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TravelAntiqueFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * The ids differ from the field names for the list, menu, back and animation views, so
     * renaming an id in the layout must be mirrored here. A missing id throws when the view is
     * bound.
     */
    public TravelAntiqueFragment_ViewBinding(TravelAntiqueFragment fragment, View view) {
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mainRecycle, "field 'mRecyclerView'", RecyclerView.class);
        fragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        fragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        fragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        fragment.lottieAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'lottieAnimation'", LottieAnimationView.class);
    }
}
