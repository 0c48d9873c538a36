/*
 * Sends a wish or complaint as a multipart upload with optional location details and attached
 * files, then reports SUCCESS_SEND_MESSAGE or FAIL_SEND_MESSAGE to the view. sendMessage fills the
 * form fields and the file list and passes callback to the inherited uploadFiles. The callback
 * restores the host navigation first and accepts either a bare quoted success string or a JSON
 * envelope. Only the envelope path calls showMessage.
 */
package app.wish;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import android.content.Context;
import android.location.Address;


import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.settings.AppSettings;
import app.ui.maps.AppUtils;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class WishMessagePresenter extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost host;

    public WishMessagePresenter(ResponseCallback view, FragmentHost host) {
        this.view = view;
        this.host = host;
    }


    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onError(com.androidnetworking.error.ANError error) {
            // Uses the send-specific failure marker so the view can tell a failed send from a
            // failed list load.
            view.onSuccess("FAIL_SEND_MESSAGE");
            host.showNavigation();
            checkResponse(error, view);
        }

        @Override
        public void onResponse(String response) {
            host.showNavigation();
            // The service may answer with a bare quoted success text instead of JSON
            if (response.trim().equals("\"Başarılı\"")) {
                view.onFailure("SUCCESS_SEND_MESSAGE");
            } else {

                ServiceResponse resp = (ServiceResponse) JsonUtils.fromJson(response, ServiceResponse.class);

                if (resp.isSuccess()) {
                    view.onFailure("SUCCESS_SEND_MESSAGE");
                } else {
                    view.onSuccess("FAIL_SEND_MESSAGE");
                }

                showMessage(resp, view);
            }
        }
    };

    public void sendMessage(Context context, String detail, ArrayList<MelveToItemModel> items) {
        HashMap<String, String> params = new HashMap<String, String>();

        // Location fields are sent only when a current location is known; otherwise the form
        // carries just header and detail.
        if (AppSettings.currentLocation != null) {
            Address addr = AppUtils.getAddress(context, AppSettings.currentLocation);
            // Appending "" turns a null address part into the literal text "null" rather than
            // leaving the map value null.
            params.put("cityName", addr.getAdminArea() + "");
            params.put("districtName", addr.getSubAdminArea() + "");
            params.put("neighborhoodName", addr.getSubLocality() + "");
            params.put("locationLatitude", AppSettings.currentLocation.getLatitude() + "");
            params.put("locationLongitude", AppSettings.currentLocation.getLongitude() + "");
        }

        // The header is always sent empty, and the user's text goes only in detail.
        params.put("header", "");
        params.put("detail", detail);


        ArrayList<File> list = new ArrayList<>();
        // Each item contributes its file in list order. An empty items list uploads the form
        // fields with no files.
        for(MelveToItemModel it:items){
            list.add(it.getFile());
        }

        // This is the same path WishListPresenter uses as its storage key, here serving as the
        // upload target.
        String url = Endpoints.wishesComplaintsPath;
        scRestManager.uploadFiles(url, params, list, url, callback);
    }


}
