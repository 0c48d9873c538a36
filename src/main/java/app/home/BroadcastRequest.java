/*
 * Fetches the live-broadcast settings with a parameterless GET. It writes them into the static
 * fields AppSettings.liveBroadcastLink and AppSettings.liveBroadcastOn, so the values outlive this
 * request. A success status with both fields present reports "BROADCAST_SUCCESS" through
 * presenter.onFailure. A missing field, a failing status or a transport error reports
 * "BROADCAST_FAIL" through presenter.onSuccess. No view is involved, so no navigation is restored
 * here.
 */
package app.home;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastRequest  extends ResponseHandler {

    public ResponseCallback presenter;
    public BroadcastRequest(ResponseCallback presenter) {
        this.presenter = presenter;
    }


    public void request(){
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, and the endpoint serves as both the URL and the third argument.
        scRestManager.get(Endpoints.broadcastUrl, params,Endpoints.broadcastUrl,broadcastCallback);
    }

    public StringRequestListener broadcastCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {

            ServiceResponse jsonResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (jsonResponse.isSuccess()) {
                try {
                    // The live broadcast link is stored in AppSettings.liveBroadcastLink and its status
                    // in AppSettings.liveBroadcastOn.
                    AppSettings.liveBroadcastLink = new JSONObject(response).getJSONObject("result").getString("liveBroadcastLink");
                    // If "liveBroadcastStatus" is missing, the link above is already stored while
                    // liveBroadcastOn keeps its previous value.
                    AppSettings.liveBroadcastOn = new JSONObject(response).getJSONObject("result").getBoolean("liveBroadcastStatus");
                    presenter.onFailure("BROADCAST_SUCCESS");

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing liveBroadcastLink throws before either field is written, so both
                    // keep their earlier values.
                    presenter.onSuccess("BROADCAST_FAIL");
                }
            } else {
                // A failing status forces liveBroadcastOn to false, so an earlier true does not
                // linger.
                AppSettings.liveBroadcastOn = false;
                presenter.onSuccess("BROADCAST_FAIL");
            }

            // Called after every branch of a parsed reply, including the JSON failure path.
            showMessage(jsonResponse,presenter);
        }

        @Override
        public void onError(ANError error) {
            // A transport error leaves both AppSettings fields as they were, unlike a failing
            // status, which clears liveBroadcastOn.
            presenter.onSuccess("BROADCAST_FAIL");
            checkResponse(error, presenter);
        }
    };

}
