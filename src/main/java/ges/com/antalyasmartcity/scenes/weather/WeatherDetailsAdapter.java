/*
 * Lists the forecast days after the first as RecyclerView rows, each showing a day name, low and
 * high degree, and an icon. Row positions are shifted by one against the days list, because
 * WeatherFragment shows day 0's high and low in its top panel. getItemCount and onBindViewHolder
 * must keep the same offset, or rows will show the wrong day or read past the end.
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

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's own list.
     */
    public List<WeatherModel.Day> days = new ArrayList<>();

    public WeatherDetailsAdapter(Context context, List<WeatherModel.Day> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    // The first day is shown at the top of the screen, so it is skipped here
    @Override
    public int getItemCount() {
        // With five days this gives four rows; an empty list would give -1, so at least one day is
        // expected.
        return days.size()-1;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(context).inflate(R.layout.weather_detail_adapter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView day;

        public TextView lowDegree;

        public TextView highDegree;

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

        // Position p shows days[p+1]: with five days, rows 0 to 3 show days 1 to 4, and the last
        // row reads the last index.
        holder.day.setText(days.get(position+1).getDayName());
        holder.lowDegree.setText(days.get(position+1).getDegreeLow());
        holder.highDegree.setText(days.get(position+1).getDegreeHigh());
        // The icon name becomes a drawable id through AppUtils.getIconResourceId, as in the daily
        // adapter.
        holder.image.setImageResource(AppUtils.getIconResourceId(context,days.get(position+1).getIconName()));

    }
}
