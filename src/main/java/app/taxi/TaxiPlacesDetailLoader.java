/*
 * Fetches the taxis serving one place, passes them with that place's URL to tinyDB.saveTaxis, and
 * then hands them to view.onFailure. requestPlaceDetail builds the URL from the place id and
 * stores it in detailUrl. The shared listener reads that field when the reply arrives, so if two
 * requests are in flight, both replies use the later URL. Failures send "TAXI_PLACES_DETAIL_FAIL"
 * to view.onSuccess, and status "-116" saves an empty list for that URL.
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

import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TaxiPlacesDetailLoader extends ResponseHandler {
    public String detailUrl = "";
    public FragmentHost progress;
    public ResponseCallback view;

    public TaxiPlacesDetailLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void requestPlaceDetail(int placeId) {
        // For placeId 15 the URL is placesUrl, then 15, then taxisPath, concatenated with no
        // separators added.
        detailUrl = Endpoints.placesUrl + placeId + Endpoints.taxisPath;
        // The built URL is both the request target and the third argument.
        scRestManager.get(detailUrl, new HashMap<String, String>(), detailUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            progress.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String taxisJson = jsonObject.getJSONArray("taxis").toString();
                    Gson jsonMapper = new Gson();
                    TaxiModel[] taxis = jsonMapper.fromJson(taxisJson, TaxiModel[].class);
                    ArrayList<TaxiModel> taxiModels = new ArrayList<>(Arrays.asList(taxis));

                    // saveTaxis receives the per-place URL instead of a fixed value, so what it is
                    // given differs for each place.
                    tinyDB.saveTaxis(taxiModels, detailUrl);
                    view.onFailure(taxiModels);
                } catch (Exception e) {
                    // A successful status with a missing "result" object or "taxis" array lands
                    // here, and "-116" still empties that place's list.
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveTaxis(new ArrayList<TaxiModel>(), detailUrl);
                    view.onSuccess("TAXI_PLACES_DETAIL_FAIL");
                }
            } else {
                // A failed status other than "-116" keeps whatever was saved for this URL.
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveTaxis(new ArrayList<TaxiModel>(), detailUrl);
                view.onSuccess("TAXI_PLACES_DETAIL_FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError apiError) {
            // Network errors send the tag, restore navigation and pass the error on, without
            // touching the saved list.
            view.onSuccess("TAXI_PLACES_DETAIL_FAIL");
            progress.showNavigation();
            checkResponse(apiError, view);
        }
    };
}
