package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Fills the list and empty-animation fields from the fragment's root view by id.
 */
public class ActivitiesOtherFragment_ViewBinding implements Unbinder {
  public ActivitiesOtherFragment_ViewBinding(ActivitiesOtherFragment target, View source) {
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
