/*
 * Handles the reply to a municipality request. The "muni" array inside the "result" object becomes
 * a list of MunicipalityModel. That list is saved through tinyDB.saveMunicipalities and passed to
 * outcome.onFailure. Every failure path reports the code "MUNICIPALITY_FAIL" through
 * outcome.onSuccess. Status "-116" also stores an empty list. Every callback calls
 * progress.showNavigation.
 */
package municipality;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class MunicipalityRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;
    public String filter = "";

    public MunicipalityRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(s);

                    // "result" must be an object with a "muni" array; if either is absent, the
                    // JSONObject call throws and the reply is treated as a failure.
                    String muni = jsonObj.getJSONObject("result").getJSONArray("muni").toString();

                    MunicipalityModel[] any = new Gson().fromJson(muni, MunicipalityModel[].class);

                    // The copy turns the fixed-size Arrays.asList view into a resizable list
                    // before it is stored and delivered; "[]" produces an empty list.
                    ArrayList<MunicipalityModel> municaplities = new ArrayList<>(Arrays.asList(any));
                    tinyDB.saveMunicipalities(municaplities);
                    outcome.onFailure(municaplities);

                } catch (Exception e) {
                    // Only status "-116" resets the stored municipalities, to an empty list; any
                    // other failure leaves them as they were.
                    if (response.status.equals("-116")) {
                        tinyDB.saveMunicipalities(new ArrayList<MunicipalityModel>());
                    }
                    // This handler uses its own failure code instead of the plain "FAIL" used by
                    // the market and mayor handlers.
                    outcome.onSuccess("MUNICIPALITY_FAIL");
                }
            } else {
                if (response.status.equals("-116")) {
                    tinyDB.saveMunicipalities(new ArrayList<MunicipalityModel>());
                }
                outcome.onSuccess("MUNICIPALITY_FAIL");
            }
            showMessage(response, outcome);
        }

        @Override
        public void onError(ANError apiError) {
            // As with mayor messages, the failure code is sent before the progress host is
            // updated.
            outcome.onSuccess("MUNICIPALITY_FAIL");
            progress.showNavigation();
            checkResponse(apiError, outcome);
        }
    };

}
