/*
 * Handles the wifi-spot list reply. On success it extracts result.wifi, maps it to WifiModel
 * objects, stores them under the wifi endpoint URL and passes the list to the view. The view
 * receives the list through onFailure, and every failure path goes through onSuccess("FAIL"). A
 * status of -116 empties the stored list whether the envelope fails or parsing throws. Network
 * errors also restore the host's navigation before checkResponse runs.
 */
package app.wifi;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.wifi.WifiModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiPresenter extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost host;

    public WifiPresenter(ResponseCallback view, FragmentHost host) {
        this.view = view;
        this.host = host;
    }

    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onResponse(String response) {
            ServiceResponse resp = (ServiceResponse) JsonUtils.fromJson(host, response, ServiceResponse.class);
            // The endpoint URL doubles as the storage key, so the success save and both -116
            // clears write the same entry.
            String url = Endpoints.wifiUrl;
            if (resp.isSuccess()) {
                try {
                    JSONObject obj = new JSONObject(response);
					JSONObject res = obj.getJSONObject("result");
                    JSONArray jsonArray = res.getJSONArray("wifi");

                    String result = jsonArray.toString();
                    WifiModel[] models = new Gson().fromJson(result,
                            WifiModel[].class);


                    // Arrays.asList gives a fixed-size view, and copying it yields the ArrayList
                    // passed to saveWifis. An empty "wifi" array stores and returns an empty list.
                    ArrayList<WifiModel> wifis = new ArrayList<WifiModel>(Arrays.asList(models));
                    tinyDB.saveWifis(url, wifis);
                    view.onFailure(wifis);
                } catch (Exception e) {
                    // Status -116 clears the stored wifi list
                    if (resp.status.equals("-116")) {
                        tinyDB.saveWifis(url, new ArrayList<WifiModel>());
                    }
                    view.onSuccess("FAIL");

                }
            } else {
                // This applies the same clearing rule as the catch branch, here when the envelope
                // itself reports failure; the view still gets "FAIL".
                if (resp.status.equals("-116")) {
                    tinyDB.saveWifis(url, new ArrayList<WifiModel>());
                }
                view.onSuccess("FAIL");
            }

            showMessage(resp, view);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError error) {
            view.onSuccess("FAIL");
            host.showNavigation();
            checkResponse(error, view);
        }
    };
}
