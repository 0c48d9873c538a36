/*
 * Routes networking outcomes to a ResponseCallback: network errors are logged and then passed to
 * onSuccess, and flagged response messages go to onError.
 */
package app.api;

import timber.log.Timber;

import app.prefs.SharedPrefsStore;

public class ResponseHandler {

    public RestManager scRestManager = RestManager.getInstance();
    public SharedPrefsStore tinyDB = SharedPrefsStore.getInstance();

    public void checkResponse(com.androidnetworking.error.ANError error, ResponseCallback callback) {

        Timber.d("error\n" +
                "Message: " + error.getMessage() +
                "\nCode: " + error.getErrorCode() +
                "\ngetErrorBody: " + error.getErrorBody() +
                "\ngetErrorDetail: " + error.getErrorDetail());

        // Yields null when the error code is 0 or there is no message, otherwise the message text.
        callback.onSuccess((error.getErrorCode() == 0 || error.getMessage() == null) ? null : error.getMessage());

    }

    public void showMessage(ServiceResponse response, ResponseCallback callback) {
        // When the flag is false the callback gets no call at all.
        if (response.showMessage) {
            callback.onError(response.message);
        }
    }


}
