/*
 * Loads nearby stops page by page through TransportNearbyStopsRequest and shows them in a list
 * with a search box. Without search text, each page that arrives is appended to the shared stops
 * list, which the adapter also holds, and scrolling near the end asks for the next page. With
 * search text, each result list gets a fresh adapter of its own. Stop lists come back through
 * onFailure, while onSuccess acts only on the FAIL_NEARBY_STOP_LIST marker by showing the empty
 * animation. The scroll listener, the search handlers and the response callbacks all share page,
 * loading, hasMore and firstPageSize.
 */
package ges.com.antalyasmartcity.scenes.transport.nearbystops;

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
import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.nearbystops.TransportNearbyStopsRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;
import java.util.List;

public class TransportNearbyStopFragment extends BaseFragment implements ResponseCallback {

    public TransportNearbyStopsRequest stopsRequest;

    public View rootView;

    public RecyclerView rvChildList;
    public ImageView clearText;
    public EditText search;
    public LottieAnimationView emptyAnimation;
    public RelativeLayout searchLayout;

    public LinearLayoutManager layoutManager;
    /**
     * Accumulated stops of all loaded pages. Adapters built in setupList and by the clear button
     * wrap this same object.
     */
    public ArrayList<StopModel> stops = new ArrayList<>();
    public ArrayList<StopModel> lastPageStops;
    /**
     * Number of the next page the scroll listener will request.
     */
    public int page = 1;
    /**
     * Size of stops after the first non-empty page arrived; 0 means no page has been added yet.
     */
    public int firstPageSize = 0;
    /**
     * Set by loadPage and cleared when stops are shown or the fail marker arrives, so the scroll
     * listener does not request twice.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    public TransportNearbyStopAdapter adapter;
    public String query = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.transport_station_and_routes, container, false);
        ButterKnife.bind(this, rootView);
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());

        stopsRequest = new TransportNearbyStopsRequest(this, navigator);

        setupList();

        // Page 1 is loaded and page 2 is requested at once, so page is already 3 when the scroll
        // listener first runs.
        loadPage(page, query);
        // the next page is requested right away as well
        page++;
        // This calls stopsRequest directly instead of loadPage, whose cancelAll would drop the
        // page-1 request just sent.
        stopsRequest.request(page++, query);

        search.setOnEditorActionListener((v, actionId, event) -> {
            if (navigator.isOnline()) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A non-empty query restarts at page 1 for that text, and showStops then
                        // gives its results a new adapter.
                        if (!(JsonUtils.textEquals(search,""))) {
                            navigator.hideNavigation();
                            query = search.getText().toString();
                            page = 1;
                            loadPage(page,search.getText().toString());
                        }else {
                            // Searching with an empty box rebuilds the list over the accumulated
                            // stops.
                            setupList();
                        }
                        return true;
                    default:
                        return true;
                }
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
            return true;

        });

        clearText.setOnClickListener(view -> {
            search.setText("");
            clearText.setVisibility(View.GONE);
            hideNavigation();

            // Clearing resets the query, the stops list and the paging state, then reloads page 1
            // into a new adapter built on that emptied list.
            query = "";
            stops.clear();
            firstPageSize = 0;
            hasMore = true;
            adapter = new TransportNearbyStopAdapter(rootView.getContext(), navigator, stops);
            rvChildList.setAdapter(adapter);

            page = 1;
            loadPage(page,query);
        });

        return rootView;
    }

    public final void showStops(ArrayList<StopModel> stops) {
        if (stops != null && stops.size()!= 0) {

            // Only search results get a new adapter. Without search text the current adapter
            // already wraps this fragment's stops list, so notifyDataSetChanged is enough to show
            // appended pages.
            if (!(JsonUtils.textEquals(search,""))) {
                adapter = new TransportNearbyStopAdapter(rootView.getContext(),navigator, stops);
                rvChildList.setAdapter(adapter);
            }
            setEmptyState(false);
            loading = false;
            rvChildList.setHasFixedSize(true);
            adapter.notifyDataSetChanged();

        } else {
            // A null or empty list shows the empty animation and leaves loading unchanged.
            setEmptyState(true);
        }
    }


    public final void setupList() {
        // setupList replaces the adapter and layout manager and clears all scroll listeners first,
        // so calling it again does not stack listeners.
        adapter = new TransportNearbyStopAdapter(rootView.getContext(),navigator, stops);
        layoutManager = new LinearLayoutManager(activity);
        rvChildList.setLayoutManager(layoutManager);
        JsonUtils.setUpList(rvChildList);
        rvChildList.setAdapter(adapter);
        rvChildList.setHasFixedSize(true);
        rvChildList.clearOnScrollListeners();
        rvChildList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // If a past query's text has been erased, the clear button's handler resets the
                // list and reloads page 1 with no query.
                if (!query.isEmpty() && JsonUtils.textEquals(search, "")) {
                    clearText.performClick();
                    return;
                }
                // firstPageSize is added to layoutManager.findLastVisibleItemPosition(). Once the sum reaches stops.size(),
                // with no load running and hasMore true, the next page is requested.
                int visibleItemCount = layoutManager.findLastVisibleItemPosition() + firstPageSize;
                // Example: a first page of 20 stops sets firstPageSize to 20, so with 20 stops the
                // trigger fires even at the top (0 + 20 >= 20). After a second page brings stops
                // to 40, it fires once the last visible index reaches 20.
                if (visibleItemCount >= stops.size() && !loading && hasMore) {
                    // When page is 1, right after a search or clear has loaded page 1, the first
                    // trigger only moves page to 2 without a request.
                    if (page > 1)
                        loadPage(page, query);
                    page++;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    public final void loadPage(int page, String query) {
        // Every pending network request, not only stop lists, is cancelled before the new page is
        // requested.
        AndroidNetworking.cancelAll();

        AndroidNetworking.cancel(Endpoints.transportStopsListUrl);
        // loading stays true until showStops or the FAIL_NEARBY_STOP_LIST reply clears it.
        loading = true;
        hideLoading();
        setEmptyState(false);
        stopsRequest.request(page, query);

    }


    @Override
    public void onDestroyView() {
        // The stop list request is cancelled, and navigation, which search and clear may have
        // hidden, is shown again.
        AndroidNetworking.cancel(Endpoints.transportStopsListUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null)
            return;

        // The marker shows the empty animation only when nothing is loaded yet or page is 1.
        if (response.equals("FAIL_NEARBY_STOP_LIST")) {
            loading = false;
            if ((stops != null && stops.size() == 0) || page == 1) {
                setEmptyState(true);
            }
        }
    }


    @Override
    public void onError(String errorMessage) {
        // The error text is shown as a toast; loading is not reset here.
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onFailure(Object response) {
        if (response == null)
            return;
        // Stop lists arrive here, and only a non-empty list whose first item is a StopModel is
        // used.
        if (response instanceof List) {
            // Without search text the page is appended to stops, and firstPageSize is taken from
            // the first page. With search text the list is shown on its own.
            if (JsonUtils.textEquals(search,"")) {
                if (!(((ArrayList)response).size() > 0)) return;
                Object item = ((ArrayList)response).get(0);
                if (!(item instanceof StopModel)) return;
                lastPageStops = ((ArrayList<StopModel>) response);
                if (lastPageStops.size() == 0)
                    hasMore = false;
                stops.addAll((ArrayList<StopModel>) response);
                if (firstPageSize == 0)
                    firstPageSize = stops.size();
                showStops(stops);
            }else {
                showStops((ArrayList<StopModel>) response);
            }
        }

    }


    /**
     * Showing the animation hides the list and the reverse, so only one of the two is visible.
     */
    public final void setEmptyState(boolean showAnimation) {
        emptyAnimation.setVisibility(showAnimation ? View.VISIBLE : View.GONE);
        rvChildList.setVisibility(showAnimation ? View.GONE : View.VISIBLE);
        // searchLayout is hidden or shown only while JsonUtils.textEquals(search, "") holds.
        if (JsonUtils.textEquals(search,""))
            searchLayout.setVisibility(showAnimation ? View.GONE : View.VISIBLE);


    }

}
