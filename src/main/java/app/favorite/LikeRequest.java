/*
 * Posts a like or unlike for one item and reports the outcome to the presenter, the same way as
 * FavoriteRequest. sendLike stores the requested state in liked before posting, and likeCallback
 * reads it back. On a failing status or a transport error, that state goes out with itemId in a
 * FavLikeErrorModel tagged "LIKE_FAIL" through presenter.onSuccess. A success status sends
 * "LIKE_SUCCESS" through presenter.onFailure.
 */
package app.favorite;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;

import java.util.HashMap;

public class LikeRequest extends ResponseHandler {
    public ResponseCallback presenter;
    public FragmentHost view;
    public Integer itemId;
    /**
     * Holds the state from the latest sendLike call, so a reply always reports the most recent
     * request made on this instance.
     */
    public boolean liked;
    public LikeRequest(ResponseCallback presenter, FragmentHost view, Integer itemId) {
        this.presenter = presenter;
        this.view = view;
        this.itemId = itemId;
    }

    public void sendLike(int moduleId, int Id, boolean isLike) {

        this.liked = isLike;
        HashMap<String, Object> params = new HashMap<>();
        params.put("moduleId", moduleId);
        params.put("id", Id);
        params.put("liked", isLike);
        // Sends moduleId, id and liked as the POST body.
        scRestManager.post(Endpoints.likeUrl, params, Endpoints.likeUrl, likeCallback);
    }

    public StringRequestListener likeCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            view.showNavigation();
            ServiceResponse jsonResponse = new Gson().fromJson(response,ServiceResponse.class);
            if(jsonResponse.isSuccess()){
                presenter.onFailure("LIKE_SUCCESS");

            }else {
                presenter.onSuccess(new FavLikeErrorModel(itemId,"LIKE_FAIL",liked));
            }

            showMessage(jsonResponse,presenter);

        }

        @Override
        public void onError(ANError error) {
            // The presenter hears of the failure before navigation is shown again.
            presenter.onSuccess(new FavLikeErrorModel(itemId,"LIKE_FAIL",liked));
            view.showNavigation();
            checkResponse(error, presenter);
        }
    };
}
