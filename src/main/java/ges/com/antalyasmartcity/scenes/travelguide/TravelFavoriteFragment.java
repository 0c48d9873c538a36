/*
 * Lists either interactivities or nearby places, chosen by type, in a RecyclerView, and shows an
 * empty animation when there is nothing to list. The request starts once, when the view is first
 * built. A loaded list comes back through onFailure, and the marker strings passed to onSuccess
 * switch to data cached in appSession. Both paths replace items and call refreshList, which builds
 * a fresh adapter.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.util.JsonUtils;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.net.settings.InteractivitiesRequest;
import app.travel.requests.NearbyLoader;
import app.prefs.BaseFragment;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelFavoriteFragment extends BaseFragment implements ResponseCallback {
    public RecyclerView mRecyclerView;
    public LottieAnimationView emptyAnimation;
    public View rootView;
    public InteractivitiesRequest favoritesPresenter;
    public NearbyLoader nearbyPresenter;

    /**
     * Passed unchanged to each adapter that refreshList creates.
     */
    public int page = 0;
    // 0 loads the interactivities, 1 the nearby places
    public int type = 0;
    public ArrayList<GenericDetailModel> items = new ArrayList<>();
    public TravelGuideFavoriteAdapter adapter;

    public TravelFavoriteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, so the request runs only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
            ButterKnife.bind(this, rootView);
            // Cancels every pending AndroidNetworking request before this screen starts its own.
            AndroidNetworking.cancelAll();
            // type is read only here, so it must be set before the view is first created; values
            // other than 0 or 1 start no request.
            if (type == 0) {
                favoritesPresenter = new InteractivitiesRequest(this, navigator);
                hideLoading();
                favoritesPresenter.loadInteractivities(15);
            } else if (type == 1) {
                nearbyPresenter = new NearbyLoader(this, navigator);
                hideLoading();
                nearbyPresenter.scRestManager.get(Endpoints.travelGuideNearbyUrl, new HashMap<String, String>(), Endpoints.travelGuideNearbyUrl, nearbyPresenter.nearbyCallback);
            }
        }
        return rootView;
    }

    /**
     * Builds a new adapter over items on every call. When items is empty, only the animation is
     * shown and any earlier adapter stays attached.
     */
    public final void refreshList() {
        if (items.size() > 0) {
            adapter = new TravelGuideFavoriteAdapter(rootView.getContext(), items, navigator, page, type);
            JsonUtils.setUpList(mRecyclerView);
            mRecyclerView.setAdapter(adapter);
            emptyAnimation.setVisibility(View.GONE);
        } else {
            emptyAnimation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) return;
        // Failure markers fall back to cached lists from appSession; any other response leaves the
        // list as it is.
        if (response.equals("INTERACTIVITIES_FAIL")) {
            items = appSession.getUserList(2, 15);
        } else if (response.equals("TRAVEL_NEARBY_FAIL")) {
            items = appSession.getTravelNearby();
        } else {
            return;
        }
        refreshList();
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    @Override
    public void onFailure(Object object) {
        if (object == null) return;
        if (object instanceof List) {
            ArrayList<GenericDetailModel> list = (ArrayList<GenericDetailModel>) object;
            if (list.size() > 0 && list.get(0) instanceof GenericDetailModel) {
                items = list;
                refreshList();
            }

        }
    }


}
