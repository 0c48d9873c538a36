/*
 * Holds a section row with a title, an "all" button and a nested list, and also acts as the result
 * handler for that list's like and favorite requests. When a result arrives as a
 * FavLikeErrorModel, it warns the user and reverts the changed flag of the item at the reported
 * position in dataModel. It then redraws the nested adapter. The constructor does not set context,
 * adapter or dataModel, so they must be assigned before a result arrives.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;

public class TravelAntiqueHolder extends RecyclerView.ViewHolder implements ResponseCallback {

    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;
    public TravelAntiqueAdapter adapter;
    public GenericDataTypeModel dataModel;

    public Context context;
    public int viewType;
    public Fragment fragment;


    public TravelAntiqueHolder(View itemView, int viewType, Fragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        this.fragment = fragment;
    }

    /**
     * Casts the owning fragment, so this works only when the holder belongs to a NewsFragment.
     */
    public void onNewsClick(int position, View view) {
        ((NewsFragment) fragment).selectTab(position);
    }

    /**
     * Likewise requires the owning fragment to be an ActivitiesFragment.
     */
    public void onActivityClick(int position, View view) {
        ((ActivitiesFragment) fragment).selectCategoryTab(position);
    }

    @Override
    public void onSuccess(Object successObject) {
        if (successObject instanceof FavLikeErrorModel) {
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
            FavLikeErrorModel subReqModel = (FavLikeErrorModel) successObject;
            // FAV_FAIL sets the favorite flag to the opposite of the status that was sent.
            // LIKE_FAIL does the same for the liked flag and then moves the count back; for
            // example, a failed like with status true turns 6 likes into 5.
            if ((subReqModel).getMessage().equals("FAV_FAIL")) {
                ((GenericDetailModel) dataModel.getDatas().get(subReqModel.getPosition())).setUserFavorited(!subReqModel.isStatus());
            } else if (subReqModel.getMessage().equals("LIKE_FAIL")) {
                ((GenericDetailModel) dataModel.getDatas().get(subReqModel.getPosition())).setUserLiked(!subReqModel.isStatus());
                ((GenericDetailModel) dataModel.getDatas().get(subReqModel.getPosition())).setLikeCount(((GenericDetailModel) dataModel.getDatas().get(subReqModel.getPosition())).getLikeCount() + (!((GenericDetailModel) dataModel.getDatas().get(subReqModel.getPosition())).getUserLiked() ? -1 : 1));
            }
            // Redraws every row of the nested list so the reverted flag and count appear.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure(Object failureObject) {

    }
}
