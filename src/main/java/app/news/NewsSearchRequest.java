/*
 * Handles the response to a news search. On success it parses result.news into a list of
 * GenericDetailModel and passes it to the view's onSuccess; nothing is stored. Unlike the other
 * news callbacks, status -116 gets no special handling. A non-success status, a parse error and a
 * network error all give onFailure with NEWS_SEARCH_FAIL.
 */
package app.news;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class NewsSearchRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;

    public NewsSearchRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    //SEARCH ALL NEWS
    public StringRequestListener searchCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    JSONObject object = new JSONObject(response);
                    String news = object.getJSONObject("result").getJSONArray("news").toString();
                    ArrayList<GenericDetailModel> newsList = new ArrayList<>(Arrays.asList(new Gson().fromJson(news, GenericDetailModel[].class)));

                    view.onSuccess(newsList);
                    // Set only after onSuccess returns, so an exception thrown inside the view's
                    // onSuccess also ends in onFailure.
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!loaded) {
                view.onFailure("NEWS_SEARCH_FAIL");
            }
            // Runs after the view callbacks on every path that does not throw before this point.
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onFailure("NEWS_SEARCH_FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
