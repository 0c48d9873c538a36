/*
 * Shows a searchable list of wifi spots, one row each with title, address, an optional walking
 * distance and map and directions buttons. models keeps the full list and filteredModels the shown
 * one. Both start as the same list, and the Filter swaps filteredModels for a subset or back to
 * models, then refreshes every row. A map click goes to the listener when the host already shows a
 * TalnoRioListFragment, and otherwise opens a new one preset with that model. Each holder sets its
 * icons and labels once, when it is created.
 */
package ges.com.antalyasmartcity.scenes.talnorio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.wifi.WifiModel;

import java.util.ArrayList;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.TalnoRioHolder> implements Filterable {
    public Context context;
    public FragmentHost navigator;
    public ArrayList<WifiModel> models;
    /**
     * getItemCount and onBindViewHolder read only this list, so positions always refer to the
     * filtered view.
     */
    public ArrayList<WifiModel> filteredModels;
    public OnTalnoRioSelectedListener listener;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter filter;

    public WifiAdapter(Context context, FragmentHost navigator,
                       ArrayList<WifiModel> models,
                       OnTalnoRioSelectedListener listener) {
        this.context = context;
        this.navigator = navigator;
        this.models = models;
        // Both fields point to the same list until a filter publishes, so changes to models show
        // directly until then.
        this.filteredModels = models;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredModels.size();
    }

    @Override
    public TalnoRioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_custom, parent, false);
        return new TalnoRioHolder(v);
    }

    @Override
    public void onBindViewHolder(TalnoRioHolder holder, int position) {
        final WifiModel model = filteredModels.get(position);
        holder.name.setText(model.getTitle());
        holder.address.setText(model.getAddress());
        holder.distance.setText(model.getDistance() + " " + model.getDistanceMetric());

        // Holders are recycled, so both branches set visibility. Otherwise a row without a
        // location could keep the distance of the row it last showed.
        if (model.getLocation() != null
                && AppSettings.currentLocation != null
                && model.getLocation().getLatitude() != null
                && model.getLocation().getLatitude() != null) {
            holder.distance.setVisibility(View.VISIBLE);
            holder.pointImage.setVisibility(View.VISIBLE);
            // Overwrites the text only when both parts are present.
            if (model.getDistance() != null && model.getDistanceMetric() != null) {
                holder.distance.setText(model.getDistance() + " " + model.getDistanceMetric());
            }
        } else {
            holder.distance.setVisibility(View.GONE);
            holder.pointImage.setVisibility(View.GONE);
        }

        // The lambda captures this row's model, so a click acts on the item bound here, not on
        // whatever the position holds later.
        holder.mapsShow.setOnClickListener(v -> {

            if (navigator.getCurrentFragment() instanceof TalnoRioListFragment) {
                listener.onTalnoRioSelected(model);
            } else {
                // selectedWifi is set before showFragment, so the new fragment has the model when
                // it starts.
                TalnoRioListFragment detailFragment = new TalnoRioListFragment();
                detailFragment.selectedWifi = model;
                navigator.showFragment(detailFragment);
            }

        });

        holder.directions.setOnClickListener(v -> {
            // Without a location, an info dialog appears instead of the directions.
            if (model.getLocation() != null) {
                AppUtils.openDirectionsToCoordinates(context,
                        model.getLocation().getLatitude(),
                        model.getLocation().getLongitude());
            } else {
                AppDialog.showInfo(context,
                        context.getString(R.string.info),
                        context.getString(R.string.direction_null));

            }

        });

    }

    @Override
    public Filter getFilter() {
        // Built lazily, so one Filter instance serves all queries.
        if (filter == null) filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<WifiModel> result;
                // An empty query returns models itself, not a copy, which restores the full list.
                if (charString.isEmpty()) {
                    result = models;
                } else {
                    ArrayList<WifiModel> filteredList = new ArrayList<>();
                    // Matching ignores case on both sides. For example, the query "PARK" keeps a
                    // row titled "City park", because "city park" contains "park".
                    for (WifiModel row : models) {

                        // Match on title or address.
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())
                                || row.getAddress().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs after performFiltering. notifyDataSetChanged rebinds every row, because the
                // new list can differ anywhere.
                filteredModels = (ArrayList<WifiModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    public interface OnTalnoRioSelectedListener {
        void onTalnoRioSelected(WifiModel model);
    }

    /**
     * Not static, so the constructor can use the adapter's context for the labels.
     */
    public class TalnoRioHolder extends RecyclerView.ViewHolder {

        public LinearLayout share;

        public ImageView image;

        public ImageView mapsImage;

        public ImageView directionImage;

        public ImageView pointImage;

        public TextView name;

        public TextView address;

        public TextView distance;

        public TextView directionsText;

        public TextView mapsText;

        public LinearLayout directions;

        public LinearLayout mapsShow;

        public TalnoRioHolder(View itemView) {
            super(itemView);
            // Fills the fields below through the generated binding. It must run before the lines
            // that use them.
            ButterKnife.bind(this, itemView);

            // The share button is hidden for every wifi row.
            share.setVisibility(View.GONE);

            image.setImageResource(R.drawable.ic_wifi);
            mapsImage.setImageResource(R.drawable.ic_maps);
            directionImage.setImageResource(R.drawable.ic_location);
            pointImage.setImageResource(R.drawable.ic_walking);

            mapsText.setText(context.getString(R.string.maps_show));
            directionsText.setText(context.getString(R.string.directions));
        }
    }
}
