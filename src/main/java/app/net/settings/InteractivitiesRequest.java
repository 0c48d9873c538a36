/*
 * Fetches the user's interactivities for one module and caches them per type and module.
 * loadInteractivities sets type to 2, remembers the module id and sends a GET with both values as
 * string parameters. interactivitiesCallback then uses those same fields when saving, so the
 * stored list is keyed by the values of the most recent call. On a successful reply, the
 * result.interactivities array is decoded into GenericDetailModel objects and saved through
 * tinyDB.saveUserList before the list is passed to the listener.
 */
package app.net.settings;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;


import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractivitiesRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;
    /**
     * Starts at 1, but loadInteractivities overwrites it with 2 before sending, so a reply to a
     * load sees 2.
     */
    public int type = 1;
    public int moduleId = 0;

    public InteractivitiesRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }


    public void loadInteractivities(int moduleId) {

        type = 2;
        this.moduleId = moduleId;

        HashMap<String, String> parameters = new HashMap<>();

        // Both values are sent as strings, for example type "2" and moduleId "15" for module 15.
        parameters.put("type", type + "");
        parameters.put("moduleId", moduleId + "");

        scRestManager.get(Endpoints.profileInteractivityUrl, parameters,
                Endpoints.profileInteractivityUrl, interactivitiesCallback);
    }

    public StringRequestListener interactivitiesCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }


            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject data = jsonObject.getJSONObject("result");

                    JSONArray articles = data.getJSONArray("interactivities");

                    Gson gson = new Gson();

                    GenericDetailModel[] listType = gson.fromJson(articles.toString(),GenericDetailModel[].class);

                    ArrayList<GenericDetailModel> list = new ArrayList<GenericDetailModel>(Arrays.asList(listType));

                    // type and moduleId are read from the fields when the reply arrives, not
                    // captured when the request was sent.
                    tinyDB.saveUserList(list, type,moduleId);

                    listener.onFailure(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                // Status -116 stores an empty list for this type and module
                if(serviceResponse.status.equals("-116"))
                {
                    tinyDB.saveUserList(new ArrayList<GenericDetailModel>(), type,moduleId);
                }

                listener.onSuccess("INTERACTIVITIES_FAIL");

            }

            // showMessage runs after the listener on both the success and the non-success branch.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onSuccess("INTERACTIVITIES_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };
}
