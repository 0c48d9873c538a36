/*
 * Looks up the recycler view and the empty-state animation of NewsOtherFragment in the inflated
 * layout. findRequiredViewAsType throws if either id is missing or has another type. unbind clears
 * nothing.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class NewsOtherFragment_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public NewsOtherFragment_ViewBinding(NewsOtherFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
