/*
 * Hosts the mayor screen and swaps its child inside R.id.mayorChild as tabs change. onCreateView
 * shows the main child at once and listens for tab selection. Tab 0 shows the main child again;
 * any other tab shows the write child, but only when the navigator is online and isBackEnabled()
 * is true. currentTab and currentChild record what is shown, so selecting tab 0 while it is
 * already showing does not rebuild the child.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;

public class MayorFragment extends BaseFragment {

    public TextView title;
    public ImageView menu;
    public TabLayout tabActual;

    /**
     * Index of the tab whose child is shown; it starts at 0 because onCreateView shows the main
     * child first.
     */
    public int currentTab = 0;

    public Fragment currentChild;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this UI
        View rootView = inflater.inflate(R.layout.mayor_fragment, container, false);
        ButterKnife.bind(this,rootView);

        title.setText(activity.getResources().getString(R.string.mayor_cap));

        menu.setOnClickListener(this);

        currentChild = new MayorMainFragment();
        showChild(currentChild);

        tabActual.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Navigation is hidden on every selection, including ones that are then refused.
                hideNavigation();
                int position = tab.getPosition();
                Fragment f = null;

                if (position == 0) {
                    // When currentTab is already 0 nothing is replaced.
                    if (currentTab != position) {
                        currentTab = position;
                        f = new MayorMainFragment();
                        currentChild = f;
                        showChild(currentChild);
                    }
                } else {
                    if (!navigator.isOnline()) {
                        // Selection is pushed back to tab 0 and a warning is shown; currentTab is
                        // left as it was, so when it is 0 the re-selection runs this listener with
                        // position 0 and replaces nothing.
                        tabActual.getTabAt(0).select();
                        tabActual.setScrollPosition(0, 0.0F, true);

                        AppDialog.showWarning(activity, MayorFragment.this.getString(R.string.network_info_title), MayorFragment.this.getString(R.string.network_info_content));

                        return;
                    }
                    // Being online is not enough: when isBackEnabled() is false the sign-in dialog
                    // is shown and tab 0 is restored the same way.
                    if (!navigator.isBackEnabled()) {
                        tabActual.getTabAt(0).select();
                        tabActual.setScrollPosition(0, 0.0F, true);

                        AppDialog.showSignInDialog(activity);
                        return;
                    }

                    // Any non-zero position is recorded and gets a new write child.
                    currentTab = tab.getPosition();
                    f = new MayorWriteFragment();
                    currentChild = f;
                    showChild(currentChild);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return rootView;
    }

    public void showChild(Fragment child) {
        // When isAdded() is false, nothing is committed and the previous child stays.
        if (isAdded()) {
            FragmentTransaction childTransaction = getChildFragmentManager().beginTransaction();
            childTransaction.replace(R.id.mayorChild, child);
            childTransaction.commit();
        }

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }
}
