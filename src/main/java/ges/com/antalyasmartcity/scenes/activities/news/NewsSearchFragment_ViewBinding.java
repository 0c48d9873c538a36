/*
 * Looks up the recycler view and the empty-state animation of NewsSearchFragment in the inflated
 * layout; a missing id or a view of the wrong type makes findRequiredViewAsType throw. unbind does
 * nothing.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public NewsSearchFragment_ViewBinding(NewsSearchFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
