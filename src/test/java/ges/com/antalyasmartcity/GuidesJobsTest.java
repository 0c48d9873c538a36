package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixCatAdapter;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixDetailAdapter;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixDetailFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixSubCatFragment;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;
import ges.com.antalyasmartcity.scenes.talnorio.WifiAdapter;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;

/**
 * Issue 12's jobs, run the way a user runs them: from the intro as a guest into MainActivity, then
 * the drawer row that leads to the weather, the free Wi-Fi points, the city guide or the travel
 * guide, against the stand-in server. The device's location comes from the location manager.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesJobsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void grantLocation() {
        LottieTask.EXECUTOR = Runnable::run;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppSettings.currentLocation = null;
    }

    /** Delivers a GPS fix near Antalya's centre to every listener of the location manager. */
    private static void fix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    @Test
    public void weatherForMyLocation() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 13);
        WeatherFragment weather = (WeatherFragment) AppDriver.currentFragment(main);
        // No fix yet: the screen searches for one, and the weather follows the fix.
        assertEquals(View.VISIBLE, weather.gpsSearch.getVisibility());
        fix(36.8969, 30.7133);
        StandIn.idleUntil(() -> weather.detailsAdapter != null);
        assertEquals(View.GONE, weather.gpsSearch.getVisibility());
        assertEquals("Muratpaşa", weather.cityName.getText().toString());
        // Now, hourly (the first hour labelled "now"), daily and the details.
        assertTrue(weather.topDegreeNightLabel.getText().toString().contains("/"));
        assertEquals(main.getString(R.string.now), weather.dailyAdapter.hours.get(0).getStartHour());
        assertTrue(weather.dailyAdapter.getItemCount() > 1);
        assertTrue(weather.detailsAdapter.getItemCount() > 1);
        assertTrue(weather.wind.getText().length() > 0);
    }

    @Test
    public void freeWifiPointsListAndMap() {
        MainActivity main = AppDriver.startAsGuest();
        fix(36.8969, 30.7133);
        AppDriver.openDrawerRow(main, 7);
        TalnoRioListFragment wifi = (TalnoRioListFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> wifi.adapter != null);
        assertTrue(wifi.adapter.getItemCount() > 1);
        WifiAdapter.TalnoRioHolder row = wifi.adapter.createViewHolder(wifi.wifiRv, 0);
        wifi.adapter.bindViewHolder(row, 0);
        assertEquals(wifi.wifiModels.get(0).getTitle(), row.name.getText().toString());
        // "Show on map" focuses the point and collapses the list over the map.
        row.mapsShow.performClick();
        AppDriver.idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, wifi.bottomSheetBehavior.getState());
        row.directions.performClick();
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals("geo", directions.getData().getScheme());
    }

    @Test
    public void cityGuideCategoriesPlacesCallAndDirections() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 9);
        SelvoRixMainFragment guide = (SelvoRixMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> guide.gridAdapter != null);
        int withSubs = 0;
        while (!guide.categories.get(withSubs).getHasSubCategory()) withSubs++;
        guide.mainGridView.performItemClick(null, withSubs, 0);
        AppDriver.idle();
        SelvoRixSubCatFragment subs = (SelvoRixSubCatFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> subs.gridAdapter != null);
        String subName = subs.gridAdapter.getItem(0).getSubCategoryName();
        subs.mainGridView.performItemClick(null, 0, 0);
        AppDriver.idle();
        SelvoRixDetailFragment places = (SelvoRixDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> places.adapter != null);
        assertEquals(subName, places.title.getText().toString());
        SelvoRixDetailAdapter.ViewHolder row = (SelvoRixDetailAdapter.ViewHolder) places.adapter.createViewHolder(places.rv, 0);
        places.adapter.bindViewHolder(row, 0);
        String phone = places.items.get(0).getPhone();

        // Call: the number is shown in a dialog and dialled on confirm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.callButton.performClick();
        AppDriver.idle();
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        row.directionsButton.performClick();
        assertEquals("geo", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void cityGuideSearchFindsSubCategoriesAndPlaces() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 9);
        SelvoRixMainFragment guide = (SelvoRixMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> guide.gridAdapter != null);
        guide.searchField.setText("Muhtar");
        StandIn.idleUntil(() -> guide.detailAdapter != null && guide.categoryAdapter != null);
        assertEquals(View.VISIBLE, guide.searchLayout.getVisibility());
        assertEquals(1, guide.categoryAdapter.getItemCount());
        assertEquals(2, guide.detailAdapter.getItemCount());
        // A found sub-category opens its places.
        RecyclerView.ViewHolder sub = guide.categoryAdapter.createViewHolder(guide.catRecycle, 0);
        guide.categoryAdapter.bindViewHolder(sub, 0);
        ((SelvoRixCatAdapter.ViewHolder) sub).parentView.performClick();
        AppDriver.idle();
        SelvoRixDetailFragment places = (SelvoRixDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> places.adapter != null);
        assertEquals(2, places.adapter.getItemCount());
    }
}
