/*
 * Drives the transport hub of the main screen in Robolectric against the StandIn server: stop and
 * line searches, line and stop details with their maps, nearby stops, favourites, card balance and
 * saved cards, arrival alarms, an alarm notification, announcements, top-up points, and the rules
 * for guests, bad card numbers and empty searches. Each test starts through AppDriver, opens tab 1
 * with openTransport, and then clicks hub panel entries, list rows bound by hand through their
 * adapters, and dialogs. Waits on server replies go through StandIn.idleUntil. Map state is read
 * by reflection from the GoogleMap that the fragment received.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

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
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.maps.MapsFragment;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmAdapter;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmAddFragment;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmFragment;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportNotificationAlarmFragment;
import ges.com.antalyasmartcity.scenes.transport.announcment.TransportAnnouncmentAdapter;
import ges.com.antalyasmartcity.scenes.transport.announcment.TransportAnnouncmentFragment;
import ges.com.antalyasmartcity.scenes.transport.balance.TransportBalanceFragment;
import ges.com.antalyasmartcity.scenes.transport.balance.TransportMyCardAdapter;
import ges.com.antalyasmartcity.scenes.transport.favorities.TransportFavoritiesAdapter;
import ges.com.antalyasmartcity.scenes.transport.favorities.TransportFavoritiesFragment;
import ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd.TransportFavoritiesAddFragment;
import ges.com.antalyasmartcity.scenes.transport.loadingpoints.TransportLoadingPointsAdapter;
import ges.com.antalyasmartcity.scenes.transport.loadingpoints.TransportLoadingPointsFragment;
import ges.com.antalyasmartcity.scenes.transport.nearbystops.TransportNearbyStopFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRouteDetailAdapter;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopDetailMapsAdapter;
import ges.com.antalyasmartcity.scenes.transport.departuretimes.DepartureTimesFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.detail.TransportRoutesDetailFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.TransportRouteFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.TransportStopFragment;

/** The transport jobs, each run from the start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {

    /**
     * Both settings are needed before any test: the server so api.baseUrl is set before the
     * endpoints load, and Lottie on the calling thread so animation loading completes inside the
     * test.
     */
    @BeforeClass
    public static void startServer() {
        StandIn.start();
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** The user has granted what the app asks for, so Dexter answers at once. */
    @Before
    public void grantPermissions() {
        // Granted before every test because each test gets a new Robolectric application. Location
        // serves the nearby-stops panel, and the phone permission serves the call-centre call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /** Bottom tab 1: the transport hub, showing its stop search first. */
    private static TransportFragment openTransport(MainActivity main) {
        // Tab 1 is the transport hub, matching the tab order checked in ShellJobsTest.
        AppDriver.openTab(main, 1);
        Fragment f = AppDriver.currentFragment(main);
        assertTrue("transport tab shows " + f, f instanceof TransportFragment);
        // The hub opens on the stop list, which asks for pages 1 and 2, then for page 3 by itself,
        // cancelling every request in flight; a user goes on once it has.
        TransportStopFragment stops = (TransportStopFragment) child((TransportFragment) f);
        // The wait watches the fragment's page counter, not its rows. Acting earlier would risk a
        // request of the test being cancelled along with the startup ones.
        StandIn.idleUntil(() -> stops.page > 3);
        return (TransportFragment) f;
    }

    /** The screen the hub shows inside frameTransport. */
    private static Fragment child(TransportFragment hub) {
        // Only panel screens inside frameTransport live in the hub's child manager. Screens that
        // replace the hub itself are read with AppDriver.currentFragment.
        return hub.getChildFragmentManager().findFragmentById(R.id.frameTransport);
    }

    /** Clicks a panel entry of the hub. */
    private static void panel(TransportFragment hub, int id) {
        // Idling after the click lets the panel's fragment transaction run, so child() sees the
        // new screen right away.
        hub.rootView.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Binds row i of a list through its adapter and returns its holder. */
    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> H holder(RecyclerView list, int i) {
        // Creates and binds a holder outside the RecyclerView's layout, so any row i can be read
        // or clicked whether or not it is on screen. i must be below the item count, and the
        // caller's holder type must match the view type, or the unchecked cast fails where the
        // result is used.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return (H) holder;
    }

    private static View row(RecyclerView list, int i) {
        return holder(list, i).itemView;
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        AppDriver.idle();
    }

    /** What the map stand-in keeps (markers, polylines, cameraTarget), read from the map the fragment was given. */
    @SuppressWarnings("unchecked")
    private static <T> T onMap(SupportMapFragment mapFragment, String what) {
        // The map arrives through a callback, and a one-element array lets the lambda hand it out;
        // idle runs the callback. If the map never arrives, map[0] stays null and f.get throws
        // NullPointerException.
        Object[] map = new Object[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        AppDriver.idle();
        try {
            // what names a private field of GoogleMap; callers use markers, polylines and
            // cameraTarget. A wrong name surfaces as an AssertionError through the catch below.
            Field f = GoogleMap.class.getDeclaredField(what);
            f.setAccessible(true);
            return (T) f.get(map[0]);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the confirm button of the dialog shown last. */
    private static void confirmDialog() {
        // The latest dialog must be an AppDialog; any other dialog type fails with
        // ClassCastException.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        AppDriver.idle();
    }

    @Test
    public void hubOpensWithStopSearchAndCallsTheCallCentre() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        assertTrue(child(hub) instanceof TransportStopFragment);

        // panel_show opens the second panel. Every test that uses phone, announcement, balance,
        // alarm or filling_places clicks it first.
        panel(hub, R.id.panel_show);
        assertEquals(View.VISIBLE, hub.secondPanel.getVisibility());
        panel(hub, R.id.phone);
        // The phone entry asks first through an AppDialog, and only its confirm starts ACTION_CALL
        // with the transport number in the data.
        confirmDialog();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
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

        // The search narrows the shown rows to 3 while routes.routes keeps all 4, so results go to
        // the adapter and the loaded list stays whole.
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
        // Row 0 is bound by hand and clicked, which opens the line's detail in place of the hub.
        row(routes.rvChildList, 0).performClick();   // KL08 Kalekapı - Konyaaltı Sahil
        AppDriver.idle();
        TransportRoutesDetailFragment line = (TransportRoutesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> line.stops != null);
        AppDriver.idle();
        // The first direction starts at stop 10001, and the map gets one marker per stop (four)
        // and a single polyline for the route.
        assertEquals("10001", line.stops.get(0).getStopCode());
        assertEquals(4, ((List<?>) onMap(line.mapFragment, "markers")).size());
        assertEquals(1, ((List<?>) onMap(line.mapFragment, "polylines")).size());

        // changeText loads the other direction; the wait ends when its first stop, 10004, is in.
        line.changeText.performClick();
        StandIn.idleUntil(() -> "10004".equals(line.stops.get(0).getStopCode()));

        // busHour opens the departure times, which show the route code and at least one weekday
        // row.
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
        // Nine stops in all, which the searches below are compared against.
        StandIn.idleUntil(() -> stops.stops.size() == 9);
        // Scrolled down, a search asks for its second page, which is past the end; its rows stay.
        stops.search.setText("x");
        // Typing and then clearing restores the full list. The wait also requires the progress
        // view to be hidden, so no request is still running when the next search starts.
        stops.clearText.performClick();
        StandIn.idleUntil(() -> stops.stops.size() == 9 && main.progress.getVisibility() == View.GONE);
        // The adapter is kept so that the wait below can tell when the search has installed a new
        // one.
        RecyclerView.Adapter<?> all = stops.rvChildList.getAdapter();
        stops.search.setText("1000");
        stops.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> stops.rvChildList.getAdapter() != all && !stops.isLoading);
        // Two small scrolls, each after an idle, are what make the list ask for its next page.
        for (int i = 0; i < 2; i++) {
            AppDriver.idle();
            stops.rvChildList.scrollBy(0, 50);
        }
        // page above 2 shows that the second page was asked for. Its empty reply must not switch
        // the list to the empty animation or drop the 9 rows.
        StandIn.idleUntil(() -> stops.page > 2 && main.progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, stops.emptyAnimation.getVisibility());
        assertEquals(9, stops.rvChildList.getAdapter().getItemCount());
        stops.search.setText("Otogar");
        stops.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Otogar matches one stop, whose row opens the stop's detail.
        StandIn.idleUntil(() -> stops.rvChildList.getAdapter().getItemCount() == 1);
        row(stops.rvChildList, 0).performClick();
        AppDriver.idle();

        TransportStopsDetailFragment stop = (TransportStopsDetailFragment) AppDriver.currentFragment(main);
        // StopDetailRefreshTask asks after one second, then every 15 seconds.
        StandIn.idleUntil(() -> stop.loadedStop != null);
        AppDriver.idle();
        assertTrue(stop.rvChildList.getAdapter().getItemCount() > 0);
        // Each bus's arrivesIn must be all digits, and unless it is "0" the row must read that
        // number plus " min". Example: "5" must show "5 min".
        for (int i = 0; i < stop.loadedStop.getBuses().size(); i++) {
            String in = stop.loadedStop.getBuses().get(i).getArrivesIn();
            TransportStopDetailMapsAdapter.StationViewHolder bus = holder(stop.rvChildList, i);
            assertTrue(in, in.matches("\\d+") && (in.equals("0") || bus.minutes.getText().toString().equals(in + " min")));
        }
        // The stop's map shows exactly one marker.
        assertEquals(1, ((List<?>) onMap(stop.mapFragment, "markers")).size());
        StopModel first = stop.loadedStop;
        // The wait compares by identity, so it passes only once the refresh has stored a new stop
        // object.
        new StopDetailRefreshTask(stop).run();   // the next tick, without waiting 15 s
        StandIn.idleUntil(() -> stop.loadedStop != first);
    }

    @Test
    public void nearbyStopsFromTheCurrentLocation() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both location and the network provider are enabled, or the fix below would not be
        // delivered.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity main = AppDriver.startAsGuest();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(36.919);   // Otogar
        fix.setLongitude(30.668);
        // The fix is delivered and idled before the hub opens, so it is already there when the
        // nearby panel asks.
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle();

        TransportFragment hub = openTransport(main);
        panel(hub, R.id.nearby);
        TransportNearbyStopFragment nearby = (TransportNearbyStopFragment) child(hub);
        StandIn.idleUntil(() -> nearby.stops.size() > 0);
        // The nearest stop to the fix comes first.
        assertEquals("Otogar", nearby.stops.get(0).getStopName());
    }

    @Test
    public void favouriteLineAddedListedRenamedAndDeleted() {
        // Favourites need a signed-in user; guestIsSentToSignInForFavouritesAndCards checks the
        // guest case.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.favorite);
        click(child(hub), R.id.favorite_add);

        TransportFavoritiesAddFragment add = (TransportFavoritiesAddFragment) AppDriver.currentFragment(main);
        // LF10 matches one line, which is selected and saved under the title Plaj.
        add.searchRouteText.setText("LF10");
        add.searchRouteText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> add.routeList.size() == 1);
        row(add.rvRoute, 0).performClick();
        add.myTitleName.setText("Plaj");
        // The dialog shown last before saving is kept so that the wait can tell the save's answer
        // apart.
        Dialog before = ShadowDialog.getLatestDialog();
        click(add, R.id.btn_save);
        // The save's own answer, not a dialog left from before.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AppDialog);
        confirmDialog();

        TransportFavoritiesFragment added = openFavourites(main);
        assertEquals("Plaj", added.routes.get(0).getTitle());

        // Rename through the row's edit button, then delete from the same screen.
        added.tabFavoritiesTab.getTabAt(1).select();
        TransportFavoritiesAdapter.CustomItemHolder line = holder(added.rvChildList, 0);
        line.directions.performClick();
        AppDriver.idle();
        TransportFavoritiesAddFragment edit = (TransportFavoritiesAddFragment) AppDriver.currentFragment(main);
        assertEquals(View.VISIBLE, edit.deleteFavorities.getVisibility());
        edit.myTitleName.setText("Deniz");
        click(edit, R.id.btn_save);
        // The wait reads the earlier favourites screen's list, which comes true only once that
        // list holds the renamed title.
        StandIn.idleUntil(() -> "Deniz".equals(added.routes.get(0).getTitle()));
        confirmDialog();
        TransportFavoritiesFragment favourites = openFavourites(main);
        assertEquals("Deniz", favourites.routes.get(0).getTitle());

        favourites.tabFavoritiesTab.getTabAt(1).select();
        ((TransportFavoritiesAdapter.CustomItemHolder) holder(favourites.rvChildList, 0)).directions.performClick();
        AppDriver.idle();
        // Delete is pressed on the edit screen opened from the row, and the list ends empty.
        click(AppDriver.currentFragment(main), R.id.btn_delete);
        StandIn.idleUntil(() -> favourites.rvChildList.getAdapter().getItemCount() == 0);
    }

    /** Opens the favourites panel again and waits for its lists. */
    private static TransportFavoritiesFragment openFavourites(MainActivity main) {
        // Assumes that confirming the dialog has left the hub as the current screen; any other
        // screen fails the cast.
        TransportFragment hub = (TransportFragment) AppDriver.currentFragment(main);
        panel(hub, R.id.favorite);
        TransportFavoritiesFragment favourites = (TransportFavoritiesFragment) child(hub);
        // routes becomes non-null once the favourites reply has arrived.
        StandIn.idleUntil(() -> favourites.routes != null);
        return favourites;
    }

    @Test
    public void transportAnnouncementsAndTheirDetail() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.announcement);
        TransportAnnouncmentFragment announcements = (TransportAnnouncmentFragment) AppDriver.currentFragment(main);
        // The adapter is set only once the announcements have loaded, so its presence is the
        // signal to check for three items.
        StandIn.idleUntil(() -> announcements.adapter != null);
        assertEquals(3, announcements.adapter.getItemCount());

        TransportAnnouncmentAdapter.TransportAnnouncmentHolder first = holder(announcements.announcmentRv, 0);
        // A row opens ActivitiesDetailFragment, and its title is filled from the reply.
        first.parentView.performClick();
        AppDriver.idle();
        ActivitiesDetailFragment detail = (ActivitiesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.detailTitle.getText().toString().equals("Yılbaşı gecesi ek seferler"));
    }

    @Test
    public void cardBalanceAndMySavedCards() {
        // A second user, whose card data is kept apart from the first user's.
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.balance);
        TransportBalanceFragment balance = (TransportBalanceFragment) AppDriver.currentFragment(main);

        // An 11-digit number is accepted, and the balance is shown with a decimal comma followed
        // by TL.
        balance.cardNumber.setText("45678901234");
        click(balance, R.id.card_number_button);
        StandIn.idleUntil(() -> balance.balance.getText().toString().equals("87,50TL"));

        // editOne takes the card number and editTwo its name; confirming saves the card, and the
        // list then holds one card.
        click(balance, R.id.add_card);
        AppDialog card = (AppDialog) ShadowDialog.getLatestDialog();
        card.editOne.setText("56789012345");
        card.editTwo.setText("Okul");
        confirmDialog();
        StandIn.idleUntil(() -> balance.cards != null && balance.cards.size() == 1);

        // delete_card shows the saved list. Its row is taken as laid out on screen through
        // AppDriver.shownRow, so the icon's own listener is exercised.
        click(balance, R.id.delete_card);
        // The saved card shows in the list on the screen, and its own delete icon deletes it.
        AppDriver.tap(AppDriver.<TransportMyCardAdapter.TransportMyCardHolder>shownRow(balance.cardRv, 0).deleteCard);
        confirmDialog();
        StandIn.idleUntil(() -> balance.cards.isEmpty());
    }

    @Test
    public void busArrivalAlarmAddedEditedAndDeleted() {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.alarm);
        TransportAlarmFragment alarms = (TransportAlarmFragment) AppDriver.currentFragment(main);
        click(alarms, R.id.alarm_create);
        // The add screen lives in the alarm screen's child manager inside frameAlarm, not in the
        // hub's frame.
        TransportAlarmAddFragment add = (TransportAlarmAddFragment) alarms.getChildFragmentManager().findFragmentById(R.id.frameAlarm);

        // Fener matches one stop, and choosing it limits the route search to the two lines that
        // stop there.
        add.searchStopText.setText("Fener");
        add.searchStopText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> add.stops.size() == 1);
        row(add.rvStop, 0).performClick();
        add.searchRouteText.performClick();
        StandIn.idleUntil(() -> add.routes.size() == 2);   // LF10 and 600 pass Fener
        row(add.rvRoute, 0).performClick();
        add.alarmTitle.setText("Sabah");
        add.hourSelect.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 is stored zero-padded as "07:30".
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.daySelect.performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick on position 0 ticks the first day before the positive button is
        // pressed.
        days.getListView().performItemClick(null, 0, 0);   // Monday
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        add.save.performClick();
        StandIn.idleUntil(() -> alarms.alarms.size() == 1);
        assertEquals("Sabah", alarms.alarms.get(0).getTitle());
        assertEquals("07:30", alarms.alarms.get(0).getHour());

        // The row's edit button opens the same add screen in frameAlarm, filled with the alarm,
        // and saving it renames the alarm.
        TransportAlarmAdapter.CustomItemHolder row = holder(alarms.recyclerAlarm, 0);
        row.directions.performClick();
        AppDriver.idle();
        TransportAlarmAddFragment edit = (TransportAlarmAddFragment) alarms.getChildFragmentManager().findFragmentById(R.id.frameAlarm);
        edit.alarmTitle.setText("Akşam");
        edit.save.performClick();
        StandIn.idleUntil(() -> "Akşam".equals(alarms.alarms.get(0).getTitle()));

        ((TransportAlarmAdapter.CustomItemHolder) holder(alarms.recyclerAlarm, 0)).deleteClick.performClick();
        StandIn.idleUntil(() -> alarms.alarms.isEmpty());
    }

    @Test
    public void alarmNotificationShowsTheLineThenTheStopLive() {
        // What IntroActivity keeps from the push's "data" extra (module 114).
        AppSettings.pendingNotification = "{\"moduleId\":114,\"title\":\"Sabah\",\"routeId\":\"VF01\",\"routeName\":\"Otogar - Şehir Hastanesi - Kalekapı\",\"stopId\":\"10002\",\"stopName\":\"Cumhuriyet Meydanı\"}";
        // Signing in picks up the pending notification and opens the alarm screen without a click.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) instanceof TransportNotificationAlarmFragment);
        TransportNotificationAlarmFragment alarm = (TransportNotificationAlarmFragment) AppDriver.currentFragment(main);
        // Tab 0 shows the line with a route adapter of four rows.
        StandIn.idleUntil(() -> alarm.recyclerView.getAdapter() instanceof TransportRouteDetailAdapter);
        assertEquals(4, alarm.recyclerView.getAdapter().getItemCount());

        alarm.tabLayout.getTabAt(1).select();   // the stop, refreshed by its timer
        StandIn.idleUntil(() -> alarm.recyclerView.getAdapter() instanceof TransportStopDetailMapsAdapter);
    }

    @Test
    public void cardTopUpPointsAsListAndOnTheMap() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.filling_places);
        TransportLoadingPointsFragment points = (TransportLoadingPointsFragment) AppDriver.currentFragment(main);
        // The adapter is set once the four points have arrived.
        StandIn.idleUntil(() -> points.adapter != null);
        assertEquals(4, points.adapter.getItemCount());

        TransportLoadingPointsAdapter.CustomItemHolder first = holder(points.fillingPlacesRv, 0);
        // The row's map area opens MapsFragment with one marker, and the camera is aimed at the
        // point's latitude to within 1e-6.
        first.mapsAndPhoneLayout.performClick();
        AppDriver.idle();
        MapsFragment map = (MapsFragment) AppDriver.currentFragment(main);
        assertEquals(1, ((List<?>) onMap(map.mapFragment, "markers")).size());
        LatLng target = onMap(map.mapFragment, "cameraTarget");
        assertEquals(map.location.getLatitude(), target.latitude, 1e-6);
    }

    // --- rules the jobs rest on ---------------------------------------------------------------

    @Test
    public void guestIsSentToSignInForFavouritesAndCards() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        // A guest stays on the stop list and gets the user_false_title dialog; cancelling it
        // leaves the guest there.
        panel(hub, R.id.favorite);
        assertTrue(child(hub) instanceof TransportStopFragment);
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.user_false_title), dialog.title);
        dialog.cancelButton.performClick();

        panel(hub, R.id.panel_show);
        // Balance also keeps the guest on the hub, but confirming its dialog starts
        // SignInActivity.
        panel(hub, R.id.balance);
        assertTrue(AppDriver.currentFragment(main) instanceof TransportFragment);
        confirmDialog();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void cardNumberOfWrongLengthIsRefusedAndAnUnknownCardReported() {
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.panel_show);
        panel(hub, R.id.balance);
        TransportBalanceFragment balance = (TransportBalanceFragment) AppDriver.currentFragment(main);

        // Five digits are refused with error_card, which is checked right after the click without
        // waiting for the server.
        balance.cardNumber.setText("12345");
        click(balance, R.id.card_number_button);
        assertEquals(main.getString(R.string.error_card), ((AppDialog) ShadowDialog.getLatestDialog()).title);

        // Eleven digits pass the length check, but the server's not-found message is shown and the
        // balance stays empty.
        balance.cardNumber.setText("99999999999");
        click(balance, R.id.card_number_button);
        StandIn.idleUntil(() -> "Kart bulunamadı.".equals(((AppDialog) ShadowDialog.getLatestDialog()).message));
        assertEquals("", balance.balance.getText().toString());
    }

    @Test
    public void lineSearchWithoutMatchesShowsTheEmptyStateAndKeepsTheSearchBox() {
        MainActivity main = AppDriver.startAsGuest();
        TransportFragment hub = openTransport(main);
        panel(hub, R.id.line_stop);
        TransportRouteFragment routes = (TransportRouteFragment) child(hub);
        StandIn.idleUntil(() -> routes.routes.size() == 4);

        // 999 matches no line: the empty animation shows and the list hides, but the search box
        // stays so the user can try again.
        routes.search.setText("999");
        routes.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> routes.emptyAnimation.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, routes.rvChildList.getVisibility());
        assertEquals(View.VISIBLE, routes.searchLayout.getVisibility());
    }
}
