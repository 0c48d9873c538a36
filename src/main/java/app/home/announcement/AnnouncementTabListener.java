/*
 * Refills the AnnouncementHolder with the announcement list of the selected tab, then has the
 * holder rebuild its adapter.
 */
package app.home.announcement;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.scenes.home.announcement.AnnouncementHolder;

import java.util.ArrayList;

public class AnnouncementTabListener implements TabLayout.OnTabSelectedListener {
    public final AnnouncementHolder holder;
    /**
     * Raw list held by reference. It must follow the TabLayout's tab order, because a tab's
     * position picks its entry; a position with no entry throws IndexOutOfBoundsException.
     */
    public final ArrayList tabs;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() indexes tabs, whose elements must be AnnouncementTab. The holder's list is
        // replaced before initAdapter rebuilds from it.
        holder.announcements = ((HomeDetailModel.AnnouncementTab) tabs.get
                (tab.getPosition())).getData();
        holder.initAdapter();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public AnnouncementTabListener(AnnouncementHolder holder, ArrayList tabs) {
        this.holder = holder;
        this.tabs = tabs;
    }
}
