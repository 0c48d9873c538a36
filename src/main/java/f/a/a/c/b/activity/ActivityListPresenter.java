/*
 * Loads one page of activities for a category within a date range, and caches the first page for
 * each category. loadActivities records the category and block index in fields, then issues a GET.
 * The listener reads those fields back when the reply arrives, so they describe the most recent
 * call. Parsed lists go to the callback's onFailure, and every failure path sends "FAIL" through
 * onSuccess.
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

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class ActivityListPresenter extends ResponseHandler {
    public String endpoint;
    /**
     * Stays 0 until loadActivities runs; it builds both the request path and the cache key.
     */
    public int categoryId = 0;
    /**
     * Pages start at 1, and only block 1 touches the cache.
     */
    public int blockIndex = 1;
    public ResponseCallback listView;
    public FragmentHost loadingView;

    public ActivityListPresenter(ResponseCallback listView, FragmentHost loadingView) {
        super();
        this.listView = listView;
        this.loadingView = loadingView;

        endpoint = Endpoints.categoriesUrl;
    }

    public void loadActivities(int categoryId, String startDate, String endDate, int blockIndex) {
        this.categoryId = categoryId;
        this.blockIndex = blockIndex;
        HashMap<String, String> seql = new HashMap<>();
        seql.put("startDate", startDate);
        seql.put("endDate", endDate);
        // The block number is sent as text, so 2 becomes "2".
        seql.put("blockIndex", blockIndex + "");
        // Path example: categoryId 7 yields categoriesUrl + "7/" + activitiesPath, with startDate,
        // endDate and blockIndex as query parameters.
        scRestManager.get(endpoint + categoryId + "/" + Endpoints.activitiesPath, seql, Endpoints.categoriesUrl, responseListener);
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String ress) {
            loadingView.showNavigation();
            Timber.d("ress \n" + ress);
            ServiceResponse serviceResponse = new Gson().fromJson(ress, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    String activitiesArr = new JSONObject(ress).getJSONObject("result").getJSONArray("activities").toString();
                    GenericDetailModel[] eventsModel = new Gson().fromJson(activitiesArr, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> list = new ArrayList<GenericDetailModel>(Arrays.asList(eventsModel));

                    // cache only the first block
                    if (blockIndex == 1) {
                        // Key example: category 7 is stored under "ACTIVITIES_CATEGORY7". Later
                        // blocks are delivered but never cached.
                        tinyDB.saveDetailList("ACTIVITIES_CATEGORY" + categoryId, list);
                    }

                    listView.onFailure(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure on a -116 reply still empties the first page's cache before
                    // "FAIL" is reported.
                    if (blockIndex == 1 && serviceResponse.status.equals("-116")) {

                        tinyDB.saveDetailList("ACTIVITIES_CATEGORY" + categoryId, new ArrayList<GenericDetailModel>());

                    }
                    listView.onSuccess("FAIL");
                }
            } else {
                // status -116: cache an empty first block
                if (blockIndex == 1 && serviceResponse.status.equals("-116")) {
                    tinyDB.saveDetailList("ACTIVITIES_CATEGORY" + categoryId, new ArrayList<GenericDetailModel>());
                }
                listView.onSuccess("FAIL");
            }
            showMessage(serviceResponse, listView);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError message) {
            listView.onSuccess("FAIL");
            loadingView.showNavigation();
            checkResponse(message, listView);
        }
    };
}
