/*
 * Supplies the bus list of the stop detail screen: one row per BusDetailModel in buses, in list
 * order, each built from the item_transport_bus_stop layout. Each row shows the display name,
 * route code and plate, and also arrival minutes and remaining stops when those values apply. The
 * context is used both to inflate rows and to read the unit strings.
 */
package ges.com.antalyasmartcity.scenes.transport.stops.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.BusDetailModel;

import java.util.ArrayList;

public class TransportStopDetailMapsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BusDetailModel> buses;

    public class StationViewHolder extends RecyclerView.ViewHolder {

        public TextView plate;
        public TextView number;
        public TextView name;
        public TextView minutes;
        public TextView countStation;

        public StationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The buses list is kept by reference, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    public TransportStopDetailMapsAdapter(Context context, FragmentHost navigator, ArrayList<BusDetailModel> buses) {
        this.context = context;
        this.buses = buses;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_transport_bus_stop, parent, false);
        return new StationViewHolder(itemView);

    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder holder1 = (StationViewHolder) holder;
        BusDetailModel model = buses.get(position);
        holder1.name.setText(model.getDisplayName());
        holder1.number.setText(model.getRouteCode());

        holder1.plate.setText(model.getPlateNumber());

        // A missing arrival and "0" are treated alike and hide the text; for example, "5" is shown
        // as "5" followed by the minutes string.
        if (model.getArrivesIn() != null && !model.getArrivesIn().equals("0")) {
            holder1.minutes.setText(model.getArrivesIn() + " " + context.getResources().getString(R.string.minutes));
            holder1.minutes.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because rows are recycled: a row that showed minutes
            // for one bus must not keep them for the next. INVISIBLE keeps the row's spacing
            // fixed.
            holder1.minutes.setVisibility(View.INVISIBLE);
        }

        // The stop count depends on arrivesIn as well, so a bus with 3 remaining stops but no
        // arrival time still shows no count; otherwise it reads "3" followed by the stop string.
        if (model.getArrivesIn() == null || model.getRemainingStops() == 0)
            holder1.countStation.setVisibility(View.INVISIBLE);

        else {
            holder1.countStation.setText(model.getRemainingStops() + " " + context.getResources().getString(R.string.stop));
            holder1.countStation.setVisibility(View.VISIBLE);
        }

    }

    @Override

    public int getItemCount() {
        return buses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, every row comes from the same holder and layout in
        // onCreateViewHolder.
        return 0;
    }
}
