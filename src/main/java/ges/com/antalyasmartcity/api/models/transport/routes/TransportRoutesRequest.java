/*
 * Loads one block of the route list, optionally filtered by a keyword, and reports it through a
 * ResponseCallback. request sends blockIndex and keyword as parameters to the routes endpoint. The
 * listener parses result.routes into RouteModel objects and delivers the list through onFailure. A
 * failed status, a parse error or a network error yields FAIL_ROUTE_LIST through onSuccess.
 * ResponseHandler's showMessage or checkResponse runs afterwards.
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

public class TransportRoutesRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public TransportRoutesRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onError(ANError trafficError) {
            // On a network error, the failure token is sent before navigation is restored and
            // before checkResponse inspects the error.
            responseInterface.onSuccess("FAIL_ROUTE_LIST");
            myFragmentManager.showNavigation();
            checkResponse(trafficError, responseInterface);
        }

        @Override
        public void onResponse(String response) {
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    String train = new JSONObject(response).getJSONObject("result").getJSONArray("routes").toString();
                    RouteModel[] tms = new Gson().fromJson(train, RouteModel[].class);
                    // Copied into an ArrayList so the receiver gets a resizable list. An empty
                    // routes array yields an empty list, not a failure.
                    List<RouteModel> tm = new ArrayList<>(Arrays.asList(tms));
                    responseInterface.onFailure(tm);
                } catch (Exception e) {
                    responseInterface.onSuccess("FAIL_ROUTE_LIST");
                }
            } else {
                responseInterface.onSuccess("FAIL_ROUTE_LIST");
            }
            showMessage(serviceResponse, responseInterface);
        }
    };

    public void request(int blockIndex, String routeShortName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("blockIndex", String.valueOf(blockIndex));
        // A null routeShortName goes into the map as it is. blockIndex is sent as decimal text, so
        // 2 becomes "2".
        params.put("keyword", routeShortName);
        scRestManager.get(Endpoints.routesUrl, params, Endpoints.routesUrl, listener);
    }
}
