/*
 * Fills MunicipalityFragment's title, menu button, back button, recycler view, search layout and
 * empty-state animation from the given view by id. Several field and id names differ, for example
 * menu comes from menu_button, search from search_layout and emptyAnimation from lottie_animation.
 * Each lookup throws, with the quoted field name in the message, if the id is absent or its view
 * is not of the expected class.
 */
package ges.com.antalyasmartcity.scenes.municipality;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MunicipalityFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public MunicipalityFragment_ViewBinding(MunicipalityFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search'", LinearLayout.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }
}
