/*
 * Shows must-see cards, each with an image, a header and an optional like control, for one section
 * type. Binding sets the like icon and count from the model, picks a detail page on tap according
 * to sectionType, and sends likes through LikeRequest using the presenter. The adapter also passes
 * itself to the detail fragments, which call back through onItemShared and onItemOpened to update
 * a row's flags and like count and redraw it. Models are changed in place in the shared items
 * list.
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
import app.favorite.LikeRequest;
import app.ui.adapters.ItemActionListener;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;

import java.util.ArrayList;

public class TravelMustSeeAdapter extends RecyclerView.Adapter implements ItemActionListener
{
    public Context context;
    public ArrayList<GenericDetailModel> items;
    public FragmentHost navigator;
    public ResponseCallback presenter;
    /**
     * Fixed for the adapter's lifetime: it picks the detail page on tap and is sent along with
     * each like.
     */
    public int sectionType;
    public TravelMustSeeAdapter(Context context, ResponseCallback presenter, ArrayList<GenericDetailModel> items, FragmentHost navigator, int sectionType)
    {
        this.context = context;
        this.items = items;
        this.navigator = navigator;
        this.sectionType = sectionType;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.travel_guide_see_inside_adapter,parent,false);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position)
    {
        FavoriteHolder holder = (FavoriteHolder)h;
        final GenericDetailModel model = items.get(position);
        AppUtils.loadImage(context, model.getImageLink(), holder.holderImage);
        holder.holderText.setText(model.getHeader());
        // The like count is turned into a string so setText uses it as text, not as a string
        // resource id.
        holder.likeCount.setText(model.getLikeCount()+"");
        holder.liked.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
        holder.liked.setVisibility(model.getShowLiked() ? View.VISIBLE : View.GONE);
        holder.likeCount.setVisibility(model.getShowLikedCount() ? View.VISIBLE : View.GONE);
        // The like area is hidden only when both flags are off; for example, showLiked false with
        // showLikedCount true keeps the area visible with only the count showing.
        if((model.getShowLikedCount() || model.getShowLiked()) == false)
        {
            holder.likeLayout.setVisibility(View.GONE);
        }
        else
        {
            holder.likeLayout.setVisibility(View.VISIBLE);
        }
        // section type 15 opens the travel detail page, 1 and 10 the activity detail page
        if(sectionType == 15)
        {
            holder.parentView.setOnClickListener(v-> {
                navigator.replaceFragment(TravelDetailFragment.newInstance(model, sectionType, this, position));
            });
        }
        else if(sectionType == 1 || sectionType == 10)
        {
            holder.parentView.setOnClickListener(v-> {
                navigator.replaceFragment(ActivitiesDetailFragment.newInstance(sectionType, model.getDetailId() + "", this, position));
            });
        }
        // Only the like area gets this listener; for any section type other than 15, 1 or 10 no
        // open listener is set on the card.
        if(model.getShowLiked())
        {
            holder.likeLayout.setOnClickListener(v->{
                // A false result here leads to the sign-in dialog, which casts context to
                // Activity, so the adapter must be built with an Activity context.
                if(navigator.isBackEnabled())
                {
                    // When isOnline() is false, a network warning is shown and the like state is
                    // left unchanged.
                    if(navigator.isOnline())
                    {
                        // The flag and icon change before any reply arrives; the like count is
                        // left as it is here and is changed only through onItemOpened.
                        model.setUserLiked(!model.getUserLiked());
                        holder.liked.setImageResource(model.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                        if(presenter != null) {
                            navigator.hideLoading();
                            // The row position goes with the request so a reply can be matched to
                            // the right item.
                            LikeRequest request = new LikeRequest(presenter, navigator, position);
                            request.sendLike(sectionType, model.getDetailId(), model.getUserLiked());
                        }
                    }
                    else AppDialog.showWarning(context, context.getString(R.string.network_info_title),context.getString(R.string.network_info_content));
                }
                else AppDialog.showSignInDialog((Activity)context);
            });
        }
        else
        {
            // Clears any listener left from an earlier bind, since holders are reused for other
            // rows.
            holder.likeLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onFavoriteToggled(int position, boolean isFavorite) {

    }

    @Override
    public void onItemShared(int position, boolean isLiked) {
        // Updates the row's favorited flag and redraws only that position, passing the model as
        // the change payload.
        items.get(position).setUserFavorited(isLiked);
        notifyItemChanged(position, items.get(position));
    }

    @Override
    public void onItemOpened(int position, boolean isLiked) {
        items.get(position).setUserLiked(isLiked);
        // Changes the count by one in the direction of the new flag: a count of 4 becomes 5 when
        // isLiked is true and 3 when false. Each call adjusts the count again, whatever the
        // previous flag was.
        items.get(position).setLikeCount(items.get(position).getLikeCount() + (items.get(position).getUserLiked() ? 1 : -1));
        notifyItemChanged(position, items.get(position));
    }

    /**
     * Its fields are filled by the matching FavoriteHolder binding when ButterKnife.bind runs in
     * the constructor.
     */
    public class FavoriteHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout parentView;

        public RoundedImageView holderImage;

        public TextView holderText;

        public TextView likeCount;

        public LinearLayout likeLayout;

        public ImageView liked;

        public FavoriteHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
