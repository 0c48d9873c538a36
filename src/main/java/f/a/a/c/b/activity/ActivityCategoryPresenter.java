/*
 * Handles the server reply for activity categories. A successful body yields a category list and a
 * detail list, which are cached through the inherited tinyDB store and passed to the callback. Any
 * failure reports "FAIL". Navigation is restored on every reply or error.
 */
package f.a.a.c.b.activity;

import timber.log.Timber;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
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

public class ActivityCategoryPresenter extends ResponseHandler {
    public String url;
    public ResponseCallback listView;
    public FragmentHost loadingView;

    public ActivityCategoryPresenter(ResponseCallback listView, FragmentHost loadingView) {
        super();
        this.listView = listView;
        this.loadingView = loadingView;
        // Joined once here, so a later change to the static Endpoints values does not reach an
        // existing presenter.
        url = Endpoints.baseUrl + Endpoints.activitiesPath;
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String ress) {
            loadingView.showNavigation();
            Timber.d("ress \n" + ress);
            // Gson reads only the status envelope here; the nested arrays are read again from the
            // raw text with org.json below.
            ServiceResponse serviceResponse = new Gson().fromJson(ress, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // A reply without result.categories throws JSONException and drops to the
                    // catch, so nothing is cached or delivered for it.
                    String activitiesArr = new JSONObject(ress).getJSONObject("result").getJSONArray("categories").toString();
                    CategoryModel[] list = new Gson().fromJson(activitiesArr, CategoryModel[].class);
                    ArrayList<CategoryModel> aList = new ArrayList<CategoryModel>(Arrays.asList(list));
                    tinyDB.saveCategories("ACTIVITIES_CATEGORY", aList);
                    // Categories are already cached at this point, so a failure on result.details
                    // leaves that cache updated while the callback still gets "FAIL".
                    String detailsArr = new JSONObject(ress).getJSONObject("result").getJSONArray("details").toString();
                    GenericDataTypeModel[] detailsArrModel = new Gson().fromJson(detailsArr, GenericDataTypeModel[].class);
                    ArrayList<GenericDataTypeModel> listDetails = new ArrayList<GenericDataTypeModel>(Arrays.asList(detailsArrModel));
                    tinyDB.saveDataList("ACTIVITIES_ALL", listDetails);
                    // The callback gets the details list first and the category list second, both
                    // through onFailure.
                    listView.onFailure(listDetails);
                    listView.onFailure(aList);
                } catch (Exception e) {
                    e.printStackTrace();
                    listView.onSuccess("FAIL");
                }
            } else {
                // status -116: cache empty lists
                if (serviceResponse.status.equals("-116")) {
                    tinyDB.saveCategories("ACTIVITIES_CATEGORY", new ArrayList<CategoryModel>());
                    tinyDB.saveDataList("ACTIVITIES_ALL", new ArrayList<GenericDataTypeModel>());
                }
                listView.onSuccess("FAIL");
            }
            // Runs after either branch, once the callback has been told the outcome.
            showMessage(serviceResponse, listView);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError message) {
            listView.onSuccess("FAIL");
            loadingView.showNavigation();
            // The callback hears "FAIL" before checkResponse examines the transport error.
            checkResponse(message, listView);
        }
    };
}
