/*
 * Sends a new home page layout order to the server and interprets the replies. updateLayoutOrder
 * turns the given list into position and id pairs and posts them under layoutOrders.
 * layoutSetCallback receives that reply and only maps its status to a set success or failure
 * token. layoutOrderCallback parses a layouts list from result, caches each layout as a JSON
 * string under the "HomePageLayoutOrderModel" key of tinyDB, and passes the list itself to the
 * listener. Both callbacks call showNavigation on the optional FragmentHost first and finish with
 * the inherited showMessage or checkResponse.
 */
package app.net.settings;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;


import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageLayoutOrderRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;

    public HomePageLayoutOrderRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    /**
     * Positions are 1-based and follow list order. For a list [A, B] whose ids are 7 and 3, the
     * array holds [{"SortIndex":1,"Id":7},{"SortIndex":2,"Id":3}]. An empty list posts an empty
     * array.
     */
    public void updateLayoutOrder(ArrayList<HomePageLayoutOrderModel> layoutList) {

        JSONArray jsonArray = new JSONArray();

        try {
            for(int i = 0; i < layoutList.size(); i++) {

                JSONObject innerJsonObject = new JSONObject();

                innerJsonObject.put("SortIndex", i+1);
                innerJsonObject.put("Id", layoutList.get(i).getId());

                jsonArray.put(innerJsonObject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("layoutOrders", jsonArray);

        // The reply to this post goes to layoutSetCallback, so the caller receives only a status
        // token, not a refreshed list.
        scRestManager.post(Endpoints.homePageLayoutOrderUrl,
                parameters,
                Endpoints.homePageLayoutOrderUrl,
                layoutSetCallback);
    }

    public StringRequestListener layoutOrderCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                try {


                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject data = jsonObject.getJSONObject("result");

                    JSONArray layouts = data.getJSONArray("layouts");

                    Gson gson = new Gson();

                    HomePageLayoutOrderModel[] listType = gson.fromJson(layouts.toString(), HomePageLayoutOrderModel[].class);

                    List<HomePageLayoutOrderModel> list = new ArrayList<>(Arrays.asList(listType));

                    tinyDB.checkKey("HomePageLayoutOrderModel");

                    Gson gsontinyDb = new Gson();
                    ArrayList<String> objStrings = new ArrayList<>();
                    for (HomePageLayoutOrderModel m : list) {
                        objStrings.add(gsontinyDb.toJson(m));
                    }
                    tinyDB.saveRawList("HomePageLayoutOrderModel", objStrings);


                    // Unlike the set path, success here hands the parsed list itself to the
                    // listener. When layouts is an empty array, that list is empty.
                    listener.onSuccess(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("HOME_PAGE_LAYOUT_ORDER_FAIL");
                }
            } else {
                listener.onFailure("HOME_PAGE_LAYOUT_ORDER_FAIL");
            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onFailure("HOME_PAGE_LAYOUT_ORDER_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };

    public StringRequestListener layoutSetCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            // Only the status is checked, and nothing else from the body is read or cached.
            if (serviceResponse.isSuccess()) {
                listener.onSuccess("HOME_PAGE_LAYOUT_SET_SUCCESS");
            } else {
                listener.onFailure("HOME_PAGE_LAYOUT_SET_FAIL");

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {

            // The failure token is sent before the progress view is restored and before
            // checkResponse examines the error.
            listener.onFailure("HOME_PAGE_LAYOUT_SET_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }

            checkResponse(error, listener);
        }
    };


}
