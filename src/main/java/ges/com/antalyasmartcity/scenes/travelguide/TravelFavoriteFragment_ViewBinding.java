/*
 * Butter Knife binding that fills TravelFavoriteFragment's list and empty-animation fields from
 * the layout by resource id.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TravelFavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Butter Knife throws if either view is missing or of another type, so the layout must contain
     * both ids.
     */
    public TravelFavoriteFragment_ViewBinding(TravelFavoriteFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

    /**
     * Unbinding does nothing, so the fragment keeps both view references.
     */
    @Override
    public void unbind() {
    }
}
