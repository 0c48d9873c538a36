/*
 * Shows pharmacies in a RecyclerView with name, address, an optional walking distance, and call,
 * directions and share actions, and filters them by a text query. The constructor keeps the full
 * list and starts filteredPharmacies as that same object. getFilter replaces filteredPharmacies
 * and notifies the view. onBindViewHolder and getItemCount both read the filtered list, so
 * positions stay consistent. Each holder sets its fixed icons and labels once, and each bind sets
 * the per-pharmacy text and click actions.
 */
package ges.com.antalyasmartcity.scenes.pharmacy;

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

import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class PharmacyAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public ArrayList<PharmacyModel.Pharmacy> pharmacies;
    public ArrayList<PharmacyModel.Pharmacy> filteredPharmacies;
    public boolean showDistance;

    /**
     * With no current location, the caller's list is sorted in place by name using Turkish
     * collation, so the fragment's own list is reordered too. When a location exists, the incoming
     * order is kept.
     */
    public PharmacyAdapter(Context context, FragmentHost navigator, ArrayList<PharmacyModel.Pharmacy> pharmacies, boolean showDistance) {
        if (AppSettings.currentLocation == null) {
                Collections.sort(pharmacies, (o1, o2) -> Collator.getInstance(new Locale("tr", "TR")).compare(o1.getPharmacyName(), o2.getPharmacyName()));
        }
        this.context = context;
        this.pharmacies = pharmacies;
        this.filteredPharmacies = pharmacies;
        this.showDistance = showDistance;
    }

    /**
     * This is an inner class so it can read the adapter's context for label strings.
     * ButterKnife.bind has to run before the icon and label lines, because the fields are null
     * until the binding fills them.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public TextView distance;

        public TextView address;

        public ImageView image;

        public ImageView point;

        public ImageView callImage;

        public ImageView directionsImage;

        public TextView callText;

        public TextView directionsText;

        public TextView shareText;

        public LinearLayout directionsLayout;

        public LinearLayout shareLayout;

        public LinearLayout phoneLayout;

        public CustomItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            image.setImageResource(R.drawable.ic_pharmacy);
            point.setImageResource(R.drawable.ic_walking);
            callImage.setImageResource(R.drawable.ic_phone);
            directionsImage.setImageResource(R.drawable.ic_location);

            directionsText.setText(context.getResources().getString(R.string.directions));
            callText.setText(context.getResources().getString(R.string.call));
            shareText.setText(context.getResources().getString(R.string.share));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom, parent, false);
        return new CustomItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder bindHolder, int position) {
        final CustomItemHolder holder = (CustomItemHolder)bindHolder;
        PharmacyModel.Pharmacy pharmacy = filteredPharmacies.get(position);
        holder.name.setText(pharmacy.getPharmacyName());
        holder.address.setText(AppUtils.capitalizeWords(pharmacy.getPharmacyAddress()));

        // Distance shows only when it was requested, both parts are present and a location is
        // known; for example "1.2" and "km" give "1.2 km". Otherwise INVISIBLE hides the distance
        // and walking icon but keeps their space in the row.
        if (showDistance && pharmacy.getPharmacyDistance() != null && pharmacy.getPharmacyMetric() != null
                && AppSettings.currentLocation != null) {
            holder.distance.setVisibility(View.VISIBLE);
            holder.point.setVisibility(View.VISIBLE);
            holder.distance.setText(pharmacy.getPharmacyDistance() + " " + pharmacy.getPharmacyMetric());
        } else {
            holder.distance.setVisibility(View.INVISIBLE);
            holder.point.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the pharmacy at this position.
        holder.phoneLayout.setOnClickListener(view -> AppUtils.callPhone(context, pharmacy.getPharmacyPhone()));

        holder.directionsLayout.setOnClickListener(view -> {
            if (pharmacy.getPharmacyLocation() != null) {
                AppUtils.openDirectionsToCoordinates(context, pharmacy.getPharmacyLocation().getLatitude(),
                        pharmacy.getPharmacyLocation().getLongitude());
            } else {
                AppDialog.showInfo(context, context.getString(R.string.info), context.getString(R.string.direction_null));
            }
        });

        holder.shareLayout.setOnClickListener(view -> AppUtils.shareText(context, pharmacy.getPharmacyName(), null, null,
                null, pharmacy.getPharmacyAddress(), pharmacy.getPharmacyPhone(), null, pharmacy.getPharmacyLocation()));

    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the main thread and publishResults on it, so the
        // adapter's list is swapped only in publishResults.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String filterText = charSequence.toString();
                ArrayList<PharmacyModel.Pharmacy> result;
                // An empty query returns the full list object itself, which brings back every
                // pharmacy.
                if (filterText.isEmpty()) {
                    result = pharmacies;
                } else {
                    ArrayList<PharmacyModel.Pharmacy> filteredList = new ArrayList<>();
                    for (PharmacyModel.Pharmacy pharmacy: pharmacies) {
                        // Matching is a case-insensitive substring test on address or name; for
                        // example "ecz" matches "Yeni Eczane". The query is lowercased again for
                        // each pharmacy.
                        if (pharmacy.getPharmacyAddress().toLowerCase().contains(filterText.toLowerCase())
                                || pharmacy.getPharmacyName().toLowerCase().contains(filterText.toLowerCase())) {
                            filteredList.add(pharmacy);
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
                filteredPharmacies = (ArrayList<PharmacyModel.Pharmacy>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list so the count agrees with the positions onBindViewHolder reads.
        return filteredPharmacies.size();
    }

}
