/*
 * Lists places in a RecyclerView with one row for each entry of filteredPlaces, and narrows the
 * list by name through a Filter. allPlaces keeps the full list. publishResults swaps
 * filteredPlaces for the filter output and redraws the list. Tapping a row opens a
 * TaxiPlacesDetailFragment for that place through listener.replaceFragment.
 */
package ges.com.antalyasmartcity.scenes.taxi;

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
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel.Places;

import java.util.ArrayList;

public class TaxiPlacesAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public FragmentHost listener;
    public ArrayList<Places> allPlaces;
    public ArrayList<Places> filteredPlaces;

    public TaxiPlacesAdapter(Context context, FragmentHost listener, ArrayList<Places> all) {
        this.context = context;
        this.listener = listener;
        this.allPlaces = all;
        // Both fields start as the same list object, so until a filter runs, every place is shown.
        this.filteredPlaces = all;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistrictyHolder(LayoutInflater.from(this.context).inflate(R.layout.item_municipality, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaxiPlacesAdapter.DistrictyHolder holder = (TaxiPlacesAdapter.DistrictyHolder) viewHolder;
        // Positions index the filtered list, not allPlaces.
        Places place = (Places) this.filteredPlaces.get(position);
        holder.district.setText(place.getPlaceName());
        // The lambda captures the place bound at this position. Rebinding a recycled holder
        // replaces the listener, so a tap always opens the place the row currently shows.
        holder.parentView.setOnClickListener(view -> {
                new TaxiPlacesDetailFragment();
                TaxiPlacesDetailFragment fragment = new TaxiPlacesDetailFragment();
                fragment.place = place;
                this.listener.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        return this.filteredPlaces.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                ArrayList filtered;
                String query = charSequence.toString();
                // An empty query returns the allPlaces object itself, which restores the full
                // list.
                if (query.isEmpty()) {
                    filtered = allPlaces;
                } else {
                    ArrayList results = new ArrayList();

                    for (Places place : allPlaces) {
                        // Case-insensitive substring match: the query "MAR" matches a place named
                        // "Old Marina", because both sides are lowercased.
                        if (place.getPlaceName().toLowerCase().contains(query.toLowerCase())) {
                            results.add(place);
                        }
                    }
                    filtered = results;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Android's Filter runs performFiltering on a worker thread and publishResults on
                // the UI thread, so the list is swapped and redrawn on the UI thread.
                filteredPlaces = (ArrayList) filterResults.values;
                TaxiPlacesAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public class DistrictyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public ImageView image;
        public TextView district;

        public DistrictyHolder(View view) {
            super(view);
            // Fills image, district and parentView through the generated binding, so image is
            // already set when it is hidden below.
            ButterKnife.bind(this, view);
            // The row image is hidden for every place.
            this.image.setVisibility(View.GONE);
        }
    }
}
