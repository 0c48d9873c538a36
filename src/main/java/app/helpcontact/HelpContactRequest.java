/*
 * Handles the help-contact reply. On success it parses result.helpContact into HelpContact
 * objects, stores the list through tinyDB and hands it to presenter.onFailure. Any failure reports
 * "HELP_CONTACT_FAIL" through presenter.onSuccess. A status of "-116" also overwrites the stored
 * list with an empty one. The listener is a public field, and this class only reacts to replies.
 */
package app.helpcontact;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class HelpContactRequest extends ResponseHandler {


    public ResponseCallback presenter;
    public FragmentHost view;
    public String helpContactTag = "";

    public HelpContactRequest(ResponseCallback presenter, FragmentHost view) {
        this.presenter = presenter;
        this.view = view;
    }


    public StringRequestListener helpContactCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // Navigation is shown before any parsing, so it comes back even when the body later
            // fails to parse.
            view.showNavigation();
            ServiceResponse jsonResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (jsonResponse.isSuccess()) {
                try {
                    // Throws JSONException when result or helpContact is missing, which lands in
                    // the catch below.
                    String helpContactString = new JSONObject(response).getJSONObject("result").getJSONArray("helpContact").toString();
                    HelpContact[] cities = new Gson().fromJson(helpContactString, HelpContact[].class);
                    // Copying into an ArrayList gives a growable list instead of the fixed-size
                    // view from Arrays.asList.
                    ArrayList<HelpContact> helpContactList = new ArrayList<>(Arrays.asList(cities));
                    tinyDB.saveHelpContacts(helpContactList);
                    presenter.onFailure(helpContactList);

                } catch (Exception e) {
                    // status -116 clears the stored contacts
                    if (jsonResponse.status.equals("-116")) {
                        tinyDB.saveHelpContacts(new ArrayList<HelpContact>());
                    }
                    presenter.onSuccess("HELP_CONTACT_FAIL");
                }


            } else {
                // This mirrors the catch branch, so "-116" empties the stored contacts whether the
                // status fails or the body is unusable.
                if (jsonResponse.status.equals("-116")) {
                    tinyDB.saveHelpContacts(new ArrayList<HelpContact>());
                }
                presenter.onSuccess("HELP_CONTACT_FAIL");
            }

            showMessage(jsonResponse, presenter);
        }

        @Override
        public void onError(ANError error) {
            presenter.onSuccess("HELP_CONTACT_FAIL");
            view.showNavigation();
            // A transport error leaves the stored contacts unchanged.
            checkResponse(error, presenter);
        }
    };
}
