/*
 * Fills one featured section row: a title, an "all" button that switches the hosting fragment's
 * tab, and a horizontal carousel of the section's items built with TextInImageAdapter and
 * CenterZoomLayoutManager. The constructor binds the views and keeps the section type and
 * fragment, which bind reads later.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.adapters.TextInImageAdapter;

import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.helpers.others.CenterZoomLayoutManager;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;

public class ActivitiesFeaturedHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;

    public Fragment fragment;

    /**
     * Starts at 0, but the constructor always overwrites it with the section type it is given.
     */
    public int sectionType = 0;

    public ActivitiesFeaturedHolder(View view, int sectionType, Fragment fragment) {
        super(view);
        ButterKnife.bind(this, view);
        this.sectionType = sectionType;
        this.fragment = fragment;
    }

    public void bind(Context context, FragmentHost navigator, GenericDataTypeModel dataTypeModel) {

        // Reads the first item's category, so the model needs at least one item or this line
        // throws.
        int categoryId = dataTypeModel.getDatas().get(0).getCategoryId();
        // The "all" button switches the hosting fragment to this section's category tab
        allButton.setVisibility(fragment != null ? View.VISIBLE : View.GONE);
        if (fragment instanceof NewsFragment) {
            allButton.setOnClickListener(view -> {
              ((NewsFragment) fragment).selectTab(categoryId);
            });
        }else if(fragment instanceof ActivitiesFragment){
            allButton.setOnClickListener(view -> {
                ((ActivitiesFragment) fragment).selectCategoryTab(categoryId);
            });
        }

        title.setText(dataTypeModel.getTitle());
        TextInImageAdapter adapter = new TextInImageAdapter(context, dataTypeModel.getDatas(), navigator, sectionType);
        // Unlike the favorite row, this row sets its own horizontal layout manager and a new
        // adapter on every bind, replacing any left over from a recycled use.
        CenterZoomLayoutManager manager = new CenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

}
