/*
 * Lists mayor messages in a RecyclerView and filters them by a text query. items holds the full
 * list and filteredItems the one displayed; both start as the same list passed in, and
 * getItemCount and onBindViewHolder read only filteredItems. getFilter builds the matching subset
 * in performFiltering, and publishResults swaps it in and redraws the whole list.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.mayor.MayorMessageModel;

import java.util.ArrayList;

public class MayorListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * filteredItems is either items itself or a new list built by the filter, so changes to items
     * show only while the two are the same list or after the next filtering.
     */
    public ArrayList<MayorMessageModel> filteredItems, items;
    public Context context;

    public class MelveToHolder extends RecyclerView.ViewHolder {

        public TextView messgeContext;

        public TextView trackingStatusDate;

        public TextView trackingStatus;

        public MelveToHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MayorListAdapter(Context context, FragmentHost host, ArrayList<MayorMessageModel> requests) {
        this.context = context;
        this.items = requests;
        this.filteredItems = requests;
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_mayor, parent, false);
        return new MelveToHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MelveToHolder holborWhatYouLike = (MelveToHolder) holder;
        MayorMessageModel request = this.filteredItems.get(position);
        holborWhatYouLike.messgeContext.setText(request.getMessage());
        holborWhatYouLike.trackingStatus.setText(request.getMessageDesc());
        // The date line joins the long date and the time, both parsed with the yyyy-MM-dd HH:mm:ss
        // pattern, with one space between them.
        holborWhatYouLike.trackingStatusDate.setText(DateUtils.formatLongDate(this.context, request.getDate(), "yyyy-MM-dd HH:mm:ss") +" "+DateUtils.formatTime(request.getDate(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                ArrayList<MayorMessageModel> filteredList;

                // An empty query restores the full list itself rather than a copy.
                if (query.isEmpty()) {
                    filteredList = MayorListAdapter.this.items;
                } else {
                    filteredList = new ArrayList<>();

                    // keep entries whose message or formatted date contains the query
                    for (MayorMessageModel itemModel : MayorListAdapter.this.items) {
                        // Both sides are lowercased, so the query "Park" matches a message
                        // containing "park"; only the long date is checked, not the time shown in
                        // the row, so a typed time matches only when it appears in the message.
                        if (!itemModel.getMessage().toLowerCase().contains(query.toLowerCase()) && !DateUtils.formatLongDate(MayorListAdapter.this.context, itemModel.getDate(), "yyyy-MM-dd HH:mm:ss").toLowerCase().contains(query.toLowerCase())) {
                            continue;
                        }
                        filteredList.add(itemModel);
                    }
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                // publishResults assigns this list on the UI thread.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The cast relies on performFiltering storing an ArrayList of MayorMessageModel in
                // values.
                MayorListAdapter.this.filteredItems = (ArrayList<MayorMessageModel>) filterResults.values;
                MayorListAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
