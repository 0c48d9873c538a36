package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.taxi.TaxiAdapter;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;

/**
 * City services reached from the drawer (issue 10): taxi stands, on-duty pharmacies, help and
 * contact, e-municipality, forms, environment and social services, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CityServicesJobsTest {

    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    /** A fresh process: no fix yet, no answered location prompt. */
    @Before
    public void freshProcess() {
        LottieTask.EXECUTOR = Runnable::run;
        AppSettings.currentLocation = null;
        AppSettings.tutorialShown = false;
    }

    /** Guest on a device with location on and the location permission given; the first fix has arrived. */
    private MainActivity guestWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main = AppDriver.startAsGuest();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(36.886);   // Kalekapı
        fix.setLongitude(30.706);
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle();
        return main;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Confirms the app's call dialog (shown once Dexter finds CALL_PHONE granted) and returns the call it starts. */
    private Intent confirmCall() {
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void taxiNearbyStandsCallAndDirections() {
        guestWithLocation();
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        assertEquals(5, taxi.taxiAdapter.getItemCount());
        assertEquals("Kalekapı Taksi", taxi.taxis.get(0).getTaxiName());

        TaxiAdapter.CustomItemHolder first = (TaxiAdapter.CustomItemHolder) row(taxi.taxiRv, 0);
        first.directionsLayout.performClick();
        assertEquals("geo:36.886,30.706?q=36.886,30.706", shadowOf(main).getNextStartedActivity().getData().toString());
        first.phoneLayout.performClick();
        Intent call = confirmCall();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02422420001", call.getData().toString());
    }
}
