/*
 * Handles the reply for the top-level category list: on a successful envelope the
 * "result.categories" array becomes SelvoRixCategoryModel objects, which are stored with
 * tinyDB.saveCityCategories and then passed to view.onFailure. When parsing throws or the envelope
 * is unsuccessful, a status of "-116" clears the stored list and the view gets "FAIL". Both
 * callbacks first call loader.showNavigation, and the inherited showMessage or checkResponse
 * finishes each path.
 */
package app.selvorix;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixCategoryModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import timber.log.Timber;

public class SelvoRixCategoryFetcher extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost loader;

    public SelvoRixCategoryFetcher(ResponseCallback view, FragmentHost loader) {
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
                    String cityCategText = results.getJSONArray("categories").toString();
                    SelvoRixCategoryModel[] mCoControlArray = new Gson().fromJson(cityCategText, SelvoRixCategoryModel[].class);
                    ArrayList<SelvoRixCategoryModel> selvoRixCategories = new ArrayList<>(Arrays.asList(mCoControlArray));
                    // Saved before the view is notified, so a view that reads tinyDB in its
                    // callback already sees the new list.
                    tinyDB.saveCityCategories(selvoRixCategories);
                    view.onFailure(selvoRixCategories);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Example: a successful envelope whose "result" lacks "categories" throws at
                    // getJSONArray; unless its status is "-116", the cached categories stay as
                    // they were and only "FAIL" is reported.
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveCityCategories(new ArrayList<SelvoRixCategoryModel>());
                    view.onSuccess("FAIL");
                }
            } else {
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveCityCategories(new ArrayList<SelvoRixCategoryModel>());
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
