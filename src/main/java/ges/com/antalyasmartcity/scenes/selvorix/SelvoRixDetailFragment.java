/*
 * Shows the places of one category. newInstance stores the category ID and name, and onCreateView
 * binds the views and starts a SelvoRixDetailFetcher request. The result reaches onSuccess or
 * onFailure, which fill items and build the list through setupList. On each text change, the
 * search field refills the adapter's displayedItems from allItems by name or address.
 * onDestroyView cancels requests tagged with Endpoints.selvoRixCategoriesUrl plus the ID.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.selvorix.SelvoRixDetailFetcher;
import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;

import java.util.ArrayList;
import java.util.HashMap;

public class SelvoRixDetailFragment extends BaseFragment implements ResponseCallback{
    public RecyclerView rv;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public EditText searchField;
    public LottieAnimationView empty;

    public SelvoRixDetailAdapter adapter;

    /**
     * These defaults stay in place until newInstance sets them; onCreateView and onDestroyView
     * both read categoryId.
     */
    public String categoryName = "";
    public int categoryId = 0;
    /**
     * Each callback replaces this list rather than adding to it, and then calls setupList.
     */
    public ArrayList<SelvoRixDetailModel> items = new ArrayList<>();


    // Методы Life Cycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.city_guide_detail_fragment, container, false);
        ButterKnife.bind(this,v);

        searchField.setCustomSelectionActionModeCallback(new SearchActionCallback());

        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(view -> navigateBack());

        // The title comes from categoryName, so a fragment not made through newInstance shows an
        // empty title.
        title.setText(categoryName);

        menu.setOnClickListener(this);

        hideLoading();

        // The category ID fills the format placeholder in fetcher.requestUrl, and that same string is
        // passed as both the URL and the request key.
        SelvoRixDetailFetcher fetcher = new SelvoRixDetailFetcher(this, navigator);
        // The chained assignment stores the ID on the fetcher and also keeps it in id for the
        // format call.
        int id = fetcher.categoryId = categoryId;
        fetcher.requestUrl = String.format(fetcher.requestUrl, Integer.valueOf(id));
        fetcher.scRestManager.get(fetcher.requestUrl, new HashMap<String, String>(), fetcher.requestUrl, fetcher.responseListener);

        return v;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The cancel tag is the categories URL, a slash and the category ID, so with ID 12 the tag
        // ends in "/12".
        AndroidNetworking.cancel((Endpoints.selvoRixCategoriesUrl + "/" + categoryId));
        super.onDestroyView();
    }

    /**
     * This sets categoryId and categoryName, which onCreateView reads. They are plain fields, not
     * Bundle arguments.
     */
    public static SelvoRixDetailFragment newInstance(int categoryId, String categoryName){
        SelvoRixDetailFragment fragment = new SelvoRixDetailFragment();
        fragment.categoryId = categoryId;
        fragment.categoryName = categoryName;
        return fragment;
    }

    public void setupList(){
        // An empty list shows the empty animation and hides search; a non-empty list does the
        // reverse.
        empty.setVisibility(items.size()>0?View.GONE:View.VISIBLE);
        searchField.setVisibility(items.size()>0?View.VISIBLE:View.GONE);

        // A new adapter copies items on each call, so a later callback rebuilds the list from
        // scratch.
        adapter = new SelvoRixDetailAdapter(activity,items, navigator);
        rv.setAdapter(adapter);
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = searchField.getText().toString();
                // displayedItems is cleared and refilled in place while allItems stays full, so
                // deleting characters widens the result again.
                adapter.displayedItems.clear();
                if (query.isEmpty()) {
                    adapter.displayedItems.addAll(adapter.allItems);
                } else {
                    String lowerQuery = query.toLowerCase();
                    // name or address match, case insensitive
                    for (SelvoRixDetailModel model : adapter.allItems) {
                        // For the query "park", a place named "Central Park" matches, and so does
                        // one whose address contains "Park St". Name and address must be non-null
                        // here.
                        if (model.getName().toLowerCase().contains(lowerQuery)
                                || model.getAddress().toLowerCase().contains(lowerQuery)) {
                            adapter.displayedItems.add(model);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // Callback методы

    @Override
    public void onSuccess(Object response) {
        // A null response is ignored. Otherwise the places are read from appSession by category
        // ID, not from the response.
        if (response == null) return;

        if (appSession.getCityDetails(categoryId).size()>0){
            items = appSession.getCityDetails(categoryId);
            setupList();
        }else {
            // When there are no places, the empty animation is shown and search is hidden, and no
            // adapter is built.
            empty.setVisibility(View.VISIBLE);
            searchField.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Object response) {
        // On failure the response is taken as the list, so it must be an ArrayList of
        // SelvoRixDetailModel.
        items = (ArrayList<SelvoRixDetailModel>) response;
        setupList();
    }

    @Override
    public void onError(String s) {
        // Errors only show a toast, and the list is left as it was.
        Toasty.error(activity, s).show();
    }
}
