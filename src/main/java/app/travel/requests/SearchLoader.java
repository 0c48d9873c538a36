/*
 * Parses search results into GenericDetailModel objects and hands them to the listener through
 * onFailure, or sends "FAIL_SEARCH" through onSuccess. Unlike the other loaders, it parses the
 * envelope directly with Gson inside one try block. Navigation is restored first. Any exception,
 * even one from isSuccess or showMessage, ends in the same failure tag.
 */
package app.travel.requests;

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

public class SearchLoader extends ResponseHandler {
    public ResponseCallback listener;
    public FragmentHost view;

    public SearchLoader(ResponseCallback listener, FragmentHost view) {
        this.listener = listener;
        this.view = view;
    }

    public StringRequestListener searchCallback = new StringRequestListener() {
        @Override
        public void onError(ANError error) {
            listener.onSuccess("FAIL_SEARCH");
            view.showNavigation();
            checkResponse(error, listener);
        }

        @Override
        public void onResponse(String response) {
            try {
                // Called before any parsing, so navigation comes back even when the body is
                // malformed.
                view.showNavigation();
                ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
                if (serviceResponse.isSuccess()) {
                    // Search results are read from the same "selvoRix" key that the city guide
                    // response uses.
                    String list = new JSONObject(response).getJSONObject("result").getJSONArray("selvoRix").toString();
                    GenericDetailModel[] data = new Gson().fromJson(list, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> genericDataTypes = new ArrayList<>(Arrays.asList(data));
                    // The results go straight to the listener and are not cached.
                    listener.onFailure(genericDataTypes);
                } else {
                    listener.onSuccess("FAIL_SEARCH");
                }
                // This call sits inside the try. An exception above it jumps to the catch, so the
                // server message is skipped, and the catch only logs the error and sends the tag.
                showMessage(serviceResponse, listener);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onSuccess("FAIL_SEARCH");
            }
        }
    };
}
