/*
 * Connects views from the inflated layout to TalnoRioListFragment's fields and wires two listeners
 * on them. A text watcher filters the list adapter as the search text changes, and a debounced
 * click on the clear icon empties the search. ButterKnife.bind in the fragment builds this binding
 * with the fragment and its root view.
 */
package ges.com.antalyasmartcity.scenes.talnorio;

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

public class TalnoRioListFragment_ViewBinding implements Unbinder {
    /**
     * Kept as a field so the same watcher object remains reachable after registration.
     */
    public TextWatcher searchTextWatcher;

    public TalnoRioListFragment_ViewBinding(TalnoRioListFragment target, View view) {
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        target.wifiRv = Utils.findRequiredViewAsType(view, R.id.rvChildList, "field 'wifiRv'", RecyclerView.class);
        target.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.bottom_sheet, "field 'bottomSheetLayout'", RelativeLayout.class);

        // Required lookups throw an exception that names the field when the id is missing from the
        // layout.
        View view2 = Utils.findRequiredView(view, R.id.wifi_search, "field 'wifiSearch' and method 'searchChanged'");
        target.wifiSearch = Utils.castView(view2, R.id.wifi_search, "field 'wifiSearch'", EditText.class);
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Converts the Editable to the CharSequence passed to the filter.
                CharSequence sequence = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                // Typing only ever shows the clear icon; it is hidden again solely by the clear
                // click below.
                if (target.wifiSearch.getText().length() > 0)
                    target.clearSearch.setVisibility(View.VISIBLE);
                // The adapter stays null until showWifiList runs, so text typed before the points
                // arrive filters nothing.
                WifiAdapter adapter = target.adapter;
                if (adapter != null) {
                    adapter.getFilter().filter(sequence);
                }
            }

        };
        ((TextView) view2).addTextChangedListener(searchTextWatcher);
        target.snackBarLayout = Utils.findRequiredViewAsType(view, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);

        target.gpsSearch = Utils.findRequiredViewAsType(view, R.id.gps_search, "field 'gpsSearch'", LottieAnimationView.class);

        view2 = Utils.findRequiredView(view, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view2, R.id.clear_text, "field 'clearSearch'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Setting empty text fires afterTextChanged, which filters with an empty sequence
                // before the icon is hidden.
                target.wifiSearch.setText("");
                target.clearSearch.setVisibility(View.GONE);
                // Hides navigation; the fragment's onDestroyView shows it again.
                target.hideNavigation();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
