/*
 * Registers the device for a user token and applies settings from the reply. request posts the
 * Firebase id, device details and the stored language code to the create token endpoint. On
 * success the token is saved under "ut" and TOKEN_SUCCESS is reported. After that the privacy link
 * and the live broadcast settings are read. showMessage runs after either branch.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import android.os.Build;

import java.util.HashMap;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;


import org.json.JSONException;
import org.json.JSONObject;

public class TokenRequest extends ResponseHandler {

    public ResponseCallback view;

    public TokenRequest(ResponseCallback wifiSignInView) {
        view = wifiSignInView;
    }

    public void request(String firebaseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("firebaseId", firebaseId);
        map.put("os", "Android");
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        // When no language is stored yet, the code "tr" is sent.
        map.put("languageCode", tinyDB.prefs.getString("language", "tr"));
        // Combines the SDK level and the release name; for example, level 33 with release "13"
        // gives "33 (13)".
        map.put("osVersion", Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")");

        scRestManager.post(Endpoints.createUserTokenUrl, map, Endpoints.createUserTokenUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {
                try {

                    String userToken = new JSONObject(method).getJSONObject("result").getString("userToken");
                    // The token is saved before the callback fires, so it is already stored when
                    // TOKEN_SUCCESS arrives.
                    tinyDB.saveString("ut", userToken);
                    // Success is reported before the remaining fields are read, so a missing
                    // privacy link or live broadcast key is only logged, and the callback has
                    // already fired.
                    view.onSuccess("TOKEN_SUCCESS");

                    String privacyPolicyUrl = new JSONObject(method).getJSONObject("result").getString("privacyPolicyLink");
                    if (privacyPolicyUrl != null) {
                        tinyDB.saveString("PRIVACY_POLICY", privacyPolicyUrl);
                        AppSettings.cookiePolicyUrl = privacyPolicyUrl;
                    }

                    // These are read only after a successful privacy link read; a missing key
                    // leaves the previous live broadcast settings in place.
                    AppSettings.liveBroadcastEnabled = new JSONObject(method).getJSONObject("result").getBoolean("liveBroadcastControl");
                    AppSettings.liveBroadcastRefreshSeconds = new JSONObject(method).getJSONObject("result").getInt("liveBroadcastControlRange");

                    // A refresh range of 0 forces live broadcast off whatever the server's flag
                    // says.
                    if (AppSettings.liveBroadcastRefreshSeconds == 0) {
                        AppSettings.liveBroadcastEnabled = false;
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                view.onFailure("TOKEN_FAIL");
                // the result of this comparison is not used
                e.status.equals("-102");
            }
            showMessage(e, view);
        }
        @Override
        public void onError(ANError e) {
            // Failure is reported, then checkResponse handles the network error with the same
            // callback.
            view.onFailure("TOKEN_FAIL");
            checkResponse(e, view);
        }
    };

}
