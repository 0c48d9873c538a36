/*
 * Grid adapter for subcategory cells that keeps two copies of the given list: allItems holds every
 * entry and filteredItems holds the ones currently shown. Callers filter by rebuilding
 * filteredItems from allItems and calling notifyDataSetChanged, while getCount, getItem and
 * getView read only filteredItems. Each cell shows the subcategory's icon when it has one, or else
 * its upper-cased first letter over a color taken from the colors array resource.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SelvoRixSubCatGridAdapter extends BaseAdapter {

    public ArrayList<SelvoRixSubCategoryModel> filteredItems = new ArrayList<>();
    public ArrayList<SelvoRixSubCategoryModel> allItems = new ArrayList<>();
    public Context context;
    /**
     * Read once from R.array.colors; getView indexes it with position % 15, so it needs at least
     * 15 entries.
     */
    public int[] colors;

    public SelvoRixSubCatGridAdapter(Context context, ArrayList<SelvoRixSubCategoryModel> items) {
        this.context = context;
        this.filteredItems.addAll(items);
        this.allItems.addAll(items);
        this.colors = this.context.getResources().getIntArray(R.array.colors);
    }

    @Override
    public SelvoRixSubCategoryModel getItem(int position) {
        // An empty list yields null for any position; otherwise the position must be within
        // filteredItems.
        if(getCount() > 0)
            return this.filteredItems.get(position);
        return null;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.city_guide_grid_adapter, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // A recycled view carries its holder in its tag, which is set at the end of every
            // getView call.
            holder = (ViewHolder) convertView.getTag();
        }

        // An icon counts only if it is non-null and non-empty; otherwise the letter fallback runs.
        if(this.filteredItems.get(position).getSubCategoryIcon() != null && !this.filteredItems.get(position).getSubCategoryIcon().equals("")){
            holder.alfabet.setVisibility(View.GONE);
            AppUtils.loadImage(this.context, this.filteredItems.get(position).getSubCategoryIcon(), holder.image);

        } else {
            // Needs a non-empty name; example: "park" shows "P".
            holder.alfabet.setText(this.filteredItems.get(position).getSubCategoryName().substring(0, 1).toUpperCase());
            holder.alfabet.setVisibility(View.VISIBLE);
            // Example: position 17 uses colors[2], so colors repeat every 15 cells.
            holder.image.setImageDrawable(new ColorDrawable(colors[position % 15]));
        }

        holder.title.setText(this.filteredItems.get(position).getSubCategoryName());
        convertView.setTag(holder);
        return convertView;
    }

    public class ViewHolder {
        public TextView title;
        public RoundedImageView image;
        public TextView alfabet;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
