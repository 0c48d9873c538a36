/*
 * Handles the reply to a market-places request. Each callback first calls progress.showNavigation.
 * A successful body has its nested "result" string parsed into a MarketPlacesModel, which is
 * stored through tinyDB and handed to outcome.onFailure. Any other ending, including a parse
 * error, reports "FAIL" through outcome.onSuccess. Because both callbacks use outcome and
 * progress, both must be non-null before the listener fires.
 */
package market;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.market.MarketPlacesModel;

import org.json.JSONObject;

public class MarketPlacesRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;

    public MarketPlacesRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            // Gson reads only the envelope here, to get the success flag and status; the body is
            // then parsed a second time with JSONObject to reach "result".
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    // If "result" is missing, getString throws JSONException, which lands in the
                    // catch and reports "FAIL".
                    String result = jsonObj.getString("result");
                    MarketPlacesModel model = new Gson().fromJson(result, MarketPlacesModel.class);
                    tinyDB.saveMarketPlaces(model);
                    // The success path delivers the parsed model through onFailure, so callers
                    // read data from that method.
                    outcome.onFailure(model);
                } catch (Exception e) {
                    // Only status "-116" clears the stored places, by saving null; with any other
                    // status the cached model is kept.
                    if (response.status.equals("-116")) {
                        tinyDB.saveMarketPlaces((MarketPlacesModel) null);
                    }
                    outcome.onSuccess("FAIL");
                }
            } else {
                if (response.status.equals("-116")) {
                    tinyDB.saveMarketPlaces((MarketPlacesModel) null);
                }
                outcome.onSuccess("FAIL");
            }
            // Runs after every branch, so outcome has already been called before the message is
            // shown.
            showMessage(response, outcome);
        }

        @Override
        public void onError(ANError apiError) {
            progress.showNavigation();
            outcome.onSuccess("FAIL");
            // The caller receives "FAIL" before checkResponse looks at the network error.
            checkResponse(apiError, outcome);
        }
    };
}
