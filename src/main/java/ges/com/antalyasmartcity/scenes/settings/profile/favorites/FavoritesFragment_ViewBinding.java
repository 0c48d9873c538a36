/*
 * Puts the favorites RecyclerView and the empty-state LottieAnimationView into FavoritesFragment's
 * fields by id when ButterKnife.bind runs in onCreateView. Each lookup throws if its view is
 * missing or has another class. unbind does nothing.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
   public FavoritesFragment_ViewBinding(FavoritesFragment fragment, View view) {
      fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewFavorites, "field 'mRecyclerView'", RecyclerView.class);
      fragment.emptyAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
   }

  @Override
  public void unbind() {
  }
}
