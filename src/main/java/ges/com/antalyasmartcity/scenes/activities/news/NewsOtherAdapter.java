/*
 * Binds a list of GenericDetailModel items to news_other_adapter rows showing image, text, date,
 * counts and like, bookmark and share controls whose visibility follows per-item flags. A like or
 * bookmark tap flips the model at once, redraws the icon and sends a request. When the request
 * reports a FavLikeErrorModel back through onSuccess, the flag is flipped back and the row
 * redrawn. A row tap opens a detail fragment chosen by listType and passes this adapter and the
 * position along, so the detail screen can sync the row through the ItemActionListener methods.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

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
import app.prefs.FragmentHost;
import app.ui.adapters.ItemActionListener;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class NewsOtherAdapter extends RecyclerView.Adapter implements ResponseCallback, ItemActionListener {

    public FragmentHost host;
    public Context context;
    /**
     * Sent with each like and bookmark request and picks the detail screen: 15 opens
     * TravelDetailFragment, 1 or 10 opens ActivitiesDetailFragment, and any other value sets no
     * row click listener.
     */
    public int listType;
    /**
     * The constructor stores the caller's list reference itself, so both sides see the same items;
     * every position used in this class indexes into it.
     */
    public ArrayList<GenericDetailModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onSuccess(Object message) {
        if (message instanceof FavLikeErrorModel) {
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
            GenericDetailModel model = items.get(((FavLikeErrorModel) message).getPosition());

            if (((FavLikeErrorModel) message).getMessage().equals("FAV_FAIL"))
                model.setUserFavorited(!((FavLikeErrorModel) message).isStatus());
            else if (((FavLikeErrorModel) message).getMessage().equals("LIKE_FAIL")) {
                model.setUserLiked(!((FavLikeErrorModel) message).isStatus());
                model.setLikeCount(model.getLikeCount() + (model.getUserLiked() ? 1 : -1));
            }

            notifyItemChanged(((FavLikeErrorModel) message).getPosition());
        }
    }

    @Override
    public void onFailure(Object errorMessage) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_other_adapter, parent, false);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FavoriteHolder viewHolder = (FavoriteHolder) holder;
        final GenericDetailModel model = items.get(position);

        AppUtils.loadImage(context, model.getImageLink(), viewHolder.image);
        // The summary is shown when it is not empty; otherwise the header.
        viewHolder.title.setText(!model.getSummary().equals("") ? model.getSummary() : model.getHeader());
        viewHolder.date.setText(DateUtils.formatLongDate(context, model.getDate(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.likeCount.setText("" + model.getLikeCount());
        viewHolder.viewCount.setText("" + model.getViewCount());
        viewHolder.holderText.setText(model.getCategoryName());

        // The show flags are Booleans, and a null flag counts as hidden.
        viewHolder.likeIcon.setVisibility(model.getShowLiked() != null && model.getShowLiked() ? View.VISIBLE : View.GONE);
        viewHolder.likeCount.setVisibility(model.getShowLiked() != null && model.getShowLiked() ? View.VISIBLE : View.GONE);
        viewHolder.likeCount.setVisibility(model.getShowLikedCount() != null && model.getShowLikedCount() ? View.VISIBLE : View.GONE);
        viewHolder.viewIcon.setVisibility(model.getShowView() != null && model.getShowView() ? View.VISIBLE : View.GONE);
        viewHolder.viewCount.setVisibility(model.getShowView() != null && model.getShowView() ? View.VISIBLE : View.GONE);
        viewHolder.share.setVisibility(model.getShowShare() != null && model.getShowShare() ? View.VISIBLE : View.GONE);
        viewHolder.bookmark.setVisibility(model.getShowFavorites() != null && model.getShowFavorites() ? View.VISIBLE : View.GONE);

        // Icons are drawn from the model only when host.isBackEnabled() is true, the same check
        // that gates the like and bookmark taps below.
        if (host.isBackEnabled()) {
            viewHolder.likeIcon.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
            viewHolder.bookmark.setImageResource(model.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        }

        // With a non-empty share link, the content text is left blank and the link is shared;
        // otherwise the content itself is shared.
        viewHolder.share.setOnClickListener(v -> AppUtils.shareText(context,
                model.getHeader(),
                "",
                model.getShareLink() != null && !model.getShareLink().equals("") ? "" : model.getContent(),
                model.getShareLink(), null, null, null, null));

        viewHolder.bookmark.setOnClickListener(v -> {
            if (host.isBackEnabled()) {
                if (host.isOnline()) {
                    // The flag and icon change before the request is sent; onSuccess reverts them
                    // if the request reports a failure.
                    model.setUserFavorited(!model.getUserFavorited());
                    viewHolder.bookmark.setImageResource(model.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                    host.hideLoading();
                    FavoriteRequest favoriteRequest = new FavoriteRequest(this, host, position);
                    favoriteRequest.sendFavorite(listType, model.getDetailId(), model.getUserFavorited());
                } else
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            } else
                AppDialog.showSignInDialog((Activity) context);
        });

        viewHolder.likeIcon.setOnClickListener(v -> {
            if (host.isBackEnabled()) {
                if (host.isOnline()) {
                    model.setUserLiked(!model.getUserLiked());
                    // From 12 likes and not liked, a tap gives liked and 13; a second tap gives
                    // unliked and 12.
                    model.setLikeCount(model.getLikeCount() + (model.getUserLiked() ? 1 : -1));

                    viewHolder.likeCount.setText("" + model.getLikeCount());
                    viewHolder.likeIcon.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                    host.hideLoading();
                    LikeRequest likeRequest = new LikeRequest(this, host, position);
                    likeRequest.sendLike(listType, model.getDetailId(), model.getUserLiked());
                } else
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            } else
                AppDialog.showSignInDialog((Activity) context);
        });

        // The detail fragments get this adapter and the position, so they can call onItemOpened,
        // onItemShared or onFavoriteToggled to update the row.
        if (listType == 15) {
            viewHolder.parentView.setOnClickListener(v -> host.replaceFragment(TravelDetailFragment.newInstance(model, listType, this, position)));
        } else if (listType == 1 || listType == 10) {
            viewHolder.parentView.setOnClickListener(v -> host.replaceFragment(ActivitiesDetailFragment.newInstance(listType, "" + model.getDetailId(), this, position)));
        }
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so an item's ID changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Only a true isFavorite changes anything: the item's viewCount rises by one and the row is
     * redrawn with the item as payload.
     */
    @Override
    public void onFavoriteToggled(int position, boolean isFavorite) {
        if (isFavorite) {
            items.get(position).setViewCount(items.get(position).getViewCount() + 1);
            notifyItemChanged(position, items.get(position));
        }
    }

    /**
     * Its view fields are assigned by ButterKnife.bind in the constructor below, through
     * NewsOtherAdapter$FavoriteHolder_ViewBinding.
     */
    public class FavoriteHolder extends RecyclerView.ViewHolder {

        public RoundedImageView image;
        public RelativeLayout parentView;
        public TextView title;
        public TextView date;
        public TextView holderText;
        public TextView viewCount;
        public TextView likeCount;
        public ImageView likeIcon;
        public ImageView bookmark;
        public ImageView viewIcon;
        public ImageView share;

        public FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public NewsOtherAdapter(Context context, FragmentHost host, int listType, ArrayList<GenericDetailModel> items) {
        this.context = context;
        this.host = host;
        this.listType = listType;
        this.items = items;
    }

    @Override
    public void onItemShared(int position, boolean isFavorite) {
        // Sets the favorite flag to the value passed and redraws only that row.
        items.get(position).setUserFavorited(isFavorite);
        notifyItemChanged(position, items.get(position));
    }

    @Override
    public void onItemOpened(int position, boolean isLiked) {
        items.get(position).setUserLiked(isLiked);
        // The count moves on every call, following the new flag: isLiked true adds one (7 becomes
        // 8) and false subtracts one, whatever the flag was before.
        items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
        notifyItemChanged(position, items.get(position));
    }
}
