/*
 * Handles the pharmacy places response. The result object is parsed into a PlacesModel, stored
 * whole through tinyDB.savePharmacyPlaces, and its places list goes to the view's onSuccess.
 * Status -116 stores a PlacesModel with an empty places list instead. Any outcome that does not
 * load gives onFailure with PHARMACY_PLACES_FAIL.
 */
package app.pharmacy;

import timber.log.Timber;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class PharmacyPlacesRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;

    public PharmacyPlacesRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    //GET PLACES OF PHARMACIES
    public StringRequestListener placesCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            Timber.d("ress \n" + response);
            ServiceResponse mResponse = new Gson().fromJson(response, ServiceResponse.class);

            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    // getString returns the result object as JSON text, which Gson then parses
                    // into the model.
                    String result = new JSONObject(response).getString("result");
                    PlacesModel model = new Gson().fromJson(result, PlacesModel.class);

                    tinyDB.savePharmacyPlaces(model);
                    view.onSuccess(model.getPlaces());
                    loaded = true;
                } catch (Exception e) {
                    // If parsing throws, status -116 still stores an empty places model, the same
                    // as the non-success branch below.
                    if (mResponse.status.equals("-116")) {
                        PlacesModel model = new PlacesModel();
                        model.setPlaces(new ArrayList<PlacesModel.Places>());
                        tinyDB.savePharmacyPlaces(model);
                    }
                }
            } else if (mResponse.status.equals("-116")) {
                PlacesModel model = new PlacesModel();
                model.setPlaces(new ArrayList<PlacesModel.Places>());
                tinyDB.savePharmacyPlaces(model);
            }
            if (!loaded) {
                view.onFailure("PHARMACY_PLACES_FAIL");
            }
            showMessage(mResponse, view);
        }

        @Override
        public void onError(ANError error) {
            // Unlike the news callbacks, this calls showNavigation before reporting the failure to
            // the view.
            loader.showNavigation();
            view.onFailure("PHARMACY_PLACES_FAIL");
            checkResponse(error, view);
        }
    };
}
