package ges.com.antalyasmartcity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.AndroidNetworking;

import app.prefs.ConnectivityActivity;
import app.prefs.SharedPrefsStore;
import app.settings.AppSettings;
import ges.com.antalyasmartcity.scenes.auth.intro.IntroActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.main.NavigationAdapter;

/**
 * Test support: reaches screens the way a user does, building each activity from the intent the
 * app itself started. Call {@link StandIn#start()} in {@code @BeforeClass} first.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Launches the intro (the manifest's launcher) as a fresh process would and waits until its device token has arrived. */
    public static IntroActivity startIntro() {
        // The previous test's screens end with their process: destroyed, their requests cancelled.
        for (ActivityController<?> controller : BUILT) {
            try {
                controller.pause().stop().destroy();
                AndroidNetworking.cancelAll();
                idle();
            } catch (RuntimeException e) {
                // a screen of the ended process; what it does on the way out is not this test's
            }
        }
        BUILT.clear();
        // Static state outlives a Robolectric test; a new process starts without it.
        SharedPrefsStore.instance = null;
        ConnectivityActivity.snackbarSuppressed = false;
        AppSettings.currentUser = null;
        // The user allows what the app asks for, so Dexter answers without its prompt screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ButterKnife turns its click guard back on from a task posted to the main looper; a test that
        // ended right after a click leaves it off.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Dexter keeps its one pending question in a static; a new process has none.
            Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        IntroActivity intro = build(IntroActivity.class, launch);
        StandIn.idleUntil(() -> !intro.requestPending);
        return intro;
    }

    /** Intro, skip, sign-in screen (built from the intent the intro started). */
    public static SignInActivity startSignIn() {
        IntroActivity intro = startIntro();
        intro.skip.performClick();
        idle();
        Intent next = shadowOf(intro).getNextStartedActivity();
        return build(SignInActivity.class, next);
    }

    /** Intro, skip, sign-in, "continue as guest": the main shell with the home screen. */
    public static MainActivity startAsGuest() {
        SignInActivity signIn = startSignIn();
        signIn.loginFree.performClick();
        return startMain(signIn);
    }

    /** Intro, skip, sign-in with a ready stand-in user (phone as the server knows it, e.g. 905321112233). */
    public static MainActivity startSignedIn(String phone, String password) {
        SignInActivity signIn = startSignIn();
        // The country code field shows +90; the national number is typed into the masked field.
        signIn.phoneNumber.setText(phone.startsWith("90") ? phone.substring(2) : phone);
        signIn.password.setText(password);
        signIn.login.performClick();
        StandIn.idleUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return startMain(signIn);
    }

    /** Builds the MainActivity that the given activity started and lets its first screen settle. */
    public static MainActivity startMain(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("MainActivity not started, but " + next);
        }
        MainActivity main = build(MainActivity.class, next);
        idle();
        return main;
    }

    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private static <T extends android.app.Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        BUILT.add(controller);
        return controller.get();
    }

    /** The screen frameLayoutMain shows. */
    public static Fragment currentFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    /** Clicks bottom tab 0..4 (home, transport, mayor, market, wishes). */
    public static void openTab(MainActivity main, int index) {
        main.bottomNavigationView.findViewById(100 + index).performClick();
        idle();
    }

    /** Opens the drawer and lets it slide fully open, as a user sees it before tapping. */
    public static void openDrawer(MainActivity main) {
        main.openDrawer();
        idle();
    }

    /** Opens the drawer, then clicks row 0..18 on the row the drawer's list shows (NavigationAdapter's own view) (the screen opens 100 ms later). */
    public static void openDrawerRow(MainActivity main, int row) {
        openDrawer(main);
        RecyclerView list = main.navMenuList;
        list.scrollToPosition(row);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        ((NavigationAdapter.NavigationHolder) holder).parentView.performClick();
        idle();
    }

    /** Runs the main looper, including tasks posted up to 300 ms ahead (the drawer's 100 ms delay, animations). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Fails unless part of the view shows on the screen (not gone, squeezed to 0 px or pushed off it); returns that part. */
    public static Rect onScreen(View view) {
        idle();
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view + " is not on the screen");
        }
        return shown;
    }

    /** The holder of the row that the list shows at a position; fails if the list, laid out on the screen, shows none there. */
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H shownRow(RecyclerView list, int position) {
        onScreen(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError(list + " shows no row " + position);
        }
        return (H) holder;
    }

    /**
     * Scrolls the view into sight as a user would (where a scrolling parent holds it), then taps the
     * middle of the part that shows: the window hands the touch to whatever view is there.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = onScreen(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        idle();
    }

    /** The app's preference store (the same one its screens read). */
    public static SharedPrefsStore prefs() {
        SharedPrefsStore.appContext = RuntimeEnvironment.getApplication();
        return SharedPrefsStore.getInstance();
    }
}
