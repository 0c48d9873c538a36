/*
 * Drives the app's market, mayor and wishes screens inside Robolectric the way a user would,
 * checking each screen against StandIn, which is started once for the class. Each test starts
 * MainActivity through AppDriver as a guest or signed-in user, opens a bottom tab by index, then
 * reads the current fragment's fields, taps views, and waits with StandIn.idleUntil or
 * AppDriver.idle before asserting. grantPermissions runs before every test and clears the static
 * AppSettings.currentUser, so one test's user cannot leak into the next. clickRow, giveProfileAnId
 * and openWishes are shared by several tests, and MediaStoreStandIn answers the camera paths'
 * media store calls.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Function;

import app.api.ResponseCallback;
import app.net.settings.ProfileRequest;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.wish.WishMessagePresenter;
import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.marketplace.MarketFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketPlacesAdapter;
import ges.com.antalyasmartcity.scenes.marketplace.MarketProductAdapter;
import ges.com.antalyasmartcity.scenes.marketplace.MarketProductFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketSingleProductFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorListAdapter;
import ges.com.antalyasmartcity.scenes.mayor.MayorMainFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorWriteFragment;
import ges.com.antalyasmartcity.scenes.mediaview.FullScreenImageFragment;
import ges.com.antalyasmartcity.scenes.melveto.MelveToFragment;
import ges.com.antalyasmartcity.scenes.melveto.list.MelveToListAdapter;
import ges.com.antalyasmartcity.scenes.melveto.list.MelveToListDetailFragment;
import ges.com.antalyasmartcity.scenes.melveto.list.MelveToListFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToAudioFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToMediaAdapter;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;

/**
 * The market, mayor and wish jobs run the way a user runs them: market prices, the mayor's page, writing to the
 * mayor, and wishes and complaints, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {

    /**
     * Runs once before any test in the class, so the server and the Lottie executor setting are
     * shared by every test.
     */
    @BeforeClass
    public static void startServer() {
        StandIn.start();
        // Replacing Lottie's executor with Runnable::run makes each Lottie task run at once on the
        // calling thread instead of on a separate executor.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** Binds row {@code position} of a list the way the RecyclerView would and clicks the view that the row's holder names. */
    static <H extends RecyclerView.ViewHolder> void clickRow(RecyclerView list, int position, Function<H, View> target) {
        // The cast to H is unchecked, so the caller's holder type must match what this adapter
        // creates for that row; a mismatch shows up as a ClassCastException when target reads the
        // holder.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created for the row's view type instead of taking a laid-out child, so
        // the row does not have to be on screen or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding fills the holder with the item at position, so the click acts on that row's data
        // and not on an empty holder.
        adapter.bindViewHolder(holder, position);
        target.apply((H) holder).performClick();
        // Idling after the click lets the work the click started, such as a fragment change,
        // settle before the caller reads AppDriver.currentFragment.
        AppDriver.idle();
    }

    /**
     * The user has granted what the app asks for, so Dexter answers at once. (Dexter keeps one
     * request at a time in a static; a request left open, like MainActivity's location request when
     * nobody answers its DexterActivity, would make every later check fail silently.)
     */
    @Before
    public void grantPermissions() {
        // Granting in the shadow application makes permission checks report these six as granted
        // for the whole test, covering location, storage, camera, audio and phone calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        // A new process has no loaded user (AppDriver resets the other statics it needs).
        AppSettings.currentUser = null;
    }

    @Test
    public void marketPricesByPlaceDateAndProduct() {
        MainActivity main = AppDriver.startAsGuest();
        // Index 3 is taken as the market tab; if the tab order changes, the cast on the next line
        // fails with a ClassCastException.
        AppDriver.openTab(main, 3);
        MarketFragment market = (MarketFragment) AppDriver.currentFragment(main);
        // The adapter field is non-null only once the places list has been handled, so waiting on
        // it marks the response's arrival; StandIn's data yields two places.
        StandIn.idleUntil(() -> market.adapter != null);
        assertEquals(2, market.adapter.getItemCount());

        // Tapping the first shown place row makes that place's price list the current fragment.
        AppDriver.tap(AppDriver.<MarketPlacesAdapter.MarketListHolder>shownRow(market.districtList, 0).parentView);
        MarketProductFragment prices = (MarketProductFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> prices.adapter != null);
        assertEquals("ANTALYA MERKEZ HAL", prices.title.getText().toString());
        assertTrue(prices.adapter.getItemCount() > 0);
        // Prices move from day to day: the latest day has rising and falling ones.
        assertTrue(prices.productModel.getPrices().stream().anyMatch(p -> p.getProductPriceState() == 1));
        assertTrue(prices.productModel.getPrices().stream().anyMatch(p -> p.getProductPriceState() == -1));
        // The first product's minimum price for the latest day is kept so the date change below
        // can be shown to load different prices.
        Double latest = prices.productModel.getPrices().get(0).getProductMinPrice();

        // Share: the day's price list link goes out in a chooser.
        prices.share.performClick();
        // The share button starts a chooser whose EXTRA_INTENT extra carries the real send intent;
        // getNextStartedActivity also removes it from the shadow's queue, so later checks see only
        // newer starts.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(prices.productModel.getPriceListLink()));

        // Download: with the storage permission, the dialog's confirm hands the price list to DownloadManager.
        AppDriver.idle();
        // The confirm dialog is read as the latest dialog, so no other dialog may open between
        // this click and the confirm.
        prices.download.performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // An empty DownloadManager.Query matches every enqueued download, so moveToFirst
        // succeeding shows at least one request was made, and the first row's URI must be the
        // price list link.
        Cursor download = ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals(prices.productModel.getPriceListLink(), download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));

        // An earlier day from the picker loads that day's prices.
        AppDriver.idle();
        prices.dateText.performClick();
        // The picker's listener is called directly through the Robolectric shadow, the same
        // callback a real date choice would fire.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((ShadowDatePickerDialog) Shadow.extract(picker)).getOnDateSetListenerCallback()
                .onDateSet(picker.getDatePicker(), 2026, 11, 16);
        // onDateSet takes a zero-based month, so the 11 passed above is the twelfth month; the
        // wait ends once lastUpdatedDate shows the chosen day, meaning that day's prices arrived.
        StandIn.idleUntil(() -> prices.lastUpdatedDate.equals("2026-12-16 08:00:00"));
        // Comparing with the saved minimum price shows the list was replaced, not just relabelled.
        assertNotEquals(latest, prices.productModel.getPrices().get(0).getProductMinPrice());

        // The price row is bound straight from the adapter through clickRow; its click opens the
        // single-product screen.
        clickRow(prices.districtList, 0, (MarketProductAdapter.MarketListHolder h) -> h.parentView);
        MarketSingleProductFragment product = (MarketSingleProductFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> product.adapter != null);
        // More than one row is required, so a one-row answer for the product fails the test.
        assertTrue(product.adapter.getItemCount() > 1);
    }

    /** The signed-in user's profile gets an ID number, sent and read back by the app's own profile requests. */
    static void giveProfileAnId(MainActivity main, String citizenId) {
        // A one-element array lets the anonymous callback set a flag that the wait lambdas can
        // read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        ResponseCallback back = new ResponseCallback() {
            @Override public void onSuccess(Object o) { done[0] = true; }
            @Override public void onFailure(Object o) { done[0] = true; }
            // onError leaves done unset, so a request ending there keeps idleUntil waiting.
            @Override public void onError(String e) { }
        };
        // Every profile field is set before the upload; only citizenId comes from the caller, and
        // the rest are fixed values.
        UserModel user = new UserModel();
        user.setName("Ayşe");
        user.setSurname("Yılmaz");
        user.setEmail("ayse.yilmaz@example.com");
        user.setGSM("905321112233");
        user.setCitizenId(citizenId);
        user.setPassportNo("");
        user.setCitizenTC(true);
        user.setGender("-1");
        user.setCity("Antalya");
        user.setCityID("7");
        user.setDistrict("Muratpaşa");
        user.setDistrictID("1");
        user.setNeighborhood("");
        user.setNeighborhoodID("");
        // The wait ends on success or failure alike, so this helper does not itself check that the
        // upload was accepted.
        new ProfileRequest(back, main).uploadProfile(user, new ArrayList<>());
        StandIn.idleUntil(() -> done[0]);
        // Resetting the flag makes the second wait track the read-back request, instead of ending
        // at once on the upload's flag.
        done[0] = false;
        // Reading the profile back comes before any screen whose ID field the tests compare with
        // citizenId.
        new ProfileRequest(back, main).request();
        StandIn.idleUntil(() -> done[0]);
    }

    @Test
    @Config(qualifiers = "tr")
    public void mayorPageShowsBiographyAndOpensSocialLinks() {
        MainActivity main = AppDriver.startAsGuest();
        // Index 2 is taken as the mayor tab, whose first child is the mayor's main page.
        AppDriver.openTab(main, 2);
        MayorFragment mayor = (MayorFragment) AppDriver.currentFragment(main);
        MayorMainFragment page = (MayorMainFragment) mayor.currentChild;
        // page.mayor is set only once the mayor data arrives, so the checks below read loaded
        // text.
        StandIn.idleUntil(() -> page.mayor != null);
        assertEquals("Deniz Akdağ", page.name.getText().toString());
        // The biography is checked only by its opening characters, so changes further into the
        // text do not break the test.
        assertTrue(page.detail.getText().toString().startsWith("1975"));

        // On this Turkish device too, Twitter and Instagram are listed.
        assertEquals(View.VISIBLE, page.instagram.getVisibility());
        page.twitter.performClick();
        // Only the end of the data path is checked, so the host of the social link may differ.
        Intent twitter = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertTrue(twitter.getDataString().endsWith("/pages/social/twitter"));
        // YouTube is GONE while Instagram is VISIBLE, so each network's button gets its own
        // visibility.
        assertEquals(View.GONE, page.youtube.getVisibility());
    }

    @Test
    public void guestIsAskedToSignInBeforeWritingToTheMayor() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openTab(main, 2);
        MayorFragment mayor = (MayorFragment) AppDriver.currentFragment(main);
        // Tab 1 is the write tab; it is selected on the TabLayout itself, as a tap would.
        mayor.tabActual.getTabAt(1).select();
        AppDriver.idle();
        // After the refusal both the shown child and the selected tab go back to the main page, so
        // the tab strip and the page agree.
        assertTrue(mayor.currentChild instanceof MayorMainFragment);
        assertEquals(0, mayor.tabActual.getSelectedTabPosition());
        // The title is compared with the resource looked up at run time, so the check follows the
        // configured locale.
        assertEquals(activityString(R.string.user_false_title), ((AppDialog) ShadowDialog.getLatestDialog()).title);
    }

    @Test
    public void signedInUserWritesToTheMayorAndSeesTheMessage() {
        // Signs in with credentials StandIn accepts, then adds a citizen ID that the write form
        // must show prefilled.
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        giveProfileAnId(main, "12345678901");
        AppDriver.openTab(main, 2);
        MayorFragment mayor = (MayorFragment) AppDriver.currentFragment(main);
        mayor.tabActual.getTabAt(1).select();
        AppDriver.idle();
        // currentChild is cast right after idling, so the tab switch must be complete by then.
        MayorWriteFragment write = (MayorWriteFragment) mayor.currentChild;

        write.createMessage.performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, write.formScreen.getVisibility());
        assertEquals("12345678901", write.tcknValue.getText().toString());
        write.message.setText("Parktaki lamba yanmıyor.");
        write.rootView.findViewById(R.id.send_message).performClick();
        // The wait ends on an AppDialog of style 2, which this test confirms to reach the message
        // list.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppDialog
                && ((AppDialog) ShadowDialog.getLatestDialog()).style == 2);
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();

        // listAdapter is created when the message list loads, so non-null marks that the sent
        // message can be read back.
        StandIn.idleUntil(() -> write.listAdapter != null);
        assertEquals(View.VISIBLE, write.listScreen.getVisibility());
        // The first row is created with view type 0 and bound by hand, as in clickRow but with no
        // click.
        RecyclerView.ViewHolder row = write.listAdapter.createViewHolder(write.rvMayorList, 0);
        write.listAdapter.bindViewHolder(row, 0);
        assertEquals("Parktaki lamba yanmıyor.", ((MayorListAdapter.MelveToHolder) row).messgeContext.getText().toString());
        // The office's answer shows under the message.
        assertTrue(((MayorListAdapter.MelveToHolder) row).trackingStatus.getText().toString().startsWith("Mesajınız"));
    }

    /**
     * Resolves through the application, so the string follows the test's configured qualifiers
     * such as tr.
     */
    static String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Signed in with an ID in the profile, on the wishes tab. */
    static MelveToFragment openWishes(MainActivity main) {
        // The ID is set before the tab opens, since without one a new application is refused, as
        // newApplicationNeedsAnIdInTheProfile shows.
        giveProfileAnId(main, "12345678901");
        AppDriver.openTab(main, 4);
        return (MelveToFragment) AppDriver.currentFragment(main);
    }

    @Test
    public void newApplicationWithTextAndGalleryPhoto() throws Exception {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        MelveToFragment wishes = openWishes(main);
        wishes.rootView.findViewById(R.id.new_application).performClick();
        AppDriver.idle();
        MelveToWriteFragment write = (MelveToWriteFragment) wishes.currentFragment;
        assertEquals("12345678901", write.tckn.getText().toString());
        write.wishMessage.setText("Kaldırım taşları kırık.");

        // Gallery: the picker's answer is a photo on the device.
        write.galleryButton.performClick();
        AppDriver.idle();
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs to
        // route the answer back to the waiting fragment.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_1.jpg");
        // The file must exist on disk before its file URI is returned as the picker's result.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.idle();
        // One media item means the picked file was accepted as an attachment.
        assertEquals(1, write.mediaAdapter.getItemCount());

        AppDriver.tap(write.sendButton);
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppDialog
                && ((AppDialog) ShadowDialog.getLatestDialog()).style == 2);
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppDriver.idle();

        // The server keeps it with the photo.
        StandIn.idleUntil(() -> write.wishMessage.getText().length() == 0);
        // Sending ends with the text cleared and the media list emptied; the test uses that reset
        // to detect that the send went through.
        assertTrue(write.mediaItems.isEmpty());
    }

    @Test
    public void myApplicationsAndTheirDetail() throws Exception {
        // This user has no citizen ID set; the application is sent straight through
        // WishMessagePresenter instead of the write screen.
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        // One application sent earlier with a photo, the way the write screen sends it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<MelveToItemModel> attached = new ArrayList<>();
        // The model pairs the photo file with type IMAGE; its last two arguments are null.
        attached.add(new MelveToItemModel(photo, "IMAGE", null, null));
        boolean[] sent = new boolean[1];
        new WishMessagePresenter(new ResponseCallback() {
            @Override public void onSuccess(Object o) { }
            // Only onFailure sets the flag, so the wait below ends when the presenter reports
            // through onFailure; an onSuccess call would leave it waiting.
            @Override public void onFailure(Object o) { sent[0] = true; }
            @Override public void onError(String e) { }
        }, main).sendMessage(main, "Otobüs durağında gölgelik yok.", attached);
        StandIn.idleUntil(() -> sent[0]);

        AppDriver.openTab(main, 4);
        MelveToFragment wishes = (MelveToFragment) AppDriver.currentFragment(main);
        // The wishes tab opens on its list fragment, so currentFragment is cast to
        // MelveToListFragment without a click.
        MelveToListFragment list = (MelveToListFragment) wishes.currentFragment;
        StandIn.idleUntil(() -> list.adapter != null);
        assertEquals("Otobüs durağında gölgelik yok.", list.adapter.filteredRequests.get(0).getContent());

        // The detail opens at the MainActivity level, so it is read with AppDriver.currentFragment
        // and not from MelveToFragment.
        clickRow(list.melveToRv, 0, (MelveToListAdapter.MelveToHolder h) -> h.parentView);
        MelveToListDetailFragment detail = (MelveToListDetailFragment) AppDriver.currentFragment(main);
        assertEquals("Otobüs durağında gölgelik yok.", detail.wish_message.getText().toString());
        assertEquals("Mehmet Demir", detail.name.getText().toString());
        assertEquals("Alındı", detail.statusText.getText().toString());
        // The photo opens full screen.
        clickRow(detail.mediaRv, 0, (MelveToMediaAdapter.MediaHolder h) -> h.parentView);
        // Clicking the photo row must make FullScreenImageFragment the current fragment.
        assertTrue(AppDriver.currentFragment(main) instanceof FullScreenImageFragment);
    }

    @Test
    public void newApplicationNeedsAnIdInTheProfile() {
        MainActivity main = AppDriver.startSignedIn("905447778899", "654321");
        AppDriver.openTab(main, 4);
        MelveToFragment wishes = (MelveToFragment) AppDriver.currentFragment(main);
        wishes.rootView.findViewById(R.id.new_application).performClick();
        // The wait compares the dialog message with wish_for_required, so it ends only on that
        // dialog and not on another one that opens first.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppDialog
                && activityString(R.string.wish_for_required).equals(((AppDialog) ShadowDialog.getLatestDialog()).message));
        assertTrue(wishes.currentFragment instanceof MelveToListFragment);

        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppDriver.idle();
        // Confirming leads to ProfileFragment, where the missing ID can be entered.
        assertTrue(AppDriver.currentFragment(main) instanceof ProfileFragment);
    }

    @Test
    public void guestOnTheWishesTabIsAskedToSignIn() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openTab(main, 4);
        // The sign-in dialog opens as the tab opens, so it is read with no wait.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(activityString(R.string.user_false_title), dialog.title);
        dialog.confirmButton.performClick();
        // The started intent names a component, so its class name is compared with SignInActivity.
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callCentreDialsTheAppNumber() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openTab(main, 4);
        // The guest dialog that the tab opens is cancelled first, so the next latest dialog is the
        // call confirmation.
        ShadowDialog.getLatestDialog().cancel();
        MelveToFragment wishes = (MelveToFragment) AppDriver.currentFragment(main);
        wishes.rootView.findViewById(R.id.phone_call).performClick();
        AppDriver.idle();
        ((AppDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI is built from AppSettings.callCentrePhone, so the test follows that setting
        // and not a fixed number.
        assertEquals("tel:" + AppSettings.callCentrePhone, call.getDataString());
    }

    @Test
    public void audioRecordingIsAttachedToTheApplication() {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        MelveToFragment wishes = openWishes(main);
        wishes.rootView.findViewById(R.id.new_application).performClick();
        AppDriver.idle();
        MelveToWriteFragment write = (MelveToWriteFragment) wishes.currentFragment;

        // The recorder is Robolectric's MediaRecorder: it records no sound, so nothing is sent.
        write.soundButton.performClick();
        AppDriver.idle();
        MelveToAudioFragment audio = (MelveToAudioFragment) AppDriver.currentFragment(main);
        // The first click starts recording and sets recording to true; the second click stops it
        // and must show addButton.
        audio.recordButton.performClick();
        assertTrue(audio.recording);
        audio.recordButton.performClick();
        assertEquals(View.VISIBLE, audio.addButton.getVisibility());
        audio.addButton.performClick();
        AppDriver.idle();

        // Adding pops the audio screen, and the earlier write fragment object stays live, so its
        // list is read directly.
        assertTrue(AppDriver.currentFragment(main) instanceof MelveToFragment);
        assertEquals("AUDIO", write.mediaItems.get(0).getType());
    }

    /**
     * The device's media store, as far as the camera paths use it: a row's DATA is its file, and a
     * new image row gets one (the image's bytes reach that file through the stream registered in the test).
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Maps a row URI to a cache file named after its last path segment; for example a URI
         * ending in /1 gives media_1.jpg, so the test and the provider agree on a row's file.
         */
        File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media_" + uri.getLastPathSegment() + ".jpg");
        }

        @Override public boolean onCreate() { return true; }

        /**
         * Every insert gets id 1 appended whatever the values, so inserting into the images
         * collection returns the same row the test registers a stream for.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, 1);
            try {
                // An empty file is created so a later query names a path that exists; an
                // IOException fails the test as an AssertionError.
                file(row).createNewFile();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return row;
        }

        /**
         * Projection, selection and order are ignored: the cursor always has a single DATA column
         * and one row holding the URI's file path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        /**
         * update and delete change nothing and report one row; getType answers image/jpeg for
         * every URI, video included.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 1; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    @Test
    @Config(qualifiers = "tr")
    public void cameraPhotoAndVideoAreAttached() {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        MelveToFragment wishes = openWishes(main);
        wishes.rootView.findViewById(R.id.new_application).performClick();
        AppDriver.idle();
        MelveToWriteFragment write = (MelveToWriteFragment) wishes.currentFragment;

        // Creating the provider under MediaStore.AUTHORITY makes the content resolver send the
        // app's media store calls to MediaStoreStandIn.
        MediaStoreStandIn media = Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY).get();
        // Id 1 matches what insert returns for the images URI, so the stream registered below
        // receives the bytes the app writes for the photo.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(main.getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                // Each stream opens media_1.jpg through file(row), so the written image lands in
                // the file that query returns for that row.
                return new FileOutputStream(media.file(row));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        write.photoButton.performClick();
        AppDriver.idle();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The 8 by 8 bitmap goes back under the data extra; the non-zero file length checked below
        // shows the bytes reached the registered stream.
        Bitmap taken = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        AppDriver.idle();
        assertEquals("IMAGE", write.mediaItems.get(0).getType());
        assertTrue(write.mediaItems.get(0).getFile().length() > 0);

        // A video from the camera app: its row in the media store names the file.
        write.videoButton.performClick();
        AppDriver.idle();
        capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The result points at row 2 of the video collection; query gives media_2.jpg for it, so
        // the attached file must equal media.file(video).
        Uri video = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        AppDriver.idle();
        assertEquals("VIDEO", write.mediaItems.get(1).getType());
        assertEquals(media.file(video), write.mediaItems.get(1).getFile());
        // Two items: the photo at position 0 and the video at 1.
        assertEquals(2, write.mediaAdapter.getItemCount());
        // On this Turkish device too the photo shows as a photo, with no media label, and opens full screen.
        clickRow(write.mediaListRV, 0, (MelveToMediaAdapter.MediaHolder h) -> {
            // The assertion runs inside the lambda on the bound holder, so the label check is made
            // on exactly the row that is then clicked.
            assertEquals(View.GONE, h.mediaType.getVisibility());
            return h.parentView;
        });
        assertTrue(AppDriver.currentFragment(main) instanceof FullScreenImageFragment);
    }
}
