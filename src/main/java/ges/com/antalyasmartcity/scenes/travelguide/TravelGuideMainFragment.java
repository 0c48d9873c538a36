/*
 * Runs the travel guide home screen: a category strip, a list of data types, a search box, and a
 * bottom sheet that hosts one of three tab fragments. onCreateView builds everything once and
 * keeps rootView for later calls. It starts the home load through TravelHomeLoader and wires
 * searches through SearchLoader, both built with this fragment as their callback. Lists arriving
 * in onFailure are routed by the type of their first element, while onSuccess reloads both lists
 * from appSession's stored data. selectedTab records the open tab (-1 none, 0 nearby, 1 favorites,
 * 2 exchange) so tapping the current tab does not add its fragment again, and each tab change
 * recolors all three buttons.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import com.androidnetworking.AndroidNetworking;

import timber.log.Timber;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.prefs.BaseFragment;
import app.location.LocationService;
import app.ui.adapters.MultiTypeAdapter;
import app.base.AppMarker;
import app.api.ResponseCallback;
import app.api.Endpoints;
import app.travel.requests.TravelHomeLoader;
import app.travel.requests.SearchLoader;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelGuideMainFragment extends BaseFragment implements ResponseCallback, AppMarker {

    public View rootView;
    public ImageView back;
    public TextView title;
    public ImageView menu;
    public ImageView popArrow;
    public RelativeLayout popView;
    public BottomSheetBehavior bottomSheet;
    public LinearLayout nearbyButton;
    public TextView nearbyText;
    public ImageView nearbyIcon;
    public TextView favText;
    public ImageView favIcon;
    public LinearLayout favoriteButton;
    public ImageView currencyIcon;
    public TextView currencyText;
    public LinearLayout currencyButton;
    public int selectedTab = -1;
    /**
     * Set to this fragment once the view is built and passed to the settings snackbars.
     */
    public Fragment currentFragment;
    /**
     * The navigator's side panel, asked only whether location services are on. It is set before
     * requestLocation first runs.
     */
    public LocationService locationProvider;
    public EditText searchText;
    public LinearLayout searchButton;
    public ImageView clearTextButton;
    public LinearLayout searchLayout;
    public RelativeLayout snackBarLayout;
    public RecyclerView mRecyclerView;
    public RecyclerView topRecycle;

    /**
     * Replaced wholesale by the callbacks, never appended to.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    public ArrayList<GenericDataTypeModel> dataTypes = new ArrayList<>();
    public MultiTypeAdapter listAdapter;
    public TravelGuideStoryAdapter storyAdapter;

    public SearchLoader searchRequest;
    public LottieAnimationView emptyAnimation;

    /**
     * Example: a list starting with a CategoryModel replaces categories and rebuilds the strip,
     * and one starting with a GenericDetailModel opens TravelAntiqueFragment with it. An empty
     * list or any other element type shows the empty animation. Objects that are not lists are
     * ignored, but navigation is hidden first in every case.
     */
    @Override
    public void onFailure(Object object) {
        hideNavigation();
        if (object instanceof List) {
            ArrayList list = ((ArrayList) object);
            if (list.size() > 0 && list.get(0) instanceof CategoryModel) {
                categories = list;
                showStories();
            } else if (list.size() > 0 && list.get(0) instanceof GenericDataTypeModel) {
                dataTypes = list;
                showList();
            } else if (list.size() > 0 && list.get(0) instanceof GenericDetailModel) {
                navigator.replaceFragment(TravelAntiqueFragment.newInstance(list));
            } else
                emptyAnimation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both lists are read back from appSession under TRAVEL_ALL and TRAVEL_CATEGORY, and both
     * views are rebuilt, whatever object arrives. Only the string FAIL_SEARCH also opens
     * TravelAntiqueFragment with an empty list. Calling equals on the literal means a null object
     * does not throw.
     */
    @Override
    public void onSuccess(Object object) {
        appSession.getDataList("TRAVEL_ALL");
        dataTypes = appSession.getDataList("TRAVEL_ALL");
        showList();

        appSession.getCategories("TRAVEL_CATEGORY");
        categories = appSession.getCategories("TRAVEL_CATEGORY");
        showStories();

        if ("FAIL_SEARCH".equals(object)) {
            navigator.replaceFragment(TravelAntiqueFragment.newInstance(new ArrayList<>()));
        }
    }

    @Override
    public void onError(String error) {
        Toasty.error(activity, error).show();
    }

    /**
     * An empty list is treated like null: for example, dataTypes with 0 items makes the animation
     * VISIBLE and the list GONE. The adapter is still rebuilt from dataTypes in either case.
     */
    public final void showList() {
        ArrayList array = dataTypes;
        if (array != null && array.size() == 0)
            array = null;

        emptyAnimation.setVisibility(array == null ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(array == null ? View.GONE : View.VISIBLE);

        listAdapter = new MultiTypeAdapter(activity, navigator, 15, dataTypes, null);
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(listAdapter);
    }

    /**
     * Each call makes a new adapter from the current categories rather than updating the old one.
     */
    public void showStories() {
        storyAdapter = new TravelGuideStoryAdapter(activity, categories, navigator, 15);
        topRecycle.setAdapter(storyAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels AndroidNetworking requests tagged with travelGuideUrl before the view is torn
        // down.
        AndroidNetworking.cancel(Endpoints.travelGuideUrl);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rootView already exists, the same view is returned without rebinding, re-wiring
        // listeners or reloading data.
        if (rootView == null) {
            showLoading();
            rootView = inflater.inflate(R.layout.travel_guide_main_fragment, container, false);
            ButterKnife.bind(this, rootView);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> {
                navigateBack();
            });
            title.setText(getResources().getString(R.string.travel_guide_cap));
            menu.setOnClickListener(this);
            bottomSheet = BottomSheetBehavior.from(popView);
            // The half-expanded state covers 35 percent of the parent's height, and the sheet
            // opens in that state.
            bottomSheet.setHalfExpandedRatio(0.35f);
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            // Must be set before requestLocation below, whose permission callback asks it whether
            // location is enabled.
            locationProvider = navigator.getSidePanel();

            currentFragment = this;

            // With false, this only checks permission and location services; the tab and the sheet
            // stay as they are.
            requestLocation(false);

            hideLoading();

            TravelHomeLoader homeLoader = new TravelHomeLoader(this, navigator);
            homeLoader.scRestManager.get(Endpoints.travelGuideUrl, new HashMap<String, String>(), Endpoints.travelGuideUrl, homeLoader.categoryCallback);

            searchRequest = new SearchLoader(this, navigator);
            // Every editor action is consumed by returning true. A search is sent only for
            // IME_ACTION_SEARCH with non-empty text while navigator.isOnline() is true. Otherwise
            // the network warning appears.
            searchText.setOnEditorActionListener((v, actionId, event) -> {
                if (navigator.isOnline()) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!JsonUtils.textEquals(searchText, "")) {
                            navigator.hideNavigation();
                            hideLoading();
                            String query = searchText.getText().toString();
                            // The query text goes into travelGuideSearchUrl through String.format.
                            // searchCallback belongs to the SearchLoader built with this fragment.
                            searchRequest.scRestManager.get(String.format(Endpoints.travelGuideSearchUrl, query), new HashMap<String, String>(), Endpoints.travelGuideSearchUrl, searchRequest.searchCallback);
                            return true;
                        }
                    }
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
                return true;
            });

            clearTextButton.setOnClickListener(v -> {
                // Clearing only empties the box and hides this button; the lists on screen stay as
                // they are.
                searchText.setText("");
                navigator.hideNavigation();
                clearTextButton.setVisibility(View.GONE);
            });

            searchButton.setOnClickListener(v -> {
                navigator.hideNavigation();
                // Toggles the search row between shown and gone.
                searchLayout.setVisibility(searchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            });

            bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int i) {
                    // Other states, including half-expanded, leave the arrow as it is.
                    switch (i) {
                        case 3: // expanded
                            Timber.d("STATE_EXPANDED");
                            popArrow.setImageResource(R.drawable.ic_arrow_down);
                            break;
                        case 4: // collapsed
                            popArrow.setImageResource(R.drawable.ic_arrow_up);
                            navigator.hideNavigation();
                            break;
                    }
                }

                @Override
                public void onSlide(View view, float v) {
                }
            });

            // Opens the exchange tab at start without expanding the sheet. It must follow the
            // bottomSheet setup because the exchange fragment receives that reference.
            selectExchangeTab(false);

            popArrow.setOnClickListener(v -> {
                // 3 is STATE_EXPANDED; from any other state, half-expanded included, a tap expands
                // the sheet.
                if (bottomSheet.getState() == 3) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

            favoriteButton.setOnClickListener(v -> {
                hideNavigation();
                // Tapping the already open favorites tab only expands the sheet. Otherwise
                // navigator.isBackEnabled() decides: when it is false, the sign-in dialog shows
                // and the tab stays unchanged.
                if (selectedTab != 1) {
                    if (navigator.isBackEnabled()) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

                        selectedTab = 1;

                        nearbyIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
                        nearbyText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

                        favIcon.setColorFilter(activity.getResources().getColor(R.color.orange));
                        favText.setTextColor(activity.getResources().getColor(R.color.orange));

                        currencyIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
                        currencyText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

                        TravelFavoriteFragment fragment = new TravelFavoriteFragment();
                        fragment.page = 15;
                        fragment.type = 0;
                        showFragment(fragment);
                    } else {
                        AppDialog.showSignInDialog(activity);
                    }
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

            currencyButton.setOnClickListener(v -> selectExchangeTab(true));

            // With true, a successful check also opens the nearby tab, unlike the silent check
            // made at start.
            nearbyButton.setOnClickListener(v -> requestLocation(true));
        }

        return rootView;
    }

    /**
     * selected is true for a button tap, which also expands the sheet; false at start leaves the
     * sheet half-expanded. Nothing is added when tab 2 is already open.
     */
    public final void selectExchangeTab(boolean selected) {
        if (selected) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        if (selectedTab != 2) {
            selectedTab = 2;

            nearbyIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
            nearbyText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

            favIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
            favText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

            currencyIcon.setColorFilter(activity.getResources().getColor(R.color.orange));
            currencyText.setTextColor(activity.getResources().getColor(R.color.orange));

            TravelExchangeFragment exFragment = new TravelExchangeFragment();
            exFragment.bottomSheet = bottomSheet;
            showFragment(exFragment);
        }
    }

    /**
     * Using add rather than replace puts each new tab fragment on top of the earlier ones in
     * travelPopChild. isAdded keeps the child fragment manager from being used while detached,
     * where it would throw.
     */
    public void showFragment(Fragment newFragment) {
        if (isAdded()) {
            Fragment fragment = newFragment;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            ft.add(R.id.travelPopChild, fragment);
            ft.commit();
        }
    }

    /**
     * Asks for fine location through Dexter. When granted but location services are off, a
     * settings snackbar appears. When they are on and isCallBySubMenu is true, the sheet expands
     * and the nearby tab (0) opens unless it is already open.
     */
    public void requestLocation(Boolean isCallBySubMenu) {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (!locationProvider.isLocationEnabled()) {
                            AppUtils.showLocationSettingsSnackbar(snackBarLayout, currentFragment);
                        } else {
                            if (isCallBySubMenu) {
                                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

                                hideNavigation();
                                // nearby menu clicked
                                if (selectedTab != 0) {
                                    selectedTab = 0;

                                    nearbyIcon.setColorFilter(activity.getResources().getColor(R.color.orange));
                                    nearbyText.setTextColor(activity.getResources().getColor(R.color.orange));

                                    favIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
                                    favText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

                                    currencyIcon.setColorFilter(activity.getResources().getColor(R.color.blue_gray));
                                    currencyText.setTextColor(activity.getResources().getColor(R.color.blue_gray));

                                    TravelFavoriteFragment fragment = new TravelFavoriteFragment();
                                    fragment.page = 15;
                                    // Page 15 is shared, so type 1 here versus 0 for the favorites
                                    // button is the only setting that differs between the two tab
                                    // fragments.
                                    fragment.type = 1;
                                    showFragment(fragment);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial gets a response: a dialog after a tap, or
                        // showAppSettingsSnackbar for the start-up check. A plain denial does
                        // nothing.
                        if (response.isPermanentlyDenied()) {
                            if (isCallBySubMenu) {
                                AppDialog.showPermissionDialog(activity, getString(R.string.permission_location_content), 98);
                            } else {
                                AppUtils.showAppSettingsSnackbar(snackBarLayout, currentFragment, getString(R.string.permission_location_content));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request continues without showing any rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
