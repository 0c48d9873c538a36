/*
 * Parses a category detail reply that carries two arrays under "result": "subCategories" and
 * "details". Each array becomes its own model list and is delivered to view.onFailure in that
 * order, and unlike the other fetchers here nothing is cached. A parse error or an unsuccessful
 * envelope sends "FAIL" to view.onSuccess, and the raw body is logged through Timber when it
 * arrives.
 */
package app.selvorix;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import timber.log.Timber;

public class SelvoRixCategoryDetailFetcher extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost loader;

    public SelvoRixCategoryDetailFetcher(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse serviceResponse = (ServiceResponse) new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject mJSonObject = new JSONObject(response);
                    JSONObject results = mJSonObject.getJSONObject("result");
                    String cityCategText = results.getJSONArray("subCategories").toString();
                    SelvoRixSubCategoryModel[] mCoControlArray = new Gson().fromJson(cityCategText, SelvoRixSubCategoryModel[].class);
                    ArrayList<SelvoRixSubCategoryModel> selvoRixSubCategories = new ArrayList<>(Arrays.asList(mCoControlArray));

                    view.onFailure(selvoRixSubCategories);

                    // Reached only after the subcategory list has been delivered; if "details" is
                    // missing, getJSONArray throws here, so the view receives the subcategories
                    // and then "FAIL" from the catch block.
                    cityCategText = results.getJSONArray("details").toString();
                    SelvoRixDetailModel[] mCoControlArray1 = new Gson().fromJson(cityCategText, SelvoRixDetailModel[].class);
                    ArrayList<SelvoRixDetailModel> selvoRixDetails = new ArrayList<>(Arrays.asList(mCoControlArray1));

                    view.onFailure(selvoRixDetails);

                } catch (Exception e) {
                    e.printStackTrace();
                    view.onSuccess("FAIL");
                }
            } else {
                view.onSuccess("FAIL");
            }
            // Called after either branch, including after the catch block has reported "FAIL".
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError error) {
            // Unlike onResponse, the fail tag is sent before loader.showNavigation runs.
            view.onSuccess("FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };

}
