/*
 * Binds TransportFavoritiesFragment's tab layout, list, search box and empty animation, and sets
 * up two actions: typing in the search box filters the current adapter, and tapping favorite_add
 * calls FavoritiesAdd. Every view is required, so a layout missing any of these ids makes binding
 * throw. The watcher is stored in searchWatcher, but unbind is empty, so it stays attached.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class TransportFavoritiesFragment_ViewBinding implements Unbinder {
  public TextWatcher searchWatcher;

  public TransportFavoritiesFragment_ViewBinding(final TransportFavoritiesFragment target,
      View source) {
    target.tabFavoritiesTab = Utils.findRequiredViewAsType(source, R.id.tab_layout_favorities, "field 'tabFavoritiesTab'", TabLayout.class);
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.childlist, "field 'rvChildList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.favorities_search, "field 'search' and method 'searchChanged'");
    target.search = Utils.castView(view, R.id.favorities_search, "field 'search'", EditText.class);
    searchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        // Text typed before the first list has loaded, while adapter is still null, is neither
        // remembered nor applied.
        if (target.adapter != null) {
          // Remember the search text of the current tab, then filter its list
          if (target.selectedTab == 0) {
            target.stopSearchText = text.toString();
          } else if (target.selectedTab == 1) {
            target.routeSearchText = text.toString();
          } else {
            return;
          }
          // Filter.filter works asynchronously; the list changes later, when the adapter publishes
          // its results.
          target.adapter.getFilter().filter(text);
        }
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.favorite_add, "method 'FavoritiesAdd'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls FavoritiesAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.FavoritiesAdd();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
