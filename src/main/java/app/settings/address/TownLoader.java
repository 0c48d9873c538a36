/*
 * Requests the towns of one city, saves them in tinyDB under AppSettings.townLabel and passes the
 * list to view.onFailure. request(cityId) formats cityId into townsUrl and attaches
 * responseListener, and all of its failures go into the static handleFailure. That method turns a
 * failure into an onFailure call with an empty list when towns are already saved. It sends
 * "TOWN_FAIL" only when nothing is saved.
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

import ges.com.antalyasmartcity.api.models.settings.address.TownModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class TownLoader extends ResponseHandler {
    public FragmentHost progress;
    public ResponseCallback view;

    public TownLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    public void request(String cityId) {
        // For cityId "34", String.format puts "34" into the townsUrl placeholder. The raw template
        // is sent as the third argument.
        scRestManager.get(String.format(Endpoints.townsUrl, cityId), new HashMap<String, String>(), Endpoints.townsUrl, responseListener);
    }

    public static void handleFailure(TownLoader loader, ANError apiError) {
        // If the last successful load saved 5 towns, a network error reaches onFailure with an
        // empty list and checkResponse is not called. If no towns are saved, the view gets
        // "TOWN_FAIL", and checkResponse runs as well for a network error.
        if (loader.tinyDB.getList(AppSettings.townLabel, TownModel.class).size() > 0) {
            loader.view.onFailure(new ArrayList<TownModel>());
        } else {
            loader.view.onSuccess("TOWN_FAIL");
            if (apiError != null)
                loader.checkResponse(apiError, loader.view);
        }
        // This runs on every outcome, and unlike in onResponse, progress is not null-checked here.
        loader.progress.showNavigation();
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            try {
                if (progress != null)
                    progress.showNavigation();
                Gson jsonMapper = new Gson();
                ServiceResponse serviceResponse = jsonMapper.fromJson(response, ServiceResponse.class);
                if (serviceResponse.isSuccess()) {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String pdtJson = jsonObject.getJSONArray("towns").toString();
                    TownModel[] towns = jsonMapper.fromJson(pdtJson, TownModel[].class);
                    ArrayList<TownModel> townModels = new ArrayList<>(Arrays.asList(towns));

                    // Every city saves under one label, so this replaces towns from any earlier
                    // city.
                    tinyDB.saveObjects(AppSettings.townLabel, townModels);
                    view.onFailure(townModels);
                } else {
                    handleFailure(TownLoader.this, null);
                }
                showMessage(serviceResponse, view);
            } catch (Exception e) {
                // Parse errors take the same path as a failed status but with no ANError, so
                // checkResponse is skipped and showMessage is not reached.
                handleFailure(TownLoader.this, null);
            }
        }

        @Override
        public void onError(ANError apiError) {
            handleFailure(TownLoader.this, apiError);
        }
    };
}
