/*
 * Runs the global search screen, showing either the user's past search keywords or a list of
 * search results in one RecyclerView. onCreateView binds the views and builds a
 * SearchKeywordsRequest that reports back to this fragment, then calls refreshData to load the
 * keywords. Each reply lands in onSuccess or onFailure. A "SEARCH_KEYWORD_FAIL" string, or a list
 * of strings, makes the fragment read the keyword list from appSession under genericSearchUrl and
 * call showLastSearches. A list of GenericDetailModel, or "SEARCH_FAIL" with an empty list, goes
 * to showSearchResults. Each show method builds a new GlobalSearchAdapter with the current search
 * text. That adapter also adds keywords to lastSearches.
 */
package ges.com.antalyasmartcity.scenes.globalsearch;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.search.SearchKeywordsRequest;
import app.search.SearchRequest;
import app.ui.grid.SearchActionCallback;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalSearchFragment extends BaseFragment implements ResponseCallback {
    public View view;
    public ArrayList<GenericDetailModel> searchResults = new ArrayList<>();
    /**
     * Stays null until keywords are loaded. refreshData uses null to mean a request is still
     * needed.
     */
    public ArrayList<String> lastSearches;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public ImageView clearSearch;
    public RelativeLayout refreshLayout;
    public TextView seacrhCount;
    public TextView seacrhDesc;
    public LottieAnimationView emptyView;
    public RecyclerView rvSearchList;
    public EditText searchText;
    public SearchKeywordsRequest searchPresenter;
    public SearchRequest lastSearchPresenter;
    public GlobalSearchAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        view = inflater.inflate(R.layout.global_search_fragment, container, false);
        if (view != null) {
            ButterKnife.bind(this, view);
            // Text selection in the search field goes through SearchActionCallback in place of the
            // default action mode.
            searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
            back.setVisibility(View.VISIBLE);
            JsonUtils.setTitle(view, R.string.global_search, title);
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);
            rvSearchList.addItemDecoration(new DividerItemDecoration(rvSearchList.getContext(), DividerItemDecoration.VERTICAL));
            rvSearchList.setItemAnimator(new DefaultItemAnimator());
            searchPresenter = new SearchKeywordsRequest(this, navigator);
            lastSearchPresenter = new SearchRequest(this, navigator);
            // The first load runs while the view is being created. A tap on refreshLayout runs the
            // same path again, for example after going back online.
            refreshData();

            refreshLayout.setOnClickListener(v -> {
                refreshData();
            });
        }
        return view;
    }


    public final void refreshData() {
        // Keywords are requested only when isOnline() returns true and none are held yet. When it
        // returns false, only the refresh layout is shown.
        if (activity.isOnline()) {
            // A list already held is shown again without any network call.
            if (lastSearches != null)
                showLastSearches();
            else {
                hideLoading();
                // The path doubles as the request key, so onDestroyView can cancel this call by
                // tag.
                searchPresenter.scRestManager.get(Endpoints.genericSearchUrl, new HashMap<String, String>(), Endpoints.genericSearchUrl, searchPresenter.keywordCallback);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            hideLoading();
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Both the content search and the keyword request are cancelled, so no reply reaches views
        // that no longer exist.
        AndroidNetworking.cancel(Endpoints.genericSearchContentUrl);
        AndroidNetworking.cancel(Endpoints.genericSearchUrl);
        showNavigation();
        super.onDestroyView();
    }

    /**
     * The result count is hidden in this mode. An empty or null list shows the empty animation and
     * hides the list, and the description text keeps whatever it held before.
     */
    public final void showLastSearches() {
        seacrhCount.setVisibility(View.GONE);
        if (lastSearches == null || lastSearches.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvSearchList.setVisibility(View.INVISIBLE);
        } else {
            rvSearchList.setVisibility(View.VISIBLE);
            seacrhDesc.setText(getResources().getString(R.string.last_seacrh_text));
            emptyView.setVisibility(View.INVISIBLE);
            // The current search text is passed as the adapter's keyword.
            adapter = new GlobalSearchAdapter(this, navigator, lastSearches, searchText.getText().toString());
            rvSearchList.setAdapter(adapter);
        }
    }

    public final void showSearchResults() {
        // An empty list shows the empty animation. The count is still written below, as 0.
        if (searchResults == null || searchResults.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvSearchList.setVisibility(View.INVISIBLE);
        } else {
            rvSearchList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            adapter = new GlobalSearchAdapter(this, navigator, searchResults, searchText.getText().toString(), true);
            rvSearchList.setAdapter(adapter);
        }
        seacrhDesc.setText(getResources().getString(R.string.seacrh_text));
        // The count is the list size followed by a label. For example, 3 results give "3 " plus
        // the seacrh_count string.
        seacrhCount.setText((searchResults.size() > 0 ? searchResults.size() : 0) + " " + getResources().getString(R.string.seacrh_count));
        seacrhCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null)
            return;
        if (object instanceof String) {
            String msg = (String) object;
            if (msg.equals("SEARCH_KEYWORD_FAIL")) {
                // After a failed keyword request, the list held in appSession is shown, and it may
                // be null or empty.
                lastSearches = appSession.getStringList(Endpoints.genericSearchUrl);
                showLastSearches();
            } else if (msg.equals("SEARCH_FAIL")) {
                // A failed search clears earlier results, so the count reads 0.
                searchResults = new ArrayList<>();
                showSearchResults();
            }
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onFailure(Object object) {
        if (object == null)
            return;
        if (object instanceof List<?>) {
            ArrayList<?> list = (ArrayList<?>) object;
            if (list.size() > 0 && list.get(0) instanceof String) {
                // The keyword list is read from appSession rather than from the list passed in. A
                // non-empty string list only acts as the signal to do so.
                lastSearches = appSession.getStringList(Endpoints.genericSearchUrl);
                showLastSearches();
            } else if (list.size() > 0 && list.get(0) instanceof GenericDetailModel) {
                // The first element decides the cast. Any other element type, or an empty list, is
                // ignored.
                searchResults = (ArrayList<GenericDetailModel>) list;
                showSearchResults();
            }
        }
    }
}
