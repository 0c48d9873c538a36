/*
 * Row holder for one titled group of news items. It shows them in a nested RecyclerView through a
 * fresh NewsOtherAdapter on each bind. Its "all" button sends the host fragment to the tab of the
 * group's category, and the host may be a NewsFragment or an ActivitiesFragment.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FragmentHost;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;

public class NewsSquareHolder extends RecyclerView.ViewHolder {
    public NewsOtherAdapter adapter;
    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;
    public int listType;
    public Fragment hostFragment;

    public NewsSquareHolder(View v, int listType, Fragment hostFragment) {
        super(v);
        ButterKnife.bind(this, v);
        this.listType = listType;
        this.hostFragment = hostFragment;
    }

    public void bind(Context context, FragmentHost host, GenericDataTypeModel model) {

        // The category comes from the first item, so each group must contain at least one item or
        // get(0) throws.
        final int categoryId = model.getDatas().get(0).getCategoryId();
        // With no host fragment the button is hidden. A host of any other type shows the button
        // but gets no listener from this method.
        allButton.setVisibility(hostFragment == null ? View.GONE : View.VISIBLE);
        if (hostFragment instanceof NewsFragment) {
            allButton.setOnClickListener(v -> ((NewsFragment) hostFragment).selectTab(categoryId));
        } else if (hostFragment instanceof ActivitiesFragment) {
            allButton.setOnClickListener(v -> ((ActivitiesFragment) hostFragment).selectCategoryTab(categoryId));
        }
        title.setText(model.getTitle());
        // The holder keeps this adapter in its field, replaced on each bind.
        adapter = new NewsOtherAdapter(context, host, listType, model.getDatas());
        recyclerView.setAdapter(adapter);
    }
}
