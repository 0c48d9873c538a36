package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.util.ViewFinder;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class ActivitiesAllFragment_ViewBinding implements Unbinder {
  /**
   * The fields are written directly, so they must stay non-private, and each id's view must be of
   * the given type.
   */
  public ActivitiesAllFragment_ViewBinding(ActivitiesAllFragment target, View source) {
    target.mRecyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = ViewFinder.findViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
