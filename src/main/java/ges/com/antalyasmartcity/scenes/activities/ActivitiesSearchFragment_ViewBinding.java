package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Fills the list and empty-animation fields from the root view by id.
 */
public class ActivitiesSearchFragment_ViewBinding implements Unbinder {
  public ActivitiesSearchFragment_ViewBinding(ActivitiesSearchFragment target, View source) {
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
