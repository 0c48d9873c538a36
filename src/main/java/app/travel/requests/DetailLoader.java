/*
 * Parses a single detail record from a response, stores it with tinyDB.saveDetail and passes it to
 * the listener through onFailure. Failures arrive at the listener as tags through onSuccess. There
 * is no request method here, so the caller that issues the request must pass detailCallback
 * itself.
 */
package app.travel.requests;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import app.util.JsonUtils;

import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import org.json.JSONObject;

public class DetailLoader extends ResponseHandler {
    public ResponseCallback listener;
    public FragmentHost view;
    public DetailLoader(ResponseCallback listener, FragmentHost view) {
        this.listener=listener;
        this.view=view;
    }

    public StringRequestListener detailCallback = new StringRequestListener() {

        @Override
        public void onError(ANError error) {
            listener.onSuccess("FAIL");
            view.showNavigation();
            checkResponse(error, listener);
        }

        @Override
        public void onResponse(String response) {

            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(view,response, ServiceResponse.class);
            if(serviceResponse.isSuccess()) {
                try {
                    // Here result is read as one string and parsed whole rather than as an array,
                    // so it must hold a single object.
                    String list = new JSONObject(response).getString("result");
                    GenericDetailModel detailModel = new Gson().fromJson(list, GenericDetailModel.class);
                    // The record is cached before the listener is called, so the stored copy is
                    // already in place when the listener runs.
                    tinyDB.saveDetail(detailModel);
                    listener.onFailure(detailModel);
                } catch (Exception e) {
                    // A parse failure sends an empty tag, not the "FAIL" tag used for network
                    // errors and unsuccessful statuses.
                    listener.onSuccess("");
                }
            }else {
                listener.onSuccess("FAIL");
            }

            showMessage(serviceResponse, listener);
        }
    };

}
