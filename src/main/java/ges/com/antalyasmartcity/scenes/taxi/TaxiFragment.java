/*
 * Runs the taxi screen, with three tabs (stations, nearby taxis and the user's favorites) rendered
 * in one RecyclerView. A tab click cancels outstanding requests for all three endpoints and starts
 * the matching loader; requestType records the active endpoint and is passed to TaxiAdapter. The
 * nearby tab goes through a chain: network check, location permission through Dexter, a
 * GPS-enabled check and then the nearby request. AppSettings.locationPromptDeclined lets later
 * attempts skip the dialogs. Results come back through the ResponseCallback methods: lists
 * arriving in onFailure are displayed, while the *_FAIL strings in onSuccess load lists held by
 * appSession.
 */
package ges.com.antalyasmartcity.scenes.taxi;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.taxi.TaxiFavoriteLoader;
import app.taxi.TaxiNearbyLoader;
import app.taxi.TaxiPlacesLoader;
import app.taxi2.TaxiPermissionListener;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.grid.SearchActionCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;

import java.util.ArrayList;
import java.util.List;

public class TaxiFragment extends BaseFragment implements ResponseCallback, LocationCallback {
    public LottieAnimationView emptyAnimation;
    public ImageView back;
    public TextView title;
    public ImageView menu;
    public RecyclerView taxiRv;
    public LinearLayout taxiStation;
    public LinearLayout nearby;
    public TextView nearbyTitle;
    public LinearLayout favorites;
    public EditText search;
    public ImageView clearSearch;
    public LottieAnimationView gpsSearch;
    public LinearLayout searchLayout;

    public View rootView;
    /**
     * selectedViewId is the id of the highlighted tab view; selectedTab is 1 for stations, 0 for
     * nearby and 2 for favorites.
     */
    public int selectedViewId, selectedTab;
    /**
     * Each result replaces this list, and showTaxis hands the same object to TaxiAdapter, so
     * favorite reverts in onSuccess act on the adapter's data.
     */
    public ArrayList<TaxiModel> taxis = new ArrayList<>();
    public ArrayList<PlacesModel.Places> places = new ArrayList<>();
    /**
     * Endpoint of the last started request; showTaxis passes it to the adapter.
     */
    public String requestType;
    public LocationService locationHelper;
    public TaxiPlacesLoader stationRequest;
    public TaxiNearbyLoader nearbyRequest;
    public TaxiFavoriteLoader favoritesRequest;
    public TaxiAdapter taxiAdapter;
    public TaxiPlacesAdapter placesAdapter;
    /**
     * Set to this in onCreateView; ensureLocationEnabled reads context and resources through it,
     * so that method must not run before onCreateView.
     */
    public Fragment fragment;
    public Boolean favoriteAdded = false;

