/*
 * Loads the favorites list once per created view and shows it through FavoritesAdapter, with a
 * Lottie animation when the list is empty. onCreateView inflates, binds and starts an
 * InteractivitiesRequest only while rootView is null, so a view reused from the back stack comes
 * back without a reload. Results arrive through the callbacks: a List of GenericDetailModel in
 * onFailure, or the "INTERACTIVITIES_FAIL" marker in onSuccess, which falls back to
 * appSession.getUserList(2, 0). Both paths replace items and build a new adapter. onDestroyView
 * cancels requests tagged with the interactivity URL.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.favorites;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.net.settings.InteractivitiesRequest;
import app.prefs.BaseFragment;


import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements ResponseCallback {

    public RecyclerView mRecyclerView;

    public LottieAnimationView emptyAnimation;

    public InteractivitiesRequest presenter;
    public ArrayList<GenericDetailModel> items = new ArrayList<>();
    public FavoritesAdapter adapter;
    public View rootView;

    @Override
    public void onDestroyView() {
        AndroidNetworking.cancel(Endpoints.profileInteractivityUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(ges.com.antalyasmartcity.R.layout.favorites_fragment, container, false);
            ButterKnife.bind(this, rootView);

            presenter = new InteractivitiesRequest(this, navigator);
            hideLoading();
            presenter.loadInteractivities(presenter.moduleId);
        }
        return rootView;
    }

    public final void setupRecyclerView() {
        // The adapter shares this items list, so rows it removes also disappear from items here.
        adapter = new FavoritesAdapter(this, "favorites", items, navigator, 1);
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // Shows the animation when items is empty, for example when the fallback list has no
        // entries.
        updateEmptyAnimation(items.size() <= 0);
    }

    public void updateEmptyAnimation(Boolean isListEmpty) {
        emptyAnimation.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(Object object) {
        // A null result is ignored and leaves the list unchanged.
        if (object == null) {
            return;
        }
        if (object.equals("INTERACTIVITIES_FAIL")) {
            items = appSession.getUserList(2, 0);
            setupRecyclerView();
        }
    }

    @Override
    public void onError(String errorMessage) {
        Toasty.error(getContext(), errorMessage).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object object) {
        if (object instanceof List) {
            ArrayList list = (ArrayList) object;
            // An empty list, or one holding another element type, is ignored: no adapter is built
            // and the empty animation stays as the layout sets it.
            if (list.size() > 0 && list.get(0) instanceof GenericDetailModel) {
                items = (ArrayList<GenericDetailModel>) object;
                setupRecyclerView();
            }
        }
    }
}
