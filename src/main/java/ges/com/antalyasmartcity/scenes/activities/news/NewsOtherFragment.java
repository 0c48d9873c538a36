/*
 * Shows one category's news as a paged list in a RecyclerView, with a Lottie animation shown when
 * the list is empty. onCreateView builds the view once, attaches a scroll listener and asks
 * NewsListRequest for page 1; results come back through the ResponseCallback methods on this
 * fragment. onFailure appends each returned page to items and redraws. onSuccess, while items is
 * still empty, swaps in the session's stored list for the category. The loading and hasMore flags
 * decide when the scroll listener may ask for the next page, and page holds the next page number.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import es.dmoral.toasty.Toasty;

import com.androidnetworking.AndroidNetworking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.news.NewsListRequest;
import app.prefs.BaseFragment;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class NewsOtherFragment extends BaseFragment implements ResponseCallback {

    /**
     * categoryId and endpoint are sent with every loadNews call; listType goes only to the
     * adapter; page starts at 1 to match the first request.
     */
    public int listType = 0, categoryId = 0, page = 1;
    public ArrayList<GenericDetailModel> items = new ArrayList<>();
    public ArrayList<GenericDetailModel> fetched = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public NewsOtherAdapter adapter;
    public boolean loading = false;
    public boolean hasMore = true;
    public LinearLayoutManager layoutManager;
    public View rootView;
    /**
     * Stays 0 until the first page arrives, then holds that page's size. The scroll listener fires
     * when the last visible position plus this value reaches items.size(). Example: with a first
     * page of 10, the check is lastItem + 10 >= 20 after the second page, so it holds from
     * position 10 on.
     */
    public int loadThreshold = 0;
    public boolean firstLoad = true;
    public String endpoint = "";
    public LottieAnimationView emptyAnimation;

    public static NewsOtherFragment newInstance(int listType, int categoryId, String endpoint) {
        NewsOtherFragment fragment = new NewsOtherFragment();
        fragment.listType = listType;
        fragment.categoryId = categoryId;
        fragment.endpoint = endpoint;
        return fragment;
    }

    public final void refreshList() {
        // An empty list counts as null here, so both an empty and a null list show the empty
        // animation.
        ArrayList<GenericDetailModel> mItems = items != null && items.size() == 0 ? null : items;
        emptyAnimation.setVisibility(mItems == null ? View.VISIBLE : View.GONE);
        // Clearing loading lets the scroll listener ask for the next page again.
        loading = false;
        mRecyclerView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once; a later call returns the cached rootView with its list and
        // sends no new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
            ButterKnife.bind(this, rootView);
            final NewsListRequest request = new NewsListRequest(this, navigator);
            adapter = new NewsOtherAdapter(activity, navigator, listType, items);
            JsonUtils.setUpList(mRecyclerView);
            layoutManager = new LinearLayoutManager(activity);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    // Example for the page counter: the first event that passes these checks finds
                    // page at 1, sends nothing and moves page to 2; the next such event requests
                    // page 2 and moves page to 3.
                    if (lastItem + loadThreshold >= items.size()) {
                        if (!loading && hasMore) {
                            // the first page is requested when the view is created
                            if (page > 1) {
                                hideLoading();
                                loading = true;
                                // loading stays true until refreshList runs, so further scroll
                                // events send no request meanwhile.
                                request.loadNews(categoryId, page, endpoint);
                            }
                            page++;
                        }
                    }

                }
            });
            hideLoading();
            hasMore = true;
            // loading is set before the first request, so scroll events during that load neither
            // request a page nor advance page.
            loading = true;
            request.loadNews(categoryId, page, endpoint);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels AndroidNetworking requests still pending under this tag before the view is torn
        // down.
        AndroidNetworking.cancel(Endpoints.newsCategoriesUrl);
        showNavigation();
        // marks the lifecycle callback as called
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null) {
            return;
        }
        // The session list is keyed by the "NEWS_CATEGORY" prefix followed by the category id, so
        // each category reads its own stored list.
        ArrayList<GenericDetailModel> mList = appSession.getDetailList(JsonUtils.urlBuilder("NEWS_CATEGORY").append(categoryId).toString());
        // Only the first delivery counts: once items holds entries, later calls change nothing.
        if (items.size() == 0) {
            mList = appSession.getDetailList(JsonUtils.urlBuilder("NEWS_CATEGORY").append(categoryId).toString());
            items = mList;
            // A new adapter is needed because items now points at another list object, and the old
            // adapter still holds the previous one.
            adapter = new NewsOtherAdapter(activity, navigator, listType, items);
            mRecyclerView.setAdapter(adapter);
            refreshList();
        }
    }

    @Override
    public void onError(String error) {
        Toasty.error(activity, error).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object data) {
        // The result is cast to a list of detail models without a check. An empty page clears
        // hasMore, and the scroll listener then asks for no more pages.
        fetched = (ArrayList<GenericDetailModel>) data;
        if (fetched.size() == 0) {
            hasMore = false;
        }
        items.addAll(fetched);
        // Only the first page sets loadThreshold; later pages leave it unchanged.
        if (firstLoad) {
            firstLoad = false;
            loadThreshold = items.size();
        }
        refreshList();
    }
 
}
