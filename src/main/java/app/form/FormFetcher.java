/*
 * Handles the string reply of a form request: when the envelope reports success, the
 * "result.forms" array is parsed into FormModel objects, written to tinyDB and handed to
 * view.onFailure. A parse failure or an unsuccessful envelope sends "FORM_FAIL" to view.onSuccess,
 * and status "-116" also replaces the cache with an empty list. Both callbacks call
 * loader.showNavigation.
 */
package app.form;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.forms.FormModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class FormFetcher extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost loader;

    public FormFetcher(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            // Parsed into ServiceResponse only to read the envelope fields such as the success
            // flag and status; the body is parsed again with org.json below to reach the nested
            // array.
            ServiceResponse serviceResponse = (ServiceResponse) new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                try {
                    JSONObject mJSonObject = new JSONObject(response);
                    JSONObject results = mJSonObject.getJSONObject("result");
                    String profText = results.getJSONArray("forms").toString();

                    FormModel[] mCoControlArray = new Gson().fromJson(profText, FormModel[].class);
                    ArrayList<FormModel> profiles = new ArrayList<>(Arrays.asList(mCoControlArray));

                    tinyDB.saveForms(profiles);
                    view.onFailure(profiles);

                } catch (Exception e) {
                    if (serviceResponse.status.equals("-116"))
                        tinyDB.saveForms(new ArrayList<FormModel>());
                    view.onSuccess("FORM_FAIL");
                }
            } else {
                if (serviceResponse.status.equals("-116"))
                    tinyDB.saveForms(new ArrayList<FormModel>());
                view.onSuccess("FORM_FAIL");
            }
            // Runs after either branch, so showMessage sees the envelope whether the forms were
            // stored or not.
            showMessage(serviceResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onSuccess("FORM_FAIL");
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
