/*
 * Binds the fragment's list, clear button, search box, empty animation and search layout by
 * resource id, and adds a text watcher to the search box. After each text change the watcher shows
 * the clear button for non-empty text and hides it for empty text. Empty text also calls
 * setupList, which rebuilds the adapter over the fragment's accumulated stops.
 */
package ges.com.antalyasmartcity.scenes.transport.nearbystops;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TransportNearbyStopFragment_ViewBinding implements Unbinder {
  public TextWatcher searchWatcher;

  public TransportNearbyStopFragment_ViewBinding(TransportNearbyStopFragment target, View source) {
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.childlist, "field 'rvChildList'", RecyclerView.class);
    target.clearText = Utils.findRequiredViewAsType(source, R.id.clear_text, "field 'clearText'", ImageView.class);
    View view;
    // The search view is looked up once and used both as the field and as the watcher's target.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchChanged'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchWatcher = new TextWatcher() {
      public void afterTextChanged(Editable editable) {
        CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        target.clearText.setVisibility(text.toString().equals("") ? View.GONE : View.VISIBLE);
        if (text.toString().equals("")) {
          // This runs on every change that leaves the box empty, including the clear button's
          // setText(""), before that handler builds its own adapter.
          target.setupList();
        }
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  /**
   * unbind is empty, so the watcher stays attached to the search box.
   */
  @Override
  public void unbind() {
  }
}
