/*
 * Fetches the current weather for the current date-time, caches the parsed WeatherModel through
 * the inherited tinyDB store and reports the outcome to the view. request() builds the query and
 * hands callback to the inherited REST manager. The callback then reads the reply twice: once as a
 * ServiceResponse to get the status, and once through org.json to pull out the "result" object for
 * Gson.
 */
package app.weather;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import com.google.gson.Gson;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.ui.maps.DateUtils;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.weather.WeatherModel;

import java.util.HashMap;

import org.json.JSONObject;

public class WeatherPresenter extends ResponseHandler {
    public ResponseCallback view;


    public WeatherPresenter(ResponseCallback view, FragmentHost host) {
        this.view = view;
    }


    public StringRequestListener callback = new StringRequestListener() {

		@Override
		public void onResponse(String response) {
			// The generic envelope decides success. The body is parsed again below because only
			// its "result" field holds the model.
			ServiceResponse resp = (ServiceResponse) JsonUtils.fromJson(response, ServiceResponse.class);
			
			if (resp.isSuccess()) {
				try {

					JSONObject obj = new JSONObject(response);
					// getString returns the "result" value as text so Gson can map it. A missing
					// key or malformed JSON throws and lands in the catch, which reports an empty
					// string to the view.
					String jsonObject = obj.getString("result");
					WeatherModel model = new Gson().fromJson(jsonObject, WeatherModel.class);

					tinyDB.saveWeatherModel(model);
					view.onFailure(model);
				} catch (Exception e) {
					view.onSuccess("");
				}
			} else {
				view.onSuccess("FAIL");
			}

			// Runs for success and failure alike, after the view has already been told the
			// outcome.
			showMessage(resp, view);
		}

		@Override
		public void onError(com.androidnetworking.error.ANError error) {
			view.onSuccess("FAIL");
			checkResponse(error, view);
		}
	};
    public void request() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("date", DateUtils.getCurrentDateTime());
		params.put("townName", "");

		String url = Endpoints.weatherUrl;
		scRestManager.get(url, params, url, callback);
    }
}
