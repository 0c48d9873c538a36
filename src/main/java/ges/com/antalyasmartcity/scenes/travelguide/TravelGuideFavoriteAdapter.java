/*
 * Shows travel guide items with like, favorite, share and directions controls, and keeps the items
 * list in step with server requests. onBindViewHolder fills each row from a GenericDetailModel and
 * wires click handlers that change the model and the row at once, then send a LikeRequest or
 * FavoriteRequest. When a request answers with a FavLikeErrorModel, onSuccess reverts the change
 * and warns the user; for favorites in mode 0, an inner callback does this instead.
 * TravelDetailFragment receives this adapter as its listener, and onItemOpened and onItemShared
 * apply the state passed to them. In mode 0 a row leaves the list as soon as it is unfavorited.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.favorite.FavoriteRequest;
import app.favorite.LikeRequest;
import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.adapters.ItemActionListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

/**
 * Acts as the ResponseCallback for every like request and for favorite requests outside mode 0.
 * The items list is both its data and the state those callbacks revert.
 */
public class TravelGuideFavoriteAdapter extends RecyclerView.Adapter implements ResponseCallback, ItemActionListener {

    /**
     * The favorite click only tests 0 versus not 0. onItemShared keeps rows only when mode is
     * exactly 1; any other value removes them there.
     */
    public int mode;// 0: favorites list, items are removed when unfavorited
    public Context context;
    public FragmentHost session;
    /**
     * The caller's list object itself is kept, so removals and reinsertions here change that list
     * too.
     */
    public ArrayList<GenericDetailModel> items;
    /**
     * Sent with each like and favorite request and passed to the detail screen.
     */
    public int categoryId;

    public TravelGuideFavoriteAdapter(Context context, ArrayList<GenericDetailModel> items, FragmentHost session, int categoryId, int mode) {
        this.context = context;
        this.items = items;
        this.session = session;
        this.categoryId = categoryId;
        this.mode = mode;
    }

    /**
     * Request failures are ignored, and the change made on click stays in place.
     */
    @Override
    public void onFailure(Object object) {

    }

    @Override
    public void onSuccess(Object object) {
        // A FavLikeErrorModel means a toggle was rejected, and the position it carries picks the
        // item to restore. Example for LIKE_FAIL with status true: liked becomes false and a count
        // of 6 drops to 5.
        if (object instanceof FavLikeErrorModel) {
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));

            GenericDetailModel item = items.get(((FavLikeErrorModel) object).getPosition());
            boolean status = ((FavLikeErrorModel) object).isStatus();
            String message = ((FavLikeErrorModel) object).getMessage();

            // Any other message leaves the item unchanged, although the warning has already shown
            // and the row is still rebound.
            if (message.equals("FAV_FAIL")) {
                item.setUserFavorited(!status);
            } else if (message.equals("LIKE_FAIL")) {
                item.setUserLiked(!status);
                item.setLikeCount(item.getLikeCount() + (item.getUserLiked() ? 1 : -1));
            }

            notifyItemChanged(((FavLikeErrorModel) object).getPosition());
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFavoriteToggled(int position, boolean isFavorite) {

    }

    /**
     * Stores the liked state for position and moves the count one step with it; for example,
     * isLiked true turns 3 into 4. Only that row is then rebound, with the item as payload.
     */
    @Override
    public void onItemOpened(int position, boolean isLiked) {
        items.get(position).setUserLiked(isLiked);
        items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
        notifyItemChanged(position, items.get(position));
    }

