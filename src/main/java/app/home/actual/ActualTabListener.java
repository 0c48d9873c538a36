package app.home.actual;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.scenes.home.actual.ActualTypeHolder;

/**
 * Each branch stores a type code in the holder, then rebuilds its adapter from the matching list.
 */
public class ActualTabListener implements TabLayout.e_2 {
    public final ActualTypeHolder actualHolder;
    public final Context context;

    @Override
    public void b(TabLayout.h_2 tab) {
        // Only exact "news" and "activity" match; any other value falls to type 2 and the other
        // items.
        if (tab.a.equals("news")) {
            // Codes 10, 1 and 2 are the ones ActualCardAdapter makes clickable.
            actualHolder.selectedType = 10;
            actualHolder.setupAdapter(context,
                    actualHolder.newsItems);
        } else if (tab.a.equals("activity")) {
            actualHolder.selectedType = 1;
            actualHolder.setupAdapter(context,
                    actualHolder.activityItems);
        } else {
            actualHolder.selectedType = 2;
            actualHolder.setupAdapter(context,
                    actualHolder.otherItems);
        }
    }

    @Override
    public void a(TabLayout.h_2 tab) {

    }

    @Override
    public void c(TabLayout.h_2 tab) {

    }

    public ActualTabListener(ActualTypeHolder actualHolder, Context context) {
        this.actualHolder = actualHolder;
        this.context = context;
    }
}
