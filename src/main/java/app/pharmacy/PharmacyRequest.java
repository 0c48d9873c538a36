package app.pharmacy;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import c.d.d.a_2;
import c.d.f.d_2;
import c.h.c.j_2;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The caller sets failKey, name and districtId before the request. failKey is passed to onFailure
 * unchanged on every failure path.
 */
public class PharmacyRequest extends ResponseHandler {

    public ResponseCallback view;
    public FragmentHost loader;
    public String failKey;
    public String name;
    public Integer districtId = null;

    public PharmacyRequest(ResponseCallback view, FragmentHost loader) {
        this.view = view;
        this.loader = loader;
    }

    //GET PHARMACIES
    public d_2 pharmacyCallback = new d_2() {
        @Override
        public void onResponse(String response) {
            loader.showNavigation();
            k.a.a_2.c.a("ress \n" + response, new Object[0]);
            ServiceResponse mResponse = new j_2().a(response, ServiceResponse.class);

            boolean loaded = false;
            if (mResponse.isSuccess()) {
                try {
                    String result = new JSONObject(response).getString("result");
                    PharmacyModel model = new j_2().a(result, PharmacyModel.class);

                    // Without a districtId the pharmacies are delivered but not cached. The cache
                    // key is placesUrl followed by the id, e.g. district 7 gives placesUrl + "7".
                    if (districtId != null) {
                        tinyDB.savePharmacy(model, Endpoints.placesUrl + districtId);
                    }
                    view.onSuccess(model.getPharmacies());
                    loaded = true;
                } catch (Exception e) {
                    // reported as a failure below
                }
            } else if (mResponse.status.equals("-116")) {
                // For status "-116", an empty pharmacy list is cached under the same district key,
                // and the view still gets failKey.
                PharmacyModel model = new PharmacyModel();
                model.setPharmacies(new ArrayList<>());
                tinyDB.savePharmacy(model, Endpoints.placesUrl + districtId);
            }
            if (!loaded) {
                view.onFailure(failKey);
            }
            showMessage(mResponse, view);
        }

        @Override
        public void onError(a_2 error) {
            view.onFailure(failKey);
            loader.showNavigation();
            checkResponse(error, view);
        }
    };
}
