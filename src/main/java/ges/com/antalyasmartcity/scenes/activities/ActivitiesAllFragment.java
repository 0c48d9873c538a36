/*
 * Fragment that shows a list of GenericDataTypeModel items in a RecyclerView through a
 * MultiTypeAdapter, or an animation when there are none. newInstance supplies the list and a host
 * fragment before the view exists. onCreateView inflates and binds the layout only the first time
 * and then returns the same cached view, so the adapter is built once, with the items present at
 * that moment.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.prefs.BaseFragment;
import app.ui.adapters.MultiTypeAdapter;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;

import java.util.ArrayList;

public class ActivitiesAllFragment extends BaseFragment {
    /**
     * Starts as an empty list, but newInstance replaces it with the caller's list, which may be
     * null.
     */
    public ArrayList<GenericDataTypeModel> items;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    
    @BindView(R.id.lottie_animation)
    public LottieAnimationView emptyAnimation;
    public View rootView;
    public MultiTypeAdapter adapter;
    
    /**
     * Handed to the adapter together with the items.
     */
    public Fragment hostFragment;

    public ActivitiesAllFragment() {
        items = new ArrayList<>();
    }

    public static ActivitiesAllFragment newInstance(ArrayList<GenericDataTypeModel> nearbyNews,Fragment fragment) {
        ActivitiesAllFragment instance = new ActivitiesAllFragment();
        instance.items = nearbyNews;
        instance.hostFragment = fragment;
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching rootView means later view creations skip inflation, binding and adapter setup
        // and reuse the first view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activities_all_fragment, container, false);
            ButterKnife.bind(this,rootView);
            // Shown when the list is null or empty, hidden otherwise; it is set once and not
            // updated if items change later.
            emptyAnimation.setVisibility((items == null || items.size() == 0)?View.VISIBLE:View.GONE);
            // The adapter gets the same list reference as items, not a copy.
            adapter = new MultiTypeAdapter(rootView.getContext(),navigator,1,items,hostFragment);
            JsonUtils.setUpList(mRecyclerView);
            mRecyclerView.setAdapter(adapter);

        }
        return rootView;
    }
}
