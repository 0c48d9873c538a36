/*
 * Binds the route fragment's list, clear icon, search field, empty-state animation and search bar,
 * and attaches a text watcher to the search field. The watcher shows the clear icon only while
 * there is text and calls setupRecyclerView whenever the text becomes empty, which also happens
 * when the clear button empties the field.
 */
package ges.com.antalyasmartcity.scenes.transport.routes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TransportRouteFragment_ViewBinding implements Unbinder {
    public TextWatcher searchWatcher;

    public TransportRouteFragment_ViewBinding(TransportRouteFragment transportRouteFragment, View view) {
        transportRouteFragment.rvChildList = Utils.findRequiredViewAsType(view, R.id.childlist, "field 'rvChildList'", RecyclerView.class);
        transportRouteFragment.clearText = Utils.findRequiredViewAsType(view, R.id.clear_text, "field 'clearText'", ImageView.class);
        // The search view is found once as a plain View, so it can be cast to EditText for the
        // field and also receive the watcher.
        View searchView = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'searchChanged'");
        transportRouteFragment.search = Utils.castView(searchView, R.id.search, "field 'search'", EditText.class);
        searchWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                TransportRouteFragment fragment = transportRouteFragment;
                // castParam passes the Editable on as a CharSequence after checking its type.
                CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                fragment.clearText.setVisibility(text.toString().equals("") ? View.GONE : View.VISIBLE);
                if (text.toString().equals("")) {
                    fragment.setupRecyclerView();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        ((TextView) searchView).addTextChangedListener(searchWatcher);
        transportRouteFragment.emptyAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
        transportRouteFragment.searchLayout = Utils.findRequiredViewAsType(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
