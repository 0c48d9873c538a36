/*
 * Handles the search-keyword reply. Unless cachedFetch or pending is set, a success parses
 * result.keywords into strings, stores them through tinyDB under Endpoints.genericSearchUrl and
 * passes the list to presenter.onFailure. With either flag set, a success only reports "SUCCESS"
 * and neither parses nor stores. Failures report "SEARCH_KEYWORD_FAIL" through
 * presenter.onSuccess, and a "-116" status also clears the stored list.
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

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SearchKeywordsRequest extends ResponseHandler {


    public ResponseCallback presenter;
    public FragmentHost view;
    /**
     * Both flags are public and only read here. Setting either one before the reply arrives skips
     * parsing and storage.
     */
    public boolean cachedFetch = false;
    public boolean pending = false;

    public SearchKeywordsRequest(ResponseCallback presenter, FragmentHost view) {
        this.presenter = presenter;
        this.view = view;
    }


    public StringRequestListener keywordCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            view.showNavigation();
            ServiceResponse jsonResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (jsonResponse.isSuccess()) {
                // When either flag is true the reply body is ignored, so stored keywords stay as
                // they were.
                if (cachedFetch || pending) {
                    presenter.onFailure("SUCCESS");
                } else {
                    try {
                        String keywordString = new JSONObject(response).getJSONObject("result").getJSONArray("keywords").toString();
                        String[] keywords = new Gson().fromJson(keywordString, String[].class);
                        ArrayList<String> keywordList = new ArrayList<>(Arrays.asList(keywords));
                        // The search endpoint URL doubles as the storage key for the keyword list.
                        tinyDB.saveRawList(Endpoints.genericSearchUrl, keywordList);
                        presenter.onFailure(keywordList);


                    } catch (Exception e) {
                        e.printStackTrace();
                        // status -116 clears the stored keyword list
                        if (jsonResponse.status.equals("-116")) {
                            // This only runs on a success status whose body failed to parse, and
                            // then only when the status is "-116".
                            tinyDB.saveRawList(Endpoints.genericSearchUrl, new ArrayList<>());
                        }
                        presenter.onSuccess("SEARCH_KEYWORD_FAIL");

                    }
                }

            } else {

                if (jsonResponse.status.equals("-116")) {
                    tinyDB.saveRawList(Endpoints.genericSearchUrl, new ArrayList<String>());
                }
                presenter.onSuccess("SEARCH_KEYWORD_FAIL");
            }


            showMessage(jsonResponse, presenter);

        }

        @Override
        public void onError(ANError error) {

            // A transport error reports failure but leaves the stored keywords unchanged.
            presenter.onSuccess("SEARCH_KEYWORD_FAIL");
            view.showNavigation();
            checkResponse(error, presenter);
        }
    };


}
