/*
 * Copies the recycler view and the Lottie empty-state animation from the inflated view into
 * LikesFragment's public fields. Utils.findRequiredViewAsType throws an IllegalStateException
 * naming the field when an id is absent, so the favorites layout must contain both ids with those
 * view types. unbind leaves the fields set.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.likes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class LikesFragment_ViewBinding implements Unbinder {
    public LikesFragment_ViewBinding(LikesFragment likesFragment, View view) {
        likesFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewFavorites, "field 'mRecyclerView'", RecyclerView.class);
        likesFragment.emptyAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

  @Override
  public void unbind() {
  }
}
