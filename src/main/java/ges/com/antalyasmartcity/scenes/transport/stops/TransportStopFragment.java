/*
 * Shows a paged, searchable list of transport stops. onCreateView binds the views, builds the
 * request and the adapter, and requests pages 1 and 2. Stop lists come back through onFailure:
 * with an empty search box they are appended to stops, which the paged adapter shares. With text
 * in the box they are shown in their own adapter. onSuccess handles the "FAIL_STOP_LIST" marker.
 * Scrolling near the end requests further pages. page, isLoading, hasMorePages and loadThreshold
 * are state shared between the scroll listener, the search handlers and these callbacks.
 */
package ges.com.antalyasmartcity.scenes.transport.stops;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.api.models.transport.stops.TransportStopsRequest;

import java.util.ArrayList;
import java.util.List;

public class TransportStopFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    public RecyclerView rvChildList;
    public ImageView clearText;
    public EditText search;
    public LottieAnimationView emptyAnimation;
    public RelativeLayout searchLayout;

    /**
     * All pages received so far for the unfiltered list. setupRecyclerView hands this same list to
     * the adapter.
     */
    public ArrayList<StopModel> stops = new ArrayList<>();
    public TransportStopsRequest request;
    public TransportStopAdapter adapter;
    public ArrayList<StopModel> lastPage;
    public LinearLayoutManager layoutManager;

    /**
     * Number of the next page to request, not the page last shown.
     */
    public int page = 1;
    /**
     * Stays 0 until the first page arrives, then holds the size of stops at that moment and serves
     * as the scroll look-ahead.
     */
    public int loadThreshold = 0;
    /**
     * Set by loadPage. Cleared when showStops shows a non-empty list or on the failure marker, and
     * it blocks scroll loading while set.
     */
    public boolean isLoading = false;
    public boolean hasMorePages = true;
    /**
     * Query sent with each request. Empty means the unfiltered paged list.
     */
    public String searchQuery = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.transport_station_and_routes, container, false);
        ButterKnife.bind(this, this.rootView);
        this.search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The request must exist before loadPage runs, because loadPage sends through it.
        request = new TransportStopsRequest(this, navigator);
        setupRecyclerView();
        // Page 1 goes through loadPage and page 2 is requested directly right after it, so page is
        // 3, the next page to load, when the view is returned.
        loadPage(page, searchQuery);
        page++;
        // Page 2 is sent directly because loadPage calls cancelAll, which would drop the page 1
        // request still in flight.
        request.request(page, searchQuery);
        page++;
        // Always returns true, consuming the action. With text, the search restarts at page 1 with
        // the query. An empty box instead rebuilds the paged adapter over stops.
        this.search.setOnEditorActionListener((v, actionId, event) -> {
            if(navigator.isOnline()) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!search.getText().toString().equals("")) {
                        navigator.hideNavigation();
                        searchQuery = search.getText().toString();
                        page = 1;
                        loadPage(page, searchQuery);
                    } else
                        setupRecyclerView();
                    return true;
                }
            } else
                AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
            return true;
        });
        clearText.setOnClickListener(view -> {
            // Setting empty text also fires the binding's TextWatcher, which calls
            // setupRecyclerView before the reload below.
            search.setText("");
            clearText.setVisibility(View.GONE);
            searchQuery = "";
            hideNavigation();
            // The list is emptied before page 1 is requested again, so the reloaded pages are not
            // appended after old ones.
            stops.clear();
            page = 1;
            loadPage(page, searchQuery);
        });
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with the stops endpoint and brings back the navigation that
        // searching hides.
        AndroidNetworking.cancel(Endpoints.transportStopsUrl);
        showNavigation();
        super.onDestroyView();
    }

    /**
     * An empty or null list shows the empty state. Otherwise a search result gets its own adapter,
     * while paged data is already in stops and the existing adapter just redraws.
     */
    public final void showStops(ArrayList<StopModel> item) {
        if (item == null || item.size() == 0) {
            showEmptyState(true);
        } else {
            // Only a search result replaces the paged adapter
            if (!search.getText().toString().equals("")) {
                adapter = new TransportStopAdapter(rootView.getContext(), navigator, item);
                rvChildList.setAdapter(adapter);
            }
            showEmptyState(false);
            isLoading = false;
            rvChildList.setHasFixedSize(true);
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmptyState(boolean show) {
        emptyAnimation.setVisibility(show ? View.VISIBLE : View.GONE);
        rvChildList.setVisibility(show ? View.GONE : View.VISIBLE);
        // The search layout follows the empty state only when the box is empty, so a search with
        // no results keeps the box on screen.
        if (search.getText().toString().equals(""))
            searchLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public final void setupRecyclerView() {
        adapter = new TransportStopAdapter(rootView.getContext(), navigator, stops);
        layoutManager = new LinearLayoutManager(activity);
        rvChildList.setLayoutManager(layoutManager);
        rvChildList.setItemAnimator(new DefaultItemAnimator());
        rvChildList.setAdapter(adapter);
        rvChildList.setHasFixedSize(true);
        // Clearing first keeps repeated calls from stacking several scroll listeners.
        rvChildList.clearOnScrollListeners();
        rvChildList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // If a query is active but the box was emptied, the first scroll runs the clear
                // action, which reloads page 1 unfiltered.
                if (!searchQuery.isEmpty() && search.getText().toString().equals("")) {
                    clearText.performClick();
                    return;
                }
                // Loads the next page once the list is scrolled near its end
                if (((layoutManager.findLastVisibleItemPosition() + loadThreshold) >= stops.size()) && !isLoading && hasMorePages) {
                    // For example, with loadThreshold 20 and 40 stops loaded, the condition holds
                    // once findLastVisibleItemPosition() returns 20 or more. Page 1 is never loaded from here.
                    if (page > 1)
                        loadPage(page, searchQuery);
                    // page advances even when no request was sent. After a clear (page 1), the
                    // first qualifying scroll only moves page to 2, and the next one loads it.
                    page++;
                }
            }
        });
    }

    /**
     * The page parameter shadows the field. cancelAll drops every pending request, so only this
     * page's response is expected.
     */
    public final void loadPage(int page, String text) {
        hideLoading();
        AndroidNetworking.cancelAll();
        showEmptyState(false);
        isLoading = true;
        request.request(page, text);
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null)
            return;
        // Only the failure marker string is handled. Loading is unblocked, and the empty state
        // appears if nothing is loaded yet or page is 1.
        if (data.equals("FAIL_STOP_LIST")) {
            isLoading = false;
            if ((stops != null && stops.size() == 0) || page == 1)
               showEmptyState(true);
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    /**
     * Stop lists arrive through this method. A list whose first element is not a StopModel is
     * ignored.
     */
    @Override
    public void onFailure(Object data) {
        if (data == null)
            return;
        if (data instanceof List) {
            if (search.getText().toString().equals("")) {
                ArrayList<StopModel> objects = (ArrayList<StopModel>) data;
                if (objects.size() <= 0 || !(objects.get(0) instanceof StopModel))
                    return;
                lastPage = objects;
                if (lastPage.size() == 0)
                    hasMorePages = false;
                stops.addAll(objects);
                // Set from the first page to arrive. For example, if it holds 20 stops, later
                // pages load once the last visible position plus 20 reaches the total.
                if (loadThreshold == 0)
                    loadThreshold = stops.size();
                data = stops;
            }
            // With text in the search box, the received list goes to showStops unchanged and does
            // not touch stops.
            this.showStops((ArrayList<StopModel>) data);
        }
    }
}
