/*
 * Handles the activity feed reply: the result.activities array of a successful body becomes a list
 * of detail models passed to the callback's onFailure. Any failure or parse error sends "FAIL"
 * through onSuccess. The class holds only the listener and stores nothing in tinyDB.
 */
package f.a.a.c.b.activity;

import timber.log.Timber;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class ActivityFeedPresenter extends ResponseHandler {
    public ResponseCallback listView;
    public FragmentHost loadingView;

    public ActivityFeedPresenter(ResponseCallback listView, FragmentHost loadingView) {
        super();
        this.listView = listView;
        this.loadingView = loadingView;
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String ress) {
            loadingView.showNavigation();
            Timber.d("ress \n" + ress);
            // Gson reads only the status envelope; the activities array is parsed again from the
            // raw text with org.json below.
            ServiceResponse serviceResponse = new Gson().fromJson(ress, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    // A reply without result.activities throws and ends in the catch, so the
                    // callback gets "FAIL" rather than an empty list.
                    String activitiesArr = new JSONObject(ress).getJSONObject("result").getJSONArray("activities").toString();
                    GenericDetailModel[] eventsModel = new Gson().fromJson(activitiesArr, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> list = new ArrayList<GenericDetailModel>(Arrays.asList(eventsModel));

                    listView.onFailure(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    listView.onSuccess("FAIL");
                }
            } else {
                listView.onSuccess("FAIL");
            }
            // Called after either branch, so the message handling sees every parsed reply.
            showMessage(serviceResponse, listView);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError message) {
            // The callback is told "FAIL" before navigation is restored and checkResponse examines
            // the error.
            listView.onSuccess("FAIL");
            loadingView.showNavigation();
            checkResponse(message, listView);
        }
    };
}
