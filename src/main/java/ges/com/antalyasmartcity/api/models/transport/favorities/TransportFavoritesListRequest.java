/*
 * Fetches the user's favorite stops and routes and hands them to the caller as two lists. request
 * issues a GET with no parameters. The listener restores navigation and checks the ServiceResponse
 * envelope. On success it pulls result.stops and result.routes out of the raw JSON and maps each
 * to model arrays with Gson. Lists go to responseInterface through onFailure, while each failure
 * path sends a status string through onSuccess.
 */
package ges.com.antalyasmartcity.api.models.transport.favorities;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TransportFavoritesListRequest extends ResponseHandler
{
    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;

    public TransportFavoritesListRequest(ResponseCallback responseInterface, FragmentHost fragmentHost) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = fragmentHost;

    }
    public StringRequestListener listener = new StringRequestListener()
    {
        public void onError(ANError error)
        {
            // Transport-level errors send "FAIL" before checkResponse receives the error.
            TransportFavoritesListRequest.this.responseInterface.onSuccess("FAIL");
            TransportFavoritesListRequest.this.myFragmentManager.showNavigation();
            TransportFavoritesListRequest.this.checkResponse(error, TransportFavoritesListRequest.this.responseInterface);
        }
        public void onResponse(String response)
        {
            TransportFavoritesListRequest.this.myFragmentManager.showNavigation();
            Gson gson = new Gson();
            ServiceResponse serviceResponse = gson.fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess())
            {
                // Both lists are built before either callback runs. If the "stops" or "routes"
                // array is missing or malformed, neither list is delivered and only "FAIL" is
                // sent.
                try {
                    String st = new JSONObject(response).getJSONObject("result").getJSONArray("stops").toString();
                    StopModel[] stopModelArray = new Gson().fromJson(st, StopModel[].class);
                    // Copying into an ArrayList gives the receiver a resizable list instead of the
                    // fixed-size view that Arrays.asList returns.
                    ArrayList<StopModel> stopModels = new ArrayList(Arrays.asList(stopModelArray));

                    String en = new JSONObject(response).getJSONObject("result").getJSONArray("routes").toString();
                    RouteModel[] routeModelArray = new Gson().fromJson(en, RouteModel[].class);
                    ArrayList<RouteModel> routeModels = new ArrayList(Arrays.asList(routeModelArray));

                    // The order is fixed: the stop list arrives first, then the route list, each
                    // in its own call.
                    TransportFavoritesListRequest.this.responseInterface.onFailure(stopModels);
                    TransportFavoritesListRequest.this.responseInterface.onFailure(routeModels);
                } catch (Exception e) {
                    TransportFavoritesListRequest.this.responseInterface.onSuccess("FAIL");
                }
            }
            else
            {
                // A server status of "-116" is reported as "NO_RECORD", kept apart from every
                // other unsuccessful status, which gives "FAIL".
                if (serviceResponse.status.equals("-116")) {
                    TransportFavoritesListRequest.this.responseInterface.onSuccess("NO_RECORD");
                } else {
                    TransportFavoritesListRequest.this.responseInterface.onSuccess("FAIL");
                }
            }
            // Runs after every branch once the body has been parsed as a ServiceResponse.
            TransportFavoritesListRequest.this.showMessage(serviceResponse, TransportFavoritesListRequest.this.responseInterface);
        }
    };
    public void request()
    {
        // The GET carries no query parameters.
        HashMap<String, String> params = new HashMap<>();
        scRestManager.get(Endpoints.transportFavoritesUrl, params, Endpoints.transportFavoritesUrl, listener);
    }
}
