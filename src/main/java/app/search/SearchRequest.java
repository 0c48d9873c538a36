/*
 * Runs a keyword search with a GET and turns result.searchResults into GenericDetailModel items
 * for presenter.onFailure. Nothing is stored, so the list reaches only the presenter. A failing
 * status, a parse error or a transport error reports "SEARCH_FAIL" through presenter.onSuccess.
 * showMessage follows every parsed reply, after the presenter has been told.
 */
package app.search;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchRequest extends ResponseHandler {
    public ResponseCallback presenter;
    public FragmentHost view;

    public SearchRequest(ResponseCallback presenter, FragmentHost view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void request(String query) {

        HashMap<String, String> params = new HashMap<>();
        // The query goes out unchanged as the keyword parameter, and an empty string is still
        // sent.
        params.put("keyword", query);
        scRestManager.get(Endpoints.genericSearchContentUrl, params, Endpoints.genericSearchContentUrl, searchCallback);
    }

    public StringRequestListener searchCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            view.showNavigation();
            ServiceResponse res = new Gson().fromJson(response, ServiceResponse.class);

            if (res.isSuccess()) {
                try {

                    // A missing result or searchResults throws JSONException, which is caught
                    // below as "SEARCH_FAIL".
                    String s = new JSONObject(response).getJSONObject("result").getJSONArray("searchResults").toString();
                    GenericDetailModel[] news = new Gson().fromJson(s, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> newsList = new ArrayList<>(Arrays.asList(news));
                    // An empty searchResults array yields an empty list, still reported on the
                    // success path.
                    presenter.onFailure(newsList);

                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onSuccess("SEARCH_FAIL");
                }


            } else {
                presenter.onSuccess("SEARCH_FAIL");
            }
            showMessage(res, presenter);

        }

        @Override
        public void onError(ANError error) {

            presenter.onSuccess("SEARCH_FAIL");
            view.showNavigation();
            // Navigation comes back after the failure is reported, as in the other request
            // handlers.
            checkResponse(error, presenter);
        }
    };
}
