/*
 * Loads one block of stops, optionally filtered by name, and returns them as StopModel objects.
 * request sends blockIndex and keyword to the transport stops endpoint. The listener parses
 * result.stops and passes the list through onFailure. A failed status, a parse error or a network
 * error sends FAIL_STOP_LIST through onSuccess. Each reply first restores navigation and ends with
 * ResponseHandler's message handling.
 */
package ges.com.antalyasmartcity.api.models.transport.stops;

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

public class TransportStopsRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public TransportStopsRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onError(ANError trafficError) {
            responseInterface.onSuccess("FAIL_STOP_LIST");
            myFragmentManager.showNavigation();
            checkResponse(trafficError, responseInterface);
        }

        @Override
        public void onResponse(String response) {
            myFragmentManager.showNavigation();
            // Gson reads only the fields of ServiceResponse from the whole body. The stops are
            // parsed separately from the same text below.
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    String train = new JSONObject(response).getJSONObject("result").getJSONArray("stops").toString();
                    StopModel[] tms = new Gson().fromJson(train, StopModel[].class);
                    List<StopModel> tm = new ArrayList<>(Arrays.asList(tms));
                    // The list is delivered once per reply, and an empty stops array still counts
                    // as success.
                    responseInterface.onFailure(tm);
                } catch (Exception e) {
                    responseInterface.onSuccess("FAIL_STOP_LIST");
                }
            } else {
                responseInterface.onSuccess("FAIL_STOP_LIST");
            }
            // Runs even after a parse failure, because the catch does not return.
            showMessage(serviceResponse, responseInterface);
        }
    };

    public void request(int blockIndex, String stopName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("blockIndex", String.valueOf(blockIndex));
        params.put("keyword", stopName);
        scRestManager.get(Endpoints.transportStopsUrl, params, Endpoints.transportStopsUrl, listener);
    }
}
