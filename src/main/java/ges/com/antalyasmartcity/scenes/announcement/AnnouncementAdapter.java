/*
 * Binds AnnouncmentModel entries to item_announcement rows and filters them by text. The adapter
 * keeps the full list and the list being shown; getFilter builds a filter that matches
 * case-insensitively on title, summary and date, then swaps the shown list and tells the rows to
 * rebind. Each bound row loads its image, formats the date and time columns, and opens the
 * announcement detail with content type 2 and the entry's id when tapped.
 */
package ges.com.antalyasmartcity.scenes.announcement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;

import java.util.ArrayList;

/**
 * Announcement rows of the announcements screen and the home announcement tab. announcements is
 * the full list and filteredAnnouncements what is shown; a row opens the announcement detail
 * (content type 2).
 */
public class AnnouncementAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public FragmentHost host;
    /**
     * The full list as given by the caller; filtering only reads it.
     */
    public ArrayList<AnnouncmentModel> announcements;
    /**
     * Starts as the very same list object and is later replaced by each filter result, never
     * edited in place.
     */
    public ArrayList<AnnouncmentModel> filteredAnnouncements;

    public AnnouncementAdapter(Context context, FragmentHost host, ArrayList<AnnouncmentModel> announcements) {
        this.context = context;
        this.host = host;
        this.announcements = announcements;
        this.filteredAnnouncements = announcements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_announcement, parent, false);
        return new AnnouncementHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementHolder announcementHolder = (AnnouncementHolder) holder;
        // Positions index the filtered list, so they shift as the filter changes.
        AnnouncmentModel model = filteredAnnouncements.get(position);

        AppUtils.loadImage(context, model.getImageLink(), announcementHolder.image);
        // The day column comes from date and the time column from hour, both parsed with the full
        // date-time pattern.
        announcementHolder.date.setText(DateUtils.formatDateWithDayName(context, model.getDate(), "yyyy-MM-dd HH:mm:ss"));
        announcementHolder.hour.setText(DateUtils.formatTime(model.getHour(), "yyyy-MM-dd HH:mm:ss"));
        announcementHolder.title.setText(model.getTitle());
        announcementHolder.summary.setText(model.getSummary());

        // The listener captures this row's model and is replaced each time the holder is bound
        // again; the id is passed as text.
        announcementHolder.parentView.setOnClickListener(view ->
                host.replaceFragment(ActivitiesDetailFragment.newInstance(2, String.valueOf(model.getId()))));
    }

    @Override
    public int getItemCount() {
        return filteredAnnouncements.size();
    }

    public class AnnouncementHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView date;
        public TextView hour;
        public TextView title;
        public TextView summary;
        public RelativeLayout parentView;

        public AnnouncementHolder(View view) {
            super(view);
            // Fills the holder's fields through the generated binding for this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Case-insensitive match on title, summary and date, so a "yyyy-MM-dd" key keeps one day.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread; lower-casing the query and each field
                // makes the match case-insensitive.
                String query = charSequence.toString().toLowerCase();
                ArrayList<AnnouncmentModel> filtered = new ArrayList<>();
                // An empty query yields the full list object itself, so the shown list becomes
                // announcements again.
                if (query.isEmpty()) {
                    filtered = announcements;
                } else {
                    for (AnnouncmentModel announcement : announcements) {
                        // Null fields are skipped; a hit in any of the three keeps the entry, and
                        // the original order is kept.
                        if ((announcement.getTitle() != null && announcement.getTitle().toLowerCase().contains(query))
                                || (announcement.getSummary() != null && announcement.getSummary().toLowerCase().contains(query))
                                || (announcement.getDate() != null && announcement.getDate().toLowerCase().contains(query))) {
                            filtered.add(announcement);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; notifyDataSetChanged rebinds every row and reaches any
                // registered data observers.
                filteredAnnouncements = (ArrayList<AnnouncmentModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
