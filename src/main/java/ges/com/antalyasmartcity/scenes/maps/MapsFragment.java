/*
 * Shows one point on a Google map. The point is either a given place, set through location and
 * selectedPlace before the view is created, or, when no place is given, the device's current
 * position from AppSettings. onCreateView binds the views, starts a location request through the
 * navigator's LocationService, and asks for the map asynchronously, and onMapReady draws. When no
 * current position is known yet, onMapReady shows a GPS dialog if location is off, or a searching
 * animation if it is on, and returns without moving the camera. onLocationChanged asks for the map
 * again, so onMapReady redraws, and onActivityResult for request 99 restarts the location request.
 */
package ges.com.antalyasmartcity.scenes.maps;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.prefs.BaseFragment;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.maps.AppUtils;
import app.ui.maps.MyLocationInfoWindowAdapter;
import app.maps.MapLocationListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.text.DecimalFormat;

public class MapsFragment extends BaseFragment implements OnMapReadyCallback, LocationCallback {

    public View rootView;
    /**
     * A non-null value means the given place is shown, and location must then be set too. Null
     * means the current position is shown.
     */
    public String selectedPlace = null;
    public SupportMapFragment mapFragment;

    public TextView title;
    public String titleText;
    public ImageView menu;
    public ImageView back;
    public TextView noCertainty;
    public LottieAnimationView gpsSearch;

    public LocationModel location;
    public LocationService locationProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        rootView = inflater.inflate(R.layout.maps_fragment, container, false);
        if (rootView != null) {
            showLoading();
            ButterKnife.bind(this, rootView);
            back.setVisibility(View.VISIBLE);
            // titleText must be set before the view is created, or toUpperCase throws
            // NullPointerException.
            title.setText(titleText.toUpperCase());
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);
            // This runs before the map is requested because it assigns locationProvider, which
            // onMapReady reads when no position is known.
            getLocation();
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
        return rootView;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        LatLng position;
        // Clearing first stops a redraw started by onLocationChanged from stacking a second marker
        // on the map.
        googleMap.clear();
        if (selectedPlace != null) {
            noCertainty.setVisibility(View.GONE);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            AppUtils.addLocationMarker(activity, googleMap, location, selectedPlace, titleText, true);
            position = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            LocationModel currentLocation = AppSettings.currentLocation;
            if (currentLocation == null) {
                // With location services off, the GPS dialog is shown. Its result comes back
                // through onActivityResult.
                if (!locationProvider.isLocationEnabled()) {
                    AppDialog dialog = new AppDialog(getActivity(), 3);
                    dialog.showGpsDialog(this, null);
                    return;
                }
                // Location is on but no fix has come in yet, so only the searching animation
                // shows. The camera stays put until onLocationChanged triggers another onMapReady.
                gpsSearch.setVisibility(View.VISIBLE);
                return;
            }
            location = currentLocation;
            noCertainty.setVisibility(View.VISIBLE);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            Activity mActivity = activity;
            LocationModel mLocation = location;
            // Each coordinate gets up to six decimals with DecimalFormat's half-even rounding. For
            // example, latitude 36.12345678 becomes "E:36.123457". Trailing zeros are dropped, so
            // 36.5 stays "36.5".
            String markerTitle = "E:" + new DecimalFormat("##.######").format(location.getLatitude()) + "  B:" + new DecimalFormat("##.######").format(location.getLongitude());
            // marker at the current position, titled with its coordinates, with its info window opened
            if (mLocation != null || mLocation.getLatitude() != null || !mLocation.getLatitude().equals("")
                    || mLocation.getLatitude().doubleValue() != 0.0) {
                // Hue 0 gives the red default marker.
                BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0.0F);
                MarkerOptions markerSettings = new MarkerOptions();
                markerSettings.position(new LatLng(mLocation.getLatitude().doubleValue(), mLocation.getLongitude().doubleValue()));
                markerSettings.icon(icon);
                markerSettings.title(markerTitle);
                markerSettings.snippet(AppUtils.buildSnippet(mActivity, mLocation));
                Marker marker = googleMap.addMarker(markerSettings);
                // The info window adapter and the click listener apply to the whole map, not only
                // to this marker.
                googleMap.setInfoWindowAdapter(new MyLocationInfoWindowAdapter(mActivity));
                googleMap.setOnInfoWindowClickListener(clickedMarker -> AppUtils.handleInfoWindowClick(mActivity, mLocation, clickedMarker));
                // Opening the info window right away shows the coordinate title and snippet
                // without a tap.
                marker.showInfoWindow();
            }
            position = new LatLng(location.getLatitude(), location.getLongitude());
        }
        // Both branches end here with zoom level 14 on the chosen point. The two early returns
        // above skip the camera move.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
    }

    private void getLocation() {
        LocationService mLocationProvider = navigator.getSidePanel();
        LocationCallback callback = new MapLocationListener(this);
        // The callback is set before requestLocation so the first result reaches this fragment.
        mLocationProvider.callback = callback;
        mLocationProvider.requestLocation();
        locationProvider = mLocationProvider;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 99 is handled. If location is still off after the dialog, nothing
        // happens and the map keeps its earlier state.
        if (requestCode == 99) {
            if (locationProvider.isLocationEnabled()) {
                gpsSearch.setVisibility(View.VISIBLE);
                LocationService mLocationProvider = locationProvider;
                mLocationProvider.callback = new MapLocationListener(this);
                mLocationProvider.requestLocation();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Requesting the map again re-enters onMapReady, which now finds
        // AppSettings.currentLocation set and draws the current position.
        mapFragment.getMapAsync(this);
        gpsSearch.setVisibility(View.GONE);
    }
}
