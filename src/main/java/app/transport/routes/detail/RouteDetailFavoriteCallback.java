/*
 * Handles the response to a favorite request made from the route detail screen. Success shows a
 * warning dialog. Failure clears the route's favorite flag, resets the icon and button text, and
 * passes the screen's position to its listener. An error message appears as an error toast.
 */
package app.transport.routes.detail;

import es.dmoral.toasty.Toasty;

import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRoutesDetailFragment;

public class RouteDetailFavoriteCallback implements ResponseCallback {

    public final TransportRoutesDetailFragment fragment;

    public RouteDetailFavoriteCallback(TransportRoutesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object type) {
        AppDialog.showWarning(fragment.getContext(),
                fragment.getString(R.string.warning),
                fragment.getString(R.string.try_again));
    }

    @Override
    public void onFailure(Object type) {
        fragment.routeModel.setUserFavorited(false);
        fragment.routeModel.setTitle("");

        // The icon and label are picked from isUserFavorited(), read after the flag is cleared, so
        // they follow the new state.
        fragment.favoritedImage.setImageResource(fragment.routeModel.isUserFavorited() ?
                R.drawable.ic_favorites_select : R.drawable.ic_favorites);

        fragment.shareText.setText(!fragment.routeModel.isUserFavorited() ?
                R.string.add_favorities : R.string.remove_favorities);

        fragment.listener.onItemSelected(fragment.position);
    }

    @Override
    public void onError(final String msg) {
        Toasty.error(fragment.getContext(), msg).show();
    }


}
