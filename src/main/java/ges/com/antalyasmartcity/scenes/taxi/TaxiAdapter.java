/*
 * Feeds a RecyclerView with taxi stands, one row per TaxiModel, and supports text search. allTaxis
 * keeps the full list given at construction, while visibleTaxis is what rows, item count and
 * positions read; the filter always searches allTaxis and replaces visibleTaxis when it publishes.
 * Each bound row wires three actions: directions, a phone call and a favorite toggle. The toggle
 * flips the model at once and sends the change through FavoriteRequest, which reports to
 * favoritesListener. The session object gates the toggle on sign-in and connectivity.
 */
package ges.com.antalyasmartcity.scenes.taxi;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.favorite.FavoriteRequest;
import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TaxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The caller's own list, not a copy, so the constructor's sort and any removal also change the
     * caller's data.
     */
    public ArrayList<TaxiModel> allTaxis;
    /**
     * Starts as the same object as allTaxis, so removing a row before any filter runs also removes
     * it from allTaxis and from the caller's list.
     */
    public List<TaxiModel> visibleTaxis;
    /**
     * When false, the distance text and walking icon stay hidden on every row.
     */
    public boolean showDistance;
    public Context context;
    /**
     * When null, a favorite click passes the sign-in and network checks but changes nothing.
     */
    public ResponseCallback favoritesListener;
    public FragmentHost session;
    /**
     * Endpoint of the list being shown; matching Endpoints.taxisFavoritesUrl makes rows disappear
     * once unfavorited.
     */
    public String mode;

    public TaxiAdapter(final Context context, final ResponseCallback favoritesListener, final FragmentHost session,
                       final ArrayList<TaxiModel> locations, final boolean showDistance, final String mode) {
        // The list is sorted only when no current location is known; otherwise the received order
        // is kept. The Turkish collator puts Ç between C and D, so "Cemal", "Çınar", "Dalaman"
        // stay in that order.
        if (AppSettings.currentLocation == null) {
            Collections.sort(locations, (model, t1) -> {
                Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                return collator.compare(model.getTaxiName(), t1.getTaxiName());
            });
        }
        this.context = context;
        this.session = session;
        this.allTaxis = locations;
        this.visibleTaxis = allTaxis;
        this.showDistance = showDistance;
        this.favoritesListener = favoritesListener;
        this.mode=mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this layout and holder; it is inflated without
        // attaching because the RecyclerView adds it.
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_custom, parent, false);
        return new CustomItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CustomItemHolder viewHolder = (CustomItemHolder) holder;
        // position is an index into visibleTaxis, so after a search it refers to the filtered
        // list.
        final TaxiModel taxiModel = visibleTaxis.get(position);
        viewHolder.name.setText(taxiModel.getTaxiName());
        viewHolder.address.setText(AppUtils.formatAddress(taxiModel.getTaxiAddress()));
        // Holders are recycled, so the favorite icon and label are reset on every bind; otherwise
        // a row could show the previous item's state.
        viewHolder.favoritesImage.setImageResource(taxiModel.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        viewHolder.favoritesText.setText(context.getResources().getString(taxiModel.getUserFavorited() ? R.string.remove_favorities : R.string.add_favorities));
        // Distance shows only when all four conditions allow it. For example, distance 1.2 with
        // metric "km" is displayed as "1.2 km".
        if (!showDistance || taxiModel.getTaxiDistance() == null || taxiModel.getTaxiDistanceMetric() == null
                || AppSettings.currentLocation == null) {
            // INVISIBLE rather than GONE keeps the row's layout space.
            viewHolder.distance.setVisibility(View.INVISIBLE);
            viewHolder.point.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.distance.setText(String.valueOf(taxiModel.getTaxiDistance()) + " " + taxiModel.getTaxiDistanceMetric());
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.point.setVisibility(View.VISIBLE);
        }
        // Each listener captures this bind's model and position, and the next bind replaces it.
        viewHolder.directionsLayout.setOnClickListener(view -> {
            if (taxiModel.getTaxiLocation() != null) {
                AppUtils.openDirections(context, taxiModel.getTaxiLocation());
            } else {
                AppDialog.showInfo(context, context.getString(R.string.info), context.getString(R.string.direction_null));
            }
        });
        viewHolder.phoneLayout.setOnClickListener(view -> AppUtils.callPhone(context, taxiModel.getTaxiPhone()));
        viewHolder.favoritesLayout.setOnClickListener(view -> {
            // A favorite toggle needs session.isBackEnabled() to be true, otherwise the login
            // dialog opens. Next, session.isOnline() must return true, otherwise a network
            // warning is shown and nothing changes.
            boolean authenticated = this.session.isBackEnabled();
            if (authenticated) {
                boolean isOnline = session.isOnline();
                if (isOnline) {
                    if (favoritesListener != null) {
                        session.hideLoading();
                        // The model and row update before the request is sent, so the UI does not
                        // wait for the network. A failure reply makes TaxiFragment flip the flag
                        // back.
                        taxiModel.setUserFavorited(!taxiModel.getUserFavorited());
                        viewHolder.favoritesImage.setImageResource(taxiModel.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                        viewHolder.favoritesText.setText(context.getResources().getString(taxiModel.getUserFavorited() ? R.string.remove_favorities : R.string.add_favorities));
                        // The position travels with the request so that a failure reply can
                        // identify the row to revert.
                        new FavoriteRequest(favoritesListener, session, position)
                                .sendFavorite(6, (int) taxiModel.getTaxiID(), taxiModel.getUserFavorited());
                        // In the favorites list an item that is no longer a favorite is removed at once
                        if (mode== Endpoints.taxisFavoritesUrl){
                            // Removing shifts later positions; notifyDataSetChanged rebinds every
                            // row so that their captured positions match again.
                            visibleTaxis.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog((Activity) context);
            }
        });
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it changes whenever the visible list is filtered or
        // shortened.
        return i;
    }

    @Override
    public Filter getFilter() {
        // Following the Filter contract, performFiltering runs off the UI thread and
        // publishResults runs on it.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<TaxiModel> result;
                // An empty query returns allTaxis itself, which restores the full list.
                if (charString.isEmpty()) {
                    result = allTaxis;
                } else {
                    ArrayList<TaxiModel> filteredList = new ArrayList<>();
                    for (TaxiModel taxiModel : allTaxis) {
                        // Case-insensitive substring match on name or address, where a null field
                        // never matches. For example, "mer" keeps an item named "Merkez Taksi" or
                        // any item whose address contains "mer".
                        if ((taxiModel.getTaxiName() != null && taxiModel.getTaxiName().toLowerCase().contains(charString.toLowerCase())
                                || (taxiModel.getTaxiAddress() != null && taxiModel.getTaxiAddress().toLowerCase().contains(charString.toLowerCase())))) {
                            filteredList.add(taxiModel);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After an empty query this makes visibleTaxis the same object as allTaxis again.
                visibleTaxis = (ArrayList<TaxiModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleTaxis.size();
    }

    /**
     * It is an inner class so that it can read the adapter's context for string resources.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView distance;
        public TextView address;
        public ImageView image;
        public ImageView point;
        public ImageView callImage;
        public ImageView favoritesImage;
        public ImageView directionsImage;
        public TextView callText;
        public TextView favoritesText;
        public TextView directionsText;
        public LinearLayout directionsLayout;
        public LinearLayout favoritesLayout;
        public LinearLayout phoneLayout;

        public CustomItemHolder(View itemView) {
            super(itemView);
            // The binding must run first, because every field below stays null until then.
            ButterKnife.bind(this, itemView);
            // These icons and labels are the same for every row and are set once per holder; bind
            // only resets the favorite state and distance.
            image.setImageResource(R.drawable.ic_taxi);
            point.setImageResource(R.drawable.ic_walking);
            callImage.setImageResource(R.drawable.ic_phone);
            favoritesImage.setImageResource(R.drawable.ic_bookmark);
            directionsImage.setImageResource(R.drawable.ic_location);
            directionsText.setText(context.getResources().getString(R.string.directions));
            favoritesText.setText(context.getResources().getString(R.string.add_favorities));
            callText.setText(context.getResources().getString(R.string.call));
            // Both stay hidden until onBindViewHolder decides whether distance applies.
            point.setVisibility(View.INVISIBLE);
            distance.setVisibility(View.INVISIBLE);
        }
    }
}
