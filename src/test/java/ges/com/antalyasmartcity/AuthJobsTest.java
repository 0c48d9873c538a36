/*
 * Drives the app's sign-in, registration, code and quick-login screens under Robolectric: each
 * test builds an activity, clicks its views, then checks the activity it starts, the dialog text
 * or the values left in SharedPrefsStore's prefs. Server replies arrive asynchronously, so tests
 * pump the main looper with StandIn.idleUntil until a condition holds. next() then turns the
 * started intent into a live activity for the following step. restart() simulates a new launch by
 * dropping the cached prefs store and the snackbar flag, so only preferences and server data carry
 * over. The server is started once for the class, which is why the refused quick-login test
 * restores the picture it changes.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ResponseCallback;
import app.auth.request.PictureGroupRequest;
import app.prefs.ConnectivityActivity;
import app.prefs.SharedPrefsStore;
import ges.com.antalyasmartcity.scenes.auth.codecontrol.CodeControlActivity;
import ges.com.antalyasmartcity.scenes.auth.intro.IntroActivity;
import ges.com.antalyasmartcity.scenes.auth.quicklogin.QuickLoginActivity;
import ges.com.antalyasmartcity.scenes.auth.register.RegisterActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.settings.SettingsFragment;

/** The start, sign-in, registration, code and quick-login screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * The signed-in account used by the quick-login and sign-out tests; the phone is in the full
     * form that the code screen later shows masked as 532-111-22-33.
     */
    static final String USER = "905321112233", PASS = "123456";

    @BeforeClass
    public static void server() {
        // Started once for the whole class, so all tests talk to the same server and its stored
        // state.
        StandIn.start();
    }

    /** ButterKnife's click debounce re-enables itself by a post that a new test's looper would drop. */
    @After
    public void settle() {
        AppDriver.idle();
    }

    /** The activity the given one started, built and shown (or fails naming what was started). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null; awaitStart only peeks, leaving the intent for this call.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", i);
        // Compares class names so that a wrong target fails here with both names in the message.
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and can be clicked.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Waits until the activity has started another one. */
    static void awaitStart(Activity a) {
        // Peeks rather than takes, so the intent is still there for next(); the wait ends once a
        // server reply has made the activity start another screen.
        StandIn.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** Types digits one by one, as the phone mask expects. */
    static void type(android.widget.EditText field, String text) {
        // Appending one character at a time fires the field's text watchers once per keystroke,
        // which is how the mask turns 5447778899 into 544-777-88-99.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** A later start of the app (intro already seen): the launcher intro, run until it moves on. */
    static IntroActivity restart() {
        // Nulling the cached store means the next use cannot reuse the previous launch's object;
        // its values still come from the same shared preferences.
        SharedPrefsStore.instance = null;
        // Cleared so the connectivity snackbar may show again, as on a fresh launch.
        ConnectivityActivity.snackbarSuppressed = false;
        Context ctx = RuntimeEnvironment.getApplication();
        // Built from the package's launch intent, so IntroActivity gets the same intent the
        // launcher would send.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        // Returns only once the intro has decided where to go, so callers can pass the result
        // straight to next().
        awaitStart(intro);
        return intro;
    }

    static String dialogText() {
        // Reads the dialog shown most recently, so it must be called after the expected dialog has
        // appeared.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // Gathers the text of every TextView in the window, so tests can use contains without
        // knowing the dialog's layout.
        return textsOf(d.getWindow().getDecorView());
    }

    static String textsOf(View v) {
        // A TextView is treated as a leaf; Buttons extend TextView, so their labels are collected
        // too.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        // Walks the children depth-first in order, each text followed by a newline, e.g. a title
        // and a message give the title, a newline, the message and a newline.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void firstStartShowsFourIntroPagesGetsTokenAndMarksIntroSeen() {
        IntroActivity intro = AppDriver.startIntro();
        // The first start requests a token; a non-empty "ut" value shows it was stored.
        assertFalse(AppDriver.prefs().prefs.getString("ut", "").isEmpty());
        assertEquals(4, intro.pagerAdapter.getCount());
        // Three clicks move from page 0 to page 3, the last of four; idling after each lets the
        // pager settle before the next click.
        for (int i = 0; i < 3; i++) {
            intro.next.performClick();
            AppDriver.idle();
        }
        assertEquals(3, intro.introPager.getCurrentItem());
        // Skip is hidden on the last page, leaving btn_start as the way on.
        assertEquals(View.GONE, intro.skip.getVisibility());
        intro.findViewById(R.id.btn_start).performClick();
        next(intro, SignInActivity.class);
        // After the start button IsFirstTimeLaunch is expected to read true, which the restart
        // below relies on to skip the slider.
        assertTrue(AppDriver.prefs().prefs.getBoolean("IsFirstTimeLaunch", false));
        // The token request gave the server the device's language (English here): a new start keeps it.
        next(restart(), SignInActivity.class);
        // The language stored under "language" survives the restart.
        assertEquals("en", AppDriver.prefs().prefs.getString("language", ""));
    }

    @Test
    public void laterStartResumesSessionAndGoesToSignInOrMain() {
        // Sign-in is reached first, so the token and intro flags exist before the restart.
        SignInActivity signIn = AppDriver.startSignIn();
        // Not signed in: the token info says so and the intro (no slider now) goes on to sign-in.
        AppDriver.prefs().saveBoolean("languageChangeStatus", true);
        // languageChangeStatus was set true just before, so the check after the restart shows the
        // start cleared it.
        IntroActivity again = restart();
        // introPager stays null: on a later start the slider is never set up.
        assertNull(again.introPager);
        next(again, SignInActivity.class);
        assertFalse(AppDriver.prefs().prefs.getBoolean("languageChangeStatus", true));
        assertEquals("en", AppDriver.prefs().prefs.getString("language", ""));
        // A guest goes straight to the main screen.
        signIn.loginFree.performClick();
        AppDriver.idle();
        // Continuing as guest stored the guest choice, so this restart picks MainActivity.
        next(restart(), MainActivity.class);
    }

    @Test
    public void signInWithPasswordRemembersPhone() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5447778899");
        signIn.password.setText("654321");
        signIn.rememberMe.setChecked(true);
        signIn.login.performClick();
        awaitStart(signIn);
        MainActivity main = AppDriver.startMain(signIn);
        // isBackEnabled is true here for a signed-in user and false for a guest, as
        // continueAsGuestOpensMainSignedOut shows.
        assertTrue(main.isBackEnabled());
        // The number is remembered in its masked form, not as typed.
        assertEquals("544-777-88-99", AppDriver.prefs().prefs.getString("rememberMePhone", ""));
        // The next sign-in screen comes up with the number filled in.
        SignInActivity later = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The later screen was built without an intent, so the filled-in number and the checked
        // box can only come from prefs.
        assertEquals("544-777-88-99", later.phoneNumber.getText().toString());
        assertTrue(later.rememberMe.isChecked());
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5321112233");
        signIn.password.setText("000000");
        signIn.login.performClick();
        // login becomes enabled again once the failed reply is handled, which is when the dialog
        // can be read.
        StandIn.idleUntil(() -> signIn.login.isEnabled());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // The server's own message text appears in the dialog.
        assertTrue(dialogText(), dialogText().contains("Telefon numarası veya şifre hatalı."));
    }

    @Test
    public void emptyPasswordIsRefusedWithoutARequest() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5321112233");
        // No password was set: the field check runs before any request, so idle() suffices and no
        // server wait is needed.
        signIn.login.performClick();
        AppDriver.idle();
        assertTrue(dialogText().contains(signIn.getString(R.string.required)));
        assertTrue(signIn.login.isEnabled());
    }

    @Test
    public void privacyPolicyLinkOpensTheServersPage() {
        SignInActivity signIn = AppDriver.startSignIn();
        signIn.privacyPolicy.performClick();
        Intent i = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The page opened is the URL stored under PRIVACY_POLICY; the "?" default would fail the
        // match if none was stored.
        assertEquals(AppDriver.prefs().prefs.getString("PRIVACY_POLICY", "?"), i.getDataString());
    }

    @Test
    public void continueAsGuestOpensMainSignedOut() {
        MainActivity main = AppDriver.startAsGuest();
        assertFalse(main.isBackEnabled());
        assertTrue(AppDriver.prefs().prefs.getBoolean("loginFree", false));
    }

    @Test
    public void registerReceivesEntersAndResendsActivationCode() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5551234567");
        signIn.register.performClick();
        RegisterActivity register = next(signIn, RegisterActivity.class);
        // The number typed on sign-in reaches the registration screen in masked form.
        assertEquals("555-123-45-67", register.GSM.getText().toString());
        register.register.performClick();
        awaitStart(register);
        CodeControlActivity code = next(register, CodeControlActivity.class);
        // The resend countdown starts as soon as the code screen opens.
        assertTrue(code.timerRunning);
        // Resend waits for the countdown; once it has run out a new code comes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(code.timerDuration + 1));
        // Advancing the looper clock by timerDuration plus one second runs the countdown to its
        // end without real waiting.
        assertFalse(code.timerRunning);
        code.counter.performClick();
        StandIn.idleUntil(() -> code.timerRunning);
        // lastCode gives the code the server issued last for this number, which is the one sent on
        // resend.
        code.code.setText(StandIn.server.lastCode("905551234567"));
        AppDriver.idle();
        code.codeControl.performClick();
        awaitStart(code);
        // Taken directly rather than through next(), so QuickLoginActivity is not built; only its
        // intent is checked.
        Intent i = shadowOf(code).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), i.getComponent().getClassName());
        // screenType is 1 after registration, while a start from restart gives 0, as
        // quickLoginWithTheChosenPictureOpensMain checks.
        assertEquals(1, i.getIntExtra("screenType", -1));
    }

    @Test
    public void wrongActivationCodeShowsServersMessage() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5559876543");
        signIn.register.performClick();
        RegisterActivity register = next(signIn, RegisterActivity.class);
        register.register.performClick();
        awaitStart(register);
        CodeControlActivity code = next(register, CodeControlActivity.class);
        // "0" is refused by the server as the activation code here.
        code.code.setText("0");
        code.codeControl.performClick();
        // codeControl is enabled again once the reply is handled, so the error dialog exists by
        // then.
        StandIn.idleUntil(() -> code.codeControl.isEnabled());
        assertTrue(dialogText().contains("Girdiğiniz kod hatalı."));
    }

    @Test
    public void registeringAKnownNumberShowsServersMessage() {
        SignInActivity signIn = AppDriver.startSignIn();
        // The number of the existing account USER, so registration is refused.
        type(signIn.phoneNumber, "5321112233");
        signIn.register.performClick();
        RegisterActivity register = next(signIn, RegisterActivity.class);
        register.register.performClick();
        StandIn.idleUntil(() -> register.register.isEnabled());
        // Nothing was started: the user stays on the registration screen.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertTrue(dialogText().contains("Bu telefon numarası zaten kayıtlı."));
    }

    @Test
    public void forgotPasswordRequestsAndChecksSecurityCode() {
        SignInActivity signIn = AppDriver.startSignIn();
        type(signIn.phoneNumber, "5447778899");
        // Forgot password uses the number already typed; the code screen opens only after the
        // server's reply.
        signIn.forgotPass.performClick();
        awaitStart(signIn);
        CodeControlActivity code = next(signIn, CodeControlActivity.class);
        // securtyScreen is true while the screen asks for the security code rather than the
        // activation code.
        assertTrue(code.securtyScreen);
        code.code.setText(StandIn.server.lastCode("905447778899"));
        code.codeControl.performClick();
        // A right code turns the screen to the activation code that follows it.
        StandIn.idleUntil(() -> !code.securtyScreen);
        assertTrue(code.timerRunning);
    }

    @Test
    public void quickLoginWithTheChosenPictureOpensMain() {
        // Signs in as USER, so the server knows this device with its quick-login picture.
        AppDriver.startSignedIn(USER, PASS);
        IntroActivity again = restart();
        // The token info says signed in with a picture: the start goes on to quick login.
        QuickLoginActivity quick = next(again, QuickLoginActivity.class);
        assertEquals(0, quick.screenType);
        // The picture grid is loaded from the server after the screen opens, so adapter is null
        // until the reply.
        StandIn.idleUntil(() -> quick.adapter != null);
        // Picture 3 is USER's chosen one, the id setPicture(3) restores in the refused test.
        tapPicture(quick, 3);
        awaitStart(quick);
        MainActivity main = AppDriver.startMain(quick);
        assertTrue(main.isBackEnabled());
    }

    @Test
    public void quickLoginWithAnotherPictureFallsBackToAnActivationCode() {
        AppDriver.startSignedIn(USER, PASS);
        QuickLoginActivity quick = next(restart(), QuickLoginActivity.class);
        StandIn.idleUntil(() -> quick.adapter != null);
        // Picture 1 is not USER's choice, so the server refuses and a confirm dialog is shown.
        tapPicture(quick, 1);
        // isLoginEnabled turns true once the reply is handled, which is when the dialog can be
        // found.
        StandIn.idleUntil(() -> quick.isLoginEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        CodeControlActivity code = next(quick, CodeControlActivity.class);
        // The code screen receives the signed-in number, shown masked.
        assertEquals("532-111-22-33", code.GSM.getText().toString());
        assertFalse(code.securtyScreen);
        assertTrue(code.timerRunning);
    }

    @Test
    public void quickLoginRefusedByTheServerOffersSignIn() {
        AppDriver.startSignedIn(USER, PASS);
        QuickLoginActivity quick = next(restart(), QuickLoginActivity.class);
        StandIn.idleUntil(() -> quick.adapter != null);
        // Quick login is turned off on the server (as settings does) before a picture is tapped.
        setPicture(0);
        // Picture 0 means none; the finally block restores 3 whatever the assertions do.
        try {
            tapPicture(quick, 3);
            StandIn.idleUntil(() -> quick.isLoginEnabled());
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            next(quick, SignInActivity.class);
            assertTrue(quick.isFinishing());
        } finally {
            // Later tests on the same server expect picture 3 to be set again.
            setPicture(3);
        }
    }

    /** Sets the signed-in device's quick-login picture on the server, 0 for none. */
    static void setPicture(int pictureId) {
        // A one-element array, because the anonymous callback cannot assign a captured local but
        // can change an array element.
        int[] replies = {0};
        new PictureGroupRequest(new ResponseCallback() {
            public void onSuccess(Object o) { replies[0]++; }
            public void onFailure(Object o) { replies[0]++; }
            // Errors are not counted, so an error reply would leave the wait below unfinished.
            public void onError(String m) { }
        }).requestPictureGroup(pictureId);
        // Either a success or a failure reply ends the wait; which one came is not checked.
        StandIn.idleUntil(() -> replies[0] > 0);
    }

    /** Taps the grid picture with the given id through the adapter's own row view. */
    static void tapPicture(QuickLoginActivity quick, int pictureId) {
        RecyclerView list = quick.guickList;
        // Holders are made and bound by hand instead of taken from the laid-out grid, so rows off
        // screen can be tapped as well.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            // Matches on the picture's id, not its position, since the grid order comes from the
            // server.
            if (quick.adapter.pictures.get(pos).getPictureId() != pictureId) continue;
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(pos));
            adapter.bindViewHolder(h, pos);
            h.itemView.findViewById(R.id.parentImage).performClick();
            return;
        }
        // Reached only when no row has that id.
        throw new AssertionError("no picture " + pictureId);
    }

    @Test
    public void signOutFromDrawerAndFromSettings() {
        MainActivity main = AppDriver.startSignedIn(USER, PASS);
        main.openDrawer();
        // The drawer's login button signs a signed-in user out and opens sign-in.
        main.findViewById(R.id.loginButton).performClick();
        awaitStart(main);
        SignInActivity signIn = next(main, SignInActivity.class);

        type(signIn.phoneNumber, "5447778899");
        signIn.password.setText("654321");
        // Signs in with the second account before signing out again from settings.
        signIn.login.performClick();
        awaitStart(signIn);
        main = AppDriver.startMain(signIn);
        main.openDrawer();
        main.findViewById(R.id.settings).performClick();
        AppDriver.idle();
        // The settings row has replaced the main content, so the current fragment is
        // SettingsFragment.
        SettingsFragment settings = (SettingsFragment) AppDriver.currentFragment(main);
        settings.logout.performClick();
        awaitStart(main);
        next(main, SignInActivity.class);
        assertFalse(main.isBackEnabled());
        // After logout the same settings button shows the sign_in label.
        assertEquals(main.getString(R.string.sign_in), settings.logout.getText().toString());
    }
}
