/*
 * Lists the places of one category in a RecyclerView. Each row shows an icon or letter
 * placeholder, the name, the address and an optional bracketed distance, plus call and directions
 * buttons that pass the phone number or location to AppUtils. allItems and displayedItems are
 * separate copies of the incoming list. The adapter does no filtering itself:
 * SelvoRixDetailFragment refills displayedItems from allItems as the user types, then notifies the
 * adapter.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SelvoRixDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<SelvoRixDetailModel> displayedItems;
    public ArrayList<SelvoRixDetailModel> allItems;

    public SelvoRixDetailAdapter(Context context, ArrayList<SelvoRixDetailModel> items, FragmentHost navigator){
        this.context = context;
        // Copies are taken so the fragment can clear and refill displayedItems without touching
        // allItems or the caller's list.
        this.displayedItems = new ArrayList<>();
        this.displayedItems.addAll(items);
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.city_guide_detail_adapter,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        ViewHolder holder = (ViewHolder) h;

        // With no icon, the upper-cased first letter of the name is shown over gray. The name must
        // be non-empty for substring(0, 1).
        if (displayedItems.get(position).getCategoryIcon() == null) {
            holder.alfabet.setText(displayedItems.get(position).getName().substring(0, 1).toUpperCase());
            holder.alfabet.setVisibility(View.VISIBLE);
            holder.image.setImageResource(R.color.gray);
        } else {
            // The letter is hidden on this branch because a recycled holder may still show one.
            holder.alfabet.setVisibility(View.GONE);
            AppUtils.loadImage(context, displayedItems.get(position).getCategoryIcon(), holder.image);
        }

        holder.title.setText(displayedItems.get(position).getName());

        holder.address.setText(displayedItems.get(position).getAddress());

        // The distance text stays empty unless both the value and the unit are present; a distance
        // of 1.2 with unit "km" gives "[1.2 km]".
        String dist = "";
        if (displayedItems.get(position).getDistance() != null && displayedItems.get(position).getDistanceMetric() != null){
            dist = new StringBuilder()
                .append("[")
                .append(displayedItems.get(position).getDistance())
                .append(" ")
                .append(displayedItems.get(position).getDistanceMetric())
                .append("]")
                .toString();
        }

        holder.rangeLabel.setText(dist);

        // Both click handlers read displayedItems when the tap happens, using the bound position.
        holder.callButton.setOnClickListener(v -> AppUtils.callPhone(context, displayedItems.get(position).getPhone()));

        holder.directionsButton.setOnClickListener(v -> AppUtils.openDirections(context, displayedItems.get(position).getLocation()));

        // Если AppSettings.currentLocation равно null, скрыть Label дистанции

            if (AppSettings.currentLocation == null) {
                holder.rangeLabel.setVisibility(View.GONE);
            } else {
                // Visibility is set on both branches so a recycled row does not keep an earlier
                // row's state.
                holder.rangeLabel.setVisibility(View.VISIBLE);
            }
        }


    @Override
    public int getItemCount(){
        return displayedItems.size();
    }
    @Override
    public long getItemId(int position){
        // The position serves as the item ID.
        return position;
    }

    @Override
    public int getItemViewType(int position){
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView rangeLabel;
        public TextView address;
        public LinearLayout directionsButton;
        public LinearLayout callButton;
        public RoundedImageView image;
        public TextView alfabet;

        public ViewHolder(View v){
            super(v);
            // ButterKnife fills all seven view fields from the row view, and onBindViewHolder uses
            // each of them.
            ButterKnife.bind(this,v);
        }
    }
}
