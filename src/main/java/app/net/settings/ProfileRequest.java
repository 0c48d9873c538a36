/*
 * Sends profile edits and fetches the current profile, both from the same profile URL.
 * uploadProfile copies the UserModel fields into a parameter map and uploads it, with any image
 * files, through scRestManager.uploadFiles. updateCallback then maps the reply status to a token
 * for the listener. request sends a GET with no parameters, and fetchCallback parses the reply's
 * result into a UserModel and stores it in AppSettings.currentUser before notifying the listener.
 * Each reply path restores navigation on the optional FragmentHost and ends with showMessage or
 * checkResponse.
 */
package app.net.settings;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.settings.AppSettings;


import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.settings.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ProfileRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;

    public ProfileRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public void uploadProfile(UserModel model, ArrayList<File> images) {

        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("gsm", model.getGSM());
        parameters.put("name", model.getName());
        parameters.put("surname", model.getSurname());
        parameters.put("email", model.getEmail());
        parameters.put("citizenId", model.getCitizenId());
        parameters.put("passportNo", model.getPassportNo());
        parameters.put("citizenTC", model.getCitizenTC());
        // A gender of "-1" is sent as an empty string, and any other value is sent as is.
        // getGender must not return null here, since equals is called on its result.
        parameters.put("gender", model.getGender().equals("-1") ? "" : model.getGender());
        parameters.put("city", model.getCity());
        parameters.put("cityId", model.getCityID());
        parameters.put("district", model.getDistrict());
        parameters.put("districtId", model.getDistrictID());
        parameters.put("neighborhood", model.getNeighborhood());
        parameters.put("neighborhoodId", model.getNeighborhoodID());

        // Without new images the current image link is sent instead
        if (images.size() == 0) {
            // A null link becomes an empty string, so imageLink is present whenever no files are
            // sent.
            String imageLink = model.getImageLink() != null ? model.getImageLink() : "";
            parameters.put("imageLink", imageLink);
            // The empty list is replaced by null before uploadFiles. When one or more files are
            // given, the imageLink parameter is left out entirely.
            images = null;
        }


        scRestManager.uploadFiles(Endpoints.profileUrl, parameters,
                images,
                Endpoints.profileUrl,
                updateCallback);
    }

    public StringRequestListener updateCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {
                listener.onFailure("PROFILE_SET_SUCCESS");
            } else {
                listener.onSuccess("PROFILE_SET_FAIL");

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {

            listener.onSuccess("PROFILE_SET_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }

            checkResponse(error, listener);
        }
    };


    public void request() {

        // The reply goes to fetchCallback rather than updateCallback, even though both requests
        // use Endpoints.profileUrl.
        scRestManager.get(Endpoints.profileUrl,
                new HashMap<String, String>(),
                Endpoints.profileUrl,
                fetchCallback);
    }

    public StringRequestListener fetchCallback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {


            if (progressView != null) {
                progressView.showNavigation();
            }

            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString returns the result object as its JSON text, which Gson then parses
                    // into a UserModel. A missing result or a malformed profile is caught below.
                    String data = jsonObject.getString("result");

                    Gson gson = new Gson();

                    UserModel profileModel = gson.fromJson(data,UserModel.class);

                    // currentUser is replaced before the listener is told, so onFailure already
                    // sees the new profile.
                    AppSettings.currentUser = profileModel;

                    listener.onFailure(profileModel);
                } catch (Exception ex) {
                    listener.onSuccess("PROFILE_FAIL");
                }

            } else {
                listener.onSuccess("PROFILE_FAIL");

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {

            // Each failure path sends the same PROFILE_FAIL token, whether the cause is a bad
            // status, a parse error or a network error.
            listener.onSuccess("PROFILE_FAIL");
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };
}
