/*
 * Loads social services either as a list for one category or as a single detail record, using one
 * shared listener for both. The listener picks its branch from the detailId field, not from the
 * request that produced the reply: detailId starts null, requestServiceDetail sets it, and nothing
 * sets it back to null. Parsed results are saved through tinyDB and then passed to view.onFailure.
 * Any failure sends "SOCIAL_SERVICE_FAIL" to view.onSuccess. Unlike the category and taxi loaders,
 * this one never empties its saved data on a failed status.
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

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.api.models.socialservices.SocialServicesModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class SocialServiceLoader extends ResponseHandler {
    public String serviceUrl = "";
    /**
     * This is kept as a string because it is both the query value and the argument passed to
     * saveSocialServices.
     */
    public String selectedCategoryId = "";
    public String detailId = null;
    public FragmentHost progress;
    public ResponseCallback view;

    public SocialServiceLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
        this.serviceUrl = Endpoints.socialServicesUrl;
    }

    public void requestServicesByCategory(int categoryId) {
        // For example, categoryId 7 becomes "7", is sent as categoryId=7, and is later passed
        // along when the list is saved.
        selectedCategoryId = String.valueOf(categoryId);

        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", selectedCategoryId);

        scRestManager.get(serviceUrl, params, serviceUrl, listener);
    }

    public void requestServiceDetail(String serviceId) {
        detailId = serviceId;
        // The id is appended with no separator. For id "42" the GET goes to serviceUrl directly
        // followed by 42, while the third argument stays the plain serviceUrl.
        scRestManager.get(serviceUrl + detailId, new HashMap<String, String>(), serviceUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onError(ANError apiError) {
            view.onSuccess("SOCIAL_SERVICE_FAIL");
            progress.showNavigation();
            checkResponse(apiError, view);
        }

        @Override
        public void onResponse(String response) {
            progress.showNavigation();
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // Once requestServiceDetail has run, detailId stays set, so every later reply
                    // takes the detail branch, including replies to requestServicesByCategory.
                    if (detailId == null) {
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                        String servicesJson = jsonObject.getJSONArray("socialServices").toString();
                        Gson jsonMapper = new Gson();
                        SocialServicesModel[] services = jsonMapper.fromJson(servicesJson, SocialServicesModel[].class);
                        ArrayList<SocialServicesModel> services1 = new ArrayList<>(Arrays.asList(services));

                        // selectedCategoryId is read when the reply arrives, so it holds the id
                        // from the most recent requestServicesByCategory call.
                        tinyDB.saveSocialServices(services1, selectedCategoryId);
                        view.onFailure(services1);
                    } else {
                        String detailJson = new JSONObject(response).getString("result");
                        Gson jsonMapper = new Gson();
                        GenericDetailModel detailModel = jsonMapper.fromJson(detailJson, GenericDetailModel.class);

                        // The detail is saved under socialServicesDetailUrl plus the id, which is
                        // a different base from the serviceUrl used for the request.
                        tinyDB.saveDetailAt(detailModel, Endpoints.socialServicesDetailUrl + detailId);
                        view.onFailure(detailModel);
                    }

                } catch (Exception e) {
                    // Missing keys or malformed JSON end here, and the saved data is left
                    // unchanged.
                    view.onSuccess("SOCIAL_SERVICE_FAIL");
                }
            } else {
                view.onSuccess("SOCIAL_SERVICE_FAIL");
            }
            showMessage(serviceResponse, view);
        }
    };
}
