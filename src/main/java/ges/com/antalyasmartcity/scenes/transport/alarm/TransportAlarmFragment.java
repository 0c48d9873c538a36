/*
 * Shows the user's transport alarms under two tabs, a list and a create form. onCreateView binds
 * the views, builds a TransportAlarmRequest with this fragment as its callback and sends it. The
 * alarm list comes back through onFailure as a non-empty list whose first item is an AlarmModel;
 * that list replaces alarms and setupAlarmList builds a new adapter. onSuccess only shows the
 * empty animation. Tab clicks reach alarmPanelOnClick, which swaps the visibility of recyclerAlarm
 * and frameAlarm, moves the highlight through selectedTabId, and for the create tab hosts a new
 * TransportAlarmAddFragment as a child fragment in frameAlarm.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.prefs.BaseFragment;
import app.api.ResponseCallback;
import app.transport.model.TransportMarker;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.alarm.AlarmModel;
import ges.com.antalyasmartcity.api.models.transport.alarm.TransportAlarmRequest;

import java.util.ArrayList;
import java.util.List;

public class TransportAlarmFragment extends BaseFragment implements ResponseCallback, TransportMarker {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public FrameLayout frameAlarm;
    public RecyclerView recyclerAlarm;
    public LottieAnimationView empty;

    public View rootView;

    /**
     * Id of the tab view that currently has the highlight. highlightTab clears this view's
     * background, so the id must name a view inside rootView. It starts as alarm_list, and nothing
     * is highlighted until the first tab click.
     */
    public int selectedTabId;
    public TransportAlarmRequest alarmRequest;
    /**
     * Starts as an empty list rather than null, so the first setupAlarmList call in onCreateView
     * shows the empty animation. onFailure assigns the response list itself to this field.
     */
    public ArrayList<AlarmModel> alarms = new ArrayList<>();
    public TransportAlarmAdapter alarmAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The loading indicator is shown during inflation and binding and is hidden again before
        // the request is sent.
        showLoading();
        rootView = layoutInflater.inflate(R.layout.transport_alarm_fragment, viewGroup, false);
        // Fills the public view fields through TransportAlarmFragment_ViewBinding. They are null
        // until this line, so every listener and title call below must come after it.
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.alarms, title);
        menu.setOnClickListener(this);
        alarmRequest = new TransportAlarmRequest(this, navigator);
        hideLoading();
        // setupAlarmList runs straight after with whatever alarms holds. An empty list shows the
        // empty animation, which onFailure hides again.
        alarmRequest.request();
        setupAlarmList();

        selectedTabId = R.id.alarm_list;
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSuccess(Object response) {
        // The response object is not read. The only effect is to show the empty animation.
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
        // The animation is hidden for any response. An empty list, or a list of some other type,
        // therefore leaves the old alarms in place and shows no animation.
        empty.setVisibility(View.GONE);
        if (response instanceof List) {
            ArrayList temp = (ArrayList) response;
            if (temp.size() > 0) {
                // Only the first element's type is checked before the whole list becomes alarms.
                if (temp.get(0) instanceof AlarmModel) {
                    this.alarms = temp;
                    setupAlarmList();
                }
            }
        }
    }

    // Moves the highlight background from the previously selected tab to the given one.
    public void highlightTab(int id) {
        rootView.findViewById(selectedTabId).setBackgroundResource(android.R.color.transparent);
        rootView.findViewById(id).setBackgroundResource(R.drawable.shadowbg);
        selectedTabId = id;
    }

    public void alarmPanelOnClick(View v) {
        navigator.hideNavigation();
        // Cancels every request pending in AndroidNetworking, not only this fragment's, before the
        // tab changes.
        AndroidNetworking.cancelAll();
        TransportAlarmAddFragment listFragment;
        switch (v.getId()) {
            case R.id.alarm_list:
                recyclerAlarm.setVisibility(View.VISIBLE);
                frameAlarm.setVisibility(View.GONE);
                highlightTab(R.id.alarm_list);
                break;
            case R.id.alarm_create:
                frameAlarm.setVisibility(View.VISIBLE);
                recyclerAlarm.setVisibility(View.GONE);
                highlightTab(v.getId());
                // A fresh add fragment is built on every click, with no alarm and its title layout hidden.
                // It keeps a reference back to this list.
                listFragment = new TransportAlarmAddFragment();
                listFragment.alarm = null;
                listFragment.showTitleLayout = false;
                listFragment.parentFragment = this;
                listFragment.keepRoute = true;
                showFragment(listFragment);
                break;
        }
    }

    public void showFragment(Fragment fragment) {
        // Nothing is shown unless isAdded() returns true.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes whatever child fragment frameAlarm held, so each click on the create
            // tab swaps the old add fragment for the new one.
            transaction.replace(R.id.frameAlarm, fragment);
            transaction.commit();
        }
    }

    public final void setupAlarmList() {
        // A new adapter is built on every call with the current alarms. It is not updated in
        // place.
        if (alarms != null && alarms.size() > 0) {
            alarmAdapter = new TransportAlarmAdapter(getContext(), navigator, this, alarms);
            JsonUtils.setUpList(recyclerAlarm);
            recyclerAlarm.setAdapter(alarmAdapter);
        } else {
            // An empty or null list only shows the animation. Any adapter already set on
            // recyclerAlarm stays in place.
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the add fragment after a save, right before it sends alarmRequest again. Like
     * onCreateView before its first request, it only calls hideLoading.
     */
    public void reloadAlarms() {
        hideLoading();
    }
}
