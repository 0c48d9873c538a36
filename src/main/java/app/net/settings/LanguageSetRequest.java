/*
 * Posts the user's chosen language and records in tinyDB whether that change still has to be sent.
 * languageCallback clears the "languageChangeStatus" flag only on a successful status. It sets the
 * flag on a failed status or a network error, so the flag stays true until some attempt succeeds.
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

public class LanguageSetRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;

    public LanguageSetRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public void request(String lan) {
        HashMap<String, Object> parameters = new HashMap<>();
        // The code is sent unchanged as the single "language" parameter, for example "en".
        parameters.put("language", lan);
        scRestManager.post(Endpoints.userLanguageUrl, parameters,
                Endpoints.userLanguageUrl, languageCallback);
    }

    public StringRequestListener languageCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                // The listener is told before the flag is cleared, so anything it does
                // synchronously still sees the previous flag value.
                listener.onSuccess("LANGUAGE_SUCCESS");
                tinyDB.saveBoolean("languageChangeStatus", false);
            } else {
                tinyDB.saveBoolean("languageChangeStatus", true);
                listener.onFailure("LANGUAGE_FAIL");

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {

            listener.onFailure("LANGUAGE_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            // The flag is set after the listener and the progress view have been handled but
            // before checkResponse runs.
            tinyDB.saveBoolean("languageChangeStatus", true);
            checkResponse(error, listener);
        }
    };
}
