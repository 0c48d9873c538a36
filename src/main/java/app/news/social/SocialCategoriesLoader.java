/*
 * Fetches the social service category list and hands it to a ResponseCallback. request() sets
 * categoryUrl and starts a GET through the inherited scRestManager with listener attached. The
 * listener parses the reply, saves the categories through tinyDB under
 * Endpoints.socialServicesCategoriesUrl and passes the list to view.onFailure. A failed status, a
 * parse error or a network error sends the tag "SOCIAL_SERVICE_CATEGORIES_FAIL" to view.onSuccess
 * instead. Both reply paths call progress.showNavigation, so progress must be set before a reply
 * arrives.
 */
package app.news.social;

import com.androidnetworking.error.ANError;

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

public class SocialCategoriesLoader extends ResponseHandler {
    public String categoryUrl = "";
    public FragmentHost progress;
    public ResponseCallback view;

    public SocialCategoriesLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request() {
        categoryUrl = Endpoints.socialServicesCategoriesUrl;
        // No query parameters are sent, and the URL is passed again as the third argument.
        scRestManager.get(categoryUrl, new HashMap<String, String>(), categoryUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // This runs before parsing, so navigation is restored even when the body cannot be
            // read.
            progress.showNavigation();
            // This first parse is used only for the success flag and status; the categories are
            // read again from the raw string below.
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String categoryJson = jsonObject.getJSONArray("categories").toString();
                    Gson jsonMapper = new Gson();
                    CategoryModel[] categories = jsonMapper.fromJson(categoryJson, CategoryModel[].class);
                    ArrayList<CategoryModel> categoryModels = new ArrayList<>(Arrays.asList(categories));

                    tinyDB.saveCategories(Endpoints.socialServicesCategoriesUrl, categoryModels);
                    // The parsed list goes to the view through onFailure, and it is empty when the
                    // array is empty.
                    view.onFailure(categoryModels);
                } catch (Exception e) {
                    // A reply that passed isSuccess but lacked a "result" object or a "categories"
                    // array lands here; a status of "-116" replaces the saved list with an empty
                    // one before the fail tag is sent.
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveCategories(Endpoints.socialServicesCategoriesUrl, new ArrayList<CategoryModel>());
                    view.onSuccess("SOCIAL_SERVICE_CATEGORIES_FAIL");
                }
            } else {
                // This follows the same rule as the catch: status "-116" empties the saved
                // categories, and any other status leaves them as they were.
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveCategories(Endpoints.socialServicesCategoriesUrl, new ArrayList<CategoryModel>());
                view.onSuccess("SOCIAL_SERVICE_CATEGORIES_FAIL");
            }
            // This runs after the data and after either fail tag, on every path that reaches here.
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError apiError) {
            // The fail tag is sent first, then navigation is restored, then the error goes to
            // checkResponse; the saved list is not touched.
            view.onSuccess("SOCIAL_SERVICE_CATEGORIES_FAIL");
            progress.showNavigation();
            checkResponse(apiError, view);
        }
    };
}
