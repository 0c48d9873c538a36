/*
 * Switches the shared ActualTypeHolder between its news, activity and announcement lists when a
 * tab is picked, choosing by the tab's tag.
 */
package app.home.actual;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.scenes.home.actual.ActualTypeHolder;

public class ActualTabListener implements TabLayout.OnTabSelectedListener {
    public final ActualTypeHolder actualHolder;
    public final Context context;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // spanCount becomes 10 for "news", 1 for "activity" and 2 for any other tag, and each
        // value is set before setupAdapter runs. A tab without a tag throws NullPointerException
        // at getTag().equals.
        if (tab.getTag().equals("news")) {
            actualHolder.spanCount = 10;
            actualHolder.setupAdapter(context,
                    actualHolder.newsList);
        } else if (tab.getTag().equals("activity")) {
            actualHolder.spanCount = 1;
            actualHolder.setupAdapter(context,
                    actualHolder.activityList);
        } else {
            actualHolder.spanCount = 2;
            actualHolder.setupAdapter(context,
                    actualHolder.announcementList);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public ActualTabListener(ActualTypeHolder actualHolder, Context context) {
        this.actualHolder = actualHolder;
        this.context = context;
    }
}
