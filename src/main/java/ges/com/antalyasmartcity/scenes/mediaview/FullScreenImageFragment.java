/*
 * Shows a swipeable set of images full screen, opening on a chosen page. Callers fill imagePaths
 * and startPosition before the view is created, because onCreateView reads both when it builds the
 * pager. onCreateView switches the host navigator to a black tab with progress visible, and
 * onDestroyView restores the primary-dark tab and hides progress.
 */
package ges.com.antalyasmartcity.scenes.mediaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.fullscreen.FullScreenImagePagerAdapter;
import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;

import java.util.ArrayList;

public class FullScreenImageFragment extends BaseFragment {

    public ViewPager viewPager;

    public ImageView close;

    public View rootView;
    public FullScreenImagePagerAdapter pagerAdapter;

    /**
     * The adapter receives this list itself, not a copy.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int startPosition = 0;

    public FullScreenImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        navigator.setProgressVisible(false);
        navigator.selectTab(R.color.colorPrimaryDark);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showLoading();

        navigator.selectTab(R.color.black);
        navigator.setProgressVisible(true);

        rootView = inflater.inflate(R.layout.fullscreen_image, container, false);

        if (rootView != null) {
            ButterKnife.bind(this, rootView);

            close.setOnClickListener(v -> {
                navigateBack();
            });
        }

        pagerAdapter = new FullScreenImagePagerAdapter(rootView.getContext(), imagePaths);
        viewPager.setAdapter(pagerAdapter);
        // The pager does not restore its own saved state, so each new view opens at startPosition.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setPageTransformer(false, null);
        // ViewPager clamps an out-of-range index: with 3 paths, startPosition 5 opens page 2.
        viewPager.setCurrentItem(startPosition);


        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
