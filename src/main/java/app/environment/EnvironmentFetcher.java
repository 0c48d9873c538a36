/*
 * Receives the string body of an environment request, parses the "result.enviroment" JSON array
 * into EnvironmentModel objects, caches them through tinyDB and passes the list to view.onFailure.
 * The networking library calls the public responseListener, and both its callbacks call
 * loader.showNavigation before reporting. Failures reach the view as "ENVIRONMENT_FAIL" through
 * view.onSuccess, and the inherited showMessage or checkResponse then handles the envelope or the
 * ANError.
 */
package app.environment;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class EnvironmentFetcher extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost loader;

    public EnvironmentFetcher(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    /**
     * Built as a field initializer, so it exists before the constructor body runs; it reads view
     * and loader only when a callback fires, by which time the constructor has set them.
     */
    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            ServiceResponse serviceResponse = (ServiceResponse) new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject mJSonObject = new JSONObject(response);
                    JSONObject results = mJSonObject.getJSONObject("result");
                    // getJSONArray looks up this exact key "enviroment"; any other spelling in the
                    // reply throws and ends in the catch branch below.
                    String environmentText = results.getJSONArray("enviroment").toString();

                    EnvironmentModel[] mCoControlArray = new Gson().fromJson(environmentText, EnvironmentModel[].class);
                    ArrayList<EnvironmentModel> environments = new ArrayList<>(Arrays.asList(mCoControlArray));

                    tinyDB.saveEnvironments(environments);

                    view.onFailure(environments);

                } catch (Exception e) {
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveEnvironments(new ArrayList<EnvironmentModel>());
                    view.onSuccess("ENVIRONMENT_FAIL");
                }
            } else {
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveEnvironments(new ArrayList<EnvironmentModel>());
                view.onSuccess("ENVIRONMENT_FAIL");
            }
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onSuccess("ENVIRONMENT_FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
