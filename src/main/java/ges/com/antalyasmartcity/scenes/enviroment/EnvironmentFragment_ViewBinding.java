package ges.com.antalyasmartcity.scenes.enviroment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Binds the common_fragment layout views used by the environment screen.
 */
public class EnvironmentFragment_ViewBinding implements Unbinder {

    public EnvironmentFragment_ViewBinding(EnvironmentFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // search_layout is bound only so the fragment can hide it.
        target.search = c_2.b(source, R.id.search_layout, "field 'search'", LinearLayout.class);
        target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }
}
