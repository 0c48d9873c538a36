/*
 * Asks the server which routes pass a given stop and delivers them as a list of RouteModel.
 * request puts the stop id into the endpoint template and sends no parameters. On success the
 * listener parses result.routes and passes the list to onFailure. A non-success status, a parse
 * error or a network error sends FAIL_ROUTE_PASSING_BY_STATION through onSuccess. Navigation is
 * shown again on every reply before anything else.
 */
package ges.com.antalyasmartcity.api.models.transport.routes;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TransportRoutesPassingByStationRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public TransportRoutesPassingByStationRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onError(ANError trafficError) {
            responseInterface.onSuccess("FAIL_ROUTE_PASSING_BY_STATION");
            myFragmentManager.showNavigation();
            checkResponse(trafficError, responseInterface);
        }

        @Override
        public void onResponse(String response) {
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // A missing result or routes key, or JSON that Gson cannot map, throws here
                    // and is turned into the failure token.
                    String train = new JSONObject(response).getJSONObject("result").getJSONArray("routes").toString();
                    RouteModel[] tms = new Gson().fromJson(train, RouteModel[].class);
                    List<RouteModel> tm = new ArrayList<>(Arrays.asList(tms));
                    responseInterface.onFailure(tm);
                } catch (Exception e) {
                    responseInterface.onSuccess("FAIL_ROUTE_PASSING_BY_STATION");
                }
            } else {
                responseInterface.onSuccess("FAIL_ROUTE_PASSING_BY_STATION");
            }
            // Runs after the callback on both branches, so the receiver has its data or token
            // before any message is shown.
            showMessage(serviceResponse, responseInterface);
        }
    };

    public void request(String stopId) {
        HashMap<String, String> params = new HashMap<>();
        // The path is formatted with the stop id, but the third argument is the raw template, so
        // it is the same for every stop.
        scRestManager.get(String.format(Endpoints.stopRoutesUrl, stopId), params, Endpoints.stopRoutesUrl, listener);
    }
}
