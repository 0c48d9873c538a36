/*
 * Shows one transit stop: a map marker at its location, a bottom-sheet list of the buses coming to
 * it, and a button that adds or removes it as a favorite. newInstance stores the stop, the parent
 * callback and its list position. onCreateView then binds the views, fills the header from that
 * stop and starts a Timer that drives StopDetailRefreshTask. Loaded StopModel results arrive
 * through onFailure, which rewrites the header, rebuilds the bus adapter and requests the map the
 * first time. Favorite changes come back through onItemChanged and are passed on to the parent
 * listener. onDestroyView stops the timer and cancels pending stop-detail calls.
 */
package ges.com.antalyasmartcity.scenes.transport.stops.detail;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.transport.listener.ItemCallback;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.api.models.transport.stops.TransportStopDetailRequest;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;

import app.transport.stops.detail.StopDetailFavoriteCallback;
import app.transport.stops.detail.StopDetailRefreshTask;

import java.util.Timer;

public class TransportStopsDetailFragment extends BaseFragment implements OnMapReadyCallback, ResponseCallback, ItemCallback {

    public View rootView;
    public StopModel stop;
    public StopModel loadedStop;
    public TransportStopDetailRequest detailRequest;
    public TransportStopDetailMapsAdapter stopsAdapter;
    public SupportMapFragment mapFragment;
    public ItemCallback listener;
    public int position;
    public Timer refreshTimer;
    public BottomSheetBehavior bottomSheetBehavior;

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

    /**
     * The stop must be set before onCreateView, which uses it without a null check; listener and
     * position are only read when a favorite change is passed on.
     */
    public static TransportStopsDetailFragment newInstance(StopModel stop, ItemCallback listener, int position) {
        TransportStopsDetailFragment fragment = new TransportStopsDetailFragment();
        fragment.stop = stop;
        fragment.listener = listener;
        fragment.position = position;
        return fragment;
    }

    // Called by the refresh task on each timer tick
    public static void refresh(TransportStopsDetailFragment fragment) {
        fragment.refreshData();
    }

    /**
     * Runs before each timed stop request, which the refresh task sends itself. Like the
     * notification alarm's reloadStops, it only calls hideLoading.
     */
    public void refreshData() {
        hideLoading();
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.transport_maps, container, false);
        // Binding has to come first, because every view field used below stays null until
        // TransportStopsDetailFragment_ViewBinding fills it.
        ButterKnife.bind(this, rootView);

        back.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
        back.setOnClickListener((View v) -> {
            navigateBack();
        });

        // The map fragment is only looked up here; getMapAsync waits until the first loaded stop
        // arrives in onFailure.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        favoritedLayout.setGravity(Gravity.LEFT);
        JsonUtils.setUpList(rvChildList);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(rvChildList.getContext(), LinearLayout.VERTICAL);
        rvChildList.addItemDecoration(dividerItemDecoration);
        // The click works through three cases in order: offline shows a network warning,
        // navigator.isBackEnabled() false shows the sign-in dialog, and otherwise a stop that is
        // not yet a favorite opens the add screen with this fragment as its callback, while a stop
        // that is already a favorite sends a request whose result goes to
        // StopDetailFavoriteCallback.
        favoritedLayout.setOnClickListener((View v) -> {
                    if (navigator.isOnline()) {
                        if (navigator.isBackEnabled())
                            if (!stop.isUserFavorited()) {
                                TransportFavoritiesAddFragment fragment = TransportFavoritiesAddFragment.newForStop(stop, this, 0);
                                navigator.replaceFragment(fragment);
                            } else {
                                TransportFavoritesAddRequest request = new TransportFavoritesAddRequest(new StopDetailFavoriteCallback(this), navigator);
                                navigator.hideLoading();
                                request.request("", stop.getStopCode(), false, 1);
                            }
                        else
                            AppDialog.showSignInDialog(activity);
                    } else
                        AppDialog.showWarning(getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
                }

        );

        // These three layout views take no part in this screen, so GONE removes them and frees
        // their space in the sheet.
        busHour.setVisibility(View.GONE);
        changeText.setVisibility(View.GONE);
        changeImage.setVisibility(View.GONE);
        // The header starts from the stop passed in and is replaced once a loaded stop arrives;
        // for example, code 1234 with name Park gives the title "1234 PARK".
        title.setText((stop.getStopCode() + " " + stop.getStopName()).toUpperCase());
        nameItem.setText(stop.getStopName());
        titleItem.setText(stop.getStopCode() + " " + getResources().getString(R.string.bus_station));
        // The icon and the label both follow isUserFavorited: a favorite stop shows the selected
        // icon with the remove label, and any other stop shows the plain icon with the add label.
        favoritedImage.setImageResource(stop.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);
        shareText.setText(!stop.isUserFavorited() ? R.string.add_favorities : R.string.remove_favorities);

        // This fragment is the ResponseCallback for the request, so its results come back to
        // onSuccess, onFailure and onError.
        detailRequest = new TransportStopDetailRequest(this,navigator);
        // Refresh the stop detail every 15 seconds, starting after one second
        refreshTimer = new Timer();
        // Timer runs its task on its own background thread, not on the UI thread.
        refreshTimer.scheduleAtFixedRate(new StopDetailRefreshTask(this), 1000, 1000 * 15);

        return rootView;
    }

