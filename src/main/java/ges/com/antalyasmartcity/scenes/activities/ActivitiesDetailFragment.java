/*
 * Shows the detail screen for one news item, announcement or activity, chosen by contentType and
 * itemId. onCreateView picks a layout, binds the views, sets up the bottom sheet and sizes the
 * header image, then calls loadContent to start the request that matches the content type.
 * loadContent also records requestKey, which onSuccess later uses to read the cached
 * GenericDetailModel from appSession. showDetail then fills the labels, lists, like and bookmark
 * buttons, and for activities and news it loads the web page. onFailure also receives a detail
 * model passed in directly and the LIKE_SUCCESS and FAV_SUCCESS outcomes, which flip the stored
 * like or favorite flags.
 */
package ges.com.antalyasmartcity.scenes.activities;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.adapters.ItemActionListener;
import app.api.Endpoints;
import app.api.ResponseCallback;
import f.a.a.c.b.announcement.AnnouncementPresenter;
import app.favorite.FavoriteRequest;
import app.favorite.LikeRequest;
import app.news.NewsDetailRequest;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.DateModel;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.HashMap;

/**
 * Serves as the ResponseCallback for its own detail, like and favorite requests, so every result
 * comes back to onSuccess, onFailure or onError here.
 */
public class ActivitiesDetailFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.main_view) public ScrollView mainView;


    @BindView(R.id.back_icon_close) public ImageView back;
    @BindView(R.id.detail_walk_icon) public ImageView walkIcon;
    @BindView(R.id.detail_nav_button) public TextView directionsButton;
    @BindView(R.id.detail_other_dates_button) public LinearLayout otherDatesButton;
    @BindView(R.id.detail_other_dates_rv) public RecyclerView otherDatesRv;
    @BindView(R.id.detail_related_rv) public RecyclerView relatedRv;
    @BindView(R.id.detail_similarRV) public RecyclerView similarRv;
    @BindView(R.id.detail_title_view) public TextView title;
    @BindView(R.id.detail_category_view) public TextView category;
    @BindView(R.id.detail_date_view) public TextView date;
    @BindView(R.id.detail_view_icon) public ImageView viewIcon;
    @BindView(R.id.detail_view_label) public TextView viewCount;
    @BindView(R.id.detail_like_icon) public ImageView likeIcon;
    @BindView(R.id.detail_like_label) public TextView likeCount;
    @BindView(R.id.detail_image_view) public ImageView image;
    @BindView(R.id.detail_title_label) public TextView detailTitle;
    @BindView(R.id.popup_arrow) public ImageView popArrow;
    @BindView(R.id.bs3) public RelativeLayout popView;
    @BindView(R.id.detail_description_view) public TextView description;
    @BindView(R.id.detail_summary_label) public TextView summary;
    @BindView(R.id.popup_price) public TextView priceLabel;
    @BindView(R.id.popup_ticket_button) public LinearLayout ticketLink;
    @BindView(R.id.popup_ticket_icon) public ImageView rightClick;
    @BindView(R.id.detail_ticket_button) public LinearLayout conditionLayout;
    @BindView(R.id.detail_ticket_label) public TextView conditionLabel;
    @BindView(R.id.detail_address_label) public TextView addressLabel;
    @BindView(R.id.detail_edit_label) public TextView editLabel;
    @BindView(R.id.detail_mail_label) public TextView mailLabel;
    @BindView(R.id.detail_phone_label) public TextView phoneLabel2;
    @BindView(R.id.detail_phone_label_2) public TextView phoneLabel;

    @BindView(R.id.detail_default_page) public LinearLayout defaultLayout;
    @BindView(R.id.detail_other_dates_text_view) public TextView dateLabel;
    @BindView(R.id.detail_other_dates_layout) public RelativeLayout otherDatesLayout;
    @BindView(R.id.detail_other_dates_close) public ImageView closeOtherDatesLayout;
    @BindView(R.id.detail_address_layout) public RelativeLayout addressLayout;
    @BindView(R.id.detail_phone_layout) public RelativeLayout phoneLayout;
    @BindView(R.id.detail_mail_layout) public RelativeLayout mailLayout;
    @BindView(R.id.menu_icon_view) public ImageView menu;
    @BindView(R.id.detail_related_layout) public RelativeLayout relatedLayout;
    @BindView(R.id.detail_editor_layout) public RelativeLayout editLayout;
    @BindView(R.id.detail_similar_layout) public RelativeLayout similarLayout;
    @BindView(R.id.detail_similar_title) public TextView similarTitle;
    @BindView(R.id.detail_related_title) public TextView relatedTitle;
    @BindView(R.id.detail_social_layout) public LinearLayout socialLayout;
    @BindView(R.id.share_icon_view) public ImageView share;
    @BindView(R.id.bookmark_icon_view) public ImageView bookmark;
    @BindView(R.id.web_view_detail) public WebView webView;
    @BindView(R.id.refresh_layout) public RelativeLayout refresh;

    /**
     * Set only by showDetail. The LIKE_SUCCESS and FAV_SUCCESS branches of onFailure read it, so
     * they depend on showDetail having run first.
     */
    public GenericDetailModel detail;
    /**
     * The default of 0 matches no branch in loadContent, so a fragment built without newInstance
     * requests nothing.
     */
    public int contentType = 0;
    /**
     * Passed to Integer.parseInt when liking or bookmarking, so it must hold a decimal integer or
     * those taps throw NumberFormatException.
     */
    public String itemId = "0";
    /**
     * Each date from showDetail is appended as one line. It is shared only in the activity branch.
     */
    public String otherDatesText = "";
    /**
     * The endpoint used by the current request, paired with itemId as the appSession lookup key in
     * onSuccess.
     */
    public String requestKey = "";

    public BottomSheetBehavior bottomSheet;

    /**
     * Optional. Every use is null-checked, so the two-argument newInstance leaves the callbacks
     * silent.
     */
    public ItemActionListener favoriteListener;
    /**
     * Passed back unchanged to favoriteListener so the caller can tell which row it opened.
     */
    public int position;

    /**
     * Writes the arguments straight into fields, with no listener, so like and favorite results
     * are not reported back.
     */
    public static ActivitiesDetailFragment newInstance (int contentType, String itemId) {
        ActivitiesDetailFragment fragment = new ActivitiesDetailFragment();
        fragment.contentType = contentType;
        fragment.itemId = itemId;
        return fragment;
    }

    /**
     * Same as the two-argument factory, but it also keeps the listener and row position that
     * onFailure reports to.
     */
    public static ActivitiesDetailFragment newInstance (int contentType, String itemId, ItemActionListener favoriteListener, int position) {
        ActivitiesDetailFragment fragment = new ActivitiesDetailFragment();
        fragment.contentType = contentType;
        fragment.itemId = itemId;
        fragment.favoriteListener = favoriteListener;
        fragment.position = position;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The loading state is shown before inflating. The branches in loadContent that start a
        // request hide it again.
        showLoading();
        // Content types 1 and 10 get the layout that holds the web view. Every other type uses the
        // classic detail layout.
        View view = inflater.inflate(contentType == 1 || contentType == 10 ? R.layout.activities_new_detail_fragment : R.layout.activities_detail_fragment, container, false);
        // Must run before any bound field below is touched, or they are still null.
        ButterKnife.bind(this, view);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener((v) -> {navigateBack();});
        // The fragment itself is the click listener for the menu icon.
        menu.setOnClickListener(this);
        // The lambda reads the bottomSheet field at click time, so assigning it on the next lines
        // is early enough.
        popArrow.setOnClickListener((v) -> {
            bottomSheet.setState(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        });
        bottomSheet = BottomSheetBehavior.from(popView);
        // Only the collapsed and expanded states swap the arrow icon. Dragging or settling leaves
        // it unchanged.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        popArrow.setImageResource(R.drawable.ic_arrow_up);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        popArrow.setImageResource(R.drawable.ic_arrow_down);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });

        Activity layout = activity;
        ImageView view1 = image;
        int currentAPIVersion = Build.VERSION.SDK_INT;

        // Gets the screen size in pixels to give the header image a fixed 2:1 box.
        Display display = layout.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        int ratio = 4;
        int ratio2 = 2;
        // For any positive screen size this ratio is above zero, so the first branch runs. For
        // example, a width of 1080 gives height = 1080*2/4 = 540, and the image fills the width at
        // 540 px tall.
        if ((float) height / (float) width > 0) {
            height = width*ratio2/ratio;
            view1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            width = width*ratio/ratio2;
            view1.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT));
        }


        // Runs after binding and bottom sheet setup because loadContent writes to bound views.
        loadContent();

        // The retry button makes the same cancel calls as onResume(), hides itself and then requests the
        // content again.
        refresh.setOnClickListener((v) -> {
            // AndroidNetworking.cancel drops pending requests carrying each tag, so a late reply
            // from an earlier try cannot race the new one.
            AndroidNetworking.cancel(Endpoints.announcementsPath);
            AndroidNetworking.cancel(Endpoints.announcementDetailUrl);
            AndroidNetworking.cancel(Endpoints.activitiesPath);
            AndroidNetworking.cancel(Endpoints.favoriteUrl);
            AndroidNetworking.cancel(Endpoints.newsPath);
            AndroidNetworking.cancel(Endpoints.likeUrl);
            refresh.setVisibility(View.GONE);
            hideLoading();
            loadContent();
        });

        return view;
    }

    // content types: 10 news, 14 and 2 announcements, 1 activities
    public final void loadContent () {
        if (contentType == 10) {
            // News shows the similar-items list and the social row.
            title.setText(getResources().getString(R.string.news_detail));
            similarTitle.setText(getResources().getString(R.string.similar_news));
            socialLayout.setVisibility(View.VISIBLE);
            hideLoading();
            new NewsDetailRequest(this, navigator).request(itemId, Endpoints.newsPath);
            requestKey = Endpoints.newsPath;
        } else if (contentType == 14) {
            // Announcements of type 14 hide the similar list, the category and the social row.
            // INVISIBLE keeps the row's space in the layout.
            title.setText(getResources().getString(R.string.announcement_detail));
            similarLayout.setVisibility(View.GONE);
            socialLayout.setVisibility(View.INVISIBLE);
            category.setVisibility(View.GONE);
            hideLoading();
            new NewsDetailRequest(this, navigator).request(itemId, Endpoints.announcementsPath);
            requestKey = Endpoints.announcementsPath;
        } else if (contentType == 2) {
            title.setText(getResources().getString(R.string.announcement_detail));
            // Only this branch makes mainView visible at once and never calls hideLoading. The
            // request goes through AnnouncementPresenter, whose URL is its detailUrl with itemId
            // appended.
            mainView.setVisibility(View.VISIBLE);
            similarLayout.setVisibility(View.GONE);
            socialLayout.setVisibility(View.INVISIBLE);
            category.setVisibility(View.GONE);
            AnnouncementPresenter presenter = new AnnouncementPresenter(this, navigator);
            presenter.announcementId = itemId;
            // An empty HashMap is passed as the parameter map, and presenter.detailUrl is passed
            // along as the request's tag.
            presenter.scRestManager.get(presenter.detailUrl + itemId, new HashMap<String, String>(), presenter.detailUrl, presenter.responseListener);
            // requestKey is assigned after the request starts. onSuccess reads it only when the
            // response arrives.
            requestKey = Endpoints.announcementDetailUrl;
        } else if (contentType == 1) {
            // Activities hide the price and ticket bottom sheet entirely.
            popView.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.activity_detail));
            similarTitle.setText(getResources().getString(R.string.similar_activities));
            socialLayout.setVisibility(View.VISIBLE);
            hideLoading();
            new NewsDetailRequest(this, navigator).request(itemId, Endpoints.activitiesPath);
            requestKey = Endpoints.activitiesPath;

            // The two listeners swap the default pane for the other-dates pane and back again.
            // Neither one reloads data.
            otherDatesButton.setOnClickListener((v) -> {
                defaultLayout.setVisibility(View.GONE);
                otherDatesLayout.setVisibility(View.VISIBLE);
            });

            closeOtherDatesLayout.setOnClickListener((v) -> {
                otherDatesLayout.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
            });
        }
    }


    public void showDetail (GenericDetailModel detail) {
        this.detail = detail;

        // The header image is loaded into the view that onCreateView sized.
        AppUtils.loadImage(activity, detail.getImageLink(), image);

        category.setText(detail.getCategoryName());

        // A null or empty date hides the date label instead of formatting nothing.
        if (detail.getDate() != null && !detail.getDate().equals("")) {
            date.setText(DateUtils.formatLongDate(activity, detail.getDate(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            date.setVisibility(View.GONE);
        }
        // Appending "" makes a string. TextView.setText(int) would treat the number as a resource
        // id.
        viewCount.setText(detail.getViewCount() + "");
        likeCount.setText(detail.getLikeCount() + "");
        detailTitle.setText(detail.getHeader());
        description.setText(detail.getContent());
        summary.setText(detail.getSummary());
        priceLabel.setText(detail.getPrice());
        // The ticket row becomes clickable, and its arrow icon appears, only when a non-empty link
        // exists. Otherwise the row has no click listener.
        if (detail.getTicketLink() != null && !detail.getTicketLink().equals("")) {
            ticketLink.setOnClickListener((view) -> {
                AppUtils.openUrl(getContext(), detail.getTicketLink());
            });
            rightClick.setVisibility(View.VISIBLE);
        }

        // Only null hides the condition row. An empty string still shows it with a blank label.
        if (detail.getCondition() != null) {
            conditionLabel.setText(detail.getCondition());
            conditionLayout.setVisibility(View.VISIBLE);
        } else {
            conditionLayout.setVisibility(View.GONE);
        }

        addressLabel.setText(detail.getAddress());
        editLabel.setText(detail.getOrganizer());
        // Each contact row shows only when its text is non-null and non-empty. The phone row shows
        // if either of its two numbers is present.
        editLayout.setVisibility((detail.getOrganizer() == null || detail.getOrganizer().equals("")) ? View.GONE : View.VISIBLE);
        addressLayout.setVisibility((detail.getAddress() != null && !detail.getAddress().equals("")) ? View.VISIBLE : View.GONE);
        mailLabel.setText(detail.getEmail());
        phoneLabel.setText(detail.getPhone2());
        phoneLabel2.setText(detail.getPhone());
        mailLayout.setVisibility((detail.getEmail() != null && !detail.getEmail().equals("")) ? View.VISIBLE : View.GONE);
        phoneLayout.setVisibility(((detail.getPhone2() != null && !detail.getPhone2().equals("")) || (detail.getPhone() != null && !detail.getPhone().equals(""))) ? View.VISIBLE : View.GONE);

        // The label shows the first date plus its hour. otherDatesText gets one line per date, so
        // two dates give two lines, each ending in a newline.
        if (detail.getDates().size() > 0) {
            dateLabel.setText(DateUtils.formatLongDate(activity, detail.getDates().get(0).getDay(), "yyyy-MM-dd HH:mm:ss") + " " +  detail.getDates().get(0).getHour());
            for (DateModel model : detail.getDates()) {
                otherDatesText += DateUtils.formatLongDate(activity, model.getDay(), "yyyy-MM-dd HH:mm:ss") + " " + model.getHour() + "\n";
            }
        }

        // With this flag set, the like and bookmark icons reflect the user's own state. When it is
        // false, the handlers below show the sign-in dialog instead of sending a request.
        if (activity.getSnackbarSuppressed()) {
            boolean isLiked = detail.getUserLiked();
            likeIcon.setImageResource(isLiked ? R.drawable.ic_like_select : R.drawable.ic_like);
            boolean isFavorite = detail.getUserFavorited();
            bookmark.setImageResource(isFavorite ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
        }

        // Each show flag is a nullable Boolean, and null counts as hidden.
        likeIcon.setVisibility((detail.getShowLiked() != null && detail.getShowLiked()) ? View.VISIBLE : View.GONE);
        likeCount.setVisibility((detail.getShowLiked() != null && detail.getShowLiked()) ? View.VISIBLE : View.GONE);
        likeCount.setVisibility((detail.getShowLikedCount() != null && detail.getShowLikedCount()) ? View.VISIBLE : View.GONE);
        viewIcon.setVisibility((detail.getShowView() != null && detail.getShowView()) ? View.VISIBLE : View.GONE);
        viewCount.setVisibility((detail.getShowView() != null && detail.getShowView()) ? View.VISIBLE : View.GONE);
        share.setVisibility((detail.getShowShare() != null && detail.getShowShare()) ? View.VISIBLE : View.GONE);
        bookmark.setVisibility((detail.getShowFavorites() != null && detail.getShowFavorites()) ? View.VISIBLE : View.GONE);
        // With no location, the walk icon and directions button become INVISIBLE. They keep their
        // space but cannot be reached, so the directions handlers only ever run with a location.
        walkIcon.setVisibility(detail.getLocation() != null ? View.VISIBLE : View.INVISIBLE);
        directionsButton.setVisibility(detail.getLocation() != null ? View.VISIBLE : View.INVISIBLE);

        likeIcon.setOnClickListener((v) -> {
            if (activity.getSnackbarSuppressed()) {
                if (activity.isOnline()) {
                    hideLoading();
                    // Sends the opposite of the current like state. The count and icon change only
                    // when onFailure receives LIKE_SUCCESS.
                    new LikeRequest(this, navigator, null).sendLike(contentType, Integer.parseInt(itemId), !detail.getUserLiked());
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog(activity);
            }
        });

        bookmark.setOnClickListener((v) -> {
            if (activity.getSnackbarSuppressed()) {
                if (activity.isOnline()) {
                    hideLoading();
                    // Sends the opposite of the current favorite state. The icon changes only when
                    // FAV_SUCCESS comes back through onFailure.
                    new FavoriteRequest(this, navigator, null).sendFavorite(contentType, Integer.parseInt(itemId), !detail.getUserFavorited());
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
            } else {
                AppDialog.showSignInDialog(activity);
            }
        });

        // The related list only appears when there are media links. onSuccess and onFailure put
        // the main image first in that list when it is non-empty.
        if (detail.getMediaLinks().size() > 0) {
            relatedLayout.setVisibility(View.VISIBLE);
            ActivitiesRelatedAdapter adapter = new ActivitiesRelatedAdapter(activity, detail.getMediaLinks(), navigator, contentType);
            relatedRv.setAdapter(adapter);
        } else {
            relatedLayout.setVisibility(View.GONE);
        }

        if (contentType == 1) {
            // The other-dates button only makes sense with at least two dates.
            if (detail.getDates().size() < 2) {
                otherDatesButton.setVisibility(View.GONE);
            }
            directionsButton.setOnClickListener((view) -> {
                AppUtils.openDirectionsToCoordinates(activity, detail.getLocation().getLatitude(), detail.getLocation().getLongitude());
            });
            walkIcon.setOnClickListener((view) -> {
                AppUtils.openDirectionsToCoordinates(activity, detail.getLocation().getLatitude(), detail.getLocation().getLongitude());
            });
            // The other-dates adapter is set even when dates are few. The button that opens its
            // pane is hidden in that case.
            ActivitiesOtherDatesAdapter adapter = new ActivitiesOtherDatesAdapter(activity, detail.getDates());
            otherDatesRv.setAdapter(adapter);
            if (detail.getSimilars().size() > 0) {
                ActivitiesSimilarAdapter adapter1 = new ActivitiesSimilarAdapter(activity, detail.getSimilars(), navigator, contentType);
                similarRv.setAdapter(adapter1);
            } else {
                similarLayout.setVisibility(View.GONE);
            }
            share.setOnClickListener((v) -> {
                // The body text is shared only when there is no share link. Activities also pass
                // every date line and the location.
                AppUtils.shareText(getContext(), detail.getHeader(), null, ((detail.getShareLink() == null || detail.getShareLink().equals("")) ? detail.getContent() : ""), detail.getShareLink(), null, null, otherDatesText, detail.getLocation());
            });
        } else if (contentType == 10) {
            if (detail.getSimilars().size() > 0) {
                ActivitiesSimilarAdapter adapter = new ActivitiesSimilarAdapter(activity, detail.getSimilars(), navigator, contentType);
                similarRv.setAdapter(adapter);
            } else {
                similarLayout.setVisibility(View.GONE);
            }
            share.setOnClickListener((v) -> {
                // News shares the same header and text rule, but passes no dates or location.
                AppUtils.shareText(getContext(), detail.getHeader(), null, ((detail.getShareLink() == null || detail.getShareLink().equals("")) ? detail.getContent() : ""), detail.getShareLink(), null, null, null, null);
            });
        }

        if (contentType == 1 || contentType == 10) {
            // For activities and news, the body is the web page. mainView stays hidden, and the
            // web view is revealed in onPageFinished.
            mainView.setVisibility(View.GONE);
            socialLayout.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            int currentAPIVersion = Build.VERSION.SDK_INT;
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // LOAD_NO_CACHE makes every load fetch the page fresh rather than from the WebView
            // cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    webView.setVisibility(View.VISIBLE);
                    showNavigation();
                }

                // links carrying an item id open that item in a new detail screen
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // The marker must come after the start of the URL. The last piece after
                        // splitting is the id, so a URL ending in orjMobilId=42 opens item 42.
                        if (url.indexOf("orjMobilId=") > 0) {
                            String[] parts = url.split("orjMobilId=");
                            // The new fragment comes from the two-argument factory, so it has no
                            // favoriteListener and reports nothing back.
                            navigator.replaceFragment(newInstance (contentType, parts[parts.length - 1]));
                        } else if (url.indexOf("tel:") >= 0) {
                            // Everything after "tel:" is passed as the number, so "tel:123" dials
                            // 123.
                            AppUtils.callPhone(getContext(), url.split("tel:")[1]);
                        } else {
                            AppUtils.openUrl(getContext(), url);
                        }
                        // Returning true consumes every URL, so the WebView never follows a link
                        // itself. Links without the marker are handed to the phone or browser.
                        return true;
                    } catch (Exception e) {
                        // An exception from the handling above lands here. The URL is still handed
                        // to the phone or browser, and the method returns true.
                        if (url.indexOf("tel:") > 0) {
                            AppUtils.callPhone(getContext(),url.split("tel:")[1]);
                        } else {
                            AppUtils.openUrl(getContext(), url);
                        }
                        return true;
                    }
                }
            });
            // The share link is loaded with "?mobil=android" appended. It is assumed to have no
            // query string of its own.
            webView.loadUrl(detail.getShareLink() + "?mobil=android");
        }  else {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending requests tagged with these endpoints before the views go away, and
        // shows the navigation that the web view path had been waiting to show.
        AndroidNetworking.cancel(Endpoints.announcementsPath);
        AndroidNetworking.cancel(Endpoints.announcementDetailUrl);
        AndroidNetworking.cancel(Endpoints.activitiesPath);
        AndroidNetworking.cancel(Endpoints.favoriteUrl);
        AndroidNetworking.cancel(Endpoints.newsPath);
        AndroidNetworking.cancel(Endpoints.likeUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object result) {
        // A null result is ignored, so the loading state is left as it is.
        if (result == null) return;
        // The result value itself is not rendered. The model comes from appSession under itemId
        // and requestKey, so the request must have stored it there.
        if (appSession.getDetailModel(itemId, requestKey) != null) {
            // A like or favorite error shows a warning, but the cached detail is still rendered
            // again below.
            if (result instanceof FavLikeErrorModel) {
                AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
            }
            GenericDetailModel model = appSession.getDetailModel(itemId, requestKey);
            // Puts the main image at the front of the related media list, so it appears first in
            // the related adapter.
            if (!model.getImageLink().equals("")) model.getMediaLinks().add(0, model.getImageLink());
            showDetail(model);
        } else {
            // With nothing cached, the retry view appears and the bottom sheet and social row are
            // hidden.
            refresh.setVisibility(View.VISIBLE);
            popView.setVisibility(View.GONE);
            socialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Object result) {
        // A detail model can arrive here directly. It gets the same image step as onSuccess, and
        // the listener is told with true before the screen is filled.
        if (result instanceof GenericDetailModel) {
            GenericDetailModel details = (GenericDetailModel) result;
            if (!details.getImageLink().equals("")) details.getMediaLinks().add(0, details.getImageLink());
            if (favoriteListener != null) favoriteListener.onFavoriteToggled(position, true);
            showDetail(details);
        } else if (result instanceof String) {
            if (result.toString().equals("LIKE_SUCCESS")) {
                /***** Like Success *****/
                detail.setLikeCount(detail.getLikeCount() + (detail.getUserLiked() ? -1 : 1));
                likeCount.setText(detail.getLikeCount() + "");
                detail.setUserLiked(!detail.getUserLiked());
                boolean isLiked = detail.getUserLiked();
                likeIcon.setImageResource(isLiked ? R.drawable.ic_like_select : R.drawable.ic_like);
                // Reports the new like state for this row through onItemOpened.
                if (favoriteListener != null) favoriteListener.onItemOpened(position, detail.getUserLiked());
            } else if (result.toString().equals("FAV_SUCCESS")) {
                /***** Fav Success *****/
                detail.setUserFavorited(!detail.getUserFavorited());
                boolean isFavorite = detail.getUserFavorited();
                bookmark.setImageResource(isFavorite ? R.drawable.ic_bookmark_select : R.drawable.ic_bookmark);
                // Reports the new favorite state for this row through onItemShared.
                if (favoriteListener != null) favoriteListener.onItemShared(position, detail.getUserFavorited());
            }
        } else {
            // Any other result shows the retry view and hides the bottom sheet.
            refresh.setVisibility(View.VISIBLE);
            popView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String response) {
        // Shows the error text as an error toast on the host activity.
        Toasty.error(activity, response).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class. Setup happens in the factories and onCreateView.
        super.onCreate(savedInstanceState);
    }
}
