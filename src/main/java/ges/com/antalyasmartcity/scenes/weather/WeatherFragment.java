/*
 * Drives the weather screen. It obtains location permission and a position when it can, asks
 * WeatherPresenter for data, and fills the top panel, the hourly list, the info row and the daily
 * list from a WeatherModel. onCreateView builds the view once and starts checkLocationPermission.
 * The branches there lead to weatherRequester.request(): directly, after a fix in
 * onLocationChanged, or after a settings screen returns through onActivityResult. The presenter
 * answers through onSuccess, onFailure or onError. AppSettings holds the shared state: the cached
 * currentLocation and the flags that skip prompts on later calls.
 */
package ges.com.antalyasmartcity.scenes.weather;

import es.dmoral.toasty.Toasty;

import com.androidnetworking.AndroidNetworking;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.weather.WeatherPresenter;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.location.LocationCallback;
import app.location.LocationService;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.LocationModel;
import ges.com.antalyasmartcity.api.models.weather.WeatherIconHelper;
import ges.com.antalyasmartcity.api.models.weather.WeatherModel;

import java.util.ArrayList;
import java.util.List;

public class WeatherFragment extends BaseFragment implements ResponseCallback,LocationCallback {

    public ImageView menu;

    public ImageView back;

    public RecyclerView dailyRv;
    /**
     * Both adapters are recreated with new lists on each showWeather call rather than updated.
     */
    public WeatherDailyAdapter dailyAdapter;

    public RecyclerView specsRv;

    public RecyclerView detailedRv;
    public WeatherDetailsAdapter detailsAdapter;

    public ImageView topDayIcon;

    public TextView weatherLabel;

    public TextView topDegreeLabel;

    public TextView topDegreeNightLabel;

    public TextView wind;

    public TextView rain;

    public TextView pressure;

    public LinearLayout infoLayout;

    public RelativeLayout refresh;

    public LinearLayout viewLayout;

    public TextView cityName;

    public LottieAnimationView gpsSearch;

    /**
     * This is taken from navigator.getSidePanel() in onCreateView. It has to be set before the
     * permission callbacks run, because they call isLocationEnabled and requestLocation on it.
     */
    public LocationService locationHelper;

    /**
     * The view is cached after the first onCreateView, so a later call returns the same view
     * without rebinding, re-adding listeners or running a new permission check.
     */
    public View rootView;

    /**
     * The permission, location and refresh paths all call request() on this, so it has to exist
     * before checkLocationPermission runs.
     */
    public WeatherPresenter weatherRequester;

    @Override
    public void onActivityResult(int requestCode_,int resultCode,Intent data) {

        // Code 98 comes back from the app-details settings screen that is opened on permission
        // denial, so the permission is checked again.
        if(requestCode_ == 98) {

            checkLocationPermission();
        }
        else if(requestCode_ == 99) {

            // Code 99 comes back from the location settings screen. With no cached position, a fix
            // is requested and onLocationChanged then asks for weather; otherwise weather is
            // requested at once.
            if(AppSettings.currentLocation == null) {

                // The callback is registered before requestLocation so that the fix is delivered
                // to this fragment.
                locationHelper.callback = this::onLocationChanged;
                locationHelper.requestLocation();
                gpsSearch.setVisibility(View.VISIBLE);
            }
            else {

                weatherRequester.request();
            }
        }
    }

