/*
 * Backs the market places list. It keeps the full list and a filtered view of it, binds each
 * visible row's name, and on a row tap replaces the current screen with that place's products,
 * with a back button. The search filter builds a new filtered list and swaps it in, so filtering
 * never changes the full list. getItemCount and onBindViewHolder both read only the filtered list.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketPlacesModel;

import java.util.ArrayList;

public class MarketPlacesAdapter extends RecyclerView.Adapter implements Filterable {
    public FragmentHost navigator;

    public Context context;
    public ArrayList<MarketPlacesModel.Places> places;
    public ArrayList<MarketPlacesModel.Places> filteredPlaces;

    public MarketPlacesAdapter(Context context, FragmentHost navigator, ArrayList<MarketPlacesModel.Places> places) {
        this.context = context;
        this.navigator = navigator;
        this.places = places;
        // Both fields start as the same list object, so the unfiltered state needs no copy.
        this.filteredPlaces = places;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType
    ) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_municipality, viewGroup, false);
        return new MarketListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            final int position
    ) {
        final MarketListHolder holder = (MarketListHolder)viewHolder;
        // Getting the place at this position from the dataset
        final MarketPlacesModel.Places place = this.filteredPlaces.get(position);

        // Set item views
        holder.district.setText(place.getPlaceName());

        holder.parentView.setOnClickListener(v -> {
            FragmentHost nav = navigator;
            new MarketProductFragment();
            MarketProductFragment fragment = new MarketProductFragment();
            fragment.place = place;
            fragment.showBackButton = true;
            // Unlike the single-place path in MarketFragment, this replaces the screen and keeps
            // the back button visible.
            nav.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        // Return the number of items in the dataset
        return this.filteredPlaces.size();
    }

    public class MarketListHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView district;
        public RelativeLayout parentView;

        public MarketListHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Rows show only the name; the image view is hidden in every holder.
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<MarketPlacesModel.Places> result;
                // An empty query returns the original list object. Otherwise matching is a
                // case-insensitive substring test: the query "Ma" keeps a place named "Central
                // Market", because "central market" contains "ma".
                if (charString.isEmpty()) {
                    result = places;
                } else {
                    ArrayList<MarketPlacesModel.Places> filteredList = new ArrayList<>();
                    for (MarketPlacesModel.Places row : places) {
                        if (row.getPlaceName().toLowerCase().contains(charString.toLowerCase())) {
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
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Per the Filter contract, this runs on the UI thread after performFiltering has
                // run on a worker thread. Swapping the field and then calling notifyDataSetChanged
                // redraws every row.
                filteredPlaces = (ArrayList<MarketPlacesModel.Places>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
