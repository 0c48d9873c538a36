/*
 * Adapter for a grid of social-service categories: each cell shows a category name and opens
 * SocialServicesMainFragment with that category preselected. It holds the context for inflation,
 * the navigator for screen changes and the category list, which onBindViewHolder and getItemCount
 * read by position. The inner SocialServicesCategoryHolder is one cell, distinct from the
 * package's top-level class of the same name that hosts this whole grid.
 */
package ges.com.antalyasmartcity.scenes.home.socialservices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesMainFragment;

import java.util.ArrayList;

public class SocialServicesCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public FragmentHost navigator;

    public ArrayList<CategoryModel> categories;

    public SocialServicesCategoryAdapter(Context context, FragmentHost navigator, ArrayList<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
        this.navigator = navigator;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        return new SocialServicesCategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_social_services_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialServicesCategoryHolder item = (SocialServicesCategoryHolder) holder;

        CategoryModel category = categories.get(position);

        item.titleMuni.setText(category.getCategoryName());
        // Replaced on every bind, so a recycled cell opens the category at its current position,
        // not the one it showed before.
        item.parentView.setOnClickListener(v -> {
            int categoryId = category.getCategoryID();
            SocialServicesMainFragment fragment = new SocialServicesMainFragment();
            // Set before replaceFragment, so the fragment already has the id when the host shows
            // it.
            fragment.preselectedCategoryId = categoryId;
            navigator.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        // categories must be non-null; an empty list shows no cells.
        return categories.size();
    }

    /**
     * Inside this adapter the name refers to this inner class, not the top-level holder.
     */
    public class SocialServicesCategoryHolder extends RecyclerView.ViewHolder {

        public TextView titleMuni;
        public RelativeLayout parentView;

        public SocialServicesCategoryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
