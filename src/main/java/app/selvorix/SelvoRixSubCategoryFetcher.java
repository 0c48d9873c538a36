/*
 * Handles the reply for the subcategories under one parent: the "result.subCategories" array is
 * parsed into SelvoRixSubCategoryModel objects, stored via tinyDB.saveCitySubCategories keyed by
 * subCategoryId, and then passed to view.onFailure. subCategoryId must be assigned before the
 * request completes, since the listener reads it only at callback time. Parse errors and
 * unsuccessful envelopes report "FAIL", and status "-116" also writes an empty list under that id.
 */
package app.selvorix;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SelvoRixSubCategoryFetcher extends ResponseHandler {
    public ResponseCallback view;
    /**
     * Key passed to each saveCitySubCategories call in this listener; as an int field it defaults
     * to 0.
     */
    public int subCategoryId;
    public FragmentHost loader;
    /**
     * Initialised from Endpoints.selvoRixSubCategoriesUrl and public so it can be replaced;
     * onResponse and onError do not use it.
     */
    public String requestUrl = Endpoints.selvoRixSubCategoriesUrl;

    public SelvoRixSubCategoryFetcher(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            ServiceResponse serviceResponse = (ServiceResponse) new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject mJSonObject = new JSONObject(response);
                    JSONObject results = mJSonObject.getJSONObject("result");
                    String cityCategText = results.getJSONArray("subCategories").toString();

                    SelvoRixSubCategoryModel[] mCoControlArray = new Gson().fromJson(cityCategText, SelvoRixSubCategoryModel[].class);
                    ArrayList<SelvoRixSubCategoryModel> selvoRixSubCategories = new ArrayList<>(Arrays.asList(mCoControlArray));

                    // Stored before view.onFailure, so the cache already holds the list when the
                    // view reacts.
                    tinyDB.saveCitySubCategories(selvoRixSubCategories, subCategoryId);

                    view.onFailure(selvoRixSubCategories);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveCitySubCategories(new ArrayList<SelvoRixSubCategoryModel>(), subCategoryId);
                    view.onSuccess("FAIL");
                }
            } else {
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveCitySubCategories(new ArrayList<SelvoRixSubCategoryModel>(), subCategoryId);
                view.onSuccess("FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError error) {
            // Network errors send "FAIL" and call loader.showNavigation but leave the stored
            // subcategories unchanged; checkResponse then inspects the ANError.
            view.onSuccess("FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
