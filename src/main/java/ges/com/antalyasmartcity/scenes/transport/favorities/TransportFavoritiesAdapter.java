/*
 * Lists either favorite stops or favorite routes in one RecyclerView, with a text filter and
 * callbacks that edit or remove a row. The constructor picks the mode from the first element's
 * type, and the bind, count, filter and callback methods branch on stopMode to use either stops
 * and filteredStops or routes and filteredRoutes. Rows read from the filtered list, which the
 * Filter swaps on each query. Tapping a row or its buttons opens another screen and passes this
 * adapter with the row position, and ItemCallback calls that come back index the filtered list
 * with it.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities;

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

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.transport.listener.ItemCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRoutesDetailFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;

import java.util.ArrayList;

public class TransportFavoritiesAdapter extends RecyclerView.Adapter implements Filterable, ItemCallback {
    /**
     * stops and routes hold the full list. filteredStops and filteredRoutes point at that same
     * list object until a non-empty query replaces them with a new list, and an empty query points
     * them back at the full list.
     */
    public ArrayList<StopModel> stops;
    public ArrayList<RouteModel> routes;
    public ArrayList<StopModel> filteredStops;
    public ArrayList<RouteModel> filteredRoutes;
    public FragmentHost navigator;
    public boolean stopMode;
    public Context context;

    /**
     * resourceList must hold at least one element or get(0) throws; the fragment only builds an
     * adapter for a non-empty list. If the first element is neither a StopModel nor a RouteModel,
     * stopMode stays false and routes stays null.
     */
    public TransportFavoritiesAdapter(Context context, FragmentHost activity, ArrayList<?> resourceList) {
        super();
        this.context = context;
        navigator = activity;
        if (resourceList.get(0) instanceof StopModel) {
            stopMode = true;
            stops = (ArrayList<StopModel>) resourceList;
            filteredStops = stops;
        } else if (resourceList.get(0) instanceof RouteModel) {
            stopMode = false;
            routes = (ArrayList<RouteModel>) resourceList;
            filteredRoutes = routes;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CustomItemHolder viewHolder = (CustomItemHolder) holder;

        if (stopMode) {
            final StopModel model = filteredStops.get(position);
            // Stop rows keep the ic_bus image; route rows in the other branch get ic_bus_two.
            int id = R.drawable.ic_bus;
            if (!stopMode)
                id = R.drawable.ic_bus_two;

            viewHolder.image.setImageResource(id);
            viewHolder.name.setText(model.getTitle());
            viewHolder.number.setText("" + model.getStopCode());
            viewHolder.busLineName.setText(model.getStopName().trim());

            // Only the row tap is gated by navigator.isOnline(); the map button opens the same
            // detail screen without that check.
            viewHolder.itemView.setOnClickListener(v -> {
                if (navigator.isOnline()) {
                    // The detail screen receives this adapter, which implements ItemCallback, and
                    // the position in the filtered list.
                    navigator.replaceFragment(TransportStopsDetailFragment.newInstance(model, this, position));
                } else
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            });

            viewHolder.maps.setOnClickListener(v -> navigator.replaceFragment(TransportStopsDetailFragment.newInstance(model, this, position)));

            // The directions button opens TransportFavoritiesAddFragment for this stop, again with
            // this adapter and the filtered position.
            viewHolder.directions.setOnClickListener(v -> navigator.replaceFragment(TransportFavoritiesAddFragment.newForStop(model, this, position)));
        } else {
            final RouteModel model = filteredRoutes.get(position);
            int id = R.drawable.ic_bus;
            if (!stopMode)
                id = R.drawable.ic_bus_two;

            viewHolder.image.setImageResource(id);
            viewHolder.name.setText(model.getTitle());
            viewHolder.number.setText(model.getRouteShortName().trim());
            viewHolder.busLineName.setText(model.getRouteLongName() + "");

            viewHolder.itemView.setOnClickListener(v -> {
                if (navigator.isOnline()) {
                    navigator.replaceFragment(TransportRoutesDetailFragment.newInstance(model, this, position));
                } else
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            });

            viewHolder.maps.setOnClickListener(v -> navigator.replaceFragment(TransportRoutesDetailFragment.newInstance(model, this, position)));

            viewHolder.directions.setOnClickListener(v -> navigator.replaceFragment(TransportFavoritiesAddFragment.newForRoute(model, this, position)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport, parent, false);
        return new CustomItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the current mode's filtered list, so a query that matches nothing gives zero
        // rows.
        if (stopMode) {
            return filteredStops.size();
        } else
            return filteredRoutes.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<?> result;

                // An empty query returns the full list object itself, not a copy, and
                // onItemSelected relies on that identity.
                if (charString.isEmpty()) {
                    if (!stopMode)
                        result = routes;
                    else
                        result = stops;
                } else {
                    if (!stopMode) {
                        ArrayList<RouteModel> filteredList = new ArrayList<>();
                        for (RouteModel row : routes) {
                            // Case-insensitive substring match on agency name, title or route
                            // short name; for example, the query "2a" keeps a route whose short
                            // name is "KL02A", because "kl02a" contains "2a".
                            if (row.getAgencyName().toLowerCase().contains(charString.toLowerCase()) || row.getTitle().toLowerCase().contains(charString.toLowerCase()) || row.getRouteShortName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    } else {
                        ArrayList<StopModel> filteredList = new ArrayList<>();
                        for (StopModel row : stops) {
                            // Stops match on stop name, title or stop code; for example, the query
                            // "12" keeps a stop with the code "1205".
                            if (row.getStopName().toLowerCase().contains(charString.toLowerCase()) || row.getTitle().toLowerCase().contains(charString.toLowerCase()) || row.getStopCode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                if (stopMode)
                    filteredStops = (ArrayList<StopModel>) results.values;
                else
                    filteredRoutes = (ArrayList<RouteModel>) results.values;

                // Every row is redrawn because the new list can differ in length and order from
                // the old one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * position indexes the filtered list, which is the position rows pass. The filtered list holds
     * the same objects as the full list.
     */
    @Override
    public void onItemChanged(int position, Object object) {
        if (stopMode) {
            // Only the title is copied from the passed object; the row keeps its other values.
            filteredStops.get(position).setTitle(((StopModel) object).getTitle());
        } else
            filteredRoutes.get(position).setTitle(((RouteModel) object).getTitle());
        notifyItemChanged(position);
    }

    /**
     * Removes the row at position from the filtered list. While a query is active the filtered
     * list is a separate object, so the same item is also removed from the full list; otherwise
     * the one removal covers both. Example: with a query showing [A, B], position 1 removes B from
     * the filtered list and then from stops, so clearing the query does not bring B back.
     */
    @Override
    public void onItemSelected(int position) {
        if (stopMode) {
            StopModel removed = filteredStops.remove(position);
            if (filteredStops != stops)
                stops.remove(removed);
        } else {
            RouteModel removed = filteredRoutes.remove(position);
            if (filteredRoutes != routes)
                routes.remove(removed);
        }

        notifyDataSetChanged();
    }

    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout directions;
        public LinearLayout maps;
        public TextView number;
        public TextView name;
        public TextView busLineName;
        public ImageView alarmImage;

        public ImageView image;

        public CustomItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The alarm icon is hidden in every favorites row.
            alarmImage.setVisibility(View.GONE);
        }
    }
}
