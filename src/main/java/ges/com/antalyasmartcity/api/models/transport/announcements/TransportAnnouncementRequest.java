/*
 * Fetches transport announcements, stores them through the inherited tinyDB and passes them to the
 * caller. The list goes to onFailure. The strings "" (success envelope but unreadable list) and
 * "FAIL" (failed envelope or network error) go to onSuccess. Status "-116" replaces the stored
 * list with an empty one. Every other failure keeps the previous list.
 */
package ges.com.antalyasmartcity.api.models.transport.announcements;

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

public class TransportAnnouncementRequest extends ResponseHandler {

    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;

    public TransportAnnouncementRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }


    public void request() {
        HashMap<String, String> paramsNewsList = new HashMap<>();
        // No query parameters. The URL is also passed as the third argument.
        scRestManager.get(Endpoints.transportAnnouncementsUrl, paramsNewsList, Endpoints.transportAnnouncementsUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {

            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()){
                JSONObject getAnnouncements;
                try {
                    getAnnouncements = new JSONObject(response);
                    // Reads result.announcements with org.json, then hands that array text to
                    // Gson.
                    String filtersJSON = getAnnouncements
                            .getJSONObject("result")
                            .getJSONArray("announcements")
                            .toString();
                    TransportAnnouncementsModel[] models = new Gson().fromJson(filtersJSON, TransportAnnouncementsModel[].class);
                    ArrayList<TransportAnnouncementsModel> arrayList = new ArrayList<>(Arrays.asList(models));
                    // Saved before the callback, so the stored copy is already current when the
                    // caller reacts.
                    tinyDB.saveTransportAnnouncements(arrayList);
                    responseInterface.onFailure(arrayList);
                }catch (Exception ignored){
                    // Only status "-116" clears the stored list. The caller gets "" rather than
                    // "FAIL", which tells an unreadable list apart from a failed request.
                    if (serviceResponse.status.equals("-116")) tinyDB.saveTransportAnnouncements(new ArrayList<TransportAnnouncementsModel>());
                    responseInterface.onSuccess("");
                }
            } else {
                // The same "-116" rule applies when the envelope itself reports failure.
                if (serviceResponse.status.equals("-116")) tinyDB.saveTransportAnnouncements(new ArrayList<TransportAnnouncementsModel>());
                responseInterface.onSuccess("FAIL");
            }

            showMessage(serviceResponse, responseInterface);

        }
        @Override
        public void onError(ANError apiError) {
            // Network errors leave the stored announcements unchanged.
            responseInterface.onSuccess("FAIL");
            myFragmentManager.showNavigation();
            checkResponse(apiError, responseInterface);
        }
    };

}
