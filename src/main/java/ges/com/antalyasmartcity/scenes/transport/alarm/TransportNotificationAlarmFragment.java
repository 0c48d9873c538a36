/*
 * Shows one route and one stop for an alarm notification under two tabs. The creator must set
 * routeTitle (non-null, because it is upper-cased), routeCode, stopNameText, routeNameText and
 * stopCode before the view is created. Tab 0 shows route details fetched by routeCode. Tab 1
 * starts a Timer that fetches the stop's details again and again on the UI thread. Both requests
 * report back here: onFailure fills recyclerView with either a StopModel list or one StopModel's
 * buses, and onSuccess shows a warning dialog and the empty animation. The timer is cancelled on
 * every tab selection and in onDestroyView.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import es.dmoral.toasty.Toasty;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.prefs.BaseFragment;
import app.api.ResponseCallback;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.routes.TransportRouteDetailRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.api.models.transport.stops.TransportStopDetailRequest;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRouteDetailAdapter;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopDetailMapsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TransportNotificationAlarmFragment extends BaseFragment implements ResponseCallback {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public TextView stopName;
    public TextView routeName;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public LottieAnimationView empty;
    public View rootView;
    /**
     * routeCode drives the route request and stopCode drives the timed stop request. The other
     * three strings are only displayed.
     */
    public String routeTitle, routeCode, stopNameText, stopCode, routeNameText;
    public TransportRouteDetailRequest routeRequest;
    /**
     * Holds the timer for the current tab 1 session. A new Timer is created each time tab 1 is
     * entered.
     */
    public Timer refreshTimer;
    public TransportStopDetailRequest stopRequest;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        showLoading();
        rootView = layoutInflater.inflate(R.layout.transport_alarm_notification_fragment, viewGroup, false);
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
        back.setOnClickListener(v -> navigateBack());
        title.setText(routeTitle.toUpperCase());
        stopName.setText(stopNameText);
        routeName.setText(routeNameText);
        JsonUtils.setUpList(recyclerView);
        // Adds the first and only divider here. onFailure adds one only when none exists.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        stopRequest = new TransportStopDetailRequest(this, navigator);
        routeRequest = new TransportRouteDetailRequest(this, navigator);
        // Route details load at once, without a tab event, because selectedTab starts at 0.
        routeRequest.request(routeCode, 0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any selection stops the running timer. A cancelled java.util.Timer cannot be
                // rescheduled, which is why startRefreshTimer builds a new one.
                if (refreshTimer!=null){
                    refreshTimer.cancel();
                }
                // Example: moving from tab 1 to tab 0 cancels the timer, sets selectedTab to 0 and
                // requests the route again. Moving back to tab 1 starts a fresh timer.
                if (selectedTab != tab.getPosition()) {
                    selectedTab = tab.getPosition();
                    if (selectedTab == 0) {
                        hideLoading();
                        routeRequest.request(routeCode, 0);
                    } else if (selectedTab == 1) {
                        startRefreshTimer();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return rootView;
    }
    public int selectedTab=0;
    @Override
    public void onSuccess(Object response) {
        // The string "EMPTY_STOP_DETAIL_LIST" gets the empty-station warning. Any other response
        // gets an info or retry message when the activity is online, or the network message when
        // it is offline. Both cases then hide the list and show the animation.
        if (response == null) return;
        if (response.equals("EMPTY_STOP_DETAIL_LIST")) {
            AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.empty_station));
        } else {
            AppDialog.showWarning(rootView.getContext(), getString(activity.isOnline() ? R.string.info : R.string.network_info_title), getString(activity.isOnline() ? R.string.try_again : R.string.network_info_content));
        }
        recyclerView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String err) {
        Toasty.error(activity, err).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onFailure(Object response) {
        // A list whose first item is a StopModel fills the route detail adapter. A single
        // StopModel fills the bus adapter. Any other response leaves the screen unchanged.
        if (response == null) {
            return;
        }

        if (response instanceof List) {
            ArrayList temp = (ArrayList) response;
            if (temp.size() > 0) {
                if (temp.get(0) instanceof StopModel) {
                    if (temp.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                        TransportRouteDetailAdapter routeDetailAdapter = new TransportRouteDetailAdapter(rootView.getContext(), navigator, temp);
                        JsonUtils.setUpList(recyclerView);
                        // Stops a second divider from stacking on the one added in onCreateView.
                        if (recyclerView.getItemDecorationCount() == 0)
                            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                        recyclerView.setAdapter(routeDetailAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (response instanceof StopModel) {
            StopModel stop = (StopModel) response;
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            // Replaces whatever adapter is set with one built from this stop's buses. The existing
            // divider is kept.
            TransportStopDetailMapsAdapter detailAdapter = new TransportStopDetailMapsAdapter(rootView.getContext(), navigator, stop.getBuses());
            recyclerView.setAdapter(detailAdapter);
        }
    }

    // Requests the stop details after one second, then every 15 seconds.
    public final void startRefreshTimer() {
        // The Timer runs its task on its own background thread. The task posts its work to the UI
        // thread because it touches views and sends requests.
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> {
                    reloadStops(TransportNotificationAlarmFragment.this);
                    stopRequest.request(stopCode);
                });
            }
        }, 1000, 15000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops further ticks from touching views after they are destroyed.
        if (refreshTimer != null)
            refreshTimer.cancel();

    }

    /**
     * Static helper that only hides the given fragment's loading indicator. The timer calls it
     * before each stop request.
     */
    public static void reloadStops(TransportNotificationAlarmFragment transportDetailFragment) {
        transportDetailFragment.hideLoading();
    }
}
