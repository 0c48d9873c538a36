/*
 * Shows activity entries as cards in a RecyclerView and handles each card's share, bookmark, like,
 * calendar, directions and open actions. onBindViewHolder fills a row from the shared items list
 * and wires listeners that change the model object in place before sending a FavoriteRequest or
 * LikeRequest with the row position. The adapter is passed as each request's callback, so a
 * FavLikeErrorModel arriving in onSuccess reverses the change and redraws that row. The
 * ItemActionListener methods apply like, favorite and view-count changes by position. The host
 * decides whether actions are allowed (isBackEnabled), reports connectivity and performs fragment
 * navigation.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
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
import app.ui.adapters.ItemActionListener;
import app.settings.AppSettings;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivitiesOtherAdapter extends RecyclerView.Adapter implements ResponseCallback, ItemActionListener {

    public Context context;
    /**
     * Sent with every like and favorite request and handed to the detail fragment.
     */
    public int categoryId;
    /**
     * The constructor stores the caller's list itself rather than a copy, so the owner and this
     * adapter see the same items. The initial empty list is replaced at once.
     */
    public ArrayList<GenericDetailModel> items = new ArrayList<>();

    public ActivitiesOtherAdapter(Context context, FragmentHost host, int categoryId, ArrayList<GenericDetailModel> items) {
        this.context = context;
        this.host = host;
        this.categoryId = categoryId;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activities_other_adapter, viewGroup, false);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FavoriteHolder cHolder = (ActivitiesOtherAdapter.FavoriteHolder) holder;
        // Both the item and position are the ones at bind time. The listeners below capture them,
        // so a click changes this exact model object and reports this position.
        final GenericDetailModel item = items.get(position);

        AppUtils.loadImage(context, item.getImageLink(), cHolder.image);
        // An empty summary falls back to the header. For example, summary "" with header "Concert"
        // shows "Concert".
        cHolder.title.setText(item.getSummary().equals("") ? item.getHeader() : item.getSummary());
        // The item's date string is handed to DateUtils in the yyyy-MM-dd HH:mm:ss pattern.
        cHolder.date.setText(DateUtils.formatLongDate(context, item.getDate(), "yyyy-MM-dd HH:mm:ss"));
        // Appending "" turns the numeric count into text; for example, 12 shows as "12".
        cHolder.likeCount.setText(item.getLikeCount() + "");

        // The distance row appears only when the item has both a distance and a unit and a current
        // location is known. For example, distance 3 with unit "km" shows "3 km >". Rows are
        // recycled, so both branches set the visibility.
        if (item.getDistance() != null && item.getDistanceMetric() != null && AppSettings.currentLocation != null) {
            cHolder.range.setText(item.getDistance() + " " + item.getDistanceMetric() + " >");
            cHolder.rangeLayout.setVisibility(View.VISIBLE);
        } else {
            cHolder.rangeLayout.setVisibility(View.GONE);
        }

        // Every flag sets either VISIBLE or GONE, so a recycled row never keeps the previous
        // item's visibility.
        cHolder.likeCount.setVisibility(item.getShowLikedCount() ? View.VISIBLE : View.GONE);
        cHolder.likeIcon.setVisibility(item.getShowLiked() ? View.VISIBLE : View.GONE);
        cHolder.share.setVisibility(item.getShowShare() ? View.VISIBLE : View.GONE);
        cHolder.bookmark.setVisibility(item.getShowFavorites() ? View.VISIBLE : View.GONE);

        // The selected icons are applied only when isBackEnabled is true. Otherwise the icon
        // resources are not touched here.
        if (host.isBackEnabled()) {
            cHolder.likeIcon.setImageResource(item.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
            cHolder.bookmark.setImageResource(item.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        }

        // Shares the header, summary, share link and location. It also shares the first date's day
        // and hour joined by a space, or null when the item has no dates.
        cHolder.share.setOnClickListener(v -> AppUtils.shareText(context, item.getHeader(), item.getSummary(), null, item.getShareLink(), null, null, item.getDates().size() > 0 ? item.getDates().get(0).getDay() + " " + item.getDates().get(0).getHour() : null, item.getLocation()));

        // When isBackEnabled is false, the sign-in dialog is shown. When the device is offline, a
        // network warning is shown and nothing changes.
        cHolder.bookmark.setOnClickListener(view -> {
            if (host.isBackEnabled()) {
                if (host.isOnline()) {
                    // This is an optimistic update: the state and icon flip before the request is
                    // sent. The position goes with the request so that onSuccess can find this row
                    // again and revert it.
                    item.setUserFavorited(!item.getUserFavorited());
                    cHolder.bookmark.setImageResource(item.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                    host.hideLoading();
                    // The new favorite state is sent. A failure reported as "FAV_FAIL" reverses it
                    // in onSuccess.
                    new FavoriteRequest(this, host, position).sendFavorite(categoryId, item.getDetailId(), item.getUserFavorited());
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog((Activity) context);
            }
        });

        cHolder.likeIcon.setOnClickListener(view -> {
            if (host.isBackEnabled()) {
                if (host.isOnline()) {
                    item.setUserLiked(!item.getUserLiked());
                    // The count moves one step in the same direction as the flag. For example, 5
                    // unliked becomes 6 liked, and tapping again returns to 5.
                    item.setLikeCount(item.getLikeCount() + (item.getUserLiked() ? 1 : -1));
                    cHolder.likeCount.setText(item.getLikeCount() + "");
                    cHolder.likeIcon.setImageResource(item.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                    host.hideLoading();
                    // The new like state is sent with the same position. A "LIKE_FAIL" result
                    // reverses both the flag and the count.
                    new LikeRequest(this, host, position).sendLike(categoryId, item.getDetailId(), item.getUserLiked());
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog((Activity) context);
            }
        });

        // The detail id is sent as a string, together with this adapter and the row position.
        cHolder.parentView.setOnClickListener(view -> host.replaceFragment(ActivitiesDetailFragment.newInstance(categoryId, item.getDetailId() + "", ActivitiesOtherAdapter.this, position)));

        // Opens the system event editor with the title and a start time parsed from the item's
        // date. The event is not all-day. A date that does not match yyyy-MM-dd HH:mm:ss throws
        // ParseException, which shows a try-again warning instead.
        cHolder.calendar.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.Events.TITLE, item.getHeader());
                // SimpleDateFormat without a time zone uses the device default, so the start time
                // is read as local time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(item.getDate());
                long startTime = date.getTime();
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                context.startActivity(intent);
            } catch (ParseException e) {
                e.printStackTrace();
                AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
            }
        });
        // Tapping the distance row opens directions to the item's location.
        cHolder.rangeLayout.setOnClickListener(view -> AppUtils.openDirections(context, item.getLocation()));

    }

    @Override
    public void onSuccess(Object object) {
        // Only FavLikeErrorModel results are acted on; any other object is ignored.
        if (object instanceof FavLikeErrorModel) {
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
            GenericDetailModel item = items.get(((FavLikeErrorModel) object).getPosition());
            // Revert the optimistic change after the request failed
            if (((FavLikeErrorModel) object).getMessage().equals("FAV_FAIL")) {
                // The stored flag becomes the opposite of the error's status. For example, status
                // true leaves the item not favorited.
                item.setUserFavorited(!((FavLikeErrorModel) object).isStatus());
            } else if (((FavLikeErrorModel) object).getMessage().equals("LIKE_FAIL")) {
                item.setUserLiked(!((FavLikeErrorModel) object).isStatus());
                // The count follows the restored flag. For example, status true gives liked false
                // and one less, which undoes the +1 made on tap.
                item.setLikeCount(item.getLikeCount() + (item.getUserLiked() ? 1 : -1));
            }
            // Rebinding redraws the icons and count from the corrected model.
            notifyItemChanged(((FavLikeErrorModel) object).getPosition());
        }
    }

    /**
     * Empty: failure callbacks make no change to the rows.
     */
    @Override
    public void onFailure(Object object) {

    }

    @Override
    public void onError(String messages) {

    }

    @Override
    public void onItemShared(int position, boolean status) {
        // Sets the row's favorited flag to status, then rebinds it.
        items.get(position).setUserFavorited(status);
        // This adapter does not override the payload version of onBindViewHolder, so RecyclerView
        // falls back to the two-argument version and the whole row rebinds.
        notifyItemChanged(position, items.get(position));
    }

    @Override
    public void onItemOpened(int position, boolean status) {
        // Sets the liked flag, then moves the count by one toward it. True adds one and false
        // subtracts one, so 8 becomes 9 or 7.
        items.get(position).setUserLiked(status);
        items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
        notifyItemChanged(position, items.get(position));
    }

    @Override
    public void onFavoriteToggled(int position, boolean status) {
        // Only true has an effect: the view count goes up by one, for example from 40 to 41. False
        // changes nothing.
        if (status) {
            items.get(position).setViewCount(items.get(position).getViewCount() + 1);
            notifyItemChanged(position, items.get(position));
        }
    }

    /**
     * Set by the constructor and used for the sign-in and online checks, hideLoading and fragment
     * navigation.
     */
    public FragmentHost host;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the row position.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the same layout and holder.
        return 0;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class, which
     * assigns them directly.
     */
    public class FavoriteHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;

        public RelativeLayout parentView;

        public RelativeLayout rangeLayout;

        public TextView title;

        public TextView date;

        public TextView likeCount;

        public TextView range;

        public ImageView likeIcon;

        public ImageView bookmark;

        public ImageView share;

        public ImageView calendar;

        public FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
