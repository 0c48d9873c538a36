/*
 * Binds the pharmacy screen's layout views into PharmacyFragment fields and wires their listeners,
 * all inside one constructor. That constructor must run against the inflated layout before the
 * fragment touches those fields. Clicks on the nearby, pharmacy and phone views all go to
 * panelOnClick, which receives the clicked view. Text typed into the search box goes to the filter
 * of the adapter that matches the fragment's mode. The clear button empties the box, which in turn
 * refilters.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

public class PharmacyFragment_ViewBinding implements Unbinder {

        /**
         * Each required lookup throws with the quoted field or method description if the id is
         * absent from source, so a missing view fails here instead of leaving a null field.
         */
        public PharmacyFragment_ViewBinding(final PharmacyFragment target, View source) {
            target.title = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.title, "field 'title'", TextView.class);

            target.menu = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.menu_button, "field 'menu'", ImageView.class);

            target.back = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.back_button, "field 'back'", ImageView.class);

            // The same view is both stored in nearby and given a click listener, so it is found
            // once and reused through the view variable.
            View view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.nearby, "field 'nearby' and method 'panelOnClick'");
            target.nearby = Utils.castView(view, ges.com.antalyasmartcity.R.id.nearby, "field 'nearby'", LinearLayout.class);

            // The debouncing listener drops clicks that follow too quickly after one it already
            // handled, so a double tap calls panelOnClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.panelOnClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.pharmacy, "field 'pharmacy' and method 'panelOnClick'");
            target.pharmacy = Utils.castView(view, R.id.pharmacy, "field 'pharmacy'", LinearLayout.class);

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.panelOnClick(p0);
                }
            });
            target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);

            target.rvPharmacy = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.rvPharmacy, "field 'rvPharmacy'", RecyclerView.class);

            // The search field needs a text watcher as well as the field, so the raw view is kept
            // to add the listener after the cast.
            view = Utils.findRequiredView(source, ges.com.antalyasmartcity.R.id.search, "field 'search' and method 'searchChanged'");
            target.search = Utils.castView(view, ges.com.antalyasmartcity.R.id.search, "field 'search'", EditText.class);

            ((TextView) view).addTextChangedListener(searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    PharmacyFragment fragment = target;
                    // castParam only checks that the Editable is a CharSequence, which it always
                    // is, and names both methods in its error otherwise.
                    CharSequence text = Utils.castParam(s, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                    // Typing text shows the clear button. Deleting back to empty does not hide it
                    // here; only the clear button's own click does.
                    if (fragment.search.getText().length() > 0) {
                        fragment.clearSearch.setVisibility(View.VISIBLE);
                    }
                    // Filter the list of the currently selected tab
                    int tab = fragment.mode;
                    Filter filter;
                    // Tab 0 filters pharmacyAdapter and tab 1 filters placesAdapter. Any other
                    // tab, or a null adapter for the selected tab, returns without filtering, so
                    // typing before that list exists changes nothing.
                    if (tab != 0) {
                        if (tab != 1 || fragment.placesAdapter == null) {
                            return;
                        }
                        text.toString();
                        filter = fragment.placesAdapter.getFilter();
                    } else {
                        if (fragment.pharmacyAdapter == null) {
                            return;
                        }
                        text.toString();
                        filter = fragment.pharmacyAdapter.getFilter();
                    }
                    // Filtering runs off the main thread, and the adapter swaps its list when
                    // results are published, so the shown list briefly lags the typed text.
                    filter.filter(text);
                }
            });
            target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);

            target.gpsSearch = Utils.findRequiredViewAsType(source, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);

            target.nearbyTitle = Utils.findRequiredViewAsType(source, R.id.nearby_title, "field 'nearbyTitle'", TextView.class);

            view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
            target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    PharmacyFragment fragment = target;
                    // setText("") fires afterTextChanged synchronously, so the selected tab is
                    // refiltered with empty text. Because filtering is asynchronous,
                    // the keyboard can close before the full list is published.
                    fragment.search.setText("");
                    // Hiding after setText leaves the button gone, since the watcher only shows it
                    // for non-empty text.
                    fragment.clearSearch.setVisibility(View.GONE);
                    ((MainActivity) fragment.activity).hideKeyboard();
                }
            });
            // The phone view only gets a click handler and is not stored in any field of the
            // fragment.
            view = Utils.findRequiredView(source, R.id.phone, "method 'panelOnClick'");

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.panelOnClick(p0);
                }
            });
        }

        /**
         * Keeps the watcher reachable after construction; it is the only state this binding holds.
         */
        public TextWatcher searchTextWatcher;
    

  @Override
  public void unbind() {
  }
}
