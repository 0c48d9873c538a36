/*
 * Shows a RecyclerView list of nearby stops, one row per StopModel, with name, code, favourite
 * icon and an optional distance. A click on a row or on its maps area opens the stop detail
 * screen, and the alarm icon opens the alarm form. The favourite icon either opens the
 * add-favourite screen or sends a removal request; all screens are opened through the
 * FragmentHost. The detail screen, the add screen and the removal callback receive this adapter as
 * an ItemCallback together with the row position. onItemSelected clears and onItemChanged sets the
 * favourite flag at a position and redraws that row. getFilter narrows stops by code or name into
 * filteredStops, the list that every position refers to.
 */
package ges.com.antalyasmartcity.scenes.transport.nearbystops;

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
import app.transport.nearbystops.NearbyStopFavoriteCallback;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmAddFragment;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;

import java.util.ArrayList;

public class TransportNearbyStopAdapter extends RecyclerView.Adapter implements Filterable, ItemCallback {


    /**
     * Full list given by the owner. The filter always searches this list, and an empty constraint
     * makes it the displayed list again.
     */
    public ArrayList<StopModel> stops;
    public Context context;
    public FragmentHost navigator;
    /**
     * List the rows are drawn from. It starts as the very same object as stops, so items the owner
     * adds to stops appear here until a filter run replaces it.
     */
    public ArrayList<StopModel> filteredStops;

    public TransportNearbyStopAdapter(Context context, FragmentHost navigator, ArrayList<StopModel> stops) {
        this.context = context;
        this.navigator = navigator;
        this.stops = stops;
        this.filteredStops = this.stops;
    }

    @Override
    public int getItemCount() {
        return filteredStops.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates item_transport_two without attaching it, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport_two, parent, false);


        CustomItemHolder customItemHolder = new CustomItemHolder(view);
        return customItemHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CustomItemHolder holder = (CustomItemHolder) viewHolder;


        // position indexes filteredStops, so after filtering it is not the index in stops.
        StopModel stop = filteredStops.get(position);


        holder.name.setText(stop.getStopName());
        holder.number.setText(stop.getStopCode());

        // Every bind sets the icon, so a recycled row never keeps the previous stop's favourite
        // state.
        holder.favoritiesImage.setImageResource(stop.isUserFavorited() ?
                R.drawable.ic_favorites_select
                : R.drawable.ic_favorites);


        // The distance, its unit and the point marker show only when both distance fields are
        // present and a current location is known; otherwise all three are GONE. The other branch
        // sets them VISIBLE again because rows are reused.
        if (stop.getStopDistance() == null || stop.getStopDistanceMetric() == null || AppSettings.currentLocation == null) {
            holder.point.setVisibility(View.GONE);
            holder.distance.setVisibility(View.GONE);
            holder.distanceMetric.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
            holder.distance.setVisibility(View.VISIBLE);
            holder.distanceMetric.setVisibility(View.VISIBLE);
            // Appending an empty string turns the distance value into text.
            holder.distance.setText(stop.getStopDistance() + "");
            holder.distanceMetric.setText(stop.getStopDistanceMetric());
        }

        //================================================================================================================================
        /**
         * @param holder.alarmImage
         * @param on click alarm
         */
        holder.alarmImage.setOnClickListener(view -> {


            // The alarm form gets the tapped stop and is told to show its title layout before it
            // replaces the current screen.
            TransportAlarmAddFragment f = new TransportAlarmAddFragment();
            f.selectedStop = stop;
            f.showTitleLayout = true;

            navigator.replaceFragment(f);
        });


        //===============================================================================================

        /**
         * @param holder.itemView
         * İtemin tıklanması sonucu ilgili fragmente geçiş
         */
        holder.itemView.setOnClickListener(v -> {
            // When isOnline() returns true, the stop detail screen opens with this adapter as its
            // ItemCallback and the row position. Otherwise a network warning is shown.
            if (navigator.isOnline()) {
                // The lambda holds the position from this bind, so that is the index the detail
                // screen receives.
                navigator.replaceFragment(TransportStopsDetailFragment.newInstance(stop, this, position));
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });

        //=====================================================================================================

        /**
         * @param holder.showMaps
         * Maps butonuna basılması sonucu ilgili durağın detayına geçiş
         */
        holder.showMaps.setOnClickListener(v -> {
            // Behaves the same as a tap on the whole row.
            if (navigator.isOnline()) {
                navigator.replaceFragment(TransportStopsDetailFragment.newInstance(stop, this, position));

            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });

        //=======================================================================================================

        /**
         * @param holder.favoritiesImage
         *                              favori listesine ekleme ve çıkarma işlemi
         */
        holder.favoritiesImage.setOnClickListener(v -> {
            // Toggling a favourite needs isOnline() and isBackEnabled() both true. Otherwise a
            // network warning or a sign-in dialog is shown.
            if (navigator.isOnline()) {
                if (navigator.isBackEnabled()) {
                    if (!stop.isUserFavorited()) {
                        // A stop not yet favourited opens the add screen, which gets this adapter
                        // and the position.
                        navigator.replaceFragment(TransportFavoritiesAddFragment.newForStop(stop, this, position));
                    } else {
                        // For an already favourited stop a removal request is sent directly; its
                        // callback is built from this adapter, the stop and the position.
                        TransportFavoritesAddRequest removeFavorite = new TransportFavoritesAddRequest(new NearbyStopFavoriteCallback(this, stop, position), navigator);
                        navigator.hideLoading();
                        removeFavorite.request("", stop.getStopCode(), false, 1);
                    }
                } else {
                    AppDialog.showSignInDialog((Activity) context);
                }
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });
    }

    @Override
    public void onItemSelected(int position) {//favoriteden çıkartma işlemi
        // The position indexes filteredStops, matching the bind positions.
        filteredStops.get(position).setUserFavorited(false);
        // notifyItemChanged rebinds only this row, which redraws the favourite icon from the new
        // flag.
        notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position, Object params) {//favoriteye ekleme işlemi
        // Marks the stop at this filteredStops position as favourite and redraws that row.
        filteredStops.get(position).setUserFavorited(true);
        notifyItemChanged(position);

    }

    /**
     * Each call builds a new Filter. Matching runs in performFiltering and the result is applied
     * in publishResults.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<StopModel> result;
                // An empty constraint returns the stops object itself, so filteredStops shares it
                // again.
                if (charString.isEmpty()) {
                    result = stops;
                } else {
                    ArrayList<StopModel> filteredList = new ArrayList<>();
                    // Both sides are lower-cased before contains, so typing "Sta" keeps a stop
                    // named "Main station".
                    for (StopModel row : stops) {

                        // match on stop code or stop name
                        if (row.getStopCode().toLowerCase().contains(charString.toLowerCase()) || row.getStopName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // The result is handed to publishResults, which assigns filteredStops.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so the result replaces the list there
                // before notifyDataSetChanged() is called.
                filteredStops = (ArrayList<StopModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Row holder whose fields stay null until ButterKnife.bind fills them in the constructor.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView name;

        public ImageView alarmImage;
        public ImageView favoritiesImage;
        public LinearLayout showMaps;

        public TextView distance;
        public TextView distanceMetric;
        public ImageView point;

        public CustomItemHolder(View itemView) {
            super(itemView);
            // bind fills these fields through the CustomItemHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
