/*
 * Downloads the user's transport card list, stores it through tinyDB and passes it to the
 * callback. request sends a parameterless GET, and listener handles the reply. A successful reply
 * has its "result.cards" array decoded into TransportCardModel objects. Status -116 also resets
 * the stored list to empty, while other failures leave it as it was. Every reply ends with
 * showMessage, and network errors restore navigation and go to checkResponse.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TransportCardListRequest extends ResponseHandler {

    public ResponseCallback responseInterface;
    public FragmentHost myFragmentManager;


    public TransportCardListRequest(ResponseCallback responHandler, FragmentHost fragmentManager) {
        responseInterface = responHandler;
        myFragmentManager = fragmentManager;
    }

    public void request() {

        // No query parameters are needed; the empty map is passed only to satisfy the call.
        HashMap<String, String> restParameters = new HashMap<>();
        scRestManager.get(Endpoints.cardsUrl, restParameters, Endpoints.cardsUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {

        @Override
        public void onResponse(String response) {


            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(myFragmentManager, response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // The expected shape is {"result":{"cards":[...]}}. The array is turned back
                    // into a string so Gson can decode it as TransportCardModel[]. A missing
                    // "result" or "cards" key throws and lands in the catch below.
                    String requestText = jsonObj.getJSONObject("result").getJSONArray("cards").toString();
                    TransportCardModel[] cards = new Gson().fromJson(requestText, TransportCardModel[].class);
                    // Arrays.asList returns a fixed-size view, so copying it into an ArrayList
                    // gives a normal list to store and pass on.
                    ArrayList<TransportCardModel> cardList = new ArrayList<>(Arrays.asList(cards));
                    // The list is saved before the callback runs, so stored cards already match
                    // what the callback receives.
                    tinyDB.saveTransportCards(cardList);
                    responseInterface.onFailure(cardList);
                } catch (Exception e) {
                    responseInterface.onSuccess("");
                }


            } else {
                // Status -116 clears the locally stored card list
                if (serviceResponse.status.equals("-116")) {
                    // An empty list is saved so no earlier cards remain stored.
                    ArrayList<TransportCardModel> cardList = new  ArrayList<TransportCardModel>();
                    tinyDB.saveTransportCards(cardList);
                }
                // Every unsuccessful status, including -116, sends "FAIL".
                responseInterface.onSuccess("FAIL");
            }

            // Runs after the callback on every reply, including after a parse failure.
            showMessage(serviceResponse, responseInterface);
        }

        @Override
        public void onError(ANError error) {
            // Unlike onResponse, this path restores navigation.
            responseInterface.onSuccess("FAIL");
            myFragmentManager.showNavigation();
            checkResponse(error, responseInterface);
        }
    };

}
