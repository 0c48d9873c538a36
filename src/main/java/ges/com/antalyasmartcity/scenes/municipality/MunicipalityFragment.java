/*
 * Shows the municipality list on the shared common layout, with back visible and search hidden,
 * and requests the list from the municipality endpoint when the view is created. The request calls
 * back into this fragment. onFailure is where a non-empty list of municipality models is taken and
 * shown. onSuccess reacts to a failure marker string by showing the list held in the app session.
 * Both paths end in updateList, which switches between the empty animation and the list. Leaving
 * the view cancels the request and shows navigation again.
 */
package ges.com.antalyasmartcity.scenes.municipality;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import municipality.MunicipalityRequest;
import app.prefs.BaseFragment;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MunicipalityFragment extends BaseFragment implements ResponseCallback
{

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public RecyclerView mRecyclerView;

    public LinearLayout search;

    public LottieAnimationView emptyAnimation;

    public MunicipalityAdapter adapter;

    public ArrayList<MunicipalityModel> municipalities = new ArrayList<>();

    public View rootView;

    public MunicipalityFragment()
    {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter on each call instead of notifying the old one, so the recycler always
     * uses the current municipalities reference. Example: an empty list hides the recycler and
     * shows the empty animation, and a list of 3 models does the reverse.
     */
    public final void updateList()
    {
        boolean isVisible = municipalities != null && municipalities.size() != 0;

        emptyAnimation.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        adapter = new MunicipalityAdapter(rootView.getContext(), navigator, municipalities);

        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with the endpoint URL, the same value handed to the
        // request in onCreateView, so no reply lands after the views are gone.
        AndroidNetworking.cancel(Endpoints.emunicipalityUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        showLoading();

        rootView = inflater.inflate(R.layout.common_fragment, container, false);

        if (rootView != null)
        {

            ButterKnife.bind(this, rootView);

            back.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);

            JsonUtils.setTitle(rootView, R.string.muni, title);

            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);

            MunicipalityRequest municipalityRequest = new MunicipalityRequest(this, navigator);
            showLoading();
            // filter holds the endpoint URL and is passed both as the address and as the third
            // argument of get, with an empty parameter map.
            municipalityRequest.filter = Endpoints.emunicipalityUrl;
            municipalityRequest.scRestManager.get(municipalityRequest.filter, new HashMap<String, String>(),
                    municipalityRequest.filter, municipalityRequest.callback);
        }

        return rootView;
    }

    @Override
    public void onSuccess(Object o)
    {
        // A null result changes nothing on screen.
        if (o == null) return;

        // the request failed: fall back to the list held by the session
        if (((String) o).equals("MUNICIPALITY_FAIL")) {
            appSession.getMunicipalities();
            municipalities = appSession.getMunicipalities();
            updateList();
        }
    }


    @Override
    public void onFailure(Object o)
    {
        if (o == null) return;

        // Only the first element's type is checked. An empty list or a list of other types leaves
        // the current list and views unchanged.
        if (o instanceof List)
        {
            ArrayList test = (ArrayList) o;
            if (test.size() > 0 && test.get(0) instanceof MunicipalityModel)
            {
                municipalities = test;
                updateList();
            }
        }
    }

    @Override
    public void onError(String error) {
        // The error text is shown as a toast in the host activity.
        Toasty.error(activity, error).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
