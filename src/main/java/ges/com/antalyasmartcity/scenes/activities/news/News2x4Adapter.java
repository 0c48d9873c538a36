/*
 * Feeds a RecyclerView grid with one cell per GenericDetailModel, showing its header and image
 * from a single layout. What a tap opens depends on the adapter's section type. Type 15 opens a
 * travel detail page built from the whole model, types 1 and 10 open an activities detail page by
 * the item's detail id, and any other value leaves cells without a tap action. The chosen page
 * goes to the FragmentHost to replace the current fragment.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class News2x4Adapter extends RecyclerView.Adapter {
    public FragmentHost clickListener;
    public ArrayList<GenericDetailModel> items;
    public Context context;
    public int sectionType;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public News2x4Adapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost clickListener, int sectionType) {
        this.context = context;
        // The constructor keeps the caller's list itself, and it must be non-null for
        // getItemCount.
        this.items = items;
        this.clickListener = clickListener;
        this.sectionType = sectionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.news_2x4_inside_adapter, parent, false);
        return new FavoriteHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FavoriteHolder adapterHolder = (FavoriteHolder) holder;

        // The lambdas call items.get(position) when tapped, not when bound, so the list must still
        // hold that index at click time.
        if (sectionType == 15) {
            // Passes the model itself with null and 0 as the last two arguments, unlike the other
            // branch, which passes only the id as a string.
            adapterHolder.parentView.setOnClickListener(view -> clickListener.replaceFragment(TravelDetailFragment.newInstance(items.get(position), sectionType, null, 0)));
        } else if (sectionType == 1 || sectionType == 10) {
            adapterHolder.parentView.setOnClickListener(view -> clickListener.replaceFragment(ActivitiesDetailFragment.newInstance(sectionType, "" + items.get(position).getDetailId())));
        }

        adapterHolder.holderText.setText(items.get(position).getHeader());
        AppUtils.loadImage(context, items.get(position).getImageLink(), adapterHolder.image);
    }


    public class FavoriteHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentView;
        public TextView holderText;
        public RoundedImageView image;

        public FavoriteHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
