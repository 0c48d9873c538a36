/*
 * Fills the help contact fragment's view fields from its inflated layout, with one required lookup
 * per field.
 */
package ges.com.antalyasmartcity.scenes.helpcontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class HelpContactFragment_ViewBinding implements Unbinder {
    /**
     * The search row is bound as a LinearLayout so the fragment can hide it, and the empty-state
     * field takes the Lottie view with id lottie_animation. A layout missing any of these six ids
     * fails at bind time instead of leaving a null field.
     */
    public HelpContactFragment_ViewBinding(HelpContactFragment helpContactFragment, View view) {
        helpContactFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        helpContactFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        helpContactFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        helpContactFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        helpContactFragment.search = Utils.findRequiredViewAsType(view, R.id.search_layout, "field 'search'", LinearLayout.class);
        helpContactFragment.emptyAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    }

  @Override
  public void unbind() {
  }
}
