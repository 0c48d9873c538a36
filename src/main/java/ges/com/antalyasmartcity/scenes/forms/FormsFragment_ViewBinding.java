/*
 * Binds the six views FormsFragment uses from common_fragment into its public fields by resource
 * id. For example, menu comes from menu_button and search from search_layout. Each lookup throws
 * if the view is missing or of the wrong type. unbind releases nothing, so the fragment keeps the
 * references after its view is destroyed.
 */
package ges.com.antalyasmartcity.scenes.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class FormsFragment_ViewBinding implements Unbinder {
  public FormsFragment_ViewBinding(FormsFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search'", LinearLayout.class);
    // emptyAnimation is the view showForms toggles against the RecyclerView.
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // Nothing is held here that needs releasing.
  }
}
