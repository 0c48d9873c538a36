/*
 * Fetches one transport card's balance and details by card number and delivers a
 * TransportCardModel, or a CARD_CHECK_FAIL token, to the callback. The caller sets up the callback
 * and fragment host in the constructor and then calls request; the reply comes back through
 * listener. A successful reply is read twice: once as a ServiceResponse for its status, and once
 * as raw JSON to pull out the "result" field. A failed reply either shows the service's message or
 * sends the failure token, but not both.
 */
package ges.com.antalyasmartcity.api.models.transport.card;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;
import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import java.util.HashMap;

import timber.log.Timber;

import org.json.JSONObject;

public class TransportCardBalanceRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;


    public TransportCardBalanceRequest(ResponseCallback responHandler, FragmentHost fragmentManager) {
        responseInterface = responHandler;
        myFragmentManager = fragmentManager;
    }

    public void request(String cardNumber) {

        // The card number travels as a single query parameter named "alias" and is not stripped of
        // dashes, unlike in the add request.
        HashMap<String, String> restParameters = JsonUtils.singleEntryMap("alias", cardNumber);

        scRestManager.get(Endpoints.cardBalanceUrl, restParameters, Endpoints.cardBalanceUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {

            // Navigation is restored before any parsing, so it happens on every reply whatever its
            // outcome.
            myFragmentManager.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse serviceResponse =  new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // The status alone comes from ServiceResponse; the card itself is taken from
                    // the "result" field and decoded as its own JSON string into
                    // TransportCardModel.
                    JSONObject jsonObj = new JSONObject(response);
                    String requestText = jsonObj.getString("result");
                    TransportCardModel card = new Gson().fromJson(requestText,TransportCardModel.class);
                    responseInterface.onFailure(card);
                } catch (Exception e){
                     responseInterface.onSuccess("CARD_CHECK_FAIL");
                }

            }else {
                // A message from the service replaces the failure callback
                if (serviceResponse.showMessage){
                    showMessage(serviceResponse,responseInterface);
                } else {
                    // Without a service message, the caller gets only the failure token and
                    // nothing is shown.
                    responseInterface.onSuccess("CARD_CHECK_FAIL");
                }
            }


        }

        @Override
        public void onError(ANError error) {
            // Network errors send the token before navigation and checkResponse, the same order as
            // the other card requests.
            responseInterface.onSuccess("CARD_CHECK_FAIL");
            myFragmentManager.showNavigation();
            checkResponse(error,responseInterface);
        }
    };


}
