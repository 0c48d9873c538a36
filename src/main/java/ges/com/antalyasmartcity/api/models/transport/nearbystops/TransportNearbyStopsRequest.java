/*
 * Requests transport stops filtered by a keyword and a block index, and hands the resulting stops
 * to the caller. request sends both values as query parameters to the stops list endpoint. The
 * listener restores navigation and checks the ServiceResponse envelope. On success it maps
 * result.stops into a list of StopModel, delivered through onFailure. Every failure sends the same
 * "FAIL_NEARBY_STOP_LIST" string through onSuccess, whether it comes from a network error, an
 * unsuccessful status or a missing or malformed stops array.
 */
package ges.com.antalyasmartcity.api.models.transport.nearbystops;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TransportNearbyStopsRequest extends ResponseHandler
{
    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;

    public TransportNearbyStopsRequest(ResponseCallback responseInterface, FragmentHost fragmentHost) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = fragmentHost;
    }
    public StringRequestListener listener = new StringRequestListener()
    {
        public void onError(ANError error)
        {
            // The failure string is sent before checkResponse receives the error.
            TransportNearbyStopsRequest.this.responseInterface.onSuccess("FAIL_NEARBY_STOP_LIST");
            TransportNearbyStopsRequest.this.myFragmentManager.showNavigation();
            TransportNearbyStopsRequest.this.checkResponse(error, TransportNearbyStopsRequest.this.responseInterface);
        }
        public void onResponse(String response)
        {
            TransportNearbyStopsRequest.this.myFragmentManager.showNavigation();
            Gson gson = new Gson();
            ServiceResponse serviceResponse = gson.fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess())
            {
                try {
                    // result must be an object that contains a stops array; otherwise the
                    // JSONException is caught below.
                    String st = new JSONObject(response).getJSONObject("result").getJSONArray("stops").toString();
                    StopModel[] stopModelArray = new Gson().fromJson(st, StopModel[].class);
                    // Copied into an ArrayList so the receiver gets a resizable list rather than
                    // the fixed-size Arrays.asList view.
                    ArrayList<StopModel> stopModels = new ArrayList(Arrays.asList(stopModelArray));

                    TransportNearbyStopsRequest.this.responseInterface.onFailure(stopModels);
                } catch (Exception e) {
                    TransportNearbyStopsRequest.this.responseInterface.onSuccess("FAIL_NEARBY_STOP_LIST");
                }
            } else {
                TransportNearbyStopsRequest.this.responseInterface.onSuccess("FAIL_NEARBY_STOP_LIST");
            }
            // Runs after both branches once the body has been parsed.
            TransportNearbyStopsRequest.this.showMessage(serviceResponse, TransportNearbyStopsRequest.this.responseInterface);
        }
    };
    public void request(int blockIndex, String keyword)
    {
        HashMap<String, String> params = new HashMap<>();
        // The map holds only Strings, so blockIndex is converted to text; for example, 2 becomes
        // "2".
        params.put("blockIndex", String.valueOf(blockIndex));
        params.put("keyword", keyword);
        scRestManager.get(Endpoints.transportStopsListUrl, params, Endpoints.transportStopsListUrl, listener);
    }
}
