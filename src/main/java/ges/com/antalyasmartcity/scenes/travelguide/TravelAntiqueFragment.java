/*
 * Shows a travel-guide category list in a RecyclerView through TravelAntiqueAdapter with list type
 * 15. Items are either handed over through newInstance or, when the list is empty at first view
 * creation, loaded by a SelvoRixLoader request. That request's URL is
 * Endpoints.travelGuideCategoryUrl formatted with pageNumber. The same formatted string is the key
 * read from appSession in onSuccess and the tag cancelled in onDestroy, so pageNumber must not
 * change between the request and those calls.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.travel.requests.SelvoRixLoader;
import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelAntiqueFragment extends BaseFragment implements ResponseCallback {

    public TravelAntiqueAdapter adapter;
    public RecyclerView mRecyclerView;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public LottieAnimationView lottieAnimation;
    public String headerText = "";
    /**
     * Left at 0 by the public constructor and set to -1 by newInstance; it is the value
     * substituted into the category URL.
     */
    public int pageNumber = 0;
    public View rootView;
    public ArrayList<GenericDetailModel> items = new ArrayList();

    public TravelAntiqueFragment() {
    }

    public static TravelAntiqueFragment newInstance(ArrayList<GenericDetailModel> items) {

        TravelAntiqueFragment fragment = new TravelAntiqueFragment();
        fragment.items = items;
        fragment.pageNumber = -1;
        return fragment;
    }

    @Override
    public void onDestroy() {
        AndroidNetworking.cancel(String.format(Endpoints.travelGuideCategoryUrl, pageNumber));
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so returning to this fragment reuses it and starts no second
        // request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.travel_guide_antique_fragment, container, false);
            ButterKnife.bind(this, rootView);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(view -> {
                navigateBack();
            });
            title.setText(headerText);
            menu.setOnClickListener(this);
            if (items.size() == 0) {
                hideLoading();
                SelvoRixLoader loader = new SelvoRixLoader(this, navigator);
                loader.page = pageNumber;
                // The formatted URL is passed again after the empty parameter map. The loader's
                // own selvoRixCallback receives the response, and the loader was given this
                // fragment as its ResponseCallback.
                loader.scRestManager.get(String.format(Endpoints.travelGuideCategoryUrl, pageNumber), new HashMap<String, String>(),
                        String.format(Endpoints.travelGuideCategoryUrl, pageNumber), loader.selvoRixCallback);
            } else {
                setupRecyclerView();
            }
        }
        return rootView;
    }

    public final void setupRecyclerView() {
        // Builds a new adapter on each call, so reloaded rows replace the old ones rather than
        // merging with them. This fragment is passed as the like and favorite result handler.
        adapter = new TravelAntiqueAdapter(activity, this, items, navigator, 15);
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The Lottie animation serves as the empty state and is shown only when there are zero
        // items.
        lottieAnimation.setVisibility((items.size() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(Object successObject) {
        // A null result is ignored. Otherwise the list is read from appSession under the URL key
        // the request used.
        if (successObject == null)
            return;
        appSession.getDetailList(String.format(Endpoints.travelGuideCategoryUrl, pageNumber));
        items = appSession.getDetailList(String.format(Endpoints.travelGuideCategoryUrl, pageNumber));
        setupRecyclerView();

    }

    @Override
    public void onFailure(Object failureObject) {
        // A failure can still deliver a list, which is shown as is; any other failure object
        // leaves the screen unchanged.
        if (failureObject == null)
            return;
        if (failureObject instanceof List) {
            items = (ArrayList<GenericDetailModel>) failureObject;
            setupRecyclerView();
        }

    }

    @Override
    public void onError(String error) {
        // Shows the error text as a toast on the host activity.
        Toasty.error(activity, error).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
