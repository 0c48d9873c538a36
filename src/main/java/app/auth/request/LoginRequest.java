/*
 * Handles the reply to a login call. On success it stores the result's language code through
 * tinyDB, updates the quick login flag, and reapplies the language to the callback's Activity
 * before reporting LOGIN_SUCCESS. A rejection that carries a displayable message goes to onError
 * with that text. A rejection without one is reported as PASSIVE_LOGIN_FAIL for status -111 and as
 * LOGIN_FAIL for any other status.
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

public class LoginRequest extends ResponseHandler {

    public ResponseCallback view;

    public LoginRequest(ResponseCallback view) {
        this.view = view;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {

                try {

                    // This stores the language, sets quickLoginEnabled only when quickImage is exactly
                    // "1", and reapplies the language. The callback must be an Activity.
                    String languageCode = new JSONObject(method).getJSONObject("result").getString("languageCode");
                    // This is read before the language is saved, so a missing quickImage stops
                    // both the save and the language reapply.
                    AppSettings.quickLoginEnabled = new JSONObject(method).getJSONObject("result").getString("quickImage").equals("1");
                    tinyDB.saveString("language", languageCode);
                    AppUtils.applyLanguage((Activity) view);

                } catch (JSONException e1) {
                    // A parse error is only logged, and LOGIN_SUCCESS is still reported below.
                    e1.printStackTrace();
                }

                view.onSuccess("LOGIN_SUCCESS");

            } else {
                if (e.showMessage)
                    view.onError(e.message);
                else {
                    // The status is compared as the text "-111", not as a number.
                    if (e.status.equals("-111")){
                        view.onFailure("PASSIVE_LOGIN_FAIL");
                    }
                    else
                        view.onFailure("LOGIN_FAIL");
                }
            }
        }
        @Override
        public void onError(ANError e) {
            // A transport error always gets the plain LOGIN_FAIL tag, never PASSIVE_LOGIN_FAIL.
            view.onFailure("LOGIN_FAIL");
            checkResponse(e, view);
        }
    };

}
