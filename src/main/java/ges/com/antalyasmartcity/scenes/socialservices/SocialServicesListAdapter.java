/*
 * Shows social service entries in a RecyclerView, narrows them by search text, and handles the
 * like, call, share, directions and open-detail taps on each row. Two lists are kept: allItems
 * holds every entry and filteredItems holds what is displayed. The constructor points both at the
 * caller's list, and the filter either swaps in a new matching list or points back to allItems. A
 * like tap changes the model's state and count on screen at once and then sends a LikeRequest. The
 * detail screen reports back through onItemOpened, and searchQuery decides which list that
 * callback's position refers to.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import android.app.Activity;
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

import app.api.ResponseCallback;
import app.favorite.LikeRequest;
import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;
import app.ui.adapters.ItemActionListener;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.socialservices.SocialServicesModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SocialServicesListAdapter extends RecyclerView.Adapter implements Filterable, ItemActionListener {
    public Context context;
    public FragmentHost session;
    /**
     * This stores the caller's list object itself, so any change made here to a model is also seen
     * by the fragment's services list.
     */
    public ArrayList<SocialServicesModel> allItems;
    /**
     * This is the same object as allItems until a non-empty query is published.
     */
    public ArrayList<SocialServicesModel> filteredItems;
    public ResponseCallback presenter;

    /**
     * The share and favorite callbacks have empty bodies; onItemOpened is the only listener method
     * here that acts.
     */
    @Override
    public void onItemShared(int position, boolean isShareSuccess) {
    }

    @Override
    public void onFavoriteToggled(int position, boolean isFavorite) {

    }

    /**
     * These fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentView;
        public TextView title;
        public TextView address;
        public TextView distance;
        public TextView likeCount;
        public ImageView like;
        public ImageView call;
        public ImageView share;
        public RoundedImageView image;
        public RelativeLayout distanceLayout;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SocialServicesListAdapter(Context context, ResponseCallback presenter, FragmentHost session, ArrayList<SocialServicesModel> items) {
        this.context = context;
        this.session = session;
        this.allItems = items;
        this.filteredItems = items;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, and false leaves attaching the row to
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.socialservices_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Positions index filteredItems, so while a search is active a row's position is its place
        // in the filtered list.
        final SocialServicesModel model = filteredItems.get(position);
        AppUtils.loadImage(context, model.getImageLink(), viewHolder.image);
        viewHolder.title.setText(model.getHeader());
        // Concatenating with "" turns the number into text; an int passed to setText would be read
        // as a string resource id.
        viewHolder.likeCount.setText(model.getLikeCount()+"");

        // A null or empty address hides the view. Because rows are recycled, both branches set the
        // visibility explicitly.
        if (model.getAddress() != null && !model.getAddress().equals("")){
            viewHolder.address.setText(model.getAddress());
            viewHolder.address.setVisibility(View.VISIBLE);
        } else
            viewHolder.address.setVisibility(View.GONE);

        // The row needs a model location, a model distance and a known device location. For
        // example, distance "1.2" with metric "km" shows "1.2 km >".
        if (model.getLocation() != null && model.getDistance() != null && AppSettings.currentLocation != null) {
            viewHolder.distanceLayout.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(model.getDistance() + " " + model.getDistanceMetric() + " >");
        } else
            viewHolder.distanceLayout.setVisibility(View.GONE);

        if (model.isShowLiked())
            viewHolder.like.setVisibility(View.VISIBLE);

        if (model.isShowView())
            viewHolder.likeCount.setVisibility(View.VISIBLE);

        if (!model.isShowShare())
            viewHolder.share.setVisibility(View.GONE);
        else
            viewHolder.share.setVisibility(View.VISIBLE);

        // If session.isBackEnabled() is false, the icon is left as it is, and a tap opens the
        // sign-in dialog instead.
        if (session.isBackEnabled()){
            viewHolder.like.setImageResource(model.isUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
        }

        // The tap checks isBackEnabled, then online status, then a non-null presenter. The like is
        // applied locally before the request is sent, so the screen updates at once. For example,
        // count 5 and not liked becomes liked with count 6. A FavLikeErrorModel that reaches the
        // fragment flips the liked state back.
        viewHolder.like.setOnClickListener(view -> {
            if (session.isBackEnabled()) {
                if (session.isOnline()) {
                    if (presenter != null) {
                        session.hideLoading();
                        model.setUserLiked(!model.isUserLiked());
                        model.setLikeCount(model.getLikeCount() + (model.isUserLiked() ? 1 : -1));
                        viewHolder.like.setImageResource(model.isUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                        viewHolder.likeCount.setText(model.getLikeCount() + "");

                        // The position captured at bind time travels with the request so a reply
                        // can identify the row.
                        LikeRequest likeRequest = new LikeRequest(presenter, session, position);
                        likeRequest.sendLike(13, model.getId(), model.isUserLiked());
                    }

                } else
                    AppDialog.showInfo(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));

            } else
                AppDialog.showSignInDialog((Activity) context);
        });
        viewHolder.call.setOnClickListener(v -> AppUtils.callPhone(context, model.getPhone()));
        viewHolder.share.setOnClickListener(v -> AppUtils.shareText(context, model.getHeader(),
                null, null, model.getShareLink(), model.getAddress(), model.getPhone(), null, model.getLocation()));

        // The directions listener is attached only when there is a location; without one, the
        // distance layout is already hidden above.
        if (model.getLocation() != null) {
            viewHolder.distanceLayout.setOnClickListener(v -> AppUtils.openDirectionsToCoordinates(context, model.getLocation().getLatitude(), model.getLocation().getLongitude()));
        }

        viewHolder.parentView.setOnClickListener(v -> {
            // The adapter and position are handed to the detail fragment so it can call
            // onItemOpened for this row.
            session.replaceFragment(SocialServicesDetailFragment.newInstance(model.getId(), this, position));
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the last published filter text; an empty string means the full list is showing.
     */
    public String searchQuery = "";

    @Override
    public void onItemOpened(int position, boolean isLiked) {
        // With a search active, the position refers to filteredItems; otherwise it refers to
        // allItems. The count moves by one in the direction of the new liked state, so isLiked
        // true with count 3 gives 4.
        if (!searchQuery.equals("")){
            filteredItems.get(position).setUserLiked(isLiked);
            filteredItems.get(position).setLikeCount(filteredItems.get(position).getLikeCount() + (filteredItems.get(position).isUserLiked() ? 1 : -1));
            // onBindViewHolder ignores payloads, so the whole row is bound again.
            notifyItemChanged(position, filteredItems.get(position));
            return;
        }
        allItems.get(position).setUserLiked(isLiked);
        allItems.get(position).setLikeCount(allItems.get(position).getLikeCount() + (allItems.get(position).isUserLiked() ? 1 : -1));
        notifyItemChanged(position, allItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. performFiltering runs on a worker thread, and
        // publishResults runs on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns allItems itself, not a copy.
                if (query.isEmpty())
                    filterResults.values = allItems;
                else {
                    ArrayList<SocialServicesModel> filteredList = new ArrayList<>();
                    for (SocialServicesModel row : allItems) {
                        // Matching is a case-insensitive substring test on the header, the address
                        // when it is present, and the phone. For example, "park" matches the
                        // header "City Park".
                        if (row.getHeader().toLowerCase().contains(query.toLowerCase()) || (row.getAddress() != null && row.getAddress().toLowerCase().contains(query.toLowerCase())) || row.getPhone().toLowerCase().contains(query.toLowerCase()))
                            filteredList.add(row);
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The query is recorded so onItemOpened knows which list its positions belong to.
                // The whole list is replaced, so the full data set is refreshed.
                searchQuery = constraint.toString();
                filteredItems = (ArrayList<SocialServicesModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
