/*
 * Binds the views of SelvoRixMainFragment to its public fields and attaches the click handler of
 * the clear-search button. Lookups run in order: nine fields are set before the clear button, then
 * empty and snackBarLayout after it. The click handler reads target.empty only when clicked, after
 * the constructor has finished, so empty is set by then.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class SelvoRixMainFragment_ViewBinding implements Unbinder {

    public SelvoRixMainFragment_ViewBinding(SelvoRixMainFragment target, View source) {
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mainGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mainGridView'", GridView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.detailRecycle = Utils.findRequiredViewAsType(source, R.id.detailRecycle, "field 'detailRecycle'", RecyclerView.class);
        target.catRecycle = Utils.findRequiredViewAsType(source, R.id.catRecycle, "field 'catRecycle'", RecyclerView.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", LinearLayout.class);
        View view;
        // The view is found first without a type, so the same view can be cast for the field and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until its pending re-enable has run on
        // the main thread, so a quick double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Setting the text to empty fires any TextWatcher added to searchField before the
                // clear button and empty animation are hidden.
                target.searchField.setText("");
                target.clearSearch.setVisibility(View.GONE);
                target.empty.setVisibility(View.GONE);
                // hideNavigation is called on the fragment itself, so it must be reachable from
                // this package.
                target.hideNavigation();
            }
        });
        target.empty = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
        target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
