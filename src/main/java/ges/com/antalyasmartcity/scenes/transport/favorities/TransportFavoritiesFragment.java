/*
 * Shows the user's favorite stops and routes on two tabs, with a search box and an empty-state
 * animation. onCreateView binds the views and sends a TransportFavoritesListRequest. Lists arrive
 * in onFailure, which stores each one in stops or routes by the type of its first element and
 * calls refreshList. refreshList gives the selected tab's list to a new
 * TransportFavoritiesAdapter, and the binding's text watcher filters that adapter. ItemCallback
 * calls from the add screen re-send the request.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;
import app.transport.listener.ItemCallback;
import app.api.ResponseCallback;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesListRequest;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;

import java.util.ArrayList;
import java.util.List;

public class TransportFavoritiesFragment extends BaseFragment implements ResponseCallback, ItemCallback {
    public View rootView;
    public TabLayout tabFavoritiesTab;
    public RecyclerView rvChildList;
    public EditText search;
    public LottieAnimationView emptyAnimation;

    public TransportFavoritiesAdapter adapter;
    public TransportFavoritesListRequest favoritesRequest;
    public ArrayList<StopModel> stops;
    public ArrayList<RouteModel> routes;
    /**
     * Search text remembered per tab; the binding's text watcher writes stopSearchText while tab 0
     * is selected and routeSearchText while tab 1 is.
     */
    public String stopSearchText = "", routeSearchText = "";
    public int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transport_favorities, container, false);
        ButterKnife.bind(this, rootView);
        search.setCustomSelectionActionModeCallback(new SearchActionCallback());
        hideLoading();

        favoritesRequest = new TransportFavoritesListRequest(this, navigator);
        favoritesRequest.request();

        tabFavoritiesTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each setText fires the binding's text watcher, which filters the current adapter
                // and records the text under whichever tab selectedTab holds at that moment.
                search.setText("");
                selectedTab = tab.getPosition();
                switch (selectedTab) {
                    case 0:
                        search.setText(routeSearchText);
                        break;
                    case 1:
                        search.setText(stopSearchText);
                        break;
                }
                refreshList();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;
    }

    /**
     * Builds a new adapter on every call, so earlier filtering is dropped. Tab 0 shows stops and
     * tab 1 shows routes. A tab whose list is null or empty hides the RecyclerView and shows the
     * empty animation, as does any other tab position.
     */
    public final void refreshList() {
        emptyAnimation.setVisibility(View.GONE);

        if (selectedTab == 0 && stops != null && stops.size() > 0) {
            adapter = new TransportFavoritiesAdapter(rootView.getContext(), navigator, stops);
            rvChildList.setItemAnimator(new DefaultItemAnimator());
            rvChildList.setAdapter(adapter);
            rvChildList.setVisibility(View.VISIBLE);
        } else if (selectedTab == 1 && routes != null && routes.size() > 0) {
            adapter = new TransportFavoritiesAdapter(rootView.getContext(), navigator, routes);
            rvChildList.setItemAnimator(new DefaultItemAnimator());
            rvChildList.setAdapter(adapter);
            rvChildList.setVisibility(View.VISIBLE);
        } else {
            rvChildList.setVisibility(View.GONE);
            emptyAnimation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens TransportFavoritiesAddFragment with stopMode null and this fragment as its callback,
     * so that screen's ItemCallback calls reach onItemSelected and onItemChanged here. Any
     * exception from replaceFragment is caught and ignored.
     */
    public void FavoritiesAdd() {
        TransportFavoritiesAddFragment setAlarmFragment = new TransportFavoritiesAddFragment();
        setAlarmFragment.stopMode = null;
        setAlarmFragment.callback = this;
        try {
            navigator.replaceFragment(setAlarmFragment);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemSelected(int position) {
        favoritesRequest.request();
    }

    @Override
    public void onFailure(Object object) {
        // Only a List is handled, and it is cast to ArrayList. The empty animation is hidden
        // first; an empty list then matches neither branch, so stops, routes and the RecyclerView
        // stay as they were.
        if (object instanceof List) {
            emptyAnimation.setVisibility(View.GONE);
            ArrayList<?> resourceList = (ArrayList<?>) object;
            if (resourceList.size() > 0 && resourceList.get(0) instanceof StopModel) {
                stops = (ArrayList<StopModel>) resourceList;
                refreshList();
            } else if (resourceList.size() > 0 && resourceList.get(0) instanceof RouteModel) {
                routes = (ArrayList<RouteModel>) resourceList;
                refreshList();
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        // null is ignored; any other object shows the empty animation.
        if (object == null)
            return;

        object.equals("FAIL");
        emptyAnimation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorMessage) {
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemChanged(int position, Object object) {
        favoritesRequest.request();
    }
}
