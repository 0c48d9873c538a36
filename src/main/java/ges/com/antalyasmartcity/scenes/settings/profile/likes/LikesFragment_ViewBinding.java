package ges.com.antalyasmartcity.scenes.settings.profile.likes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class LikesFragment_ViewBinding implements Unbinder {
    /**
     * Both ids must exist in favorites_fragment, the layout LikesFragment inflates. Fills the
     * fields read by populateList and setEmptyStateVisible.
     */
    public LikesFragment_ViewBinding(LikesFragment likesFragment, View view) {
        likesFragment.mRecyclerView = c_2.b(view, R.id.recyclerViewFavorites, "field 'mRecyclerView'", RecyclerView.class);
        likesFragment.emptyAnimation = c_2.b(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }
}
