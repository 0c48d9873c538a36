/*
 * Shows places as a list that can be narrowed by name, and opens a detail screen for a tapped
 * place. The filter always searches allPlaces and publishes its result into places. After that,
 * binding and item count read only places. A tap hands a PharmacyPlacesDetailFragment carrying the
 * place to the navigator.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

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
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;

import java.util.ArrayList;

public class PharmacyPlacesAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<PlacesModel.Places> places;
    /**
     * This is the unfiltered list that each filter pass searches; it is only assigned in the
     * constructor.
     */
    public ArrayList<PlacesModel.Places> allPlaces;
    public Context context;
    public FragmentHost navigator;

    public PharmacyPlacesAdapter(Context context, FragmentHost controller, ArrayList<PlacesModel.Places> places) {
        this.context = context;
        this.navigator = controller;
        this.allPlaces = places;
        // Both fields start as the same list, so the full list shows until a filter publishes.
        this.places = places;

    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DistrictyHolder myHolder = (DistrictyHolder) holder;
        // position indexes the filtered list, so the tapped place is the one shown in that row,
        // not the one at that index of allPlaces.
        PlacesModel.Places place = places.get(position);
        myHolder.district.setText(place.getPlaceName());
        myHolder.parentView.setOnClickListener(view -> {
            new PharmacyPlacesDetailFragment();
            PharmacyPlacesDetailFragment fragment = new PharmacyPlacesDetailFragment();
            // The place must be set before the fragment's view is created, since onCreateView
            // reads its name and id.
            fragment.place = place;
            navigator.replaceFragment(fragment);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView = LayoutInflater.from(context).inflate(R.layout.item_municipality, parent, false);
        return new DistrictyHolder(sView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence s) {
                // For the query "kep" with places "Kepez" and "Muratpasa", only "kepez" contains
                // "kep", giving a one-item list. An empty query returns allPlaces itself, so
                // places points at the full list again.
                String charString = s.toString();
                ArrayList<PlacesModel.Places> result;
                if (charString.isEmpty()) {
                    result = allPlaces;
                } else {
                    ArrayList<PlacesModel.Places> filteredList = new ArrayList<>();
                    for (PlacesModel.Places row : allPlaces) {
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
                places = (ArrayList<PlacesModel.Places>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class DistrictyHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView district;
        public RelativeLayout parentView;


        public DistrictyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The image is hidden for every row, so rows show only the place name.
            image.setVisibility(View.GONE);
        }
    }

}
