/*
 * Shows the market places for the city screen. On creation it binds its views, then starts a GET
 * for the places through presenter.scRestManager, using the places URL as the request tag so
 * onDestroyView can cancel it. Replies come back through the ResponseCallback methods, where
 * onSuccess and onFailure both show an empty-state animation when there are no places and
 * otherwise pass a model to showPlaces. With two or more places, showPlaces fills the list and
 * keeps the adapter in a field that the search box's text watcher filters; with exactly one, it
 * opens that place's products directly.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import market.MarketPlacesRequest;
import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.ui.grid.SearchActionCallback;

import com.airbnb.lottie.LottieAnimationView;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketPlacesModel;

import java.util.ArrayList;
import java.util.HashMap;

import com.androidnetworking.AndroidNetworking;

public class MarketFragment extends BaseFragment implements ResponseCallback{
    public LinearLayout searchLayout;
    public RecyclerView districtList;
    public TextView title;
    public ImageView menu;
    public ImageView clearSearch;
    public ImageView back;
    public LottieAnimationView emptyAnimation;
    public EditText searchText;
    public View rootView;
    public MarketPlacesRequest presenter;
    public MarketPlacesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.market_fragment, container, false);
        // Binding must come first: it fills searchText, back, title and the other view fields and
        // attaches the search watcher and clear handler, so using any of them before this would
        // hit null fields.
        ButterKnife.bind(this, rootView);

        searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
        back.setVisibility(View.INVISIBLE);
        back.setOnClickListener(v -> navigateBack());
        title.setText("");

        menu.setOnClickListener(this);
        this.hideLoading();
        // The fragment is handed to the presenter as its callback, and the places URL doubles as
        // the request tag that AndroidNetworking.cancel uses in onDestroyView.
        this.presenter = new MarketPlacesRequest(this, this.navigator);
        this.presenter.scRestManager.get(Endpoints.marketPlacesUrl, new HashMap<String, String>(), Endpoints.marketPlacesUrl, this.presenter.listener);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        AndroidNetworking.cancel(Endpoints.marketPlacesUrl);
        this.showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(Object listData) {
        // The payload only serves as a null guard; the places shown are read from appSession
        // instead.
        if (listData == null) {
            return;
        }

        // Null and empty places are handled alike: the upper-cased market title is shown with the
        // empty animation, and the list and search bar are hidden.
        if (appSession.getMarketPlaces() == null || appSession.getMarketPlaces().getPlaces().size() == 0){
            title.setText(rootView.getResources().getString(R.string.market).toUpperCase());
            this.setListVisibility(null);
        }
        else {
            showPlaces(appSession.getMarketPlaces());
        }
    }

    @Override
    public void onError(String errorMessage) {
        Toasty.error(this.activity, errorMessage).show();
    }

    @Override
    public void onFailure(Object failData) {
        FragmentHost nav = navigator;

        // Acts only while this fragment is still the current one, so a late failure after the user
        // has moved on does not redraw another screen.
        if (nav.getCurrentFragment() instanceof MarketFragment) {
            MarketPlacesModel model = (MarketPlacesModel)failData;

            if (failData == null || ((MarketPlacesModel)failData).getPlaces().size() == 0){
                title.setText(rootView.getResources().getString(R.string.market).toUpperCase());
                this.setListVisibility(null);
            }
            else {
                showPlaces(model);
            }
        }
    }

    public final void showPlaces(MarketPlacesModel model){
        // Precondition: at least one place, since the else branch reads index 0; both callers
        // check the size first. For example, two places build the searchable list, while one place
        // opens its products at once.
        if (model.getPlaces().size() > 1) {
            this.setListVisibility(model.getPlaces());
            title.setText(rootView.getResources().getString(R.string.market).toUpperCase());
            //places are more than one
            adapter = new MarketPlacesAdapter(rootView.getContext(), navigator, model.getPlaces());
            JsonUtils.setUpList(districtList);
            districtList.setAdapter(adapter);
        }
        else {
            // go to the first place
            FragmentHost nav = navigator;
            MarketPlacesModel.Places place = model.getPlaces().get(0);
            MarketProductFragment fragment = new MarketProductFragment();
            fragment.place = place;
            fragment.showBackButton = false;

            nav.showFragment(fragment);
        }
    }

    /***
     * @function setListVisibility(ArrayList<MarketPlacesModel.Places> list)
     * Changes visibility on lottie animation and lists if data has been loaded
     */
    public final void setListVisibility(ArrayList<MarketPlacesModel.Places> list) {
        // An empty list is treated like null, so a list of size 0 shows the animation and hides
        // both the list and the search layout.
        if (list != null) {
            list = list.size() == 0 ? null : list;
        }

        emptyAnimation.setVisibility(list == null ? View.VISIBLE : View.GONE);
        districtList.setVisibility(list == null ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(list == null ? View.GONE : View.VISIBLE);
    }
}
