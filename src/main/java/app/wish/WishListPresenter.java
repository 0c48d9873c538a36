/*
 * Receives the wishes-and-complaints list, turns result.data into MelveToModel rows, stores each
 * row as its own JSON string under the wishes/complaints path and hands the rows to the view.
 * Navigation is restored before any parsing, so it reappears whatever the outcome. Network errors
 * report "FAIL", show navigation and then go through the inherited checkResponse.
 */
package app.wish;

import com.androidnetworking.interfaces.StringRequestListener;

import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class WishListPresenter extends ResponseHandler {
    public ResponseCallback view;
    public FragmentHost host;

    public WishListPresenter(ResponseCallback view, FragmentHost host) {
        this.view = view;
        this.host = host;
    }

    public StringRequestListener callback = new StringRequestListener() {

        @Override
        public void onError(com.androidnetworking.error.ANError error) {
            view.onSuccess("FAIL");
            host.showNavigation();
            checkResponse(error, view);
        }

        @Override
        public void onResponse(String response) {
            host.showNavigation();

            // This parses the envelope with a plain Gson rather than JsonUtils, so only the
            // "status"-style fields ServiceResponse maps are filled.
            ServiceResponse resp = new Gson().fromJson(response, ServiceResponse.class);

            if (resp.isSuccess()) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject res = obj.getJSONObject("result");
                    // A missing "result" object or "data" array throws here and ends in the catch
                    // with "FAIL", so nothing is stored.
                    JSONArray jsonArray = res.getJSONArray("data");

                    String result = jsonArray.toString();
                    MelveToModel[] models = new Gson().fromJson(result,
                            MelveToModel[].class);

                    ArrayList<MelveToModel> rows = new ArrayList<>(Arrays.asList(models));
                    String wishPath = Endpoints.wishesComplaintsPath;
                    tinyDB.checkKey(wishPath);

                    Gson mapper = new Gson();
                    ArrayList<String> jsonList = new ArrayList<String>();
                    // Rows are written back to JSON one at a time, so the stored list holds one
                    // string per row in server order. An empty data array stores an empty list.
                    for (MelveToModel row : rows) {
                        jsonList.add(mapper.toJson(row));
                    }

                    tinyDB.saveRawList(wishPath, jsonList);

                    // The view gets the parsed row objects, not the JSON strings that were just
                    // stored.
                    view.onFailure(rows);
                } catch (Exception e) {
                    view.onSuccess("FAIL");
                }
            } else {
            	view.onSuccess("FAIL");
            }

            showMessage(resp, view);
        }
    };
}
