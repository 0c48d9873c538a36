package app.home.announcement;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.scenes.home.announcement.AnnouncementHolder;

import java.util.ArrayList;

public class AnnouncementTabListener implements TabLayout.e_2 {
    public final AnnouncementHolder holder;
    public final ArrayList tabs;

    @Override
    public void b(TabLayout.h_2 tab) {
        // tab.e indexes tabs, whose elements must be AnnouncementTab. The holder's list is
        // replaced before initAdapter rebuilds from it.
        holder.announcements = ((HomeDetailModel.AnnouncementTab) tabs.get
                (tab.e)).getData();
        holder.initAdapter();
    }

    @Override
    public void a(TabLayout.h_2 tab) {

    }

    @Override
    public void c(TabLayout.h_2 tab) {

    }

    public AnnouncementTabListener(AnnouncementHolder holder, ArrayList tabs) {
        this.holder = holder;
        this.tabs = tabs;
    }
}
