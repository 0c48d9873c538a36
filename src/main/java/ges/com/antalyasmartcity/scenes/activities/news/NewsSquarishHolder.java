/*
 * Row holder for one titled group of news items, shown in a nested RecyclerView through a new
 * NewsSquarishAdapter on each bind. Its "all" button sends the host fragment, a NewsFragment or an
 * ActivitiesFragment, to the tab of the group's category.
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

public class NewsSquarishHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView title;
    public TextView allButton;
    public int listType;
    public Fragment hostFragment;

    public NewsSquarishHolder(View v, int listType, Fragment hostFragment) {
        super(v);
        ButterKnife.bind(this, v);
        this.listType = listType;
        this.hostFragment = hostFragment;
    }

    public void bind(Context context, FragmentHost host, GenericDataTypeModel model) {

        // The category is read from the first item, so an empty group makes get(0) throw.
        final int categoryId = model.getDatas().get(0).getCategoryId();
        // The button is hidden when there is no host fragment. A host of another type shows it but
        // gets no listener here.
        allButton.setVisibility(hostFragment == null ? View.GONE : View.VISIBLE);
        if (hostFragment instanceof NewsFragment) {
            allButton.setOnClickListener(v -> ((NewsFragment) hostFragment).selectTab(categoryId));
        } else if (hostFragment instanceof ActivitiesFragment) {
            allButton.setOnClickListener(v -> ((ActivitiesFragment) hostFragment).selectCategoryTab(categoryId));
        }
        title.setText(model.getTitle());
        // Unlike NewsSquareHolder, the adapter is not stored in a field; the recycler view holds
        // the only reference.
        NewsSquarishAdapter adapter = new NewsSquarishAdapter(context, model.getDatas(), host, listType);
        recyclerView.setAdapter(adapter);
    }
}
