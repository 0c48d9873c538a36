/*
 * Shows free wifi points both as a filterable list in a bottom sheet and as markers on a Google
 * map. onCreateView binds the views, starts a location request through a TalnoRioLocationListener
 * that wraps this fragment, loads the points through a WifiPresenter and checks the location
 * permission. Results reach onSuccess, which reads the list from appSession, or onFailure, which
 * receives the list directly. Either path replaces wifiModels and calls showWifiList, which
 * attaches the adapter and asks for the map, so onMapReady always draws the latest list. Each
 * location change reloads the points, and onDestroyView cancels the pending request and detaches
 * the location callback.
 */
package ges.com.antalyasmartcity.scenes.talnorio;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.location.LocationCallback;
import app.location.LocationService;
import app.prefs.BaseFragment;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.ui.maps.AppUtils;
import app.wifi.WifiPresenter;
import app.talnorio.TalnoRioLocationListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.api.models.wifi.WifiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * -> WifiList Fragment, TalnoRio list and Map point
 * For views of wifi lists created WifiAdapter
 *
 */
public class TalnoRioListFragment extends BaseFragment implements OnMapReadyCallback, WifiAdapter.OnTalnoRioSelectedListener, ResponseCallback, LocationCallback {

    //Necessary list lists
    public ArrayList<WifiModel> wifiModels = new ArrayList<>();
    public View rootView;
    public ImageView back;
    public TextView title;
    public ImageView menu;
    public RecyclerView wifiRv;
    /**
     * Taken from navigator.getSidePanel() in onCreateView; its callback is set there and cleared
     * again in onDestroyView.
     */
    public LocationService locationHelper;
    /**
     * Holds this fragment so the anonymous permission listener can pass it to the snackbar
     * helpers, because inside that listener `this` is the listener.
     */
    public Fragment hostFragment;
    public WifiAdapter adapter;
    public EditText wifiSearch;
    public ImageView clearSearch;
    public WifiPresenter presenter;
    public RelativeLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public RelativeLayout snackBarLayout;
    public LottieAnimationView gpsSearch;
    public SupportMapFragment mapFragment;

    /**
     * When non-null, onMapReady passes it to onTalnoRioSelected after redrawing every marker, so
     * the selection survives a map redraw.
     */
    public WifiModel selectedWifi = null;

    /**
     * Requests the wifi point list.
     */
    public final void loadWifiPoints() {
        // A new presenter is built on every call, and each location change makes one of these
        // calls.
        presenter = new WifiPresenter(this, navigator);
        // The endpoint URL is also passed as the third argument, and onDestroyView cancels
        // AndroidNetworking requests by that same string.
        presenter.scRestManager.get(Endpoints.wifiUrl, new HashMap<String, String>(), Endpoints.wifiUrl, presenter.callback);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late response from reaching showWifiList after this fragment's
        // views are gone.
        AndroidNetworking.cancel(Endpoints.wifiUrl);
        // The null check covers a view destroyed before onCreateView assigned the helper.
        if (locationHelper != null) locationHelper.callback = null;
        // Restores the navigation that clicking the clear-search icon hides.
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();

        rootView = inflater.inflate(R.layout.wifi_point_list_fragment, container, false);
        // Must run before any view field is used, since it fills those fields and registers the
        // search watcher.
        ButterKnife.bind(this, rootView);
        wifiSearch.setCustomSelectionActionModeCallback(new SearchActionCallback());

        //Menu and Back button operations
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.free_wifi, title);
        menu.setOnClickListener(this);

        hostFragment = this;

        //Location service initialization and check flow
        locationHelper = navigator.getSidePanel();
        // The helper reports through this listener, which is built around this fragment as its
        // LocationCallback.
        locationHelper.callback = new TalnoRioLocationListener(this);
        locationHelper.requestLocation();

