/*
 * Drives the weather, free Wi-Fi, city guide and travel guide screens end to end through
 * MainActivity, against the server that StandIn starts once per class. Before each test, Lottie
 * work runs inline, fine location is granted and the shared AppSettings location is cleared, so no
 * fix carries over between tests. Each test opens a drawer row through AppDriver and waits with
 * StandIn.idleUntil until a fragment's adapter field is set, which marks the end of its server
 * load. It then binds view holders by hand to read or tap rows. Location fixes go through the
 * shadow location manager. The two signed-in tests use different accounts, so one test's likes and
 * favourites cannot change another's counts.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.androidnetworking.internal.ANRequestQueue;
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
import ges.com.antalyasmartcity.scenes.travelguide.TravelAntiqueAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelAntiqueFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelExchangeFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelFavoriteFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideFavoriteAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideMainFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideStoryAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelMustSeeAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelMustSeeHolder;
import ges.com.antalyasmartcity.scenes.talnorio.WifiAdapter;
import ges.com.antalyasmartcity.scenes.weather.WeatherDailyAdapter;
import ges.com.antalyasmartcity.scenes.weather.WeatherDetailsAdapter;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;

/**
 * The guides' jobs, run the way a user runs them: from the intro as a guest into MainActivity, then
 * the drawer row that leads to the weather, the free Wi-Fi points, the city guide or the travel
 * guide, against the stand-in server. The device's location comes from the location manager.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesJobsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test in the class; every test below sends its requests to this
        // server and waits on it through StandIn.idleUntil.
        StandIn.start();
    }

    @Before
    public void grantLocation() {
        // Lottie's loading tasks then run on the calling thread instead of a background pool, so
        // an animation such as the empty-state one is set up by the time the test looks.
        LottieTask.EXECUTOR = Runnable::run;
        Application app = RuntimeEnvironment.getApplication();
        // Granting fine location up front means the screens that read the location manager never
        // stop to ask for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // currentLocation is static and outlives a single test, so it is cleared here; otherwise
        // the weather test could find a fix left over from an earlier test and skip its search.
        AppSettings.currentLocation = null;
    }

    /** Delivers a GPS fix near Antalya's centre to every listener of the location manager, and waits until the server has it. */
    private static void fix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        // The shadow manager hands the fix to the listeners the app registered with it.
        shadowOf(lm).simulateLocation(l);
        // The fix can start requests, such as the weather for the new position. Waiting until the
        // networking client's dispatcher has no running calls lets their replies arrive before the
        // caller checks the screen.
        StandIn.idleUntil(() -> ANRequestQueue.getClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void weatherForMyLocation() {
        MainActivity main = AppDriver.startAsGuest();
        // Drawer row 13 opens the weather screen, as the cast below assumes.
        AppDriver.openDrawerRow(main, 13);
        WeatherFragment weather = (WeatherFragment) AppDriver.currentFragment(main);
        // No fix yet: the screen searches for one, and the weather follows the fix.
        assertEquals(View.VISIBLE, weather.gpsSearch.getVisibility());
        fix(36.8969, 30.7133);
        // detailsAdapter is set only once the weather reply is shown, so this wait marks the end
        // of the load that the fix started.
        StandIn.idleUntil(() -> weather.detailsAdapter != null);
        assertEquals(View.GONE, weather.gpsSearch.getVisibility());
        assertEquals("Muratpaşa", weather.cityName.getText().toString());
        assertNotNull(weather.topDayIcon.getDrawable());
        // Now, hourly (the first hour labelled "now"), daily and the details.
        assertTrue(weather.topDegreeNightLabel.getText().toString().contains("/"));
        // The hourly list's first row is created with view type 0 and bound by hand, so its text
        // can be read without laying out the RecyclerView.
        WeatherDailyAdapter.ViewHolder hour = (WeatherDailyAdapter.ViewHolder) weather.dailyAdapter.createViewHolder(weather.dailyRv, 0);
        weather.dailyAdapter.bindViewHolder(hour, 0);
        assertEquals(main.getString(R.string.now), hour.day.getText().toString());
        assertTrue(weather.dailyAdapter.getItemCount() > 1);
        assertNotNull(hour.image.getDrawable());
        // The details list starts with tomorrow: today is in the header.
        WeatherDetailsAdapter.ViewHolder day = (WeatherDetailsAdapter.ViewHolder) weather.detailsAdapter.createViewHolder(weather.detailedRv, 0);
        weather.detailsAdapter.bindViewHolder(day, 0);
        // Adapter position 0 shows days index 1, so this row's day name must equal the second
        // entry of days.
        assertEquals(weather.detailsAdapter.days.get(1).getDayName(), day.day.getText().toString());
        assertNotNull(day.image.getDrawable());
        assertTrue(weather.wind.getText().length() > 0);
        // Opened again with the fix known, the weather comes without a search.
        weather.back.performClick();
        AppDriver.openDrawerRow(main, 13);
        assertEquals(View.GONE, ((WeatherFragment) AppDriver.currentFragment(main)).gpsSearch.getVisibility());
    }

    @Test
    public void weatherWithLocationOffComesAfterTheGpsDialogIsCancelled() {
        // Location mode is switched off before the activity starts, so opening the weather screen
        // shows the GPS dialog instead of waiting for a fix.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 13);
        WeatherFragment weather = (WeatherFragment) AppDriver.currentFragment(main);
        AppDialog gps = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.gps_title), gps.title);
        // The weather still loads after the dialog is cancelled; the non-empty city name shows
        // that a reply arrived without any fix.
        gps.cancelButton.performClick();
        StandIn.idleUntil(() -> weather.detailsAdapter != null);
        assertTrue(weather.cityName.getText().length() > 0);
    }

    @Test
    public void freeWifiPointsListAndMap() {
        MainActivity main = AppDriver.startAsGuest();
        // The fix is delivered before drawer row 7 opens the Wi-Fi list, so it is already in place
        // when that screen loads.
        fix(36.8969, 30.7133);
        AppDriver.openDrawerRow(main, 7);
        TalnoRioListFragment wifi = (TalnoRioListFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> wifi.adapter != null);
        assertTrue(wifi.adapter.getItemCount() > 1);
        // The first row is bound by hand and compared with the title of the first model the screen
        // holds.
        WifiAdapter.TalnoRioHolder row = wifi.adapter.createViewHolder(wifi.wifiRv, 0);
        wifi.adapter.bindViewHolder(row, 0);
        assertEquals(wifi.wifiModels.get(0).getTitle(), row.name.getText().toString());
        // The search box filters by name or address.
        wifi.wifiSearch.setText("Kepez");
        // Filtering can finish after setText returns, so the test waits until exactly one row
        // remains instead of checking at once.
        StandIn.idleUntil(() -> wifi.adapter.getItemCount() == 1);
        assertEquals("Kepez Kent Meydanı", wifi.adapter.filteredModels.get(0).getTitle());
        // "Show on map" focuses the point and collapses the list over the map.
        row.mapsShow.performClick();
        AppDriver.idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, wifi.bottomSheetBehavior.getState());
        row.directions.performClick();
        // Robolectric records the started activity instead of launching it; the directions
        // Intent's data uses the geo scheme.
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals("geo", directions.getData().getScheme());
    }

    @Test
    public void cityGuideCategoriesPlacesCallAndDirections() {
        MainActivity main = AppDriver.startAsGuest();
        // Drawer row 9 opens the city guide's category grid.
        AppDriver.openDrawerRow(main, 9);
        SelvoRixMainFragment guide = (SelvoRixMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> guide.gridAdapter != null);
        int withSubs = 0;
        while (!guide.categories.get(withSubs).getHasSubCategory()) withSubs++;
        guide.mainGridView.performItemClick(null, withSubs, 0);
        AppDriver.idle();
        SelvoRixSubCatFragment subs = (SelvoRixSubCatFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> subs.gridAdapter != null);
        // The sub-category's name is read before the tap, so the places screen's title can be
        // checked against it.
        String subName = subs.gridAdapter.getItem(0).getSubCategoryName();
        subs.mainGridView.performItemClick(null, 0, 0);
        AppDriver.idle();
        SelvoRixDetailFragment places = (SelvoRixDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> places.adapter != null);
        assertEquals(subName, places.title.getText().toString());
        SelvoRixDetailAdapter.ViewHolder row = AppDriver.shownRow(places.rv, 0);
        String phone = places.items.get(0).getPhone();

        // Call: the number is shown in a dialog and dialled on confirm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.tap(row.callButton);
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial Intent's data is the place's phone number after the tel: prefix.
        assertEquals("tel:" + phone, call.getDataString());
        AppDriver.tap(row.directionsButton);
        assertEquals("geo", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void cityGuideSearchFindsSubCategoriesAndPlaces() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 9);
        SelvoRixMainFragment guide = (SelvoRixMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> guide.gridAdapter != null);
        // Typed into the field on the screen; both result lists show on it.
        AppDriver.tap(guide.searchField);
        // A word that names only a sub-category lists it alone.
        guide.searchField.setText("Liseler");
        StandIn.idleUntil(() -> guide.categoryAdapter != null);
        assertEquals(View.VISIBLE, guide.catRecycle.getVisibility());
        assertEquals(View.GONE, guide.detailRecycle.getVisibility());
        guide.searchField.setText("Muhtar");
        // A word that matches both kinds waits for both adapters; the server's data gives one
        // sub-category and two places for it.
        StandIn.idleUntil(() -> guide.detailAdapter != null && guide.categoryAdapter != null);
        assertEquals(1, guide.categoryAdapter.getItemCount());
        assertEquals(2, guide.detailAdapter.getItemCount());
        // Showing the second place row checks that the detail list binds past its first entry.
        AppDriver.shownRow(guide.detailRecycle, 1);
        // A found sub-category opens its places.
        AppDriver.tap(AppDriver.<SelvoRixCatAdapter.ViewHolder>shownRow(guide.catRecycle, 0).parentView);
        AppDriver.idle();
        SelvoRixDetailFragment places = (SelvoRixDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> places.adapter != null);
        // The opened sub-category lists two places.
        assertEquals(2, places.adapter.getItemCount());
    }

    @Test
    public void cityGuideSearchNeedsThreeLettersAndFindsNothingForAnUnknownWord() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 9);
        SelvoRixMainFragment guide = (SelvoRixMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> guide.gridAdapter != null);
        // Two letters are below the three-letter minimum: the search area stays hidden and no
        // places adapter is made.
        guide.searchField.setText("Mu");
        AppDriver.idle();
        assertEquals(View.GONE, guide.searchLayout.getVisibility());
        assertNull(guide.detailAdapter);
        // A word that matches nothing still runs the search; both adapters are created and hold
        // zero rows.
        guide.searchField.setText("Zzyzx");
        StandIn.idleUntil(() -> guide.detailAdapter != null);
        assertEquals(0, guide.detailAdapter.getItemCount());
        assertEquals(0, guide.categoryAdapter.getItemCount());
    }

    /** The travel guide as the signed-in stand-in user (likes and favourites need an account). */
    private static TravelGuideMainFragment openTravelGuide(MainActivity main) {
        // Drawer row 10 opens the travel guide home, which is ready only once both the story row
        // and the section list have adapters.
        AppDriver.openDrawerRow(main, 10);
        TravelGuideMainFragment home = (TravelGuideMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> home.storyAdapter != null && home.listAdapter != null);
        return home;
    }

    @Test
    public void travelGuideMustSeeLikeThenDetailFavouriteShareAndDirections() {
        // The first ready account is signed in here, because liking and favouriting need an
        // account.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        TravelGuideMainFragment home = openTravelGuide(main);
        assertTrue(home.storyAdapter.getItemCount() > 0);
        int mustSee = 0;
        while (home.dataTypes.get(mustSee).getShowType() != 2) mustSee++;
        TravelMustSeeHolder section = (TravelMustSeeHolder) home.listAdapter.createViewHolder(home.mRecyclerView, 2);
        home.listAdapter.bindViewHolder(section, mustSee);
        TravelMustSeeAdapter.FavoriteHolder sight = (TravelMustSeeAdapter.FavoriteHolder) section.adapter.createViewHolder(section.recyclerView, 0);
        section.adapter.bindViewHolder(sight, 0);

        // Like from the must-see row: the heart turns at once and the like goes to the server.
        sight.likeLayout.performClick();
        // The like is set on the model at once, before any reply, so this holds without waiting.
        assertTrue(section.adapter.items.get(0).getUserLiked());
        // The progress view going back to gone marks the like request as finished, so the detail
        // screen opened next reads the like the server stored.
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);

        sight.parentView.performClick();
        AppDriver.idle();
        TravelDetailFragment detail = (TravelDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.mainView.getVisibility() == View.VISIBLE);
        assertTrue("the server kept the like", detail.detailModel.getUserLiked());
        int likes = detail.detailModel.getLikeCount();
        // Tapping the heart again removes the like. The shown count drops by one, for example from
        // 5 to "4", once the model reports it unliked.
        detail.likeIcon.performClick();
        StandIn.idleUntil(() -> !detail.detailModel.getUserLiked());
        assertEquals(String.valueOf(likes - 1), detail.likeCount.getText().toString());
        detail.bookmark.performClick();
        // Bookmarking waits for the reply that marks the detail as favourited.
        StandIn.idleUntil(() -> detail.detailModel.getUserFavorited());
        detail.share.performClick();
        // Sharing goes through a chooser, so the started Intent's action is ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        detail.directionsButton.performClick();
        // ButterKnife's click guard turns itself back on in a posted task; let it run.
        AppDriver.idle();
        assertEquals("geo", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void travelGuideCategoryListAndSearch() {
        MainActivity main = AppDriver.startAsGuest();
        TravelGuideMainFragment home = openTravelGuide(main);
        // Tapping the first story opens that category's list, titled with the first category's
        // name.
        AppDriver.tap(AppDriver.<TravelGuideStoryAdapter.ViewHolder>shownRow(home.topRecycle, 0).parentView);
        TravelAntiqueFragment category = (TravelAntiqueFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> category.adapter != null);
        assertEquals(home.categories.get(0).getCategoryName(), category.title.getText().toString());
        assertTrue(category.adapter.getItemCount() > 0);
        AppDriver.tap(AppDriver.<TravelAntiqueAdapter.ViewHolder>shownRow(category.mRecyclerView, 0).parentView);
        TravelDetailFragment detail = (TravelDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.mainView.getVisibility() == View.VISIBLE);
        // The detail screen's title must match the header of the category row that was tapped.
        assertEquals(category.items.get(0).getHeader(), detail.titleTravelFirst.getText().toString());

        // Search from the home: the results open as a list.
        TravelGuideMainFragment again = openTravelGuide(main);
        again.searchButton.performClick();
        again.searchText.setText("Perge");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which starts
        // the search.
        again.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait covers both the screen change and the reply: the current fragment must be a
        // category list and must have its adapter.
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) instanceof TravelAntiqueFragment
                && ((TravelAntiqueFragment) AppDriver.currentFragment(main)).adapter != null);
        TravelAntiqueFragment found = (TravelAntiqueFragment) AppDriver.currentFragment(main);
        assertEquals(1, found.items.size());
        assertEquals("Perge Antik Kenti", found.items.get(0).getHeader());

        // A search without a match shows the empty state.
        TravelGuideMainFragment third = openTravelGuide(main);
        third.searchButton.performClick();
        third.searchText.setText("qqqq");
        third.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The current fragment must differ from the earlier result list; otherwise the wait would
        // end at once on the screen left by the previous search.
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) != found && AppDriver.currentFragment(main) instanceof TravelAntiqueFragment
                && ((TravelAntiqueFragment) AppDriver.currentFragment(main)).adapter != null);
        TravelAntiqueFragment none = (TravelAntiqueFragment) AppDriver.currentFragment(main);
        assertEquals(0, none.items.size());
        // With no items the list shows its Lottie animation, which is ready because Lottie runs
        // inline in these tests.
        assertEquals(View.VISIBLE, none.lottieAnimation.getVisibility());
    }

    @Test
    public void travelGuideFavouritesAndNearby() {
        // The second ready user, whose favourites no other test touches.
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        fix(36.8969, 30.7133);
        TravelGuideMainFragment home = openTravelGuide(main);
        // The nearby tab places a list in the travelPopChild container, and type 1 marks that list
        // as the nearby kind.
        home.nearbyButton.performClick();
        AppDriver.idle();
        TravelFavoriteFragment nearby = (TravelFavoriteFragment) home.getChildFragmentManager().findFragmentById(R.id.travelPopChild);
        assertEquals(1, nearby.type);
        StandIn.idleUntil(() -> nearby.adapter != null);
        TravelGuideFavoriteAdapter.ViewHolder place = (TravelGuideFavoriteAdapter.ViewHolder) nearby.adapter.createViewHolder(nearby.mRecyclerView, 0);
        nearby.adapter.bindViewHolder(place, 0);
        assertEquals(nearby.items.get(0).getHeader(), place.title.getText().toString());
        // The device's fix is known, so the nearest place shows its distance.
        assertEquals(View.VISIBLE, place.rangeText.getVisibility());

        // A favourite made in the guide shows in the favourites tab.
        TravelAntiqueAdapter.ViewHolder row = openFirstCategoryRow(main, home);
        // The first row's detail id is read before the tap, so the favourites tab can be matched
        // against it.
        int favourite = ((TravelAntiqueFragment) AppDriver.currentFragment(main)).items.get(0).getDetailId();
        row.favoriteButton.performClick();
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);
        TravelGuideMainFragment back = openTravelGuide(main);
        back.favoriteButton.performClick();
        AppDriver.idle();
        TravelFavoriteFragment favourites = (TravelFavoriteFragment) back.getChildFragmentManager().findFragmentById(R.id.travelPopChild);
        // Type 0 marks the favourites list. It must hold exactly the one place just favourited,
        // which relies on this account starting with no favourites.
        assertEquals(0, favourites.type);
        StandIn.idleUntil(() -> favourites.adapter != null);
        assertEquals(1, favourites.items.size());
        assertEquals(favourite, favourites.items.get(0).getDetailId());
    }

    /**
     * Binds the first story by hand and taps it, then waits for that category's list and returns
     * the list's first row bound at position 0, so callers can press that row's buttons.
     */
    private static TravelAntiqueAdapter.ViewHolder openFirstCategoryRow(MainActivity main, TravelGuideMainFragment home) {
        TravelGuideStoryAdapter.ViewHolder story = (TravelGuideStoryAdapter.ViewHolder) home.storyAdapter.createViewHolder(home.topRecycle, 0);
        home.storyAdapter.bindViewHolder(story, 0);
        story.parentView.performClick();
        AppDriver.idle();
        TravelAntiqueFragment category = (TravelAntiqueFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> category.adapter != null);
        TravelAntiqueAdapter.ViewHolder row = (TravelAntiqueAdapter.ViewHolder) category.adapter.createViewHolder(category.mRecyclerView, 0);
        category.adapter.bindViewHolder(row, 0);
        return row;
    }

    @Test
    public void travelGuideGuestIsSentToSignInForFavourites() {
        MainActivity main = AppDriver.startAsGuest();
        TravelGuideMainFragment home = openTravelGuide(main);
        home.favoriteButton.performClick();
        AppDriver.idle();
        // A guest tapping favourites still marks tab 2 as selected, and the latest dialog asks to
        // sign in.
        assertEquals(2, home.selectedTab);
        AppDialog signIn = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(signIn.contentView.getText().toString().toLowerCase().contains("sign in"));
    }

    @Test
    public void currencyConverter() {
        MainActivity main = AppDriver.startAsGuest();
        TravelGuideMainFragment home = openTravelGuide(main);
        // The exchange fragment is already in travelPopChild as soon as the home opens, before any
        // tab is tapped.
        TravelExchangeFragment exchange = (TravelExchangeFragment) home.getChildFragmentManager().findFragmentById(R.id.travelPopChild);
        // The test waits for at least three currencies, because the dollar, euro and ruble rows
        // are read below.
        StandIn.idleUntil(() -> exchange.currencies.size() >= 3);
        // The dollar label shows the first currency's rate string unchanged.
        assertEquals(exchange.currencies.get(0).getCurrencyRate(), exchange.dolarValue.getText().toString());
        // The seed's rates: a dollar is 42.35 liras, a euro 49.8.
        exchange.leftPrice.setText("25");
        // 25 dollars × 42.35 = 1058.75 liras.
        assertEquals("1058.75", exchange.rightPrice.getText().toString());
        // The currency tab opens the sheet: the pick button and the last named rate row are wholly on screen.
        home.currencyButton.performClick();
        AppDriver.idle();
        Rect seen = new Rect();
        // A view counts as wholly shown only if it has a visible rect, a non-zero height and a
        // visible height equal to its full height, so a clipped row fails.
        for (View v : new View[] {exchange.topExchangeButton, (View) exchange.rubleValue.getParent()}) {
            assertTrue(v.getGlobalVisibleRect(seen) && v.getHeight() > 0 && seen.height() == v.getHeight());
        }
        // The ruble row's first child holds its label, which must be the ruble string.
        assertEquals(main.getString(R.string.ruble), ((TextView) ((ViewGroup) exchange.rubleValue.getParent()).getChildAt(0)).getText().toString());
        exchange.topExchangeButton.performClick();
        // Picking entry 1 in the alert makes the euro the left currency, as the hint then shows.
        SettingsJobsTest.pickInLatestAlert(1);
        assertEquals(main.getString(R.string.euro), exchange.leftPrice.getHint().toString());
        exchange.leftPrice.setText("7.5");
        // 7.5 euros × 49.8 = 373.5, shown with two decimals as 373.50.
        assertEquals("373.50", exchange.rightPrice.getText().toString());
        // Swapped: lira on the left, divided by the rate.
        exchange.calculation.performClick();
        exchange.leftPrice.setText("373.5");
        // With the sides swapped, 373.5 liras ÷ 49.8 = 7.5 euros, shown as 7.50.
        assertEquals("7.50", exchange.rightPrice.getText().toString());
    }
}
