/*
 * Deletes one transport card on the server and reports SUCCESS_CARD_DELETE or FAIL_CARD_DELETE to
 * the callback. request places the card number in the URL, and listener handles the reply. The
 * listener restores navigation, decodes the status and sends the token, then passes the reply to
 * showMessage. Network errors send the failure token and go through checkResponse.
 */
package ges.com.antalyasmartcity.api.models.transport.card;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import java.util.HashMap;

public class TransportCardDeleteRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;


    public TransportCardDeleteRequest(ResponseCallback responHandler, FragmentHost fragmentManager) {
        responseInterface = responHandler;
        myFragmentManager = fragmentManager;
    }

    public void request(String cardNumber) {

        // The map stays empty; the card number reaches the server only if cardUrl holds a format
        // specifier, since String.format ignores extra arguments.
        HashMap<String, Object> restParameters = new HashMap<>();
        // The formatted URL is the target, while the unformatted cardUrl is passed as the third
        // argument.
        scRestManager.delete(String.format(Endpoints.cardUrl, cardNumber), restParameters, Endpoints.cardUrl, listener);

    }

    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {
            // Navigation comes back before the reply is decoded, on every reply.
            myFragmentManager.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                responseInterface.onFailure("SUCCESS_CARD_DELETE");
            } else {
                responseInterface.onSuccess("FAIL_CARD_DELETE");
            }
           // showMessage runs after the token in both branches.
           showMessage(serviceResponse,responseInterface);
        }

        @Override
        public void onError(ANError error) {
            responseInterface.onSuccess("FAIL_CARD_DELETE");
            myFragmentManager.showNavigation();
            checkResponse(error,responseInterface);
        }
    };
}
