/*
 * Adapter for a flat list of detail items, each shown as an image with a header caption. It has
 * one row type, and each item's id is its position. A tap opens a detail screen through the
 * FragmentHost: list types 1 and 10 open ActivitiesDetailFragment with the item's detail id as
 * text, and any other type opens TravelDetailFragment with the whole model.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class NewsSquarishAdapter extends RecyclerView.Adapter {

    public ArrayList<GenericDetailModel> items;
    public Context context;
    public FragmentHost host;
    public int listType = 0;

    public NewsSquarishAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost host, int listType) {
        this.context = context;
        this.items = items;
        this.host = host;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.news_squarish_inside_adapter, parent, false);
        // FavoriteHolder is an inner class, so it is created from this adapter instance.
        return new NewsSquarishAdapter.FavoriteHolder(itemView);
    }

    public class FavoriteHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public RoundedImageView image;
        public TextView holderText;
        public FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders only come from onCreateViewHolder, which creates nothing but FavoriteHolder, so
        // this cast matches.
        final NewsSquarishAdapter.FavoriteHolder h = (NewsSquarishAdapter.FavoriteHolder) holder;
        h.holderText.setText(items.get(position).getHeader());
        AppUtils.loadImage(context, items.get(position).getImageLink(), h.image);
        if (listType == 1 || listType == 10) {
            // The detail id is turned into text by string concatenation, e.g. 42 becomes "42". The
            // item is looked up by the bound position when the tap happens.
            h.parentView.setOnClickListener(v -> host.replaceFragment(ActivitiesDetailFragment.newInstance(listType, "" + items.get(position).getDetailId())));
        } else
            h.parentView.setOnClickListener(v -> host.replaceFragment(TravelDetailFragment.newInstance(items.get(position), listType, null, 0)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a single layout, every position reports view type 0.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }
}
