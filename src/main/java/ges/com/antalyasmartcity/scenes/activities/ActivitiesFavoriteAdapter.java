/*
 * Shows GenericDetailModel items as favorite rows that open a detail screen when tapped.
 * onCreateViewHolder inflates one row layout into a FavoriteHolder. onBindViewHolder fills the
 * title, date, category and image from the item at that position. The section type given at
 * construction then sends every tap either to the travel guide detail or to the activity detail.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class ActivitiesFavoriteAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept, not copied; getItemCount reads its size, so it must not be null.
     */
    public ArrayList<GenericDetailModel> items;
    public FragmentHost navigator;
    public Context context;
    public int sectionType;

    public ActivitiesFavoriteAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost navigator, int sectionType) {
        this.context = context;
        this.items = items;
        this.navigator = navigator;
        this.sectionType = sectionType;
    }

    /**
     * An inner class, so each holder references the adapter; ButterKnife.bind fills its five
     * fields from the row view.
     */
    public class FavoriteHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public RoundedImageView image;
        public TextView title;
        public TextView date;
        public Button type;

        public FavoriteHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ActivitiesFavoriteAdapter.FavoriteHolder(LayoutInflater.from(context).inflate(R.layout.activities_favorite_inside_adapter, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteHolder favoriteHolder = (FavoriteHolder) holder;
        favoriteHolder.title.setText(items.get(position).getHeader());
        favoriteHolder.date.setText(DateUtils.formatShortDate(items.get(position).getDate(), "yyyy-MM-dd HH:mm:ss"));
        favoriteHolder.type.setText(items.get(position).getCategoryName());
        AppUtils.loadImage(context, items.get(position).getImageLink(), favoriteHolder.image);
        // Section type 15 opens the travel guide detail, every other type the activity detail
        favoriteHolder.parentView.setOnClickListener(this.sectionType == 15 ? view -> {
            // The listener captures the position from this bind, so after the list shifts a row
            // must be rebound or a tap opens a different item.
            navigator.replaceFragment(TravelDetailFragment.newInstance(items.get(position), sectionType, null , 0));
        } : view -> {
            // An id of 42 is passed as the string "42".
            navigator.replaceFragment(ActivitiesDetailFragment.newInstance(sectionType, items.get(position).getDetailId() + ""));
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

}
