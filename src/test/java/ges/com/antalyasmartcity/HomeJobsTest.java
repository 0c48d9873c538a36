/*
 * Robolectric tests that start the app through AppDriver against StandIn's server and drive the
 * home screen, the live stream, push notifications, global search, the form web view, full-screen
 * images and location reports. The server starts once per class, so every test shares its state.
 * Tests that change that state, such as the live-broadcast seed, set it back. home() waits until
 * the home fragment has its sections adapter. row() and section() build bound row holders so a
 * test can read or click their views. opens() clicks a view and reports which fragment class is
 * then current.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.home.tabs.HomeTabsAdapter;
import app.prefs.ConnectivityActivity;
import app.prefs.SharedPrefsStore;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardAddRequest;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.auth.intro.IntroActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.forms.FormsFragment;
import ges.com.antalyasmartcity.scenes.globalsearch.GlobalSearchAdapter;
import ges.com.antalyasmartcity.scenes.globalsearch.GlobalSearchFragment;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;
import ges.com.antalyasmartcity.scenes.home.HomeFragment;
import ges.com.antalyasmartcity.scenes.home.actual.ActualTypeHolder;
import ges.com.antalyasmartcity.scenes.home.announcement.AnnouncementHolder;
import ges.com.antalyasmartcity.scenes.home.guide.GuideTypeHolder;
import ges.com.antalyasmartcity.scenes.home.helpcontact.HelpContactHolder;
import ges.com.antalyasmartcity.scenes.home.market.MarketHolder;
import ges.com.antalyasmartcity.scenes.home.muni.MuniHolder;
import ges.com.antalyasmartcity.scenes.home.nearby.NearTypeHolder;
import ges.com.antalyasmartcity.scenes.home.socialservices.SocialServicesCategoryHolder;
import ges.com.antalyasmartcity.scenes.home.transport.TransportHolder;
import ges.com.antalyasmartcity.scenes.home.wifi.WifiHolder;
import ges.com.antalyasmartcity.scenes.livestream.StreamActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.marketplace.MarketSingleProductFragment;
import ges.com.antalyasmartcity.scenes.mediaview.FullScreenImageFragment;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesMainFragment;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideMainFragment;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;
import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;
import server.StandInServer;

/**
 * The home jobs (home, live stream, push messages, global search, web view, full-screen images,
 * location reports), each run from the start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs once before any test in the class, so all tests share one server and whatever earlier
     * tests left in it, such as an added transport card.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Guest start; waits until the home screen has shown the server's sections. */
    static HomeFragment home(MainActivity main) {
        // The instanceof check comes first, so the cast in the second half only runs when the home
        // is current. While another screen is showing, the condition is false rather than a
        // ClassCastException. A non-null nearbyAdapter is taken as the sign that the server's
        // sections have arrived.
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) instanceof HomeFragment
                && ((HomeFragment) AppDriver.currentFragment(main)).nearbyAdapter != null);
        // The current fragment is read again after the wait, because the fragment seen before the
        // wait may have been replaced.
        return (HomeFragment) AppDriver.currentFragment(main);
    }

    /** A row of a list, created and bound by its own adapter, as the list does when it shows it. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder type is taken from getItemViewType for that position, so section() can cast
        // the result to the concrete holder class of that row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // The holder is never attached to the list. It exists only so the test can read or click
        // the views that binding filled in.
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Finds a home section by its server title and returns its freshly bound holder cast to type.
     * A wrong type fails with ClassCastException.
     */
    static <T> T section(HomeFragment home, String title, Class<T> type) {
        HomeTabsAdapter adapter = home.nearbyAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The index into contents is used directly as the adapter position. The first section
            // whose title equals the given one wins.
            if (adapter.contents.get(i).getTitle().equals(title)) return type.cast(row(home.mRecyclerView, i));
        }
        // Reached only when no section carries the title, so the failure names the missing
        // section.
        throw new AssertionError("no section " + title);
    }

    /**
     * Grants permissions as the user would in the system dialog. A Dexter request that an earlier
     * MainActivity left waiting for its transparent activity (never shown under Robolectric) is
     * let through first, as that activity would on a device.
     */
    static void grant(String... permissions) {
        // Grants the permissions on the shadow application before the Dexter activity runs below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // Creating and at once destroying the activity runs its lifecycle without keeping it
        // around.
        Robolectric.buildActivity(DexterActivity.class).setup().destroy();
        AppDriver.idle();
    }

    /** Clicks the view and tells which screen frameLayoutMain shows then. */
    static Class<?> opens(MainActivity main, View view) {
        // The clicked view may belong to a holder taken earlier from the home. The screen it opens
        // stays current for the next call in the same test.
        view.performClick();
        AppDriver.idle();
        return AppDriver.currentFragment(main).getClass();
    }

    @Test
    public void homeShowsServerSectionsInOrderAndEachTileOpensItsScreen() {
        MainActivity main = AppDriver.startAsGuest();
        HomeFragment home = home(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.nearbyAdapter.getItemCount(); i++) titles.add(home.nearbyAdapter.contents.get(i).getTitle());
        // Titles are compared as one list string, so both the set of sections and their order must
        // match the server's answer.
        assertEquals("[actual, guide, nearby, transportation, market, muni, announcementsTab, helpContact, wifi, socialServices]", titles.toString());
        assertEquals(3, home.viewPager.getAdapter().getCount());

        // Slider: a slide opens its link (pages are added at index 0).
        home.viewPager.getChildAt(0).findViewById(R.id.sliderImage).performClick();
        // getNextStartedActivity returns the intent the slide's click started. Only its data URL
        // path is checked.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/pages/slider/"));

        // All section holders are taken here, while the home is still current, because the opens()
        // calls below replace the home on screen.
        ActualTypeHolder actual = section(home, "actual", ActualTypeHolder.class);
        assertEquals(3, actual.tabActual.getTabCount());
        // The first news row is built now, before any navigation, and clicked later at the
        // ActivitiesDetailFragment check.
        View firstNews = row(actual.recyclerActual, 0).itemView.findViewById(R.id.parentView);
        GuideTypeHolder guide = section(home, "guide", GuideTypeHolder.class);
        NearTypeHolder near = section(home, "nearby", NearTypeHolder.class);
        MarketHolder market = section(home, "market", MarketHolder.class);
        MuniHolder muni = section(home, "muni", MuniHolder.class);
        AnnouncementHolder announcements = section(home, "announcementsTab", AnnouncementHolder.class);
        HelpContactHolder help = section(home, "helpContact", HelpContactHolder.class);
        WifiHolder wifi = section(home, "wifi", WifiHolder.class);
        SocialServicesCategoryHolder social = section(home, "socialServices", SocialServicesCategoryHolder.class);

        assertNotNull(home.weatherIcon.getDrawable());
        assertEquals(WeatherFragment.class, opens(main, home.weatherLayout));
        assertEquals(NewsFragment.class, opens(main, actual.allButton));
        assertEquals(ActivitiesDetailFragment.class, opens(main, firstNews));
        assertEquals(SelvoRixMainFragment.class, opens(main, guide.cityGuid));
        assertEquals(TravelGuideMainFragment.class, opens(main, guide.travelGuid));
        assertEquals(PharmacyFragment.class, opens(main, near.allButton));
        // Selecting tab 1 swaps the nearby list to taxis. The list's adapter count must then match
        // the holder's taxis list.
        near.nearTab.getTabAt(1).select();
        assertEquals(near.taxis.size(), near.recyclerNear.getAdapter().getItemCount());
        // The same allButton opens a different screen depending on the selected tab: tab 0 gives
        // PharmacyFragment, tab 1 TaxiFragment and tab 2 WeatherFragment.
        assertEquals(TaxiFragment.class, opens(main, near.allButton));
        near.nearTab.getTabAt(2).select();
        // Tab 2 shows the weather card, so a city name and a day icon must be filled in.
        assertTrue(near.city.getText().length() > 0);
        assertNotNull(near.topDayIcon.getDrawable());
        assertEquals(WeatherFragment.class, opens(main, near.allButton));
        assertEquals(MarketSingleProductFragment.class, opens(main, row(market.rvHomeMarket, 0).itemView.findViewById(R.id.parentView)));
        assertEquals(MunicipalityFragment.class, opens(main, muni.allButton));
        assertEquals(ActivitiesDetailFragment.class, opens(main, row(announcements.rvAnnoncement, 0).itemView.findViewById(R.id.parentView)));
        assertEquals(HelpContactFragment.class, opens(main, help.allButton));
        assertTrue(wifi.rvHomeWifi.getAdapter().getItemCount() > 0);
        assertEquals(TalnoRioListFragment.class, opens(main, wifi.allButton));
        // The third category's tile opens the list on that category, with its services.
        assertEquals(SocialServicesMainFragment.class, opens(main, row(social.rvHomeSocialService, 2).itemView.findViewById(R.id.parentView)));
        SocialServicesMainFragment services = (SocialServicesMainFragment) AppDriver.currentFragment(main);
        // Waits for the services list to be filled from the server and for its first id to reach
        // the value the test expects, before the selected tab is read.
        StandIn.idleUntil(() -> !services.services.isEmpty() && services.services.get(0).getId() >= 405);
        assertEquals(2, services.tabSocialService.getSelectedTabPosition());
    }

    /** The stand-in server's seed or device state (package-private there), read for what the app sent or set for what it answers. */
    static Object store(String field) throws Exception {
        // The public store field is read from the running server instance. Field.get returns the
        // object itself, so later changes to it change what the server answers.
        Object store = StandInServer.class.getField("store").get(StandIn.server);
        // getDeclaredField finds the field on the store's own class only. setAccessible is needed
        // because the field is package-private.
        Field f = store.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(store);
    }

    @Test
    public void signedInHomeShowsTheCardBalance() throws Exception {
        // Signs in with the same phone number and code that NewsJobsTest uses.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        home(main);
        // The card is added as the transport screen does it; the home then asks its balance.
        Callback added = new Callback();
        // Sends the card add request directly, with the card number and the name "Kart". The
        // Callback keeps either outcome.
        new TransportCardAddRequest(added, main).request("1234-5678-9012-3456", "Kart");
        // Callback stores the outcome of both onSuccess and onFailure, so either answer ends the
        // wait. An onError call leaves result null.
        StandIn.idleUntil(() -> added.result != null); // FAIL_ADD when another test added it first
        // Leaving the home for the mayor's tab and coming back loads the home again.
        AppDriver.openTab(main, 2);
        AppDriver.openTab(main, 0);
        HomeFragment home = home(main);
        TransportHolder card = section(home, "transportation", TransportHolder.class);
        // Waits only for the "TL" suffix. The next line then requires the whole text to be digits,
        // dots or commas before it, for example "12,50TL" passes and "-TL" fails.
        StandIn.idleUntil(() -> card.balance.getText().toString().endsWith("TL"));
        assertTrue(card.balance.getText().toString().matches("[0-9.,]+TL"));
    }

    @Test
    public void liveBroadcastButtonFollowsTheServerAndOpensTheStream() throws Exception {
        // Changes the seed JSON in place. Because store() returns the live object, the server's
        // next broadcast answer reports the stream as live.
        JsonObject live = ((JsonObject) store("seed")).getAsJsonObject("liveBroadcast");
        live.addProperty("status", true);
        try {
            MainActivity main = AppDriver.startAsGuest();
            HomeFragment home = home(main);
            // HomeRefreshTask polls BroadcastRequest one second after the home appears.
            StandIn.idleUntil(() -> home.liveStream.getVisibility() == View.VISIBLE);
            home.liveStream.performClick();
            // The button's click starts an activity. Its component must be StreamActivity.
            Intent stream = shadowOf(main).getNextStartedActivity();
            assertEquals(StreamActivity.class.getName(), stream.getComponent().getClassName());
            // StreamActivity is built with the very intent the home started, so the video path
            // below comes from that intent.
            StreamActivity player = Robolectric.buildActivity(StreamActivity.class, stream).setup().get();
            // The player must be pointed at the server's base URL followed by "pages/live".
            assertEquals(StandIn.server.baseUrl() + "pages/live", shadowOf(player.videoView).getVideoPath());

            // Switches the broadcast off and calls bannerLoader.request() directly, so the test
            // does not wait for a poll before the button must hide.
            live.addProperty("status", false);
            home.bannerLoader.request();
            StandIn.idleUntil(() -> home.liveStream.getVisibility() == View.GONE);
        } finally {
            // Restores the seed even when an assertion fails, so later tests in the class see no
            // live broadcast.
            live.addProperty("status", false);
        }
    }

    @Test
    public void pushMessageNotificationOpensTheAppAtItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "Nöbetçi eczaneler");
        message.putString("gcm.notification.body", "Bu geceki listeye bakın");
        // A news push, then the pharmacy push whose notification replaces it and opens its own target.
        for (String data : new String[]{"{\"moduleId\":1,\"id\":101}", "{\"moduleId\":11,\"id\":0}"}) {
            // The JSON is URL-encoded, so {"moduleId":11,"id":0} is sent as
            // %7B%22moduleId%22%3A11%2C%22id%22%3A0%7D.
            message.putString("data", URLEncoder.encode(data, "UTF-8"));
            // Each message is delivered by starting the service with the messaging action and the
            // message's extras as the intent. create() runs before startCommand(0, 1).
            Robolectric.buildService(MyFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message))
                    .create().startCommand(0, 1);
        }
        // Reads notification id 1. Its title checks that the second message's notification is the
        // one shown.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Nöbetçi eczaneler", shown.extras.getString(Notification.EXTRA_TITLE));

        // Tapping it starts the intro with the message's data; the home then opens its target.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        // Static fields keep what an earlier test left in them. The prefs singleton and the
        // snackbar flag are set back before the intro starts.
        SharedPrefsStore.instance = null;
        ConnectivityActivity.snackbarSuppressed = false;
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tapped).setup().get();
        // The skip button is pressed only after the intro's own request has finished.
        StandIn.idleUntil(() -> !intro.requestPending);
        intro.skip.performClick();
        AppDriver.idle();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // loginFree continues as a guest. startMain takes the activity the sign-in screen started.
        signIn.loginFree.performClick();
        MainActivity main = AppDriver.startMain(signIn);
        // The second message's module leads to PharmacyFragment. pendingNotification is then
        // cleared, so it is not opened a second time.
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) instanceof PharmacyFragment);
        assertEquals(null, AppSettings.pendingNotification);
    }

    @Test
    public void pushMessageForWishesAsksAGuestToSignIn() {
        // What IntroActivity keeps from a tapped notification's "data" extra (module 17: wishes).
        AppSettings.pendingNotification = "{\"moduleId\":17}";
        // A guest start with the pending wishes module must show the sign-in dialog once the home
        // is up.
        MainActivity main = AppDriver.startAsGuest();
        home(main);
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        // The dialog is identified by its title string resource.
        assertEquals(main.getString(R.string.user_false_title), dialog.title);
        assertEquals(null, AppSettings.pendingNotification);
    }

    @Test
    public void globalSearchFindsOpensAndForgetsRecentSearches() {
        MainActivity main = AppDriver.startAsGuest();
        home(main);
        main.findViewById(R.id.searchButton).performClick();
        AppDriver.idle();
        GlobalSearchFragment search = (GlobalSearchFragment) AppDriver.currentFragment(main);
        // lastSearches being non-null marks the recent searches as loaded.
        StandIn.idleUntil(() -> search.lastSearches != null);

        // Setting the text alone starts the search. No editor action is sent, and the visible
        // result count marks its end.
        search.searchText.setText("maraton");
        StandIn.idleUntil(() -> search.seacrhCount.getVisibility() == View.VISIBLE);
        assertTrue(search.searchResults.size() > 0);
        assertEquals(ActivitiesDetailFragment.class, opens(main, row(search.rvSearchList, 0).itemView.findViewById(R.id.parentView)));

        // Back on the search screen the keyword is a recent search; its cross deletes it.
        main.findViewById(R.id.searchButton).performClick();
        AppDriver.idle();
        GlobalSearchFragment again = (GlobalSearchFragment) AppDriver.currentFragment(main);
        // Both the recent searches and the list's adapter must be ready before row 0 is built from
        // it.
        StandIn.idleUntil(() -> again.lastSearches != null && again.rvSearchList.getAdapter() != null);
        // The latest keyword is expected at index 0 of the recent searches.
        assertEquals("maraton", again.lastSearches.get(0));
        int before = again.lastSearches.size();
        ((GlobalSearchAdapter.LastSearchHolder) row(again.rvSearchList, 0)).close.performClick();
        // Deleting through the row's cross must shrink the list by exactly one, e.g. from 3 to 2.
        StandIn.idleUntil(() -> again.lastSearches.size() == before - 1);

        // A search that matches nothing shows no results and does not become a recent search.
        again.searchText.setText("zzzqqq");
        StandIn.idleUntil(() -> again.seacrhCount.getVisibility() == View.VISIBLE);
        assertEquals(0, again.searchResults.size());
        assertEquals(View.VISIBLE, again.emptyView.getVisibility());
        main.findViewById(R.id.searchButton).performClick();
        AppDriver.idle();
        GlobalSearchFragment later = (GlobalSearchFragment) AppDriver.currentFragment(main);
        // later != again makes sure a new search fragment was opened, not the one still holding
        // the old list.
        StandIn.idleUntil(() -> later != again && later.lastSearches != null);
        // A search with no hits must not be stored as a recent search.
        assertFalse(later.lastSearches.contains("zzzqqq"));
    }

    @Test
    public void formOpensInTheWebViewAndALinkedFileDownloads() {
        // Storage and location permissions are granted before the app starts.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppDriver.startAsGuest();
        home(main);
        // Drawer row 16 must open FormsFragment, as the cast on the next line requires.
        AppDriver.openDrawerRow(main, 16);
        FormsFragment forms = (FormsFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> forms.mRecyclerView.getAdapter() != null && forms.mRecyclerView.getAdapter().getItemCount() > 0);
        row(forms.mRecyclerView, 0).itemView.findViewById(R.id.parentView).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The form page is loaded with "?mobil=webview" appended to its URL.
        assertEquals(StandIn.server.baseUrl() + "pages/forms/noise?mobil=webview", shadowOf(web.webView).getLastLoadedUrl());

        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        // A download link is the page URL, then "#download:", then the file's URL, e.g.
        // base/pages/forms/noise#download:base/images/form.png.
        String link = StandIn.server.baseUrl() + "pages/forms/noise#download:" + StandIn.server.baseUrl() + "images/form.png";
        // shouldOverrideUrlLoading returning true means the client handles the link itself and the
        // web view does not navigate to it.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, link));
        // listFiles() returns null while the folder does not exist, so that is checked first. The
        // wait ends only with exactly one file and the progress view hidden.
        StandIn.idleUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && web.progress.getVisibility() == View.GONE);
        // The saved name follows "abb_" plus digits plus ".jpg", such as abb_123.jpg, whatever the
        // source file's extension.
        assertTrue(dir.listFiles()[0].getName().matches("abb_\\d+\\.jpg"));
        assertTrue(dir.listFiles()[0].length() > 0);
    }

    @Test
    public void newsImageOpensFullScreen() {
        MainActivity main = AppDriver.startAsGuest();
        HomeFragment home = home(main);
        ActualTypeHolder actual = section(home, "actual", ActualTypeHolder.class);
        opens(main, row(actual.recyclerActual, 0).itemView.findViewById(R.id.parentView));
        ActivitiesDetailFragment detail = (ActivitiesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.relatedRv.getAdapter() != null);
        // The first related item's image view opens the full-screen viewer.
        assertEquals(FullScreenImageFragment.class, opens(main, row(detail.relatedRv, 0).itemView.findViewById(R.id.image)));
        FullScreenImageFragment images = (FullScreenImageFragment) AppDriver.currentFragment(main);
        // The pager must hold one page per image path.
        assertEquals(images.imagePaths.size(), images.viewPager.getAdapter().getCount());
        assertNotNull(images.viewPager.getChildAt(0).findViewById(R.id.sliderImage));
    }

    @Test
    public void locationFixIsReportedToTheServerAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppDriver.startAsGuest();
        home(main);
        // A GPS fix with the current time. simulateLocation on the shadow LocationManager hands it
        // to the app's registered listeners.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8841);
        fix.setLongitude(30.7056);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        AppDriver.idle();
        // The app keeps the fix in AppSettings.currentLocation. Latitude is compared within 1e-9.
        assertEquals(36.8841, AppSettings.currentLocation.getLatitude().doubleValue(), 1e-9);
        // The device token saved under "ut" is the key of this device's record in the server's
        // tokens map.
        String token = AppDriver.prefs().prefs.getString("ut", "");
        Object device = ((java.util.Map<?, ?>) store("tokens")).get(token);
        Field lat = device.getClass().getDeclaredField("lat");
        lat.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError. Comparing with Double.valueOf(...).equals stays false while lat is still
        // null.
        StandIn.idleUntil(() -> {
            try {
                return Double.valueOf(36.8841).equals(lat.get(device));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Keeps a request's outcome (this pairing: success through onFailure, as the screens read it). */
    static class Callback implements app.api.ResponseCallback {
        /**
         * The last outcome delivered by onSuccess or onFailure. It stays null until one of them is
         * called.
         */
        Object result;
        public void onSuccess(Object o) { result = o; }
        public void onFailure(Object o) { result = o; }
        /**
         * Errors are ignored, so result stays null after onError.
         */
        public void onError(String m) { }
    }
}
