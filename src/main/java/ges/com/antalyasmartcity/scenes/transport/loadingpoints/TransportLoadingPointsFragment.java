/*
 * Shows the transport loading points screen: a titled list with search, or an empty-state
 * animation when there is nothing to list. onCreateView inflates and binds the layout and wires
 * the back, menu and search controls. It then starts the request with this fragment as its
 * callback. Results reach showLoadingPoints from onSuccess or onFailure, which chooses between the
 * list and the empty state and builds a fresh adapter whenever there are points; error messages
 * appear as toasts.
 */
package ges.com.antalyasmartcity.scenes.transport.loadingpoints;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.loadingpoints.TransportLoadingPointsModel;
import ges.com.antalyasmartcity.api.models.transport.loadingpoints.TransportLoadingPointsRequest;

public class TransportLoadingPointsFragment extends BaseFragment implements ResponseCallback {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView fillingPlacesRv;
    public EditText searchText;
    public RelativeLayout searchLayout;
    public ImageView clearSearch;
    public LottieAnimationView emptyAnimation;

    public TransportLoadingPointsRequest loadingPointsRequest;
    public TransportLoadingPointsAdapter adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        rootView = inflater.inflate(R.layout.transport_filling_places_fragment, container, false);
        // Binding has to come before initListeners and initUI, which use the bound views.
        ButterKnife.bind(this, rootView);
        initListeners();
        initUI();
        hideLoading();

        // Sent only after the view is bound, so the callbacks can use the bound views.
        loadingPointsRequest = new TransportLoadingPointsRequest(TransportLoadingPointsFragment.this, navigator);
        loadingPointsRequest.request();

        return rootView;
    }

    /**
     * Ignores its data argument and parses the model from the JSON saved under the
     * TransportLoadingPoints key.
     */
    @Override
    public void onSuccess(Object data) {
        // The response is read back from the stored preferences
        TransportLoadingPointsModel model = (TransportLoadingPointsModel) JsonUtils.fromJson(appSession.prefs.getString("TransportLoadingPoints", ""), TransportLoadingPointsModel.class);
        showLoadingPoints(model);
    }

    @Override
    public void onFailure(Object data) {
        // Here the callback data is cast straight to the model, so the request has to pass a
        // TransportLoadingPointsModel or null.
        TransportLoadingPointsModel model = (TransportLoadingPointsModel) data;
        showLoadingPoints(model);

    }

    private void initListeners() {
        searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());

    }

    private void initUI() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.filling_places_title, title);
        // The fragment itself handles menu clicks.
        menu.setOnClickListener(this);

    }

    public final void showLoadingPoints(TransportLoadingPointsModel model) {
        // An empty list is treated as null, so both cases show the empty animation and hide the
        // search bar.
        if (model != null && model.getLoadingPoints().size() == 0) {
            model = null;
        }

        emptyAnimation.setVisibility(model == null ? View.VISIBLE : View.GONE);
        searchLayout.setVisibility(model == null ? View.GONE : View.VISIBLE);

        if (model != null && model.getLoadingPoints().size() > 0) {
            searchLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, so any filter held by the old adapter is
            // dropped.
            adapter = new TransportLoadingPointsAdapter(rootView.getContext(), navigator, model.getLoadingPoints());
            JsonUtils.setUpList(fillingPlacesRv);
            fillingPlacesRv.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
    }
}
