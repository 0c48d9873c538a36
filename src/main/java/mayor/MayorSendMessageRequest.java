/*
 * Sends a message to the mayor endpoint. sendMessage builds a map with the current time as
 * "header" and the text as "detail". When a current location is known, it also adds address names
 * and coordinates. It then posts the map through scRestManager to Endpoints.mayorMessagesUrl, with
 * callback as the listener. The listener reports "SUCCESS_SEND_MESSAGE" through outcome.onFailure.
 * On a non-success reply or a network error it reports "FAIL_SEND_MESSAGE" through
 * outcome.onSuccess.
 */
package mayor;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import android.content.Context;
import android.location.Address;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;
import app.ui.maps.AppUtils;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.util.Date;
import java.util.HashMap;

public class MayorSendMessageRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;

    public MayorSendMessageRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    /**
     * The callback field is initialised before the constructor body runs, so it is already set
     * when this method posts with it.
     */
    public void sendMessage(Context context, String mesage) {
        HashMap<String, Object> requestModel = new HashMap<>();

        LocationModel lastlocation = AppSettings.currentLocation;
        // With no current location, the payload carries only "header" and "detail".
        if (lastlocation != null) {
            // The address's admin area, sub-admin area and sub-locality become the city, district
            // and neighborhood names sent to the server.
            Address address = AppUtils.getAddress(context, lastlocation);
            requestModel.put("cityName", address.getAdminArea());
            requestModel.put("districtName", address.getSubAdminArea());
            requestModel.put("neighborhoodName", address.getSubLocality());
            requestModel.put("locationLatitude", AppSettings.currentLocation.getLatitude());
            requestModel.put("locationLongitude", AppSettings.currentLocation.getLongitude());
        }

        // Date.toString uses the device's default time zone in the form "EEE MMM dd HH:mm:ss zzz
        // yyyy", and this string is sent as the message header.
        String time = new Date().toString();
        requestModel.put("header", time);
        requestModel.put("detail", mesage);

        scRestManager.post(Endpoints.mayorMessagesUrl, requestModel, Endpoints.mayorMessagesUrl, callback);


    }


    public StringRequestListener callback = new StringRequestListener() {
        @Override
        public void onError(ANError apiError) {
            outcome.onSuccess("FAIL_SEND_MESSAGE");
            progress.showNavigation();
            checkResponse(apiError, outcome);
        }

        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                // Only the envelope's success flag is checked; the rest of the reply body is not
                // read.
                outcome.onFailure("SUCCESS_SEND_MESSAGE");
            } else {
                outcome.onSuccess("FAIL_SEND_MESSAGE");
            }
            showMessage(response, outcome);
        }
    };

}
