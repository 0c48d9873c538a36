/*
 * Handles the response to a request that returns news categories and news details in one payload.
 * On success it parses result.categories and result.details with Gson, stores them through tinyDB
 * under NEWS_CATEGORY and NEWS_ALL, and passes both lists to the view's onSuccess. Every other
 * outcome ends in onFailure with NEWS_ALL_FAIL. Status -116 also overwrites both stored lists with
 * empty ones. The listener is a public field that a caller hands to its own network call.
 */
package app.news;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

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

public class NewsCategoriesRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;
    public String url;

    public NewsCategoriesRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
        url = Endpoints.cityUrl + Endpoints.newsPath;
    }

    //GET ALL NEWS AND CATEGORIES
    public StringRequestListener categoriesCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // Runs before any parsing, so loader.showNavigation has already been called even if
            // the Gson parse on the next lines throws.
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            // If categories are stored but the details parse then throws, the stored categories
            // stay and the view still gets NEWS_ALL_FAIL.
            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    JSONObject job = new JSONObject(response);

                    String result = job.getJSONObject("result").getJSONArray("categories").toString();
                    ArrayList<CategoryModel> categeList = new ArrayList<>(Arrays.asList(new Gson().fromJson(result, CategoryModel[].class)));
                    tinyDB.saveCategories("NEWS_CATEGORY", categeList);

                    result = job.getJSONObject("result").getJSONArray("details").toString();
                    ArrayList<GenericDataTypeModel> list = new ArrayList<>(Arrays.asList(new Gson().fromJson(result, GenericDataTypeModel[].class)));
                    tinyDB.saveDataList("NEWS_ALL", list);

                    // The view receives two onSuccess calls in this order: first the details list,
                    // then the categories.
                    view.onSuccess(list);
                    view.onSuccess(categeList);
                    // Set only after both view calls return, so an exception thrown from inside
                    // the view's onSuccess also ends in onFailure.
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mResponse.status.equals("-116")) {
                tinyDB.saveCategories("NEWS_CATEGORY", new ArrayList<CategoryModel>());
                tinyDB.saveDataList("NEWS_ALL", new ArrayList<GenericDataTypeModel>());
            }
            if (!loaded) {
                view.onFailure("NEWS_ALL_FAIL");
            }
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onFailure("NEWS_ALL_FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
