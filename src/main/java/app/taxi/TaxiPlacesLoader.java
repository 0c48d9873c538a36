/*
 * Fetches the places that have taxi listings, parses them as PlacesModel.Places, saves them with
 * tinyDB.saveTaxiPlaces, and passes them to view.onFailure. request() sets placesUrl and starts
 * the GET, and the listener sends "TAXI_PLACES_FAIL" to view.onSuccess on any failure. The other
 * taxi loaders clear their list on status "-116" in both failure branches. Here the saved places
 * are cleared only when the status itself failed, not when parsing a successful reply fails.
 */
package app.taxi;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TaxiPlacesLoader extends ResponseHandler {
    public String placesUrl = "";
    public FragmentHost progress;
    public ResponseCallback view;

    public TaxiPlacesLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request() {
        placesUrl = Endpoints.taxisPlacesUrl;
        // placesUrl is set on each call and is also used as the third argument, and no query
        // parameters are sent.
        scRestManager.get(placesUrl, new HashMap<String, String>(), placesUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            progress.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String pdtJson = jsonObject.getJSONArray("places").toString();
                    Gson jsonMapper = new Gson();
                    // Each element of the "places" array maps to a nested PlacesModel.Places
                    // entry.
                    PlacesModel.Places[] places = jsonMapper.fromJson(pdtJson, PlacesModel.Places[].class);
                    ArrayList<PlacesModel.Places> placesModels = new ArrayList<>(Arrays.asList(places));

                    // saveTaxiPlaces is given no URL or key, unlike saveTaxis in the sibling
                    // loaders.
                    tinyDB.saveTaxiPlaces(placesModels);
                    view.onFailure(placesModels);
                } catch (Exception e) {
                    // A parse failure leaves the saved places unchanged, whatever the status.
                    view.onSuccess("TAXI_PLACES_FAIL");
                }
            } else {
                // This is the only branch that saves an empty places list.
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveTaxiPlaces(new ArrayList<PlacesModel.Places>());
                view.onSuccess("TAXI_PLACES_FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError apiError) {
            view.onSuccess("TAXI_PLACES_FAIL");
            progress.showNavigation();
            // Network errors never change the saved places, and checkResponse gets the error after
            // the fail tag.
            checkResponse(apiError, view);
        }
    };
}
