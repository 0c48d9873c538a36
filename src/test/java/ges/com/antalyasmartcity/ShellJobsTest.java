/*
 * Drives the app's shell in Robolectric against the REST server that StandIn starts once for the
 * class: the intro-to-sign-in start chain, the guest path to home, the four bottom tabs, every
 * drawer row, the drawer's search, settings and login buttons, and back. Each test makes its own
 * start through AppDriver and checks the resulting screen through AppDriver.currentFragment. Steps
 * that wait on server replies use StandIn.idleUntil, while plain clicks settle with
 * AppDriver.idle. Stored preferences such as ut, IsFirstTimeLaunch and loginFree carry state from
 * one step of the start chain to the next.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.AppDialog;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;
import ges.com.antalyasmartcity.scenes.auth.intro.IntroActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.enviroment.EnvironmentFragment;
import ges.com.antalyasmartcity.scenes.forms.FormsFragment;
import ges.com.antalyasmartcity.scenes.globalsearch.GlobalSearchFragment;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;
import ges.com.antalyasmartcity.scenes.home.HomeFragment;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.marketplace.MarketFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorFragment;
import ges.com.antalyasmartcity.scenes.melveto.MelveToFragment;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.settings.SettingsFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesMainFragment;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideMainFragment;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;

/**
 * The shell's jobs, run from the launcher against the stand-in server: the start chain, the bottom
 * tabs, the drawer rows and buttons, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /** The screen each drawer row opens, in the order of the navigation_menu_text array. */
    static final Class<?>[] DRAWER_SCREENS = {HomeFragment.class, MayorFragment.class, NewsFragment.class,
            ActivitiesFragment.class, AnnouncementFragment.class, TransportFragment.class, MelveToFragment.class,
            TalnoRioListFragment.class, MarketFragment.class, SelvoRixMainFragment.class, TravelGuideMainFragment.class,
            TaxiFragment.class, PharmacyFragment.class, WeatherFragment.class, MunicipalityFragment.class,
            HelpContactFragment.class, FormsFragment.class, EnvironmentFragment.class, SocialServicesMainFragment.class};

    /**
     * The server must be up and api.baseUrl set before app code reads its endpoints, so this runs
     * once before the tests; StandIn.start returns the running server on later calls.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The next activity the given one started that is of the given class (skipping others, e.g. Dexter's). */
    static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes each intent it returns, so intents of other classes ahead
        // of the wanted one are dropped for good. Example: a queue of [X, SignInActivity] with cls
        // SignInActivity consumes X and returns the second intent.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Reached when the queue runs dry without a match, which also covers the case where
        // nothing was started at all.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    @Test
    public void firstStartShowsFourIntroPagesAndStartLeadsToSignIn() {
        IntroActivity intro = AppDriver.startIntro();
        // The device token was requested by TokenRequest and stored from the server's reply.
        assertFalse(AppDriver.prefs().prefs.getString("ut", "").isEmpty());
        // The pager and the dot indicator are both checked, so a page without its dot or a dot
        // without its page fails here.
        assertEquals(4, intro.introPager.getAdapter().getCount());
        assertEquals(4, intro.introDosts.getChildCount());
        // Three clicks move the pager from page 0 to pages 1, 2 and 3; each click is idled before
        // the current item is read, so the pager has settled.
        for (int page = 1; page < 4; page++) {
            intro.next.performClick();
            AppDriver.idle();
            assertEquals(page, intro.introPager.getCurrentItem());
        }
        // The last page hides next, skip and the dots and offers its own start button.
        assertEquals(View.GONE, intro.next.getVisibility());
        assertEquals(View.GONE, intro.skip.getVisibility());
        // Start writes IsFirstTimeLaunch, starts SignInActivity and finishes the intro; the three
        // assertions below check each effect in turn.
        intro.findViewById(R.id.btn_start).performClick();
        assertTrue(AppDriver.prefs().prefs.getBoolean("IsFirstTimeLaunch", false));
        assertNotNull(started(intro, SignInActivity.class));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipLeadsToSignInAndGuestToHome() {
        SignInActivity signIn = AppDriver.startSignIn();
        // The guest button has to be visible before it is clicked, because performClick does not
        // check visibility.
        assertEquals(View.VISIBLE, signIn.loginFree.getVisibility());
        signIn.loginFree.performClick();
        MainActivity main = AppDriver.startMain(signIn);
        assertTrue(AppDriver.currentFragment(main) instanceof HomeFragment);
        // A guest has back disabled; the signed-in test below expects the opposite.
        assertFalse("a guest is not signed in", main.isBackEnabled());
        // The tabs come back once home's content has arrived.
        StandIn.idleUntil(() -> main.bottomNavigationView.getVisibility() == View.VISIBLE);
        // With no signed-in user, the drawer's login row shows the sign-in label and not the
        // log-out label.
        assertEquals(main.getString(R.string.sign_in_drawer), main.loginTextView.getText().toString());
    }

    @Test
    public void bottomTabsOpenTheirScreens() {
        MainActivity main = AppDriver.startAsGuest();
        // Tabs 1 to 4 in order, so that i = 0 opens tab 1 and expects TransportFragment. Tab 0
        // (home) is opened last, after another tab, so the return to home is also covered.
        Class<?>[] tabs = {TransportFragment.class, MayorFragment.class, MarketFragment.class, MelveToFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.openTab(main, i + 1);
            assertSame(tabs[i], AppDriver.currentFragment(main).getClass());
        }
        AppDriver.openTab(main, 0);
        assertSame(HomeFragment.class, AppDriver.currentFragment(main).getClass());
    }

    @Test
    public void everyDrawerRowOpensItsScreen() {
        // Lottie then loads on the calling thread, so animations in the screens opened below
        // finish loading during the test. The field is static, so the setting remains for later
        // tests in the same process.
        LottieTask.EXECUTOR = Runnable::run;
        MainActivity main = AppDriver.startAsGuest();
        assertEquals(19, main.navMenuList.getAdapter().getItemCount());
        // row % 19 visits rows 1 to 18 and then row 0. Home is therefore opened last, coming from
        // another screen, rather than first while it is already shown. Example: row 19 gives 19 %
        // 19 = 0, which is HomeFragment.
        for (int row = 1; row <= 19; row++) {
            AppDriver.openDrawerRow(main, row % 19);
            assertSame("row " + row % 19, DRAWER_SCREENS[row % 19], AppDriver.currentFragment(main).getClass());
            assertFalse("the drawer closed", main.slidingRootNav.isMenuOpened());
        }
    }

    @Test
    public void drawerButtonsOpenSearchSettingsAndSignIn() {
        MainActivity main = AppDriver.startAsGuest();
        // The drawer is opened again before each button press, so every press is made from an open
        // drawer.
        AppDriver.openDrawer(main);
        main.findViewById(R.id.searchButton).performClick();
        AppDriver.idle();
        assertSame(GlobalSearchFragment.class, AppDriver.currentFragment(main).getClass());
        AppDriver.openDrawer(main);
        main.findViewById(R.id.settings).performClick();
        AppDriver.idle();
        assertSame(SettingsFragment.class, AppDriver.currentFragment(main).getClass());
        // A guest's login button clears loginFree and opens sign-in.
        AppDriver.openDrawer(main);
        main.findViewById(R.id.loginButton).performClick();
        assertNotNull(started(main, SignInActivity.class));
        // The default passed is true, so the check passes only if false was actually stored.
        assertFalse(AppDriver.prefs().prefs.getBoolean("loginFree", true));
    }

    @Test
    public void signedInLoginButtonLogsOut() {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        assertTrue(main.isBackEnabled());
        assertEquals(main.getString(R.string.log_out_drawer), main.loginTextView.getText().toString());
        AppDriver.openDrawer(main);
        main.findViewById(R.id.loginButton).performClick();
        // The label turns back to sign-in only after the logout has gone through. The started
        // sign-in intent is checked only once that has happened.
        StandIn.idleUntil(() -> main.loginTextView.getText().toString().equals(main.getString(R.string.sign_in_drawer)));
        assertNotNull(started(main, SignInActivity.class));
    }

    @Test
    public void backReturnsToPreviousScreenAndAsksOnATabRoot() {
        MainActivity main = AppDriver.startAsGuest();
        // Row 2 is NewsFragment in DRAWER_SCREENS, so the back stack holds home under news.
        AppDriver.openDrawerRow(main, 2);
        assertSame(NewsFragment.class, AppDriver.currentFragment(main).getClass());
        // With the drawer open, back only closes it.
        AppDriver.openDrawer(main);
        main.onBackPressed();
        AppDriver.idle();
        assertFalse(main.slidingRootNav.isMenuOpened());
        assertSame(NewsFragment.class, AppDriver.currentFragment(main).getClass());
        // The second back pops news and returns to home, which brings the tabs back.
        main.onBackPressed();
        AppDriver.idle();
        assertSame(HomeFragment.class, AppDriver.currentFragment(main).getClass());
        assertEquals("the tabs come back", View.VISIBLE, main.bottomNavigationView.getVisibility());
        // On the home root, back shows an AppDialog asking the user and does not leave, so the
        // current fragment stays home.
        main.onBackPressed();
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppDialog && dialog.isShowing());
        assertSame("home stays", HomeFragment.class, AppDriver.currentFragment(main).getClass());
    }

    @Test
    public void guestWhoSawTheIntroStartsStraightAtHome() {
        // This first run stores the intro as seen and the guest choice, and the relaunch below
        // depends on both.
        AppDriver.startAsGuest();
        // The next start: the intro is marked as seen and loginFree is stored, so no slider shows
        // and the start chain goes to the main screen once the session request has ended.
        Context ctx = RuntimeEnvironment.getApplication();
        // The activity is built with the launcher's intent, just as the system would start the
        // app.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        // A null introPager shows that the slider was never set up on this run.
        assertEquals(null, intro.introPager);
        // peekNextStartedActivity leaves the intent in the queue, unlike getNextStartedActivity,
        // so it is still there when startMain follows it.
        StandIn.idleUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertTrue(AppDriver.currentFragment(AppDriver.startMain(intro)) instanceof HomeFragment);
    }
}
