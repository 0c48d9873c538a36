/*
 * Shows one travel guide entry. newInstance stores the list item. onCreateView binds the views and
 * calls loadDetail, which requests the entry by id through DetailLoader with this fragment as
 * callback. Results come back through the ResponseCallback methods: onSuccess reads a cached copy
 * from appSession, while onFailure shows a GenericDetailModel or applies a like or favorite result
 * string. showDetail fills and hides views field by field and wires the share, like and bookmark
 * taps, whose requests report back here too. detailModel is the shared state that showDetail
 * replaces and onFailure toggles, and itemListener is told of each toggle.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.favorite.FavoriteRequest;
import app.favorite.LikeRequest;
import app.travel.requests.DetailLoader;
import app.ui.adapters.ItemActionListener;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesRelatedAdapter;

import java.util.HashMap;

/**
 * Acts as the ResponseCallback for its own detail, like and favorite requests, since each of them
 * is built with this.
 */
public class TravelDetailFragment extends BaseFragment implements ResponseCallback {
    /**
     * Handed on to the like and favorite requests and to the related-media adapter; nothing else
     * in the fragment reads it.
     */
    public int listPosition = 0;
    /**
     * Copied from the model once in newInstance and used as the appSession cache key; showDetail
     * does not update it, whereas loadDetail reads the id from detailModel.
     */
    public int detailId = 0;

    /**
     * Must be non-null before onCreateView, which reads its header and id; showDetail later
     * replaces it with the loaded entry.
     */
    public GenericDetailModel detailModel;
    /**
     * May be null; onFailure checks it before reporting like and favorite toggles at itemPosition.
     */
    public ItemActionListener itemListener;
    public int itemPosition;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public ImageView image;

    public RecyclerView relatedRv;

    public RelativeLayout popView;

    public ImageView popArrow;

    public TextView likeCount;

    public ImageView likeIcon;

    public TextView description;

    public TextView phone;

    public TextView phone2;

    public ImageView bookmark;

    public ScrollView mainView;

    public TextView priceLabel;

    public TextView mailLabel;

    public TextView conditionLabel;

    public TextView addressLabel;

    public TextView organizerLabel;

    public TextView directionsButton;

    public TextView titleTravel;

    public TextView titleTravelFirst;

    public ImageView share;

    public RelativeLayout refresh;

    public TextView rangeText;

    public LinearLayout rangeLayout;

    public LinearLayout conditionLayout;

    public RelativeLayout addressLayout;

    public RelativeLayout organizerLayout;

    public LinearLayout price;

    public LinearLayout likeLayout;

    public RelativeLayout mailLayout;

    public RelativeLayout phoneLayout;

    public ImageView rightClick;

    /**
     * Created from popView in onCreateView and toggled by the arrow.
     */
    public BottomSheetBehavior bottomSheet;

    /**
     * @param model Detail item
     * @return A new instance with the given fields set
     */
    public static TravelDetailFragment newInstance(GenericDetailModel model, int listPosition, ItemActionListener listener, int itemPosition) {
        // Fields are assigned straight onto the new instance; model must not be null, since
        // getDetailId is called on it here.
        TravelDetailFragment detailFragment = new TravelDetailFragment();
        detailFragment.listPosition = listPosition;
        detailFragment.detailModel = model;
        detailFragment.detailId = model.getDetailId();
        detailFragment.itemListener = listener;
        detailFragment.itemPosition = itemPosition;
        return detailFragment;
    }

    /**
     * Opens directions to the location of the current detailModel, so once showDetail has run it
     * uses the loaded entry rather than the list item.
     */
    public void LocationDirection(View view) {
        AppUtils.openDirections(view.getContext(), detailModel.getLocation());
    }

