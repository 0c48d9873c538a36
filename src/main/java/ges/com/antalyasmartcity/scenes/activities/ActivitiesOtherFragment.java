/*
 * Shows a paged list of activities for one category. onCreateView builds the view once, requests
 * page 1 through ActivityListPresenter and adds a scroll listener that requests further pages near
 * the end. Results come back through the ResponseCallback methods. onFailure receives a page's
 * list and appends it. onSuccess loads the session's cached list when nothing is loaded yet. Both
 * end in updateEmptyState, which rebuilds the adapter over items. loading and hasMore gate
 * requests so that one page is in flight at a time and paging stops after an empty page.
 */
package ges.com.antalyasmartcity.scenes.activities;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import f.a.a.c.b.activity.ActivityListPresenter;
import app.prefs.BaseFragment;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class ActivitiesOtherFragment extends BaseFragment implements ResponseCallback {
    public ActivitiesOtherAdapter adapter;
    public LinearLayoutManager layoutManager;

    public View rootView;
    /**
     * Handed to the adapter as its category id. Nothing in this class changes it from 0.
     */
    public int viewType = 0;
    /**
     * Selects both the category requested from the presenter and the session cache key.
     */
    public int categoryId = 0;
    public int page = 1;

    public RecyclerView mRecyclerView;

    public LottieAnimationView emptyAnimation;

    public ArrayList<GenericDetailModel> items = new ArrayList<>();
    public ArrayList<GenericDetailModel> fetchedItems = new ArrayList<>();
    public boolean loading = false;
    public boolean hasMore = true;

    /**
     * The size after the first page. The scroll check adds it to the last visible position. For
     * example, if the first page brings 20 items, then with 20 items any scroll requests page 2.
     * With 40 items, a request needs the last visible row at index 20 or beyond.
     */
    public int initialCount = 0;
    public boolean firstPage = true;

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    public final void updateEmptyState() {
        // A null or empty list shows the empty animation.
        ArrayList<GenericDetailModel> list = items != null && items.size() == 0 ? null : items;

        emptyAnimation.setVisibility(list == null ? View.VISIBLE : View.GONE);
        // Clearing loading lets the scroll listener request again.
        loading = false;

        mRecyclerView.setHasFixedSize(true);
        // A new adapter and layout manager are built on every update. The scroll check reads the
        // layoutManager field, so both must be replaced together.
        // The scroll position is carried over to the new layout manager.
        Parcelable scrollState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        setupRecyclerView();
        if (scrollState != null) {
            layoutManager.onRestoreInstanceState(scrollState);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // A null result is ignored.
        if (object == null) return;

        appSession.getDetailList(JsonUtils.urlBuilder("ACTIVITIES_CATEGORY").append(categoryId).toString());

        // Fall back to the cached list when nothing has been loaded yet
        if (items.size() == 0) {
            // The cache key is the ACTIVITIES_CATEGORY url with categoryId appended; for category
            // 7, 7 is appended.
            items = appSession.getDetailList(JsonUtils.urlBuilder("ACTIVITIES_CATEGORY").append(categoryId).toString());
            updateEmptyState();
        }
    }

    @Override
    public void onFailure(Object object) {
        // The object is cast to a list of GenericDetailModel. An empty page sets hasMore to false,
        // which stops further requests.
        fetchedItems = (ArrayList<GenericDetailModel>) object;
        if (fetchedItems.size() == 0) {
            hasMore = false;
        }
        items.addAll(fetchedItems);
        // initialCount is fixed only once, from the first page.
        if (firstPage) {
            initialCount = items.size();
            firstPage = false;
        }
        updateEmptyState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with Endpoints.categoriesUrl when the view goes, then shows
        // navigation again.
        AndroidNetworking.cancel(Endpoints.categoriesUrl);
        showNavigation();
        super.onDestroyView();
    }

    public final void setupRecyclerView() {
        // The adapter gets viewType as its category id and the current items list.
        adapter = new ActivitiesOtherAdapter(activity, navigator, viewType, items);
        JsonUtils.setUpList(mRecyclerView);
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built once. Later calls return the same rootView without loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
            ButterKnife.bind(this, rootView);

            ActivityListPresenter presenter = new ActivityListPresenter(this, navigator);

            setupRecyclerView();

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Request the next page once the end of the list comes into view
                    if (layoutManager.findLastVisibleItemPosition() + initialCount >= items.size() && !loading && hasMore) {
                        hideLoading();

                        page++;
                        // The page number rises and loading is set before the call, so further
                        // scroll events cannot send a duplicate request until updateEmptyState
                        // clears loading.
                        loading = true;
                        presenter.loadActivities(categoryId, "", "", page);
                    }
                }
            });

            hideLoading();
            hasMore = true;
            // loading blocks the scroll listener until the first page arrives.
            loading = true;
            presenter.loadActivities(categoryId, "", "", page);
        }
        return rootView;
    }
}
