/*
 * Builds the home screen: a slider with page dots, a vertical list of home sections, a weather
 * shortcut and, when enabled in AppSettings, a live stream button with a refresh timer.
 * onCreateView inflates and wires the view once per fragment and starts the home detail request
 * with this fragment as callback. The ResponseCallback methods build the screen from the home
 * detail held in appSession and set the stream button's visibility for broadcast results. They
 * also open the screen named by a pending notification. onDestroy stops the timer.
 */
package ges.com.antalyasmartcity.scenes.home;

import app.util.JsonUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.api.ResponseCallback;
import app.home.BroadcastRequest;
import app.home.HomeDetailRequest;
import app.callback.HolderCallback;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.home.tabs.HomeRefreshTask;
import app.home.tabs.HomeTabsAdapter;
import app.home.tabs.SliderPagerAdapter;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.api.models.notification.NotificationModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;
import ges.com.antalyasmartcity.scenes.livestream.StreamActivity;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesDetailFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportNotificationAlarmFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;

import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends BaseFragment implements HolderCallback, ResponseCallback {

    public RecyclerView mRecyclerView;

    public ViewPager viewPager;

    public LinearLayout viewDot;

    public GifImageView liveStream;

    public ImageView menu;

    public LinearLayout weatherLayout;

    public HomeDetailRequest homePresenter;
    public BroadcastRequest bannerLoader;

    public SliderPagerAdapter sliderAdapter;
    /**
     * One dot per slide, filled by setupSlider and restyled by the page listener. Entries are
     * created only when there are two or more slides.
     */
    public ImageView[] dots;
    /**
     * Slide count from the last setupSlider call; the page listener loops up to it.
     */
    public int sliderCount;
    /**
     * Kept across view recreation, so later onCreateView calls return the same tree without
     * inflating, binding or requesting again.
     */
    public View rootView;

    public HomeTabsAdapter nearbyAdapter;
    /**
     * Created only when live broadcast is enabled, so it may stay null; onDestroy cancels it.
     */
    public Timer slideTimer;

    public ItemTouchHelper touchHelper;
    public TextView weatherDegree;
    public ImageView weatherIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Runs on every onCreateView, including ones that reuse rootView; any failure is
            // printed and ignored.
            navigator.popFragment();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
            ButterKnife.bind(this, rootView);
            menu.setOnClickListener(this);
            showLoading();
            homePresenter = new HomeDetailRequest(this, navigator);
            // This fragment is passed as the callback for the home detail reply.
            homePresenter.request();
            weatherLayout.setOnClickListener(v -> {
                WeatherFragment weatherFragment = new WeatherFragment();
                try {
                    // Any exception from navigation is swallowed, so a failed tap does nothing.
                    navigator.replaceFragment(weatherFragment);
                } catch (Exception e) {
                }
            });

            // The stream button, broadcast request and refresh timer exist only when
            // liveBroadcastEnabled (the live broadcast control flag) is set.
            if(AppSettings.liveBroadcastEnabled) {
                liveStream.setOnClickListener(v -> {
                    if(navigator.isOnline()) {
                        startActivity(new Intent(activity, StreamActivity.class), null);
                    } else {
                        AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
                    }
                });
                bannerLoader = new BroadcastRequest(this);
                slideTimer = new Timer();
                // First run after 1000 ms, then every liveBroadcastRefreshSeconds seconds; for example
                // 30 gives a period of 30000 ms. The task runs on the Timer's own background
                // thread.
                slideTimer.scheduleAtFixedRate(new HomeRefreshTask(this), 1000, AppSettings.liveBroadcastRefreshSeconds * 1000);
            }
        }
        return rootView;
    }

    public void onContentLoaded() {

    }

    @Override
    public void onSuccess(Object result) {
        if(result == null) return;

        // The broadcast result is signalled by a string. The button's visibility comes from
        // liveBroadcastOn, not from the string.
        if(result.equals("BROADCAST_FAIL")) {
            liveStream.setVisibility(AppSettings.liveBroadcastOn? View.VISIBLE :  View.GONE);
            return;
        }

        // The screen is built only when appSession holds home detail with at least one content
        // entry. Otherwise a dialog is shown whose confirm button ends the process.
        if(appSession.getHomeDetail() != null && appSession.getHomeDetail().getContent().size() > 0) {
            setupSlider(rootView);
            setupRecyclerView(rootView);
            updateWeather();
        }else {
            final AppDialog dialog = new AppDialog(rootView.getContext(), 3);
            // Offline picks the network text for both title and message; online picks the service
            // error text.
            dialog.setDialogTitle(rootView.getResources().getString(!activity.isOnline() ? R.string.network_info_title : R.string.service_error_title));
            dialog.setMessage(rootView.getResources().getString(!activity.isOnline() ? R.string.network_info_content : R.string.service_error_content));
            dialog.setConfirmText(rootView.getResources().getString(R.string.ok));
            dialog.confirmListener = d -> {
                d.cancel();
                // Killing the current process closes the app once the dialog is confirmed.
                Process.killProcess(Process.myPid());
            };
            dialog.show();
        }
    }

    @Override
    public void onFailure(Object result) {
        // Unlike onSuccess there is no null check, so result must not be null. "BROADCAST_SUCCESS"
        // only updates the stream button. Any other value builds the slider, list and weather from
        // appSession without the content check made in onSuccess, so home detail must already be
        // stored there.
        if(result.equals("BROADCAST_SUCCESS")) {
            liveStream.setVisibility(AppSettings.liveBroadcastOn ? View.VISIBLE : View.GONE );
        } else {
            setupSlider(rootView);
            setupRecyclerView(rootView);
            updateWeather();
                // A pending notification is stored as JSON, and its module id picks the screen to
                // open. For example, module id 8 opens the help contact list. Ids 1, 2 and 10 open
                // the activities detail with that module id and the notification id as a string.
                // Ids with no case open nothing but still clear the notification.
                if(AppSettings.pendingNotification != null) {
                    try {
                        NotificationModel notificationModel = new Gson().fromJson(AppSettings.pendingNotification, NotificationModel.class);
                        switch (notificationModel.getModuleId()) {
                            case 0:
                                // Module 0 opens the notification URL only when it is non-null and
                                // non-empty.
                                if(notificationModel.getUrl() != null && !notificationModel.getUrl().equals("")) {
                                    AppUtils.openUrl(activity, notificationModel.getUrl());
                                }
                                break;
                            case 1:
                            case 2:
                            case 10:
                                navigator.replaceFragment(ActivitiesDetailFragment.newInstance(notificationModel.getModuleId(), notificationModel.getId() + ""));
                                break;
                            case 3:
                                navigator.replaceFragment(new SelvoRixMainFragment());
                                break;
                            case 4:
                                // These cases switch tabs by selecting a bottom navigation item id
                                // instead of pushing a fragment.
                                navigator.getBottomNavigation().setSelectedItemId(103);
                                break;
                            case 5:
                                navigator.replaceFragment(new MunicipalityFragment());
                                break;
                            case 6:
                                navigator.replaceFragment(new TaxiFragment());
                                break;
                            case 7:
                                navigator.replaceFragment(new TalnoRioListFragment());
                                break;
                            case 8:
                                navigator.replaceFragment(new HelpContactFragment());
                                break;
                            case 9:
                                navigator.getBottomNavigation().setSelectedItemId(102);
                                break;
                            case 11:
                                navigator.replaceFragment(new PharmacyFragment());
                                break;
                            case 13:
                                navigator.replaceFragment(SocialServicesDetailFragment.newInstance(notificationModel.getId(), null, 0));
                                break;
                            case 14:
                                navigator.getBottomNavigation().setSelectedItemId(101);
                                break;
                            case 15:
                                GenericDetailModel model = new GenericDetailModel();
                                model.setHeader(notificationModel.getTitle());
                                model.setDetailId(notificationModel.getId());
                                navigator.replaceFragment(TravelDetailFragment.newInstance(model, notificationModel.getId(), null, 0));
                                break;
                            case 16:
                                navigator.replaceFragment(new WeatherFragment());
                                break;
                            case 17:
                                // Module 17 switches tab only when the navigator reports back as
                                // enabled; otherwise a sign-in dialog is shown.
                                if(navigator.isBackEnabled()) {
                                    navigator.getBottomNavigation().setSelectedItemId(104);
                                } else {
                                    AppDialog.showSignInDialog(activity);
                                }
                                break;
                            case 114:
                                // The alarm fragment receives its route and stop data through its
                                // fields before it is shown.
                                TransportNotificationAlarmFragment alarmFragment = new TransportNotificationAlarmFragment();
                                alarmFragment.routeTitle = notificationModel.getTitle();
                                alarmFragment.routeCode = notificationModel.getRouteId();
                                alarmFragment.stopCode = notificationModel.getStopId();
                                alarmFragment.routeNameText = notificationModel.getRouteName();
                                alarmFragment.stopNameText = notificationModel.getStopName();
                                navigator.replaceFragment(alarmFragment);
                                break;
                        }
                        // Cleared only after the switch completes. If parsing or navigation
                        // throws, the catch skips this line and the notification stays pending for
                        // the next onFailure call.
                        AppSettings.pendingNotification = null;
                    }catch (Exception ex) {
                        // A notification that cannot be parsed or opened is ignored.
                    }
                }
        }


    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // The timer exists only when live broadcast was enabled at creation. Cancelling it stops
        // further HomeRefreshTask runs.
        if(slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        super.onDestroy();
    }

    public final void setupRecyclerView(View view) {
        // Each call builds a fresh adapter with this fragment as its HolderCallback.
        nearbyAdapter = new HomeTabsAdapter(view.getContext(), this, navigator);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        JsonUtils.setUpList(mRecyclerView);
        mRecyclerView.setAdapter(nearbyAdapter);
    }

    @Override
    public void onHolderBound(RecyclerView.ViewHolder holder) {
        // Starts a drag on the bound holder, so touchHelper must be set before any holder reports
        // binding.
        touchHelper.startDrag(holder);
    }

    public final void setupSlider(View view) {
        // Requires home detail in appSession. With a null or empty slider list, the pager and dots
        // are hidden instead.
        if(appSession.getHomeDetail().getSlider() != null && appSession.getHomeDetail().getSlider().size() > 0) {
            sliderAdapter = new SliderPagerAdapter(view.getContext(), appSession.getHomeDetail().getSlider());
            // The page margin is 10 pixels.
            viewPager.setPageMargin(10);
            viewPager.setAdapter(sliderAdapter);
            sliderCount = sliderAdapter.getCount();
            dots = new ImageView[sliderCount];
            // Old dots are removed first so repeated calls do not stack them.
            viewDot.removeAllViews();
            // A single slide gets no dots. With 3 slides, three dots are added with 8-pixel side
            // margins, and dot 0 starts active.
            if(sliderCount > 1) {
                for(int i=0;i<sliderCount;i++) {
                    dots[i] = new ImageView(view.getContext());
                    dots[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.non_active_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);
                    viewDot.addView(dots[i], params);
                    if(i == 0) {
                        dots[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.active_dot));
                    }
                }
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every dot is reset and only the selected one is marked. For position 2 of 3,
                    // dots 0 and 1 are inactive and dot 2 is active.
                    for(int i=0;i<sliderCount;i++) {
                        dots[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.non_active_dot));
                    }
                    dots[position].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.active_dot));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            viewPager.setVisibility(View.GONE);
            viewDot.setVisibility(View.GONE);
        }
    }

    public final void updateWeather() {
        // Scans content for entries titled "nearby" and, within each, the first nearby entry
        // titled "weather". It sets the degree text and maps the weather state to an icon
        // resource. The break leaves only the inner loop, so when several "nearby" contents hold a
        // weather entry, the last one wins. Titles must be non-null because equals is called on
        // them.
        HomeDetailModel detailModel = appSession.getHomeDetail();
        for(HomeDetailModel.Content content : detailModel.getContent()) {
            if (content.getTitle().equals("nearby")) {
                for (HomeDetailModel.Nearby nearby : content.getNearby()) {
                    if (nearby.getTitle().equals("weather")) {
                        weatherDegree.setText(nearby.getWeather().getDegree());
                        weatherIcon.setImageResource(AppUtils.getIconResourceId(rootView.getContext(), nearby.getWeather().getState()));
                        break;
                    }
                }
            }
        }
    }
}
