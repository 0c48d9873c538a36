/*
 * Shows a list of news items that the caller supplies, with no network loading. The list given to
 * newInstance becomes the adapter's data. The view is built once and cached in rootView, so the
 * choice between the empty animation and the list is made only then, from the list's size at that
 * moment.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.BaseFragment;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;

public class NewsSearchFragment extends BaseFragment {

    public NewsOtherAdapter adapter;
    public RecyclerView mRecyclerView;
    public LottieAnimationView emptyAnimation;
    public ArrayList<GenericDetailModel> items = new ArrayList<>();
    public View rootView;

    public static NewsSearchFragment newInstance(ArrayList<GenericDetailModel> items) {
        NewsSearchFragment fragment = new NewsSearchFragment();
        // The caller's list object itself is kept, and later changes to it are not watched here.
        fragment.items = items;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
            ButterKnife.bind(this, rootView);
            // An empty list shows the animation and hides the recycler view; any other size does
            // the reverse.
            emptyAnimation.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
            // The list type is fixed at 10 for every search result.
            adapter = new NewsOtherAdapter(activity, navigator, 10, items);
            mRecyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

 
}
