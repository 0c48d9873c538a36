/*
 * Handles the reply that carries the list of cities. On success it saves the cities in tinyDB
 * under AppSettings.cityLabel and passes them to view.onFailure. No request is issued here; the
 * public responseListener handles the reply of whatever request it is attached to. Every failure,
 * whether a bad status, a parse error or a network error, goes through the static handleFailure,
 * which uses the saved list to decide what the view is told.
 */
package app.settings.address;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.settings.AppSettings;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.address.CityModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class CityLoader extends ResponseHandler {
    public FragmentHost progress;
    public ResponseCallback view;

    public CityLoader(ResponseCallback view, FragmentHost progress) {
        this.view = view;
        this.progress = progress;
    }

    /**
     * When the saved city list is non-empty, the view gets a new empty list through onFailure
     * instead of the fail tag. For example, with 3 cities saved, a network error still produces
     * onFailure with 0 items. "CITY_FAIL" is sent only when nothing is saved, and checkResponse
     * runs only when an ANError was given. showNavigation runs in both cases, with no null check
     * on progress.
     */
    public static void handleFailure(CityLoader loader, ANError apiError) {
        if (loader.tinyDB.getList(AppSettings.cityLabel, CityModel.class).size() > 0) {
            loader.view.onFailure(new ArrayList<CityModel>());
        } else {
            loader.view.onSuccess("CITY_FAIL");
            if (apiError != null)
                loader.checkResponse(apiError, loader.view);
        }
        loader.progress.showNavigation();
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            try {
                // On a failed status or a parse error, handleFailure calls showNavigation again,
                // without this null check.
                if (progress != null)
                    progress.showNavigation();
                Gson jsonMapper = new Gson();
                ServiceResponse serviceResponse = jsonMapper.fromJson(response, ServiceResponse.class);
                if (serviceResponse.isSuccess()) {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                    String pdtJson = jsonObject.getJSONArray("cities").toString();
                    CityModel[] cities = jsonMapper.fromJson(pdtJson, CityModel[].class);
                    ArrayList<CityModel> cityModels = new ArrayList<>(Arrays.asList(cities));

                    tinyDB.saveObjects(AppSettings.cityLabel, cityModels);
                    view.onFailure(cityModels);
                } else {
                    handleFailure(CityLoader.this, null);
                }
                // This is skipped when parsing throws, because the catch goes straight to
                // handleFailure.
                showMessage(serviceResponse, view);
            } catch (Exception e) {
                // This passes no ANError, so checkResponse is skipped even when the saved list is
                // empty.
                handleFailure(CityLoader.this, null);
            }
        }

        @Override
        public void onError(ANError apiError) {
            handleFailure(CityLoader.this, apiError);
        }
    };
}
