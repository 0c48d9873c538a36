/*
 * Shows announcement models as rows of a RecyclerView and narrows them by a text query. The full
 * list passed in stays in announcements, while filteredAnnouncements holds what is on screen.
 * Binding, counting and positions all read the filtered list, and only the filter replaces it. A
 * row tap asks the FragmentHost to open a detail fragment for that announcement's id.
 */
package ges.com.antalyasmartcity.scenes.transport.announcment;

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
import ges.com.antalyasmartcity.api.models.transport.announcements.TransportAnnouncementsModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;

import java.util.ArrayList;

public class TransportAnnouncmentAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public FragmentHost clickListener;
    public ArrayList<TransportAnnouncementsModel> announcements;
    /**
     * Starts as the same list object as announcements and is later swapped for the filter's
     * result; the shown code only reassigns it and never edits it in place.
     */
    public ArrayList<TransportAnnouncementsModel> filteredAnnouncements;

    public TransportAnnouncmentAdapter(Context context, FragmentHost clickListener, ArrayList<TransportAnnouncementsModel> announcements) {
        this.context = context;
        this.clickListener = clickListener;
        this.announcements = announcements;
        this.filteredAnnouncements = announcements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport_announcement, parent, false);
        return new TransportAnnouncmentAdapter.TransportAnnouncmentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransportAnnouncmentHolder holder1 = (TransportAnnouncmentHolder) holder;

        // Positions index the filtered list, so after a search position 0 is the first match, not
        // the first announcement.
        TransportAnnouncementsModel model = filteredAnnouncements.get(position);
            String imageUrl = model.getImageLink();
            AppUtils.loadImage(context, imageUrl, holder1.announcmentImage);

            // Both the hour and the date are parsed with the yyyy-MM-dd HH:mm:ss pattern, the same
            // form the fragment's date filter key follows.
            holder1.announcmentHour.setText(DateUtils.formatTime(model.getHour(), "yyyy-MM-dd HH:mm:ss"));
            holder1.announcmentDate.setText(DateUtils
                    .formatDateWithDayName(context, model.getDate(), "yyyy-MM-dd HH:mm:ss"));
            holder1.announcmentTitle.setText(model.getTitle());
            holder1.announcmentDesc.setText(model.getSummary());

            // The listener is set on every bind, replacing the one left by the item this recycled
            // holder showed before, so a tap always opens the current row's announcement.
            holder1.parentView.setOnClickListener(view ->
                    clickListener.replaceFragment(ActivitiesDetailFragment.newInstance(14, String.valueOf(model.getId())))
            );
    }

    @Override
    public int getItemCount() {
        return this.filteredAnnouncements.size();
    }

    public class TransportAnnouncmentHolder extends RecyclerView.ViewHolder {

        public ImageView announcmentImage;

        public TextView announcmentDate;

        public TextView announcmentHour;

        public TextView announcmentTitle;

        public TextView announcmentDesc;

        public RelativeLayout parentView;

        public TransportAnnouncmentHolder(View view) {
            super(view);
            // Binding here fills the six view fields through the holder's view binding class.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<TransportAnnouncementsModel> result;
                // An empty query hands back the unfiltered list itself, which clears any earlier
                // search or date filter.
                if (charString.isEmpty()) {
                    result = announcements;
                } else {
                    ArrayList<TransportAnnouncementsModel> filteredList = new ArrayList<>();
                    for (TransportAnnouncementsModel announcement1 : announcements) {
                        // Matching is a case-insensitive substring test on summary, title and raw
                        // date string, so a date key such as Y-03-05 matches any announcement
                        // whose date text contains that day.
                        if (announcement1.getSummary().toLowerCase().contains(charString.toLowerCase())
                                || announcement1.getTitle().toLowerCase().contains(charString.toLowerCase())
                                || announcement1.getDate().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(announcement1);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering off the main thread and this method on it, so the
                // shown list is swapped only on the UI thread before every row is rebound.
                filteredAnnouncements = (ArrayList<TransportAnnouncementsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
