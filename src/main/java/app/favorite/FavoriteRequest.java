/*
 * Posts a favorite or unfavorite for one item and reports the result to the presenter.
 * sendFavorite records the requested state and sends the request, and favoriteCallback handles the
 * reply. Both failure paths wrap itemId and that state in a FavLikeErrorModel, so the presenter
 * learns which item and state failed. A success status sends the marker "FAV_SUCCESS" through
 * presenter.onFailure, and failures go to presenter.onSuccess.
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

public class FavoriteRequest extends ResponseHandler {
    public ResponseCallback presenter;
    public FragmentHost view;
    public Integer itemId;
    /**
     * Set by sendFavorite before posting and read only by the callback. Overlapping sends on one
     * instance share it, so an earlier reply would report the later value.
     */
    public boolean favorited;

    public FavoriteRequest(ResponseCallback presenter, FragmentHost view, Integer itemId) {
        this.presenter = presenter;
        this.view = view;
        this.itemId = itemId;
    }

    public void sendFavorite(int moduleId, int Id, boolean isFavorite) {
        this.favorited = isFavorite;
        HashMap<String, Object> params = new HashMap<>();
        params.put("moduleId", moduleId);
        params.put("id", Id);
        params.put("favorited", isFavorite);
        // The body holds moduleId, id and favorited, and the endpoint is passed as both the first
        // and third arguments.
        scRestManager.post(Endpoints.favoriteUrl, params, Endpoints.favoriteUrl, favoriteCallback);
    }

    public StringRequestListener favoriteCallback = new StringRequestListener() {
        @Override
        public void onResponse(String response) {
            view.showNavigation();
            ServiceResponse jsonResponse = new Gson().fromJson(response, ServiceResponse.class);
            if (jsonResponse.isSuccess()) {
                presenter.onFailure("FAV_SUCCESS");

            } else {
                presenter.onSuccess(new FavLikeErrorModel(itemId, "FAV_FAIL", favorited));
            }

            // Runs after either branch, so the service message is passed on for success and
            // failure alike.
            showMessage(jsonResponse, presenter);

        }

        @Override
        public void onError(ANError error) {
            presenter.onSuccess(new FavLikeErrorModel(itemId, "FAV_FAIL", favorited));
            view.showNavigation();
            checkResponse(error, presenter);
        }
    };

}
