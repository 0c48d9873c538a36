/*
 * Fetches taxis listed as nearby and hands them to view.onFailure after passing them, with
 * nearbyUrl, to tinyDB.saveTaxis. request() sets nearbyUrl and starts a GET with no query
 * parameters. The shared listener reads that field when the reply arrives. Any failed status,
 * parse error or network error sends "TAXI_NEARBY_FAIL" to view.onSuccess. Status "-116"
 * additionally saves an empty list for nearbyUrl.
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

public class TaxiNearbyLoader extends ResponseHandler {
    public String nearbyUrl = "";
    public FragmentHost progress;
    public ResponseCallback view;

    public TaxiNearbyLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request() {
        // The listener uses this field when saving, so request() must run before a reply is
        // handled.
        nearbyUrl = Endpoints.taxisNearbyUrl;
        scRestManager.get(nearbyUrl, new HashMap<String, String>(), nearbyUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // Navigation is restored first, before the body is parsed, on every reply.
            progress.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String taxisJson = jsonObject.getJSONArray("taxis").toString();
                    Gson jsonMapper = new Gson();
                    TaxiModel[] taxis = jsonMapper.fromJson(taxisJson, TaxiModel[].class);
                    ArrayList<TaxiModel> taxiModels = new ArrayList<>(Arrays.asList(taxis));

                    // The list goes to saveTaxis with nearbyUrl, just as the favorites loader
                    // passes its own URL.
                    tinyDB.saveTaxis(taxiModels, nearbyUrl);
                    view.onFailure(taxiModels);
                } catch (Exception e) {
                    // A successful reply with no "result" object or "taxis" array lands here, and
                    // only status "-116" empties the saved list.
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveTaxis(new ArrayList<TaxiModel>(), nearbyUrl);
                    view.onSuccess("TAXI_NEARBY_FAIL");
                }
            } else {
                // On a failed status, the saved list is kept unless the status is "-116".
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveTaxis(new ArrayList<TaxiModel>(), nearbyUrl);
                view.onSuccess("TAXI_NEARBY_FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError apiError) {
            // Network errors never change the saved list. The error reaches checkResponse after
            // the fail tag is sent.
            view.onSuccess("TAXI_NEARBY_FAIL");
            progress.showNavigation();
            checkResponse(apiError, view);
        }
    };
}
