/*
 * Handles the server reply that lists the home page layouts. The layoutNamesCallback listener
 * decodes result.layouts into HomePageLayoutOrderModel objects and stores each one as its own JSON
 * string under the "HomePageLayoutNamesModel" key of tinyDB. It then reports only a fixed status
 * string to the ResponseCallback. The class sends no request itself, so whoever sends one must
 * pass layoutNamesCallback as its listener. Each reply path first calls showNavigation on the
 * optional FragmentHost and ends by handing the outcome to the inherited showMessage or
 * checkResponse.
 */
package app.net.settings;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;


import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageLayoutNamesRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;

    public HomePageLayoutNamesRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public StringRequestListener layoutNamesCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            // The body is read once as a ServiceResponse only to test its status. The layouts are
            // then parsed a second time from the raw string with org.json.
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject data = jsonObject.getJSONObject("result");

                    JSONArray layouts = data.getJSONArray("layouts");

                    Gson gson = new Gson();

                    HomePageLayoutOrderModel[] listType = gson.fromJson(layouts.toString(), HomePageLayoutOrderModel[].class);

                    List<HomePageLayoutOrderModel> list = new ArrayList<>(Arrays.asList(listType));


                    tinyDB.checkKey("HomePageLayoutNamesModel");

                    Gson gsontinyDb = new Gson();
                    ArrayList<String> objStrings = new ArrayList<>();
                    for (HomePageLayoutOrderModel m : list) {
                        // Each layout is serialised on its own, so the stored list holds one JSON
                        // object string per layout, in the order the server sent them.
                        objStrings.add(gsontinyDb.toJson(m));
                    }
                    tinyDB.saveRawList("HomePageLayoutNamesModel", objStrings);

                    // The listener gets a status token rather than the list, so the layouts are
                    // available only through the tinyDB key written above.
                    listener.onSuccess("HOME_PAGE_LAYOUT_NAMES_SUCCESS");

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing result or layouts field lands here, so the listener gets the same
                    // failure token as it does for a non-success status.
                    listener.onFailure("HOME_PAGE_LAYOUT_NAMES_FAIL");
                }

            } else {
                listener.onFailure("HOME_PAGE_LAYOUT_NAMES_FAIL");

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onFailure("HOME_PAGE_LAYOUT_NAMES_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };
}
