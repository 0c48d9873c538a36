/*
 * Fetches a route's shape points and stops for one direction and hands them to a ResponseCallback.
 * request puts the route id into the endpoint template and sends directionId as a parameter, and
 * the shared listener then parses the reply. On a successful reply, the shapes list and then the
 * stops list go out through onFailure, one call each. Every failure path instead sends a token
 * string through onSuccess. Both paths restore navigation first and end with ResponseHandler's
 * message or error check.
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

import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TransportRouteDetailRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public TransportRouteDetailRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }

    /**
     * Created along with the object, so one listener serves every request call on this instance
     * and reports to the same callback.
     */
    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // The raw text is parsed again as JSON to pull out result.shapes. A missing
                    // result, shapes or stops key throws, and the catch reports it as
                    // FAIL_STOP_DETAIL_LIST.
                    String subModules = new JSONObject(response).getJSONObject("result").getJSONArray("shapes").toString();
                    ShapesModel[] submds = new Gson().fromJson(subModules, ShapesModel[].class);
                    List<ShapesModel> drawerStationLinkModels = new ArrayList<>(Arrays.asList(submds));

                    String newsTitles = new JSONObject(response).getJSONObject("result").getJSONArray("stops").toString();
                    StopModel[] newTitles = new Gson().fromJson(newsTitles, StopModel[].class);
                    List<StopModel> temp = new ArrayList<>(Arrays.asList(newTitles));

                    // The two lists go out in two calls, shapes first. Both arrays are parsed
                    // before either call, so a failure in either one sends neither list.
                    responseInterface.onFailure(drawerStationLinkModels);
                    responseInterface.onFailure(temp);
                } catch (Exception e) {
                    responseInterface.onSuccess("FAIL_STOP_DETAIL_LIST");
                }


            } else if(serviceResponse.status.equals("-116")){
                responseInterface.onSuccess("EMPTY_STOP_DETAIL_LIST");
            } else {
                responseInterface.onSuccess("FAIL_STOP_DETAIL_LIST");
            }
            showMessage(serviceResponse, responseInterface);
        }

        @Override
        public void onError(ANError trafficError) {
            responseInterface.onSuccess("FAIL_STOP_DETAIL_LIST");
            myFragmentManager.showNavigation();
            checkResponse(trafficError, responseInterface);
        }
    };

    public void request(String routeId, int directionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("directionId", String.valueOf(directionId));
        // String.format substitutes the route id into the URL template, and directionId travels as
        // a request parameter, so a directionId of 1 is sent as "1".
        scRestManager.get(String.format(Endpoints.routeStopsUrl, routeId), params, String.format(Endpoints.routeStopsUrl, routeId), listener);
    }
}
