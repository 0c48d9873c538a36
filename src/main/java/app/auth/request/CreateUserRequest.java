/*
 * Reports the outcome of a create user call to a ResponseCallback. A successful reply must carry
 * an integer timer in its result object, which is passed on with the CREATE_USER_SUCCESS tag. If
 * the timer is absent, the call is reported as CREATE_USER_FAIL instead. Rejections surface the
 * server message only when showMessage is set.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.api.models.auth.MessageModel;

import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;


import org.json.JSONException;
import org.json.JSONObject;

public class CreateUserRequest extends ResponseHandler {

    public ResponseCallback view;

    public CreateUserRequest(ResponseCallback view) {
        this.view = view;
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            if (e.isSuccess()) {

                try {

                    // The timer goes into the MessageModel together with the tag, so the caller
                    // gets both in one object.
                    view.onSuccess(new MessageModel(new JSONObject(method).getJSONObject("result").getInt("timer"),"CREATE_USER_SUCCESS"));

                } catch (JSONException e2) {
                    view.onFailure("CREATE_USER_FAIL");
                    e2.printStackTrace();
                }

            } else {
                if (e.showMessage)
                    view.onError(e.message);
                else
                    view.onFailure("CREATE_USER_FAIL");
            }
        }
        @Override
        public void onError(ANError e) {
            // A transport error reports failure before checkResponse sees the error, so the caller
            // learns of it even if checkResponse does nothing more.
            view.onFailure("CREATE_USER_FAIL");
            checkResponse(e, view);
        }
    };

}