    public void checkLocationPermission() {

        // Once weatherLocationPromptDeclined is set, which cancelling the denial dialog does, the prompt is skipped and
        // weather is requested at once.
        if(!AppSettings.weatherLocationPromptDeclined) {

            // Dexter asks for ACCESS_FINE_LOCATION and reports to one of the three callbacks
            // below.
            Dexter.withActivity(activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {

                    // Permission alone is not enough. If location services are off, the dialog
                    // offers the location settings, which return with code 99, or skipping.
                    if(!locationHelper.isLocationEnabled()) {

                        AppDialog dialog = new AppDialog(getContext(), 3);
                        dialog.setDialogTitle(getResources().getString(R.string.gps_title));
                        dialog.setMessage(getResources().getString(R.string.gps_content));
                        dialog.setConfirmText(getResources().getString(R.string.gps_open));
                        dialog.setCancelText(getResources().getString(R.string.cancel));
                        dialog.confirmListener = d -> {

                            openLocationSettings(d);
                        };
                        dialog.cancelListener = d -> {

                            skipLocationRequest(d);
                        };
                        dialog.show();
                    }
                    else {

                        // A position cached in AppSettings by an earlier fix is reused. Otherwise
                        // the search animation shows until onLocationChanged hides it.
                        if(AppSettings.currentLocation == null) {

                            gpsSearch.setVisibility(View.VISIBLE);
                            locationHelper.callback = WeatherFragment.this;
                            locationHelper.requestLocation();
                        }
                        else {

                            weatherRequester.request();
                        }
                    }
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {

                    // On denial, the dialog either opens this app's details screen with request
                    // code 98 or, on cancel, stores the decline and requests weather without a
                    // position.
                    AppDialog dialog = new AppDialog(activity, 3);
                    dialog.setDialogTitle(activity.getResources().getString(R.string.permission_title));
                    dialog.setMessage(getString(R.string.location_closed_text));
                    dialog.setConfirmText(activity.getResources().getString(R.string.settings));
                    dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                    dialog.confirmListener = d -> {

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package part makes the settings screen open this application's own
                        // entry.
                        intent.setData(Uri.fromParts("package", "ges.com.antalyasmartcity", null));
                        // This intent is started on the activity, whereas openLocationSettings
                        // starts its intent from the fragment.
                        activity.startActivityForResult(intent, 98);
                        d.cancel();
                    };
                    dialog.cancelListener = d -> {
                        AppSettings.weatherLocationPromptDeclined = true;
                        weatherRequester.request();

                        d.cancel();
                    };
                    dialog.show();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,PermissionToken token) {

                    // Continuing the request lets the system permission dialog appear without a
                    // custom rationale.
                    token.continuePermissionRequest();
                }
            }).check();
        }
        else {

            weatherRequester.request();
        }

    }

    /**
     * Opens the device location settings with request code 99 so that onActivityResult can resume
     * the flow, then closes the dialog.
     */
    public void openLocationSettings(AppDialog dialog) {

        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(callGPSSettingIntent, 99,null);
        dialog.cancel();
    }

    public void skipLocationRequest(AppDialog dialog) {

        // This is a different flag from the weatherLocationPromptDeclined checked in
        // checkLocationPermission, so a later call still runs the permission check. Weather is
        // requested without waiting for a fix.
        AppSettings.locationPromptDeclined = true;
        weatherRequester.request();
        dialog.cancel();
    }

    @Override
    public void onLocationChanged(Location location) {

        gpsSearch.setVisibility(View.GONE);
        // The fix is stored as a LocationModel in AppSettings.currentLocation, which the
        // permission and settings paths reuse instead of asking for a new fix.
        AppSettings.currentLocation = new LocationModel(location.getLatitude(), location.getLongitude());
        weatherRequester.request();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(rootView == null) {

            rootView = inflater.inflate(R.layout.weather_fragment, container, false);
            ButterKnife.bind(this,rootView);

            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);

            showLoading();
            hideLoading();

            // The presenter and locationHelper are set before checkLocationPermission, because its
            // callbacks use both.
            weatherRequester = new WeatherPresenter(WeatherFragment.this,navigator);
            locationHelper = navigator.getSidePanel();

            checkLocationPermission();

            // Refresh hides its own panel, shows the content again and repeats the request; the
            // response callbacks then decide which panel stays visible.
            refresh.setOnClickListener(l -> {

                refresh.setVisibility(View.GONE);
                viewLayout.setVisibility(View.VISIBLE);
                hideLoading();

                weatherRequester.request();
            });
        }

