/*
 * Checks the stored user token and refreshes app settings from the reply. request sends a GET to
 * the token info endpoint with this instance's listener. On success it reads the login status, the
 * quick image flag and the language, saves and applies the language, and then updates the privacy
 * policy link and the live broadcast settings. QUICK_SUCCESS is reported only when loginStatus and
 * quickImage are both "1". Every other outcome gives QUICK_FAIL, and showMessage runs after either
 * branch.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import android.app.Activity;

import java.util.HashMap;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;
import app.ui.maps.AppUtils;


import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginRequest extends ResponseHandler {

    public ResponseCallback view;

    /**
     * These keep the last parsed values between replies; a parse that fails partway leaves the
     * later fields as they were.
     */
    public String loginStatus;
    public String quickImage;
    public String languageCode;


    public QuickLoginRequest(ResponseCallback view) {
        this.view = view;
    }

    public void request() {
        HashMap<String, String> map = new HashMap<>();
        // The empty map is passed as the request parameters.
        scRestManager.get(Endpoints.userTokenInfoUrl, map, Endpoints.userTokenInfoUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {

            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {

                try {
                    // Each field is read from a fresh parse of the whole reply, and the first
                    // missing key ends the block.
                    loginStatus = new JSONObject(method).getJSONObject("result").getString("loginStatus");
                    quickImage = new JSONObject(method).getJSONObject("result").getString("quickImage");
                    languageCode = new JSONObject(method).getJSONObject("result").getString("languageCode");
                    tinyDB.saveString("language", languageCode);
                    // quickLoginEnabled is true only when quickImage is exactly "1".
                    AppSettings.quickLoginEnabled = quickImage.equals("1");
                    // The callback must be an Activity for this cast to succeed.
                    AppUtils.applyLanguage((Activity) view);

                    // The privacy link is stored in tinyDB and in AppSettings, so both hold the
                    // same value.
                    String privacyPolicyUrl = new JSONObject(method).getJSONObject("result").getString("privacyPolicyLink");
                    if (privacyPolicyUrl != null) {
                        tinyDB.saveString("PRIVACY_POLICY", privacyPolicyUrl);
                        AppSettings.cookiePolicyUrl = privacyPolicyUrl;
                    }

                    AppSettings.liveBroadcastEnabled = new JSONObject(method).getJSONObject("result").getBoolean("liveBroadcastControl");
                    AppSettings.liveBroadcastRefreshSeconds = new JSONObject(method).getJSONObject("result").getInt("liveBroadcastControlRange");

                    // A refresh range of 0 turns live broadcast off even when the server enables
                    // it; for example, true with range 0 ends as false.
                    if (AppSettings.liveBroadcastRefreshSeconds == 0) {
                        AppSettings.liveBroadcastEnabled = false;
                    }


                } catch (JSONException e1) {
                    // After a parse error the check below still runs on the fields read so far.
                    e1.printStackTrace();
                }

                // The literals come first, so a null field gives QUICK_FAIL rather than an
                // exception.
                if("1".equals(loginStatus) && "1".equals(quickImage))
                    view.onSuccess("QUICK_SUCCESS");
                else
                    view.onFailure("QUICK_FAIL");

            } else {
                view.onFailure("QUICK_FAIL");
            }
            showMessage(e, view);
        }

        @Override
        public void onError(ANError e) {
            view.onFailure("QUICK_FAIL");
            checkResponse(e, view);
        }
    };

}
