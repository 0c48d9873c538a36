/*
 * Holds a row that shows a horizontal list of items and an all button. setItems builds a new
 * SmallImageTextAdapter from the holder's context, click listener and section type each time it is
 * called. bindAllButton shows the button only when a fragment was given and, for a news or
 * activities fragment, makes a tap select the tab at the given position.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.prefs.FragmentHost;
import app.ui.adapters.SmallImageTextAdapter;

import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;

import java.util.ArrayList;

public class ActivitiesUpcomingHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public TabLayout tabActual;
    public Button allButton;
    public Context context;
    public int sectionType;
    public FragmentHost clickListener;
    public Fragment fragment;

    /**
     * context and clickListener are not set by the constructor, so a caller must assign them
     * before this call or the adapter receives null.
     */
    public void setItems(ArrayList<GenericDetailModel> horizontalItems) {
        SmallImageTextAdapter horizontalAdapter = new SmallImageTextAdapter(context, horizontalItems, clickListener, sectionType);
        recyclerView.setAdapter(horizontalAdapter);
    }

    public ActivitiesUpcomingHolder(View itemView, int sectionType, Fragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.sectionType = sectionType;
        this.fragment = fragment;
    }

    public final void bindAllButton(int position) {
        allButton.setVisibility(fragment != null ? View.VISIBLE : View.GONE);

        if (fragment instanceof NewsFragment) {
            allButton.setOnClickListener(view -> ((NewsFragment) fragment).selectTab(position));
        } else if (fragment instanceof ActivitiesFragment) {
            allButton.setOnClickListener(view -> ((ActivitiesFragment) fragment).selectCategoryTab(position));
        }


    }
}
