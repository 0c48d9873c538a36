/*
 * Supplies a listener for a status call that reports to no caller: it holds no outcome or progress
 * host, and onError does nothing.
 */
package status;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseHandler;
import app.api.ServiceResponse;

import com.google.gson.Gson;

public class StatusRequest extends ResponseHandler {

    public StringRequestListener callback = new StringRequestListener() {
        @Override
        public void onError(ANError apiError) {
            // Errors are ignored.
        }

        @Override
        public void onResponse(String json) {
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
            ServiceResponse response = new Gson().fromJson(json, ServiceResponse.class);
        }
    };
}
