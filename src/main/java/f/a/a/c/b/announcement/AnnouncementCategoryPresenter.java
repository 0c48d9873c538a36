/*
 * Fetches the announcement category list and caches it in tinyDB, using the categories URL as the
 * key. request() issues a GET with no query parameters. The listener parses result.categories,
 * stores it and delivers it through the callback's onFailure. Any failure reports
 * "ANNOUNCEMENT_CATEGORIES_FAIL" through onSuccess.
 */
package f.a.a.c.b.announcement;

import timber.log.Timber;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.CategoryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class AnnouncementCategoryPresenter extends ResponseHandler {
    public ResponseCallback listView;
    public FragmentHost loadingView;
    public String requestUrl = "";

    public AnnouncementCategoryPresenter(ResponseCallback listView, FragmentHost loadingView) {
        super();
        this.listView = listView;
        this.loadingView = loadingView;
    }

    public void request() {
        // Set on each call; the same value is passed to get both as the address and as its third
        // argument.
        requestUrl = Endpoints.announcementCategoriesUrl;
        // Left empty, because the category list takes no query parameters.
        HashMap<String, String> seql = new HashMap<>();
        scRestManager.get(requestUrl, seql, requestUrl, responseListener);
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String ress) {
            loadingView.showNavigation();
            Timber.d("ress \n" + ress);
            ServiceResponse serviceResponse = new Gson().fromJson(ress, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    String activitiesArr = new JSONObject(ress).getJSONObject("result").getJSONArray("categories").toString();
                    CategoryModel[] list = new Gson().fromJson(activitiesArr, CategoryModel[].class);
                    ArrayList<CategoryModel> aList = new ArrayList<CategoryModel>(Arrays.asList(list));

                    // The endpoint URL serves as the cache key, so the cached list is tied to that
                    // address.
                    tinyDB.saveCategories(Endpoints.announcementCategoriesUrl, aList);

                    listView.onFailure(aList);
                } catch (Exception e) {
                    // This catch prints no stack trace, and a -116 status here also empties the
                    // cache.
                    if (serviceResponse.status.equals("-116")) {
                        tinyDB.saveCategories(Endpoints.announcementCategoriesUrl, new ArrayList<CategoryModel>());
                    }
                    listView.onSuccess("ANNOUNCEMENT_CATEGORIES_FAIL");
                }
            } else {
                // status -116: cache an empty list
                if (serviceResponse.status.equals("-116")) {
                    tinyDB.saveCategories(Endpoints.announcementCategoriesUrl, new ArrayList<CategoryModel>());
                }
                listView.onSuccess("ANNOUNCEMENT_CATEGORIES_FAIL");
            }
            // Runs after either branch, so every parsed reply reaches the message handling.
            showMessage(serviceResponse, listView);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError message) {
            // Reports failure first, then restores navigation and lets checkResponse handle the
            // error.
            listView.onSuccess("ANNOUNCEMENT_CATEGORIES_FAIL");
            loadingView.showNavigation();
            checkResponse(message, listView);
        }
    };
}
