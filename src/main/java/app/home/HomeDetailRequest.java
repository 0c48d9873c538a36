/*
 * Loads the home-screen detail with a GET and caches it as JSON under the key "HomeDetail". It
 * then passes the parsed HomeDetailModel to presenter.onFailure. A failing status, a parse error
 * or a transport error reports "FAIL" through presenter.onSuccess. A failing status or a transport
 * error never touches the cache.
 */
package app.home;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;

import java.util.HashMap;

import org.json.JSONObject;

public class HomeDetailRequest extends ResponseHandler {

    public ResponseCallback presenter;
    public FragmentHost view;





    public HomeDetailRequest(ResponseCallback presenter, FragmentHost view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void request(){
        scRestManager.get(Endpoints.homePath,new HashMap<String, String>(),Endpoints.homePath,homeDetailCallback);
    }

    public StringRequestListener homeDetailCallback= new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            view.showNavigation();
            ServiceResponse jsonResponse = new Gson().fromJson(response, ServiceResponse.class);


            if (jsonResponse.isSuccess()) {
                try {

                    // org.json's getString returns an object value as its JSON text, so s is the
                    // whole result object, for example {"title":"x"}.
                    String s=new JSONObject(response).getString("result");
                    HomeDetailModel model= new Gson().fromJson(s,HomeDetailModel.class);
                    tinyDB.checkKey("HomeDetail");
                    // Re-serializing the model means the cache keeps only what HomeDetailModel
                    // maps, not the raw result text.
                    String modelString=new Gson().toJson(model);
                    tinyDB.saveString("HomeDetail",modelString);
                    // The model reaches the presenter only after it is cached, so the delivered
                    // and stored data match.
                    presenter.onFailure(model);

                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.onSuccess("FAIL");

                }


            } else {
                presenter.onSuccess("FAIL");
            }
            showMessage(jsonResponse,presenter);
        }

        @Override
        public void onError(ANError error) {
            presenter.onSuccess("FAIL");
            view.showNavigation();
            // navigation is restored after the presenter has been told of the failure.
            checkResponse(error, presenter);
        }
    };
}
