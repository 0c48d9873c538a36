/*
 * Drives the pharmacy screen, which shows either nearby pharmacies or pharmacy places in one
 * RecyclerView; panelOnClick switches between them by the id of the view passed in. Opening the
 * view starts the location flow: requestLocationPermission asks for fine location,
 * checkLocationAndLoad checks that location is on, and loadNearbyPharmacies sends the nearby
 * request. Declining either prompt sets AppSettings.locationPromptDeclined, so later calls skip
 * the prompts and load anyway. Results arrive in onSuccess or onFailure, which build a fresh
 * adapter through showPharmacies or showPlaces. updateEmptyState swaps the list for an empty
 * animation, and mode records which list is active so onLocationChanged reloads only the nearby
 * list.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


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
import app.pharmacy.PharmacyPlacesRequest;
import app.pharmacy.PharmacyRequest;
import app.pharmacy2.PharmacyPermissionListener;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.grid.SearchActionCallback;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmacyFragment extends BaseFragment implements ResponseCallback, LocationCallback {


    public LottieAnimationView emptyAnimation;

    public LottieAnimationView gpsSearch;

    public RecyclerView rvPharmacy;

    public EditText search;
    public ImageView clearSearch;
    public ImageView back;
    public TextView title;
    public ImageView menu;
    public LinearLayout searchLayout;

    public LinearLayout nearby;

    public TextView nearbyTitle;

    public LinearLayout pharmacy;

    public View rootView;

    public Fragment fragment;

    public PharmacyAdapter pharmacyAdapter;

    public PharmacyPlacesAdapter placesAdapter;

    public PharmacyRequest nearbyPresenter;

    public PharmacyPlacesRequest placesPresenter;

    public ArrayList<PharmacyModel.Pharmacy> pharmacies = new ArrayList<>();

    public ArrayList<PlacesModel.Places> places = new ArrayList<>();

    public LocationService locationProvider;

    /**
     * Holds the id of the panel that has the highlight background. selectPanel clears that view
     * and moves the highlight, so this must name a view inside rootView.
     */
    public int selectedPanelId;

    // 0: nearby pharmacies, 1: all pharmacies
    public int mode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.pharmacy_fragment, container, false);
        // Fills the view fields from rootView; every later use of search, back, title and the
        // other views depends on this running first.
        ButterKnife.bind(this, rootView);
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.pharmacy, title);
        menu.setOnClickListener(this);
        fragment = this;
        // The side panel serves as the location provider, which checkLocationAndLoad asks whether
        // location is enabled.
        locationProvider = navigator.getSidePanel();
        placesPresenter = new PharmacyPlacesRequest(this, navigator);
        nearbyPresenter = new PharmacyRequest(this, navigator);
        // The nearby panel is recorded as selected before the permission flow, so the first
        // selectPanel call has a real view to clear.
        selectedPanelId = R.id.nearby;
        requestLocationPermission();
        // After an earlier refusal with no known location, the nearby tab gets the tab_all label,
        // the same as the cancel handlers below set.
        if (AppSettings.locationPromptDeclined && AppSettings.currentLocation == null) {
            nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
        }
        return rootView;
    }

    public void panelOnClick(View view) {
        hideNavigation();
        // Both requests were sent with their URL as the tag, so cancelling by URL stops any
        // request still running. This keeps a late response from replacing the list of the panel
        // just chosen.
        AndroidNetworking.cancel(Endpoints.pharmaciesNearbyUrl);
        AndroidNetworking.cancel(Endpoints.pharmaciesPlacesUrl);
        switch (view.getId()) {
            case R.id.nearby:
                requestLocationPermission();
                break;
            case R.id.pharmacy:
                gpsSearch.setVisibility(View.GONE);
                selectPanel(view.getId());
                mode = 1;
                showLoading();
                placesPresenter.scRestManager.get(Endpoints.pharmaciesPlacesUrl, new HashMap<String, String>(),
                        Endpoints.pharmaciesPlacesUrl, placesPresenter.placesCallback);
                break;
            // The phone panel only places a call to the fixed number; the selected panel and the
            // list stay as they are.
            case R.id.phone:
                gpsSearch.setVisibility(View.GONE);
                AppUtils.callPhone(getContext(), "112");
                break;
        }
    }

    /**
     * Offline, this shows only a network warning. With no earlier refusal it requests fine
     * location: granted continues into checkLocationAndLoad. Denied shows a dialog whose confirm
     * opens this app's settings page and whose cancel records the refusal and loads the list
     * anyway. After a refusal, the permission step is skipped and checkLocationAndLoad runs
     * directly.
     */
    public void requestLocationPermission() {
        if (activity.isOnline()) {
            if (!AppSettings.locationPromptDeclined) {
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                checkLocationAndLoad();
                            }
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if (!AppSettings.locationPromptDeclined) {
                                    final AppDialog appDialog = new AppDialog(activity, 3);
                                    appDialog.setDialogTitle(activity.getResources().getString(R.string.permission_title));
                                    appDialog.setMessage(getString(R.string.permission_location_content));
                                    appDialog.setConfirmText(activity.getResources().getString(R.string.settings));
                                    appDialog.setCancelText(activity.getResources().getString(R.string.cancel));
                                    appDialog.confirmListener = sweetAlertDialog -> {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", "ges.com.antalyasmartcity", null);
                                        intent.setData(uri);
                                        activity.startActivityForResult(intent, 98);
                                        sweetAlertDialog.cancel();
                                    };
                                    appDialog.cancelListener = sweetAlertDialog -> {
                                        AppSettings.locationPromptDeclined = true;
                                        if (AppSettings.currentLocation == null) {
                                            nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
                                        }
                                        loadNearbyPharmacies();
                                        sweetAlertDialog.cancel();
                                    };
                                    appDialog.show();
                                } else {
                                    loadNearbyPharmacies();
                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                                // Continuing the request lets the system permission dialog appear
                                // instead of a separate rationale screen.
                                token.continuePermissionRequest();
                            }
                        }).check();
            } else {
                checkLocationAndLoad();
            }
        } else {
            AppDialog.showWarning(rootView.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    }

    /**
     * If location services are off and no refusal is recorded, a dialog offers the location
     * settings screen. Its result comes back to this fragment's onActivityResult, which reruns
     * this check; cancel records the refusal and loads anyway. With location on, the nearby panel
     * is selected. If no position is known yet, the permission is checked again through
     * PharmacyPermissionListener; a known position loads at once.
     */
    public final void checkLocationAndLoad() {
        if (!locationProvider.isLocationEnabled()) {
            if (!AppSettings.locationPromptDeclined) {
                final AppDialog appDialog = new AppDialog(fragment.getContext(), 3);
                appDialog.setDialogTitle(fragment.getResources().getString(R.string.gps_title));
                appDialog.setMessage(fragment.getResources().getString(R.string.gps_content));
                appDialog.setConfirmText(fragment.getResources().getString(R.string.gps_open));
                appDialog.setCancelText(fragment.getResources().getString(R.string.cancel));
                appDialog.confirmListener = sweetAlertDialog -> {
                    fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 99);
                    sweetAlertDialog.cancel();
                };
                appDialog.cancelListener = sweetAlertDialog -> {
                    AppSettings.locationPromptDeclined = true;
                    if (AppSettings.currentLocation == null) {
                        nearbyTitle.setText(rootView.getContext().getString(R.string.tab_all));
                    }
                    loadNearbyPharmacies();
                    sweetAlertDialog.cancel();
                };
                appDialog.show();
            } else {
                loadNearbyPharmacies();
            }
        } else {
            showNearbyLoading();
            if (AppSettings.currentLocation == null) {
                Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PharmacyPermissionListener(this))
                        .check();
            } else {
                loadNearbyPharmacies();
            }
        }
    }

    /**
     * Static wrappers let other classes holding a PharmacyFragment rerun the location check or the
     * nearby load.
     */
    public static void startLocationCheck(PharmacyFragment fragment) {
        fragment.checkLocationAndLoad();
    }

    public static void startNearbyLoad(PharmacyFragment fragment) {
        fragment.loadNearbyPharmacies();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked, so any result delivered to this fragment
        // repeats the location check.
        checkLocationAndLoad();
    }

    /**
     * Marks the nearby panel and mode 0, then requests the nearby list. The fail key set here is
     * the string onFailure checks for its cached nearby fallback.
     */
    public final void loadNearbyPharmacies() {
        showLoading();
        showNearbyLoading();
        nearbyPresenter.failKey = "PHARMACY_NEARBY_FAIL";
        nearbyPresenter.scRestManager.get(Endpoints.pharmaciesNearbyUrl, new HashMap<String, String>(),
                Endpoints.pharmaciesNearbyUrl, nearbyPresenter.pharmacyCallback);
    }

    /**
     * Hides the list and switches to nearby mode while a nearby load runs. Offline, only a warning
     * appears, and mode and the highlight stay unchanged.
     */
    public final void showNearbyLoading() {
        if (activity.isOnline()) {
            rvPharmacy.setVisibility(View.GONE);
            mode = 0;
            selectPanel(R.id.nearby);
        } else {
            AppDialog.showWarning(rootView.getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    }

    public void selectPanel(int selectedId) {
        // panel_show and panel are never highlighted and never replace selectedPanelId.
        if (selectedId != R.id.panel_show && selectedId != R.id.panel) {
            rootView.findViewById(selectedPanelId).setBackgroundResource(android.R.color.transparent);
            rootView.findViewById(selectedId).setBackgroundResource(R.drawable.shadowbg);
            selectedPanelId = selectedId;
        }
    }

    /**
     * A new adapter is built each time so its filter starts from the full new list, and the search
     * box is cleared to match. Distance display is requested, and the adapter decides it row by
     * row.
     */
    public final void showPharmacies() {
        pharmacyAdapter = null;
        search.setText("");
        pharmacyAdapter = new PharmacyAdapter(rootView.getContext(), navigator, pharmacies, true);
        JsonUtils.setUpList(rvPharmacy);
        rvPharmacy.setAdapter(pharmacyAdapter);
        rvPharmacy.setVisibility(View.VISIBLE);
        updateEmptyState(pharmacies);
    }

    /**
     * Places are shown the same way through their own adapter, which has no distance option.
     */
    public final void showPlaces() {
        updateEmptyState(places);
        placesAdapter = null;
        search.setText("");
        placesAdapter = new PharmacyPlacesAdapter(rootView.getContext(), navigator, places);
        JsonUtils.setUpList(rvPharmacy);
        rvPharmacy.setAdapter(placesAdapter);
        rvPharmacy.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list is handled like null. For example, size 0 shows the empty animation and hides
     * both the list and the search row; one or more items do the reverse.
     */
    public final void updateEmptyState(ArrayList databaseEntity) {
        if (databaseEntity != null && databaseEntity.size() == 0) databaseEntity = null;
        emptyAnimation.setVisibility(databaseEntity == null ? View.VISIBLE : View.GONE);
        rvPharmacy.setVisibility(databaseEntity == null ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(databaseEntity == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Object object) {
        // The failure object is the request's fail key; a null one is ignored.
        if (object == null) return;

        String failureTag = (String) object;
        if (failureTag.equals("PHARMACY_PLACES_FAIL")) {
            // On failure, a list held in appSession is shown if there is one, so a failed request
            // can still display earlier data; otherwise the empty state appears. Tags other than
            // these two change nothing.
            if (appSession.getPharmacyPlaces() != null) {
                places = appSession.getPharmacyPlaces().getPlaces();
                showPlaces();
            } else {
                updateEmptyState((ArrayList) null);
            }
        } else if (failureTag.equals("PHARMACY_NEARBY_FAIL")) {
            if (appSession.getPharmacy(Endpoints.pharmaciesNearbyUrl) != null) {
                pharmacies = appSession.getPharmacy(Endpoints.pharmaciesNearbyUrl).getPharmacies();
                showPharmacies();
            } else {
                updateEmptyState((ArrayList) null);
            }
        }

    }

    @Override
    public void onSuccess(Object object) {
        if (object == null) return;

        // The type of the first element decides which list arrived. An empty list of either kind
        // goes to the empty state, and objects that are not lists are ignored.
        if (object instanceof List) {

            ArrayList list = (ArrayList) object;
            if (list.size() > 0 && list.get(0) instanceof PharmacyModel.Pharmacy) {
                pharmacies = list;
                showPharmacies();
            } else if (list.size() > 0 && list.get(0) instanceof PlacesModel.Places) {
                places = list;
                showPlaces();
            } else {
                updateEmptyState((ArrayList) null);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Errors only raise a toast and leave the current list as it is.
        Toasty.error(activity, message).show();
    }


    /**
     * Cancelling both tagged requests keeps a late callback from updating the views of a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The navigation is shown again in either mode.
        AndroidNetworking.cancel(Endpoints.pharmaciesNearbyUrl);
        AndroidNetworking.cancel(Endpoints.pharmaciesPlacesUrl);
        showNavigation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location updates matter only to the nearby list, and in mode 1 the places list is left
        // alone. In mode 0 the nearby label is restored and the request is sent again, with the
        // same fail key as loadNearbyPharmacies.
        if (mode == 0) {
            nearbyTitle.setText(getString(R.string.nearby));
            showLoading();
            nearbyPresenter.failKey = "PHARMACY_NEARBY_FAIL";
            nearbyPresenter.scRestManager.get(Endpoints.pharmaciesNearbyUrl, new HashMap<String, String>(),
                    Endpoints.pharmaciesNearbyUrl, nearbyPresenter.pharmacyCallback);
            gpsSearch.setVisibility(View.GONE);
        }
    }

}
