/*
 * Wires MarketFragment's view fields to their layout ids and attaches its two search behaviours: a
 * clear button and a text watcher that filters the fragment's current adapter. Each lookup is
 * required, so a layout missing any of these ids fails when the fragment binds.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MarketFragment_ViewBinding implements Unbinder {
  public TextWatcher searchTextWatcher;

  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.districtList = Utils.findRequiredViewAsType(source, R.id.rvDistrictList, "field 'districtList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
    target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clear the search text and hide the clear button
        target.searchText.setText("");
        target.clearSearch.setVisibility(View.GONE);
        target.hideNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.district_search, "field 'searchText' and method 'searchChanged'");
    target.searchText = Utils.castView(view, R.id.district_search, "field 'searchText'", EditText.class);
    // Only afterTextChanged does any work. It shows the clear button for non-empty text, but only
    // the clear button's own click handler hides it.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        if (target.searchText.getText().length() > 0) {
          target.clearSearch.setVisibility(View.VISIBLE);
        }
        // The adapter stays null until showPlaces builds a list of two or more places, so typing
        // before then filters nothing.
        MarketPlacesAdapter adapter = target.adapter;
        if (adapter != null) {
          adapter.getFilter().filter(text);
        }
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
  }
}
