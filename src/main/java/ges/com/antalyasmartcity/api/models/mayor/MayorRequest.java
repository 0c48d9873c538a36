/*
 * Fetches the mayor profile with a GET request and turns the answer into a MayorModel. request()
 * starts the call with the shared listener. On success the listener parses the result, caches a
 * JSON copy in tinyDB and reports the model to responseInterface; otherwise it reports FAIL. The
 * constructor must run before request(), because the listener reads both fields when a callback
 * fires.
 */
package ges.com.antalyasmartcity.api.models.mayor;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import app.util.JsonUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class MayorRequest extends ResponseHandler {
    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;

    public MayorRequest(ResponseCallback responseInterface, FragmentHost myFragmentManager) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = myFragmentManager;
    }

    public void request() {
        scRestManager.get(Endpoints.mayorUrl, new HashMap<String, String>(), Endpoints.mayorUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String result) {
            ServiceResponse mayorResponse = (ServiceResponse) JsonUtils.fromJson(myFragmentManager, result, ServiceResponse.class);
            // If the response is not marked successful, parsing is skipped and onFailure is
            // called.
            if (mayorResponse.isSuccess()) {
                try {
                    JSONObject resSet = new JSONObject(result);
                    // The result member is read as text and handed to Gson again, so the model is
                    // built only from that sub-tree.
                    String mayorSet = resSet.getString("result");

                    MayorModel mayorModel = new Gson().fromJson(mayorSet, MayorModel.class);
                    // The old cached copy is cleared before the new one is stored under the same
                    // key.
                    tinyDB.removeKey("MayorModel");
                    tinyDB.saveString("MayorModel", new Gson().toJson(mayorModel));

                    responseInterface.onSuccess(mayorModel);
                } catch (Exception e) {
                    responseInterface.onFailure("FAIL");
                }
            } else {
                responseInterface.onFailure("FAIL");
            }
            // This runs after onSuccess or onFailure in both branches, so the callback always
            // fires before any message is shown.
            showMessage(mayorResponse, responseInterface);
        }

        @Override
        public void onError(ANError error) {
            responseInterface.onFailure("FAIL");
            // Navigation is shown again only after the failure has been reported.
            myFragmentManager.showNavigation();
            checkResponse(error, responseInterface);
        }
    };
}
