/*
 * Renders a list of mixed sections, where each GenericDataTypeModel's show type picks both the
 * layout and the holder class. getItemViewType returns that show type, onCreateViewHolder inflates
 * a layout and builds the matching holder for types 1 to 8, and onBindViewHolder casts the holder
 * back to the same class and fills it. The two switches must stay in step, because a type created
 * as one holder class and bound as another fails with a ClassCastException. Types 1, 3, 4, 5 and 7
 * delegate to the holder's own bind method. Types 2, 6 and 8 are wired here with nested adapters
 * or tabs, all sharing the adapter's context and FragmentHost so that taps inside child lists can
 * navigate.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FragmentHost;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.activities.TabData;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFavoriteHolder;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFeaturedHolder;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesUpcomingHolder;
import ges.com.antalyasmartcity.scenes.activities.news.News2x4Holder;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsSquareHolder;
import ges.com.antalyasmartcity.scenes.activities.news.NewsSquarishHolder;
import ges.com.antalyasmartcity.scenes.travelguide.TravelAntiqueAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelAntiqueHolder;
import ges.com.antalyasmartcity.scenes.travelguide.TravelMustSeeAdapter;
import ges.com.antalyasmartcity.scenes.travelguide.TravelMustSeeHolder;

import java.util.ArrayList;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds the caller's list reference, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    public ArrayList<GenericDataTypeModel> items;
    /**
     * Passed down to every holder and child adapter, which use it to open further screens.
     */
    public FragmentHost callback;
    /**
     * Given to each holder; in types 2 and 6 its class decides where the "all" button leads.
     */
    public Fragment fragment;
    /**
     * Passed to each holder at creation time and not used in binding.
     */
    public int screenType;

    public MultiTypeAdapter(Context context, FragmentHost callback, int screenType, ArrayList<GenericDataTypeModel> items, Fragment fragment) {
        this.context = context;
        this.callback = callback;
        this.screenType = screenType;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is whatever getItemViewType returned, so each case number must match a
        // show type used in the data.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activities_featured_adapter, parent, false);
                return new ActivitiesFeaturedHolder(view, screenType, fragment);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_guide_see_adapter, parent, false);
                return new TravelMustSeeHolder(view, screenType, fragment);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_2x4_adapter, parent, false);
                return new News2x4Holder(view, screenType, fragment);
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_squarish_adapter, parent, false);
                return new NewsSquarishHolder(view, screenType, fragment);
            }
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_guide_antique_main_adapter, parent, false);
                return new NewsSquareHolder(view, screenType, fragment);
            }
            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_guide_antique_main_adapter, parent, false);
                return new TravelAntiqueHolder(view, screenType, fragment);
            }
            case 7: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activities_favorite_main_adapter, parent, false);
                return new ActivitiesFavoriteHolder(view, screenType, fragment);
            }
            case 8: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activities_tab_segment, parent, false);
                return new ActivitiesUpcomingHolder(view, screenType, fragment);
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Auto-unboxes the model's Integer show type, so a null show type throws here before
        // binding is reached.
        return items.get(position).getShowType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Integer viewType = items.get(position).getShowType();

        if (viewType != null)
            switch (viewType) {
                case 1: {
                    ((ActivitiesFeaturedHolder) holder).bind(context, callback, items.get(position));
                    break;
                }
                case 7: {
                    ((ActivitiesFavoriteHolder) holder).bind(context, callback, items.get(position));
                    break;
                }
                case 2: {
                    TravelMustSeeHolder mustSeeHolder = (TravelMustSeeHolder) holder;
                    GenericDataTypeModel model = items.get(position);
                    mustSeeHolder.dataModel = model;
                    mustSeeHolder.context = context;
                    // Assumes the section has at least one entry; an empty datas list throws
                    // IndexOutOfBoundsException. The first entry's category id is used for the
                    // whole section.
                    int categoryId = model.getDatas().get(0).getCategoryId();
                    // With no fragment the button is hidden. With a fragment that is neither news
                    // nor activities, it stays visible but this method attaches no listener.
                    mustSeeHolder.allButton.setVisibility(mustSeeHolder.fragment != null ? View.VISIBLE : View.GONE);
                    // The "all" button opens the list that matches the hosting screen
                    if (mustSeeHolder.fragment instanceof NewsFragment)
                        mustSeeHolder.allButton.setOnClickListener(view -> mustSeeHolder.openNews(categoryId, view));
                    else if (mustSeeHolder.fragment instanceof ActivitiesFragment)
                        mustSeeHolder.allButton.setOnClickListener(view -> mustSeeHolder.openActivity(categoryId, view));
                    mustSeeHolder.title.setText(model.getTitle());
                    // A new child adapter is built on every bind, so a recycled holder never shows
                    // the previous section's entries.
                    mustSeeHolder.adapter = new TravelMustSeeAdapter(context, mustSeeHolder.listener, model.getDatas(), callback, mustSeeHolder.viewType);
                    mustSeeHolder.recyclerView.setAdapter(mustSeeHolder.adapter);
                    break;
                }
                case 3: {
                    ((News2x4Holder) holder).bindData(context, callback, items.get(position));
                    break;
                }
                case 4: {
                    ((NewsSquarishHolder) holder).bind(context, callback, items.get(position));
                    break;
                }
                case 5: {
                    ((NewsSquareHolder) holder).bind(context, callback, items.get(position));
                    break;
                }
                case 6: {
                    TravelAntiqueHolder antiqueHolder = (TravelAntiqueHolder) holder;
                    GenericDataTypeModel model = items.get(position);
                    antiqueHolder.dataModel = model;
                    antiqueHolder.context = context;
                    // Same first-entry precondition as type 2: an empty datas list throws.
                    int categoryId = model.getDatas().get(0).getCategoryId();
                    antiqueHolder.allButton.setVisibility(antiqueHolder.fragment != null ? View.VISIBLE : View.GONE);
                    if (antiqueHolder.fragment instanceof NewsFragment)
                        antiqueHolder.allButton.setOnClickListener(view -> antiqueHolder.onNewsClick(categoryId, view));
                    else if (antiqueHolder.fragment instanceof ActivitiesFragment)
                        antiqueHolder.allButton.setOnClickListener(view -> antiqueHolder.onActivityClick(categoryId, view));
                    antiqueHolder.title.setText(model.getTitle());
                    // Unlike type 2, the holder itself is handed to the child adapter as its
                    // listener.
                    antiqueHolder.adapter = new TravelAntiqueAdapter(context, antiqueHolder, model.getDatas(), callback, antiqueHolder.viewType);
                    antiqueHolder.recyclerView.setAdapter(antiqueHolder.adapter);
                    break;
                }
                case 8: {
                    ActivitiesUpcomingHolder upcomingHolder = (ActivitiesUpcomingHolder) holder;
                    GenericDataTypeModel model = items.get(position);
                    // The holder keeps the FragmentHost so the per-tab adapters created later by
                    // TabSelectListener can navigate.
                    upcomingHolder.clickListener = callback;
                    upcomingHolder.context = context;
                    // Holders are recycled, so the old listener and tabs are cleared first.
                    // Otherwise the previous model's listener would still fire, and tabs would
                    // pile up on every bind.
                    upcomingHolder.tabActual.clearOnTabSelectedListeners();
                    upcomingHolder.tabActual.removeAllTabs();
                    // One tab per TabData entry, in list order, so tab index i maps to
                    // getTabData().get(i).
                    for (TabData data : model.getTabData()) {
                        TabLayout tabActual = upcomingHolder.tabActual;
                        TabLayout.Tab tab = tabActual.newTab();
                        tab.setText(data.getTitle());
                        tabActual.addTab(tab);
                    }
                    // The listener is attached only after the tabs exist, so the automatic
                    // selection of the first added tab does not reach it. That is why the first
                    // tab's list is set by hand just below.
                    upcomingHolder.tabActual.addOnTabSelectedListener(new TabSelectListener(upcomingHolder, model));
                    // With no tabs, nothing is shown and the "all" button is not bound.
                    if (model.getTabData().size() > 0) {
                        upcomingHolder.setItems(model.getTabData().get(0).getData());
                        // Right after the rebuild the selected tab is index 0, so this reads the
                        // first tab's first entry; an empty first tab throws
                        // IndexOutOfBoundsException.
                        upcomingHolder.bindAllButton(model.getTabData().get(upcomingHolder.tabActual.getSelectedTabPosition()).getData().get(0).getCategoryId());
                    }
                    break;
                }
            }
    }

}
