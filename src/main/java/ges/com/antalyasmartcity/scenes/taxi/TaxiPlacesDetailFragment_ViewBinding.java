package ges.com.antalyasmartcity.scenes.taxi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds TaxiPlacesDetailFragment's views and wires the search watcher and the clear button.
 */
public class TaxiPlacesDetailFragment_ViewBinding implements Unbinder {
    public TextWatcher searchWatcher;

    public TaxiPlacesDetailFragment_ViewBinding(TaxiPlacesDetailFragment target, View source) {
        View view;
        target.title = c_2.b(source, ges.com.antalyasmartcity.R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, ges.com.antalyasmartcity.R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, ges.com.antalyasmartcity.R.id.back_button, "field 'back'", ImageView.class);
        target.recyclerView = c_2.b(source, ges.com.antalyasmartcity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchLayout = c_2.b(source, ges.com.antalyasmartcity.R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        view = c_2.a(source, ges.com.antalyasmartcity.R.id.filling_places_search, "field 'searchText' and method 'searchChanged'");
        target.searchText = c_2.a(view,
                        ges.com.antalyasmartcity.R.id.filling_places_search, "field 'searchText'",
                EditText.class);
        // The watcher reads clearSearch and adapter. Both are set only after this constructor:
        // clearSearch below, and adapter in refreshAdapter.
        this.searchWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable p1) {
                CharSequence text = c_2.a(p1, "afterTextChanged", 0,
                        "searchChanged", 0,
                        CharSequence.class);
                // This only shows the clear icon. Deleting the text by hand leaves it visible.
                if (target.searchText.getText().length() > 0) {
                    target.clearSearch.setVisibility(0);
                }
                // This requires target.adapter, which exists only after the first list has been
                // delivered to refreshAdapter.
                target.adapter.getFilter().filter(text);
            }
        };
        ((TextView) view).addTextChangedListener(this.searchWatcher);
        target.emptyAnimation = c_2.b(source,
                ges.com.antalyasmartcity.R.id.lottie_animation, "field 'emptyAnimation'",
                LottieAnimationView.class);
        view = c_2.a(source, ges.com.antalyasmartcity.R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = c_2.a(view, ges.com.antalyasmartcity.R.id.clear_text, "field 'clearSearch'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View src) {
                // The empty text runs through the watcher and restores all taxis. No reload
                // follows, unlike the clear handler in TaxiFragment.
                target.searchText.setText("");
                target.clearSearch.setVisibility(8);
                target.hideKeyboard();
            }
        });
    }
}
