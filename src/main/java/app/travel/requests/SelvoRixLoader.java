/*
 * Loads one page of travel guide entries and caches it under a key built from
 * travelGuideCategoryUrl and the page field. It then passes the list to the listener through
 * onFailure. Failures send "FAIL" through onSuccess. A "-116" status also stores an empty list
 * under the same page key.
 */
package app.travel.requests;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.util.JsonUtils;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SelvoRixLoader extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost view;

    public SelvoRixLoader(ResponseCallback listener, FragmentHost view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * Read when the response arrives, not when the request is sent, so it must still hold the
     * requested page at that moment; it starts at 0.
     */
    public int page = 0;

    public StringRequestListener selvoRixCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {

            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(view,response, ServiceResponse.class);
            if(serviceResponse.isSuccess()) {
                try {

                    String list = new JSONObject(response).getJSONObject("result").getJSONArray("selvoRix").toString();
                    GenericDetailModel[] data = new Gson().fromJson(list, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> genericDataTypes=new ArrayList<>(Arrays.asList(data));
                    // With page 2 the key is travelGuideCategoryUrl formatted with 2, so each page
                    // keeps its own cached list.
                    tinyDB.saveDetailList(String.format(Endpoints.travelGuideCategoryUrl,page), genericDataTypes);
                    listener.onFailure(genericDataTypes);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when the envelope reports success, an unreadable selvoRix array still
                    // replaces the cached page with an empty list if the status is "-116".
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveDetailList(String.format(Endpoints.travelGuideCategoryUrl,page), new ArrayList<GenericDetailModel>());
                    listener.onSuccess("FAIL");
                }
            }else {
                // The same "-116" check runs when isSuccess is false. It writes an empty list for
                // the page before the failure tag is sent.
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveDetailList(String.format(Endpoints.travelGuideCategoryUrl,page), new ArrayList<GenericDetailModel>());
                listener.onSuccess("FAIL");
            }

            // Reached on both branches, because parse errors are caught above.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onSuccess("FAIL");
            view.showNavigation();
            checkResponse(error, listener);
        }
    };

}
