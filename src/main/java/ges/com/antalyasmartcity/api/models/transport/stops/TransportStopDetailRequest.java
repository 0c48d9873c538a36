/*
 * Fetches the detail of one stop by its code, caches it and hands it to a ResponseCallback.
 * request sends the code as the stopId parameter. The listener logs the raw reply, maps result to
 * a single StopModel, stores it as JSON under TransportStopDetail in tinyDB, then passes it
 * through onFailure. A failure at any stage sends FAIL_TRANSPORT_STOP_DETAIL through onSuccess.
 */
package ges.com.antalyasmartcity.api.models.transport.stops;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;

public class TransportStopDetailRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public TransportStopDetailRequest(ResponseCallback ri, FragmentHost scActivity) {
        this.myFragmentManager = scActivity;
        responseInterface = ri;
    }

    /**
     * This listener field shares the name request with the method below. Java keeps fields and
     * methods in separate namespaces, so both names resolve.
     */
    public StringRequestListener request = new StringRequestListener() {

        @Override
        public void onResponse(String response) {

            myFragmentManager.showNavigation();
            Timber.d("ress \n" + response);

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // getString returns result as text, which Gson then maps to one StopModel.
                    String temp = new JSONObject(response).getString("result");
                    StopModel tm = new Gson().fromJson(temp, StopModel.class);
                    tinyDB.checkKey("TransportStopDetail");
                    // Saved before the callback, so the cached copy is already in place when the
                    // receiver runs. A parse failure above skips both the save and the callback.
                    tinyDB.saveString("TransportStopDetail", new Gson().toJson(tm));
                    responseInterface.onFailure(tm);
                } catch (Exception e) {
                    responseInterface.onSuccess("FAIL_TRANSPORT_STOP_DETAIL");
                }

            } else {
                responseInterface.onSuccess("FAIL_TRANSPORT_STOP_DETAIL");
            }
            showMessage(serviceResponse, responseInterface);
        }

        @Override
        public void onError(ANError trafficError) {
            responseInterface.onSuccess("FAIL_TRANSPORT_STOP_DETAIL");
            myFragmentManager.showNavigation();
            checkResponse(trafficError, responseInterface);
        }
    };

    public void request(String stopCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stopId", stopCode);
        scRestManager.get(Endpoints.stopDetailUrl, params, Endpoints.stopDetailUrl, request);
    }
}
