/*
 * Shows a paged, searchable list of transport routes, loading pages through TransportRoutesRequest
 * and handling replies in the ResponseCallback methods here. Route lists arrive through onFailure:
 * while the search field is empty, each page is appended to routes, which the adapter from
 * setupRecyclerView shares; otherwise the result gets its own adapter. The page counter, the
 * loading and hasMore flags and firstPageCount are shared by the scroll listener, the search
 * action, the clear button and the reply handlers. loadRoutes is the common entry point and
 * cancels pending calls before it requests.
 */
package ges.com.antalyasmartcity.scenes.transport.routes;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.prefs.BaseFragment;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.routes.TransportRoutesRequest;

import java.util.ArrayList;
import java.util.List;

public class TransportRouteFragment extends BaseFragment implements ResponseCallback {

    public View rootView;

    public RecyclerView rvChildList;

    public ImageView clearText;

    public LottieAnimationView emptyAnimation;

    public RelativeLayout searchLayout;

    public EditText search;

    public TransportRouteAdapter adapter;

    public TransportRoutesRequest routesRequest;
    public LinearLayoutManager layoutManager;

    /**
     * Accumulates every browse page in order; it is the same object the browse adapter holds, so
     * it is appended to rather than replaced.
     */
    public ArrayList<RouteModel> routes = new ArrayList();
    public ArrayList<RouteModel> lastPageItems;
    public int page = 1;
    /**
     * Size of routes after the first page that had routes, used as the scroll look-ahead distance;
     * 0 means it is not yet known.
     */
    public int firstPageCount = 0;
    /**
     * Set by loadRoutes and cleared when a page is shown or the fail marker arrives, so the scroll
     * listener waits for one page at a time.
     */
    public boolean loading = false;
    public boolean hasMore = true;

    public String query = "";

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = paramLayoutInflater.inflate(R.layout.transport_station_and_routes, paramViewGroup, false);

        ButterKnife.bind(this, this.rootView);
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        routesRequest = new TransportRoutesRequest(this, navigator);
        setupRecyclerView();
        loadRoutes(page, query);
        // Page 2 is sent directly, bypassing loadRoutes, so it neither cancels page 1 nor sets
        // loading; after both increments page is 3, the next page the scroll listener fetches.
        page++;

        // the next page is requested right after the first one
        routesRequest.request(page, query);
        page++;

        // The search key only acts when isOnline() is true. Non-empty text restarts at page 1
        // with that query; an empty field rebuilds the list. Every editor action is consumed.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (navigator.isOnline()) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!JsonUtils.textEquals(search, "")) {
                        navigator.hideNavigation();
                        query = search.getText().toString();
                        page = 1;
                        // Search replies bypass routes and are shown in their own adapter; see
                        // onFailure.
                        loadRoutes(page, search.getText().toString());
                    } else {
                        setupRecyclerView();
                    }
                    return true;
                }
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title),
                        getString(R.string.network_info_content));
            }
            return true;
        });

        clearText.setOnClickListener(v -> {
            // Setting empty text also fires the search watcher, which rebuilds the browse adapter
            // before the list is cleared and page 1 is reloaded.
            search.setText("");
            clearText.setVisibility(View.GONE);
            hideNavigation();
            routes.clear();
            page = 1;
            query = "";
            loadRoutes(page, query);
        });
        return this.rootView;
    }

    public final void showRoutes(ArrayList<RouteModel> routes) {
        if (routes == null || routes.size() == 0) {
            showEmptyState(true);
        } else {
            // Search results get a new adapter; in browse mode the list is already routes, held by
            // the existing adapter, so a notify is enough.
            if (!JsonUtils.textEquals(search, "")) {
                adapter = new TransportRouteAdapter(rootView.getContext(), navigator, routes);
                rvChildList.setAdapter(adapter);
            }
            showEmptyState(false);
            loading = false;
            rvChildList.setHasFixedSize(true);
            // adapter is already set here, because setupRecyclerView runs in onCreateView before
            // the first request.
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupRecyclerView() {
        adapter = new TransportRouteAdapter(rootView.getContext(), navigator, routes);
        layoutManager = new LinearLayoutManager(activity);
        rvChildList.setLayoutManager(layoutManager);
        JsonUtils.setUpList(rvChildList);
        rvChildList.setAdapter(adapter);
        rvChildList.setHasFixedSize(true);
        // loads the next page once the end of the list is reached
        rvChildList.clearOnScrollListeners();
        rvChildList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView param1RecyclerView, int dx, int dy) {
                if (!query.isEmpty() && JsonUtils.textEquals(search, "")) {
                    // The text was emptied while a search was active, so the clear handler resets
                    // to browsing and this scroll skips the paging check.
                    clearText.performClick();
                    return;
                }
                // Example: with firstPageCount 20 and 40 routes loaded, this fires once
                // layoutManager.findLastVisibleItemPosition() reaches 20. loading and hasMore gate the trigger, so only one
                // page is requested at a time.
                if (layoutManager.findLastVisibleItemPosition() + firstPageCount >= routes.size() && !loading && hasMore) {
                    // Example: after a clear, page is 1 and has already been requested, so the
                    // first trigger only advances page to 2; the next trigger loads page 2.
                    if (page > 1)
                        loadRoutes(page, query);
                    page++;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView param1RecyclerView, int param1Int) {
            }
        });

    }

    public final void loadRoutes(int pageNo, String searchQuery) {
        // Cancels every pending network call, so a new search or clear drops pages still in
        // flight.
        AndroidNetworking.cancelAll();
        this.loading = true;
        hideLoading();
        showEmptyState(false);
        routesRequest.request(pageNo, searchQuery);
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null)
            return;
        if (data.equals("FAIL_ROUTE_LIST")) {
            loading = false;
            // Parses as (routes empty) or (page is 1): the empty state shows when nothing is
            // loaded or the page counter is still 1.
            if (this.routes != null && this.routes.size() == 0 || page == 1)
                showEmptyState(true);
        }
    }

    @Override
    public void onError(String s) {
        Toasty.error(activity, s).show();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public void onDestroyView() {
        AndroidNetworking.cancel(Endpoints.routesUrl);
        // Route list calls are cancelled first; the navigation hidden by search and clear is shown
        // again.
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onFailure(Object data) {
        if (data == null) {
            return;
        }

        if (data instanceof List) {
            List responseList = (List) data;
            if (JsonUtils.textEquals(search, "")) {
                // In browse mode only a non-empty list whose first item is a RouteModel is
                // appended; an empty list changes nothing.
                if (responseList.size() > 0 && responseList.get(0) instanceof RouteModel) {
                    this.lastPageItems = (ArrayList<RouteModel>) data;
                    if (this.lastPageItems.size() == 0) {
                        hasMore = false;
                    }
                    this.routes.addAll((ArrayList<RouteModel>) responseList);
                    if (firstPageCount == 0)
                        firstPageCount = this.routes.size();
                    showRoutes(this.routes);
                }
            } else {
                showRoutes((ArrayList<RouteModel>) responseList);
            }
        }
    }

    public final void showEmptyState(boolean isVisible) {
        emptyAnimation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rvChildList.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // The search bar hides with the empty state only while the field is empty, so a search
        // with no hits keeps it editable.
        if (JsonUtils.textEquals(search, "")) {
            searchLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }
}
