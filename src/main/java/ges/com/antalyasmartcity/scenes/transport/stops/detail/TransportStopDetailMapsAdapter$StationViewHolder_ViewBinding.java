/*
 * Connects the five TextViews of one bus row to the StationViewHolder fields, looking each one up
 * by id in the row view. Each lookup fails at once if the view is missing or of another type, so a
 * layout change breaks binding immediately rather than at first use.
 */
package ges.com.antalyasmartcity.scenes.transport.stops.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportStopDetailMapsAdapter$StationViewHolder_ViewBinding implements Unbinder {
    /**
     * The view is the row inflated from item_transport_bus_stop, handed over by
     * StationViewHolder's ButterKnife.bind call.
     */
    public TransportStopDetailMapsAdapter$StationViewHolder_ViewBinding(TransportStopDetailMapsAdapter.StationViewHolder stationViewHolder, View view) {
        stationViewHolder.plate = Utils.findRequiredViewAsType(view, R.id.plate, "field 'plate'", TextView.class);
        stationViewHolder.number = Utils.findRequiredViewAsType(view, R.id.bus_line_number, "field 'number'", TextView.class);
        stationViewHolder.name = Utils.findRequiredViewAsType(view, R.id.bus_line_name, "field 'name'", TextView.class);
        stationViewHolder.minutes = Utils.findRequiredViewAsType(view, R.id.bus_minutes, "field 'minutes'", TextView.class);
        stationViewHolder.countStation = Utils.findRequiredViewAsType(view, R.id.bus_count, "field 'countStation'", TextView.class);
    }

    public void unbind() {
    }
}
