/*
 * Rebuilds an upcoming-activities holder's list when the user picks another tab. The tab's
 * position indexes the model's tab data, a new SmallImageTextAdapter is built from that tab's
 * entries using the holder's context, click host and section type, and the holder's "all" button
 * is re-pointed.
 */
package app.ui.adapters;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesUpcomingHolder;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final ActivitiesUpcomingHolder holder;
    public final GenericDataTypeModel model;

    public TabSelectListener(ActivitiesUpcomingHolder holder, GenericDataTypeModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new adapter for every selection, so no state carries over between tabs.
        SmallImageTextAdapter adapter = new SmallImageTextAdapter(holder.context, model.getTabData().get(tab.getPosition()).getData(), holder.clickListener, holder.sectionType);
        holder.recyclerView.setAdapter(adapter);

        // An empty tab skips the rebinding, so the "all" button keeps the category from the last
        // non-empty tab.
        if (!model.getTabData().get(holder.tabActual.getSelectedTabPosition()).getData().isEmpty()) {
            holder.bindAllButton(model.getTabData().get(holder.tabActual.getSelectedTabPosition()).getData().get(0).getCategoryId());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
