/*
 * Registers a transport card under a user-chosen name and turns the service reply into callback
 * results. A caller builds the object with a callback and a fragment host, then calls request. The
 * networking library later calls back into listener. A reply is decoded, a success or failure
 * token goes to the callback, and the inherited showMessage then reacts to the service reply. A
 * network error sends the failure token, restores navigation and hands the error to checkResponse.
 */
package ges.com.antalyasmartcity.api.models.transport.card;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import java.util.HashMap;

public class TransportCardAddRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;


    public TransportCardAddRequest(ResponseCallback responHandler, FragmentHost fragmentManager) {
        responseInterface = responHandler;
        myFragmentManager = fragmentManager;
    }


    public void request(String cardNumber, String cardName) {

        HashMap<String, Object> restParameters = new HashMap<>();
        // Dashes are removed so a number typed as "1234-5678" is sent as "12345678"; a null
        // cardNumber would throw here, before any request is made.
        restParameters.put("cardNumber", cardNumber.replaceAll("-",""));
        restParameters.put("cardName", cardName);
        // The same endpoint value is passed twice, and the outcome arrives through listener rather
        // than as a return value.
        scRestManager.post(Endpoints.cardsListUrl, restParameters, Endpoints.cardsListUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {
            // Unlike onError, this path never calls showNavigation.
            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(myFragmentManager, response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                responseInterface.onFailure("SUCCESS_ADD");
            } else {
                responseInterface.onSuccess("FAIL_ADD");
            }
            // This runs after the callback in both branches, so the callback receives the outcome
            // token before any service message is handled.
            showMessage(serviceResponse,responseInterface);
        }

        @Override
        public void onError(ANError error) {
            // The failure token goes out first, then navigation is restored, then checkResponse
            // inspects the error.
            responseInterface.onSuccess("FAIL_ADD");
            myFragmentManager.showNavigation();
            checkResponse(error,responseInterface);


        }
    };

}