    /**
     * Example: in mode 1 the row stays and only its bookmark flag changes. In any other mode the
     * item at position is dropped and every row is rebound, so the remaining rows get their new
     * positions.
     */
    @Override
    public void onItemShared(int position, boolean isFavorite) {
        if (mode == 1) {
            items.get(position).setUserFavorited(isFavorite);
            notifyItemChanged(position, items.get(position));
        } else {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.travel_guide_favorite_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Every view state is set on each bind because holders are recycled and would otherwise
        // keep another item's values.
        holder.likeIcon.setImageResource(items.get(position).getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
        holder.likeCount.setText("" + items.get(position).getLikeCount());
        holder.favIcon.setImageResource(items.get(position).getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        AppUtils.loadImage(context, items.get(position).getImageLink(), holder.holderImage);

        holder.title.setText(items.get(position).getHeader());
        holder.desc.setText(items.get(position).getAddress());

        // Distance views start hidden. They appear only when a current location is known and both
        // distance and metric are non-empty; for example, 1.2 and km give "1.2 km >".
        holder.walkIcon.setVisibility(View.GONE);
        holder.rangeText.setVisibility(View.GONE);
        if (AppSettings.currentLocation != null && items.get(position).getDistance() != null && items.get(position).getDistanceMetric() != null) {

            if (!items.get(position).getDistance().equals("") && !items.get(position).getDistanceMetric().equals("")) {
                holder.rangeText.setText(items.get(position).getDistance() + " " + items.get(position).getDistanceMetric() + " >");
                holder.walkIcon.setVisibility(View.VISIBLE);
                holder.rangeText.setVisibility(View.VISIBLE);
            }
        }
        // These lambdas and the ones below capture this bind's position and read items again when
        // clicked.
        holder.rangeText.setOnClickListener(v -> {
            AppUtils.openDirections(context, items.get(position).getLocation());
        });
        holder.walkIcon.setOnClickListener(v -> {
            AppUtils.openDirections(context, items.get(position).getLocation());
        });

        holder.parentView.setOnClickListener(v -> {
            // Replaces the current fragment with the detail screen, passing the row's item,
            // categoryId, this adapter as listener, and the row's position.
            session.replaceFragment(TravelDetailFragment.newInstance(items.get(position), categoryId, this, position));
        });

        holder.favIcon.setOnClickListener(v -> {
            // The icon and flag change before the request is sent, and onSuccess reverts them if a
            // FavLikeErrorModel comes back. The request goes out only when session.isOnline() is
            // true; otherwise the network warning is shown.
            if (session.isBackEnabled()) {
                if (session.isOnline()) {
                    items.get(position).setUserFavorited(!items.get(position).getUserFavorited());
                    holder.favIcon.setImageResource(items.get(position).getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                    session.hideLoading();
                    // Held before any removal so the inner callback can put this exact item back.
                    final GenericDetailModel clickedItem = items.get(position);
                    // Mode 0 needs its own callback because the row is already gone when the
                    // answer arrives. This adapter's onSuccess would flip a flag on whichever item
                    // now sits at that position.
                    ResponseCallback callback = mode != 0 ? this : new ResponseCallback() {
                        @Override
                        public void onFailure(Object object) {
                        }

                        @Override
                        public void onSuccess(Object object) {
                            // The row was removed before the request, so a failed request puts it back.
                            if (object instanceof FavLikeErrorModel) {
                                AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
                                clickedItem.setUserFavorited(!((FavLikeErrorModel) object).isStatus());
                                // Math.min keeps the index within 0..size, as add requires. With 3
                                // items left, position 4 inserts at 3, the end.
                                items.add(Math.min(position, items.size()), clickedItem);
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    };
                    FavoriteRequest favoriteRequest = new FavoriteRequest(callback, session, position);
                    session.hideLoading();
                    // Sent after the toggle, so the request carries the new favorite state. It
                    // must also run before the removal below, which would shift another item into
                    // position.
                    favoriteRequest.sendFavorite(categoryId, items.get(position).getDetailId(), items.get(position).getUserFavorited());
                    if (mode == 0) {
                        items.remove(position);
                    }
                    // A full refresh rather than a single-row notice, so every row is rebound and
                    // its click handlers capture current positions.
                    notifyDataSetChanged();
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                // The cast requires the adapter's context to be an Activity.
                AppDialog.showSignInDialog((Activity) context);
            }
        });

        // Unlike favorites, likes never remove the row: the icon and count change in place, so
        // unliked with 7 becomes liked with 8. This adapter's onSuccess undoes the change when a
        // LIKE_FAIL answer comes back.
        holder.likeIcon.setOnClickListener(v -> {
            if (session.isBackEnabled()) {
                if (session.isOnline()) {
                    items.get(position).setUserLiked(!items.get(position).getUserLiked());
                    items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
                    holder.likeCount.setText("" + items.get(position).getLikeCount());
                    holder.likeIcon.setImageResource(items.get(position).getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                    session.hideLoading();
                    LikeRequest likeRequest = new LikeRequest(this, session, position);
                    likeRequest.sendLike(categoryId, items.get(position).getDetailId(), items.get(position).getUserLiked());
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog((Activity) context);
            }
        });

        holder.shareIcon.setOnClickListener(v -> {
            // When shareLink is non-empty, the content argument is an empty string; otherwise the
            // full content is passed.
            AppUtils.shareText(context, items.get(position).getHeader(), items.get(position).getSummary(), (items.get(position).getShareLink() != null && !items.get(position).getShareLink().equals("")) ? "" : items.get(position).getContent(), items.get(position).getShareLink(), null, null, null, items.get(position).getLocation());
        });

        // Null visibility flags count as false, so the control is hidden.
        holder.likeIcon.setVisibility((items.get(position).getShowLiked() != null && items.get(position).getShowLiked()) ? View.VISIBLE : View.GONE);
        holder.likeCount.setVisibility((items.get(position).getShowLiked() != null && items.get(position).getShowLiked()) ? View.VISIBLE : View.GONE);
        // Runs after the showLiked call above, so likeCount's visibility ends up set by
        // showLikedCount alone.
        holder.likeCount.setVisibility((items.get(position).getShowLikedCount() != null && items.get(position).getShowLikedCount()) ? View.VISIBLE : View.GONE);
        holder.shareIcon.setVisibility((items.get(position).getShowShare() != null && items.get(position).getShowShare()) ? View.VISIBLE : View.GONE);
        holder.favIcon.setVisibility((items.get(position).getShowFavorites() != null && items.get(position).getShowFavorites()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout serves all items.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are filled from the row view by the ViewHolder_ViewBinding class during
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentView;
        public ImageView favIcon;
        public ImageView likeIcon;
        public ImageView holderImage;
        public TextView likeCount;
        public TextView title;
        public TextView desc;
        public TextView rangeText;
        public ImageView walkIcon;
        public ImageView shareIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
