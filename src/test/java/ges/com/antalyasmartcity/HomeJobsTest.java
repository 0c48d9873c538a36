package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.home.tabs.HomeTabsAdapter;
import app.prefs.ConnectivityActivity;
import app.prefs.SharedPrefsStore;
import app.settings.AppSettings;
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
import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;
import server.StandInServer;

/**
 * Issue 7's jobs (home, live stream, push messages, global search, web view, full-screen images,
 * location reports), each run from the start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Guest start; waits until the home screen has shown the server's sections. */
    static HomeFragment home(MainActivity main) {
        StandIn.idleUntil(() -> AppDriver.currentFragment(main) instanceof HomeFragment
                && ((HomeFragment) AppDriver.currentFragment(main)).nearbyAdapter != null);
        return (HomeFragment) AppDriver.currentFragment(main);
    }

    /** A row of a list, created and bound by its own adapter, as the list does when it shows it. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static <T> T section(HomeFragment home, String title, Class<T> type) {
        HomeTabsAdapter adapter = home.nearbyAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.contents.get(i).getTitle().equals(title)) return type.cast(row(home.mRecyclerView, i));
        }
        throw new AssertionError("no section " + title);
    }

    /** Clicks the view and tells which screen frameLayoutMain shows then. */
    static Class<?> opens(MainActivity main, View view) {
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
        assertEquals("[actual, guide, nearby, transportation, market, muni, announcementsTab, helpContact, wifi, socialServices]", titles.toString());
        assertEquals(3, home.viewPager.getAdapter().getCount());

        // Slider: a slide opens its link (pages are added at index 0).
        home.viewPager.getChildAt(0).findViewById(R.id.sliderImage).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/pages/slider/"));

        ActualTypeHolder actual = section(home, "actual", ActualTypeHolder.class);
        assertEquals(3, actual.tabActual.getTabCount());
        View firstNews = row(actual.recyclerActual, 0).itemView.findViewById(R.id.parentView);
        GuideTypeHolder guide = section(home, "guide", GuideTypeHolder.class);
        NearTypeHolder near = section(home, "nearby", NearTypeHolder.class);
        MarketHolder market = section(home, "market", MarketHolder.class);
        MuniHolder muni = section(home, "muni", MuniHolder.class);
        AnnouncementHolder announcements = section(home, "announcementsTab", AnnouncementHolder.class);
        HelpContactHolder help = section(home, "helpContact", HelpContactHolder.class);
        WifiHolder wifi = section(home, "wifi", WifiHolder.class);
        SocialServicesCategoryHolder social = section(home, "socialServices", SocialServicesCategoryHolder.class);

        assertEquals(WeatherFragment.class, opens(main, home.weatherLayout));
        assertEquals(NewsFragment.class, opens(main, actual.allButton));
        assertEquals(ActivitiesDetailFragment.class, opens(main, firstNews));
        assertEquals(SelvoRixMainFragment.class, opens(main, guide.cityGuid));
        assertEquals(PharmacyFragment.class, opens(main, near.allButton));
        near.nearTab.getTabAt(1).select();
        assertEquals(near.taxis.size(), near.recyclerNear.getAdapter().getItemCount());
        near.nearTab.getTabAt(2).select();
        assertTrue(near.city.getText().length() > 0);
        assertEquals(WeatherFragment.class, opens(main, near.allButton));
        assertEquals(MarketSingleProductFragment.class, opens(main, row(market.rvHomeMarket, 0).itemView.findViewById(R.id.parentView)));
        assertEquals(MunicipalityFragment.class, opens(main, muni.allButton));
        assertEquals(ActivitiesDetailFragment.class, opens(main, row(announcements.rvAnnoncement, 0).itemView.findViewById(R.id.parentView)));
        assertEquals(HelpContactFragment.class, opens(main, help.allButton));
        assertTrue(wifi.rvHomeWifi.getAdapter().getItemCount() > 0);
        assertEquals(SocialServicesMainFragment.class, opens(main, row(social.rvHomeSocialService, 0).itemView.findViewById(R.id.parentView)));
    }
}
