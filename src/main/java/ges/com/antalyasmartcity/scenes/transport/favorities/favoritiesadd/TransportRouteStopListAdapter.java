/*
 * Shows stop or route search results through one adapter type for the favorite screen. Each row
 * shows a code, a name, a kind label and an icon chosen by the item's class. A tap reports the
 * item to the TransportSelectionListener, which records the pick.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.transport.listener.TransportSelectionListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

import java.util.ArrayList;

public class TransportRouteStopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied, so it is the list the caller passed; stops and routes may
     * share it and are told apart at bind time.
     */
    public ArrayList<Object> items;
    public Context context;
    public TransportSelectionListener itemListener;

    public TransportRouteStopListAdapter(Context context, ArrayList<Object> items, TransportSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.itemListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomItemHolder myHolder = (CustomItemHolder) holder;


        if (items.get(position) instanceof StopModel) {
            final StopModel myItem = (StopModel) this.items.get(position);
            myHolder.name.setText(myItem.getStopName());
            myHolder.number.setText(myItem.getStopCode());
            myHolder.image.setImageResource(R.drawable.ic_bus);
            myHolder.itemName.setText(context.getResources().getString(R.string.stop));

            myHolder.itemView.setOnClickListener(v -> itemListener.onStopSelected(myItem));
        } else if (items.get(position) instanceof RouteModel) {
            final RouteModel route = (RouteModel) this.items.get(position);
            myHolder.name.setText(route.getRouteLongName());
            myHolder.number.setText(route.getRouteShortName());
            myHolder.image.setImageResource(R.drawable.ic_bus_two);
            myHolder.itemName.setText(context.getResources().getString(R.string.line));

            myHolder.itemView.setOnClickListener(v -> itemListener.onRouteSelected(route));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, which is why onBindViewHolder
        // can cast to CustomItemHolder.
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_transport_search, parent, false);
        return new CustomItemHolder(itemLayoutView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching binding class when the row
     * view is created.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {

        public TextView number;

        public TextView name;

        public TextView itemName;

        public ImageView image;

        public CustomItemHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
        }
    }
}
