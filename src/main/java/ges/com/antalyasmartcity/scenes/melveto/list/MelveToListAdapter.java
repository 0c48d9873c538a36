/*
 * Shows the user's wish requests as a list that a search text can narrow. wishRequests holds the
 * full list and filteredRequests holds the rows on screen. getItemCount and onBindViewHolder read
 * only filteredRequests, and the filter from getFilter swaps it for a matching subset or back to
 * the full list. Each bound row shows content, tracking number, status title, created and reply
 * dates and a status colour. Tapping a row hands its model to a new MelveToListDetailFragment
 * through navigator.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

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
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;

import java.util.ArrayList;

public class MelveToListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public FragmentHost navigator;

    public ArrayList<MelveToModel> wishRequests;

    public ArrayList<MelveToModel> filteredRequests;

    public MelveToListAdapter(
            Context context,
            FragmentHost navigator,
            ArrayList<MelveToModel> requests) {
        this.context = context;
        this.navigator = navigator;
        this.wishRequests = requests;
        // Both fields start as the same list object, so until a filter publishes, the screen shows
        // exactly the list passed in.
        filteredRequests = wishRequests;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wish_request, parent, false);
        return new MelveToHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        MelveToHolder holder = (MelveToHolder) _holder;
        MelveToModel item = filteredRequests.get(position);
        holder.messgeContext.setText(item.getContent());
        // Both dates are parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as the day-named
        // date, a space, then the time.
        holder.trackingDate.setText(DateUtils.formatDateWithDayName(context, item.getDate(), "yyyy-MM-dd HH:mm:ss") +
                " " + DateUtils.formatTime(item.getDate(), "yyyy-MM-dd HH:mm:ss"));
        holder.trackingNo.setText(item.getTrackingNumber());
        holder.trackingStatus.setText(item.getStatusTitle());
        holder.trackingStatusDate.setText(DateUtils.formatDateWithDayName(context, item.getReplyDate(), "yyyy-MM-dd HH:mm:ss") +
                " " + DateUtils.formatTime(item.getReplyDate(), "yyyy-MM-dd HH:mm:ss"));
        // Status 1 gives orange, 2 gives blue and 3 gives green; any other id sets no image in
        // this method.
        if (item.getStatusID() == 1)
            holder.statusImage.setImageResource(R.color.orange);
        else if (item.getStatusID() == 2)
            holder.statusImage.setImageResource(R.color.blue);
        else if (item.getStatusID() == 3)
            holder.statusImage.setImageResource(R.color.green);

        // The model is handed over through the public melveTo field, which the detail screen
        // needs set before its view is created.
        holder.parentView.setOnClickListener(view -> {
            MelveToListDetailFragment fragment = new MelveToListDetailFragment();
            fragment.melveTo = item;
            navigator.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        return filteredRequests.size();
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on each call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread, so the shown list is replaced only in
        // publishResults.
        return new Filter() {
            // Matches the search key against content and tracking number, ignoring case
            @Override
            public FilterResults performFiltering(CharSequence searchKey) {
                String charString = searchKey.toString();
                ArrayList<MelveToModel> result;
                // An empty key restores the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = wishRequests;
                } else {
                    ArrayList<MelveToModel> filteredList = new ArrayList<>();
                    for (MelveToModel _request : wishRequests) {
                        // Both sides are lowercased, so the key AB matches a tracking number
                        // containing ab. A request that matches in both fields is still added only
                        // once.
                        if (_request.getContent().toLowerCase().contains(charString.toLowerCase()) ||
                                _request.getTrackingNumber().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(_request);
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then calling notifyDataSetChanged redraws every row
                // from the new list.
                filteredRequests = (ArrayList<MelveToModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MelveToHolder extends RecyclerView.ViewHolder {

        public TextView trackingNo;

        public TextView trackingDate;

        public TextView messgeContext;

        public TextView trackingStatus;

        public TextView trackingStatusDate;

        public ImageView statusImage;

        public RelativeLayout parentView;

        public MelveToHolder(View itemView) {
            super(itemView);
            // Fills the seven view fields through MelveToListAdapter$MelveToHolder_ViewBinding
            // before the holder is returned for binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
