/*
 * Feeds a RecyclerView with loading points and lets the list be narrowed by a search text. The
 * constructor stores the full list and starts by showing all of it. getFilter builds a Filter
 * whose result replaces displayedPoints, and every count and bind reads from displayedPoints, so
 * loadingPoints stays the source for each new search. Each bound row shows name and address, hides
 * the share action, opens directions or an in-app map through the navigator, and shows the
 * distance only when it can be shown.
 */
package ges.com.antalyasmartcity.scenes.transport.loadingpoints;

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
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.loadingpoints.TransportLoadingPointsModel;
import ges.com.antalyasmartcity.scenes.maps.MapsFragment;

import java.util.ArrayList;

public class TransportLoadingPointsAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full, unfiltered list; filtering reads it but never changes it.
     */
    public ArrayList<TransportLoadingPointsModel.LoadingPoint> loadingPoints;
    /**
     * What the list currently shows; it starts as the same list object as loadingPoints and is
     * replaced by each filter result.
     */
    public ArrayList<TransportLoadingPointsModel.LoadingPoint> displayedPoints;
    public Context context;
    public FragmentHost navigator;

    /**
     * Inner, not static, because its constructor reads the adapter's context to set label texts,
     * so holders can only be made once the adapter has its context.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView distance;
        public ImageView pointImage;
        public TextView address;
        public LinearLayout mapsAndPhoneLayout;
        public ImageView mapsAndPhoneImage;
        public TextView mapsAndPhoneText;
        public LinearLayout shareLayout;
        public ImageView shareImage;
        public TextView shareText;
        public LinearLayout directionLayout;
        public ImageView directionImage;
        public TextView directionText;

        public CustomItemHolder(View itemView) {
            super(itemView);
            // Must run first: it fills every view field through the generated binding, and the
            // lines below would hit null fields without it.
            ButterKnife.bind(this, itemView);
            image.setImageResource(R.drawable.ic_reload);
            mapsAndPhoneText.setText(context.getResources().getString(R.string.maps_show));
            directionText.setText(context.getResources().getString(R.string.directions_arrow));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom, parent, false);
        return new CustomItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransportLoadingPointsAdapter.CustomItemHolder itemHolder = (TransportLoadingPointsAdapter.CustomItemHolder) holder;
        TransportLoadingPointsModel.LoadingPoint loadingPoint = displayedPoints.get(position);

        // Share is hidden on every row, whatever the point.
        itemHolder.shareLayout.setVisibility(View.GONE);

        itemHolder.name.setText(loadingPoint.getLoadingPointName());
        itemHolder.address.setText(loadingPoint.getLoadingPointAddress());

        // The listener captures this row's point, so a recycled holder gets a new listener on each
        // bind instead of keeping the old point.
        itemHolder.directionLayout.setOnClickListener(v -> {
            AppUtils.openDirections(context, loadingPoint.getLoadingPointLocation());
        });
        itemHolder.mapsAndPhoneLayout.setOnClickListener(v -> {
            // A missing location, or a null or empty longitude, shows an info dialog instead of
            // opening the map.
            if (loadingPoint.getLoadingPointLocation() == null || loadingPoint.getLoadingPointLocation().getLongitude() == null || loadingPoint.getLoadingPointLocation().getLongitude().equals("")) {
                AppDialog.showInfo(context, context.getString(R.string.info), context.getString(R.string.direction_null));
                return;
            }
            new MapsFragment();
            MapsFragment mapsFragment = new MapsFragment();
            mapsFragment.location = loadingPoint.getLoadingPointLocation();
            mapsFragment.titleText = loadingPoint.getLoadingPointName();
            mapsFragment.selectedPlace = loadingPoint.getLoadingPointAddress();
            navigator.replaceFragment(mapsFragment);
        });

        // The distance and its marker icon show only when the device location is known and the
        // point has both a distance and a unit, e.g. distance 850 with unit m reads "850 m". Both
        // views are set visible again in the other branch, because a recycled row may have had
        // them hidden.
        if (AppSettings.currentLocation == null || loadingPoint.getLoadingPointDistance() == null || loadingPoint.getLoadingPointDistanceMetric() == null ) {
            itemHolder.distance.setVisibility(View.GONE);
            itemHolder.pointImage.setVisibility(View.GONE);
        } else {
            itemHolder.distance.setText(loadingPoint.getLoadingPointDistance() + " " + loadingPoint.getLoadingPointDistanceMetric());
            itemHolder.distance.setVisibility(View.VISIBLE);
            itemHolder.pointImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return displayedPoints.size();
    }

    public TransportLoadingPointsAdapter(Context context, FragmentHost navigator, ArrayList<TransportLoadingPointsModel.LoadingPoint> destinations) {
        this.context = context;
        this.navigator = navigator;
        loadingPoints = destinations;
        displayedPoints = loadingPoints;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<TransportLoadingPointsModel.LoadingPoint> result;
                // An empty query returns the full list itself, not a copy. Otherwise a point
                // matches when its address or name contains the query, compared in lower case, so
                // "mark" matches the name "Market Hall". Matches keep the order of the full list.
                if (charString.isEmpty()) {
                    result = loadingPoints;
                } else {
                    ArrayList<TransportLoadingPointsModel.LoadingPoint> filteredList = new ArrayList<>();
                    for (TransportLoadingPointsModel.LoadingPoint point : loadingPoints) {
                        if (point.getLoadingPointAddress().toLowerCase().contains(charString.toLowerCase()) || point.getLoadingPointName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(point);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list and redraws every row; the cast holds because
                // performFiltering only stores an ArrayList of points.
                displayedPoints = (ArrayList< TransportLoadingPointsModel.LoadingPoint>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
