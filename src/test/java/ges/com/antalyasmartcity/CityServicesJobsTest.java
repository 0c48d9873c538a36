/*
 * Exercises the city-service screens opened from MainActivity's drawer by row index, under
 * Robolectric, with location, permissions and the server driven from the test. Each test starts a
 * guest or signed-in MainActivity, optionally with location on and one simulated fix, then opens a
 * drawer row. It waits with StandIn.idleUntil for the fragment's adapter to be filled from the
 * server's reply, binds rows by hand or through AppDriver, and checks the intents, dialogs and
 * fragment fields that result. Static state in AppSettings, Dexter and Lottie outlives a test, so
 * freshProcess resets it before each one. Calls and directions are checked as started intents,
 * never carried out.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.androidnetworking.internal.ANRequestQueue;
import com.karumi.dexter.Dexter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.ui.dialog.SignInRedirectListener;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesRelatedAdapter;
import ges.com.antalyasmartcity.scenes.enviroment.EnvironmentAdapter;
import ges.com.antalyasmartcity.scenes.enviroment.EnvironmentFragment;
import ges.com.antalyasmartcity.scenes.forms.FormsAdapter;
import ges.com.antalyasmartcity.scenes.forms.FormsFragment;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactAdapter;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.maps.MapsFragment;
import ges.com.antalyasmartcity.scenes.mediaview.FullScreenImageFragment;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityAdapter;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyAdapter;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyPlacesAdapter;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyPlacesDetailFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesDetailFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesListAdapter;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesMainFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiAdapter;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiPlacesAdapter;
import ges.com.antalyasmartcity.scenes.taxi.TaxiPlacesDetailFragment;
import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

/**
 * City services reached from the drawer: taxi stands, on-duty pharmacies, help and
 * contact, e-municipality, forms, environment and social services, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CityServicesJobsTest {

    /**
     * Set by each test before any helper that reads it, such as awaitReply or confirmCall.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; all tests share the server and what it stores.
        StandIn.start();
    }

    /**
     * A fresh process: no fix yet, no answered location prompt, and no Dexter request left open by
     * an earlier test (a prompt nobody answered would make Dexter refuse every later one).
     */
    @Before
    public void freshProcess() throws Exception {
        // Runs Lottie's tasks on the calling thread, so animations load inside the looper the test
        // controls.
        LottieTask.EXECUTOR = Runnable::run;
        // Static fields survive between tests in the same JVM, so a fix or a declined prompt from
        // an earlier test must be cleared.
        AppSettings.currentLocation = null;
        AppSettings.locationPromptDeclined = false;
        // Dexter keeps a private static instance; clearing it by reflection gives each test a new
        // one.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    /** Guest on a device with location on and the location permission given; the first fix has arrived. */
    private void guestWithLocation() {
        // Location is switched on before the activity starts, so the app finds it available from
        // the beginning.
        locationOn();
        main = AppDriver.startAsGuest();
        // The fix is simulated only after start, once the activity can receive it.
        firstFix();
    }

    private static void locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        // CALL_PHONE is granted too, so the phone buttons reach the call confirm dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // Only the network provider is enabled, the same provider firstFix reports from.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The network provider's first fix, at Kalekapı; MainActivity's LocationService reports it. */
    private static void firstFix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // The nearest stands, pharmacies and services asserted in the tests are the ones closest
        // to this point.
        fix.setLatitude(36.886);
        fix.setLongitude(30.706);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        // Idling delivers the fix and lets any request it triggers be sent.
        AppDriver.idle();
    }

    /** Waits until the reply to the request just sent has taken the progress overlay away. */
    private void awaitReply() {
        // The overlay's visibility serves as the sign that the reply to the preceding action has
        // been applied.
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound straight from the adapter, so a row can be reached even
        // when the list has not laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Confirms the app's call dialog (shown once Dexter finds CALL_PHONE granted) and returns the call it starts. */
    private Intent confirmCall() {
        // The latest dialog is cast to AppDialog; any other dialog type would throw
        // ClassCastException here.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        AppDriver.idle(); // lets ButterKnife's debounce take clicks again
        // The call intent is taken, not peeked, so the next confirmCall sees only the next call.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void taxiNearbyStandsCallAndDirections() {
        guestWithLocation();
        // Drawer row 11 opens the taxi screen.
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        // The adapter stays null until the server's list of stands has arrived.
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        // Five stands, with Kalekapı Taksi first as the one nearest the fix.
        assertEquals(5, taxi.taxiAdapter.getItemCount());
        assertEquals("Kalekapı Taksi", taxi.taxis.get(0).getTaxiName());

        TaxiAdapter.CustomItemHolder first = (TaxiAdapter.CustomItemHolder) row(taxi.taxiRv, 0);
        first.directionsLayout.performClick();
        // Directions open a geo: URI with the row's coordinates both as the centre and as the
        // query.
        assertEquals("geo:36.886,30.706?q=36.886,30.706", shadowOf(main).getNextStartedActivity().getData().toString());
        first.phoneLayout.performClick();
        // ACTION_CALL dials straight away once confirmed, which is why CALL_PHONE was granted.
        Intent call = confirmCall();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02422420001", call.getData().toString());
    }

    @Test
    public void nearbyTaxisFollowAFixThatArrivesWhileTheScreenWaits() {
        locationOn();
        main = AppDriver.startAsGuest();
        // A slow network: the fix's report reaches the server half a second late.
        ANRequestQueue.setClient(ANRequestQueue.getClient().newBuilder().addInterceptor(chain -> {
            // Only requests whose path ends in /location are held back 500 ms, so the fix's report
            // is still in flight when the taxi screen asks for stands.
            try {
                if (chain.request().url().encodedPath().endsWith("/location")) Thread.sleep(500);
            } catch (InterruptedException e) {
                // Rethrown as IOException, the only checked exception an OkHttp interceptor may
                // throw.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        // The taxi screen opens before any fix exists, so it has to wait for one.
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(36.856);  // at Lara
        fix.setLongitude(30.77);
        // The fix comes only after the screen is shown, and at Lara rather than Kalekapı.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        // Lara Taksi first shows the list was built from the late fix.
        assertEquals("Lara Taksi", taxi.taxis.get(0).getTaxiName());
    }

    @Test
    public void taxiStandsByDistrict() {
        guestWithLocation();
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        // The district tab swaps the nearby list for a list of districts in the same RecyclerView.
        taxi.taxiStation.performClick();
        StandIn.idleUntil(() -> taxi.placesAdapter != null);
        assertEquals(4, taxi.placesAdapter.getItemCount());

        // Row 1 of the district list is Konyaaltı.
        TaxiPlacesAdapter.DistrictyHolder konyaalti = AppDriver.shownRow(taxi.taxiRv, 1);
        assertEquals("Konyaaltı", konyaalti.district.getText().toString());
        // Tapping a district opens its detail fragment, whose title shows the name in upper case.
        AppDriver.tap(konyaalti.parentView);
        TaxiPlacesDetailFragment detail = (TaxiPlacesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.adapter != null);
        assertEquals("KONYAALTI", detail.title.getText().toString());
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals("Konyaaltı Sahil Taksi", detail.items.get(0).getTaxiName());
    }

    @Test
    public void taxiFavouriteMarkedAndListed() {
        locationOn();
        // Favourites need a signed-in user; guests are asked to sign in instead, as
        // guestsAreAskedToSignInForFavouritesAndLikes checks.
        main = AppDriver.startSignedIn("905321112233", "123456");
        firstFix();
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        TaxiAdapter.CustomItemHolder first = (TaxiAdapter.CustomItemHolder) row(taxi.taxiRv, 0);
        String name = first.name.getText().toString();
        first.favoritesLayout.performClick();
        // The flag is set on the item at once, before the server has answered.
        assertTrue(taxi.taxis.get(0).getUserFavorited());
        // Waiting for the reply makes sure the server has stored the favourite before the
        // favourites tab asks for it.
        awaitReply();
        taxi.favorites.performClick();
        // Tab 2 is favourites; the wait ends when it shows exactly the one stand just marked.
        StandIn.idleUntil(() -> taxi.selectedTab == 2 && taxi.taxiAdapter.getItemCount() == 1);
        assertEquals(name, taxi.taxis.get(0).getTaxiName());
    }

    @Test
    public void pharmacyNearbyCallDirectionsAnd112() {
        guestWithLocation();
        // Drawer row 12 opens on-duty pharmacies.
        AppDriver.openDrawerRow(main, 12);
        PharmacyFragment pharmacy = (PharmacyFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> pharmacy.pharmacyAdapter != null);
        assertEquals(6, pharmacy.pharmacyAdapter.getItemCount());
        assertEquals("Kaleiçi Eczanesi", pharmacy.pharmacies.get(0).getPharmacyName());

        PharmacyAdapter.CustomItemHolder first = (PharmacyAdapter.CustomItemHolder) row(pharmacy.rvPharmacy, 0);
        first.directionsLayout.performClick();
        assertEquals("geo:36.885,30.707?q=36.885,30.707", shadowOf(main).getNextStartedActivity().getData().toString());
        first.phoneLayout.performClick();
        assertEquals("tel:02423111112", confirmCall().getData().toString());
        // The fragment's own phone button calls 112, through the same confirm dialog.
        pharmacy.rootView.findViewById(R.id.phone).performClick();
        assertEquals("tel:112", confirmCall().getData().toString());
    }

    @Test
    public void pharmacyOnDutyByDistrict() {
        guestWithLocation();
        AppDriver.openDrawerRow(main, 12);
        PharmacyFragment pharmacy = (PharmacyFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> pharmacy.pharmacyAdapter != null);
        // Switches to the district list.
        pharmacy.pharmacy.performClick();
        StandIn.idleUntil(() -> pharmacy.placesAdapter != null);
        assertEquals(4, pharmacy.placesAdapter.getItemCount());

        // Row 2 is Kepez.
        PharmacyPlacesAdapter.DistrictyHolder kepez = AppDriver.shownRow(pharmacy.rvPharmacy, 2);
        assertEquals("Kepez", kepez.district.getText().toString());
        AppDriver.tap(kepez.parentView);
        PharmacyPlacesDetailFragment detail = (PharmacyPlacesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.adapter != null);
        assertEquals("KEPEZ", detail.title.getText().toString());
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals("Kepez Merkez Eczanesi", detail.pharmacies.get(0).getPharmacyName());
    }

    @Test
    public void helpNumbersCalledOrShownOnTheMap() {
        guestWithLocation();
        // Drawer row 15 opens help and contact.
        AppDriver.openDrawerRow(main, 15);
        HelpContactFragment help = (HelpContactFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> help.adapter != null);
        assertEquals(5, help.adapter.getItemCount());

        HelpContactAdapter.HelpContactHolder emergency = AppDriver.shownRow(help.mRecyclerView, 0);
        assertEquals("Acil Çağrı", emergency.titleHelpContact.getText().toString());
        // A contact with a number asks to call it.
        AppDriver.tap(emergency.parentView);
        assertEquals("tel:112", confirmCall().getData().toString());

        // A contact without a number is shown on the map, centred on where the user stands.
        ((HelpContactAdapter.HelpContactHolder) row(help.mRecyclerView, 4)).parentView.performClick();
        AppDriver.idle();
        // Tapping row 4 opened MapsFragment instead of a call, carrying the contact's title.
        MapsFragment map = (MapsFragment) AppDriver.currentFragment(main);
        assertEquals("Hizmet Binası", map.titleText);
        // noCertainty is shown with some text while gpsSearch is hidden for this contact.
        assertEquals(View.VISIBLE, map.noCertainty.getVisibility());
        assertTrue(map.noCertainty.getText().length() > 0);
        assertEquals(View.GONE, map.gpsSearch.getVisibility());
        // The map centres on AppSettings.currentLocation, which the simulated fix set.
        assertEquals(AppSettings.currentLocation, map.location);
    }

    @Test
    public void eMunicipalityLinkOpensInTheBrowser() {
        // No location is needed here, so a plain guest start is enough.
        main = AppDriver.startAsGuest();
        // Drawer row 14 opens e-municipality.
        AppDriver.openDrawerRow(main, 14);
        MunicipalityFragment muni = (MunicipalityFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> muni.adapter != null);
        assertEquals(4, muni.adapter.getItemCount());
        MunicipalityAdapter.MunicipalityHolder debt = AppDriver.shownRow(muni.mRecyclerView, 0);
        assertEquals("Borç Sorgulama", debt.titleMuni.getText().toString());
        AppDriver.tap(debt.parentView);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link is built on the server's baseUrl, so the page points at the server the test
        // started.
        assertEquals(StandIn.server.baseUrl() + "pages/emunicipality/debt", browser.getDataString());
    }

    @Test
    public void onlineFormOpensInTheWebView() {
        main = AppDriver.startAsGuest();
        // Drawer row 16 opens forms.
        AppDriver.openDrawerRow(main, 16);
        FormsFragment forms = (FormsFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> forms.adapter != null);
        FormsAdapter.FormHolder noise = AppDriver.shownRow(forms.mRecyclerView, 0);
        assertEquals("Ses Kirliliği Şikayet Formu", noise.title.getText().toString());
        AppDriver.tap(noise.parentView);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra carries the mobil=webview query and the title extra the row's title.
        assertEquals(StandIn.server.baseUrl() + "pages/forms/noise?mobil=webview", web.getStringExtra("url"));
        assertEquals("Ses Kirliliği Şikayet Formu", web.getStringExtra("title"));
    }

    @Test
    public void environmentPageOpensInTheWebView() {
        main = AppDriver.startAsGuest();
        // Drawer row 17 opens environment; its asserted url carries no query.
        AppDriver.openDrawerRow(main, 17);
        EnvironmentFragment environment = (EnvironmentFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> environment.adapter != null);
        EnvironmentAdapter.EnvironmentHolder air = AppDriver.shownRow(environment.mRecyclerView, 0);
        assertEquals("Hava Kalitesi Ölçümleri", air.title.getText().toString());
        AppDriver.tap(air.parentView);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StandIn.server.baseUrl() + "pages/environment/air", web.getStringExtra("url"));
    }

    @Test
    public void socialServicesOfACategoryNearestFirst() {
        guestWithLocation();
        // Drawer row 18 opens social services.
        AppDriver.openDrawerRow(main, 18);
        SocialServicesMainFragment social = (SocialServicesMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> social.adapter != null);
        // The three category tabs come from the server.
        assertEquals(3, social.tabSocialService.getTabCount());
        assertEquals("Yaşlı Hizmetleri", social.tabSocialService.getTabAt(0).getText().toString());

        social.tabSocialService.getTabAt(1).view.performClick();
        // A first entry other than 401 or 402 shows the list has changed to the second tab's
        // services.
        StandIn.idleUntil(() -> social.services.get(0).getId() != 401 && social.services.get(0).getId() != 402);
        SocialServicesListAdapter.ViewHolder nearest = AppDriver.shownRow(social.rvChildList, 0);
        assertEquals("İşaret Dili Kursu", nearest.title.getText().toString());
        // The distance from the fix is shown as "0.18 km >" for this service.
        assertEquals("0.18 km >", nearest.distance.getText().toString());
        // Tapping the distance opens directions to the service.
        AppDriver.tap(nearest.distanceLayout);
        assertEquals("geo:36.886,30.708?q=36.886,30.708", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void socialServiceDetailLikedCalledAndDirections() {
        locationOn();
        main = AppDriver.startSignedIn("905321112233", "123456");
        firstFix();
        AppDriver.openDrawerRow(main, 18);
        SocialServicesMainFragment social = (SocialServicesMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> social.adapter != null);
        // Opens the first service's detail.
        AppDriver.tap(AppDriver.<SocialServicesListAdapter.ViewHolder>shownRow(social.rvChildList, 0).parentView);
        SocialServicesDetailFragment detail = (SocialServicesDetailFragment) AppDriver.currentFragment(main);
        // detail stays null until the server's reply.
        StandIn.idleUntil(() -> detail.detail != null);
        assertEquals("Evde Bakım Hizmeti", detail.header.getText().toString());

        AppDriver.tap(detail.phoneLayout);
        assertEquals("tel:02421112233", confirmCall().getData().toString());
        AppDriver.tap(detail.directionsButton);
        assertEquals("geo:36.89,30.7?q=36.89,30.7", shadowOf(main).getNextStartedActivity().getDataString());

        // Liked, then unliked again: the server keeps the last answer, as the list opened anew shows.
        detail.likeIcon.performClick();
        awaitReply();
        // Liking raises the count from 1 to 2; tapping again removes the like, back to 1.
        assertEquals("2", detail.likeCount.getText().toString());
        detail.likeIcon.performClick();
        awaitReply();
        assertEquals("1", detail.likeCount.getText().toString());
        // The picture in the strip opens full screen.
        AppDriver.tap(AppDriver.<ActivitiesRelatedAdapter.RelatedHolder>shownRow(detail.rvMedia, 0).parentView);
        assertTrue(AppDriver.currentFragment(main) instanceof FullScreenImageFragment);
        // Reopening the list asks the server anew, so service 401 showing unliked with one like
        // proves the unlike was stored.
        AppDriver.openDrawerRow(main, 18);
        SocialServicesMainFragment reopened = (SocialServicesMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> reopened.adapter != null);
        assertEquals(401, reopened.services.get(0).getId());
        assertFalse(reopened.services.get(0).isUserLiked());
        assertEquals(1, reopened.services.get(0).getLikeCount());
    }

    @Test
    public void guestsAreAskedToSignInForFavouritesAndLikes() {
        guestWithLocation();
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        // The favourites tab is refused for a guest: the sign-in dialog appears and the tab stays
        // at 0.
        taxi.favorites.performClick();
        assertSignInAsked();
        assertEquals(0, taxi.selectedTab);
        TaxiAdapter.CustomItemHolder first = (TaxiAdapter.CustomItemHolder) row(taxi.taxiRv, 0);
        first.favoritesLayout.performClick();
        assertSignInAsked();
        // The favourite flag stays false, since the guest is stopped before any change.
        assertFalse(taxi.taxis.get(0).getUserFavorited());

        AppDriver.openDrawerRow(main, 18);
        SocialServicesMainFragment social = (SocialServicesMainFragment) AppDriver.currentFragment(main);
        // A row's like button is refused for a guest in the same way.
        StandIn.idleUntil(() -> social.adapter != null);
        ((SocialServicesListAdapter.ViewHolder) row(social.rvChildList, 0)).like.performClick();
        assertSignInAsked();
        assertFalse(social.services.get(0).isUserLiked());
    }

    private void assertSignInAsked() {
        AppDriver.idle();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A SignInRedirectListener on the confirm button marks this as the sign-in request, not
        // some other AppDialog.
        assertTrue(dialog.confirmListener instanceof SignInRedirectListener);
        // Cancelling closes the dialog before the next check in the same test.
        dialog.cancelButton.performClick();
    }

    @Test
    public void withLocationOffAndTheGpsPromptDeclinedAllStandsAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        // Only fine location is granted and location is off, so opening taxis brings up the GPS
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 11);
        TaxiFragment taxi = (TaxiFragment) AppDriver.currentFragment(main);
        // The prompt is the latest dialog, shown as the taxi screen opens.
        AppDialog gps = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.gps_title), gps.title);
        // Declining the prompt makes the screen list all stands instead of nearby ones.
        gps.cancelButton.performClick();
        StandIn.idleUntil(() -> taxi.taxiAdapter != null);
        // The title switches to tab_all.
        assertEquals(main.getString(R.string.tab_all), taxi.nearbyTitle.getText().toString());
        assertEquals(5, taxi.taxiAdapter.getItemCount());
        assertEquals("Havalimanı Taksi", taxi.taxis.get(0).getTaxiName());  // by name, as no distance is known
    }
}
