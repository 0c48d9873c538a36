/*
 * Holds one home-screen section: a title, an all button and a nested horizontal list of must-see
 * cards. It also acts as a ResponseCallback for like and favorite replies when no fragment is
 * given. In onSuccess an error reply makes it show a warning, flip the item's favorite or like
 * flag back, and redraw the nested adapter. Its openNews and openActivity methods send tab
 * selection to the owning fragment, which must be of the matching type.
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

public class TravelMustSeeHolder extends RecyclerView.ViewHolder implements ResponseCallback
{
  /**
   * The callback that like replies for this section go to: the owning fragment if there is one,
   * otherwise this holder.
   */
  public ResponseCallback listener;
  public Fragment fragment;
  public TravelMustSeeAdapter adapter;
  public Context context;
  /**
   * Must be set before onSuccess handles an error reply, together with adapter and context, since
   * all three are used there.
   */
  public GenericDataTypeModel dataModel;
  public int viewType;

  public RecyclerView recyclerView;

  public TextView title;

  public TextView allButton;


  public TravelMustSeeHolder(View itemView, int viewType, Fragment fragment)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.viewType = viewType;
    this.fragment = fragment;
    // The fragment must implement ResponseCallback, or this cast throws. Without one (the travel
    // guide home passes null) the holder itself takes the like replies.
    listener = this.fragment != null ? (ResponseCallback) this.fragment : this;
  }

  /**
   * Only valid when the holder was built with a NewsFragment; otherwise the cast throws.
   */
  public void openNews(int position, View view)
  { ((NewsFragment)fragment).selectTab(position);
  }
  /**
   * Only valid when the holder was built with an ActivitiesFragment; otherwise the cast throws.
   */
  public void openActivity(int position, View view) { ((ActivitiesFragment)fragment).selectCategoryTab(position); }

  @Override
  public void onSuccess(Object resultObject)
  {
    // Only error models are handled; any other successful result is ignored.
    if(resultObject instanceof FavLikeErrorModel)
    {
      AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
      FavLikeErrorModel model = (FavLikeErrorModel)resultObject;
      // The flag is set to the opposite of the reported status: a failed like sent with status
      // true leaves the item not liked.
      if(model.getMessage().equals("FAV_FAIL"))
      {
        ((GenericDetailModel)dataModel.getDatas().get(model.getPosition())).setUserFavorited(!model.isStatus());
      }
      else if(model.getMessage().equals("LIKE_FAIL"))
      {
        ((GenericDetailModel)dataModel.getDatas().get(model.getPosition())).setUserLiked(!model.isStatus());
      }
      // Redraws the whole nested list, not just the reverted item.
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Failures and errors are ignored here.
   */
  @Override
  public void onFailure(Object result) {

  }

  @Override
  public void onError(String message) {

  }
}
