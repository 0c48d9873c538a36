/*
 * Binds the place detail screen's views into PharmacyPlacesDetailFragment and connects its search
 * box and clear button. Typed text reaches the adapter's filter only once a response has created
 * that adapter. Clearing the box refilters with empty text. Each lookup throws with the quoted
 * description if its id is missing from source.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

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

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

public class PharmacyPlacesDetailFragment_ViewBinding implements Unbinder {

        public PharmacyPlacesDetailFragment_ViewBinding(final PharmacyPlacesDetailFragment target, View source) {
            target.title = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.title, "field 'title'", TextView.class);

            target.menu = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.menu_button, "field 'menu'", ImageView.class);

            target.back = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.back_button, "field 'back'", ImageView.class);

            // The list, search bar and empty animation bound here are the three views that
            // updateEmptyState toggles.
            target.recyclerView = Utils.findRequiredViewAsType(source, ges.com.antalyasmartcity.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

            target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);

            // This screen's search box uses the filling_places_search id rather than search, so
            // the inflated layout must contain that id.
            View view = Utils.findRequiredView(source, R.id.filling_places_search, "field 'searchText' and method 'searchChanged'");
            target.searchText = Utils.castView(view, R.id.filling_places_search, "field 'searchText'", EditText.class);

            ((TextView) view).addTextChangedListener(searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    PharmacyPlacesDetailFragment fragment = target;
                    // The Editable is cast to CharSequence only to match the searchChanged
                    // signature; the cast cannot fail, since Editable is a CharSequence.
                    CharSequence text = Utils.castParam(s, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                    // The clear button appears once there is text and is hidden only by its own
                    // click handler.
                    if (fragment.searchText.getText().length() > 0) {
                        fragment.clearSearch.setVisibility(View.VISIBLE);
                    }
                    // This needs adapter, which is set only in setupRecyclerView after a response.
                    // Unlike the list screen, there is no tab choice here.
                    if (fragment.adapter != null) {
                        fragment.adapter.getFilter().filter(text);
                    }
                }
            });
            target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);

            // The clear button is both stored in clearSearch, which the watcher shows, and given
            // the click handler that hides it again.
            view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
            target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    PharmacyPlacesDetailFragment fragment = target;
                    // setText("") fires afterTextChanged, which refilters with empty text and
                    // restores the full list asynchronously. The keyboard may therefore close
                    // before that list is published.
                    fragment.searchText.setText("");
                    // Hiding after setText leaves the button gone, since the watcher only shows it
                    // when the text is non-empty.
                    fragment.clearSearch.setVisibility(View.GONE);
                    ((MainActivity) fragment.activity).hideKeyboard();
                }
            });
        }

        /**
         * The only state kept by this binding is the watcher added to the search box.
         */
        public TextWatcher searchTextWatcher;
    

  @Override
  public void unbind() {
  }
}
