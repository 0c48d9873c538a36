/*
 * Fetches the departure timetable for one route at one stop in one direction and delivers a
 * DepartureTimesModel, or a "FAIL" token, to the callback. request builds three query parameters,
 * and listener handles the reply. A successful reply is decoded once for its status and again for
 * its "result" field. showMessage runs after every reply, and network errors restore navigation
 * and go to checkResponse.
 */
package ges.com.antalyasmartcity.api.models.transport.departuretimes;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import java.util.HashMap;

import org.json.JSONObject;

public class DepartureTimesRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;


    public DepartureTimesRequest(ResponseCallback responHandler, FragmentHost fragmentManager) {
        responseInterface = responHandler;
        myFragmentManager = fragmentManager;
    }


    public void request(String routeShortName, String stopId, int directionId) {

        HashMap<String, String> restParameters = new HashMap<>();
        restParameters.put("routeShortName", routeShortName);
        restParameters.put("stopId", stopId);
        // The map holds only strings, so the int is converted by concatenation; a directionId of 1
        // is sent as "1".
        restParameters.put("directionId", directionId+"");

        scRestManager.get(Endpoints.departureTimesUrl, restParameters, Endpoints.departureTimesUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {

            // Navigation is restored before decoding, whatever the reply contains.
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // The "result" field is pulled out as a JSON string and decoded on its own
                    // into the timetable model.
                    JSONObject jsonObj = new JSONObject(response);
                    String requestText = jsonObj.getString("result");
                    DepartureTimesModel route = new Gson().fromJson(requestText,DepartureTimesModel.class);
                    responseInterface.onFailure(route);
                } catch (Exception e){
                    // A missing "result" or a malformed timetable gives the same token as a failed
                    // status, so the callback cannot tell them apart.
                    responseInterface.onSuccess("FAIL");
                }


            }else {
                responseInterface.onSuccess("FAIL");
            }
            // This follows the callback in every branch, including a parse failure.
            showMessage(serviceResponse,responseInterface);
        }

        @Override
        public void onError(ANError error) {
            // The token is sent first, then navigation is restored, then checkResponse handles the
            // error.
            responseInterface.onSuccess("FAIL");
            myFragmentManager.showNavigation();
            checkResponse(error,responseInterface);
        }
    };


}
