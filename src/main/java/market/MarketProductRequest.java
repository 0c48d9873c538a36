/*
 * Parses a market-product reply into a MarketProductModel and caches its JSON in tinyDB, then
 * passes the model to outcome.onFailure. The cache key joins productId with a date, and it is
 * built only when the response arrives. Callers therefore set productId, and optionally priceDate,
 * before the request completes. A body that cannot be parsed reports an empty string through
 * outcome.onSuccess. A non-success reply or a network error reports "FAIL".
 */
package market;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.market.MarketProductModel;

import org.json.JSONObject;

public class MarketProductRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;
    /**
     * Read only inside onResponse, where it becomes the prefix of the cache key.
     */
    public String productId;
    /**
     * Left empty, the key uses the model's price-last-updated date instead; for example, productId
     * "P1" with priceDate "D" gives the key "P1D".
     */
    public String priceDate = "";

    public MarketProductRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    String result = jsonObj.getString("result");
                    MarketProductModel model = new Gson().fromJson(result, MarketProductModel.class);
                    // Cached under the product id plus the requested date, or the server's price date if none was given.
                    String cacheKey = productId + (priceDate.equals("") ? model.getPriceLastUpdatedDate() : priceDate);
                    // Clearing the key first means the entry written next holds only this
                    // response's model.
                    tinyDB.removeKey(cacheKey);
                    tinyDB.saveString(cacheKey, new Gson().toJson(model));
                    outcome.onFailure(model);
                } catch (Exception e) {
                    // A parse failure reports "" rather than "FAIL", so callers can tell a
                    // malformed success body from a rejected or failed call.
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
