/*
 * Finds ActivitiesOtherFragment's recycler view and empty-state animation in its inflated layout.
 * A missing id or a view of the wrong type throws when binding. Unbinding does nothing.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class ActivitiesOtherFragment_ViewBinding implements Unbinder {
  public ActivitiesOtherFragment_ViewBinding(ActivitiesOtherFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
