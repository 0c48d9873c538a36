/*
 * Backs a GridView of top-level categories, one cell per item, each showing an icon or a letter
 * placeholder and the name. getView reuses convertView and keeps its ViewHolder in the view tag,
 * so inflation and view lookups happen once per cell view.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixCategoryModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SelvoRixGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is kept by reference, so getCount and getView read the caller's list.
     */
    public ArrayList<SelvoRixCategoryModel> categories;

    public SelvoRixGridAdapter(Context context, ArrayList<SelvoRixCategoryModel> categories){
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns null only when the list is empty.
        return getCount()>0?categories.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        public TextView title;
        public RoundedImageView image;
        public TextView alfabet;

        public ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.city_guide_grid_adapter,parent,false);
            // The new holder is stored as the view's tag at the end of getView, and the else
            // branch reads it back when a view is recycled.
            holder = new ViewHolder(v);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // With no icon, the upper-cased first letter of the name is shown over gray, so "Museums"
        // shows "M". The name must be non-empty.
        if (categories.get(position).getCategoryIcon() == null) {
            holder.alfabet.setText(categories.get(position).getCategoryName().substring(0, 1).toUpperCase());
            holder.alfabet.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.color.gray);
        } else {
            // The letter is hidden because a recycled cell may still show one from an earlier
            // category.
            holder.alfabet.setVisibility(View.GONE);
            AppUtils.loadImage(context, categories.get(position).getCategoryIcon(), holder.image);
        }

        holder.title.setText(categories.get(position).getCategoryName());
        v.setTag(holder);
        return v;
    }

}
