/*
 * Handles pharmacy list responses. The result object becomes a PharmacyModel whose pharmacies go
 * to the view's onSuccess. When districtId is set, the model is also stored through tinyDB under
 * placesUrl plus that id. The callback reads failKey and districtId when the response arrives, so
 * the caller sets them before the request completes. Every failure reports whatever failKey holds
 * at that moment.
 */
package app.pharmacy;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class PharmacyRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;
    /**
     * Has no default value, so onFailure receives null if the caller never sets it.
     */
    public String failKey;
    public String name;
    /**
     * While null, nothing is stored. Example: districtId 12 stores under the key placesUrl + "12".
     */
    public Integer districtId = null;

    public PharmacyRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    //GET PHARMACIES
    public StringRequestListener pharmacyCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    String result = new JSONObject(response).getString("result");
                    PharmacyModel model = new Gson().fromJson(result, PharmacyModel.class);

                    if (districtId != null) {
                        tinyDB.savePharmacy(model, Endpoints.placesUrl + districtId);
                    }
                    view.onSuccess(model.getPharmacies());
                    loaded = true;
                } catch (Exception e) {
                    // reported as a failure below
                }
            } else if (mResponse.status.equals("-116")) {
                // For status "-116", an empty pharmacy list is cached under the same district key
                // when a districtId is set, and the view still gets failKey.
                PharmacyModel model = new PharmacyModel();
                model.setPharmacies(new ArrayList<>());
                if (districtId != null) {
                    tinyDB.savePharmacy(model, Endpoints.placesUrl + districtId);
                }
            }
            if (!loaded) {
                view.onFailure(failKey);
            }
            // Runs after the view callbacks on both the loaded and the failed paths.
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            view.onFailure(failKey);
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
