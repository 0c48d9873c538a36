/*
 * Fragment screen that lists the subcategories of one SelvoRix category in a searchable grid.
 * categoryModel must be set before the view is created, because onCreateView uses it for the title
 * and to build the request URL, then sends the request once. Results arrive through
 * ResponseCallback: onFailure takes the body as the list, and onSuccess reads the list from
 * appSession by category id. Both then call updateGrid, which builds SelvoRixSubCatGridAdapter and
 * wires tap-to-detail navigation and live filtering from the search field.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.selvorix.SelvoRixSubCategoryFetcher;
import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixCategoryModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

public class SelvoRixSubCatFragment extends BaseFragment implements ResponseCallback {

    public ImageView menu;
    public ImageView back;
    public TextView title;
    public GridView mainGridView;
    public EditText searchField;
    public LottieAnimationView empty;
    public LinearLayout searchLayout;
    /**
     * Must be assigned by whoever creates the fragment; onCreateView and onSuccess dereference it
     * without a null check.
     */
    public SelvoRixCategoryModel categoryModel;
    public SelvoRixSubCatGridAdapter gridAdapter;
    public ArrayList<SelvoRixSubCategoryModel> subCategories = new ArrayList<>();
    /**
     * Kept across view recreation; onCreateView reuses it and does not send the request again.
     */
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Cancels any pending request tagged with the sub-category URL before the screen resumes.
        AndroidNetworking.cancel(Endpoints.selvoRixSubCategoriesUrl);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and fetches; later calls return the same view
        // untouched.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.city_guide_main_fragment, container, false);
            ButterKnife.bind(this, this.rootView);
            // SearchActionCallback replaces the text-selection action mode of the search field.
            searchField.setCustomSelectionActionModeCallback(new SearchActionCallback());

            this.back.setVisibility(View.VISIBLE);
            this.back.setOnClickListener(view -> navigateBack());
            this.menu.setOnClickListener(this);

            this.title.setText(this.categoryModel.getCategoryName());
            this.hideLoading();
            // The fetcher is given this fragment and the navigator; its responseListener is handed
            // to the request below.
            SelvoRixSubCategoryFetcher category = new SelvoRixSubCategoryFetcher(this, this.navigator);
            // A new fetcher is made on every first creation, so formatting category.requestUrl in place
            // with the category id happens exactly once per fetcher.
            int categoryId = category.subCategoryId = this.categoryModel.getCategoryID();
            category.requestUrl = String.format(category.requestUrl, categoryId);
            category.scRestManager.get(category.requestUrl, new HashMap<String, String>(),
                    category.requestUrl + Endpoints.selvoRixSubCategoriesUrl, category.responseListener);
        }
        return this.rootView;
    }

    public void updateGrid() {
        // Example: an empty list shows the empty animation and hides the search bar; any entry
        // reverses both.
        this.empty.setVisibility(this.subCategories.size() > 0 ? View.GONE : View.VISIBLE);
        this.searchLayout.setVisibility(this.subCategories.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter copies subCategories into its own lists, so later changes to subCategories
        // reach the grid only when updateGrid runs again.
        this.gridAdapter = new SelvoRixSubCatGridAdapter(this.activity, this.subCategories);
        this.gridAdapter.notifyDataSetChanged();
        this.mainGridView.setAdapter(this.gridAdapter);
        // Positions index the adapter's filtered list, so a tap after filtering opens the
        // subcategory shown at that spot.
        this.mainGridView.setOnItemClickListener((gridAdapterView, view, position, id) -> {
            SelvoRixDetailFragment fragment = SelvoRixDetailFragment.newInstance(this.gridAdapter.getItem(position).getSubCategoryID(), this.gridAdapter.getItem(position).getSubCategoryName());
            try {
                // Any exception from the fragment swap is caught and dropped, so a failed
                // navigation leaves the grid as it is.
                navigator.replaceFragment(fragment);
            } catch (Exception ignored) {}

        });
        // The watcher reads the gridAdapter field when the text changes, not a copy captured here,
        // so it filters whichever adapter is current.
        this.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                SelvoRixSubCatGridAdapter adapter = gridAdapter;
                String filter = searchField.getText().toString();
                // filteredItems is rebuilt from allItems on every change, so deleting characters
                // brings back earlier matches.
                adapter.filteredItems.clear();
                if (filter.isEmpty()) {
                    adapter.filteredItems.addAll(adapter.allItems);
                } else {
                    // Matching is a case-insensitive substring test; example: the filter "Par"
                    // keeps "City Park" and "Parking".
                    filter = filter.toLowerCase();
                    for (SelvoRixSubCategoryModel model : adapter.allItems) {
                        if (model.getSubCategoryName().toLowerCase().contains(filter)) {
                            adapter.filteredItems.add(model);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(Object body) {
        if (body == null)
            return;
        // A non-empty session list for this category replaces subCategories; otherwise the empty
        // state is shown without rebuilding the grid.
        if(this.appSession.getCitySubCategories(this.categoryModel.getCategoryID()).size() > 0) {
            this.subCategories = this.appSession.getCitySubCategories(this.categoryModel.getCategoryID());
            updateGrid();
            return;
        }
        this.empty.setVisibility(View.VISIBLE);
        this.searchLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        Toasty.error(this.activity, message).show();
    }

    @Override
    public void onFailure(Object body) {
        // Expects body to be an ArrayList of SelvoRixSubCategoryModel; the cast does not check
        // element types.
        this.subCategories = (ArrayList<SelvoRixSubCategoryModel>) body;
        updateGrid();
    }
}
