/*
 * Shows a given list of search results with the same card adapter as the category list. An empty
 * animation replaces the list when there are no results. It does no paging or loading of its own.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class ActivitiesSearchFragment extends BaseFragment {
    public ActivitiesOtherAdapter adapter;

    public View rootView;

    public RecyclerView mRecyclerView;

    public LottieAnimationView emptyAnimation;

    public ArrayList<GenericDetailModel> items = new ArrayList<>();

    /**
     * Keeps the passed list by reference. onCreateView reads it once, when the view is first
     * built.
     */
    public static ActivitiesSearchFragment newInstance(ArrayList<GenericDetailModel> items) {
        ActivitiesSearchFragment fragmentFirst = new ActivitiesSearchFragment();
        fragmentFirst.items = items;
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built once. Later calls reuse rootView and do not re-check the list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
            ButterKnife.bind(this, rootView);

            // Exactly one of the animation and the list is visible. The choice is made from the
            // list size at creation.
            emptyAnimation.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);

            // Passes 1 as the adapter's category id for like, favorite and detail requests.
            adapter = new ActivitiesOtherAdapter(activity, navigator, 1, items);
            mRecyclerView.setAdapter(adapter);
        }
        return rootView;
    }
}
