/*
 * Loads the travel home screen from one response that carries both categories and detail entries.
 * They are cached as "TRAVEL_CATEGORY" and "TRAVEL_ALL" and then sent to the listener through two
 * onFailure calls, details first. Failures send "FAIL" through onSuccess, and a "-116" status
 * stores empty lists under both keys. The envelope is parsed here with Gson rather than through
 * JsonUtils, and a failed parse returns early.
 */
package app.travel.requests;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class TravelHomeLoader extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost view;
    public TravelHomeLoader(ResponseCallback listener, FragmentHost view) {
        this.listener=listener;
        this.view=view;
    }


    public StringRequestListener categoryCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // Navigation is restored before any parsing, so it comes back even when the body
            // cannot be read.
            view.showNavigation();
            // Logs the whole raw response at debug level.
            Timber.d("ress \n" + response);
            ServiceResponse serviceResponse;
            try {
                serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                serviceResponse = null;
            }
            // A null envelope returns here, before showMessage, so showMessage is never passed
            // null.
            if (serviceResponse == null) {
                listener.onSuccess("FAIL");
                return;
            }
            if (serviceResponse.isSuccess()) {
                try {

                    String category = new JSONObject(response).getJSONObject("result").getJSONArray("categories").toString();
                    CategoryModel[] categories = new Gson().fromJson(category, CategoryModel[].class);
                    ArrayList<CategoryModel> categorys=new ArrayList<>(Arrays.asList(categories));
                    // Categories are saved before details are parsed. If the details array is bad,
                    // the new categories stay cached next to the older TRAVEL_ALL data while the
                    // listener gets FAIL.
                    tinyDB.saveCategories("TRAVEL_CATEGORY",categorys);

                    String list = new JSONObject(response).getJSONObject("result").getJSONArray("details").toString();
                    GenericDataTypeModel[] data = new Gson().fromJson(list, GenericDataTypeModel[].class);
                    ArrayList<GenericDataTypeModel> genericDataTypes=new ArrayList<>(Arrays.asList(data));
                    tinyDB.saveDataList("TRAVEL_ALL", genericDataTypes);
                    // Two separate onFailure calls follow, details first and categories second,
                    // each carrying its own list type.
                    listener.onFailure(genericDataTypes);
                    listener.onFailure(categorys);

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onSuccess("FAIL");
                }

            } else {
                // Only status "-116" writes empty lists to both caches; any other unsuccessful
                // status leaves the earlier cached lists in place.
                if (serviceResponse.status.equals("-116")) {
                    tinyDB.saveCategories("TRAVEL_CATEGORY", new ArrayList<CategoryModel>());
                    tinyDB.saveDataList("TRAVEL_ALL", new ArrayList<GenericDataTypeModel>());
                }

                listener.onSuccess("FAIL");
            }

            // This is reached on every parsed response path, whether the call succeeded or not.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            // As in the other loaders, the failure tag goes out before navigation is restored and
            // before checkResponse handles the error.
            listener.onSuccess("FAIL");
            view.showNavigation();
            checkResponse(error, listener);

        }
    };

}
