/*
 * Sends a request to add or remove a transport favorite and turns the server reply into a short
 * status string for the caller. request fills a parameter map and posts it through the inherited
 * scRestManager with the shared listener. The listener later shows the host's navigation again,
 * parses the body as a ServiceResponse and reports a result string to responseInterface. delStatus
 * is written by request and read by the listener, so it carries the add-or-remove choice across
 * the asynchronous reply.
 */
package ges.com.antalyasmartcity.api.models.transport.favorities;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import java.util.HashMap;

public class TransportFavoritesAddRequest extends ResponseHandler
{
    public FragmentHost myFragmentManager;
    public ResponseCallback responseInterface;

    public TransportFavoritesAddRequest(ResponseCallback responseInterface, FragmentHost fragmentHost) {
        this.responseInterface = responseInterface;
        this.myFragmentManager = fragmentHost;
    }
    /**
     * Set only by request. When it picks the success text, the listener reads whatever value the
     * most recent call left here.
     */
    public Boolean delStatus = false;
    public StringRequestListener listener = new StringRequestListener()
    {
        // Network and HTTP errors report "FAIL_FAVORITE" through onSuccess before the error is
        // passed to checkResponse.
        public void onError(ANError error)
        {
            TransportFavoritesAddRequest.this.responseInterface.onSuccess("FAIL_FAVORITE");
            TransportFavoritesAddRequest.this.myFragmentManager.showNavigation();
            TransportFavoritesAddRequest.this.checkResponse(error, TransportFavoritesAddRequest.this.responseInterface);
        }
        public void onResponse(String response)
        {
            TransportFavoritesAddRequest.this.myFragmentManager.showNavigation();
            Gson gson = new Gson();
            ServiceResponse serviceResponse = gson.fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess())
            {
                // A successful reply goes to onFailure with "SUCCESS_DELETE_FAVORITE" when
                // delStatus is true, and "SUCCESS_FAVORITE" otherwise.
                TransportFavoritesAddRequest.this.responseInterface.onFailure(delStatus?"SUCCESS_DELETE_FAVORITE":"SUCCESS_FAVORITE");
            }
            else
            {
                TransportFavoritesAddRequest.this.responseInterface.onSuccess("FAIL_FAVORITE");
            }
            // Runs after both branches whenever the body was parsed.
            TransportFavoritesAddRequest.this.showMessage(serviceResponse, TransportFavoritesAddRequest.this.responseInterface);
        }
    };
    public void request(String id, String type, boolean status , int favoriteType)
    {
        // Here status false means removal. For example, request(..., false, 1) sets delStatus to
        // true, so a successful reply is labelled "SUCCESS_DELETE_FAVORITE".
        delStatus = !status;

        HashMap<String, Object> params = new HashMap<>();
        params.put("title", id);
        params.put("id", type);
        // The map holds Object values, so status is boxed to a Boolean and favoriteType to an
        // Integer.
        params.put("status",status);
        params.put("type",favoriteType);
        scRestManager.post(Endpoints.transportFavoritesUrl, params, Endpoints.transportFavoritesUrl, listener);
    }
}
