/*
 * Drives the global search list in one of two modes, fixed when the adapter is built. One mode
 * shows GenericDetailModel search results and the other the user's past keywords. isSearchResults
 * picks the row layout, the holder type, the item count and the bind path. Actions on a result
 * (directions, call, opening a detail) record the current keyword through requestSearch with
 * isDeleted false. The close control on a past keyword sends isDeleted true. Both post to
 * genericSearchUrl. A "SUCCESS" reply reaches onFailure, which updates the keyword list. For a
 * deletion the anonymous callback in requestSearch removes the keyword by value. The adapter is
 * the ResponseCallback for recording and for errors.
 */
package ges.com.antalyasmartcity.scenes.globalsearch;

import es.dmoral.toasty.Toasty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.search.SearchKeywordsRequest;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalSearchAdapter extends RecyclerView.Adapter implements ResponseCallback {
    /**
     * Used only in search-result mode. In past-keyword mode it stays null.
     */
    public ArrayList<GenericDetailModel> searchResults;
    /**
     * Used only in past-keyword mode. In result mode it stays null, and the fragment's own list is
     * updated instead.
     */
    public ArrayList<String> lastSearches;
    public Context context;
    public FragmentHost presenter;
    public Fragment fragment;
    /**
     * Boxed Boolean. Unboxing it is safe because both constructors leave it non-null.
     */
    public Boolean isSearchResults = false;
    /**
     * In result mode this is the keyword that requestSearch records and onFailure adds to the
     * fragment's past keywords.
     */
    public String keyword;
    /**
     * Holds the row index of the last requestSearch call. onFailure uses it to remove that row in
     * past-keyword mode.
     */
    public int position;

    /**
     * Puts the adapter in search-result mode.
     */
    public GlobalSearchAdapter(Fragment fragment, FragmentHost presenter, ArrayList<GenericDetailModel> items, String keyword, Boolean isSearch) {
        this.fragment = fragment;
        context = fragment.getContext();
        this.presenter = presenter;
        searchResults = items;
        isSearchResults = true;
        this.keyword = keyword;
    }

    /**
     * Puts the adapter in past-keyword mode, since isSearchResults keeps its false initial value.
     */
    public GlobalSearchAdapter(Fragment fragment, FragmentHost presenter, ArrayList<String> items, String keyword) {
        this.fragment = fragment;
        context = fragment.getContext();
        lastSearches = items;
        this.presenter = presenter;
        this.keyword = keyword;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSearchResults) {
            GlobalSearchHolder searchHolder = (GlobalSearchHolder) holder;
            final GenericDetailModel item = searchResults.get(position);
            searchHolder.searchTitle.setText(item.getHeader());
            // The type label uses the category name and falls back to the module name when the
            // category is null.
            searchHolder.searchType.setText(item.getCategoryName() == null ? item.getModuleName() : item.getCategoryName());

            if (item.getDate() != null) {
                // The raw date is read with the pattern yyyy-MM-dd HH:mm:ss before DateUtils
                // formats it for display.
                searchHolder.searchDate.setText(DateUtils.formatLongDate(context, item.getDate(), "yyyy-MM-dd HH:mm:ss"));
                searchHolder.searchDate.setVisibility(View.VISIBLE);
            }else{
                searchHolder.searchDate.setVisibility(View.INVISIBLE);
            }
            // This step runs after the date step and uses the same view. With a location the view
            // shows the directions link in place of the date; without one it keeps the date, or is
            // emptied and hidden when there is no date.
            if (item.getLocation() != null) {
                searchHolder.searchDate.setText(context.getString(R.string.directions) + ">");
                searchHolder.searchDate.setVisibility(View.VISIBLE);
                // Opening directions also records the current keyword as a search, with isDelete
                // false.
                searchHolder.searchDate.setOnClickListener(v -> {
                    AppUtils.openDirections(context, item.getLocation());
                    requestSearch(false, position, keyword);
                });
            }else if (item.getDate() == null) {
                searchHolder.searchDate.setText("");
                searchHolder.searchDate.setVisibility(View.INVISIBLE);
            }
            // The phone view shows a call link only when a phone is present. Otherwise it is
            // cleared and hidden, so a recycled row keeps no old text.
            if (item.getPhone() != null) {
                searchHolder.phone.setText(context.getString(R.string.call) + ">");
                searchHolder.phone.setVisibility(View.VISIBLE);
                searchHolder.phone.setOnClickListener(v -> {
                    AppUtils.callPhone(context, item.getPhone());
                    requestSearch(false, position, keyword);
                });
            }else{
                searchHolder.phone.setText("");
                searchHolder.phone.setVisibility(View.INVISIBLE);
            }

            // Rows whose isDetailStatus is false ignore taps.
            searchHolder.parentView.setOnClickListener(view -> {
                if (item.isDetailStatus()) {
                    // The detail screen depends on the module the result belongs to.
                    BaseFragment fragment;
                    // Module ids 10, 1 and 2 open ActivitiesDetailFragment with the detail id
                    // turned into a string. Id 13 opens the social-services detail and 15 the
                    // travel detail, which gets the whole item. Id 5 opens the share link and
                    // returns without recording the keyword. Any other id does nothing.
                    if (item.getModuleId() == 10 || item.getModuleId() == 1
                            || item.getModuleId() == 2)
                        fragment = ActivitiesDetailFragment.newInstance(item.getModuleId(), "" + item.getDetailId());
                    else if (item.getModuleId() == 13)
                        fragment = SocialServicesDetailFragment.newInstance(item.getDetailId(), null, position);
                    else if (item.getModuleId() == 15)
                        fragment = TravelDetailFragment.newInstance(item, item.getModuleId(), null, position);
                    else if(item.getModuleId() == 5){
                        AppUtils.openUrl(context, item.getShareLink());
                        return;
                    }else
                        return;
                    // The keyword is recorded only after a detail fragment has been pushed.
                    presenter.replaceFragment(fragment);
                    requestSearch(false, position, keyword);
                }
            });
        } else {
            LastSearchHolder searchHolder = (LastSearchHolder) holder;
            searchHolder.lastSearch.setText(lastSearches.get(position));
            searchHolder.close.setOnClickListener(v -> {
                // position is the index captured when the row was bound. After a removal,
                // notifyDataSetChanged rebinds every row, so the captured indexes are refreshed.
                requestSearch(true, position, lastSearches.get(position));
            });
            searchHolder.parentView.setOnClickListener(v -> {
                // This cast requires the adapter to have been built by a GlobalSearchFragment.
                // Tapping a past keyword copies it into that fragment's search field.
                GlobalSearchFragment globalSearchFragment = (GlobalSearchFragment) fragment;
                globalSearchFragment.searchText.setText(lastSearches.get(position));
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used. The mode alone decides the layout, so every row in one adapter has
        // the same type.
        if (isSearchResults) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_global_search, parent, false);
            return new GlobalSearchHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_last_search, parent, false);
            return new LastSearchHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // The list for the current mode must be non-null, or this throws.
        return isSearchResults ? searchResults.size() : lastSearches.size();
    }


    /**
     * Sends one keyword action to genericSearchUrl. When isDelete is false, replies go to this
     * adapter. When it is true, an anonymous callback handles a "SUCCESS" reply by removing
     * lastSearch by value and hands every other reply to the adapter's own methods. Example:
     * deleting "park" at row 2 posts keyword "park" with isDeleted true, then stores 2 in
     * position.
     */
    public final void requestSearch(Boolean isDelete, int pos, String lastSearch) {
        ResponseCallback callback = !isDelete ? this : new ResponseCallback() {
            @Override
            public void onFailure(Object object) {
                if ("SUCCESS".equals(object)) {
                    // remove(Object) drops the first entry equal to the keyword, whatever its
                    // current index.
                    lastSearches.remove(lastSearch);
                    notifyDataSetChanged();
                } else {
                    GlobalSearchAdapter.this.onFailure(object);
                }
            }

            @Override
            public void onSuccess(Object object) {
                GlobalSearchAdapter.this.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                GlobalSearchAdapter.this.onError(message);
            }
        };
        SearchKeywordsRequest searchKeywordsPresenter = new SearchKeywordsRequest(callback, presenter);
        // The request object's cachedFetch is set to true, and its pending flag copies isDelete.
        searchKeywordsPresenter.cachedFetch = true;
        searchKeywordsPresenter.pending = isDelete;
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", lastSearch);
        params.put("isDeleted", isDelete);
        RestManager scRestManager = searchKeywordsPresenter.scRestManager;
        // The path also serves as the request key, so the fragment's cancel on genericSearchUrl
        // also stops this post.
        scRestManager.post(Endpoints.genericSearchUrl, params, Endpoints.genericSearchUrl, searchKeywordsPresenter.keywordCallback);
        presenter.hideLoading();
        // position is set only after the post has been issued.
        position = pos;
    }

    @Override
    public void onFailure(Object object) {
        if (object == null)
            return;
        if (object instanceof String) {
            String msg = (String) object;
            if (msg.equals("SUCCESS")) {
                if (!isSearchResults) {
                    // Removes by the index stored in requestSearch. For deletions this runs only
                    // through the anonymous callback's fallback, because that callback handles
                    // "SUCCESS" itself.
                    lastSearches.remove(position);
                } else {
                    GlobalSearchFragment globalSearchFragment = ((GlobalSearchFragment) fragment);
                    if (globalSearchFragment.lastSearches == null)
                        globalSearchFragment.lastSearches = new ArrayList<>();
                    // The keyword is added only when no case-insensitive match is already held.
                    // For example, "Park" matches a stored "park" and returns before
                    // notifyDataSetChanged. Otherwise "park" is appended.
                    for (String lastSearch : globalSearchFragment.lastSearches) {
                        if (lastSearch.toLowerCase().equals(keyword.toLowerCase())) {
                            return;
                        }
                    }
                    globalSearchFragment = ((GlobalSearchFragment) fragment);
                    if (globalSearchFragment.lastSearches == null)
                        globalSearchFragment.lastSearches = new ArrayList<>();
                    // Keywords are stored in lower case, so "Park" and "PARK" end up as one entry.
                    globalSearchFragment.lastSearches.add(keyword.toLowerCase());
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null)
            return;
        if (object instanceof String) {
            String msg = (String) object;
            // The retry warning is shown only in past-keyword mode. In result mode a failed
            // recording is silent.
            if (msg.equals("SEARCH_KEYWORD_FAIL") && !isSearchResults) {
                AppDialog.showWarning(fragment.getContext(), fragment.getString(R.string.warning), fragment.getString(R.string.try_again));
            }
        }
    }

    @Override
    public void onError(String message) {
        // Uses the fragment's context, so the fragment must still be attached when an error
        // arrives.
        Toasty.error(fragment.getContext(), message).show();
    }

    public class GlobalSearchHolder extends RecyclerView.ViewHolder {
        public TextView searchTitle;
        public TextView searchType;
        public TextView searchDate;
        public TextView phone;
        public RelativeLayout parentView;

        public GlobalSearchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class LastSearchHolder extends RecyclerView.ViewHolder {
        public TextView lastSearch;
        public TextView close;
        public RelativeLayout parentView;

        public LastSearchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
