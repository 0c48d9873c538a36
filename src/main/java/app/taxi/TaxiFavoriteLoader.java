/*
 * Fetches the taxi favorites list, passes it with the request URL to tinyDB.saveTaxis, and hands
 * it to view.onFailure. request() sets favoriteUrl before starting the GET, and the listener reads
 * that field when the reply arrives. Failures send "TAXI_FAVORITE_FAIL" to view.onSuccess. A
 * status of "-116" also saves an empty list in place of the old one, whether the status failed or
 * parsing did.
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

public class TaxiFavoriteLoader extends ResponseHandler {
    public String favoriteUrl = "";
    public FragmentHost progress;
    public ResponseCallback view;

    public TaxiFavoriteLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request() {
        // favoriteUrl is assigned here, not in the constructor, so the listener relies on
        // request() having run first.
        favoriteUrl = Endpoints.taxisFavoritesUrl;
        scRestManager.get(favoriteUrl, new HashMap<String, String>(), favoriteUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // This runs before parsing, so navigation is restored even if the body cannot be read.
            progress.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String taxisJson = jsonObject.getJSONArray("taxis").toString();
                    Gson jsonMapper = new Gson();
                    TaxiModel[] taxis = jsonMapper.fromJson(taxisJson, TaxiModel[].class);
                    ArrayList<TaxiModel> taxiModels = new ArrayList<>(Arrays.asList(taxis));

                    tinyDB.saveTaxis(taxiModels, favoriteUrl);
                    // An empty "taxis" array gives an empty list, which is still saved and still
                    // sent to onFailure.
                    view.onFailure(taxiModels);
                } catch (Exception e) {
                    // This is reached when a successful reply lacks "result" or "taxis". Statuses
                    // other than "-116" keep the saved list.
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveTaxis(new ArrayList<TaxiModel>(), favoriteUrl);
                    view.onSuccess("TAXI_FAVORITE_FAIL");
                }
            } else {
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveTaxis(new ArrayList<TaxiModel>(), favoriteUrl);
                view.onSuccess("TAXI_FAVORITE_FAIL");
            }
            // This runs after both the data path and the fail paths.
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError apiError) {
            // The fail tag is sent before navigation is restored and before checkResponse sees the
            // error, and the saved list is left alone.
            view.onSuccess("TAXI_FAVORITE_FAIL");
            progress.showNavigation();
            checkResponse(apiError, view);
        }
    };
}
