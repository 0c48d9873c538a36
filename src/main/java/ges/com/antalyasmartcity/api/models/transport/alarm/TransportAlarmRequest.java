/*
 * Sends the list, create, update and delete calls for transport alarms through the inherited
 * scRestManager, and routes every reply to one shared listener. Each request method first stores
 * its kind in type, and the listener reads type when the reply arrives to build its result label.
 * Starting a second request before the first replies overwrites that label. Callers get the alarm
 * list and "SUCCESS_ALARM_" strings through onFailure, and "FAIL_ALARM_" strings through
 * onSuccess.
 */
package ges.com.antalyasmartcity.api.models.transport.alarm;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;


import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransportAlarmRequest extends ResponseHandler {

    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;
    /**
     * The GET label is "LIST", so list results read "FAIL_ALARM_LIST". These labels are plain
     * instance fields, not constants.
     */
    public String type, DELETE = "DELETE", UPDATE = "UPDATE", GET = "LIST", POST = "POST";

    /**
     * Both arguments are used on every reply without a null check, so neither may be null.
     */
    public TransportAlarmRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }


    public void request() {
        type = GET;
        HashMap<String, String> paramsNewsList = new HashMap<>();
        // No query parameters. The URL is also passed as the third argument, as in every call in
        // this class.
        scRestManager.get(Endpoints.alarmsUrl, paramsNewsList, Endpoints.alarmsUrl, listener);
    }

    public void requestDelete(int alarmId) {
        type = DELETE;
        HashMap<String, Object> paramsNewsList = new HashMap<>();
        // The alarm id becomes a path segment, e.g. id 12 targets alarmsUrl + "/12".
        scRestManager.delete(Endpoints.alarmsUrl+"/"+alarmId, paramsNewsList, Endpoints.alarmsUrl, listener);
    }

    public void requestPost(String title, String routeCode, String stopCode, boolean[] days, String hours) {
        // Selected days as 1-based numbers joined with "-"
        String newDays = "";
        // A separator is added only once newDays is non-empty. For example {true,false,true} gives
        // "1-3", and no selected day gives "".
        for (int i = 0; i <= days.length-1; i++){
            newDays += days[i] ? (newDays.equals("") ? "" : "-") + (i+1) : "";
        }
        type = POST;
        Map<String, Object> paramsDetails = new HashMap<>();
        paramsDetails.put("title", title);
        // The route and stop codes are sent under the keys "routeId" and "stopId".
        paramsDetails.put("routeId", routeCode);
        paramsDetails.put("stopId", stopCode);
        paramsDetails.put("days", newDays);
        paramsDetails.put("hour", hours);
        scRestManager.post(Endpoints.alarmsUrl, paramsDetails, Endpoints.alarmsUrl, listener);
    }

    public void requestUpdate(int alarmId, String title, String routeCode, String stopCode, boolean[] days, String hours) {

        // Selected days as 1-based numbers joined with "-"
        String newDays = "";
        // Builds the same day string as requestPost, e.g. seven true entries give "1-2-3-4-5-6-7".
        for (int i = 0; i <= days.length-1; i++){
            newDays += days[i] ? (newDays.equals("") ? "" : "-") + (i+1) : "";
        }

        type = UPDATE;
        HashMap<String, Object> paramsDetails = new HashMap<>();
        // Unlike delete, update puts the id in the body and uses the bare alarms URL.
        paramsDetails.put("id", alarmId);
        paramsDetails.put("title", title);
        paramsDetails.put("routeId", routeCode);
        paramsDetails.put("stopId", stopCode);
        paramsDetails.put("days", newDays);
        paramsDetails.put("hour", hours);
        scRestManager.update(Endpoints.alarmsUrl, paramsDetails, Endpoints.alarmsUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // Runs first, whatever the outcome of the reply.
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()){

                if (type.equals(GET)) {
                    JSONObject getResult;
                    try {
                        // The raw reply is parsed again with org.json to reach result.alarms. That
                        // array is re-serialized and handed to Gson.
                        getResult = new JSONObject(response);
                        String filtersJSON = getResult.
                                getJSONObject("result").
                                getJSONArray("alarms").
                                toString();
                        AlarmModel[] models = new Gson().fromJson(filtersJSON, AlarmModel[].class);
                        // Copied into an ArrayList because Arrays.asList is fixed-size, so
                        // receivers can add or remove entries.
                        List<AlarmModel> arrayList = new ArrayList<>(Arrays.asList(models));
                        responseInterface.onFailure(arrayList);

                    } catch (Exception e) {
                        // A missing result or alarms key, or a bad alarm array, lands here.
                        responseInterface.onSuccess("FAIL_ALARM_LIST");
                    }

                } else {
                    // For example, a successful delete reports "SUCCESS_ALARM_DELETE".
                    responseInterface.onFailure("SUCCESS_ALARM_" + type);

                }

            } else {
                responseInterface.onSuccess("FAIL_ALARM_" + type);
            }

            // Runs after the callback for both successful and failed envelopes.
            showMessage(serviceResponse, responseInterface);
        }

        @Override
        public void onError(ANError apiError) {
            // The label uses whatever type holds now, e.g. a failed post reports
            // "FAIL_ALARM_POST".
            responseInterface.onSuccess("FAIL_ALARM_" + type);
            myFragmentManager.showNavigation();
            checkResponse(apiError, responseInterface);
        }
    };

}
