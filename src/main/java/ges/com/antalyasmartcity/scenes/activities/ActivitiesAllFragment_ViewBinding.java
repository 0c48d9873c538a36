/*
 * Binds the fragment's recycler view and empty-state animation fields to views found in the
 * inflated layout.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class ActivitiesAllFragment_ViewBinding implements Unbinder {
  public ActivitiesAllFragment_ViewBinding(ActivitiesAllFragment target, View source) {
    // Fails with an exception if a view with that id is missing or is not of the given type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }

  /**
   * Leaves the bound fields assigned.
   */
  @Override
  public void unbind() {
  }
}
