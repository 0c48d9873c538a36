/*
 * Binds the fragment's view fields by id and attaches a TextWatcher to the search box. After each
 * edit, the clear icon is shown only while the box has text. Emptying the box calls
 * setupRecyclerView, which shows the full paged list of stops again. Clearing through the
 * fragment's clear icon also ends here, since it sets empty text.
 */
package ges.com.antalyasmartcity.scenes.transport.stops;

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

public class TransportStopFragment_ViewBinding implements Unbinder {
    public TextWatcher searchTextWatcher;

    public TransportStopFragment_ViewBinding(final TransportStopFragment target, View view) {
        target.rvChildList = Utils.findRequiredViewAsType(view, R.id.childlist, "field 'rvChildList'", RecyclerView.class);
        target.clearText = Utils.findRequiredViewAsType(view, R.id.clear_text, "field 'clearText'", ImageView.class);
        View searchView = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'searchChanged'");
        // A lookup by id on a view matches that view itself, so this casts searchView to EditText.
        target.search = Utils.findRequiredViewAsType(searchView, R.id.search, "field 'search'", EditText.class);
        this.searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // castParam casts the Editable to CharSequence and throws with the listener and
                // method names if the cast fails.
                CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                target.clearText.setVisibility(text.toString().equals("") ? View.GONE : View.VISIBLE);
                // This is the path by which an emptied box, typed or cleared, returns to the paged
                // adapter over stops.
                if (text.toString().equals(""))
                    target.setupRecyclerView();
            }
        };
        ((TextView) searchView).addTextChangedListener(this.searchTextWatcher);
        target.emptyAnimation = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
        target.searchLayout = Utils.findRequiredViewAsType(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    }

  /**
   * Unbinding neither removes the watcher nor clears the fragment's fields.
   */
  @Override
  public void unbind() {
  }
}
