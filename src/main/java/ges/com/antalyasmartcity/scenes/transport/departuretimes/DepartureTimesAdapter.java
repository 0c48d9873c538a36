/*
 * Shows departure times in a RecyclerView, one row per Times entry, each row showing only its
 * arrival time. Rows are inflated from item_departure_times and bound through ButterKnife into
 * CustomItemHolder. onBindViewHolder reads the entry at the row's position from the list given to
 * the constructor.
 */
package ges.com.antalyasmartcity.scenes.transport.departuretimes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.departuretimes.DepartureTimesModel;

import java.util.ArrayList;

public class DepartureTimesAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps the caller's list itself, not a copy, and getItemCount reads its size
     * on every call, so the caller's later changes count once the adapter is notified.
     */
    public ArrayList<DepartureTimesModel.Times> times;
    public Context context;

    public DepartureTimesAdapter(Context context, ArrayList<DepartureTimesModel.Times> times) {
        super();
        this.context = context;
        this.times = times;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CustomItemHolder viewHolder = (CustomItemHolder) holder;
        final DepartureTimesModel.Times model = times.get(position);
        viewHolder.arrivalTime.setText(model.getArrivalTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_departure_times, parent, false);
        return new CustomItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public TextView arrivalTime;

        public CustomItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
