package app.news;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fetches and stores the detail of one news item. request remembers the category, then sends a GET
 * through scRestManager to cityUrl + category + "/" + id, with an empty parameter map, the
 * category as the third argument and detailCallback as the listener. On success the result object
 * is parsed to a GenericDetailModel, stored as JSON under the category plus the model's own detail
 * id, and passed to the view.
 */
public class NewsDetailRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;
    /**
     * Starts empty and is set by request before the GET, because detailCallback reads it to build
     * the storage key.
     */
    public String category = "";

    public NewsDetailRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    /**
     * Example: category "news" and id "42" give the URL cityUrl + "news/42". The storage key uses
     * the detail id read from the parsed model, not this id argument.
     */
    public void request(String id, String category) {
        this.category = category;
        HashMap<String, String> params = new HashMap<>();
        scRestManager.get(Endpoints.cityUrl + category + "/" + id, params, category, detailCallback);
    }

    //GET DETAIL OF NEWS ITEM
    public StringRequestListener detailCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (mResponse.isSuccess()) {
                try {
                    JSONObject object = new JSONObject(response);
                    String result = object.getString("result");
                    GenericDetailModel model = new Gson().fromJson(result, GenericDetailModel.class);

                    tinyDB.removeKey(category + model.getDetailId());
                    tinyDB.saveString(category + model.getDetailId(), new Gson().toJson(model));

                    view.onFailure(model);
                } catch (Exception e) {
                    view.onSuccess("");
                }
            } else {
                // A non-success status passes the string FAIL to the view and stores nothing.
                view.onSuccess("FAIL");
            }
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onSuccess("FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
