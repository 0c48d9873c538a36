/*
 * Assigns the seven views SelvoRixSubCatFragment uses to its public fields when ButterKnife.bind
 * runs in onCreateView. Every lookup is required, so a missing id or a view of another type throws
 * at bind time with the field name in the message.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class SelvoRixSubCatFragment_ViewBinding implements Unbinder {

    public SelvoRixSubCatFragment_ViewBinding(SelvoRixSubCatFragment target, View source) {
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mainGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mainGridView'", GridView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
        // searchLayout is bound to the searchText id as a LinearLayout, not to a searchLayout id;
        // updateGrid shows or hides this view.
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchLayout'", LinearLayout.class);
    }

  @Override
  public void unbind() {
  }
}
