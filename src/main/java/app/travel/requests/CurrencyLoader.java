/*
 * Fetches exchange rates for a chosen base currency and hands the parsed list to a
 * ResponseCallback. request() sends the GET with currencyCallback as its listener. The callback
 * reports a parsed CurrencyModel list through onFailure. On a network error, an unsuccessful
 * status or a bad payload it instead sends the "CURRENCY_FAIL" tag through onSuccess.
 */
package app.travel.requests;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.util.JsonUtils;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.travelguide.CurrencyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class CurrencyLoader extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost view;
    public CurrencyLoader(ResponseCallback listener, FragmentHost view) {
        this.listener=listener;
        this.view=view;
    }
    /**
     * One instance serves every request() call on this loader, and it reads the listener and view
     * fields when the callback runs, not when the request was sent.
     */
    public StringRequestListener currencyCallback = new StringRequestListener() {
        @Override
        public void onError(ANError error) {
            // The failure tag is delivered first, before navigation is restored and before
            // checkResponse looks at the error.
            listener.onSuccess("CURRENCY_FAIL");
            view.showNavigation();
            checkResponse(error, listener);
        }

        @Override
        public void onResponse(String response) {
            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(view,response,ServiceResponse.class);
            if(serviceResponse.isSuccess()) {
                try {

                    // The currencies array is cut out of result and parsed again by Gson; if the
                    // result or currencies key is missing, org.json throws and the catch below
                    // sends the failure tag.
                    String list = new JSONObject(response).getJSONObject("result").getJSONArray("currencies").toString();
                    CurrencyModel[] data = new Gson().fromJson(list, CurrencyModel[].class);
                    ArrayList<CurrencyModel> genericDataTypes=new ArrayList<>(Arrays.asList(data));
                    // The list goes straight to the listener and is not stored in tinyDB.
                    listener.onFailure(genericDataTypes);

                } catch (Exception e) {
                    listener.onSuccess("CURRENCY_FAIL");
                }
            }else {
                listener.onSuccess("CURRENCY_FAIL");
            }
            // Runs after either branch, so the server message is shown even when the listener got
            // CURRENCY_FAIL.
            showMessage(serviceResponse, listener);


        }
    };

    public void request(String baseCurrency) {
        // The base currency is the only query parameter, sent under the name baseCurrency.
        HashMap<String, String> params = JsonUtils.singleEntryMap("baseCurrency", baseCurrency);
        scRestManager.get(Endpoints.currencyUrl, params, Endpoints.currencyUrl, currencyCallback);
    }
}
