/*
 * Handles the reply to a quick select login and delivers a MessageModel whose response type
 * carries the outcome. On success it builds a new model from the result's area code, phone number
 * and timer. A positive timer sends it out tagged LOGIN_BY_QUICK_SELECT_FAIL, and a timer of 0 or
 * less sends it as LOGIN_BY_QUICK_SUCCESS. Rejections, parse errors and transport errors send
 * LOGIN_BY_QUICK_FAIL. Which callback fires does not by itself separate these cases; the response
 * type does.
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

public class LoginByQuickSelectRequest extends ResponseHandler {

    public ResponseCallback view;
    /**
     * Created empty in the constructor and replaced on a parsed success, so later calls on this
     * instance reuse whichever model is current.
     */
    public MessageModel responseModel;

    public LoginByQuickSelectRequest(ResponseCallback view) {
        this.view = view;
        responseModel = new MessageModel();
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            // The server message is set before parsing, so the fail path below still carries it;
            // the rebuilt model is given e.message again.
            responseModel.setMessage(e.message);

            if (e.isSuccess()) {
                try {

                    // Each value is read from a fresh parse of the whole reply; a missing
                    // areaCode, phoneNumber or timer skips to the catch.
                    responseModel = new MessageModel(new JSONObject(method).getJSONObject("result").getString("areaCode"),
                            new JSONObject(method).getJSONObject("result").getString("phoneNumber"),
                            new JSONObject(method).getJSONObject("result").getLong("timer"),
                            "LOGIN_BY_QUICK_SELECT_FAIL",
                            e.message);

                    // A positive timer goes to onFailure still tagged LOGIN_BY_QUICK_SELECT_FAIL.
                    // A timer of 0 or less is retagged LOGIN_BY_QUICK_SUCCESS.
                    if(responseModel.getTimer() > 0)
                        view.onFailure(responseModel);
                    else {
                        responseModel.setResponseType("LOGIN_BY_QUICK_SUCCESS");
                        view.onFailure(responseModel);
                    }

                    // Returning here keeps the lines below from overwriting the response type just
                    // set.
                    return;

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // Reached on a rejection or a parse error.
            responseModel.setResponseType("LOGIN_BY_QUICK_FAIL");
            view.onSuccess(responseModel);

        }
        @Override
        public void onError(ANError e) {
            // A transport error leaves the message from any earlier reply on the model.
            responseModel.setResponseType("LOGIN_BY_QUICK_FAIL");
            view.onSuccess(responseModel);
            checkResponse(e, view);
        }
    };

}
