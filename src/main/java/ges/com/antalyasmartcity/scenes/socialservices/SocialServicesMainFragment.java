/*
 * Shows social services grouped in category tabs, with search, and asks for location permission
 * and a location fix. onCreateView binds the views, makes two loaders that report back to this
 * fragment, requests categories, and then checks location permission. Results come in through the
 * ResponseCallback methods. A category list builds the tabs and triggers a services request for
 * the selected category. A services list rebuilds the adapter. The two fail tags fall back to data
 * held in appSession. A FavLikeErrorModel undoes a like. Each location fix requests categories
 * again.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.news.social.SocialCategoriesLoader;
import app.news.social.SocialServiceLoader;
import app.prefs.BaseFragment;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.settings.AppSettings;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.grid.SearchActionCallback;
import app.ui.maps.AppUtils;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.socialservices.SocialServicesModel;

import java.util.ArrayList;
import java.util.List;

public class SocialServicesMainFragment extends BaseFragment implements ResponseCallback, LocationCallback {
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public TabLayout tabSocialService;
    public EditText search;
    public RecyclerView rvChildList;
    public LottieAnimationView emptyAnimation;
    public LinearLayout searchLayout;
    public LottieAnimationView gpsSearch;
    public RelativeLayout snackBarLayout;
    public ImageView clearSearch;
    public View rootView;
    /**
     * Tabs are added in this list's order, so a tab's position is the index of its category here.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    public ArrayList<SocialServicesModel> services = new ArrayList<>();
    public SocialServiceLoader servicesPresenter;
    /**
     * Its request() loads categories; it is called once at start and again after each location
     * fix.
     */
    public SocialCategoriesLoader locationPermissionHelper;
    public SocialServicesListAdapter adapter;
    public LocationService locationHelper;
    public Fragment hostFragment;
    /**
     * This stays 0 until tabs are built. In the appSession lookup, 0 maps to an empty key.
     */
    public int selectedCategoryId = 0;
    /**
     * A tab is selected during population only if its category id equals this value, so with 0 a
     * tab is chosen only if some category has id 0.
     */
    public int preselectedCategoryId = 0;

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with these URLs so their replies do not arrive after the
        // view is gone.
        AndroidNetworking.cancel(Endpoints.socialServicesCategoriesUrl);
        AndroidNetworking.cancel(Endpoints.socialServicesUrl);
        showNavigation();
        super.onDestroyView();
    }

    /**
     * Only hides the loading indicator; the tab listener calls it before each new services
     * request.
     */
    public static void refreshFragment(SocialServicesMainFragment socialServicesMainFragment) {
        socialServicesMainFragment.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        rootView = inflater.inflate(R.layout.socialservices_main_fragment, container, false);
        ButterKnife.bind(this, rootView);
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        title.setText(activity.getResources().getString(R.string.social_services));
        menu.setOnClickListener(this);
        locationHelper = navigator.getSidePanel();
        // The anonymous permission listener uses hostFragment, because inside it this would mean
        // the listener, not the fragment.
        hostFragment = this;
        locationPermissionHelper = new SocialCategoriesLoader(this, this.navigator);
        servicesPresenter = new SocialServiceLoader(this, this.navigator);
        hideLoading();
        // Categories are requested before the permission check, and neither step waits for the
        // other.
        locationPermissionHelper.request();
        requestLocationPermission();

        return rootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // back from the permission settings: ask again
        if (requestCode == 98)
            requestLocationPermission();

        // back from the location settings: start locating if it is switched on now
        if (requestCode == 99) {
            if (locationHelper.isLocationEnabled()) {
                // The callback is set before requestLocation so the fix reaches onLocationChanged.
                locationHelper.callback = this;
                locationHelper.requestLocation();
                gpsSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Ignores fixes that arrive after the view has been destroyed.
        if (getView() == null)
            return;
        gpsSearch.setVisibility(View.GONE);
        hideLoading();
        // Reloading categories rebuilds the tabs and services through the callbacks.
        locationPermissionHelper.request();
    }

    public void requestLocationPermission() {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Permission is granted but location is off, so a snackbar leads to the
                        // settings. When location is on, a fix is requested only if AppSettings
                        // has no current location yet.
                        if (!locationHelper.isLocationEnabled())
                            AppUtils.showLocationSettingsSnackbar(snackBarLayout, hostFragment);
                        else {
                            if (AppSettings.currentLocation == null) {
                                locationHelper.callback = (LocationCallback) hostFragment;
                                locationHelper.requestLocation();
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows the app-settings snackbar; an ordinary
                        // denial does nothing.
                        if (response.isPermanentlyDenied())
                            AppUtils.showAppSettingsSnackbar(snackBarLayout, hostFragment, getString(R.string.permission_location_content));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system permission dialog without a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null)
            return;

        navigator.hideNavigation();
        // String results are tags; any other type gives an empty tag and matches neither tag
        // check.
        String tag = data instanceof String ? (String) data : "";
        if (tag.equals("SOCIAL_SERVICE_CATEGORIES_FAIL")) {
            // On a categories failure, the categories stored in appSession for this URL are used
            // instead.
            appSession.getCategories(Endpoints.socialServicesCategoriesUrl);
            categories.clear();
            tabSocialService.removeAllTabs();
            categories = appSession.getCategories(Endpoints.socialServicesCategoriesUrl);
            if (categories.size() > 0) {
                populateTabs();
                hideLoading();
                servicesPresenter.requestServicesByCategory(selectedCategoryId);
            } else {
                updateEmptyState(categories);
            }
        }
        if (tag.equals("SOCIAL_SERVICE_FAIL")) {
            // The key is empty for category 0; otherwise it is built from selectedCategoryId.
            appSession.getSocialServices(selectedCategoryId == 0 ? "" : JsonUtils.append(new StringBuilder(), selectedCategoryId, ""));
            services.clear();
            services = appSession.getSocialServices(selectedCategoryId == 0 ? "" : JsonUtils.append(new StringBuilder(), selectedCategoryId, ""));
            bindServicesList();
        }
        if (data instanceof FavLikeErrorModel) {
            // Clearing the search makes the watcher filter with an empty query, so the adapter
            // shows the full list again. The error's position then matches an index in services.
            search.setText("");
            services.get(((FavLikeErrorModel) data).getPosition()).setUserLiked(!services.get(((FavLikeErrorModel) data).getPosition()).isUserLiked());
            adapter.notifyItemChanged(((FavLikeErrorModel) data).getPosition());

            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
        }
    }

    @Override
    public void onFailure(Object error) {
        navigator.hideNavigation();
        // Lists are delivered here, and the type of the first element decides the kind. An empty
        // list or an unknown kind shows the empty state.
        if (error instanceof List) {
            ArrayList items = (ArrayList) error;
            if (items.size() > 0 && items.get(0) instanceof CategoryModel) {
                categories.clear();
                tabSocialService.removeAllTabs();
                // The delivered list replaces the categories, so the tabs built next follow its
                // order.
                categories = (ArrayList<CategoryModel>) error;
                if (categories.size() > 0) {
                    populateTabs();
                    hideLoading();
                    servicesPresenter.requestServicesByCategory(selectedCategoryId);
                } else {
                    updateEmptyState(categories);
                }
            }
            else if (items.size() > 0 && items.get(0) instanceof SocialServicesModel){
                this.services = (ArrayList<SocialServicesModel>) error;
                bindServicesList();
            } else {
                updateEmptyState(null);
            }
        }
    }

    /**
     * An empty list is treated the same as null: the animation shows, and the list and search are
     * hidden.
     */
    public final void updateEmptyState(ArrayList list) {
        if (list != null)
            if (list.size() == 0)
                list = null;

        emptyAnimation.setVisibility(list == null ? View.VISIBLE : View.GONE);
        rvChildList.setVisibility(list == null ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(list == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    public void populateTabs() {
        for (CategoryModel category : categories) {
            TabLayout.Tab tab = tabSocialService.newTab();
            tab.setText(category.getCategoryName());
            tabSocialService.addTab(tab);

            // Selecting while adding lets the preselected category's tab become current.
            if (preselectedCategoryId == category.getCategoryID())
                tabSocialService.selectTab(tab);
        }

        // The first tab added becomes selected, and -1 is clamped to 0. For example, categories
        // with ids 3 and 8 and a preselected id of 8 give position 1, so selectedCategoryId is 8.
        selectedCategoryId = categories.get(Math.max(0, tabSocialService.getSelectedTabPosition())).getCategoryID();
        // The listener is attached after the tabs are added, so the selection made during
        // population does not send a request; the caller requests services for selectedCategoryId.
        tabSocialService.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshFragment(SocialServicesMainFragment.this);
                // Requests the tapped category, clears the search, and then records the new
                // selectedCategoryId.
                servicesPresenter.requestServicesByCategory(categories.get(tab.getPosition()).getCategoryID());
                search.setText("");
                selectedCategoryId = categories.get(tab.getPosition()).getCategoryID();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void bindServicesList() {
        updateEmptyState(services);
        // A new adapter is made for each list, and it shares the services list object with this
        // fragment.
        adapter = new SocialServicesListAdapter(rootView.getContext(), this, navigator, services);
        JsonUtils.setUpList(rvChildList);
        rvChildList.setAdapter(adapter);
    }
}
