/*
 * Handles the reply to a log out call. It reports LOG_OUT_SUCCESS or LOG_OUT_FAIL, clears the
 * quick login flag only on success, and then passes the reply to the inherited showMessage.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;


public class LogOutRequest extends ResponseHandler {

    public ResponseCallback view;

    public LogOutRequest(ResponseCallback view) {
        this.view = view;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {
                // The caller is notified before quickLoginEnabled is cleared, so the callback still
                // sees the old value.
                view.onSuccess("LOG_OUT_SUCCESS");
                AppSettings.quickLoginEnabled = false;
            } else {

                // A rejected log out leaves quickLoginEnabled unchanged.
                view.onFailure("LOG_OUT_FAIL");

            }
            // This runs after either branch, so a server message can reach the callback on success
            // as well as on failure.
            showMessage(e, view);
        }
        @Override
        public void onError(ANError e) {
            view.onFailure("LOG_OUT_FAIL");
            checkResponse(e, view);
        }
    };

}
