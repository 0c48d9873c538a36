/*
 * Asks the server for the app version with a GET that has no parameters and passes the string
 * found at result.appVersion to the listener. A non-success status, a missing result or appVersion
 * field, or a network error all produce the single "VERSION_FAIL" token. Each path restores
 * navigation on the optional FragmentHost.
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

import java.util.HashMap;

import org.json.JSONObject;

public class VersionRequest extends ResponseHandler {
    public ResponseCallback listener;
    public FragmentHost progressView;

    public VersionRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public void request() {

        scRestManager.get(Endpoints.versionUrl,
                new HashMap<String, String>(),
                Endpoints.versionUrl,
                versionCallback);
    }

    public StringRequestListener versionCallback = new StringRequestListener() {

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

                    // getString also accepts a numeric appVersion and returns its text, so 2.1
                    // becomes "2.1".
                    String version = data.getString("appVersion");

                    listener.onSuccess(version);
                } catch (Exception ex) {
                    listener.onFailure("VERSION_FAIL");
                }

            } else {

                listener.onFailure("VERSION_FAIL");


            }

            // This is called after the listener, whether or not the status succeeded.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onFailure("VERSION_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            // On a network error the failure token goes out first, then the progress view is
            // restored, and checkResponse runs last.
            checkResponse(error, listener);
        }
    };
}
