/*
 * Loads one page of news for a category. loadNews records the category id and page, then sends a
 * GET to endpoint + id + "/" + newsPath with startDate and blockIndex parameters,
 * newsCategoriesUrl as the third argument and newsCallback as the listener. The callback parses
 * result.news into GenericDetailModel items and passes them to the view. For page 1 only, it also
 * stores the list through tinyDB under NEWS_CATEGORY followed by the id. Any outcome that does not
 * load gives the view the string FAIL.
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
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class NewsListRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;
    /**
     * Defaults used until loadNews runs; the callback reads both fields to decide whether to store
     * and under which key.
     */
    public int categoryId = 0;
    public int page = 1;
    public String endpoint;

    public NewsListRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
        // endpoint is public and can be replaced, but loadNews still passes newsCategoriesUrl as
        // the third argument.
        this.endpoint = Endpoints.newsCategoriesUrl;
    }

    /**
     * Example: id 7, page 2 requests newsCategoriesUrl + "7/" + newsPath with blockIndex "2" and
     * stores nothing. Page 1 stores the result under "NEWS_CATEGORY7".
     */
    public void loadNews(int id, int page, String date) {
        this.categoryId = id;
        // These fields are read when the response arrives, so calling loadNews again before then
        // changes the page and key that the earlier response uses.
        this.page = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", date);
        params.put("blockIndex", page + "");
        scRestManager.get(endpoint + id + "/" + Endpoints.newsPath, params, Endpoints.newsCategoriesUrl, newsCallback);
    }

    //GET NEWS BY CATEGORY
    public StringRequestListener newsCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    JSONObject object = new JSONObject(response);
                    String news = object.getJSONObject("result").getJSONArray("news").toString();
                    ArrayList<GenericDetailModel> newsList = new ArrayList<>(Arrays.asList(new Gson().fromJson(news, GenericDetailModel[].class)));

                    // only the first page is cached
                    if (page == 1) {
                        tinyDB.saveDetailList("NEWS_CATEGORY" + categoryId, newsList);
                    }
                    view.onFailure(newsList);
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Status -116 on page 1 is also checked here, so the stored list is emptied
                    // even when isSuccess held but parsing threw.
                    if (page == 1 && mResponse.status.equals("-116")) {
                        tinyDB.saveDetailList("NEWS_CATEGORY" + categoryId, new ArrayList<GenericDetailModel>());
                    }
                }
            } else if (page == 1 && mResponse.status.equals("-116")) {
                tinyDB.saveDetailList("NEWS_CATEGORY" + categoryId, new ArrayList<GenericDetailModel>());
            }
            if (!loaded) {
                view.onSuccess("FAIL");
            }
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onSuccess("FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