    @Override

    public void onDestroyView() {
        // Cancelling by the stop-detail tag drops requests still in flight, so no result arrives
        // after the views are gone.
        AndroidNetworking.cancel(Endpoints.stopDetailUrl);
        showNavigation();

        // The timer is null only if onCreateView did not get this far; cancelling it stops further
        // ticks that would otherwise keep calling into this fragment.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.clear();
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Without a full coordinate pair the map is left cleared, with no marker and no camera
        // move.
        if (stop.getLocation()==null ||stop.getLocation().getLatitude()==null || stop.getLocation().getLongitude()==null)
            return;
        AppUtils.addLocationMarker(activity, googleMap, stop.getLocation(),stop.getStopName(),stop.getStopCode()
                                , getResources().getDrawable(R.drawable.ic_my_point), 0, false);
        // Zoom 20 centers closely on the single stop marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stop.getLocation().getLatitude(), stop.getLocation().getLongitude()), 20));
    }

    @Override
    public void onSuccess(Object object) {

        if (object == null)
            return;

        // Only this one string is acted on: offline, the network warning is shown; online, a
        // generic try-again message is shown. Any other object is ignored.
        if (object.equals("FAIL_TRANSPORT_STOP_DETAIL"))
            AppDialog.showWarning(rootView.getContext(), getString(!activity.isOnline() ? R.string.network_info_title : R.string.info), getString(!activity.isOnline() ? R.string.network_info_content : R.string.try_again));

    }

    @Override
    public void onFailure(Object object) {

        if (object==null)
            return;

        // The header is rewritten from the loaded stop each time a result comes in, so it keeps up
        // with every refresh.
        if (object instanceof StopModel) {
            loadedStop = (StopModel) object;
            title.setText((loadedStop.getStopCode() + " " + loadedStop.getStopName()).toUpperCase());
            nameItem.setText(loadedStop.getStopName());
            titleItem.setText(loadedStop.getStopCode() + " " + getResources().getString(R.string.bus_station));
            // stopsAdapter is null only before the first loaded stop, so getMapAsync runs once
            // even though this block runs again on every refresh.
            if (stopsAdapter==null)
                mapFragment.getMapAsync(this);
            // Each result builds a new adapter over the loaded stop's buses instead of updating
            // the old one.
            stopsAdapter = new TransportStopDetailMapsAdapter(rootView.getContext(), navigator, loadedStop.getBuses());
            rvChildList.setAdapter(stopsAdapter);
           // A sheet the user has collapsed is opened back to half-expanded when new data arrives;
           // an expanded sheet is left as it is.
           if(bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_COLLAPSED)
               bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        }
    }

    @Override
    public void onError(String error) {
        Toasty.error(activity, error).show();
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onItemChanged(int position, Object object) {
        // The stop is marked as a favorite whatever the object is, and its title is copied from
        // the object, so the object must be a StopModel or the cast throws.
        stop.setUserFavorited(true);
        stop.setTitle(((StopModel) object).getTitle());
        favoritedImage.setImageResource(stop.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);
        shareText.setText(!stop.isUserFavorited() ? R.string.add_favorities : R.string.remove_favorities);
        // This passes on the position from newInstance, not the argument, so the parent updates
        // the row this detail was opened from.
        listener.onItemChanged(this.position, object);
    }
}
