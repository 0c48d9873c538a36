/*
 * Binds the taxi screen's views from the inflated layout into the fragment's fields and wires the
 * three panel buttons, the search field and the clear button. The search watcher reads
 * target.selectedTab on every edit to pick which of two adapters to filter. The clear button
 * empties the field, which runs the watcher again with empty text. The watcher also uses
 * clearSearch, which is bound further down; this works because the watcher runs only on text edits
 * made after the constructor has finished.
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

public class TaxiFragment_ViewBinding implements Unbinder {
    /**
     * Held on the binding after being attached to the search field, so the binding keeps a
     * reference to the same watcher instance.
     */
    public TextWatcher searchWatcher;

    public TaxiFragment_ViewBinding(TaxiFragment target, View source) {
        View view;
        target.title = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.back_button, "field 'back'", ImageView.class);
        target.nearbyTitle = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.nearby_taxi, "field 'nearbyTitle'", TextView.class);
        // All three panels call the same taxiPanelOnClick, and the clicked view passed as src is
        // the only thing that tells the panels apart in that call.
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.nearby, "field 'nearby' and method 'taxiPanelOnClick'");
        target.nearby = Utils.castView(view,
                ges.com.antalyasmartcity.R.id.nearby, "field 'nearby'", android.widget.LinearLayout.class);
        // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been processed, so a rapid double tap calls taxiPanelOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.taxiPanelOnClick(src);
            }
        });
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.taxi_station, "field 'taxiStation' and method 'taxiPanelOnClick'");
        target.taxiStation = Utils.castView(view, ges.com.antalyasmartcity.R.id.taxi_station, "field 'taxiStation'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.taxiPanelOnClick(src);
            }
        });
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.favorites, "field 'favorites' and method 'taxiPanelOnClick'");
        target.favorites = Utils.castView(view, ges.com.antalyasmartcity.R.id.favorites, "field 'favorites'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.taxiPanelOnClick(src);
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.taxiRv = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.tvTaxi, "field 'taxiRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.search, "field 'search' and method 'searchChanged'");
        target.search = Utils.castView(view, ges.com.antalyasmartcity.R.id.search, "field 'search'", EditText.class);
        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        this.searchWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable p1) {
                // Casts the Editable to the CharSequence that is handed to the filter. The method
                // names and indexes only describe the call in the error message if the cast fails.
                CharSequence text = Utils.castParam(p1, "afterTextChanged", 0, "searchChanged", 0,
                        CharSequence.class);
                // The clear icon is shown while the field has text and hidden once it is empty.
                if (target.search.getText().length() > 0) {
                    target.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    target.clearSearch.setVisibility(View.GONE);
                }
                // panel 1 filters the places list, panels 0 and 2 filter the taxi list
                int panel = target.selectedTab;
                if (panel == 1) {
                    // While the matching adapter is still null, the typed text filters nothing.
                    // Any selectedTab other than 0, 1 or 2, for example 3, also leaves both lists
                    // unfiltered.
                    if (target.placesAdapter != null) {
                        target.placesAdapter.getFilter().filter(text);
                    }
                } else if (panel == 0 || panel == 2) {
                    if (target.taxiAdapter != null) {
                        target.taxiAdapter.getFilter().filter(text);
                    }
                }
            }
        };
        ((TextView) view).addTextChangedListener(this.searchWatcher);
        // Both animation views are only looked up here; the fragment decides when they are shown.
        target.emptyAnimation = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.lottie_animation,
                "field 'emptyAnimation'", LottieAnimationView.class);
        target.gpsSearch = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);
        // clearSearch is bound here, after the watcher above that changes its visibility.
        view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view, ges.com.antalyasmartcity.R.id.clear_text,
                "field 'clearSearch'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                // setText("") fires the watcher above with empty text, which restores the full
                // list of the selected panel. The icon is hidden afterwards.
                target.search.setText("");
                ((ges.com.antalyasmartcity.scenes.main.MainActivity) target.activity).hideKeyboard();
                target.clearSearch.setVisibility(View.GONE);
                // The list is rebuilt only when favoriteAdded is set. Otherwise clearing relies
                // on the empty-text filter alone.
                if (target.favoriteAdded) {
                    target.loadFavorites();
                }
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
