/*
 * Turns a nearby-places response into GenericDetailModel objects. It caches each one as a JSON
 * string under the key "TravelNearby" and then passes the list to the listener through onFailure.
 * A network error, an unsuccessful status or a malformed payload sends "TRAVEL_NEARBY_FAIL"
 * through onSuccess instead.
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

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class NearbyLoader extends ResponseHandler {

    public ResponseCallback listener;
    public FragmentHost view;
    public NearbyLoader(ResponseCallback listener, FragmentHost view) {
        this.listener=listener;
        this.view=view;
    }
    public StringRequestListener nearbyCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            // JsonUtils.fromJson(view, ...) calls view.showNavigation() before parsing.
            ServiceResponse serviceResponse = (ServiceResponse) JsonUtils.fromJson(view,response, ServiceResponse.class);
            if(serviceResponse.isSuccess()) {
                try {
                    String list = new JSONObject(response).getJSONObject("result").getJSONArray("nearby").toString();
                    GenericDetailModel[] data = new Gson().fromJson(list, GenericDetailModel[].class);
                    ArrayList<GenericDetailModel> genericDataTypes=new ArrayList<>(Arrays.asList(data));
                    String key="TravelNearby";
                    // checkKey is called on the key before the new raw list is written.
                    tinyDB.checkKey(key);
                    Gson mapper = new Gson();
                    ArrayList<String> raws=new ArrayList<>();
                    // Each model is serialized on its own, so three nearby entries become three
                    // JSON strings in raws, kept in server order.
                    for(GenericDetailModel model:genericDataTypes)
                        raws.add(mapper.toJson(model));
                    // The cache write comes before the listener call. If the write throws, the
                    // catch sends the failure tag and the listener never gets the list.
                    tinyDB.saveRawList(key, raws);
                    listener.onFailure(genericDataTypes);

                } catch (Exception e) {
                    listener.onSuccess("TRAVEL_NEARBY_FAIL");
                }
            }else {
                listener.onSuccess("TRAVEL_NEARBY_FAIL");
            }

            // Reached on both branches, because exceptions thrown while parsing are caught above,
            // so the server message still shows.
            showMessage(serviceResponse, listener);
        }

        @Override
        public void onError(ANError error) {
            listener.onSuccess("TRAVEL_NEARBY_FAIL");
            view.showNavigation();
            checkResponse(error, listener);
        }
    };

}
