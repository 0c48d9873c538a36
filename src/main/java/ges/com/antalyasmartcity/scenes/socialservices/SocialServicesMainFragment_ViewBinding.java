/*
 * Binds the fragment's public view fields from its layout and wires two actions. Each search text
 * change is sent to the current adapter's filter, and tapping the clear button empties the search
 * field. Typing before any services list is bound filters nothing, because the adapter is still
 * null.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class SocialServicesMainFragment_ViewBinding implements Unbinder {
  public TextWatcher searchWatcher;

  public SocialServicesMainFragment_ViewBinding(final SocialServicesMainFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.tabSocialService = Utils.findRequiredViewAsType(source, R.id.tab_layout_social, "field 'tabSocialService'", TabLayout.class);
    View searchView;
    searchView = Utils.findRequiredView(source, R.id.social_service_search, "field 'search' and method 'searchChanged'");
    target.search = Utils.castView(searchView, R.id.social_service_search, "field 'search'", EditText.class);
    searchWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        // Casts the Editable to the CharSequence that is handed to the filter.
        CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        // Non-empty text shows the clear button; only the clear click hides it again.
        if (target.search.getText().length() > 0)
          target.clearSearch.setVisibility(View.VISIBLE);
        SocialServicesListAdapter adapter = target.adapter;
        // Each change builds a new Filter through getFilter and runs it with the full current
        // text.
        if (adapter != null)
          adapter.getFilter().filter(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }
    };
    ((TextView) searchView).addTextChangedListener(searchWatcher);
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.childlist, "field 'rvChildList'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.gpsSearch = Utils.findRequiredViewAsType(source, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);
    target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    View clearView;
    clearView = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
    target.clearSearch = Utils.castView(clearView, R.id.clear_text, "field 'clearSearch'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks.
    clearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Setting empty text triggers the watcher, which filters with an empty query and brings
        // back the full list.
        target.search.setText("");
        target.clearSearch.setVisibility(View.GONE);
        target.hideNavigation();
      }
    });
  }

  /**
   * Unbinding does nothing, so the text watcher and click listener stay attached.
   */
  @Override
  public void unbind() {
  }
}
