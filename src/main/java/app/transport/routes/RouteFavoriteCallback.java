/*
 * Handles the response to a favorite request made from one row of the routes list. Success shows a
 * warning dialog with the try_again text. Failure clears the route's favorite flag and redraws
 * that row. An error message is shown as an error toast.
 */
package app.transport.routes;

import es.dmoral.toasty.Toasty;

import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.scenes.transport.routes.TransportRouteAdapter;

public class RouteFavoriteCallback implements ResponseCallback {

    public final TransportRouteAdapter adapter;

    public final RouteModel route;

    /**
     * Adapter position of the row showing route; only that row is redrawn on failure.
     */
    public final int position;

    public RouteFavoriteCallback(TransportRouteAdapter adapter, RouteModel route, int position) {
        this.adapter = adapter;
        this.route = route;
        this.position = position;
    }

    @Override
    public void onSuccess(Object type) {
        AppDialog.showWarning(adapter.context,
                adapter.context.getString(R.string.warning),
                adapter.context.getString(R.string.try_again));
    }

    @Override
    public void onFailure(Object type) {
        route.setUserFavorited(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(final String msg) {
        Toasty.error(adapter.context, msg).show();
    }

}
