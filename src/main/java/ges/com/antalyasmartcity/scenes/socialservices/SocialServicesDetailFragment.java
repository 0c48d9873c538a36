/*
 * Shows the detail of one social-service item identified by itemId: onCreateView inflates and
 * binds the views, wires the back, menu and refresh buttons, then asks SocialServiceLoader for the
 * detail. The result arrives through the ResponseCallback methods: onFailure passes a
 * GenericDetailModel to bindDetail, while onSuccess with the "SOCIAL_SERVICE_FAIL" string binds a
 * detail cached in appSession instead. bindDetail fills the text, gallery, phones, share,
 * directions and like button, or shows the refresh button when no detail exists. A like tap sends
 * a LikeRequest, and its "LIKE_SUCCESS" reply through onFailure flips the local like state and
 * notifies listener.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import com.androidnetworking.AndroidNetworking;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.adapters.ItemActionListener;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.favorite.LikeRequest;
import app.news.social.SocialServiceLoader;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesRelatedAdapter;

public class SocialServicesDetailFragment extends BaseFragment implements ResponseCallback{
    public SocialServiceLoader loader;
    public GenericDetailModel detail;
    /**
     * Set from the detail in bindDetail, and only when navigator.isBackEnabled() returns true.
     */
    public  boolean liked =false;
    /**
     * itemId keys both the detail request and the like request; position is handed back to
     * listener after a like toggles.
     */
    public int itemId =0,position;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public RelativeLayout parentDetail;

    public RelativeLayout relatedLayout;

    public RecyclerView rvMedia;

    public RelativeLayout directionsButton;

    public LinearLayout phoneLayout;

    public LinearLayout phoneLayoutTwo;

    public ImageView likeIcon;

    public TextView likeCount;

    public ImageView share;

    public ImageView image;

    public TextView address;

    public TextView header;

    public TextView description;

    public TextView phone;

    public TextView phoneTwo;

    public RelativeLayout addressLayout;

    public RelativeLayout contactLayout;

    public RelativeLayout refresh;

    /**
     * May be null, in which case no like notification is sent.
     */
    public ItemActionListener listener;


    @Override
    public void onDestroyView(){
        // Requests tagged with the social-services URL are cancelled before the view goes away.
        AndroidNetworking.cancel(Endpoints.socialServicesUrl);
        showNavigation();
        super.onDestroyView();
    }


    /**
     * Stores the id, listener and list position in fields; onCreateView reads itemId when it
     * issues the request.
     */
    public static SocialServicesDetailFragment newInstance(int itemId, ItemActionListener listener,int position) {
        SocialServicesDetailFragment fragment = new SocialServicesDetailFragment();
        fragment.itemId = itemId;
        fragment.listener = listener;
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.socialservices_detail_fragment,container,false);
        ButterKnife.bind(this,root);

        title.setText("");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener((v) -> navigateBack());

        menu.setOnClickListener(this);

        loader  = new SocialServiceLoader(this,this.navigator);
        // The reply comes back through this fragment's onSuccess or onFailure.
        loader.requestServiceDetail(itemId+"");

        // Retry hides the refresh button and re-requests the same item; bindDetail shows the
        // button again if the retry yields no detail.
        refresh.setOnClickListener((v)->{
           refresh.setVisibility(View.GONE);
           hideLoading();
           loader.requestServiceDetail(itemId+"");
        });

        return  root;
    }


    /**
     * A null detail only reveals the refresh button; parentDetail keeps whatever visibility it
     * already has.
     */
    public final void bindDetail(GenericDetailModel detail){
        this.detail = detail;

        if (this.detail != null){

            // Prepends the main image to the model's own media list in place, so the gallery
            // starts with it; an empty image link or a null list skips this.
            if (!this.detail.getImageLink().equals("") && this.detail.getMediaLinks() != null)
                this.detail.getMediaLinks().add(0,this.detail.getImageLink());

            refresh.setVisibility(View.GONE);

            // With no media the whole related section is hidden; otherwise the gallery adapter
            // gets the list.
            if (detail.getMediaLinks() != null && detail.getMediaLinks().size() != 0) {
                ActivitiesRelatedAdapter  adapter = new ActivitiesRelatedAdapter(activity, detail.getMediaLinks(), navigator, 0);
                rvMedia.setAdapter(adapter);

            } else {
                relatedLayout.setVisibility(View.GONE);
            }
            AppUtils.loadImage(getContext(),detail.getImageLink(),image);
            // The address row is made visible only for a non-empty address; otherwise it keeps its
            // layout visibility.
            if (detail.getAddress() != null && !detail.getAddress().equals("")) {
                addressLayout.setVisibility(View.VISIBLE);
                address.setText(detail.getAddress());
            }

            header.setText(detail.getHeader());
            description.setText(detail.getContent());
            title.setText(detail.getHeader());

            // The like icon and the liked field are set only when navigator.isBackEnabled() is
            // true.
            if (navigator.isBackEnabled()) {
                likeIcon.setImageResource(this.detail.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);
                liked = detail.getUserLiked();
            }


            // Both phones empty hides the whole contact block; otherwise each row is hidden when
            // its own number is empty, or shows the formatted number and dials the raw one on tap.
            // The phone getters must not return null, since equals is called on them.
            if(detail.getPhone2().equals("") && detail.getPhone().equals("")){
               contactLayout.setVisibility(View.GONE);
            }else {
                if(detail.getPhone2().equals("")){
                    phoneLayoutTwo.setVisibility(View.GONE);
                }else {
                    phoneTwo.setText(AppUtils.formatPhoneNumber(detail.getPhone2()));
                    phoneLayoutTwo.setOnClickListener((v)->{
                        AppUtils.callPhone(activity,detail.getPhone2());
                    });
                }
                if(detail.getPhone().equals("")){
                    phoneLayout.setVisibility(View.GONE);
                }else {
                    phone.setText(AppUtils.formatPhoneNumber(detail.getPhone()));
                    phoneLayout.setOnClickListener((v) -> {
                        AppUtils.callPhone(activity, detail.getPhone());
                    });
                }
            }

            // showLiked reveals both the icon and the count view; the count text is set only when
            // showLikedCount is also true, so with showLiked alone the count view keeps whatever
            // text it already holds.
            if(detail.getShowLiked()){
                likeIcon.setVisibility(View.VISIBLE);
                likeCount.setVisibility(View.VISIBLE);
            }

            if(detail.getShowLikedCount()){
                likeCount.setText(this.detail.getLikeCount()+"");
                likeCount.setVisibility(View.VISIBLE);
            }

            // Offline shows the network warning; online with getSnackbarSuppressed() false shows
            // the sign-in dialog; otherwise a like is sent asking for the opposite of the current
            // state, so an item not yet liked sends true.
            likeIcon.setOnClickListener((v) -> {
                if (activity.isOnline()) {
                    if (activity.getSnackbarSuppressed()) {
                        hideLoading();
                        new LikeRequest(this, this.navigator, null).sendLike(13, itemId, !detail.getUserLiked());
                    } else {
                        AppDialog.showSignInDialog(activity);
                    }
                } else {
                    AppDialog.showWarning(activity,getString(R.string.network_info_title),getString(R.string.network_info_content));
                }
            });

            share.setOnClickListener((v)->{
                // Both phone numbers are joined with one space into a single text part.
                AppUtils.shareText(getContext(), detail.getHeader(), null, null, detail.getShareLink(), detail.getAddress(), detail.getPhone() + " " + detail.getPhone2(), null,detail.getLocation());
            });

            // Directions appear only when the detail has a location.
            if (detail.getLocation() != null) {
                directionsButton.setVisibility(View.VISIBLE);
                directionsButton.setOnClickListener((v) -> {
                    AppUtils.openDirections(activity,detail.getLocation());
                });
            }

            // The content container is revealed only after everything above is bound.
            parentDetail.setVisibility(View.VISIBLE);

        }else{
            refresh.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onSuccess(Object o) {
        if( o == null) return;

        // A FavLikeErrorModel reply shows a try-again warning and leaves the like state unchanged.
        if(o  instanceof FavLikeErrorModel){
            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
        }else if(o instanceof String){
            // Falls back to the detail stored in appSession for this id and the detail URL; if
            // that is null, bindDetail shows the refresh button.
            if (o.equals("SOCIAL_SERVICE_FAIL")) {
                bindDetail(appSession.getDetailModel(itemId + "", Endpoints.socialServicesDetailUrl));
            }
        }
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object o) {
        if(o == null) return;

        if(o instanceof String){
            if(o.toString().equals("LIKE_SUCCESS")){

                // The count is adjusted before the flag flips because the delta reads the old
                // flag: 5 likes with userLiked false becomes 6 and true, and 6 with true becomes 5
                // and false.
                detail.setLikeCount(detail.getLikeCount() + (detail.getUserLiked() ? -1 : 1));
                detail.setUserLiked(!detail.getUserLiked());
                likeCount.setText(detail.getLikeCount()+"");
                likeIcon.setImageResource(detail.getUserLiked() ? R.drawable.ic_like_select : R.drawable.ic_like);

                // The listener learns the new like state for the item at position.
                if(listener != null)
                    listener.onItemOpened(position, detail.getUserLiked());
            }
        }else if(o instanceof GenericDetailModel){
            // A fetched detail goes straight to bindDetail.
            bindDetail((GenericDetailModel)o);
        }
    }
}
