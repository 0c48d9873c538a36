/*
 * Requests the neighborhoods of one town, saves them in tinyDB under
 * AppSettings.neighborhoodLabel, and passes the parsed list to view.onFailure. request(townId)
 * fills the id into the neighborhoodsUrl format string and attaches responseListener. All failures
 * go through the static handleFailure, which checks the saved list. If neighborhoods are saved,
 * the view gets an empty list; otherwise it gets the tag "NEIGHBORHOOD_FAIL".
 */
package app.settings.address;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.settings.AppSettings;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.address.NeighborhoodModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class NeighborhoodLoader extends ResponseHandler {
    public FragmentHost progress;
    public ResponseCallback view;

    public NeighborhoodLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request(String townId) {
        // String.format puts townId into the placeholder in neighborhoodsUrl. The unformatted
        // template is passed as the third argument, so that argument is the same for every town.
        scRestManager.get(String.format(Endpoints.neighborhoodsUrl, townId), new HashMap<String, String>(), Endpoints.neighborhoodsUrl, responseListener);
    }

    public static void handleFailure(NeighborhoodLoader loader, ANError apiError) {
        // Every town saves under the same label, so this list holds whichever town last loaded
        // successfully. Only its size matters here: the view receives a new empty list, not the
        // saved entries.
        if (loader.tinyDB.getList(AppSettings.neighborhoodLabel, NeighborhoodModel.class).size() > 0) {
            loader.view.onFailure(new ArrayList<NeighborhoodModel>());
        } else {
            loader.view.onSuccess("NEIGHBORHOOD_FAIL");
            // apiError is null for a failed status or a parse error, so checkResponse runs only
            // for network errors and only when nothing is saved.
            if (apiError != null)
                loader.checkResponse(apiError, loader.view);
        }
        loader.progress.showNavigation();
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            try {
                // When the status fails or parsing throws, handleFailure calls showNavigation a
                // second time, without this null check.
                if (progress != null)
                    progress.showNavigation();
                Gson jsonMapper = new Gson();
                ServiceResponse serviceResponse = jsonMapper.fromJson(response, ServiceResponse.class);
                if (serviceResponse.isSuccess()) {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String pdtJson = jsonObject.getJSONArray("neighborhoods").toString();
                    NeighborhoodModel[] neighborhoods = jsonMapper.fromJson(pdtJson, NeighborhoodModel[].class);
                    ArrayList<NeighborhoodModel> neighborhoodModels = new ArrayList<>(Arrays.asList(neighborhoods));

                    // This overwrites the previous town's neighborhoods, so a later handleFailure
                    // sees this list.
                    tinyDB.saveObjects(AppSettings.neighborhoodLabel, neighborhoodModels);
                    view.onFailure(neighborhoodModels);
                } else {
                    handleFailure(NeighborhoodLoader.this, null);
                }
                showMessage(serviceResponse, view);
            } catch (Exception e) {
                // Exceptions from parsing, from saving or from the view callback all end here, and
                // showMessage is not reached.
                handleFailure(NeighborhoodLoader.this, null);
            }
        }

        @Override
        public void onError(ANError apiError) {
            handleFailure(NeighborhoodLoader.this, apiError);
        }
    };
}
