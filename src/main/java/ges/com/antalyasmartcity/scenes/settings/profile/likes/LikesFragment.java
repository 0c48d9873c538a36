/*
 * Shows a list of GenericDetailModel items fetched from the profile interactivity endpoint with
 * request type 1, using the favorites layout and FavoritesAdapter. onCreateView inflates the
 * layout once, binds its views and starts loadLikes. Results come back through the
 * ResponseCallback methods: onFailure receives the fetched list, while onSuccess with the
 * "INTERACTIVITIES_FAIL" string falls back to a list held by appSession. Both paths store the list
 * in likes and call populateList, which rebuilds the adapter and toggles the empty-state
 * animation. onDestroyView cancels the pending request by its URL.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.likes;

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
import app.api.RestManager;
import app.net.settings.InteractivitiesRequest;
import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.settings.profile.favorites.FavoritesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LikesFragment extends BaseFragment implements ResponseCallback {
    public InteractivitiesRequest presenter;
    public View rootView;
    public ArrayList<GenericDetailModel> likes = new ArrayList<>();

    public RecyclerView mRecyclerView;
    public LottieAnimationView emptyAnimation;
    public FavoritesAdapter adapter;


    /**
     * Builds the query parameters by hand from the presenter's fields and sends the GET through
     * the presenter's RestManager with its interactivitiesCallback; the fragment is the
     * presenter's ResponseCallback, so the outcome ends in onSuccess or onFailure below.
     */
    public void loadLikes(){
        presenter = new InteractivitiesRequest(this, this.navigator);
        hideLoading();
        // request type 1, keeping the request's current module id
        InteractivitiesRequest request = presenter;
        int moduleId = request.moduleId;
        request.type = 1;
        request.moduleId = moduleId;
        HashMap map = new HashMap<>();
        // Values go out as strings, so type 1 becomes "1" in the query map.
        map.put("type", "" + request.type);
        map.put("moduleId", "" + moduleId);
        RestManager scRestManager = request.scRestManager;
        String url = Endpoints.profileInteractivityUrl;
        // The URL is passed again as the third argument; onDestroyView cancels by the same URL.
        scRestManager.get(url, map, url, request.interactivitiesCallback);
    }

    @Override
    public void onDestroyView(){
        // Cancels AndroidNetworking requests tagged with the interactivity URL before the view is
        // torn down.
        AndroidNetworking.cancel(Endpoints.profileInteractivityUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    public final void populateList(){

        // A fresh adapter is built on every call, so the list shown always matches the current
        // likes field.
        adapter = new FavoritesAdapter(this,"likes",likes,  navigator,1);
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // An empty list shows the animation: zero items gives true, which becomes VISIBLE.
        this.setEmptyStateVisible(likes.size() <=0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater layoutInflater2 = layoutInflater;
        ViewGroup viewGroup2 = viewGroup;
        // rootView is kept after onDestroyView, so a recreated view reuses the same hierarchy and
        // the request runs only on the first inflation.
        if (this.rootView == null) {
            this.rootView = layoutInflater2.inflate(R.layout.favorites_fragment, viewGroup2, false);
            ButterKnife.bind(this, this.rootView);
            loadLikes();
        }
        return this.rootView;
    }

    public void setEmptyStateVisible(Boolean bool) {
        short s;
        LottieAnimationView lottieAnimationView = this.emptyAnimation;
        // 0 and 8 are the values of View.VISIBLE and View.GONE; a null Boolean would throw on
        // unboxing.
        if (bool.booleanValue()) {
            s = 0;
        } else {
            s = 8;
        }
        lottieAnimationView.setVisibility(s);
    }

    @Override
    public void onSuccess(Object obj) {
        ArrayList<GenericDetailModel> arrayList;
        if (obj == null) {
            return;
        }
        // The fail marker swaps in the list stored in appSession; any other non-null object is
        // ignored.
        if (obj.equals("INTERACTIVITIES_FAIL")) {
            arrayList = this.appSession.getUserList(1, 0);
            this.likes  = arrayList;
            populateList();
        }
    }

    @Override
    public void onError(String str) {
        Toasty.error(getContext(), str).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onFailure(Object obj) {
        // Only a non-empty list whose first element is a GenericDetailModel is accepted, and only
        // that first element's type is checked; an empty result leaves likes and the empty state
        // untouched.
        if (obj instanceof List) {
            ArrayList list = (ArrayList) obj;
            if (list.size() > 0 && (list.get(0) instanceof GenericDetailModel)) {
                likes = (ArrayList<GenericDetailModel>) list;
                populateList();
            }
        }
    }
}
