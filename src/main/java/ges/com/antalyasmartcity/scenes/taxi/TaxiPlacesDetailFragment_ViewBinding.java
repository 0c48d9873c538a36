/*
 * Binds the place-detail taxi screen's views into the fragment's fields. It attaches a watcher
 * that filters the fragment's adapter as the user types, and a clear button that empties the
 * search field.
 */
package ges.com.antalyasmartcity.scenes.taxi;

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

public class TaxiPlacesDetailFragment_ViewBinding implements Unbinder {
    public TextWatcher searchWatcher;

    public TaxiPlacesDetailFragment_ViewBinding(TaxiPlacesDetailFragment target, View source) {
        View view;
        target.title = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.back_button, "field 'back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        // The search field here uses the filling_places_search id, not the search id used by the
        // taxi screen.
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.filling_places_search, "field 'searchText' and method 'searchChanged'");
        target.searchText = Utils.castView(view,
                        ges.com.antalyasmartcity.R.id.filling_places_search, "field 'searchText'",
                EditText.class);
        this.searchWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable p1) {
                CharSequence text = Utils.castParam(p1, "afterTextChanged", 0,
                        "searchChanged", 0,
                        CharSequence.class);
                // The watcher only shows the icon when there is text. It is hidden again only by
                // the clear button's click handler below.
                if (target.searchText.getText().length() > 0) {
                    target.clearSearch.setVisibility(View.VISIBLE);
                }
                // Filtering is skipped until target.adapter exists, which is only after the first
                // list has been delivered to refreshAdapter.
                if (target.adapter != null) {
                    // Every edit, including an empty one, is passed to the adapter filter, so an
                    // empty query restores the adapter's full list.
                    target.adapter.getFilter().filter(text);
                }
            }
        };
        ((TextView) view).addTextChangedListener(this.searchWatcher);
        target.emptyAnimation = Utils.findRequiredViewAsType(source,
                ges.com.antalyasmartcity.R.id.lottie_animation, "field 'emptyAnimation'",
                LottieAnimationView.class);
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view, ges.com.antalyasmartcity.R.id.clear_text, "field 'clearSearch'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                // setText("") runs the watcher with empty text, which resets the filter. The icon
                // is hidden afterwards, because the watcher never hides it. The cast in the next
                // line requires the host activity to be MainActivity; any other activity makes the
                // cast fail.
                target.searchText.setText("");
                target.clearSearch.setVisibility(View.GONE);
                ((ges.com.antalyasmartcity.scenes.main.MainActivity) target.activity).hideKeyboard();
            }
        });
    }

  /**
   * Nothing is released: the fragment fields and the listeners set above stay attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