        return rootView;
    }

    public void showWeather(WeatherModel model) {

        // A model without hours switches to the refresh panel and returns before any view is
        // filled.
        if(model.getHours() == null) {

            refresh.setVisibility(View.VISIBLE);
            viewLayout.setVisibility(View.GONE);

            return;
        }

        cityName.setText(model.getTownName());

        List<WeatherModel.Hour> currentHours = new ArrayList<>();
        // Each hour is copied into currentHours in order, and the first one copied gets the "now"
        // label. The substring call needs start hours of at least two characters.
        for(WeatherModel.Hour hour : model.getHours()) {

            try {

                String currentHourString = DateUtils.getCurrentHour();
                String targetHourString = hour.getStartHour().substring(0,2);

                if(currentHourString.startsWith("0"))
                    currentHourString.replace("0","");
                if(targetHourString.startsWith("0"))
                    targetHourString.replace("0","");

                if(currentHours.size() == 0)
                    hour.setStartHour(activity.getResources().getString(R.string.now));

                currentHours.add(hour);

            } catch(NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The model now holds the copied list, and the hourly adapter below receives that list.
        model.setHours(currentHours);

        // The top panel is filled only when there is at least one day, since it reads day 0's high
        // and low.
        if(model.getDays().size() > 0) {

            // When the first hour's icon is sun_rise or sun_set, the top degree label is cleared
            // instead of showing that hour's degree.
            if(!model.getHours().get(0).getIconName().equals("sun_rise") && !model.getHours().get(0).getIconName().equals("sun_set"))
                topDegreeLabel.setText(model.getHours().get(0).getDegree());
            else
                topDegreeLabel.setText("");


            weatherLabel.setText(WeatherIconHelper.getStatus(model.getHours().get(0).getIconName(),activity));
            // This is shown as high/low, for example "24/15" for a high of 24 and a low of 15. Day
            // 0 is the day that WeatherDetailsAdapter leaves out of its list.
            topDegreeNightLabel.setText(model.getDays().get(0).getDegreeHigh() + "/" + model.getDays().get(0).getDegreeLow());
            topDayIcon.setImageResource(AppUtils.getIconResourceId(activity,model.getHours().get(0).getIconName()));
        }

        // Sets the "now" label on the first hour again. This line needs a non-empty hours list,
        // because get(0) throws otherwise.
        model.getHours().get(0).setStartHour(activity.getResources().getString(R.string.now));
        dailyAdapter = new WeatherDailyAdapter(activity, model.getHours());
        dailyRv.setAdapter(dailyAdapter);

        infoLayout.setVisibility(View.VISIBLE);
        // Wind, rain and pressure come from the first info entry only.
        wind.setText(model.getInfo().get(0).getWindSpeed());
        rain.setText(model.getInfo().get(0).getRainRate());
        pressure.setText(model.getInfo().get(0).getPressure());

        // Receives the full days list; the adapter skips index 0 itself.
        detailsAdapter = new WeatherDetailsAdapter(activity, model.getDays());
        detailedRv.setAdapter(detailsAdapter);
    }

    @Override
    public void onFailure(Object data) {

        // The failure payload is cast to WeatherModel and shown like a normal result, so it must
        // be one. showWeather may switch back to the refresh panel if the payload has no hours.
        showNavigation();
        refresh.setVisibility(View.GONE);
        viewLayout.setVisibility(View.VISIBLE);

        showWeather((WeatherModel) data);
    }

    @Override
    public void onSuccess(Object object) {

        showNavigation();

        // The callback argument is ignored and the data is read from appSession instead; when
        // appSession has no model, the refresh panel is shown.
        if(appSession.getWeatherModel() != null)
            showWeather(appSession.getWeatherModel());
        else {
            refresh.setVisibility(View.VISIBLE);
            viewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {

        showNavigation();
        // Only a toast is shown; the panels stay as they were.
        Toasty.error(activity, error).show();
    }

    @Override
    public void onDestroyView() {
        // Each call cancels a weather request still under way.
        AndroidNetworking.cancel(Endpoints.weatherUrl);
        showNavigation();
        super.onDestroyView();
    }
}
