/*
 * Lists a route's stops in a RecyclerView, one row per stop showing its code and name. The
 * fragment builds it with the loaded stops list and sets it on its list. onCreateViewHolder
 * inflates the bus-line row layout, whose holder binds its two TextViews through ButterKnife.
 * onBindViewHolder then fills those views from the stop at that position.
 */
package ges.com.antalyasmartcity.scenes.transport.routes.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;

public class TransportRouteDetailAdapter extends RecyclerView.Adapter  {

    public Context context;
    /**
     * Kept by reference, so the row count and contents follow this list; a null list makes
     * getItemCount throw.
     */
    public ArrayList<StopModel> stops;

    public TransportRouteDetailAdapter(Context context, FragmentHost navigator, ArrayList<StopModel> stopModels) {
        this.context = context;
        this.stops = stopModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport_bus_line, parent, false);
        return new RouteDetailViewHolder(view);
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteDetailViewHolder holder = (RouteDetailViewHolder) viewHolder;
        StopModel model = stops.get(position);
        holder.name.setText(model.getStopName());
        // The number view shows the stop code and the name view the stop name.
        holder.number.setText(model.getStopCode());
    }


    public class RouteDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView name;


        public RouteDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
