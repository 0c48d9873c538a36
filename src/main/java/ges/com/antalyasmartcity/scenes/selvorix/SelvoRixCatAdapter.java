/*
 * Shows subcategories in a RecyclerView with a search filter. Each row shows an icon or a letter
 * placeholder and the name, and a tap opens SelvoRixDetailFragment for that subcategory through
 * the navigator. Two lists hold the data: allItems is the full set and displayedItems is the set
 * rows are bound from. getFilter builds a subset from allItems, and publishResults points
 * displayedItems at it before a full refresh.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SelvoRixCatAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Both lists start as the same list object passed in. The filter never changes allItems; it
     * only points displayedItems at a new list, or back at allItems when the query is empty.
     */
    public ArrayList<SelvoRixSubCategoryModel> displayedItems;
    public ArrayList<SelvoRixSubCategoryModel> allItems;

    public FragmentHost navigator;

    public SelvoRixCatAdapter(Context context, ArrayList<SelvoRixSubCategoryModel> items, FragmentHost navigator){
        this.context = context;
        this.navigator = navigator;
        this.displayedItems = items;
        this.allItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.city_guide_cat_adapter,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        ViewHolder holder = (ViewHolder) h;

        // With no icon, the upper-cased first letter of the name is shown over a gray fill, so
        // "parks" shows "P". The name must be non-empty for substring(0, 1).
        if (displayedItems.get(position).getSubCategoryIcon() == null) {
            holder.alfabet.setText(displayedItems.get(position).getSubCategoryName().substring(0, 1).toUpperCase());
            holder.alfabet.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.color.gray);
        } else {
            // The letter is hidden on this branch because a recycled holder may still show one
            // from an earlier row.
            holder.alfabet.setVisibility(View.GONE);
            AppUtils.loadImage(context, displayedItems.get(position).getSubCategoryIcon(), holder.image);
        }

        holder.title.setText(displayedItems.get(position).getSubCategoryName());

        // The lambda reads displayedItems when the tap happens, using the bound position, so it
        // sees whatever list the filter has set by then.
        holder.parentView.setOnClickListener(v -> navigator.replaceFragment(SelvoRixDetailFragment.newInstance(
                displayedItems.get(position).getSubCategoryID(),
                displayedItems.get(position).getSubCategoryName()
                ))
        );
    }

    @Override
    public int getItemCount(){
        return displayedItems.size();
    }
    @Override
    public long getItemId(int position){
        // The ID follows the position, so a row's ID changes when filtering changes the list.
        return position;
    }

    @Override
    public int getItemViewType(int position){
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<SelvoRixSubCategoryModel> result;
                if (charString.isEmpty()) {
                    // An empty query hands back allItems itself rather than a copy.
                    result = allItems;
                } else {
                    ArrayList<SelvoRixSubCategoryModel> filteredList = new ArrayList<>();
                    // For the query "Par", both "Parks" and "Spare parts" match, because the name
                    // and the query are both lower-cased.
                    for (SelvoRixSubCategoryModel row : allItems) {
                        // name match condition, case insensitive
                        if (row.getSubCategoryName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Android's Filter runs performFiltering on a worker thread and delivers the
                // result here on the main thread. The whole list is refreshed because no per-item
                // changes are tracked.
                displayedItems = (ArrayList<SelvoRixSubCategoryModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView alfabet;
        public RoundedImageView image;
        public LinearLayout parentView;

        public ViewHolder(View v){
            super(v);
            // ButterKnife fills title, alfabet, image and parentView from the row view here, and
            // onBindViewHolder uses all four.
            ButterKnife.bind(this,v);
        }
    }
}
