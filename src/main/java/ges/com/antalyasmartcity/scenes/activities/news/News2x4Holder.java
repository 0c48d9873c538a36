/*
 * Binds one section row: a title, a nested News2x4Adapter grid of the section's entries and an all
 * button. The button shows only when a fragment was given. For a news or activities fragment, a
 * tap selects the tab for the section's category id; for other fragment types the button is
 * visible but gets no handler here.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;

public class News2x4Holder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;
    public int sectionType;
    public Fragment fragment;

    public News2x4Holder(View itemView, int sectionType, Fragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.sectionType = sectionType;
        this.fragment = fragment;
    }

    public void bindData(Context context, FragmentHost clickListener, GenericDataTypeModel items) {
        // the category of the first entry stands for the whole section
        int categoryId = items.getDatas().get(0).getCategoryId();

        allButton.setVisibility(fragment != null ? View.VISIBLE : View.GONE);

        if (fragment instanceof NewsFragment) {
            allButton.setOnClickListener(view -> ((NewsFragment) fragment).selectTab(categoryId));
        } else if (fragment instanceof ActivitiesFragment) {
            allButton.setOnClickListener(view -> ((ActivitiesFragment) fragment).selectCategoryTab(categoryId));
        }


        title.setText(items.getTitle());
        News2x4Adapter favoriteAdapter = new News2x4Adapter(context, items.getDatas(), clickListener, sectionType);
        recyclerView.setAdapter(favoriteAdapter);
    }
}
