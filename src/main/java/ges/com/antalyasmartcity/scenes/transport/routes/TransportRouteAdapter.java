/*
 * Backs the route list with one row per route, showing its short and long names and a favourite
 * toggle whose label and icon follow isUserFavorited. Rows are drawn from displayedRoutes, which
 * starts as the routes list and is replaced by the search filter, so row positions index into the
 * displayed list. Taps go through the FragmentHost for the online check, screen replacement and
 * sign-in gating. The adapter passes itself as the ItemCallback to the detail and favourites
 * screens and to the removal callback, and onItemChanged and onItemSelected update the flag at a
 * displayed position.
 */
package ges.com.antalyasmartcity.scenes.transport.routes;

import android.app.Activity;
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

import app.transport.listener.ItemCallback;
import app.transport.routes.RouteFavoriteCallback;
import app.ui.dialog.AppDialog;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRoutesDetailFragment;

import java.util.ArrayList;

public class TransportRouteAdapter extends RecyclerView.Adapter implements Filterable, ItemCallback {

    public Context context;
    /**
     * Full list the filter searches; the caller's list object is held, not copied, so later
     * additions by the caller appear after a refresh.
     */
    public ArrayList<RouteModel> routes;
    /**
     * Rows currently shown; the same object as routes until a filter publishes a different list.
     */
    public ArrayList<RouteModel> displayedRoutes;
    public FragmentHost host;

    public TransportRouteAdapter(Context context, FragmentHost host, ArrayList<RouteModel> routes) {
        this.context = context;
        this.host = host;
        this.routes = routes;
        this.displayedRoutes = routes;
    }

    /**
     * Inner (non-static) so its constructor can read the adapter's context for the default label.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {

        public TextView number;

        public TextView name;

        public TextView buslineName;

        public ImageView image;

        public ImageView alarmImage;

        public ImageView favoritiesImage;

        public TextView favoritiesText;

        public LinearLayout favoritiesAdd;

        public LinearLayout showMaps;

        public CustomItemHolder(View itemView) {
            super(itemView);
            // The fields stay null until this bind, so the default setup below must come after it.
            ButterKnife.bind(this, itemView);
            // Alarm and busline-name views stay hidden for every route row; the favourite icon and
            // label set here are defaults that onBindViewHolder overwrites.
            alarmImage.setVisibility(View.GONE);
            buslineName.setVisibility(View.GONE);
            favoritiesImage.setImageResource(R.drawable.ic_favorites);
            image.setImageResource(R.drawable.ic_bus_two);
            favoritiesText.setText(context.getResources().getString(R.string.add_favorities));
        }
    }

    @Override
    public int getItemCount() {
        return displayedRoutes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_transport, parent, false);
        return new CustomItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates CustomItemHolder.
        CustomItemHolder holder = (CustomItemHolder) viewHolder;
        // position is captured by the listeners below and handed, together with this adapter, to
        // the next screens.
        final RouteModel route= displayedRoutes.get(position);
        holder.name.setText(route.getRouteLongName());
        holder.number.setText(route.getRouteShortName());
        if (route.isUserFavorited()) {
            holder.favoritiesText.setText(context.getResources().getString(R.string.remove_favorities));
        } else {
            holder.favoritiesText.setText(context.getResources().getString(R.string.add_favorities));
        }
        // Example: a favourited route shows the remove label with ic_favorites_select; any other
        // route shows the add label with ic_favorites.
        holder.favoritiesImage.setImageResource(route.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);

        // A row tap and the map button open the same detail screen. Both need host.isOnline() to
        // be true; otherwise only the network warning is shown.
        holder.itemView.setOnClickListener(view -> {
            if (host.isOnline()) {
                host.replaceFragment(TransportRoutesDetailFragment.newInstance(route, TransportRouteAdapter.this, position));
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title),
                        context.getString(R.string.network_info_content));
            }
        });

        holder.showMaps.setOnClickListener(view -> {
            if (host.isOnline()) {
                host.replaceFragment(TransportRoutesDetailFragment.newInstance(route, TransportRouteAdapter.this, position));
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title),
                        context.getString(R.string.network_info_content));
            }
        });

        // The favourite toggle needs isOnline() and then isBackEnabled(). Without isBackEnabled()
        // the sign-in dialog opens, which casts context to Activity, so the adapter must be built
        // with an Activity context.
        holder.favoritiesAdd.setOnClickListener(view -> {
            if (host.isOnline()) {
                if (host.isBackEnabled()) {
                    if (!route.isUserFavorited()) {
                        // Not yet a favourite: opens the add screen with the route, this adapter
                        // and the row position.
                        host.replaceFragment(TransportFavoritiesAddFragment.newForRoute(route, TransportRouteAdapter.this, position));
                    } else {
                        // Already a favourite: removal is requested directly, and
                        // RouteFavoriteCallback receives the adapter, route and position to handle
                        // the reply.
                        TransportFavoritesAddRequest singleFavoriteAddRequest = new TransportFavoritesAddRequest(new RouteFavoriteCallback(TransportRouteAdapter.this, route, position), host);
                        host.hideLoading();
                        singleFavoriteAddRequest.request("", route.getRouteId(), false, 2); // delete favorite route
                    }
                } else {
                    AppDialog.showSignInDialog((Activity) context);
                }
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title),
                        context.getString(R.string.network_info_content));
            }

        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                // Runs off the UI thread; constraint must not be null, as toString is called on
                // it.
                final String query = constraint.toString();
                final ArrayList<RouteModel> result;
                // An empty query restores the full routes list object itself, not a copy.
                if (query.isEmpty()) {
                    result = routes;
                } else {
                    ArrayList<RouteModel> filteredList = new ArrayList();
                    for (RouteModel row : routes) {
                        // Case-insensitive substring match on either name; for example, query "08"
                        // keeps a route whose short name is "KL08".
                        if (row.getRouteShortName().toLowerCase().contains(query.toLowerCase()) || row.getRouteLongName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {

                // Runs on the UI thread; swapping displayedRoutes changes getItemCount and what
                // every row binds.
                displayedRoutes = (ArrayList<RouteModel>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values

            }
        };
    }

    @Override
    public void onItemChanged(int position, Object data) {
        // onItemChanged marks the route as a favourite and onItemSelected clears the mark. Both
        // index into the displayed list and refresh that single position.
        displayedRoutes.get(position).setUserFavorited(true);
        notifyItemChanged(position);
    }

    @Override
    public void onItemSelected(int position) {
        // Clears the favourite mark at that displayed position; like onItemChanged, the position
        // must still be in range of the displayed list.
        displayedRoutes.get(position).setUserFavorited(false);
        notifyItemChanged(position);
    }
}
