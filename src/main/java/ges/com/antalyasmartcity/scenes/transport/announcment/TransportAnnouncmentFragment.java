/*
 * Screen that requests transport announcements, lists them through TransportAnnouncmentAdapter,
 * and lets the user narrow them by text or by a picked date. onCreateView binds the views and then
 * starts the request with this fragment as callback. onSuccess and onFailure both end in
 * showAnnouncements, which builds a fresh adapter or shows the empty state. The search text
 * watcher and the date picker both drive the same adapter filter, and the year, month and day
 * fields remember the last picked date between picker openings.
 */
package ges.com.antalyasmartcity.scenes.transport.announcment;

import es.dmoral.toasty.Toasty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.prefs.BaseFragment;
import app.api.ResponseCallback;
import app.ui.grid.SearchActionCallback;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.announcements.TransportAnnouncementRequest;
import ges.com.antalyasmartcity.api.models.transport.announcements.TransportAnnouncementsModel;

import java.util.ArrayList;
import java.util.Calendar;

public class TransportAnnouncmentFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    public TransportAnnouncementRequest announcementRequest;
    /**
     * Last picked date as DatePicker gives it, with month counted from 0; zero marks a field as
     * not yet set.
     */
    public int year;
    public int month;
    public int day;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public RecyclerView announcmentRv;

    public LottieAnimationView emptyAnimation;

    public EditText searchText;

    public RelativeLayout searchLayout;

    /**
     * A zero year or day counts as unset and falls back to today; the month is unset only with
     * the day, since January is month 0. Otherwise the picker reopens on the
     * last chosen date.
     */
    public void settingButtonOnClick() {
        Calendar mcurrentDate = Calendar.getInstance();
        if (year == 0)
            year = mcurrentDate.get(Calendar.YEAR);

        if (month == 0 && day == 0)
            month = mcurrentDate.get(Calendar.MONTH);

        if (day == 0)
            day = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(rootView.getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;
                // Clearing the text first fires the search watcher, which filters with an empty
                // query and restores the default hint. The date hint and date filter must come
                // after it, since a new filter call cancels a pending one and the later hint
                // overwrites the earlier.
                searchText.setText("");
                // Hint in dd/MM/yyyy form: day 5 of month index 2 shows 05/03 followed by the
                // year.
                searchText.setHint(((selectedDay < 10) ? "0" : "") + selectedDay + "/" + (((selectedMonth + 1) < 10) ? "0" : "") + (selectedMonth + 1) + "/" + selectedYear);

                // Filter key in the yyyy-MM-dd form of the announcement dates
                adapter.getFilter().filter(selectedYear + "-" + ((selectedMonth + 1 < 10) ? "0" : "") + (selectedMonth + 1 + "") + "-" + ((selectedDay < 10) ? "0" : "") + selectedDay);
            }
        }, year, month, day);

        // Clear shows every announcement again through the empty-query branch of the filter and
        // sets the remembered date back to the time the dialog was opened, taken from
        // mcurrentDate.
        mDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.picker_clear),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.getFilter().filter("");
                        searchText.setHint(getResources().getString(R.string.announcement_search));

                        year = mcurrentDate.get(Calendar.YEAR);
                        month = mcurrentDate.get(Calendar.MONTH);
                        day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    }
                });
        mDatePicker.show();
    }

    public TransportAnnouncmentAdapter adapter;
    ArrayList<TransportAnnouncementsModel> announcements = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        rootView = inflater.inflate(R.layout.transport_announcmet_fragment, container,
                false);

        if (rootView != null) {
            ButterKnife.bind(this, rootView);
            searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
            back.setVisibility(View.VISIBLE);
            JsonUtils.setTitle(rootView, R.string.announcement, title);

            back.setOnClickListener(v -> {
                navigateBack();
            });

            menu.setOnClickListener(this);
            hideLoading();

            // Send request to service
            announcementRequest = new TransportAnnouncementRequest(this, navigator);
            // The reply arrives in onSuccess, onError or onFailure of this fragment, which use the
            // views bound above.
            announcementRequest.request();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null) {
            return;
        }
        // The list shown is read from appSession rather than from data, which only decides whether
        // anything is shown.
        appSession.getTransportAnnouncements();
        showAnnouncements(appSession.getTransportAnnouncements());
    }

    @Override
    public void onError(String errorMessage) {
        Toasty.error(activity, errorMessage).show();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(Object data) {
        // Data is cast to the announcement list as it is; a null shows the empty state and keeps
        // any earlier adapter.
        showAnnouncements((ArrayList<TransportAnnouncementsModel>) data);
    }

    public final void showAnnouncements(ArrayList<TransportAnnouncementsModel> announcements) {

        // An empty list shows the empty state, but the adapter is still set up for any non-null list
        ArrayList<TransportAnnouncementsModel> shownAnnouncements = (announcements != null && announcements.size() == 0) ? null : announcements;
        emptyAnimation.setVisibility(shownAnnouncements == null ? View.VISIBLE : View.GONE);
        searchLayout.setVisibility(shownAnnouncements == null ? View.GONE : View.VISIBLE);

        // Every non-null list gets a new adapter, so text still in the search box is not applied
        // to it until the text changes again.
        if (announcements != null) {
            // The navigator serves as the adapter's FragmentHost, so row taps replace the fragment
            // through it.
            adapter = new TransportAnnouncmentAdapter(rootView.getContext(), navigator, announcements);
            JsonUtils.setUpList(announcmentRv);
            announcmentRv.setAdapter(adapter);
        }
    }
}
