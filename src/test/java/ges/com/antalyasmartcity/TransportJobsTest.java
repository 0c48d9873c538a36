package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.transport.stops.detail.StopDetailRefreshTask;
import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.transport.departuretimes.DepartureTimesFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRoutesDetailFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.TransportRouteFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.TransportStopFragment;

/** The transport jobs (issue 9), each run from the start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.start();
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** The user has granted what the app asks for, so Dexter answers at once. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /** Bottom tab 1: the transport hub, showing its stop search first. */
    private static TransportFragment openTransport(MainActivity main) {
        AppDriver.openTab(main, 1);
        Fragment f = AppDriver.currentFragment(main);
        assertTrue("transport tab shows " + f, f instanceof TransportFragment);
        return (TransportFragment) f;
    }

    /** The screen the hub shows inside frameTransport. */
    private static Fragment child(TransportFragment hub) {
        return hub.getChildFragmentManager().findFragmentById(R.id.frameTransport);
    }

    /** Clicks a panel entry of the hub. */
    private static void panel(TransportFragment hub, int id) {
        hub.rootView.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Binds row i of a list through its adapter and returns the row view. */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** What the map stand-in keeps (markers, polylines), read from the map the fragment was given. */
    private static List<?> onMap(SupportMapFragment mapFragment, String what) {
        Object[] map = new Object[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        AppDriver.idle();
        try {
            Field f = GoogleMap.class.getDeclaredField(what);
            f.setAccessible(true);
            return (List<?>) f.get(map[0]);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the confirm button of the dialog shown last. */
    private static void confirmDialog() {
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        AppDriver.idle();
    }

    @Test
    public void hubOpensWithStopSearchAndCallsTheCallCentre() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        assertTrue(child(hub) instanceof TransportStopFragment);

        panel(hub, R.id.panel_show);
        assertEquals(View.VISIBLE, hub.secondPanel.getVisibility());
        panel(hub, R.id.phone);
        confirmDialog();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        assertTrue(call.getData().toString().contains(main.getString(R.string.transport_number)));
    }

    @Test
    public void searchBusLinesPaged() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.line_stop);
        TransportRouteFragment routes = (TransportRouteFragment) child(hub);
        // Pages 1 and 2 are asked for at once; the four seed lines fit on page 1.
        StandIn.idleUntil(() -> routes.routes.size() == 4);

        routes.search.setText("kalekap");
        routes.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> routes.rvChildList.getAdapter().getItemCount() == 3);
        assertEquals(4, routes.routes.size());
    }

    @Test
    public void lineOnTheMapSwitchesDirectionAndShowsDepartureTimes() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.line_stop);
        TransportRouteFragment routes = (TransportRouteFragment) child(hub);
        StandIn.idleUntil(() -> routes.routes.size() == 4);
        row(routes.rvChildList, 0).performClick();   // KL08 Kalekapı - Konyaaltı Sahil
        AppDriver.idle();
        TransportRoutesDetailFragment line = (TransportRoutesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> line.stops != null);
        AppDriver.idle();
        assertEquals("10001", line.stops.get(0).getStopCode());
        assertEquals(4, onMap(line.mapFragment, "markers").size());
        assertEquals(1, onMap(line.mapFragment, "polylines").size());

        line.changeText.performClick();
        StandIn.idleUntil(() -> "10004".equals(line.stops.get(0).getStopCode()));

        line.busHour.performClick();
        AppDriver.idle();
        DepartureTimesFragment times = (DepartureTimesFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> times.timesModel != null);
        assertEquals("KL08", times.routeText.getText().toString());
        assertTrue(times.weekdays.getAdapter().getItemCount() > 0);
    }

    @Test
    public void stopShowsApproachingBusesAndRefreshes() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        TransportStopFragment stops = (TransportStopFragment) child(hub);
        StandIn.idleUntil(() -> stops.stops.size() == 9);
        stops.search.setText("Otogar");
        stops.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> stops.rvChildList.getAdapter().getItemCount() == 1);
        row(stops.rvChildList, 0).performClick();
        AppDriver.idle();

        TransportStopsDetailFragment stop = (TransportStopsDetailFragment) AppDriver.currentFragment(main);
        // StopDetailRefreshTask asks after one second, then every 15 seconds.
        StandIn.idleUntil(() -> stop.loadedStop != null);
        AppDriver.idle();
        assertTrue(stop.rvChildList.getAdapter().getItemCount() > 0);
        assertEquals(1, onMap(stop.mapFragment, "markers").size());
        StopModel first = stop.loadedStop;
        new StopDetailRefreshTask(stop).run();   // the next tick, without waiting 15 s
        StandIn.idleUntil(() -> stop.loadedStop != first);
    }
}
