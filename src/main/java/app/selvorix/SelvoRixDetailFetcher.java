/*
 * Handles the detail entries of one category: a successful reply's "result.details" array is
 * parsed into SelvoRixDetailModel objects, cached with tinyDB.saveCityDetails under categoryId,
 * and handed to view.onFailure. categoryId must be set before the response arrives, because the
 * listener reads it only when a callback fires. Failures send "FAIL" to view.onSuccess, and status
 * "-116" also stores an empty list for that category.
 */
package app.selvorix;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.api.Endpoints;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SelvoRixDetailFetcher extends ResponseHandler {
    public ResponseCallback view;
    /**
     * Cache key for saveCityDetails; as an int field it stays 0 unless assigned, so an unset id
     * stores entries under category 0.
     */
    public int categoryId;
    public FragmentHost loader;
    /**
     * Public and initialised from Endpoints.selvoRixCategoryUrl; neither callback in this listener
     * reads it.
     */
    public String requestUrl = Endpoints.selvoRixCategoryUrl;

    public SelvoRixDetailFetcher(ResponseCallback view, FragmentHost loader) {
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
                    String cityDetails = results.getJSONArray("details").toString();

                    SelvoRixDetailModel[] mCoControlArray = new Gson().fromJson(cityDetails, SelvoRixDetailModel[].class);
                    ArrayList<SelvoRixDetailModel> selvoRixDetails = new ArrayList<>(Arrays.asList(mCoControlArray));

                    tinyDB.saveCityDetails(selvoRixDetails, categoryId);

                    view.onFailure(selvoRixDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveCityDetails(new ArrayList<SelvoRixDetailModel>(), categoryId);
                    view.onSuccess("FAIL");
                }
            } else {
                // Example: with categoryId 5 and status "-116", the cache for category 5 is
                // replaced by an empty list before "FAIL" is sent; any other failing status leaves
                // it unchanged.
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveCityDetails(new ArrayList<SelvoRixDetailModel>(), categoryId);
                view.onSuccess("FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onSuccess("FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
