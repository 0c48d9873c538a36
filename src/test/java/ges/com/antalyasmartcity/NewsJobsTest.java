/*
 * Robolectric tests that open the news, events and announcements screens from the drawer and drive
 * their lists, search, date filters, likes, favourites, shares and detail pages against StandIn's
 * server. Each screen's content lives in a child fragment, which child() reads after letting
 * pending work run. row() builds bound holders the same way HomeJobsTest does. Date pickers are
 * answered either by calling the screen's listener directly (pickDate) or through the dialog's own
 * positive button (pickDay). The server starts once per class, so likes or favourites set by one
 * test stay on the server for the rest.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import com.airbnb.lottie.LottieTask;

import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesAllFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesOtherFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesSearchFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesUpcomingHolder;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsOtherAdapter;
import ges.com.antalyasmartcity.scenes.activities.news.NewsOtherFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsSearchFragment;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

/** News, events and announcements, reached through the drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
        // Lottie runs its tasks on the calling thread, so animation loading ends within the call
        // rather than on a background executor.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** Drawer row 2 (news) with its category tabs loaded. */
    static NewsFragment openNews(MainActivity main) {
        AppDriver.openDrawerRow(main, 2);
        NewsFragment news = (NewsFragment) AppDriver.currentFragment(main);
        // A non-empty categories list marks the news tabs as loaded.
        StandIn.idleUntil(() -> news.categories.size() > 0);
        return news;
    }

    static Fragment child(Fragment parent, int id) {
        // Idles first so that child fragment transactions started by a click or tab change are
        // done before the container is looked up.
        AppDriver.idle();
        return parent.getChildFragmentManager().findFragmentById(id);
    }

    /** The row view the adapter builds for a position (bound as the list would bind it). */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Opens the first news item of the "all" tab and waits for its detail. */
    static ActivitiesDetailFragment openFirstNews(MainActivity main, NewsOtherFragment list) {
        ((NewsOtherAdapter.FavoriteHolder) row(list.mRecyclerView, 0)).parentView.performClick();
        AppDriver.idle();
        ActivitiesDetailFragment detail = (ActivitiesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.detail != null);
        return detail;
    }

    /** The detail's WebView shows the item's share page, which holds its own title and text. */
    static void assertShowsItsPage(ActivitiesDetailFragment detail) throws IOException {
        // Fetches the URL the detail's WebView last loaded and reads the whole page. The "\\A"
        // delimiter makes next() return the full stream.
        try (Scanner in = new Scanner(new URL(shadowOf(detail.webView).getLastLoadedUrl()).openStream(), "UTF-8")) {
            String page = in.useDelimiter("\\A").next();
            // The page itself is the failure message, so a failed check prints what was loaded.
            assertTrue(page, page.contains(detail.detail.getHeader()) && page.contains(detail.detail.getSummary()));
        }
    }

    static NewsOtherFragment allNews(NewsFragment news) {
        NewsOtherFragment list = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        StandIn.idleUntil(() -> list.items.size() > 0);
        return list;
    }

    @Test
    public void newsByCategoryMorePagesAndDetail() throws IOException {
        MainActivity main = AppDriver.startAsGuest();
        NewsFragment news = openNews(main);
        // One tab per category plus the leading "all" tab, e.g. 4 categories give 5 tabs.
        assertEquals(news.categories.size() + 1, news.tabActual.getTabCount());
        NewsOtherFragment all = allNews(news);
        int firstPage = all.items.size();

        // Scrolling to the end asks for page 2; the server has no more, so the list stays as it was.
        AppDriver.idle();
        all.mRecyclerView.scrollBy(0, 10000);
        // page and loading are read right after the scroll, before the request is answered.
        assertEquals(3, all.page);
        assertTrue(all.loading);
        // The hidden progress view marks the answer as handled. The item count must then be
        // unchanged.
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);
        assertEquals(firstPage, all.items.size());

        // Tab 1 is the first category.
        news.tabActual.getTabAt(1).select();
        NewsOtherFragment category = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        StandIn.idleUntil(() -> category.items.size() > 0);
        // The category list must carry the first category's id and hold fewer items than the all
        // tab.
        assertEquals(news.categories.get(0).getCategoryID(), category.categoryId);
        assertTrue(category.items.size() < firstPage);

        ActivitiesDetailFragment detail = openFirstNews(main, category);
        assertEquals(category.items.get(0).getHeader(), detail.detailTitle.getText().toString());
        assertShowsItsPage(detail);
        // The similar list shows one row per similar item in the detail model, and there must be
        // at least one.
        assertEquals(detail.detail.getSimilars().size(), detail.similarRv.getAdapter().getItemCount());
        assertTrue(detail.detail.getSimilars().size() > 0);
        assertEquals(View.VISIBLE, detail.relatedLayout.getVisibility());
    }

    @Test
    public void searchNewsByKeywordAndDate() {
        MainActivity main = AppDriver.startAsGuest();
        NewsFragment news = openNews(main);
        allNews(news);

        news.searchField.setText("park");
        // The search starts only on the IME search action, after which the child becomes a
        // NewsSearchFragment.
        news.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> news.searchResults.size() > 0);
        assertTrue(child(news, R.id.childFragmentNews) instanceof NewsSearchFragment);

        // The date picker: 16 December 2026 keeps the news of that day.
        news.clearText.performClick();
        // DatePicker months start at 0, so (2026, 11, 16) is 16 December 2026, and every result's
        // date must start with "2026-12-16".
        pickDate(news.image_date, news.dateSetListener, 2026, 11, 16);
        NewsOtherFragment byDate = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        // The search field is disabled while a date is picked.
        assertFalse(news.searchField.isEnabled());
        StandIn.idleUntil(() -> !byDate.loading);
        assertEquals(3, byDate.items.size());
        for (GenericDetailModel item : byDate.items) assertTrue(item.getDate().startsWith("2026-12-16"));
    }

    @Test
    public void newsSearchWithNoHitsShowsEmptyList() {
        MainActivity main = AppDriver.startAsGuest();
        NewsFragment news = openNews(main);
        allNews(news);
        news.searchField.setText("qqqq");
        news.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> child(news, R.id.childFragmentNews) instanceof NewsSearchFragment);
        NewsSearchFragment empty = (NewsSearchFragment) child(news, R.id.childFragmentNews);
        assertEquals(0, empty.items.size());
        assertEquals(View.VISIBLE, empty.emptyAnimation.getVisibility());
        // Besides the empty animation, a dialog tells the user nothing was found.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likeFavouriteAndShareFromListAndDetail() {
        MainActivity main = AppDriver.startSignedIn("905321112233", "123456");
        NewsFragment news = openNews(main);
        NewsOtherFragment all = allNews(news);
        GenericDetailModel first = all.items.get(0);
        // The like count is kept first so the change can be checked both locally and as read back
        // from the server.
        int likes = first.getLikeCount();

        NewsOtherAdapter.FavoriteHolder row = (NewsOtherAdapter.FavoriteHolder) row(all.mRecyclerView, 0);
        row.likeIcon.performClick();
        row.bookmark.performClick();
        // Checked right after the clicks, before waiting for the requests, so the list's model
        // must change at once.
        assertTrue(first.getUserLiked() && first.getUserFavorited());
        assertEquals(likes + 1, first.getLikeCount());
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);
        row.share.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent. Its text must hold the item's header.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains(first.getHeader()));

        // The detail reads the server's record of this user's like and favourite back.
        ActivitiesDetailFragment detail = openFirstNews(main, all);
        // The detail loads the item from the server again, so these values show that the server
        // recorded the like and favourite.
        assertTrue(detail.detail.getUserLiked() && detail.detail.getUserFavorited());
        assertEquals(likes + 1, detail.detail.getLikeCount());
        // From the detail's own buttons on the screen: unlike, and the list row follows.
        AppDriver.tap(detail.likeIcon);
        StandIn.idleUntil(() -> !detail.detail.getUserLiked());
        // After unliking, the count shown returns to the starting value, e.g. 7 becomes 8 and then
        // 7 again.
        assertEquals(likes + "", detail.likeCount.getText().toString());
        // first is the list's own model, so the list row follows the detail's unlike.
        assertFalse(first.getUserLiked());
        AppDriver.tap(detail.bookmark);
        StandIn.idleUntil(() -> !detail.detail.getUserFavorited());
        assertFalse(first.getUserFavorited());
        AppDriver.tap(detail.share);
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void guestLikeOrFavouriteAsksToSignIn() {
        MainActivity main = AppDriver.startAsGuest();
        NewsOtherFragment all = allNews(openNews(main));
        NewsOtherAdapter.FavoriteHolder row = (NewsOtherAdapter.FavoriteHolder) row(all.mRecyclerView, 0);
        row.bookmark.performClick();
        AppDialog first = (AppDialog) ShadowDialog.getLatestDialog();
        // The first dialog is cancelled so the like click can show its own dialog.
        first.cancelButton.performClick();
        row.likeIcon.performClick();
        AppDialog signIn = (AppDialog) ShadowDialog.getLatestDialog();
        // A new dialog instance must appear for the second action.
        assertNotSame(first, signIn);
        // Neither click may change the guest's like or favourite state.
        assertFalse(all.items.get(0).getUserLiked() || all.items.get(0).getUserFavorited());
        // "Sign in" leads to the sign-in screen.
        signIn.confirmButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Drawer row 3 (events) with its start page loaded. */
    static ActivitiesFragment openEvents(MainActivity main) {
        AppDriver.openDrawerRow(main, 3);
        ActivitiesFragment events = (ActivitiesFragment) AppDriver.currentFragment(main);
        // A non-empty categories list marks the events screen as loaded.
        StandIn.idleUntil(() -> events.categories.size() > 0);
        return events;
    }

    @Test
    public void eventsByCategoryAndDateWithDetail() throws IOException {
        MainActivity main = AppDriver.startAsGuest();
        ActivitiesFragment events = openEvents(main);
        ActivitiesAllFragment start = (ActivitiesAllFragment) child(events, R.id.childFragment);
        assertEquals(View.GONE, main.progress.getVisibility());
        // Featured, most liked and upcoming sections come first.
        assertEquals(1, start.adapter.getItemViewType(0));
        assertEquals(7, start.adapter.getItemViewType(1));
        assertEquals(8, start.adapter.getItemViewType(2));

        // Upcoming: one tab per category; its "all" button opens that category's tab.
        ActivitiesUpcomingHolder upcoming = (ActivitiesUpcomingHolder) row(start.mRecyclerView, 2);
        assertEquals(3, upcoming.tabActual.getTabCount());
        upcoming.tabActual.getTabAt(1).select();
        // Tab 1 of the upcoming section lists two events.
        assertEquals(2, upcoming.recyclerView.getAdapter().getItemCount());
        upcoming.allButton.performClick();
        // The upcoming "all" button replaces the child with that category's list.
        ActivitiesOtherFragment theatre = (ActivitiesOtherFragment) child(events, R.id.childFragment);
        StandIn.idleUntil(() -> theatre.items.size() > 0);
        assertEquals(12, theatre.categoryId);
        assertEquals(2, theatre.items.size());

        // Date filter: from 19 to 20 December 2026.
        events.tabActual.getTabAt(0).select();
        events.image_date.performClick();
        events.filterButton.performClick();
        // Filtering before any date is picked only shows a dialog asking for dates.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // no dates yet: asks for them
        // Month 11 is December, so the filter runs from 19 to 20 December 2026.
        pickDate(events.startDateLayout, events.startDateListener, 2026, 11, 19);
        pickDate(events.endDateLayout, events.endDateListener, 2026, 11, 20);
        events.filterButton.performClick();
        // The identity check on items makes sure the child's list is a new one, not the start
        // page's list still in place.
        StandIn.idleUntil(() -> events.startDate.startsWith("2026-12-19") && child(events, R.id.childFragment) instanceof ActivitiesAllFragment
                && ((ActivitiesAllFragment) child(events, R.id.childFragment)).items != start.items);
        ActivitiesAllFragment filtered = (ActivitiesAllFragment) child(events, R.id.childFragment);
        assertEquals(2, filtered.items.get(0).getDatas().size());

        // A featured event opens its detail; "other dates" lists every date.
        RecyclerView featured = ((ges.com.antalyasmartcity.scenes.activities.ActivitiesFeaturedHolder) row(filtered.mRecyclerView, 0)).recyclerView;
        row(featured, 0).itemView.performClick();
        AppDriver.idle();
        ActivitiesDetailFragment detail = (ActivitiesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.detail != null);
        assertEquals(1, detail.contentType);
        assertShowsItsPage(detail);
        AppDriver.tap(detail.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        AppDriver.tap(detail.otherDatesButton);
        // otherDatesRv holds one row per date in the detail model.
        AppDriver.onScreen(detail.otherDatesRv);
        assertEquals(detail.detail.getDates().size(), detail.otherDatesRv.getAdapter().getItemCount());
    }

    /**
     * Opens the screen's date picker and sets a day. The picker bounds its days by today's date
     * while the seed's days are fixed, so the day goes straight to the listener the picker calls.
     */
    static void pickDate(View field, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // The field's click must show a DatePickerDialog. Only the dialog's picker is taken from
        // it and handed to the listener.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        listener.onDateSet(picker.getDatePicker(), year, month, day);
        // The dialog is dismissed by hand because its own buttons are not used.
        picker.dismiss();
        AppDriver.idle();
    }

    @Test
    public void searchEventsWithAndWithoutHits() {
        MainActivity main = AppDriver.startAsGuest();
        ActivitiesFragment events = openEvents(main);
        events.searchField.setText("sergi");
        events.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> events.searchResults.size() > 0);
        ActivitiesSearchFragment found = (ActivitiesSearchFragment) child(events, R.id.childFragment);
        // "sergi" finds exactly two events.
        assertEquals(2, found.items.size());

        // No hits: a notice and an empty result list.
        events.searchField.setText("qqqq");
        events.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search replaces the child fragment, so the wait compares with the earlier
        // instance.
        StandIn.idleUntil(() -> child(events, R.id.childFragment) != found);
        assertEquals(0, ((ActivitiesSearchFragment) child(events, R.id.childFragment)).items.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void announcementsByCategoryWithDateFilterAndDetail() {
        MainActivity main = AppDriver.startAsGuest();
        AppDriver.openDrawerRow(main, 4);
        AnnouncementFragment announcements = (AnnouncementFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> announcements.adapter != null);
        assertEquals(3, announcements.tabAnnouncement.getTabCount());
        // The first tab lists two announcements, and the main progress view must already be
        // hidden.
        assertEquals(2, announcements.adapter.getItemCount());
        assertEquals(View.GONE, main.progress.getVisibility());

        announcements.tabAnnouncement.getTabAt(1).select();
        // Waits until the second tab's category id and its reloaded list reach the values the test
        // expects.
        StandIn.idleUntil(() -> announcements.categoryId == 22 && announcements.adapter.announcements.get(0).getId() > 302);
        // A day with no announcement shows the empty state, as an empty category does.
        pickDay(announcements, 2020, 0, 1);
        StandIn.idleUntil(() -> announcements.emptyAnimation.getVisibility() == View.VISIBLE);
        assertNotNull(announcements.emptyAnimation.getDrawable());
        pickDay(announcements, 2026, 11, 17);
        // The day is written into the field, which narrows the reloaded list to that day.
        StandIn.idleUntil(() -> announcements.adapter.getItemCount() == 1);
        assertEquals(View.GONE, announcements.emptyAnimation.getVisibility());
        // The picked day is written into the search field as yyyy-MM-dd, so month 11 becomes "12".
        assertEquals("2026-12-17", announcements.search.getText().toString());
        // The filtered list, not the full one, holds the single announcement of that day.
        assertEquals(304, announcements.adapter.filteredAnnouncements.get(0).getId());

        ((ges.com.antalyasmartcity.scenes.announcement.AnnouncementAdapter.AnnouncementHolder) row(announcements.announcementRv, 0)).parentView.performClick();
        AppDriver.idle();
        ActivitiesDetailFragment detail = (ActivitiesDetailFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> detail.detail != null);
        assertEquals(View.VISIBLE, detail.mainView.getVisibility());
        assertEquals("Kepez'de arıza nedeniyle kesinti", detail.detailTitle.getText().toString());
        // The related list shows the announcement's one picture in a single row.
        assertEquals(1, detail.relatedRv.getAdapter().getItemCount());   // its one picture, once
    }

    /**
     * Unlike pickDate, this goes through the dialog itself: updateDate sets the picker's date and
     * the positive button confirms it, so the screen's listener is called by the dialog.
     */
    static void pickDay(AnnouncementFragment announcements, int year, int month, int day) {
        announcements.image_date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }
}
