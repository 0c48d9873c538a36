/*
 * Holds one home-screen row made of a tab strip, a card list and an "all" button, whose fields
 * ButterKnife fills when the holder is built. setupAdapter passes the chosen list to a new
 * ActualCardAdapter along with router and spanCount, so both must be set first. openSelectedTab
 * asks the router to show the list screen that matches the selected tab.
 */
package ges.com.antalyasmartcity.scenes.home.actual;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.home.actual.ActualCardAdapter;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;

import java.util.ArrayList;

public class ActualTypeHolder extends RecyclerView.ViewHolder {

    /**
     * Read only when setupAdapter builds an adapter, so changing it later leaves the current
     * adapter as it was.
     */
    public int spanCount = 0;
    public ArrayList<GenericDetailModel> newsList = new ArrayList<>();
    public ArrayList<GenericDetailModel> activityList = new ArrayList<>();
    public ArrayList<GenericDetailModel> announcementList = new ArrayList<>();

    public TabLayout tabActual;
    public RecyclerView recyclerActual;
    public TextView allButton;

    public FragmentHost router;
    public ActualCardAdapter actualAdapter;

    // The selected tab's tag decides which full list screen is opened.
    public void openSelectedTab(final FragmentHost router, View v) {
        // With no tab selected, the position is -1 and getTabAt returns null, so the tag check
        // below throws NullPointerException. A tab without a tag fails the same way.
        TabLayout.Tab tab = tabActual.getTabAt(tabActual.getSelectedTabPosition());
        BaseFragment selectedFragment = null;
        if (tab.getTag().equals("news"))
            selectedFragment = new NewsFragment();
        else if (tab.getTag().equals("activity"))
            selectedFragment = new ActivitiesFragment();
        else if (tab.getTag().equals("announcement"))
            selectedFragment = new AnnouncementFragment();
        // A tag other than the three exact, case-sensitive strings leaves this null, and the tap
        // does nothing.
        if(selectedFragment != null)
            router.replaceFragment(selectedFragment);
    }

    public ActualTypeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setupAdapter(Context context, ArrayList<GenericDetailModel> createdList){
        // Each call builds a fresh adapter and swaps it into the list in place of the previous
        // one.
        actualAdapter = new ActualCardAdapter(context, createdList, router, spanCount);
        recyclerActual.setAdapter(actualAdapter);
    }
}
