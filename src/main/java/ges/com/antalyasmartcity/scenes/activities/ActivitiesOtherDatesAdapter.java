/*
 * Lists an activity's dates, one row per DateModel. Each row shows the day with its weekday name
 * and the hour as given. The list is stored by reference and read on every bind, so the caller's
 * later changes show after a notify call. Every row shares one layout and one holder type.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.DateModel;

import java.util.ArrayList;

public class ActivitiesOtherDatesAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DateModel> dates;

    public ActivitiesOtherDatesAdapter(Context context, ArrayList<DateModel> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activities_other_dates_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The day string is handed to DateUtils.formatDateWithDayName with the yyyy-MM-dd HH:mm:ss
        // pattern. The hour text is shown unchanged.
        viewHolder.dateText.setText(DateUtils.formatDateWithDayName(context, dates.get(position).getDay(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.hourText.setText(dates.get(position).getHour());
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so an empty list shows no rows.
        return dates.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;

        public TextView hourText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
