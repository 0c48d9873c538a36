/*
 * Parses a single-product market reply into a MarketSingleProductModel and caches its JSON in
 * tinyDB, then passes the model to outcome.onFailure. The cache key is built from the service URL,
 * the market path, cityId and pathSuffix, so callers set those two fields before the response
 * arrives. A parse failure reports "" through outcome.onSuccess. A non-success reply or a network
 * error reports "FAIL".
 */
package market;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.market.MarketSingleProductModel;

import org.json.JSONObject;

public class MarketSingleProductRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;
    /**
     * Part of the cache key; for example, cityId 7 with pathSuffix "/p" gives serviceUrl +
     * marketPath + "7/p".
     */
    public int cityId = 0;
    public String pathSuffix = "";

    public MarketSingleProductRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            // Logs the whole raw body at debug level before any parsing.
            Timber.d("ress \n" + s);
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    String result = jsonObj.getString("result");
                    MarketSingleProductModel model = new Gson().fromJson(result, MarketSingleProductModel.class);
                    // The key depends only on these four values, so a second reply with the same
                    // city and suffix replaces the earlier cached model.
                    String cacheKey = Endpoints.serviceUrl + Endpoints.marketPath + cityId + pathSuffix;
                    tinyDB.removeKey(cacheKey);
                    tinyDB.saveString(cacheKey, new Gson().toJson(model));
                    outcome.onFailure(model);
                } catch (Exception e) {
                    // Any JSON or Gson error in the block above ends here with "", which differs
                    // from the "FAIL" of a rejected call.
                    outcome.onSuccess("");
                }
            } else {
                outcome.onSuccess("FAIL");
            }
            showMessage(response, outcome);
        }

        @Override
        public void onError(ANError apiError) {
            progress.showNavigation();
            outcome.onSuccess("FAIL");
            checkResponse(apiError, outcome);
        }
    };

}
