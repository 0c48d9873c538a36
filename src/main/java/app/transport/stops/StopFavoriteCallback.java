/*
 * Handles the response to a favorite request made from one row of the stops list. Success shows a
 * warning dialog with the try_again text. Failure clears the stop's favorite flag and redraws that
 * row. An error message is shown as an error toast.
 */
package app.transport.stops;

import es.dmoral.toasty.Toasty;

import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.stops.TransportStopAdapter;

public class StopFavoriteCallback implements ResponseCallback {

    public final TransportStopAdapter adapter;

    public final StopModel stop;

    /**
     * Adapter position of the row showing stop; only that row is redrawn on failure.
     */
    public final int position;

    public StopFavoriteCallback(TransportStopAdapter adapter, StopModel stop, int position) {
        this.adapter = adapter;
        this.stop = stop;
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
        stop.setUserFavorited(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(final String msg) {
        Toasty.error(adapter.context, msg).show();
    }

}
