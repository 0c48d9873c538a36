/*
 * Fills one section row: a title, an "all" button tied to the hosting fragment, and a nested list
 * of the section's items shown through ActivitiesFavoriteAdapter. The constructor binds the views
 * and stores the section type and fragment, and bind must then be given a model holding at least
 * one item.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;

public class ActivitiesFavoriteHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public int sectionType;
    public Fragment fragment;
    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;

    public ActivitiesFavoriteHolder(View view, int sectionType, Fragment fragment) {
        super(view);
        ButterKnife.bind(this, view);
        this.sectionType = sectionType;
        this.fragment = fragment;
    }


    public void bind(Context context, FragmentHost navigator, GenericDataTypeModel dataTypeModel) {

        // The first item's category stands for the whole section; an empty data list throws here
        // before any view is touched.
        int categoryId = dataTypeModel.getDatas().get(0).getCategoryId();
        // The "all" button switches the hosting fragment to this section's category tab
        allButton.setVisibility(this.fragment == null ? View.GONE : View.VISIBLE);
        if (fragment instanceof NewsFragment) {
            allButton.setOnClickListener(view -> ((NewsFragment) fragment).selectTab(categoryId));
        } else if (fragment instanceof ActivitiesFragment) {
            allButton.setOnClickListener(view -> ((ActivitiesFragment) fragment).selectCategoryTab(categoryId));
        }
        title.setText(dataTypeModel.getTitle());

        // A new adapter is made on every bind and no layout manager is set, so the RecyclerView
        // keeps whichever one it already has.
        ActivitiesFavoriteAdapter adapter = new ActivitiesFavoriteAdapter(context, dataTypeModel.getDatas(), navigator, this.sectionType);
        recyclerView.setAdapter(adapter);

    }

}
