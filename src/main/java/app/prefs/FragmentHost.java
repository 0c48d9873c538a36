/*
 * Operations that a host activity provides to its fragments: showing, replacing and popping
 * fragments, toggling the loading panel and bottom navigation, reporting connectivity, and
 * exposing the current fragment, side panel and tab selection. BaseFragment casts its activity to
 * this type.
 */
package app.prefs;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.location.LocationService;

public interface FragmentHost {
    void showFragment(final Fragment fragment);

    boolean isOnline();

    void replaceFragment(final Fragment fragment);

    void showLoading();

    void setProgressVisible(Boolean show);

    void hideLoading();

    void hideNavigation();

    void showNavigation();

    void popFragment();

    LocationService getSidePanel();

    Fragment getCurrentFragment();



    BottomNavigationView getBottomNavigation();

    boolean isBackEnabled();

    void selectTab(int id);
}
