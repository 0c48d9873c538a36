/*
 * Shows one bus route on a map, with a bottom sheet listing its stops, and lets the user switch
 * direction, open departure times for the first stop, or add or remove the route as a favorite.
 * onCreateView binds the views, fills the header from routeModel and asks for the route detail in
 * the current direction. Results come back through the ResponseCallback methods: a stops list
 * rebuilds the list adapter and asks for the map. onMapReady then draws the stop markers and the
 * shapes line and moves the camera. The reversed flag is shared by the request, the two toggle
 * controls and the departure-times screen.
 */
package ges.com.antalyasmartcity.scenes.transport.routes.detail;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.settings.AppSettings;
import app.transport.listener.ItemCallback;
import app.transport.routes.detail.RouteDetailFavoriteCallback;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.routes.ShapesModel;
import ges.com.antalyasmartcity.api.models.transport.routes.TransportRouteDetailRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.departuretimes.DepartureTimesFragment;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;

import java.util.ArrayList;
import java.util.List;

public class TransportRoutesDetailFragment extends BaseFragment implements OnMapReadyCallback, ResponseCallback, ItemCallback {


    public View rootView;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RelativeLayout bottomSheetLayout;
    public TextView titleItem;
    public TextView nameItem;
    public RecyclerView rvChildList;
    public LinearLayout busHour;
    public TextView changeText;
    public ImageView changeImage;
    public LinearLayout favoritedLayout;
    public ImageView favoritedImage;
    public TextView shareText;


    public TransportRouteDetailAdapter routeAdapter;
    public TransportRouteDetailRequest routeDetailRequest;
    public ArrayList<StopModel> stops;
    public SupportMapFragment mapFragment;
    public BottomSheetBehavior bottomSheetBehavior;

    public RouteModel routeModel;
    /**
     * Starts true, which maps to direction 0 in the first request; each toggle flips it, so the
     * next request sends 1.
     */
    public boolean reversed = true;
    public ItemCallback listener;
    public int position;
    /**
     * Holds the last shapes list received; onMapReady reads it, but storing it does not itself
     * redraw the map.
     */
    public ArrayList<ShapesModel> shapes;


