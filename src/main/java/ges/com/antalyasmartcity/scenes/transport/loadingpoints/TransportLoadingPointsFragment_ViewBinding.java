/*
 * Binds the loading points fragment's views by ID and wires its search box and clear button. Each
 * text change runs the adapter's filter and reveals the clear button once there is text. The clear
 * button empties the box, which makes the same watcher refilter to the full list. It then hides
 * itself and the keyboard.
 */
package ges.com.antalyasmartcity.scenes.transport.loadingpoints;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

public class TransportLoadingPointsFragment_ViewBinding implements Unbinder {
  public TextWatcher searchTextWatcher;

  public TransportLoadingPointsFragment_ViewBinding(TransportLoadingPointsFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.fillingPlacesRv = Utils.findRequiredViewAsType(source, R.id.rv_filling_places, "field 'fillingPlacesRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filling_places_search, "field 'searchText' and method 'searchChanged'");
    target.searchText = Utils.castView(view, R.id.filling_places_search, "field 'searchText'", EditText.class);
    searchTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        CharSequence text = Utils.castParam(p0, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        // Only shows the button; it is hidden in the clear handler below.
        if (target.searchText.getText().length() > 0) {
          target.clearSearch.setVisibility(View.VISIBLE);
        }
        TransportLoadingPointsAdapter adapter = target.adapter;
        // The adapter stays null until a non-empty result arrives, so text typed before that
        // filters nothing.
        if (adapter != null) {
          adapter.getFilter().filter(text);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // clearSearch is bound only after the watcher is attached; the watcher reads it only on later
    // text changes, by which time it is set.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
    target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Setting empty text fires afterTextChanged, and the empty query there restores the full
        // list.
        target.searchText.setText("");
        // The keyboard step casts the host activity to MainActivity, so this handler needs the
        // fragment to be hosted by MainActivity.
        target.clearSearch.setVisibility(View.GONE);
        ((MainActivity) target.activity).hideKeyboard();
      }
    });
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
