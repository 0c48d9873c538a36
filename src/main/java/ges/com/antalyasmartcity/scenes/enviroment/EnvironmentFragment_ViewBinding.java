/*
 * Assigns the six views that EnvironmentFragment uses to its public fields when ButterKnife.bind
 * is called from onCreateView. Every lookup is required, so a layout lacking one of these ids, or
 * holding a view of another type, throws at bind time naming the field.
 */
package ges.com.antalyasmartcity.scenes.enviroment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class EnvironmentFragment_ViewBinding implements Unbinder {

    public EnvironmentFragment_ViewBinding(EnvironmentFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The menu and back fields map to the ids menu_button and back_button, not to ids named
        // after the fields.
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search'", LinearLayout.class);
        target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

  @Override
  public void unbind() {
  }
}
