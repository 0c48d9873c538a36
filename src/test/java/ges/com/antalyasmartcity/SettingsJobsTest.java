/*
 * Robolectric tests that drive the main screen's settings pages the way a user would. Each test
 * starts a signed-in or guest MainActivity through AppDriver, opens settings from the drawer and
 * taps rows. It then waits on StandIn until a server reply has changed some field, and checks the
 * screen, the prefs store or the static AppSettings flags. State shared across tests is handled in
 * three places: StandIn is started once per class, Dexter's static instance is cleared before each
 * test, and the looper is drained after each. Within a test, openSettings must return before
 * openRow is used, because openRow needs the fragment it hands back.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import com.airbnb.lottie.LottieTask;
import com.karumi.dexter.DexterActivity;

import app.home.tabs.VibratingSwipeCallback;
import app.settings.AppSettings;
import ges.com.antalyasmartcity.scenes.auth.quicklogin.QuickLoginActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.settings.SettingsFragment;
import ges.com.antalyasmartcity.scenes.settings.notifications.NotificationFragment;
import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.favorites.FavoritesFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.information.InformationFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.likes.LikesFragment;

/** Settings, quick-login picture, profile, favourites and likes, notifications, home layout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs once before any test in the class, so every request the screens send has a server to
     * reach.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
        // Lottie then loads animations on the calling thread, so screens with animations finish
        // building before a test reads them instead of waiting on a background executor.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /**
     * Dexter keeps its one request in a static that outlives a Robolectric test; a question left
     * unanswered by an earlier test (the main screen's location ask) would hold back every later one.
     * A new process starts without it.
     */
    @Before
    public void freshDexter() throws Exception {
        // The field is private and static: it is made accessible and then set with a null target,
        // which reflection accepts for static fields.
        java.lang.reflect.Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** ButterKnife's click debounce re-enables itself by a post that a new test's looper would drop. */
    @After
    public void settle() {
        // Draining the looper here runs the re-enabling post inside the test that queued it.
        AppDriver.idle();
    }

    /** The drawer's settings button, as a user taps it. */
    static SettingsFragment openSettings(MainActivity main) {
        // The settings button lives in the drawer, so the drawer is opened before the click.
        main.openDrawer();
        main.findViewById(R.id.settings).performClick();
        AppDriver.idle();
        SettingsFragment settings = (SettingsFragment) AppDriver.currentFragment(main);
        // The version label gains a bracketed part only once the version check has answered (see
        // settingsChecksVersionAndChangesLanguage). Waiting for "[" keeps later taps from racing
        // that reply.
        StandIn.idleUntil(() -> settings.version.getText().toString().contains("["));
        return settings;
    }

    /** Taps a settings row and returns the screen it opened. */
    static Fragment openRow(MainActivity main, SettingsFragment settings, int row) {
        // rootView is the settings fragment's own view, so the row id is looked up there and not
        // in the activity.
        settings.rootView.findViewById(row).performClick();
        AppDriver.idle();
        return AppDriver.currentFragment(main);
    }

    /** Lays the list out and clicks the given view of row pos (the row itself for 0). */
    static void clickRow(RecyclerView list, int pos, int viewId) {
        // Without a measure and layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null. The 4000-pixel height lets the first
        // several rows be laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        (viewId == 0 ? h.itemView : h.itemView.findViewById(viewId)).performClick();
        AppDriver.idle();
    }

    /** Dexter asks through its own transparent screen: built here, every question it asks is granted. */
    static void answerDexter(MainActivity main) {
        // peekNextStartedActivity only looks at the intent. getNextStartedActivity on the next
        // line consumes it, so each pass handles one Dexter screen and the loop stops at the first
        // intent that is not Dexter's.
        for (Intent i; (i = shadowOf(main).peekNextStartedActivity()) != null
                && i.getComponent() != null && i.getComponent().getClassName().equals(DexterActivity.class.getName()); ) {
            Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
            // A Dexter screen that asked for nothing leaves no permission request, and there is
            // then nothing to answer.
            if (asked != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // The permissions are granted in the shadow first so later checks agree with the
                // result. The zero-filled result array reports every permission as
                // PERMISSION_GRANTED, whose value is 0.
                dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            // Idling lets Dexter start its next screen, if any, so the loop condition sees it.
            AppDriver.idle();
        }
    }

    static void pickInLatestAlert(int index) {
        // The list item is clicked with a row view built from the dialog's own adapter, and the
        // position is also passed as the id.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        AppDriver.idle();
    }

    @Test
    public void settingsChecksVersionAndChangesLanguage() {
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        SettingsFragment settings = openSettings(main);
        // The installed version, and the stand-in server's newer one: the label offers the update and opens the store.
        assertEquals("1.0 [" + main.getString(R.string.update) + "]", settings.version.getText().toString());
        settings.version.performClick();
        // The store link carries the app's package name.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains(main.getPackageName()));

        openRow(main, settings, R.id.language);
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pickInLatestAlert(2);
        assertEquals("de", AppDriver.prefs().prefs.getString("language", ""));
        // The server took it: the main screen is rebuilt in the new language, and a new start keeps it.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second start must keep the language that the server accepted.
        AuthJobsTest.restart();
        assertEquals("de", AppDriver.prefs().prefs.getString("language", ""));
    }

    @Test
    public void quickLoginTurnedOnWithAPictureAndOffAgain() {
        // The quick-login switch starts off, turning it on opens QuickLoginActivity in screen type
        // 2, and picking a picture enables quick login.
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        SettingsFragment settings = openSettings(main);
        assertFalse(settings.quickLogin.isChecked());
        settings.quickLogin.setChecked(true);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(2, i.getIntExtra("screenType", -1));
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, i).setup().get();
        StandIn.idleUntil(() -> quick.adapter != null);
        AuthJobsTest.tapPicture(quick, 2);
        // quickLoginEnabled flips only after the server has accepted the chosen picture, so the
        // confirm dialog is read afterwards.
        StandIn.idleUntil(() -> AppSettings.quickLoginEnabled);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(quick.isFinishing());

        // Off again: the picture is cleared on the server and the switch stays off.
        settings.quickLogin.setChecked(false);
        StandIn.idleUntil(() -> !AppSettings.quickLoginEnabled);
        assertFalse(settings.quickLogin.isChecked());
    }

    @Test
    public void profileIsShownAndEdited() throws Exception {
        // Edits name, gender, passport, address and photo in edit mode, saves, then reopens the
        // profile to read the values back from the server.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        ProfileFragment profile = (ProfileFragment) openRow(main, openSettings(main), R.id.profile);
        StandIn.idleUntil(() -> profile.userGsm.getText().length() > 0);
        // The information tab is the one shown first, and it holds the editable fields.
        InformationFragment info = (InformationFragment) profile.currentFragment;
        StandIn.idleUntil(() -> info.cityNames != null);

        profile.editMode.performClick();
        AppDriver.idle();
        assertTrue(profile.editing);
        info.name.setText("Ayşe");
        info.surname.setText("Yılmaz");
        info.userGender.performClick();
        // Gender choice 1 comes back from the server as "1" in the check at the end.
        pickInLatestAlert(1);
        info.citizenStatus.setChecked(false);
        info.userPassport.setText("U1234567");
        // City, then district, then neighbourhood, each from its picker.
        info.cityText.performClick();
        AppDriver.idle();
        // Each picker opens as a list dialog fragment, and row 0 is chosen. The next picker's
        // names load only after the previous choice, hence the waits between them.
        clickRow(((ges.com.antalyasmartcity.scenes.settings.profile.information.CustomListDialogFragment) AppDriver.currentFragment(main)).mRecyclerView, 0, 0);
        StandIn.idleUntil(() -> info.townNames != null);
        info.townText.performClick();
        AppDriver.idle();
        clickRow(((ges.com.antalyasmartcity.scenes.settings.profile.information.CustomListDialogFragment) AppDriver.currentFragment(main)).mRecyclerView, 0, 0);
        StandIn.idleUntil(() -> info.neighborhoodNames != null);
        info.neighborhoodText.performClick();
        AppDriver.idle();
        clickRow(((ges.com.antalyasmartcity.scenes.settings.profile.information.CustomListDialogFragment) AppDriver.currentFragment(main)).mRecyclerView, 0, 0);
        assertEquals(info.neighborhoods.get(0).getNeighborhoodName(), info.neighborhoodText.getText().toString());

        // A photo from the gallery, once the main screen's location question has been answered.
        answerDexter(main);
        profile.addButton.performClick();
        answerDexter(main);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Four bytes are enough for a file to exist and be uploaded.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The pick result is delivered straight to the fragment, using its own request code, with
        // a file URI to the temporary photo.
        profile.onActivityResult(profile.pickImageRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // A second tap on the edit button saves. Editing ends only after the server replies, when
        // the button shows its edit label again.
        profile.editMode.performClick();
        StandIn.idleUntil(() -> !profile.editing && profile.editMode.getText().toString().equals(main.getString(R.string.profile_edit)));
        assertEquals("Ayşe Yılmaz", profile.userName.getText().toString());
        // The server keeps it: a new profile screen shows the saved values and the uploaded photo.
        AppSettings.currentUser = null;
        ProfileFragment again = (ProfileFragment) openRow(main, openSettings(main), R.id.profile);
        StandIn.idleUntil(() -> AppSettings.currentUser != null);
        assertEquals("U1234567", AppSettings.currentUser.getPassportNo());
        assertEquals("1", AppSettings.currentUser.getGender());
        assertTrue(AppSettings.currentUser.getImageLink().contains("/files/"));
        assertEquals(info.neighborhoods.get(0).getNeighborhoodName(), AppSettings.currentUser.getNeighborhood());
    }

    @Test
    public void profileRefusesAWrongIdNumberAndKeepsEditing() {
        // The number 12345678901 fails the ID checksum. Its tenth digit should be (7 x 25 - 20)
        // mod 10 = 5, not 0. The fragment stays in edit mode, shows the warning, and keeps the
        // photo button visible.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        ProfileFragment profile = (ProfileFragment) openRow(main, openSettings(main), R.id.profile);
        StandIn.idleUntil(() -> profile.userGsm.getText().length() > 0);
        InformationFragment info = (InformationFragment) profile.currentFragment;
        profile.editMode.performClick();
        AppDriver.idle();
        info.citizenStatus.setChecked(true);
        info.userTc.setText("12345678901");
        profile.editMode.performClick();
        AppDriver.idle();
        assertTrue(profile.editing);
        assertTrue(AuthJobsTest.dialogText().contains(main.getString(R.string.tckn_warning)));
        assertEquals(View.VISIBLE, profile.addButton.getVisibility());
        // A valid number whose tenth digit comes from a negative difference (7 x 1 - 18) is taken.
        info.userTc.setText("19090000098");
        // For 19090000098 the eleventh digit is the sum of the first ten, 28, mod 10 = 8, so both
        // check digits agree and saving goes through.
        profile.editMode.performClick();
        StandIn.idleUntil(() -> !profile.editing && profile.editMode.getText().toString().equals(main.getString(R.string.profile_edit)));
    }

    @Test
    public void guestIsAskedToSignInForProfile() {
        MainActivity main = AppDriver.startAsGuest();
        SettingsFragment settings = openSettings(main);
        // For a guest the settings screen stays current and a dialog appears in its place.
        assertTrue(openRow(main, settings, R.id.profile) instanceof SettingsFragment);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void myFavouritesAndMyLikes() {
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        // Favourite and like one news item through the requests its detail screen sends.
        int[] replies = {0};
        app.api.ResponseCallback count = new app.api.ResponseCallback() {
            public void onSuccess(Object o) { replies[0]++; }
            public void onFailure(Object o) { replies[0]++; }
            public void onError(String m) { }
        };
        new app.favorite.FavoriteRequest(count, main, 102).sendFavorite(10, 102, true);
        new app.favorite.LikeRequest(count, main, 103).sendLike(10, 103, true);
        StandIn.idleUntil(() -> replies[0] == 2);
        ProfileFragment profile = (ProfileFragment) openRow(main, openSettings(main), R.id.profile);
        StandIn.idleUntil(() -> profile.userGsm.getText().length() > 0);
        // Tab 1 shows favourites and tab 2 shows likes. Each tab's adapter is set only once its
        // list has loaded.
        profile.tabProfile.getTabAt(1).select();
        AppDriver.idle();
        FavoritesFragment favourites = (FavoritesFragment) profile.currentFragment;
        StandIn.idleUntil(() -> favourites.adapter != null);
        assertEquals(1, favourites.items.size());
        assertEquals(102, favourites.items.get(0).getDetailId());
        assertEquals(View.GONE, favourites.emptyAnimation.getVisibility());
        profile.tabProfile.getTabAt(2).select();
        AppDriver.idle();
        LikesFragment likes = (LikesFragment) profile.currentFragment;
        StandIn.idleUntil(() -> likes.adapter != null);
        assertEquals(1, likes.likes.size());
        assertEquals(103, likes.likes.get(0).getDetailId());
    }

    @Test
    public void notificationPreferencePerModule() {
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        NotificationFragment notifications = (NotificationFragment) openRow(main, openSettings(main), R.id.notification);
        StandIn.idleUntil(() -> notifications.notificationAdapter != null);
        // The first module starts with notifications on, and tapping its row turns them off.
        assertTrue(notifications.notificationAdapter.notifications.get(0).isNotification());
        // The reply goes on to the adapter; the test only notes that it came.
        String[] reply = {null};
        app.api.ResponseCallback adapter = notifications.notificationAdapter;
        // Swapping the presenter's listener records the reply, then forwards each call to the
        // adapter, so the adapter still updates as it would without the wrapper.
        notifications.notificationAdapter.notificationPresenter.listener = new app.api.ResponseCallback() {
            public void onSuccess(Object o) { reply[0] = String.valueOf(o); adapter.onSuccess(o); }
            public void onFailure(Object o) { reply[0] = String.valueOf(o); adapter.onFailure(o); }
            public void onError(String m) { adapter.onError(m); }
        };
        clickRow(notifications.mRecyclerView, 0, 0);
        StandIn.idleUntil(() -> reply[0] != null);
        assertEquals("NOTIFICATION_SET_SUCCESS", reply[0]);
        // Opened again, the list comes from the server with the module turned off.
        NotificationFragment again = (NotificationFragment) openRow(main, openSettings(main), R.id.notification);
        StandIn.idleUntil(() -> again.notificationAdapter != null);
        assertFalse(again.notificationAdapter.notifications.get(0).isNotification());
    }

    @Test
    public void personalizeHomeSectionsWarnsOnUnsavedBackAndSaves() {
        // Removing a section, trying to go back, saving, and reopening check in turn the warning,
        // the saved order and the refresh flag.
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        SettingsFragment settings = openSettings(main);
        Fragment personalize = openRow(main, settings, R.id.personalize);
        personalize.getView().findViewById(R.id.mainPersonalize).performClick();
        AppDriver.idle();
        PersonalizeMainFragment layout = (PersonalizeMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> layout.mainAdapter != null && layout.layouts.size() > 0);
        int shown = layout.selectedLayouts.size();
        // Remove the first section: the back button now warns instead of leaving.
        layout.rvDeleteSave.performClick();
        AppDriver.idle();
        String removed = layout.selectedLayouts.get(0).getLayoutTypeName();
        clickRow(layout.mRecyclerView, 0, R.id.image);
        assertEquals(shown - 1, layout.selectedLayouts.size());
        layout.back.performClick();
        AppDriver.idle();
        assertTrue(AuthJobsTest.dialogText().contains(main.getString(R.string.recording_continues)));
        // The warning stops the back press from leaving, so the same fragment is still current.
        assertTrue(AppDriver.currentFragment(main) == layout);

        layout.saveButton.performClick();
        StandIn.idleUntil(() -> !layout.hasChanges);
        // A successful save clears hasChanges and asks the home screen to rebuild.
        assertTrue(AppSettings.homeRefreshNeeded);
        // The server keeps the new order: opened again, the screen shows it without the removed section.
        layout.back.performClick();
        AppDriver.idle();
        AppDriver.currentFragment(main).getView().findViewById(R.id.mainPersonalize).performClick();
        AppDriver.idle();
        PersonalizeMainFragment again = (PersonalizeMainFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> again.mainAdapter != null);
        assertEquals(shown - 1, again.selectedLayouts.size());
        for (int i = 0; i < again.selectedLayouts.size(); i++)
            assertFalse(removed.equals(again.selectedLayouts.get(i).getLayoutTypeName()));

        // Dragging the first section onto the second swaps them and offers to save.
        String first = again.selectedLayouts.get(0).getLayoutTypeName();
        AppDriver.idle();
        // onMove is called directly with the holders of rows 0 and 1 instead of simulating a drag
        // gesture. The first section then ends up at position 1, and the save button becomes
        // visible.
        new VibratingSwipeCallback(again.mainAdapter).onMove(again.mRecyclerView,
                again.mRecyclerView.findViewHolderForAdapterPosition(0), again.mRecyclerView.findViewHolderForAdapterPosition(1));
        assertEquals(first, again.selectedLayouts.get(1).getLayoutTypeName());
        assertEquals(View.VISIBLE, again.saveButton.getVisibility());
    }
}
