/*
 * Handles both reading and setting the picture group, with setMode choosing how replies are read.
 * requestPictureGroup switches the instance to set mode and posts the picture type as the last
 * path segment. Otherwise a successful reply's result object is parsed with Gson into a
 * ModelPictureGroup. Outcomes travel as response types on a shared MessageModel, or as the parsed
 * group object itself.
 */
package app.auth.request;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.StringRequestListener;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.api.models.auth.ModelPictureGroup;

import java.util.HashMap;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureGroupRequest  extends ResponseHandler {

    public ResponseCallback view;
    public MessageModel responseModel;
    /**
     * Starts false and is set only in requestPictureGroup; nothing here resets it, so once set it
     * stays true for this instance.
     */
    public Boolean setMode = false;


    public PictureGroupRequest(ResponseCallback view) {
        this.view = view;
        responseModel = new MessageModel();
    }

    /**
     * For example, a pictureType of 3 posts an empty body to Endpoints.pictureGroupUrl + "/3",
     * with the bare URL passed as the third argument.
     */
    public void requestPictureGroup(int pictureType){
        setMode = true;

        HashMap<String, String> map = new HashMap<>();
        scRestManager.post(Endpoints.pictureGroupUrl + "/" + pictureType, map, Endpoints.pictureGroupUrl, listener);
    }

    public StringRequestListener listener = new StringRequestListener() {
        @Override
        public void onResponse(String method) {
            ServiceResponse e = (ServiceResponse) JsonUtils.fromJson(method, ServiceResponse.class);
            responseModel.setMessage(e.message);

            if (e.isSuccess()) {
                if(!setMode){
                    try {

                        // The result is read as a JSON string and then handed to Gson, so its
                        // fields must match ModelPictureGroup.
                        String modelPictureGroup = new JSONObject(method).getString("result");
                        ModelPictureGroup response = new Gson().fromJson(modelPictureGroup, ModelPictureGroup.class);
                        // The parsed group goes out on its own, without the shared MessageModel.
                        view.onFailure(response);

                    } catch (JSONException e1) {
                        // A missing result object is reported as PICTURE_GROUP_FAIL.
                        responseModel.setResponseType("PICTURE_GROUP_FAIL");
                        view.onSuccess(responseModel);
                    }
                } else{
                    // No result is read in set mode; the server's success is enough.
                    responseModel.setResponseType("PICTURE_GROUP_SET_SUCCESS");
                    view.onFailure(responseModel);
                }
            } else {
                // The fail tag depends on the mode: PICTURE_GROUP_SET_FAIL after
                // requestPictureGroup, PICTURE_GROUP_FAIL otherwise.
                responseModel.setResponseType(setMode ? "PICTURE_GROUP_SET_FAIL" : "PICTURE_GROUP_FAIL");
                view.onSuccess(responseModel);
            }
        }
        @Override
        public void onError(ANError e) {
            responseModel.setResponseType(setMode ? "PICTURE_GROUP_SET_FAIL" : "PICTURE_GROUP_FAIL");
            view.onSuccess(responseModel);
            checkResponse(e, view);
        }
    };

}
