/*
 * Runs the form for creating or editing a transport alarm. The user searches stops by text, picks
 * one, loads the routes passing that stop, picks a route, then chooses a time and weekdays and
 * saves. The stops, routes and alarm requests all report to this fragment: stop or route lists and
 * the post and update success strings arrive in onFailure, while onSuccess shows warnings. Save
 * stays blocked until selectedStop, selectedRoute, hourSelected and daySelected are all set and
 * the title is non-empty. When an alarm is supplied, the form is prefilled from it and save sends
 * an update instead of a post.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import com.androidnetworking.AndroidNetworking;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;


import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.transport.listener.TransportSelectionListener;
import app.transport.model.TransportMarker;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.alarm.AlarmModel;
import ges.com.antalyasmartcity.api.models.transport.alarm.TransportAlarmRequest;
import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.routes.TransportRoutesPassingByStationRequest;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.api.models.transport.stops.TransportStopsRequest;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportRouteStopListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TransportAlarmAddFragment extends   BaseFragment implements TransportSelectionListener, ResponseCallback {

    /**
     * Set by onStopSelected, or built from the alarm in edit mode. Clearing the stop also clears
     * selectedRoute, because routes are loaded per stop.
     */
    public StopModel selectedStop;
    public RouteModel selectedRoute;
    /**
     * These lists back the result adapters and are replaced wholesale when a new result arrives in
     * onFailure.
     */
    public ArrayList<StopModel> stops = new ArrayList<StopModel>();
    public ArrayList<RouteModel> routes = new ArrayList<RouteModel>();
    public View rootView;
    public EditText searchStopText,alarmTitle;
    @BindView(R.id.layoutDetail)
    public LinearLayout layoutTitle;
    @BindView(R.id.back_button)
    public ImageView back;
    @BindView(R.id.menu_button)
    public ImageView menu;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.search_route)
    public TextView searchRouteText;
    @BindView(R.id.stop_name)
    public TextView stopName;
    @BindView(R.id.line_name)
    public TextView routeName;
    @BindView(R.id.clear_routes)
    public ImageView clearRouteSearch;
    @BindView(R.id.clear_stop)
    public ImageView clearStopSearch;
    @BindView(R.id.stop_list)
    public RecyclerView rvStop;
    @BindView(R.id.route_list)
    public RecyclerView rvRoute;
    @BindView(R.id.hour_select)
    public TextView hourSelect;
    @BindView(R.id.day_select)
    public TextView daySelect;
    @BindView(R.id.btn_cancel)
    public Button cancel;
    @BindView(R.id.btn_save)
    public Button save;


    public TransportStopsRequest stopsRequest;
    public TransportRoutesPassingByStationRequest routesRequest;
    public TransportAlarmRequest alarmRequest;
    public TransportRouteStopListAdapter stopListAdapter;
    public TransportRouteStopListAdapter routeListAdapter;
    public TransportMarker parentFragment;
    /**
     * Raw list of Integer day indexes from 0 to 6, in the order they were picked. updateDaySummary
     * reads it to build the label.
     */
    public ArrayList selectedDays = new ArrayList();
    /**
     * Seven flags, one per entry of R.array.days_list. They serve as the dialog's checked state
     * and are sent with post and update requests.
     */
    public boolean[] dayChecked = {false,false,false,false,false,false,false};
    public boolean hourSelected = false;
    public boolean daySelected = false;
    public AlarmModel alarm;
    /**
     * Unboxed in onCreateView, so it must be set before the view is created. newInstance sets it.
     */
    public Boolean showTitleLayout;
    /**
     * Set to true by newInstance and cleared by the first onStopSelected call, so the prefilled
     * route survives that call at the end of onCreateView.
     */
    public boolean keepRoute = false;

    /**
     * Sets the fields directly on the new fragment rather than through an arguments Bundle. A null
     * alarmModel gives create mode.
     */
    public static TransportAlarmAddFragment newInstance(TransportMarker parent, AlarmModel alarmModel, Boolean showTitleLayout) {
        TransportAlarmAddFragment fragment =  new TransportAlarmAddFragment();
        fragment.alarm = alarmModel;
        fragment.showTitleLayout = showTitleLayout;
        fragment.parentFragment = parent;
        fragment.keepRoute = true;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transport_alarm_add, container, false);
        if (rootView != null){
            ButterKnife.bind(this, rootView);

            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(view -> { navigateBack(); });

            title.setText(rootView.getContext().getString(R.string.alarms));
            layoutTitle.setVisibility(showTitleLayout ? View.VISIBLE : View.GONE);

            // The menu button uses this fragment as its click listener.
            menu.setOnClickListener(this);

            stopsRequest = new TransportStopsRequest(this,navigator);
            alarmRequest = new TransportAlarmRequest(this,navigator);
            routesRequest = new TransportRoutesPassingByStationRequest(this,navigator);


            // Only the search IME action sends a request, but every action is consumed by
            // returning true. When offline, the warning is shown whatever the action id.
            searchStopText.setOnEditorActionListener((v, actionId, event) -> {
                // Requests go out only when isOnline() returns true, here and in the other
                // handlers.
                if (navigator.isOnline()){
                    if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                        navigator.hideNavigation();
                        hideLoading();
                        // Cancels any pending AndroidNetworking request tagged with the stops URL
                        // before the new search starts.
                        AndroidNetworking.cancel(Endpoints.transportStopsUrl);
                        stopsRequest.request(0,v.getText().toString());
                        return true;
                    }
                }else {
                    AppDialog.showWarning(activity,getString(R.string.network_info_title),getString(R.string.network_info_content));
                }
                return true;
            });

            // Clears the route along with the stop, because a route is only meaningful for the
            // stop it was loaded for.
            clearStopSearch.setOnClickListener(view -> {
                searchStopText.setText("");
                stopName.setText("");
                selectedStop = null;
                searchRouteText.setText( "");
                routeName.setText("");
                selectedRoute = null;
            });


            // Routes can only be loaded once a stop is chosen, because the request is keyed by the
            // stop code. Without a stop, the form shows its explanation warning instead.
            searchRouteText.setOnClickListener(view -> {
                if (selectedStop != null){

                    if (navigator.isOnline()){
                        navigator.hideNavigation();
                        hideLoading();
                        AndroidNetworking.cancel(Endpoints.stopRoutesUrl);
                        routesRequest.request(selectedStop.getStopCode());
                    }else {
                        AppDialog.showWarning(activity,getString(R.string.network_info_title),getString(R.string.network_info_content));
                    }

                }else {
                    AppDialog.showWarning(activity,getString(R.string.warning),getString(R.string.alarm_screen_desc));
                }
            });
            clearRouteSearch.setOnClickListener(view -> {
                searchRouteText.setText( "");
                routeName.setText("");
                selectedRoute = null;
            });



           // Attaches adapters over the still-empty lists, so both RecyclerViews have an adapter
           // before any result arrives.
           setupStopList();
           setupRouteList();

           // The picker opens at the current time in 24-hour mode, and picking a time sets
           // hourSelected.
           hourSelect.setOnClickListener(view -> {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(rootView.getContext(),(timePicker, selectedHour, selectedMinute) -> {
                    hourSelected = true;
                    // Zero-pads both parts. For example, 7 and 5 give "07:05", and 14 and 30 give
                    // "14:30".
                    String hourString = "" + (selectedHour < 10 ? "0" + selectedHour :selectedHour) + ":" + (selectedMinute < 10 ? "0" + selectedMinute : selectedMinute);
                    hourSelect.setText(hourString);
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            });


            daySelect.setOnClickListener(view -> {

                AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getContext());

                mAlertDialog.setTitle(getString(R.string.select));
                // Each toggle updates dayChecked and selectedDays at once and refreshes the label,
                // so the changes persist even if the dialog closes without OK.
                mAlertDialog.setMultiChoiceItems(getResources().getStringArray(R.array.days_list), dayChecked, (dialogInterface, i, isChecked) -> {
                    dayChecked[i] = isChecked;
                    if (isChecked){
                        selectedDays.add(i);
                    }else if (selectedDays.contains(i)){
                        // Integer.valueOf makes remove delete by value. remove(int) would treat i
                        // as a list position instead.
                        selectedDays.remove(Integer.valueOf(i));
                    }
                    updateDaySummary();
                });
                // OK marks the days as chosen, unless nothing is selected, in which case the label
                // and flag are reset.
                mAlertDialog.setPositiveButton(getResources().getText(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    daySelected = true;
                    if (selectedDays.size() == 0){
                        daySelect.setText(getString(R.string.day_select));
                        daySelected = false;
                    }
                });
                AlertDialog alertDialog = mAlertDialog.create();
                alertDialog.show();

            });


            save.setOnClickListener(view -> {
               // Checks run in this order: required fields, then connectivity, then the request.
               // The title check compares with "" only, so a title of spaces passes.
               if (selectedStop == null || selectedRoute == null || alarmTitle.getText().toString().equals("") || !hourSelected || !daySelected){
                   AppDialog.showWarning(activity,getString(R.string.warning),getString(R.string.required));
                   return;
               }
               if (!activity.isOnline()){
                   AppDialog.showWarning(activity,getString(R.string.network_info_title),getString(R.string.network_info_content));
                   return;
               }

                // Without an alarm a new one is posted. Otherwise the existing one is updated by
                // its id with the same fields.
                if (alarm == null){
                    alarmRequest.requestPost(alarmTitle.getText().toString(),selectedRoute.getRouteId(),selectedStop.getStopCode(),dayChecked,hourSelect.getText().toString());
                }else {
                    alarmRequest.requestUpdate(alarm.getId(),alarmTitle.getText().toString(),selectedRoute.getRouteId(),selectedStop.getStopCode(),dayChecked,hourSelect.getText().toString());
                }

            });

            if (alarm != null){
                // Builds minimal models that carry only the stop code and name and the route id
                // and long name taken from the alarm.
                selectedStop = new StopModel();
                selectedRoute = new RouteModel();
                hourSelected = true;
                daySelected = true;

               selectedStop.setStopCode(alarm.getStopId());
               selectedStop.setStopName(alarm.getStopName());

               selectedRoute.setRouteId(alarm.getRouteId());
               selectedRoute.setRouteLongName(alarm.getRouteName());

               searchStopText.setText(selectedStop.getStopName());
               stopName.setText(selectedStop.getStopName());

               searchRouteText.setText( selectedRoute.getRouteLongName());
               routeName.setText(selectedRoute.getRouteLongName());

               alarmTitle.setText(alarm.getTitle());
               hourSelect.setText(alarm.getHour());

               // Stored day ids are 1-based and separated by "-"
               String[] dayIds = alarm.getDay().split("-");
               // Maps each 1-based id to a 0-based flag by matching it against i from 0 to 7. For
               // example, "1-3-7" sets dayChecked[0], [2] and [6].
               for (String dayId : dayIds){
                   for(int i=0;i<=dayChecked.length;i++){

                       if(dayId.equals(String.valueOf(i))){
                           dayChecked[i-1] = true;
                           break;
                       }
                   }
               }


               // Parses the same string again into 0-based indexes, so "1-3-7" gives selectedDays
               // [0, 2, 6]. A non-numeric part makes Integer.valueOf throw.
               String[] selected = alarm.getDay().split("-");

                for (String str : selected){
                    int day = Integer.valueOf(str);
                    selectedDays.add(day -1);
                }
               updateDaySummary();

           }

            // Inside the alarm screen, the cancel button swaps the parent back to its list and
            // highlights the list tab. Otherwise it navigates back.
            cancel.setOnClickListener(view -> {
                if (parentFragment != null){
                    TransportAlarmFragment parent = (TransportAlarmFragment)parentFragment;
                    parent.recyclerAlarm.setVisibility(View.VISIBLE);
                    parent.frameAlarm.setVisibility(View.GONE);
                    parent.highlightTab(R.id.alarm_list);
                }else {
                    navigateBack();
                }

            });
            // In edit mode this hides the stop list and shows the stop name, while keepRoute
            // preserves the prefilled route.
            if (selectedStop != null){
                onStopSelected(selectedStop);

            }
        }
        return rootView;
    }

    @Override
    public void onFailure(Object data) {
        // The payload type is told apart by its first element. An empty list matches neither
        // branch, so the old results stay and the list is not shown.
        if (data instanceof List){
            ArrayList<Object> datas = (ArrayList<Object>)data;
            if (datas.size() > 0 && datas.get(0) instanceof  RouteModel){
                routes = (ArrayList<RouteModel>)data;
                setupRouteList();
                rvRoute.setVisibility(View.VISIBLE);
            }else if (datas.size() > 0 && datas.get(0) instanceof  StopModel){
                stops = (ArrayList<StopModel>)(ArrayList<?>) data;
                setupStopList();
                rvStop.setVisibility(View.VISIBLE);
            }
        }else if (data.equals("SUCCESS_ALARM_POST") || data.equals("SUCCESS_ALARM_UPDATE")){
            AppDialog.showSuccess(getActivity(),getString(R.string.success),getString(R.string.success_content));
            searchStopText.setText("");
            stopName.setText("");
            selectedStop = null;
            searchRouteText.setText( "");
            routeName.setText("");
            alarmTitle.setText("");
            selectedRoute = null;
            hourSelect.setText(getString(R.string.hour_select));
            daySelect.setText(getString(R.string.day_select));
            selectedDays.clear();
            Arrays.fill(dayChecked, false);
            if (parentFragment != null){
                TransportAlarmFragment parent = (TransportAlarmFragment)parentFragment;
                parent.reloadAlarms();
                parent.alarmRequest.request();
            }
            hourSelected = false;
            daySelected = false;
      }
    }

    @Override
    public void onSuccess(Object data) {

        // A null result is ignored. The stop-list failure string shows the search error, and any
        // other value shows the try-again warning.
        if (data == null){
            return;
        }

        if (data.equals("FAIL_STOP_LIST")){
            AppDialog.showWarning(rootView.getContext(),getString(R.string.warning),getString(R.string.search_error));
        }else {
            AppDialog.showWarning(rootView.getContext(),getString(R.string.warning),getString(R.string.try_again));
        }
    }

    @Override
    public void onError(String errorMessage) {

    }


    /**
     * Rebuilds the label in week order, whatever order the days were picked in, by scanning the
     * indexes 0 to 6. For example, selectedDays [4, 1] shows day 1's name, then day 4's, each
     * followed by a space.
     */
    public final void updateDaySummary() {


            daySelect.setText("");
            for(int i = 0; i <= 6; i++) {

                // The unchecked cast holds because only Integer day indexes are added to
                // selectedDays. The comparison unboxes each one.
                for(Integer dayIndex: (ArrayList<Integer>) selectedDays) {
                    if(dayIndex == i) {
                        daySelect.setText((daySelect.getText().toString()) + getResources().getStringArray(R.array.days_list)[i] + " ");
                    }
                }


            }


    }


    /**
     * Creates a new adapter over the current routes list on every call, since onFailure replaces
     * the list object.
     */
    public final void setupRouteList() {
        routeListAdapter = new TransportRouteStopListAdapter(rootView.getContext(),(ArrayList) routes,this);
        rvRoute.setLayoutManager(new LinearLayoutManager(rvRoute.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvRoute.getContext(),
                DividerItemDecoration.VERTICAL);
        // The divider is added only on the first call, so repeated setups do not stack dividers.
        if (rvRoute.getItemDecorationCount() == 0) {
            rvRoute.addItemDecoration(dividerItemDecoration);
        }
        rvRoute.setAdapter(routeListAdapter);
    }

    public final void setupStopList() {
        stopListAdapter = new TransportRouteStopListAdapter(rootView.getContext(),(ArrayList) stops,this);
        rvStop.setLayoutManager(new LinearLayoutManager(rvStop.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvStop.getContext(),
                DividerItemDecoration.VERTICAL);
        if (rvStop.getItemDecorationCount() == 0) {
            rvStop.addItemDecoration(dividerItemDecoration);
        }
        rvStop.setAdapter(stopListAdapter);
    }

    /**
     * Hides the results, shows the route name in both views and stores it, which fills one of the
     * save prerequisites.
     */
    @Override
    public void onRouteSelected(RouteModel routeModel) {
        rvRoute.setVisibility(View.GONE);
        searchRouteText.setText( routeModel.getRouteLongName());
        selectedRoute = routeModel;
        routeName.setText(routeModel.getRouteLongName());
    }


    @Override
    public void onStopSelected(StopModel stopModel) {
        rvStop.setVisibility(View.GONE);
        // Setting this text fires the binding's watcher, which shows the clear icon for non-empty
        // text and hides rvStop.
        searchStopText.setText(stopModel.getStopName());
        stopName.setText(stopModel.getStopName());
        selectedStop = stopModel;
        // The first stop selection after creation keeps the current route
        if (!keepRoute){
            searchRouteText.setText( "");
            routeName.setText("");
            selectedRoute = null;
        }else {
            keepRoute = false;
        }
    }
}
