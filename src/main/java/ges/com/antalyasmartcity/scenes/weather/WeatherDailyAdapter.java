/*
 * Shows a list of WeatherModel.Hour entries in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates the weather_daily_adapter layout, and the ViewHolder constructor
 * binds its views through ButterKnife. onBindViewHolder then writes the start hour, degree and
 * icon of the entry at the same position, so row order follows list order.
 */
package ges.com.antalyasmartcity.scenes.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.weather.WeatherModel;

import java.util.List;

public class WeatherDailyAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * This is the caller's list itself, not a copy; getItemCount and onBindViewHolder index it
     * directly, so it must not be null.
     */
    public List<WeatherModel.Hour> hours;

    public WeatherDailyAdapter(Context context, List<WeatherModel.Hour> hours) {
        this.context = context;
        this.hours = hours;
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so an id follows the slot rather than the hour shown in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses one layout, which is why onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(context).inflate(R.layout.weather_daily_adapter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView day;

        public TextView degree;

        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder_, int position) {
        ViewHolder holder = (ViewHolder) holder_;

        holder.day.setText(hours.get(position).getStartHour());
        holder.degree.setText(hours.get(position).getDegree());
        // AppUtils.getIconResourceId turns the hour's icon name into a drawable id;
        // WeatherFragment uses the same lookup for its top icon.
        holder.image.setImageResource(AppUtils.getIconResourceId(context,hours.get(position).getIconName()));

    }


}