    public TaxiFragment() {
        // Defaults to the stations tab and endpoint.
        this.selectedTab = 1;
        this.requestType = Endpoints.taxisPlacesUrl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The endpoint URLs serve as AndroidNetworking request tags, so this stops late replies
        // from reaching a fragment without views.
        AndroidNetworking.cancel(Endpoints.taxisPlacesUrl);
        AndroidNetworking.cancel(Endpoints.taxisNearbyUrl);
        AndroidNetworking.cancel(Endpoints.taxisFavoritesUrl);
        // Restores the navigation that taxiPanelOnClick hides.
        showNavigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void taxiPanelOnClick(View view) {
        hideNavigation();
        // All three endpoints are cancelled so that a late reply from the previous tab cannot
        // overwrite the new list.
        AndroidNetworking.cancel(Endpoints.taxisPlacesUrl);
        AndroidNetworking.cancel(Endpoints.taxisNearbyUrl);
        AndroidNetworking.cancel(Endpoints.taxisFavoritesUrl);
        switch (view.getId()) {
            case R.id.taxi_station:
                gpsSearch.setVisibility(View.GONE);
                highlightTab(view.getId());
                this.selectedTab = 1;
                this.requestType = Endpoints.taxisPlacesUrl;
                hideLoading();
                stationRequest.request();
                break;
            // The nearby tab is highlighted later, in prepareNearbyTab, and only when the device
            // is online.
            case R.id.nearby:
                checkPermissionAndLocate();
                break;
            case R.id.favorites:
                gpsSearch.setVisibility(View.GONE);
                // Favorites need a signed-in session; otherwise only the sign-in dialog opens and
                // the highlight stays where it was.
                boolean loggedIn = navigator.isBackEnabled();
                if (loggedIn) {
                    this.selectedTab = 2;
                    this.highlightTab(view.getId());
                    hideLoading();
                    this.requestType = Endpoints.taxisFavoritesUrl;
                    this.favoritesRequest.request();
                } else {
                    AppDialog.showSignInDialog(this.activity);
                }
                break;
        }
    }

    /**
     * Lets listener objects re-enter the GPS check for a given fragment.
     */
    public static void retryLocationCheck(TaxiFragment fragment) {
        fragment.ensureLocationEnabled();
    }

    /**
     * Lets listener objects load nearby taxis for a given fragment.
     */
    public static void loadNearbyAfterPermission(TaxiFragment fragment) {
        fragment.loadNearby();
    }

    /**
     * The permission prompt is shown only while AppSettings.locationPromptDeclined is false. Once the user
     * cancels a dialog, the flow goes straight to ensureLocationEnabled. If activity.isOnline()
     * returns false, only the network warning is shown.
     */
    public void checkPermissionAndLocate() {
        boolean isOnline = activity.isOnline();
        if (isOnline) {
            if (!AppSettings.locationPromptDeclined){
                // The permission request starts the chain; a grant continues with the GPS check.
                Dexter.withActivity(activity).
                        withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                retryLocationCheck(TaxiFragment.this);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // On a first denial the user can open app settings; cancelling
                                // marks prompts as declined and loads nearby taxis anyway, without
                                // a location.
                                if (!AppSettings.locationPromptDeclined) {
                                    AppDialog dialog = new AppDialog(activity, 3);
                                    dialog.setDialogTitle(activity.getResources().getString(R.string.permission_title));
                                    dialog.setMessage(getString(R.string.permission_location_content));
                                    dialog.setConfirmText(activity.getResources().getString(R.string.settings));
                                    dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                                    dialog.confirmListener = appDialog -> {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Opens this package's details page in system settings; on
                                        // return, onActivityResult reruns the GPS check whatever
                                        // the request code.
                                        Uri uri = Uri.fromParts("package", "ges.com.antalyasmartcity", null);
                                        intent.setData(uri);
                                        activity.startActivityForResult(intent, 98);
                                        appDialog.cancel();
                                    };
                                    dialog.cancelListener = appDialog -> {
                                        AppSettings.locationPromptDeclined = true;
                                        if (AppSettings.currentLocation == null)
                                            nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
                                        loadNearbyAfterPermission(TaxiFragment.this);
                                        appDialog.cancel();
                                    };
                                    dialog.show();
                                } else {
                                    loadNearbyAfterPermission(TaxiFragment.this);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                // Continuing straight away shows the system prompt without a
                                // custom rationale.
                                token.continuePermissionRequest();
                            }
                        }).check();
            } else {
                ensureLocationEnabled();
            }
        } else {
            AppDialog.showWarning(rootView.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    }



    /**
     * With GPS off, it offers the location settings screen unless prompts were declined; after a
     * decline it loads nearby taxis without a location. With GPS on, it selects the nearby tab and
     * then either asks for permission again while no location is known, or loads at once.
     */
    public final void ensureLocationEnabled() {
        boolean locationEnabled = locationHelper.isLocationEnabled();
        if (!locationEnabled) {
            if (!AppSettings.locationPromptDeclined) {
                AppDialog dialog = new AppDialog(fragment.getContext(), 3);
                dialog.setDialogTitle(fragment.getResources().getString(R.string.gps_title));
                dialog.setMessage(fragment.getResources().getString(R.string.gps_content));
                dialog.setConfirmText(fragment.getResources().getString(R.string.gps_open));
                dialog.setCancelText(fragment.getResources().getString(R.string.cancel));
                dialog.confirmListener = appDialog -> {
                    // Started from the fragment with code 99 so that onActivityResult here reruns
                    // this check on return.
                    fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 99);
                    appDialog.cancel();
                };
                dialog.cancelListener = appDialog -> {
                    AppSettings.locationPromptDeclined = true;
                    if (AppSettings.currentLocation == null)
                        nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
                    loadNearby();
                    appDialog.cancel();
                };
                dialog.show();
            } else {
                loadNearby();
            }
        } else {
            // The tab is selected before the location branch, so it is highlighted even while a
            // location is still awaited.
            prepareNearbyTab();
            if (AppSettings.currentLocation == null) {
                Dexter.withActivity(activity).
                        withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new TaxiPermissionListener(this)).check();
            } else {
                loadNearby();
            }
        }
    }

    public final void loadNearby() {
        hideLoading();
        prepareNearbyTab();
        // requestType is set before the request so that showTaxis passes the nearby endpoint to
        // the new adapter.
        requestType = Endpoints.taxisNearbyUrl;
        nearbyRequest.request();
    }

    /**
     * If activity.isOnline() is false, a warning is shown and the highlight returns to the
     * previous tab (1 is stations, anything else is favorites). Otherwise the nearby tab is
     * selected and the list stays hidden until results arrive.
     */
    public final void prepareNearbyTab() {
        if (!activity.isOnline()) {
            AppDialog.showWarning(rootView.getContext(),
                    getString(R.string.network_info_title),
                    getString(R.string.network_info_content));
            int tabId = selectedTab == 1 ? R.id.taxi_station : R.id.favorites;
            highlightTab(tabId);
        } else {
            // The list is hidden so stale rows from another tab are not shown while nearby results
            // load.
            taxiRv.setVisibility(View.GONE);
            // selectedTab 0 lets showTaxis and onLocationChanged know that the nearby tab is
            // active.
            selectedTab = 0;
            highlightTab(R.id.nearby);
        }
    }


    /**
     * Reloads favorites directly, skipping the sign-in check and tab highlight done in
     * taxiPanelOnClick.
     */
    public final void loadFavorites() {
        hideLoading();
        requestType = Endpoints.taxisFavoritesUrl;
        favoritesRequest.request();
    }

    public final void showTaxis() {
        updateListVisibility(taxis);
        taxiAdapter = null;
        // The search box is cleared because the new adapter starts with its full list.
        search.setText("");
        // A fresh adapter is built on every result so that its mode follows the current
        // requestType. Passing this as listener routes favorite replies to onSuccess and onFailure
        // here.
        taxiAdapter = new TaxiAdapter(this.rootView.getContext(), this, this.navigator, this.taxis, true, requestType);
        JsonUtils.setUpList(taxiRv);
        taxiRv.setAdapter(this.taxiAdapter);
        taxiRv.setVisibility(View.VISIBLE);
        if (this.selectedTab == 0) {
            // The nearby tab title reads nearby only when a location exists, otherwise tab_all.
            int stringRes = AppSettings.currentLocation == null ? R.string.tab_all : R.string.nearby;
            nearbyTitle.setText(rootView.getContext().getString(stringRes));
        }
    }

    public final void showPlaces() {
        // Builds a new places adapter over the current places list and clears the search box, like
        // showTaxis.
        updateListVisibility(places);
        placesAdapter = null;
        search.setText("");
        placesAdapter = new TaxiPlacesAdapter(rootView.getContext(), navigator, this.places);
        JsonUtils.setUpList(taxiRv);
        taxiRv.setAdapter(placesAdapter);
        taxiRv.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list counts as no data. For example, size 0 shows the empty animation and hides the
     * list and search bar, while size 3 does the reverse.
     */
    public final void updateListVisibility(ArrayList arrayList) {
        if (arrayList != null && arrayList.size() == 0) {
            arrayList = null;
        }
        emptyAnimation.setVisibility(arrayList == null ? View.VISIBLE : View.GONE);
        taxiRv.setVisibility(arrayList == null ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(arrayList == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        this.rootView = inflater.inflate(R.layout.taxi_fragment, container, false);
        // Views must be bound before any of them is used below.
        ButterKnife.bind(this, this.rootView);
        this.search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(view -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.taxi, title);
        menu.setOnClickListener(this);
        fragment = this;
        // The LocationService comes from navigator.getSidePanel().
        locationHelper = navigator.getSidePanel();
        // The loaders and the fragment field are set before checkPermissionAndLocate, because that
        // chain may call nearbyRequest and ensureLocationEnabled.
        stationRequest = new TaxiPlacesLoader(this, navigator);
        nearbyRequest = new TaxiNearbyLoader(this, navigator);
        favoritesRequest = new TaxiFavoriteLoader(this, navigator);
        // The stations view is the first one whose background highlightTab clears.
        selectedViewId = R.id.taxi_station;
        // The first load goes through the nearby permission and GPS chain, not the stations
        // request.
        checkPermissionAndLocate();
        if (AppSettings.locationPromptDeclined && AppSettings.currentLocation == null)
            nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 98 and 99 and every result code lead here, so returning from either
        // settings screen resumes the GPS check.
        ensureLocationEnabled();
    }

    public void highlightTab(int i) {
        // Panel ids are not tabs, so they leave the highlight unchanged.
        if (i == R.id.panel_show || i == R.id.panel) {
            return;
        }
        // The previous tab loses its background before the new one gets the shadow, and
        // selectedViewId must name a view inside rootView.
        this.rootView.findViewById(this.selectedViewId).setBackgroundResource(android.R.color.transparent);
        this.rootView.findViewById(i).setBackgroundResource(R.drawable.shadowbg);
        this.selectedViewId = i;
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null)
            return;
        if (object instanceof String) {
            // Each *_FAIL string loads the list cached in appSession for that endpoint and shows
            // it.
            if (object.equals("TAXI_PLACES_FAIL")) {
                this.appSession.getTaxiPlaces();
                this.places = this.appSession.getTaxiPlaces();
                showPlaces();
            } else if (object.equals("TAXI_NEARBY_FAIL")) {
                this.appSession.getTaxis(Endpoints.taxisNearbyUrl);
                this.taxis = this.appSession.getTaxis(Endpoints.taxisNearbyUrl);
                showTaxis();
            } else if (object.equals("TAXI_FAVORITE_FAIL")) {
                this.appSession.getTaxis(Endpoints.taxisFavoritesUrl);
                this.taxis = this.appSession.getTaxis(Endpoints.taxisFavoritesUrl);
                showTaxis();
            }
        } else if (object instanceof FavLikeErrorModel) {
            // A FavLikeErrorModel means a favorite change failed. The search is cleared and the
            // flag at the reported position is flipped back; for example, a favorite turned on at
            // position 2 returns to false.
            search.setText("");
            taxis.get(((FavLikeErrorModel) object).getPosition()).setUserFavorited(!taxis.get(((FavLikeErrorModel) object).getPosition()).getUserFavorited());
            // Only that row is redrawn, and the user is asked to try again.
            this.taxiAdapter.notifyItemChanged(((FavLikeErrorModel) object).getPosition());
            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
        }
    }

    @Override
    public void onFailure(Object object) {
        if (object == null)
            return;
        if (object instanceof List) {
            // The type of the first element decides which list is shown: TaxiModel fills the taxi
            // list, PlacesModel.Places the stations list.
            if (((ArrayList) object).size() > 0 && ((ArrayList) object).get(0) instanceof TaxiModel) {
                this.taxis = (ArrayList<TaxiModel>) object;
                showTaxis();
            } else if (((ArrayList) object).size() > 0 && ((ArrayList) object).get(0) instanceof PlacesModel.Places) {
                this.places = (ArrayList<PlacesModel.Places>) object;
                showPlaces();
            } else {
                // Empty lists and lists of other types show the empty animation.
                updateListVisibility((ArrayList) null);
            }
        } else if (((String) object).equals("FAV_SUCCESS")) {
            if (selectedTab == 2) {
                this.favoriteAdded = true;
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Errors appear as a Toasty error toast over the host activity.
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the nearby tab reacts; each new fix restores the nearby title, sends a fresh nearby
        // request and hides the GPS search animation.
        if (this.selectedTab == 0) {
            String listEmptyMsg = getString(R.string.nearby);
            this.nearbyTitle.setText(listEmptyMsg);
            this.requestType = Endpoints.taxisNearbyUrl;
            this.nearbyRequest.request();
            this.gpsSearch.setVisibility(View.GONE);
        }
    }
}