        //Bottom list BottomSheet creation
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Starts collapsed; showWifiList raises it to half-expanded once there are points to list.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        //MapFragment initialization
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));

        //EditText click operations setted
        wifiSearch.setOnClickListener(view ->
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));

        // The request is sent without waiting for the permission result, so points load even when
        // location is refused.
        loadWifiPoints();
        checkLocationPermission();

        //Search focus expands the bottomSheet
        wifiSearch.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // Pressing back in the search field expands the sheet, and returning false leaves the key
        // event to be handled normally as well.
        wifiSearch.setOnKeyListener((view, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return false;
        });
        return rootView;
    }

    /**
     * Getting wifi point location from googleMaps and add marker to map.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // Clears old markers first, because showWifiList can request the map again after every
        // reload.
        map.clear();
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);

        //Bounds covering all points
        LatLngBounds.Builder builder = LatLngBounds.builder();

        // Every model gets a marker, but only models with both coordinates set are added to the
        // bounds.
        for (WifiModel model : wifiModels) {
            AppUtils.addLocationMarker(activity, map, model.getLocation(), model.getAddress(), model.getTitle(), false);

            if (model.getLocation() != null && model.getLocation().getLongitude() != null && model.getLocation().getLatitude() != null) {
                double lat = model.getLocation().getLatitude();
                double lng = model.getLocation().getLongitude();
                builder.include(new LatLng(lat, lng));
            }
        }
        //Show marker current location.
        if (AppSettings.currentLocation != null) {
            double lat = AppSettings.currentLocation.getLatitude();
            double lng = AppSettings.currentLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0F));

            // The current location gets its own marker whose label is the address text found for
            // that location.
            AppUtils.addLocationMarker(activity, map, AppSettings.currentLocation, AppUtils.getAddressText(activity, AppSettings.currentLocation), activity.getString(R.string.my_location), null, 120, false);

            lat = AppSettings.currentLocation.getLatitude();
            lng = AppSettings.currentLocation.getLongitude();
            builder.include(new LatLng(lat, lng));
        } else {
            // LatLngBounds.Builder.build() needs at least one included point, so this branch
            // relies on some model having both coordinates.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
        }

        // Re-applies the selection after the map was cleared above.
        if (selectedWifi != null) {
            onTalnoRioSelected(selectedWifi);
        }
    }

    /**
     * Check Location permission before getting current location.
     */
    public void checkLocationPermission() {
        // When offline, no permission prompt and no snackbar are shown at all.
        if (!activity.isOnline()) return;

        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Permission alone is not enough: with location services off, a snackbar
                        // asks to enable them.
                        if (!locationHelper.isLocationEnabled())
                            AppUtils.showLocationSettingsSnackbar(snackBarLayout, hostFragment);

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows the app-settings snackbar; a plain denial
                        // is silent.
                        if (response.isPermanentlyDenied())
                            AppUtils.showAppSettingsSnackbar(snackBarLayout, hostFragment, getString(R.string.permission_location_content));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system dialog without a custom rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * WiFi list view
     */
    public final void showWifiList() {
        // An empty list shows an info dialog, whose title and text depend on isOnline(). The map
        // and adapter are set up only once points exist.
        if (wifiModels.size() > 0) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            // Triggers onMapReady, which draws markers for the wifiModels set just before this
            // call.
            mapFragment.getMapAsync(this);

            // A new adapter replaces the old one on each load, so any filter applied to the
            // previous list is dropped.
            adapter = new WifiAdapter(rootView.getContext(), navigator, wifiModels, this);
            JsonUtils.setUpList(wifiRv);
            wifiRv.setAdapter(adapter);
        } else {
            AppDialog.showInfo(getContext(),
                    getString(!activity.isOnline()
                            ? R.string.network_info_title : R.string.info),
                    getString(!activity.isOnline() ? R.string.network_info_content : R.string.try_again));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 98 runs the permission check again; code 99 asks for a location again and
        // shows the GPS animation only if location services are now on.
        if (requestCode == 98) {
            checkLocationPermission();
        } else if (requestCode == 99) {
            locationHelper.requestLocation();
            if (locationHelper.isLocationEnabled()) {
                gpsSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * WiFi points are clicked. Marker showed current position.
     *
     * @param model WifiModel coming from model will be clicked.
     */
    @Override
    public void onTalnoRioSelected(WifiModel model) {
        // All work waits for the map; the marker is added with the highlight flag true, and the
        // camera zooms to 20 only when both coordinates exist.
        mapFragment.getMapAsync(map -> {
            ((MainActivity) activity).hideKeyboard();
            AppUtils.addLocationMarker(activity, map, model.getLocation(), model.getAddress(), model.getTitle(), true);

            if (model.getLocation() != null && model.getLocation().getLatitude() != null && model.getLocation().getLongitude() != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(model.getLocation().getLatitude(), model.getLocation().getLongitude()), 20.0F));
            }
            // Collapses the sheet so the focused point on the map is not covered.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Reads the wifi list stored for the request and shows it.
     *
     * @param response Response dependent on json.
     */
    @Override
    public void onSuccess(Object response) {
        // A null response is ignored; otherwise the list is read from appSession under the
        // endpoint URL rather than parsed from the response object.
        if (response == null)
            return;
        appSession.getWifis(Endpoints.wifiUrl);
        wifiModels = appSession.getWifis(Endpoints.wifiUrl);
        showWifiList();
    }

    @Override
    public void onError(String response) {
        // The error text is shown to the user unchanged in a toast.
        Toasty.error(activity, response).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Shows the wifi points when the response is a wifi list.
     *
     * @param response Response dependent on json.
     */
    @Override
    public void onFailure(Object response) {
        if (response == null)
            return;
        // Only a non-empty list whose first element is a WifiModel is accepted, so an empty list
        // here shows no info dialog, unlike an empty result passed to showWifiList.
        if (response instanceof List && ((ArrayList) response).size() > 0
                && ((ArrayList) response).get(0) instanceof WifiModel) {
            wifiModels = (ArrayList<WifiModel>) response;
            showWifiList();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // A location fix hides the GPS animation that onActivityResult may show, then reloads and
        // redraws the points.
        gpsSearch.setVisibility(View.GONE);
        loadWifiPoints();
    }
}
