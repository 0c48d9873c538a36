/*
 * Shows the pharmacies of one place. It requests that place's pharmacy list when its view is
 * created and receives the outcome through the ResponseCallback methods. A successful list fills
 * the recycler view. A failure falls back to a list kept in appSession under the place URL, or
 * shows the empty animation when there is none. The place field must be set before the view is
 * created.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

import com.androidnetworking.AndroidNetworking;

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

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.pharmacy.PharmacyRequest;
import app.prefs.BaseFragment;
import app.ui.grid.SearchActionCallback;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PharmacyPlacesDetailFragment extends BaseFragment implements ResponseCallback {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView recyclerView;
    public EditText searchText;
    public LinearLayout searchLayout;
    public LottieAnimationView emptyAnimation;
    public ImageView clearSearch;
    public View rootView;
    public PlacesModel.Places place;
    public PharmacyRequest presenter;
    public ArrayList<PharmacyModel.Pharmacy> pharmacies = new ArrayList<>();
    public PharmacyAdapter adapter;

    @Override
    public void onDestroyView() {
        // This string matches the request name built in onCreateView, so a request still in flight
        // is cancelled when the view goes away.
        AndroidNetworking.cancel((Endpoints.placesUrl + place.getPlaceID() + "/" + Endpoints.pharmaciesPath));
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_fragment, container, false);
        if (rootView != null) {
            // Set basic views
            ButterKnife.bind(this, rootView);
            searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> navigateBack());
            title.setText(place.getPlaceName().toUpperCase());
            menu.setOnClickListener(this);
            hideLoading();
            presenter = new PharmacyRequest(this, navigator);
            PharmacyRequest request = presenter;
            Integer placeId = place.getPlaceID();
            request.failKey = "PHARMACY_PLACES_DETAIL_FAIL";
            request.districtId = placeId;
            // The name serves as both the URL and the tag of the get call, which is why
            // onDestroyView can rebuild it to cancel.
            request.name = Endpoints.placesUrl + placeId + "/" + Endpoints.pharmaciesPath;
            request.scRestManager.get(request.name, new HashMap<String, String>(), request.name, request.pharmacyCallback);
        }
        return rootView;
    }

    public final void setupRecyclerView() {
        updateEmptyState(pharmacies);
        // A new adapter is built on each call, so a search typed before the response is not
        // applied to the list that replaces the old one.
        adapter = new PharmacyAdapter(rootView.getContext(), navigator, pharmacies, false);
        JsonUtils.setUpList(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object object) {
        // A null failure object is ignored, leaving whatever the screen currently shows.
        if (object == null) return;
        // The cache key is the place URL without the pharmacies path, unlike the request name.
        if (appSession.getPharmacy(Endpoints.placesUrl + place.getPlaceID()) != null) {
            pharmacies = appSession.getPharmacy(Endpoints.placesUrl + place.getPlaceID()).getPharmacies();
            setupRecyclerView();
        } else {
            updateEmptyState((ArrayList<PharmacyModel.Pharmacy>) null);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null) return;
        // The loaded ArrayList is shown as the pharmacy list. Any other object is ignored.
        if (object instanceof ArrayList) {
            this.pharmacies = (ArrayList<PharmacyModel.Pharmacy>) object;
            setupRecyclerView();
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    public final void updateEmptyState(ArrayList<PharmacyModel.Pharmacy> pharmacies) {
        // An empty list is treated like null. With zero pharmacies, the empty animation shows and
        // both the list and the search bar are hidden; with three, the reverse.
        if (pharmacies != null && pharmacies.size() == 0) {
            pharmacies = null;
        }
        emptyAnimation.setVisibility(pharmacies == null ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(pharmacies == null ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(pharmacies == null ? View.GONE : View.VISIBLE);
    }
}
