/*
 * Lets the user add, rename or delete a favorite transport stop or route. The screen opens in one
 * of two ways. newForStop and newForRoute preload an existing item and fix stopMode; otherwise
 * stopMode stays null, and the user searches stops or routes by code and picks one from a result
 * list. The adapter reports each pick through onStopSelected or onRouteSelected, which set
 * selectedStop or selectedRoute and clear the other. Save and delete send a
 * TransportFavoritesAddRequest. Replies come back through onSuccess, onFailure and onError, which
 * show dialogs, refill the lists and report changes to the caller's ItemCallback at the stored
 * position.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.transport.listener.ItemCallback;
import app.transport.listener.TransportSelectionListener;
import app.ui.dialog.AppDialog;

import app.util.JsonUtils;
import com.androidnetworking.AndroidNetworking;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.routes.TransportRoutesRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.api.models.transport.stops.TransportStopsRequest;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TransportFavoritiesAddFragment extends BaseFragment implements ResponseCallback, TransportSelectionListener {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public ImageView searchImage;

    public EditText myTitleName;

    public EditText searchStopText;

    public ImageView clearStopSearch;

    public EditText searchRouteText;

    public ImageView clearRouteSearch;

    public RelativeLayout stopSearch;

    public RelativeLayout routeSearch;

    public Button deleteFavorities;

    public RecyclerView rvStop;

    public RecyclerView rvRoute;

    public TextView selectedText;

    public TextView selectTextTitle;

    public RelativeLayout selectTextLayout;

    public TextView textLayout;

    public View rootView;

    public TransportFavoritesAddRequest favoritesRequest;
    public TransportStopsRequest stopsRequest;
    public TransportRoutesRequest routesRequest;

    public ArrayList<StopModel> stopList = new ArrayList<>();
    public ArrayList<RouteModel> routeList = new ArrayList<>();

    public TransportRouteStopListAdapter stopListAdapter, routeListAdapter;

    /**
     * A null value means a new favorite chosen by free search; the factories set it, and a
     * successful save sets it too, so a later save from this screen takes the edit branch.
     */
    public Boolean stopMode; //stop ise true, route ise false olacak bu deger.
    /**
     * Taken from the preloaded item when the view is built; it picks the update or add heading and
     * decides whether the delete button shows.
     */
    public Boolean favorited = false; //secilen nesnenin favori olup olmama durumu.
    public StopModel selectedStop;//secilen stop
    public RouteModel selectedRoute;//secildi route
    /**
     * Receives onItemSelected after a delete and onItemChanged after a save, both with position.
     */
    public ItemCallback callback;
    /**
     * Index given by the caller; it is only handed back through callback and is never used to read
     * a list here.
     */
    public int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transport_favorities_add, container, false);

        // Must run before any view field is touched, since the binding class fills them; it also
        // attaches the search watchers and the button click forwards.
        ButterKnife.bind(this, rootView);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            navigateBack();
        });

        // Both headings are upper-cased; favorited chooses update for an existing favorite and add
        // otherwise.
        title.setText(favorited ? rootView.getResources().getString(R.string.update_favorities).toUpperCase() : rootView.getResources().getString(R.string.add_favorities).toUpperCase());
        menu.setOnClickListener(this);

        // Delete is offered only for an item already favorited; a successful save makes it visible
        // later.
        deleteFavorities.setVisibility(favorited ? View.VISIBLE : View.GONE);

        showLoading();

        //text dinleyicisi.
        searchStopText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Every path returns true, online or not, so the editor action counts as consumed.
            if (navigator.isOnline()) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((MainActivity) activity).hideKeyboard();

                    hideLoading();

                    // Cancels AndroidNetworking requests tagged with the routes URL before the
                    // stop search starts.
                    AndroidNetworking.cancel(Endpoints.routesUrl);

                    // The fragment handles the reply in onFailure as a StopModel list, or in
                    // onSuccess as FAIL_STOP_LIST.
                    stopsRequest.request(0, textView.getText().toString());

                    return true;
                }
            } else {
                AppDialog.showWarning(activity,
                        getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
            return true;
        });

        // Clearing the stop search shows the route search row again, drops selectedStop and hides
        // the selection summary.
        clearStopSearch.setOnClickListener(v -> {
            routeSearch.setVisibility(View.VISIBLE);
            clearStopSearch.setVisibility(View.GONE);
            searchStopText.setText("");
            selectedStop = null;
            selectedText.setText("");
            selectTextTitle.setText("");
            selectTextLayout.setVisibility(View.GONE);
        });

        // Mirrors the stop search: it cancels requests tagged with the stops URL, then searches
        // routes by the typed text.
        searchRouteText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (navigator.isOnline()) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((MainActivity) activity).hideKeyboard();

                    hideLoading();

                    AndroidNetworking.cancel(Endpoints.transportStopsUrl);

                    routesRequest.request(0, textView.getText().toString());

                    return true;
                }
            } else {
                AppDialog.showWarning(activity,
                        getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
            return true;
        });

        // Clearing the route search shows the stop search row again, drops selectedRoute and hides
        // the selection summary.
        clearRouteSearch.setOnClickListener(v -> {
            stopSearch.setVisibility(View.VISIBLE);
            clearRouteSearch.setVisibility(View.GONE);
            searchRouteText.setText("");
            selectedRoute = null;
            selectedText.setText("");
            selectTextTitle.setText("");
            selectTextLayout.setVisibility(View.GONE);
        });

        setupStopList();
        setupRouteList();

        // Built after the lists, each request receives this fragment as its callback, so replies
        // come back to onSuccess, onFailure or onError.
        favoritesRequest = new TransportFavoritesAddRequest(this, navigator);
        stopsRequest = new TransportStopsRequest(this, navigator);
        routesRequest = new TransportRoutesRequest(this, navigator);

        // Edit mode: the factory set both stopMode and the matching selected item, so that item is
        // read here without a null check. The search field is filled with the item's code and
        // disabled. Because stopMode is non-null, the binding's watchers ignore this setText.
        if (stopMode != null) {
            textLayout.setVisibility(View.INVISIBLE);
            myTitleName.setText(stopMode ? selectedStop.getTitle() : selectedRoute.getTitle());
            stopSearch.setVisibility(stopMode ? View.VISIBLE : View.GONE);
            clearStopSearch.setVisibility(stopMode ? View.GONE : View.VISIBLE);
            routeSearch.setVisibility(stopMode ? View.GONE : View.VISIBLE);
            clearRouteSearch.setVisibility(stopMode ? View.VISIBLE : View.GONE);
            if (stopMode) {
                searchStopText.setText(selectedStop.getStopCode());
                searchStopText.setEnabled(false);
            } else {
                searchRouteText.setText(selectedRoute.getRouteShortName());
                searchRouteText.setEnabled(false);
            }
        }
        return rootView;
    }

    /**
     * Opens the screen to edit a route: stopMode is false, favorited comes from the route, and
     * position is kept for the callback. The fields are set directly on the new instance rather
     * than passed as arguments.
     */
    public static TransportFavoritiesAddFragment newForRoute(RouteModel routeItem, ItemCallback dataCallback, int position) {
        TransportFavoritiesAddFragment fragment = new TransportFavoritiesAddFragment();
        fragment.callback = dataCallback;
        fragment.selectedRoute = routeItem;
        fragment.stopMode = false;
        fragment.favorited = routeItem.isUserFavorited();
        fragment.position = position;
        return fragment;
    }

    /**
     * Stop counterpart of newForRoute, setting stopMode to true.
     */
    public static TransportFavoritiesAddFragment newForStop(StopModel stopItem, ItemCallback dataCallback, int position) {
        TransportFavoritiesAddFragment fragment = new TransportFavoritiesAddFragment();
        fragment.callback = dataCallback;
        fragment.selectedStop = stopItem;
        fragment.stopMode = true;
        fragment.favorited = stopItem.isUserFavorited();
        fragment.position = position;
        return fragment;
    }

    /**
     * Handles the cancel, delete and save clicks forwarded by the binding; any other id falls
     * through with no action. Delete and save both send the title, the item's id, a flag and a
     * type. The id is the stop code or the route id, the flag is false to delete and true to save,
     * and the type is 1 for a stop and 2 for a route.
     */
    public void ClickTransportationAdd(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                navigateBack();
                break;
            case R.id.btn_delete:
                if (navigator.isOnline()) {
                    hideLoading();

                    favoritesRequest.request(
                            myTitleName.getText().toString(),
                            stopMode ? selectedStop.getStopCode() : selectedRoute.getRouteId(),
                            false,
                            stopMode ? 1 : 2);

                    break;
                }
                AppDialog.showWarning(activity,
                        getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
                break;
            case R.id.btn_save:
                if (navigator.isOnline()) {
                    // Edit mode keeps the item from the factory and requires a title before
                    // sending.
                    if (stopMode != null) {
                        if (JsonUtils.textEquals(myTitleName, "")) {
                            AppDialog.showWarning(getContext(),
                                    getString(R.string.warning),
                                    getString(R.string.required));
                        } else {
                            hideLoading();

                            favoritesRequest.request(
                                    myTitleName.getText().toString(),
                                    stopMode ? selectedStop.getStopCode() : selectedRoute.getRouteId(),
                                    true,
                                    stopMode ? 1 : 2);
                        }
                    } else if (selectedStop == null && selectedRoute == null) {
                        AppDialog.showWarning(getContext(),
                                getString(R.string.warning),
                                getString(R.string.required));
                    } else {
                        hideLoading();

                        favoritesRequest.request(
                                myTitleName.getText().toString(),
                                (selectedRoute == null ? selectedStop.getStopCode() : selectedRoute.getRouteId()),
                                true,
                                selectedRoute == null ? 1 : 2);
                    }
                } else {
                    AppDialog.showWarning(activity,
                            getString(R.string.network_info_title),
                            getString(R.string.network_info_content));
                }

        }
    }

    /**
     * Builds a fresh adapter over the current routeList, so it runs again after each search
     * replaces that list. The raw cast lets the typed list pass as the adapter's
     * ArrayList<Object>.
     */
    public final void setupRouteList() {
        routeListAdapter = new TransportRouteStopListAdapter(rootView.getContext(), (ArrayList) routeList, this);
        JsonUtils.setUpList(rvRoute);
        rvRoute.addItemDecoration(new DividerItemDecoration(rvRoute.getContext(), DividerItemDecoration.VERTICAL));
        rvRoute.setAdapter(routeListAdapter);
    }

    /**
     * Same as setupRouteList, for the stop list and its RecyclerView.
     */
    public final void setupStopList() {
        stopListAdapter = new TransportRouteStopListAdapter(rootView.getContext(), (ArrayList) stopList, this);
        JsonUtils.setUpList(rvStop);
        rvStop.addItemDecoration(new DividerItemDecoration(rvStop.getContext(), DividerItemDecoration.VERTICAL));
        rvStop.setAdapter(stopListAdapter);
    }

    @Override
    public void onRouteSelected(RouteModel route) {
        myTitleName.setText(route.getTitle());
        searchRouteText.setText(route.getRouteShortName());
        rvRoute.setVisibility(View.GONE);
        selectedRoute = route;
        selectedStop = null;

        selectTextTitle.setText(getString(R.string.line) + ":");
        selectedText.setText(route.getRouteLongName());
        selectTextLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopSelected(StopModel stop) {
        myTitleName.setText(stop.getTitle());
        searchStopText.setText(stop.getStopCode());
        rvStop.setVisibility(View.GONE);
        selectedStop = stop;
        selectedRoute = null;

        selectTextTitle.setText(getString(R.string.stop) + ":");
        selectedText.setText(stop.getStopName());
        selectTextLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) {
            return;
        }
        if (response.equals("FAIL_FAVORITE")) { //favori ekleme silme basarisiz mesaji geldiginde uyari mesaji gosterilecek.

            AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.try_again));

        } else if (response.equals("FAIL_STOP_LIST") || response.equals("FAIL_ROUTE_LIST")) { //stop ve route listesi response donmediginde bilgi mesaji gosterilecek.

            AppDialog.showInfo(rootView.getContext(), getResources().getString(R.string.info), getResources().getString(R.string.search_empty));

        }
    }

    @Override
    public void onFailure(Object response) {
        final AppDialog dialog;
        AppDialog.ActionListener listener;

        if (response.equals("SUCCESS_DELETE_FAVORITE")) { //basarili silme mesaji geldiginde asagidaki yapiya indirilecek ve success mesaji alinacak.

            // Tells the caller the item at position was removed, before the dialog shows.
            callback.onItemSelected(position);

            dialog = new AppDialog(activity, 2);
            dialog.setDialogTitle(activity.getResources().getString(R.string.success));
            dialog.setMessage(activity.getResources().getString(R.string.success_content));
            dialog.setConfirmText(activity.getResources().getString(R.string.ok));
            listener = dg -> {
                navigateBack();//butona basildiginda bir onceki ekrana dönüle
                dg.cancel();
            };

        } else if (response.equals("SUCCESS_FAVORITE")) { //basarili ekleme mesaji geldiginde asagidaki yapiya indirilecek ve success mesaji alinacak.

            // Writes the new title into the picked model and sets stopMode to its kind. Example: a
            // new stop favorite leaves selectedRoute null, so selectedStop gets the title and
            // stopMode becomes true.
            if (selectedRoute == null) {
                selectedStop.setTitle(myTitleName.getText().toString());
                stopMode = true;
            } else {
                selectedRoute.setTitle(myTitleName.getText().toString());
                stopMode = false;
            }

            callback.onItemChanged(position, selectedRoute == null ? selectedStop : selectedRoute);

            // The item is now a favorite, so delete becomes available.
            deleteFavorities.setVisibility(View.VISIBLE);

            dialog = new AppDialog(rootView.getContext(), 2);
            dialog.setDialogTitle(getString(R.string.success));
            dialog.setMessage(getString(R.string.success_content));
            dialog.setConfirmText(rootView.getResources().getString(R.string.ok));
            listener = dg -> {
                dg.cancel();
                navigateBack();
            };

        } else {

            if (response instanceof List) { //route ya da stop listesi donunce bu instance e cekilecek.

                ArrayList arrayList = (ArrayList) response;
                // The class of the first entry decides which list is refilled, and an empty list
                // matches neither branch and changes nothing. The reply replaces the field, and a
                // new adapter is built over it.
                if (arrayList.size() > 0 && arrayList.get(0) instanceof RouteModel) {
                    routeList = arrayList;
                    setupRouteList();
                    rvRoute.setVisibility(View.VISIBLE);
                } else if (arrayList.size() > 0 && arrayList.get(0) instanceof StopModel) {
                    stopList = arrayList;
                    setupStopList();
                    rvStop.setVisibility(View.VISIBLE);
                }

            }
            return;
        }

        // Reached only from the two success branches, each of which set both dialog and listener.
        dialog.confirmListener = listener;
        dialog.show();

    }

    @Override
    public void onError(String error) {
        // Shows the error text as a toast.
        Toasty.error(activity, error).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