    /**
     * Load detail from API
     */
    public final void loadDetail() {
        hideLoading();
        DetailLoader detailLoader = new DetailLoader(this, navigator);
        // The id comes from detailModel, not the detailId field; e.g. id 42 gives
        // travelGuideDetailUrl + "42", passed both as the URL and as the fourth argument, the same
        // string the cancel calls use.
        int detailId = detailModel.getDetailId();
        detailLoader.scRestManager.get(Endpoints.travelGuideDetailUrl + detailId, new HashMap<String, String>(),
                Endpoints.travelGuideDetailUrl + detailId, detailLoader.detailCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_guide_detail_fragment, container, false);
        // Fills every view field; all later lines use those fields, so binding must come first.
        ButterKnife.bind(this, view);

        menu.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        // Shows the list item's header at once, before the detail request returns.
        title.setText(detailModel.getHeader());

        loadDetail();
        bottomSheet = BottomSheetBehavior.from(popView);
        popArrow.setOnClickListener(v -> {
            // Any state other than expanded, such as collapsed or dragging, turns into expanded.
            bottomSheet.setState(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ?
                    BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        });

        // Repeats the onDestroyView calls for the detail, like and favorite URLs, then hides the button
        // and reloads.
        refresh.setOnClickListener(view1 -> {
            AndroidNetworking.cancel((Endpoints.travelGuideDetailUrl + detailModel.getDetailId()));
            AndroidNetworking.cancel(Endpoints.likeUrl);
            AndroidNetworking.cancel(Endpoints.favoriteUrl);
            // Hidden first, so it reappears only if the new load again yields no detail.
            refresh.setVisibility(View.GONE);
            loadDetail();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // These run before super.onDestroyView, whenever the view goes.
        AndroidNetworking.cancel((Endpoints.travelGuideDetailUrl + detailModel.getDetailId()));
        AndroidNetworking.cancel(Endpoints.likeUrl);
        AndroidNetworking.cancel(Endpoints.favoriteUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object model) {

        // A null result changes nothing on screen, not even the refresh row.
        if (model == null) return;

        // Looks up the cached entry by the string form of detailId, e.g. 42 gives key "42"; with
        // none, the refresh row is offered and the info sheet hidden.
        if (appSession.getTravelDetail("" + detailId) == null) {
            refresh.setVisibility(View.VISIBLE);
            popView.setVisibility(View.GONE);

        } else {
            showDetail(appSession.getTravelDetail("" + detailId));
        }

    }


    @Override
    public void onError(String message) {
        // Only shows the message; no view is changed here.
        Toasty.error(activity, message).show();
    }

    @Override
    public void onFailure(Object model) {

        // Its non-empty image link is first put at the front of the media list, so the related
        // adapter shows it first, e.g. links [a, b] with image c become [c, a, b].
        if (model instanceof GenericDetailModel) {
            // The local name hides the field, so the branches below use this.detailModel to reach
            // the field.
            GenericDetailModel detailModel = (GenericDetailModel) model;
            if (!detailModel.getImageLink().equals("")) {
                detailModel.getMediaLinks().add(0, detailModel.getImageLink());
            }
            showDetail(detailModel);
        } else if (model instanceof String) {
            // The request was sent with the negated liked flag, so on success the local state
            // flips to match; e.g. unliked with 5 likes becomes liked with 6, and liked with 6
            // goes back to 5.
            if (model.toString().equals("LIKE_SUCCESS")) {
                // showDetail made this.detailModel the same object its click lambdas capture, so
                // the next tap sends the opposite value again.
                this.detailModel.setUserLiked(!this.detailModel.getUserLiked());
                this.detailModel.setLikeCount(this.detailModel.getLikeCount() + (this.detailModel.getUserLiked() ? 1 : -1));
                likeCount.setText(this.detailModel.getLikeCount() + "");
                likeIcon.setImageResource(this.detailModel.getUserLiked()
                        ? R.drawable.ic_like_select : R.drawable.ic_like);
                if (itemListener != null) {
                    // Tells the list which row changed and its new liked state.
                    itemListener.onItemOpened(itemPosition, this.detailModel.getUserLiked());
                }
            } else {
                // Any other string is taken as a favorite result and flips the bookmark state.
                this.detailModel.setUserFavorited(!this.detailModel.getUserFavorited());
                bookmark.setImageResource(this.detailModel.getUserFavorited()
                        ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                if (itemListener != null) {
                    // Reports the favorite change through onItemShared.
                    itemListener.onItemShared(itemPosition, this.detailModel.getUserFavorited());
                }
            }
        }

    }


    /**
     * Binds details to fields
     *
     * @param detailItem Detail item
     */
    public void showDetail(GenericDetailModel detailItem) {

        // A null item offers the refresh row and leaves every other view as it was.
        if (detailItem == null) {
            refresh.setVisibility(View.VISIBLE);
            return;
        }

        popView.setVisibility(View.VISIBLE);
        // Makes the loaded item the shared state used by LocationDirection, onFailure and
        // loadDetail.
        this.detailModel = detailItem;
        mainView.setVisibility(View.VISIBLE);
        likeCount.setText(detailItem.getLikeCount() + "");
        description.setText(detailItem.getContent());
        priceLabel.setText(detailItem.getPrice());
        mailLabel.setText(detailItem.getEmail());
        phone.setText(detailItem.getPhone());
        phone2.setText(detailItem.getPhone2());
        conditionLabel.setText(detailItem.getCondition());
        titleTravelFirst.setText(detailItem.getHeader());
        titleTravel.setText(detailItem.getSummary());
        likeIcon.setImageResource(detailItem.getUserLiked()
                ? R.drawable.ic_like_select : R.drawable.ic_like);
        bookmark.setImageResource(detailItem.getUserFavorited()
                ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);

        AppUtils.loadImage(activity, detailItem.getImageLink(), image);

        if (detailItem.getAddress() != null && !detailItem.getAddress().equals("")) {
            addressLabel.setText(detailItem.getAddress());
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        if (detailItem.getOrganizer() != null && !detailItem.getOrganizer().equals("")) {
            organizerLabel.setText(detailItem.getOrganizer());
            organizerLayout.setVisibility(View.VISIBLE);
        } else {
            organizerLayout.setVisibility(View.GONE);
        }
        // The show flags only hide views; nothing here makes them visible again, so a row hidden
        // once stays hidden on later calls.
        if (!detailItem.getShowLiked()) {
            likeIcon.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
        }
        if (!detailItem.getShowLikedCount()) {
            likeCount.setVisibility(View.GONE);
        }
        if (!detailItem.getShowFavorites()) {
            bookmark.setVisibility(View.GONE);
        }
        if (!detailItem.getShowPrice()) {
            price.setVisibility(View.GONE);
        }
        // The price row hides either when its flag is off or when the price is null or empty.
        if (detailItem.getPrice() == null || detailItem.getPrice().equals("")) {
            price.setVisibility(View.GONE);
        }
        if (detailItem.getEmail() == null || detailItem.getEmail().equals("")) {
            mailLayout.setVisibility(View.GONE);
        }
        // The phone row shows when at least one number is non-empty; each number then shows or
        // hides on its own.
        if ((detailItem.getPhone2() != null && !detailItem.getPhone2().equals("")) ||
                (detailItem.getPhone() != null && !detailItem.getPhone().equals(""))) {
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        if (detailItem.getPhone() != null && !detailItem.getPhone().equals("")) {
            phone.setVisibility(View.VISIBLE);
        } else {
            phone.setVisibility(View.GONE);
        }
        if (detailItem.getPhone2() != null && !detailItem.getPhone2().equals("")) {
            phone2.setVisibility(View.VISIBLE);
        } else {
            phone2.setVisibility(View.GONE);
        }
        // Unlike the other fields, an empty condition string still shows its row; only null hides
        // it.
        if (detailItem.getCondition() != null) {
            conditionLabel.setText(detailItem.getCondition());
            conditionLayout.setVisibility(View.VISIBLE);
        } else {
            conditionLayout.setVisibility(View.GONE);
        }

        // The price row becomes a link only for a non-empty ticket URL; otherwise no listener or
        // arrow is set here.
        if (detailItem.getTicketLink() != null && !detailItem.getTicketLink().equals("")) {
            price.setOnClickListener(v -> AppUtils.openUrl(getContext(), detailItem.getTicketLink()));
            rightClick.setVisibility(View.VISIBLE);
        }

        // The sheet hides only when all seven fields are null; empty strings keep it shown even if
        // every row inside it is hidden.
        if (detailItem.getAddress() == null && detailItem.getCondition() == null && detailItem.getEmail() == null &&
                detailItem.getOrganizer() == null &&
                detailItem.getPhone() == null && detailItem.getPhone2() == null && detailItem.getPrice() == null) {
            popView.setVisibility(View.GONE);
        }

        // Distance shows only while a current location is known and both value and unit are
        // non-empty, e.g. "1.2" and "km" give "1.2 km"; this row is never hidden here.
        if (AppSettings.currentLocation != null && detailItem.getDistance() != null &&
                detailItem.getDistanceMetric() != null && !detailItem.getDistance().equals("") &&
                !detailItem.getDistanceMetric().equals("")) {

            rangeLayout.setVisibility(View.VISIBLE);
            rangeText.setText(detailItem.getDistance() + " " + detailItem.getDistanceMetric());

        }

        // Lists the media links, including any image link that onFailure put first.
        ActivitiesRelatedAdapter adapter = new ActivitiesRelatedAdapter(activity, detailItem.getMediaLinks(), navigator, listPosition);
        relatedRv.setAdapter(adapter);

        // The full content is shared only when there is no share link; with a link, an empty
        // string takes its place.
        share.setOnClickListener(v -> AppUtils.shareText(getContext(), detailItem.getHeader(), detailItem.getSummary(),
                detailItem.getShareLink() == null || detailItem.getShareLink().equals("") ?
                        detailItem.getContent() : "",
                detailItem.getShareLink(), detailItem.getAddress(),
                detailItem.getPhone(), null, detailItem.getLocation()));

        // Both tap handlers gate on activity.getSnackbarSuppressed(): false shows the sign-in
        // dialog, true while offline shows a network warning, and true while online sends the
        // negated state, whose result returns to onFailure.
        likeIcon.setOnClickListener(v -> {
            if (activity.getSnackbarSuppressed()) {
                if (activity.isOnline()) {
                    hideLoading();
                    new LikeRequest(this, navigator, null)
                            .sendLike(listPosition, detailItem.getDetailId(), !detailItem.getUserLiked());
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title),
                            getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog(activity);
            }
        });

        // Same gating as the like tap, applied to the favorite state.
        bookmark.setOnClickListener(v -> {

            if (activity.getSnackbarSuppressed()) {
                if (activity.isOnline()) {
                    hideLoading();
                    new FavoriteRequest(this, navigator, null)
                            .sendFavorite(listPosition, detailItem.getDetailId(), !detailItem.getUserFavorited());
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title),
                            getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog(activity);
            }

        });
    }

}
