/*
 * Shows stop rows in a RecyclerView and turns taps on a row into fragment changes through the
 * host. stops holds the full list and visibleStops the list on screen. Both start as the same list
 * object, and the filter replaces visibleStops with its result. The detail and favorite screens,
 * and the favorite request callback, are given this adapter and the row position. onItemChanged
 * and onItemSelected then set or clear the favorite flag at that position and rebind only that
 * row.
 */
package ges.com.antalyasmartcity.scenes.transport.stops;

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

import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.transport.listener.ItemCallback;
import app.transport.stops.StopFavoriteCallback;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.favorities.TransportFavoritesAddRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmAddFragment;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;

import java.util.ArrayList;

public class TransportStopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, ItemCallback {
    public Context context;
    public FragmentHost navigator;
    /**
     * Full list that the filter searches. The fragment passes its own list here and keeps adding
     * pages to it.
     */
    public ArrayList<StopModel> stops;
    /**
     * Rows actually bound. Every position in this class, including positions given to callbacks,
     * is an index into this list.
     */
    public ArrayList<StopModel> visibleStops;

    public TransportStopAdapter(Context context, FragmentHost navigator, ArrayList<StopModel> stpps) {
        this.context = context;
        this.navigator = navigator;
        this.stops = stpps;
        // Both fields point at the same list, so stops appended by the caller appear on screen
        // until a filter result takes the place of visibleStops.
        this.visibleStops = stpps;
    }

    @Override
    public int getItemCount() {
        return this.visibleStops.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomItemHolder customViewHolder = (CustomItemHolder) viewHolder;
        StopModel stop = this.visibleStops.get(position);
        customViewHolder.name.setText(stop.getStopName());
        customViewHolder.number.setText(stop.getStopCode());
        customViewHolder.favoritiesImage.setImageResource(stop.isUserFavorited() ? R.drawable.ic_favorites_select : R.drawable.ic_favorites);
        // Distance is shown only when the distance, its unit and the device location are all
        // non-null.
        if (!(stop.getStopDistance() == null || stop.getStopDistanceMetric() == null || AppSettings.currentLocation == null)) {
            // Recycled holders may have had these hidden
            customViewHolder.point.setVisibility(View.VISIBLE);
            customViewHolder.distance.setVisibility(View.VISIBLE);
            customViewHolder.distanceMetric.setVisibility(View.VISIBLE);
            // Appending an empty string turns the distance value into its string form.
            customViewHolder.distance.setText(stop.getStopDistance() + "");
            customViewHolder.distanceMetric.setText(stop.getStopDistanceMetric());
        } else {
            customViewHolder.point.setVisibility(View.GONE);
            customViewHolder.distance.setVisibility(View.GONE);
            customViewHolder.distanceMetric.setVisibility(View.GONE);
        }
        // Each bind sets a new listener, which replaces the one from the holder's earlier bind.
        // The listener captures this bind's stop and position.
        customViewHolder.alarmImage.setOnClickListener(v -> {
            TransportAlarmAddFragment fragment = new TransportAlarmAddFragment();
            fragment.selectedStop = stop;
            fragment.showTitleLayout = true;
            navigator.replaceFragment(fragment);
        });
        // The row and the showMaps layout do the same thing: open the detail screen when online,
        // or show the network warning.
        customViewHolder.itemView.setOnClickListener(v -> {
            if (this.navigator.isOnline()) {
                this.navigator.replaceFragment(TransportStopsDetailFragment.newInstance(stop, this, position));
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });
        customViewHolder.showMaps.setOnClickListener(v -> {
            if (this.navigator.isOnline()) {
                this.navigator.replaceFragment(TransportStopsDetailFragment.newInstance(stop, this, position));
            } else {
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });
        // Favorite tap order: offline shows the warning, and no sign-in leads to the sign-in
        // dialog. A stop that is not yet a favorite opens the add screen, and one that is sends a
        // request handled by StopFavoriteCallback for this row. The sign-in branch casts context
        // to Activity, so the adapter needs an Activity context.
        customViewHolder.favoritiesImage.setOnClickListener(v -> {
            if (this.navigator.isOnline()) {
                if (this.navigator.isBackEnabled()) {
                    if (!stop.isUserFavorited()) {
                        this.navigator.replaceFragment(TransportFavoritiesAddFragment.newForStop(stop, this, position));
                    } else {
                        TransportFavoritesAddRequest request = new TransportFavoritesAddRequest(new StopFavoriteCallback(this, stop, position), this.navigator);
                        this.navigator.hideLoading();
                        request.request("", stop.getStopCode(), false, 1);
                    }
                } else
                    AppDialog.showSignInDialog((Activity) context);
            }
            else
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
        });
    }

    /**
     * Called once a stop has been favorited. It sets the flag on the shown entry and rebinds
     * only that row, so the favorite icon updates.
     */
    @Override
    public void onItemChanged(int position, Object data) {
        visibleStops.get(position).setUserFavorited(true);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds holder views to itself.
        return new CustomItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_transport_two, viewGroup, false));
    }

    /**
     * Counterpart of onItemChanged: clears the favorite flag on the shown entry and rebinds that
     * row.
     */
    @Override
    public void onItemSelected(int position) {
        visibleStops.get(position).setUserFavorited(false);
        notifyItemChanged(position);
    }

    /**
     * Fields are filled by ButterKnife.bind, which uses the generated binding class for this
     * holder.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView name;
        public TextView distance;
        public TextView distanceMetric;
        public ImageView favoritiesImage;
        public ImageView alarmImage;
        public ImageView point;
        public LinearLayout showMaps;

        public CustomItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. Filtering reads only stops, so a query always
        // searches the full list, not the last result.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<StopModel> result;
                // An empty query returns the full list object itself, so afterwards visibleStops
                // and stops are again the same list.
                if (charString.isEmpty())
                    result = stops;
                else {
                    ArrayList<StopModel> filteredList = new ArrayList<>();
                    for (StopModel sm : stops) {
                        // Matching ignores case and checks for a substring in either code or name.
                        // For example, "ab" matches a stop named "Kabak", and the original order
                        // is kept.
                        if (sm.getStopCode().toLowerCase().contains(charString.toLowerCase()) || sm.getStopName().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(sm);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws every row, since the change between the old
                // and new lists is not tracked.
                visibleStops = (ArrayList<StopModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
