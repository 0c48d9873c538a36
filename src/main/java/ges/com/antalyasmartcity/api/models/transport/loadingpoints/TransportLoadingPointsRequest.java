/*
 * Fetches the loading points, caches them locally and passes the parsed model to the caller.
 * request sends a GET with no parameters to the loading points endpoint. The listener restores
 * navigation, logs the raw body and checks the ServiceResponse envelope. On success it parses the
 * result field into a TransportLoadingPointsModel and writes that model as JSON to tinyDB under
 * "TransportLoadingPoints" before passing it to the caller through onFailure. Failures are
 * reported through onSuccess.
 */
package ges.com.antalyasmartcity.api.models.transport.loadingpoints;

import timber.log.Timber;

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

public class TransportLoadingPointsRequest extends ResponseHandler
{
    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;

    public TransportLoadingPointsRequest(ResponseCallback responseInterface, FragmentHost fragmentHost) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = fragmentHost;
    }
    public StringRequestListener listener = new StringRequestListener()
    {
        public void onError(ANError error)
        {
            // Transport-level errors send "FAIL" before checkResponse receives the error.
            TransportLoadingPointsRequest.this.responseInterface.onSuccess("FAIL");
            TransportLoadingPointsRequest.this.myFragmentManager.showNavigation();
            TransportLoadingPointsRequest.this.checkResponse(error, TransportLoadingPointsRequest.this.responseInterface);
        }
        public void onResponse(String response)
        {
            TransportLoadingPointsRequest.this.myFragmentManager.showNavigation();
            // Logs the whole reply body at debug level through Timber.
            Timber.d("ress \n" + response);
            Gson gson = new Gson();
            ServiceResponse serviceResponse = gson.fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess())
            {
                try
                {
                    // getString reads result as text, which Gson then parses a second time into
                    // the model.
                    String result =  new JSONObject(response).getString("result");
                    TransportLoadingPointsModel transportLoadingPointsModel = new Gson().fromJson(result, TransportLoadingPointsModel.class);
                    // checkKey runs on the key first; saveString then stores the re-serialized
                    // model under the same key, before the caller is notified.
                    tinyDB.checkKey("TransportLoadingPoints");
                    tinyDB.saveString("TransportLoadingPoints", new Gson().toJson(transportLoadingPointsModel));
                    responseInterface.onFailure(transportLoadingPointsModel);
                }
                catch (Exception exc)
                {
                    // A parsing or caching failure reports an empty string, unlike the "FAIL" sent
                    // for an unsuccessful status, so a receiver can tell the two cases apart.
                    responseInterface.onSuccess("");
                }
            } else {
                responseInterface.onSuccess("FAIL");
            }
            // Runs after both branches whenever the body was parsed.
            TransportLoadingPointsRequest.this.showMessage(serviceResponse, TransportLoadingPointsRequest.this.responseInterface);
        }
    };
    public void request()
    {
        HashMap<String, String> params = new HashMap<>();
        scRestManager.get(Endpoints.loadingPointsUrl, params, Endpoints.loadingPointsUrl, listener);
    }
}
