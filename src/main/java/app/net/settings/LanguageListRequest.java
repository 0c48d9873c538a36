/*
 * Loads the languages the app offers with a GET that has no parameters, then caches them.
 * listCallback decodes result.languages into LanguageModel objects, stores each one as a separate
 * JSON string under "LANGUAGE_LIST" in tinyDB, and then passes the list to the listener. A
 * non-success status, a network error or any exception while parsing or storing all end in the
 * same "LANGUAGE_LIST_FAIL" token.
 */
package app.net.settings;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;


import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.LanguageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageListRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;

    public LanguageListRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public void request() {

        scRestManager.get(Endpoints.appLanguagesUrl,
                new HashMap<String, String>(),
                Endpoints.appLanguagesUrl,
                listCallback);
    }

    public StringRequestListener listCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject data = jsonObject.getJSONObject("result");

                    JSONArray languages = data.getJSONArray("languages");

                    Gson gson = new Gson();

                    LanguageModel[] listType = gson.fromJson(languages.toString(),LanguageModel[].class);

                    List<LanguageModel> list = new ArrayList<>(Arrays.asList(listType));


                    tinyDB.checkKey("LANGUAGE_LIST");

                    Gson gsonTinyDb = new Gson();
                    ArrayList<String> objStrings = new ArrayList<>();
                    for (LanguageModel m : list) {
                        objStrings.add(gsonTinyDb.toJson(m));
                    }
                    tinyDB.saveRawList("LANGUAGE_LIST", objStrings);


                    // The listener receives the list only after it has been written to tinyDB.
                    listener.onSuccess(list);

                } catch (Exception ex) {
                    listener.onFailure("LANGUAGE_LIST_FAIL");
                }


            } else {
                listener.onFailure("LANGUAGE_LIST_FAIL");

            }

            // This runs whatever the outcome, after the listener has been told.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onFailure("LANGUAGE_LIST_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };
}