    /**
     * Sets fields directly on the new fragment. routeModel must be non-null before onCreateView,
     * which reads it at once, and listener receives favorite changes together with position.
     */
    public static TransportRoutesDetailFragment newInstance(RouteModel routeModel, ItemCallback listener, int position) {
        TransportRoutesDetailFragment fragment = new TransportRoutesDetailFragment();
        fragment.routeModel = routeModel;
        fragment.listener = listener;
        fragment.position = position;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transport_maps, container, false);
        // Binding must come first because every following line uses the bound views;
        // bottomSheetBehavior is also set before requestRouteDetail, which changes its state.
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        menu.setOnClickListener(this);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // The header joins short and long name and upper-cases them, e.g. short name "KL08" and
        // long name "Terminal" give "KL08 TERMINAL".
        title.setText((routeModel.getRouteShortName() + " " + routeModel.getRouteLongName()).toUpperCase());
        nameItem.setText(routeModel.getRouteLongName());
        titleItem.setText(routeModel.getRouteShortName() + " " + getResources().getString(R.string.bus_line));
        favoritedImage.setImageResource(routeModel.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);
        // Icon and label both follow isUserFavorited: a favorited route shows the selected icon
        // and the remove label.
        shareText.setText(!routeModel.isUserFavorited() ? R.string.add_favorities : R.string.remove_favorities);
        requestRouteDetail(reversed);
        // Each of these actions runs only when navigator.isOnline() returns true. Otherwise it
        // shows the network warning.
        changeText.setOnClickListener(v -> {
            if (navigator.isOnline()) {
                // Flipping before the request means the new direction is the one sent; changeImage
                // below does exactly the same.
                reversed = !reversed;
                requestRouteDetail(reversed);
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
        });
        changeImage.setOnClickListener(v -> {
            if (navigator.isOnline()) {
                reversed = !reversed;
                requestRouteDetail(reversed);
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
        });
        busHour.setOnClickListener(v -> {
            if (navigator.isOnline()) {
                // Nothing happens until a stops list has arrived; the first stop of the current
                // direction is the one whose departures are shown.
                if (stops != null && stops.size() > 0) {
                    String stopCode = stops.get(0).getStopCode();
                    String stopName = stops.get(0).getStopName();
                    String routeShortName = routeModel.getRouteShortName();
                    // Same mapping as requestRouteDetail, so the departure screen gets the
                    // direction of the listed stops: reversed true gives 0, false gives 1.
                    int direction = !reversed ? 1 : 0;
                    DepartureTimesFragment fragment = new DepartureTimesFragment();
                    fragment.stopCode = stopCode;
                    fragment.stopName = stopName;
                    fragment.routeName = routeShortName;
                    fragment.routeDirection = direction;
                    navigator.replaceFragment(fragment);
                }

            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }

        });
        favoritedLayout.setOnClickListener(v -> {
            if (navigator.isOnline()) {
                // When isBackEnabled is false, the sign-in dialog is shown instead of any favorite
                // action.
                if (navigator.isBackEnabled()) {
                    if (!routeModel.isUserFavorited()) {
                        // The add screen gets this fragment as its ItemCallback, so a saved
                        // favorite comes back through onItemChanged.
                        navigator.replaceFragment(TransportFavoritiesAddFragment.newForRoute(routeModel,
                                TransportRoutesDetailFragment.this, 0));
                    } else {
                        // An already favorited route goes straight to the favorites request with
                        // its route id, and the result goes to a RouteDetailFavoriteCallback built
                        // on this fragment.
                        TransportFavoritesAddRequest addRequest = new TransportFavoritesAddRequest(new RouteDetailFavoriteCallback(this), navigator);
                        navigator.hideLoading();
                        addRequest.request("", routeModel.getRouteId(), false, 2);
                    }
                } else {
                    AppDialog.showSignInDialog(activity);
                }
            } else {
                AppDialog.showWarning(getContext(), getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
        });
        return rootView;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onDestroyView() {
        // Cancels pending AndroidNetworking requests whose tag is the stops URL formatted with
        // this route's short name, then restores the navigation before the view is torn down.
        AndroidNetworking.cancel(String.format(Endpoints.routeStopsUrl, routeModel.getRouteShortName()));
        showNavigation();
        super.onDestroyView();
    }

    /**
     * The parameter shadows the reversed field. Each call resets the bottom sheet to half expanded
     * and builds a new TransportRouteDetailRequest with this fragment as its callback.
     */
    public final void requestRouteDetail(boolean reversed) {
        hideLoading();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        routeDetailRequest = new TransportRouteDetailRequest(this, navigator);
        routeDetailRequest.request(routeModel.getRouteId(), !reversed ? 1 : 0);
    }


    @Override
    public void onItemChanged(int position, Object o) {
        // Runs after the add screen saves: the route becomes favorited and takes the title from
        // the returned RouteModel, and icon and label are refreshed. The change is then passed to
        // listener with the position given to newInstance, not the one received here.
        routeModel.setUserFavorited(true);
        routeModel.setTitle(((RouteModel) o).getTitle());
        favoritedImage.setImageResource(routeModel.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);
        shareText.setText(!routeModel.isUserFavorited() ? R.string.add_favorities : R.string.remove_favorities);
        listener.onItemChanged(this.position, o);
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null)
            return;
        // Only these two marker strings are acted on; any other data is ignored here.
        if (data.equals("EMPTY_STOP_DETAIL_LIST")) {
            AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.empty_station));
        }
        if (data.equals("FAIL_STOP_DETAIL_LIST")) {
            // Title and text are chosen by activity.isOnline(): offline shows the network message,
            // online asks the user to try again.
            AppDialog.showWarning(rootView.getContext(), !activity.isOnline() ? getString(R.string.network_info_title) : getString(R.string.info),
                    !activity.isOnline() ? getString(R.string.network_info_content) : getString(R.string.try_again));
        }

    }

    @Override
    public void onError(String error) {
        Toasty.error(activity, error).show();

    }
    @Override
    public void onFailure(Object data) {
        if (data == null)
            return;
        // List results land here and are sorted by the type of their first element; an empty list
        // matches neither branch and is dropped.
        if (data instanceof List) {
            ArrayList list = (ArrayList) data;
            if (list.size() > 0 && list.get(0) instanceof ShapesModel) {
                shapes = (ArrayList<ShapesModel>) data;
            } else if (list.size() > 0 && list.get(0) instanceof StopModel) {
                stops = (ArrayList<StopModel>) data;
                // The map is requested only once a non-empty stops list exists, so onMapReady has
                // stops to draw and its bounds builder gets at least one point.
                mapFragment.getMapAsync(this);
                routeAdapter =
                        new TransportRouteDetailAdapter(rootView.getContext(), navigator, stops);
                JsonUtils.setUpList(rvChildList);
                // Checking the count keeps reloads, such as a direction switch, from stacking
                // extra dividers.
                if (rvChildList.getItemDecorationCount() == 0)
                    rvChildList.addItemDecoration(new DividerItemDecoration(rvChildList.getContext(), DividerItemDecoration.VERTICAL));
                rvChildList.setAdapter(routeAdapter);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clearing first removes the markers and line of a previous direction, since each stops
        // result triggers another draw.
        googleMap.clear();
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        // Every stop gets a pin and widens the bounds used when no current location is known.
        for (int i = 0; i < stops.size(); i++) {
            double lat = stops.get(i).getLocation().getLatitude();
            double lng = stops.get(i).getLocation().getLongitude();
            LatLng position = new LatLng(lat, lng);
            MarkerOptions marker = new MarkerOptions();
            // Stop pin icon created through the bitmap descriptor factory
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop_map_pin);
            marker.icon(icon);
            marker.position(position);
            googleMap.addMarker(marker);
            boundsBuilder.include(position);
        }

        // Shapes are drawn only if they were stored before this runs; the points are joined in
        // list order into a 5-pixel red line.
        if (shapes != null) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < shapes.size(); i++) {
                double lat = shapes.get(i).getLocation().getLatitude();
                double lng = shapes.get(i).getLocation().getLongitude();
                latLngList.add(new LatLng(lat, lng));
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            for (LatLng p : latLngList) {
                polylineOptions.add(p);
            }
            polylineOptions.width(5);
            polylineOptions.color(Color.RED);
            polylineOptions.clickable(false);
            // Route line added to the map
            googleMap.addPolyline(polylineOptions);
        }


        // Move camera to position
        CameraUpdate cameraUpdate;
        // A known current location wins: the camera centers on it at zoom 10. Otherwise the camera
        // fits all stops with 150 pixels of padding.
        if (AppSettings.currentLocation != null)
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(AppSettings.currentLocation.getLatitude(), AppSettings.currentLocation.getLongitude()), 10f);
        else
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150);
        googleMap.moveCamera(cameraUpdate);
    }

}
