/*
 * Shows travel guide categories as a list of icon-and-title rows. Each row loads the category icon
 * and name, and tapping a row opens a TravelAntiqueFragment for that category through the host's
 * replaceFragment. The list passed in is kept by reference, so its contents at bind time decide
 * what each row shows.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.maps.AppUtils;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;

import java.util.ArrayList;

public class TravelGuideStoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CategoryModel> categories;
    public FragmentHost navigator;

    /**
     * The category list and host are stored exactly as passed in; the type argument is not stored.
     */
    public TravelGuideStoryAdapter(Context context, ArrayList<CategoryModel> categories, FragmentHost navigator, int type) {
        this.context = context;
        this.categories = categories;
        this. navigator = navigator;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.travel_guide_story_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // This cast holds because onCreateViewHolder builds only ViewHolder instances.
        ViewHolder holder = (ViewHolder)h;
        AppUtils.loadImage(context, categories.get(position).getCategoryIcon(), holder.image);
        holder.title.setText(categories.get(position).getCategoryName());
        // The listener reads the position captured at bind time and passes the category name as
        // the header and the category id as pageNumber; for example, a category with id 7 opens
        // page 7.
        holder.parentView.setOnClickListener(v-> {
            String title = categories.get(position).getCategoryName();
            int pageNumber = categories.get(position).getCategoryId();
            TravelAntiqueFragment fragment = new TravelAntiqueFragment();
            fragment.headerText = title;
            fragment.pageNumber = pageNumber;
            navigator.replaceFragment(fragment);
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item gets a new id whenever it moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, so a single view type is enough.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentView;

        public ImageView image;

        public ImageView imageSearch;

        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);

        }
    }

}
