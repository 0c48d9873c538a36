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

import com.airbnb.lottie.LottieTask;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesAllFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesOtherFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesSearchFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsOtherAdapter;
import ges.com.antalyasmartcity.scenes.activities.news.NewsOtherFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsSearchFragment;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

/** Issue 8: news, events and announcements, reached through the drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** Drawer row 2 (news) with its category tabs loaded. */
    static NewsFragment openNews(MainActivity main) {
        AppDriver.openDrawerRow(main, 2);
        NewsFragment news = (NewsFragment) AppDriver.currentFragment(main);
        StandIn.idleUntil(() -> news.categories.size() > 0);
        return news;
    }

    static Fragment child(Fragment parent, int id) {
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

    static NewsOtherFragment allNews(NewsFragment news) {
        NewsOtherFragment list = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        StandIn.idleUntil(() -> list.items.size() > 0);
        return list;
    }

    @Test
    public void newsByCategoryMorePagesAndDetail() {
        MainActivity main = AppDriver.startAsGuest();
        NewsFragment news = openNews(main);
        assertEquals(news.categories.size() + 1, news.tabActual.getTabCount());
        NewsOtherFragment all = allNews(news);
        int firstPage = all.items.size();

        // Scrolling to the end asks for page 2; the server has no more, so the list stays as it was.
        AppDriver.idle();
        all.mRecyclerView.scrollBy(0, 10000);
        assertEquals(3, all.page);
        assertTrue(all.loading);
        StandIn.idleUntil(() -> main.progress.getVisibility() == View.GONE);
        assertEquals(firstPage, all.items.size());

        // Tab 1 is the first category.
        news.tabActual.getTabAt(1).select();
        NewsOtherFragment category = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        StandIn.idleUntil(() -> category.items.size() > 0);
        assertEquals(news.categories.get(0).getCategoryID(), category.categoryId);
        assertTrue(category.items.size() < firstPage);

        ActivitiesDetailFragment detail = openFirstNews(main, category);
        assertEquals(category.items.get(0).getHeader(), detail.detailTitle.getText().toString());
        assertTrue(detail.detail.getSimilars().size() > 0);
        assertEquals(View.VISIBLE, detail.relatedLayout.getVisibility());
    }

    @Test
    public void searchNewsByKeywordAndDate() {
        MainActivity main = AppDriver.startAsGuest();
        NewsFragment news = openNews(main);
        allNews(news);

        news.searchField.setText("park");
        news.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.idleUntil(() -> news.searchResults.size() > 0);
        assertTrue(child(news, R.id.childFragmentNews) instanceof NewsSearchFragment);

        // The date picker: 16 December 2026 keeps the news of that day.
        news.clearText.performClick();
        news.image_date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 16);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        NewsOtherFragment byDate = (NewsOtherFragment) child(news, R.id.childFragmentNews);
        assertFalse(news.searchField.isEnabled());
        StandIn.idleUntil(() -> !byDate.loading);
        assertEquals(3, byDate.items.size());
        for (GenericDetailModel item : byDate.items) assertTrue(item.getDate().startsWith("2026-12-16"));
    }
}
