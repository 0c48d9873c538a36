/*
 * Shows the departure times of one route at one stop, split into weekday, Saturday and Sunday
 * lists. onCreateView binds the views, writes the route and stop names into the header and sends a
 * DepartureTimesRequest built from routeName, stopCode and routeDirection. The request reports
 * back through ResponseCallback: onFailure receives the loaded DepartureTimesModel and fills the
 * three lists, onSuccess shows a warning dialog for any non-null object, and onError shows the
 * message as a toast.
 */
package ges.com.antalyasmartcity.scenes.transport.departuretimes;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.api.ResponseCallback;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.departuretimes.DepartureTimesModel;
import ges.com.antalyasmartcity.api.models.transport.departuretimes.DepartureTimesRequest;

public class DepartureTimesFragment extends BaseFragment implements ResponseCallback {
    public View rootView;

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public TextView routeText;
    public TextView stopText;

    public RecyclerView weekdays;
    public RecyclerView saturday;
    public RecyclerView sunday;

    public DepartureTimesModel timesModel;
    public DepartureTimesRequest timesRequest;

    /**
     * These four fields are only read in this class, never assigned, so they must be set before
     * onCreateView runs; stopCode and routeDirection go only into the request.
     */
    public String stopName;
    public String stopCode;
    public int routeDirection;
    public String routeName;

    public DepartureTimesAdapter weekdaysAdapter;
    public DepartureTimesAdapter saturdayAdapter;
    public DepartureTimesAdapter sundayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading indicator is hidden again a few lines below, before the request is sent, so
        // it does not cover the wait for departure times.
        showLoading();
        rootView = inflater.inflate(R.layout.transport_departure_times_fragment, container, false);

        if (rootView != null) {
            ButterKnife.bind(this, rootView);

            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> navigateBack());

            title.setText(rootView.getResources().getString(R.string.departure_times));
            menu.setOnClickListener(this);

            routeText.setText(routeName);
            stopText.setText(stopName);
            hideLoading();

            // The fragment passes itself as the callback, so the result comes back to onFailure,
            // onSuccess or onError below.
            timesRequest = new DepartureTimesRequest(this, navigator);
            timesRequest.request(routeName, stopCode, routeDirection);
        }

        return rootView;
    }

    @Override
    public void onFailure(Object object) {
        // Only a DepartureTimesModel is handled; any other object is ignored. Each day gets an
        // adapter only when its list has at least one entry, so an empty day leaves its
        // RecyclerView with no adapter and no rows.
        if (object instanceof DepartureTimesModel) {
            timesModel = (DepartureTimesModel) object;

            if (timesModel != null && timesModel.getWeekdays().size() > 0) {
                weekdaysAdapter = new DepartureTimesAdapter(rootView.getContext(), timesModel.getWeekdays());
                weekdays.setItemAnimator(new DefaultItemAnimator());
                // A vertical DividerItemDecoration drawing the divider drawable separates the
                // rows; Saturday and Sunday get the same setup.
                DividerItemDecoration divider = new DividerItemDecoration(weekdays.getContext(), DividerItemDecoration.VERTICAL);
                divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider));
                weekdays.addItemDecoration(divider);
                weekdays.setAdapter(weekdaysAdapter);
            }

            if (timesModel != null && timesModel.getSaturday().size() > 0) {
                saturdayAdapter = new DepartureTimesAdapter(rootView.getContext(), timesModel.getSaturday());
                saturday.setItemAnimator(new DefaultItemAnimator());
                DividerItemDecoration divider = new DividerItemDecoration(saturday.getContext(), DividerItemDecoration.VERTICAL);
                divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider));
                saturday.addItemDecoration(divider);
                saturday.setAdapter(saturdayAdapter);
            }

            // A null Sunday list is treated like an empty one.
            if (timesModel != null && timesModel.getSunday() != null && timesModel.getSunday().size() > 0) {
                sundayAdapter = new DepartureTimesAdapter(rootView.getContext(), timesModel.getSunday());
                sunday.setItemAnimator(new DefaultItemAnimator());
                DividerItemDecoration divider = new DividerItemDecoration(sunday.getContext(), DividerItemDecoration.VERTICAL);
                divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider));
                sunday.addItemDecoration(divider);
                sunday.setAdapter(sundayAdapter);
            }

        }
    }

    @Override
    public void onSuccess(Object object) {
        // null means nothing to report; any other object, whatever it holds, shows the warning
        // dialog with the try_again text.
        if (object == null)
            return;

        AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.try_again));
    }

    @Override
    public void onError(String errorMessage) {
        // activity is not declared here and comes from the superclass; the error text is shown as
        // given.
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
