/*
 * Shows the top-level category grid. On first view creation it binds the views, requests
 * categories through SelvoRixCategoryFetcher, attaches SelvoRixSearchWatcher to the search field
 * and asks for fine location. The fetch result reaches onSuccess or onFailure, which set
 * categories and call setupGrid. A tap on a cell opens either SelvoRixSubCatFragment or
 * SelvoRixDetailFragment through the navigator. rootView is kept, so returning to this fragment
 * reuses the built view without a new request.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.karumi.dexter.Dexter;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.selvorix.SelvoRixCategoryFetcher;
import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.grid.SearchActionCallback;
import app.synedex.SelvoRixPermissionListener;
import app.synedex.SelvoRixSearchWatcher;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

public class SelvoRixMainFragment extends BaseFragment implements ResponseCallback, LocationCallback {

    /**
     * This is set from navigator.getSidePanel() on first view creation.
     */
    public LocationService dataManager;

    public GridView mainGridView;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RelativeLayout searchLayout;
    public RelativeLayout snackBarLayout;
    public EditText searchField;
    public RecyclerView detailRecycle;
    public RecyclerView catRecycle;
    public LinearLayout searchText;
    public ImageView clearSearch;
    public LottieAnimationView empty;

    public ArrayList<SelvoRixCategoryModel> categories = new ArrayList<>();

    public SelvoRixGridAdapter gridAdapter;

    public SelvoRixCatAdapter categoryAdapter;

    public SelvoRixDetailAdapter detailAdapter;

    public Fragment hostFragment;
    public View rootView;

    // Методы Life Cycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showLoading();

        // rootView is built once and then cached. Later calls return the same view, so the
        // listeners, the request and the permission check run only the first time.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.city_guide_main_fragment, container, false);
            ButterKnife.bind(this,rootView);

            searchField.setCustomSelectionActionModeCallback(new SearchActionCallback());

            back.setVisibility(View.VISIBLE);

            back.setOnClickListener(view -> navigateBack());

            menu.setOnClickListener(this);

            title.setText(getResources().getString(R.string.city_guide_cap));

            dataManager = navigator.getSidePanel();

            hostFragment = this;

            hideLoading();

            SelvoRixCategoryFetcher categoryFetcher = new SelvoRixCategoryFetcher(this, navigator);
            // The categories URL is passed as both the address and the request key, with an empty
            // parameter map.
            categoryFetcher.scRestManager.get(Endpoints.selvoRixCategoriesUrl, new HashMap<String, String>(), Endpoints.selvoRixCategoriesUrl, categoryFetcher.responseListener);

            searchField.addTextChangedListener(new SelvoRixSearchWatcher(this));

            // Asks for fine location, and the outcome goes to SelvoRixPermissionListener.
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new SelvoRixPermissionListener(this))
                    .check();

        }

        return rootView;
    }

    /**
     * Gives code outside this class access to a fragment's navigator.
     */
    public static FragmentHost getPresenter(SelvoRixMainFragment fr){
        return fr.navigator;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with the category URL and the search URL are cancelled when the view is
        // destroyed.
        AndroidNetworking.cancel(Endpoints.selvoRixCategoriesUrl);
        AndroidNetworking.cancel(Endpoints.selvoRixSearchUrl);
        super.onDestroyView();
    }

    public void setupGrid(){

        // Each call wraps the current categories list in a new adapter, so a later callback
        // replaces the grid's contents.
        gridAdapter = new SelvoRixGridAdapter(activity,categories);

        gridAdapter.notifyDataSetChanged();

        mainGridView.setAdapter(gridAdapter);


        mainGridView.setOnItemClickListener((parent, item, position, id) -> {
            // A category with subcategories opens SelvoRixSubCatFragment; any other opens the
            // place list with its ID and name.
            if (categories.get(position).getHasSubCategory()){

                SelvoRixCategoryModel category = categories.get(position);

                // The subcategory fragment gets the whole category model through a field instead
                // of an ID and name.
                SelvoRixSubCatFragment fragment = new SelvoRixSubCatFragment();
                fragment.categoryModel = category;

                try{
                    // Any exception from the fragment swap is caught and dropped, so a failed
                    // navigation leaves this screen showing.
                    navigator.replaceFragment(fragment);
                }catch (Exception ignored){

                }
            } else {
                // Открытие списка для категории детейл
                SelvoRixDetailFragment fragment = SelvoRixDetailFragment.newInstance(
                        categories.get(position).getCategoryID(),
                        categories.get(position).getCategoryName());
                // Same as the branch above: a failed swap is dropped silently.
                try{
                    navigator.replaceFragment(fragment);
                }catch (Exception ignored){

                }
            }
        });

    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) return;

        // The response only gates this step; the category list itself is read from appSession.
        if (appSession.getCityCategories().size()>0){
            categories = appSession.getCityCategories();
            setupGrid();
        }else {
            // When there are no categories, the search entry is hidden and the empty animation is
            // shown, and the grid gets no adapter.
            searchText.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLocationChanged(Location currentLocation) {
    }

    @Override
    public void onFailure(Object response) {
        // On failure the response is taken as the category list, so it must be an ArrayList of
        // SelvoRixCategoryModel.
        categories = (ArrayList<SelvoRixCategoryModel>) response;
        setupGrid();
    }

    @Override
    public void onError(String s) {
        // Errors only show a toast, and the grid is left as it was.
        Toasty.error(activity, s).show();
    }



}
