/*
 * Feeds a RecyclerView with GenericDetailModel rows, each showing an image, title, like count,
 * distance, and favorite and share buttons. Taps become navigation, sharing, or like and favorite
 * requests. onBindViewHolder reads the model at the row's position, sets icons and visibility from
 * its flags, and attaches click handlers that capture that model and position. Like and favorite
 * taps flip the model and the row at once, then send a request carrying the position through
 * requestHandler. The ItemActionListener methods update the item at a position and redraw that
 * row; the detail fragments opened from a row receive this adapter and the position.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;

import java.util.ArrayList;

public class TravelAntiqueAdapter extends RecyclerView.Adapter implements ItemActionListener {

    public Context context;
    public ArrayList<GenericDetailModel> items;
    public FragmentHost listener;
    /**
     * Chooses which detail screen a row tap opens and is the type sent with like and favorite
     * requests; only 15, 1 and 10 open a screen.
     */
    public int listType;
    /**
     * Receives like and favorite request results; when null, taps change only the local model and
     * no request is sent.
     */
    public ResponseCallback requestHandler;

    public TravelAntiqueAdapter(Context context, ResponseCallback responseCallback, ArrayList<GenericDetailModel> items, FragmentHost listener, int listType) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.listType = listType;
        this.requestHandler = responseCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type covers all positions.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.travel_guide_antique_inside_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        GenericDetailModel model = items.get(position);
        AppUtils.loadImage(context, model.getImageLink(), h.holderImage);
        h.title.setText(model.getHeader());
        // With a distance of 1.2 and a metric of km the text reads "1.2 km>". A null distance
        // would read "null …", but the visibility check on rangeLayout below hides the row in that
        // case.
        h.rangeText.setText(model.getDistance() + " " + model.getDistanceMetric() + ">");
        // Appending an empty string turns the count into text; passing the int alone to setText
        // would be taken as a string resource id.
        h.likeCount.setText(model.getLikeCount() + "");
        h.liked.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
        h.favoriteButton.setImageResource(model.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        h.favoriteButton.setVisibility(model.getShowFavorites() ? View.VISIBLE : View.GONE);
        h.liked.setVisibility(model.getShowLiked() ? View.VISIBLE : View.GONE);
        h.likeCount.setVisibility(model.getShowLikedCount() ? View.VISIBLE : View.GONE);
        h.shareButton.setVisibility(model.getShowShare() ? View.VISIBLE : View.GONE);
        // The distance row appears only when the item has a location, the device location in
        // AppSettings is known, and both distance parts are present; any null hides it.
        h.rangeLayout.setVisibility((model.getLocation() != null && AppSettings.currentLocation != null && model.getDistance() != null && model.getDistanceMetric() != null) ? View.VISIBLE : View.GONE);
        h.rangeLayout.setOnClickListener(view -> {
            AppUtils.openDirections(context, model.getLocation());
        });
        // The like row stays visible while either the heart or the count is shown.
        h.likeLayout.setVisibility((model.getShowLiked() || model.getShowLikedCount()) ? View.VISIBLE : View.GONE);
        // list type 15 opens the travel detail, types 1 and 10 the activity detail
        if (listType == 15) {
            // Opens TravelDetailFragment with the model, this adapter and the row position. For a
            // list type other than 15, 1 or 10, no row tap handler is set here.
            h.parentView.setOnClickListener(view -> {
                listener.replaceFragment(TravelDetailFragment.newInstance(model, listType, this, position));
            });
        } else if (listType == 1 || listType == 10) {
            h.parentView.setOnClickListener(view -> {
                listener.replaceFragment(ActivitiesDetailFragment.newInstance(listType, model.getDetailId() + "", this, position));
            });
        }
        h.shareButton.setOnClickListener(view -> {
            AppUtils.shareText(context, model.getHeader(), model.getSummary(), model.getContent(), model.getShareLink(), model.getAddress(), model.getPhone(), null, model.getLocation());
        });
        h.favoriteButton.setOnClickListener(view -> {
            // When isBackEnabled() is false the sign-in dialog is shown instead, which requires
            // context to be an Activity.
            if (listener.isBackEnabled()) {
                if (listener.isOnline()) {
                    // The model and icon flip before the request is sent, and the request carries
                    // the position so a result can be matched to this row.
                    model.setUserFavorited(!model.getUserFavorited());
                    h.favoriteButton.setImageResource(model.getUserFavorited() ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                    if (requestHandler != null) {
                        listener.hideLoading();
                        new FavoriteRequest(requestHandler, listener, position).sendFavorite(listType, model.getDetailId(), model.getUserFavorited());
                    }
                } else {
                    AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog((Activity) context);
            }
        });
        // The like handler is attached only for items whose heart is shown.
        if (model.getShowLiked()) {
            h.likeLayout.setOnClickListener(view -> {
                if (listener.isBackEnabled()) {
                    if (listener.isOnline()) {
                        model.setUserLiked(!model.getUserLiked());
                        // The count follows the new state: liking at 5 gives 6, and unliking at 6
                        // gives 5.
                        model.setLikeCount(model.getLikeCount() + (model.getUserLiked() ? 1 : -1));
                        h.likeCount.setText(model.getLikeCount() + "");
                        h.liked.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                        if (requestHandler != null) {
                            listener.hideLoading();
                            new LikeRequest(requestHandler, listener, position).sendLike(listType, model.getDetailId(), model.getUserLiked());
                        }
                    } else {
                        AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                    }
                } else {
                    AppDialog.showSignInDialog((Activity) context);
                }
            });
        }
    }

    @Override
    public void onItemShared(int position, boolean favorite) {
        // Stores the favorite flag and redraws the row. No payload-aware bind is overridden, so
        // the model passed as payload leads to a full rebind of that row.
        items.get(position).setUserFavorited(favorite);
        notifyItemChanged(position, items.get(position));
    }

    @Override
    public void onItemOpened(int position, boolean liked) {
        items.get(position).setUserLiked(liked);
        // The count moves by one toward the new flag on every call, whatever the previous flag
        // was: with 5 likes, liked=true gives 6 and liked=false gives 4.
        items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
        notifyItemChanged(position, items.get(position));
    }

    /**
     * Does nothing; onItemShared is the method here that writes favorite state into the list.
     */
    @Override
    public void onFavoriteToggled(int position, boolean isFavorite) {

    }

    /**
     * Holds one row's views. ButterKnife.bind fills every field through
     * TravelAntiqueAdapter$ViewHolder_ViewBinding before onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentView;

        public RoundedImageView holderImage;

        public TextView likeCount;

        public TextView title;

        public TextView rangeText;

        public LinearLayout likeLayout;

        public ImageView liked;

        public ImageView favoriteButton;

        public ImageView shareButton;

        public LinearLayout rangeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
