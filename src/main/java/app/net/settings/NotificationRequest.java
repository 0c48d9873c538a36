/*
 * Reads and updates per-module notification preferences through one endpoint, using GET to read
 * and POST to change. Both operations share the single callback, and the isSetting field tells it
 * which operation a reply belongs to. loadNotificationSettings clears the flag and
 * setNotificationStatus sets it, so the flag reflects the most recently started call. A read
 * reply's result.notifications array is decoded into NotificationModel objects, cached as JSON
 * strings under "NotificationList" in tinyDB and passed to the listener. A set reply only yields a
 * status token.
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

import ges.com.antalyasmartcity.api.models.settings.NotificationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRequest extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost progressView;
    /**
     * This is a boxed Boolean, but it starts as false and is only ever assigned true or false, so
     * the callback never unboxes null.
     */
    public Boolean isSetting = false;

    public NotificationRequest(ResponseCallback listener, FragmentHost progressView) {
        this.listener = listener;
        this.progressView = progressView;
    }

    public void loadNotificationSettings() {

        isSetting = false;
        scRestManager.get(Endpoints.profileNotificationUrl,
                new HashMap<String, String>(),
                Endpoints.profileNotificationUrl,
                callback);

    }

    public void setNotificationStatus(int id, boolean status) {
        isSetting = true;

        HashMap<String, Object> parameters = new HashMap<>();

        // For example, turning off notifications for module 4 sends moduleId 4 and
        // notificationStatus false.
        parameters.put("moduleId", id);
        parameters.put("notificationStatus", status);

        scRestManager.post(Endpoints.profileNotificationUrl,
                parameters,
                Endpoints.profileNotificationUrl,
                callback);
    }

    public StringRequestListener callback = new StringRequestListener() {


        @Override
        public void onResponse(String response) {

            if (progressView != null) {
                progressView.showNavigation();
            }
            ServiceResponse serviceResponse = new Gson().fromJson(response, ServiceResponse.class);

            if (serviceResponse.isSuccess()) {

                // A successful set reply has nothing the code reads from its body, so only the
                // token goes back.
                if (isSetting) {
                    listener.onSuccess("NOTIFICATION_SET_SUCCESS");
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONObject data = jsonObject.getJSONObject("result");

                        JSONArray notifications = data.getJSONArray("notifications");

                        Gson gson = new Gson();

                        NotificationModel[] listType = gson.fromJson(notifications.toString(),  NotificationModel[].class);

                        List<NotificationModel> list = new ArrayList<>(Arrays.asList(listType));

                        // The notification list is cached as one JSON string per entry, mirroring
                        // how the other settings lists are stored.
                        tinyDB.checkKey("NotificationList");

                        Gson gsonTinyDb = new Gson();
                        ArrayList<String> objStrings = new ArrayList<>();
                        for (NotificationModel m : list) {
                            objStrings.add(gsonTinyDb.toJson(m));
                        }
                        tinyDB.saveRawList("NotificationList", objStrings);


                        listener.onSuccess(list);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {

                // The failure token names the operation according to isSetting, giving
                // NOTIFICATION_SET_FAIL or NOTIFICATION_GET_FAIL.
                if (isSetting) {
                    listener.onFailure("NOTIFICATION_SET_FAIL");
                } else {
                    listener.onFailure("NOTIFICATION_GET_FAIL");
                }

            }

            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {

            // The error path uses the same isSetting choice as a failed status, so callers see one
            // token per operation whatever the cause.
            if (isSetting) {
                listener.onFailure("NOTIFICATION_SET_FAIL");
            } else {
                listener.onFailure("NOTIFICATION_GET_FAIL");
            }
            if (progressView != null) {
                progressView.showNavigation();
            }
            checkResponse(error, listener);
        }
    };
}
