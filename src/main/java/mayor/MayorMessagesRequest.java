/*
 * Handles the reply to a mayor-messages request. The "messages" array inside the "result" object
 * is turned into a list of MayorMessageModel. That list is saved through tinyDB.saveMayorMessages
 * and passed to outcome.onFailure. Every failure path reports "FAIL" through outcome.onSuccess.
 * Status "-116" also replaces the stored messages with an empty list. Every path calls
 * progress.showNavigation.
 */
package mayor;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.mayor.MayorMessageModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class MayorMessagesRequest extends ResponseHandler {

    public ResponseCallback outcome;
    public FragmentHost progress;

    public MayorMessagesRequest(ResponseCallback outcome, FragmentHost progress) {
        this.outcome = outcome;
        this.progress = progress;
    }

    public StringRequestListener callback = new StringRequestListener() {
        @Override
        public void onError(ANError apiError) {
            // Unlike the other handlers, "FAIL" is sent before the progress host is updated.
            outcome.onSuccess("FAIL");
            progress.showNavigation();
            checkResponse(apiError, outcome);
        }

        @Override
        public void onResponse(String s) {
            progress.showNavigation();
            ServiceResponse response = new Gson().fromJson(s, ServiceResponse.class);
            if (response.isSuccess()) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    // Here "result" must be a JSON object holding a "messages" array. If either is
                    // absent, getJSONObject or getJSONArray throws, and the reply falls to the
                    // catch as "FAIL".
                    String mesages = jsonObj.getJSONObject("result").getJSONArray("messages").toString();
                    MayorMessageModel[] any = new Gson().fromJson(mesages, MayorMessageModel[].class);

                    // Arrays.asList returns a fixed-size view, so the array is copied into a
                    // resizable ArrayList; an empty array "[]" yields an empty list that is still
                    // saved and delivered.
                    ArrayList<MayorMessageModel> messages = new ArrayList<>(Arrays.asList(any));
                    tinyDB.saveMayorMessages(messages);
                    outcome.onFailure(messages);
                } catch (Exception e) {
                    // Status "-116" stores an empty list rather than null, so later reads of the
                    // saved messages get an empty collection.
                    if (response.status.equals("-116")) {
                        tinyDB.saveMayorMessages(new ArrayList<MayorMessageModel>());
                    }
                    outcome.onSuccess("FAIL");
                }
            } else {
                if (response.status.equals("-116")) {
                    tinyDB.saveMayorMessages(new ArrayList<MayorMessageModel>());
                }
                outcome.onSuccess("FAIL");
            }
            // Called after outcome on every path, success or failure.
            showMessage(response, outcome);

        }
    };

}
