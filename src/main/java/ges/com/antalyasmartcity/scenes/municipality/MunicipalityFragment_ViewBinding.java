package ges.com.antalyasmartcity.scenes.municipality;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MunicipalityFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * Binds common_fragment's views by id: menu comes from menu_button, back from back_button,
   * search from search_layout and emptyAnimation from lottie_animation.
   */
  public MunicipalityFragment_ViewBinding(MunicipalityFragment target, View source) {
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.search = c_2.b(source, R.id.search_layout, "field 'search'", LinearLayout.class);
    target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
