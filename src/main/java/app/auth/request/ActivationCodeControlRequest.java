/*
 * Handles the server reply to an activation code check and reports the outcome to a
 * ResponseCallback. The public listener is handed to a network request. On success it reads the
 * language code and quick login flag from the result object, stores the language through the
 * inherited tinyDB, reapplies it to the callback's Activity, and then reports
 * ACTIVATION_CODE_CONTROL_SUCCESS.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import android.app.Activity;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;
import app.ui.maps.AppUtils;


import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCodeControlRequest extends ResponseHandler {

    public ResponseCallback view;

    public ActivationCodeControlRequest(ResponseCallback responseCallback) {
        this.view = responseCallback;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {

                try {
                    String languageCode = new JSONObject(method).getJSONObject("result").getString("languageCode");
                    // quickLoginEnabled becomes true only for a quickImage of exactly "1"; any
                    // other text, such as "0" or "true", gives false.
                    AppSettings.quickLoginEnabled = new JSONObject(method).getJSONObject("result").getString("quickImage").equals("1");
                    tinyDB.saveString("language", languageCode);
                    // The callback must be an Activity, or this cast throws.
                    AppUtils.applyLanguage((Activity) view);

                } catch (JSONException e1) {
                    // A missing key is only logged, so the success below still fires with the
                    // language and flag partly or not updated.
                    e1.printStackTrace();
                }

                view.onSuccess("ACTIVATION_CODE_CONTROL_SUCCESS");


            } else {
                // A rejected check is shown with the server's own text when showMessage is set;
                // otherwise it gets the fixed failure tag.
                if (e.showMessage)
                    view.onError(e.message);
                else
                    view.onFailure("ACTIVATION_CODE_CONTROL_FAIL");
            }
        }
        @Override
        public void onError(ANError e) {
            view.onFailure("ACTIVATION_CODE_CONTROL_FAIL");
            checkResponse(e, view);
        }
    };


}
