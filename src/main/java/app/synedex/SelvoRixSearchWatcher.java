/*
 * Drives the SelvoRix search screen from its search field, and the clear button follows whether
 * any text is present. Once the text is longer than two characters, the category list hides, the
 * search layout shows and a keyword search request is sent. The response goes to an anonymous
 * ResponseCallback through a SelvoRixCategoryDetailFetcher, whose RestManager and response
 * listener are used directly. Shorter text hides the search layout and the empty notice.
 */
package app.synedex;

import es.dmoral.toasty.Toasty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.selvorix.SelvoRixCategoryDetailFetcher;

import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixCatAdapter;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixDetailAdapter;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelvoRixSearchWatcher implements TextWatcher {

    public final SelvoRixMainFragment fragment;

    public SelvoRixSearchWatcher(SelvoRixMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.searchField.getText().length() > 0) {
            fragment.clearSearch.setVisibility(View.VISIBLE);
        } else {
            fragment.clearSearch.setVisibility(View.GONE);
        }

        // The threshold is strictly more than two characters: "ab" hides the results, while "abc"
        // sends a request with keyword "abc". A new request goes out on each change past that
        // length.
        if (fragment.searchField.getText().toString().length() > 2) {
            fragment.searchLayout.setVisibility(View.VISIBLE);
            fragment.catRecycle.setVisibility(View.GONE);
            fragment.hideLoading();
            SelvoRixCategoryDetailFetcher fetcher =
                    new SelvoRixCategoryDetailFetcher(new ResponseCallback() {
                        @Override public void onSuccess(Object object) {
                            // Both lists are reset to empty adapters here. The detail adapter gets
                            // its third argument from SelvoRixMainFragment.getPresenter, while the
                            // list path below passes fragment.navigator.
                            fragment.detailAdapter = new SelvoRixDetailAdapter(fragment.activity,
                                    new ArrayList<>(), SelvoRixMainFragment.getPresenter(fragment));
                            fragment.detailRecycle.setAdapter(fragment.detailAdapter);
                            fragment.categoryAdapter = new SelvoRixCatAdapter(fragment.activity,
                                    new ArrayList<>(), fragment.navigator);
                            fragment.catRecycle.setAdapter(fragment.categoryAdapter);
                        }

                        @Override
                        public void onFailure(Object object) {
                            // Result lists arrive through onFailure. The first item's type picks
                            // the list that shows them; an empty or unrecognised one hides the places.
                            // With no sub-category list shown either, the empty notice shows.
                            if (object instanceof List) {
                                fragment.empty.setVisibility(View.GONE);
                                // The result must be an ArrayList for this cast to succeed.
                                ArrayList list = (ArrayList) object;
                                // Only the first item is checked. For example, a list starting
                                // with a SelvoRixDetailModel goes to detailRecycle, and the rest
                                // of the list is handed over as it is.
                                if (list.size() > 0 && list.get(0) instanceof SelvoRixDetailModel) {
                                    fragment.detailAdapter =
                                            new SelvoRixDetailAdapter(fragment.activity, list,
                                                    fragment.navigator);
                                    fragment.detailRecycle.setAdapter(fragment.detailAdapter);
                                    fragment.detailRecycle.setVisibility(View.VISIBLE);
                                } else if (list.size() > 0
                                        && list.get(0) instanceof SelvoRixSubCategoryModel) {
                                    // Sub-category results go to catRecycle, and detailRecycle
                                    // keeps whatever visibility it had.
                                    fragment.categoryAdapter =
                                            new SelvoRixCatAdapter(fragment.activity, list,
                                                    fragment.navigator);
                                    fragment.catRecycle.setAdapter(fragment.categoryAdapter);
                                    fragment.catRecycle.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.detailRecycle.setVisibility(View.GONE);
                                    // catRecycle was hidden when the request was sent, so the
                                    // empty notice shows unless a sub-category response has made
                                    // it visible since.
                                    if (fragment.catRecycle.getVisibility() != View.VISIBLE)
                                        fragment.empty.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override public void onError(String errorMessage) {
                            // An error only raises a toast; the lists and notices keep their
                            // current state.
                            Toasty.error(fragment.activity, errorMessage).show();
                        }
                    }, fragment.navigator);
            // The map carries a single "keyword" parameter holding the field's current text.
            HashMap map = new HashMap();
            map.put("keyword", fragment.searchField.getText().toString());
            RestManager scRestManager = fetcher.scRestManager;
            String url = Endpoints.selvoRixSearchUrl;
            scRestManager.get(url, map, url, fetcher.responseListener);
        } else {
            // Hiding the empty notice here also clears one left by an earlier search.
            fragment.searchLayout.setVisibility(View.GONE);
            fragment.empty.setVisibility(View.GONE);
        }
    }

    @Override public void afterTextChanged(Editable s) {
    }
}
