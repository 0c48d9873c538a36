/*
 * Acts as the single host screen: it wraps its layout in a left sliding drawer, builds a five-item
 * bottom bar whose taps add tab root fragments, and exposes showFragment, replaceFragment and
 * popFragment. These let screens stack fragments in one container, each recorded on the back stack
 * under its class name. Back presses close the drawer first, then either offer to exit on a tab
 * root or update the screen underneath before popping. Fragments toggle the bottom bar, the
 * progress overlay and the drawer lock through the host methods. Location permission is requested
 * at start and asked again from some activity results.
 */
package ges.com.antalyasmartcity.scenes.main;

import timber.log.Timber;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.auth.request.LogOutRequest;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.prefs.ConnectivityActivity;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.location.LocationService;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.globalsearch.GlobalSearchFragment;
import ges.com.antalyasmartcity.scenes.home.HomeFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketProductFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorWriteFragment;
import ges.com.antalyasmartcity.scenes.settings.SettingsFragment;
import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.melveto.MelveToFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToAudioFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Hosts the main fragment container, the bottom navigation and a sliding drawer. It also listens
 * for back stack changes through onBackStackChanged() and receives request results through onSuccess and onError.
 */
public class MainActivity extends ConnectivityActivity implements FragmentHost, FragmentManager.OnBackStackChangedListener, ResponseCallback {

    /**
     * These four views are filled by ButterKnife.bind in onCreate through the generated binding,
     * so they are null before that call.
     */
    public RelativeLayout progress;
    public RelativeLayout snackBarLayout;
    public BottomNavigationView bottomNavigationView;
    public RelativeLayout closeDrawer;

    /**
     * Created by inject in onCreate; every drawer open, close and lock goes through it.
     */
    public SlidingRootNav slidingRootNav;
    /**
     * Created lazily by getSidePanel, and replaced with a new instance each time location
     * permission is granted.
     */
    public LocationService locationHelper;
    public RecyclerView navMenuList;
    public TextView loginTextView;
    /**
     * Set to this in onCreate and passed to the location and settings snackbar helpers.
     */
    public Activity hostActivity;
    /**
     * Gates the app settings snackbar on permanent denial; result code 98 clears it, so that
     * snackbar is not offered again.
     */
    public Boolean showLocationRationale = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //Sliding drawer
        SlidingRootNavBuilder drawerBuilder = new SlidingRootNavBuilder(this);

        // The overlay is shown only when the drawer is fully open; any partial offset, such as 0.5
        // mid-slide, hides it.
        DragListener drawerListener = slideOffset -> {
            if (slideOffset == 1)
                closeDrawer.setVisibility(View.VISIBLE);
            else
                closeDrawer.setVisibility(View.GONE);
        };
        drawerBuilder.addDragListener(drawerListener);
        // The drawer starts closed, content stays clickable while it is open, and its open or
        // closed state is restored from savedInstanceState after recreation.
        drawerBuilder.withMenuOpened(false);
        drawerBuilder.withContentClickableWhenMenuOpened(true);
        drawerBuilder.withSavedState(savedInstanceState);
        drawerBuilder.withMenuLayout(R.layout.drawer_menu);
        drawerBuilder.withGravity(SlideGravity.LEFT);

        // Wrap the activity content in the sliding root layout. The content root must hold exactly
        // one child, the layout set at the start of onCreate. That is why this must run after
        // setContentView.
        slidingRootNav = drawerBuilder.inject();

        // Tapping the overlay that covers the content while the drawer is open closes the drawer.
        closeDrawer.setOnClickListener(this::closeDrawer);

        loginTextView = findViewById(R.id.loginButton);
        navMenuList = findViewById(R.id.nav_menu);
        NavigationAdapter adapter = new NavigationAdapter(this);
        navMenuList.setAdapter(adapter);


        hostActivity = this;
        // Home becomes the first back stack entry, named by its class, which is what popFragment
        // searches for.
        showFragment(new HomeFragment());

        // When activeTabIndex is 1, News is stacked on top of home, so back returns to home.
        if (AppSettings.activeTabIndex == 1)
            replaceFragment(new NewsFragment());

        // Item ids 100 to 104 are matched in the listener below, and the order of the add calls
        // sets the tab order.
        Menu menu = bottomNavigationView.getMenu();
        menu.add(0, 100, 0, getString(R.string.home)).setIcon(R.drawable.ic_home_selector);
        menu.add(0, 101, 0, getString(R.string.transport)).setIcon(R.drawable.ic_transport_selector);
        menu.add(0, 102, 0, getString(R.string.mayor)).setIcon(R.drawable.ic_mayor_selector);
        menu.add(0, 103, 0, getString(R.string.market)).setIcon(R.drawable.ic_marketplace_selector);
        menu.add(0, 104, 0, getString(R.string.wish_and_request)).setIcon(R.drawable.ic_wish_request_selector);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

            // The overlay is hidden and the drawer closed before switching, so a new tab never
            // opens behind an open drawer.
            closeDrawer.setVisibility(View.GONE);
            if (slidingRootNav.isMenuOpened())
                slidingRootNav.closeMenu();

            BaseFragment fragment;
            switch (item.getItemId()) {
                case 100:
                    // Tapping a tab whose fragment is already on top returns early with no
                    // transaction. For example, item 101 while TransportFragment shows adds
                    // nothing.
                    if (!(getCurrentFragment() instanceof HomeFragment))
                        fragment = new HomeFragment();
                    else
                        return true;
                    break;
                case 101:
                    if (!(getCurrentFragment() instanceof TransportFragment))
                        fragment = new TransportFragment();
                    else
                        return true;
                    break;
                case 102:
                    if (!(getCurrentFragment() instanceof MayorFragment))
                        fragment = new MayorFragment();
                    else
                        return true;
                    break;
                case 103:
                    if (!(getCurrentFragment() instanceof MarketFragment))
                        fragment = new MarketFragment();
                    else
                        return true;
                    break;
                case 104:
                    if (!(getCurrentFragment() instanceof MelveToFragment))
                        fragment = new MelveToFragment();
                    else
                        return true;
                    break;
                // Unknown ids are consumed without changing the screen.
                default:
                    return true;
            }

            // The tab root is added on top of the current stack with showFragment, so earlier
            // fragments stay beneath it.
            showFragment(fragment);

            return true;
        });


        // Allow network calls on the main thread
        if (android.os.Build.VERSION.SDK_INT > 9) {
            // permitAll turns off every thread check, not only network ones.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Registers this activity as a back stack listener so onBackStackChanged() runs on every
        // change.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        //Permission
        requestLocationPermission();

        // Finish a duplicate instance started from the launcher
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // All of the setup above, including the permission request, has already run when this
            // instance finishes.
            finish();
        }
    }

    /**
     * Closes the drawer first, then acts on the tapped view's id; ids other than search, login and
     * settings only close the drawer.
     */
    public void drawerOtherButton(View view) {

        closeDrawer(view);
        BaseFragment fragment;
        switch (view.getId()) {

            case R.id.searchButton:
                fragment = new GlobalSearchFragment();
                replaceFragment(fragment);
                break;
            case R.id.loginButton: {

                // isBackEnabled decides the branch here and also the label set in onResume. When
                // it is true, a logout request is sent, or a warning is shown when offline.
                if (isBackEnabled()) {
                    if (isOnline()) {
                        LogOutRequest request = new LogOutRequest(this);
                        // The reply goes to the request's own listener, not through this method.
                        request.scRestManager.get(Endpoints.logOutUrl, new HashMap<>(),
                                Endpoints.logOutUrl, request.listener);
                    } else {
                        AppDialog.showWarning(this,
                                getString(R.string.network_info_title),
                                getString(R.string.network_info_content));
                    }
                } else {
                    // Clears the stored loginFree flag before opening sign-in; this activity stays
                    // underneath.
                    appSession.saveBoolean("loginFree", false);
                    Intent newActivity = new Intent(this, SignInActivity.class);
                    this.startActivity(newActivity);
                }
                break;
            }
            case R.id.settings: {
                fragment = new SettingsFragment();
                replaceFragment(fragment);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Shows the overlay before opening, and only opens when the drawer is not already open.
     */
    public void openDrawer() {
        closeDrawer.setVisibility(View.VISIBLE);
        if (!slidingRootNav.isMenuOpened())
            slidingRootNav.openMenu();
    }

    /**
     * Takes a View so it can serve directly as a click listener, as with the overlay in onCreate.
     */
    public void closeDrawer(View v) {
        closeDrawer.setVisibility(View.GONE);
        if (slidingRootNav.isMenuOpened())
            slidingRootNav.closeMenu();
    }

    @Override
    public void onBackPressed() {

        // An open drawer takes the whole back press: it only closes, and no fragment is touched.
        closeDrawer.setVisibility(View.GONE);

        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();

        } else {
            // The fragment found in the container is the top one, since every screen is added
            // there.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);

            if (fragment instanceof MelveToAudioFragment) {

                // Recorder reset failures are printed and the back press continues.
                try {
                    ((MelveToAudioFragment) fragment).resetRecorderState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (fragment instanceof PersonalizeMainFragment) {

                // Unsaved personalisation changes block back only while online; offline, back
                // proceeds and the changes are left behind.
                if (((PersonalizeMainFragment) fragment).hasChanges && isOnline()) {

                    AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.recording_continues));
                    return;
                }
            }

            // On a tab root, back never pops; it asks whether to exit instead.
            if (fragment instanceof HomeFragment || fragment instanceof MayorFragment
                    || fragment instanceof TransportFragment || fragment instanceof MarketFragment || fragment instanceof MelveToFragment) {
                //Exit
                AppDialog dialog = new AppDialog(this, 3);
                dialog.setDialogTitle(getResources().getString(R.string.close_app_info));
                dialog.setCancelText(getResources().getString(R.string.close));
                dialog.setConfirmText(getResources().getString(R.string.yes));
                // Confirming ends the whole process, not just this activity.
                dialog.confirmListener = sDialog -> android.os.Process.killProcess(android.os.Process.myPid());
                dialog.cancelListener = sDialog -> sDialog.dismiss();
                dialog.show();

            } else {

                // Go back to the previous fragment
                Fragment previousFragment = (Fragment) getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 2);

                // Returning to a tab root or market product screen brings the bottom bar back.
                if (previousFragment instanceof HomeFragment || previousFragment instanceof MayorFragment
                        || previousFragment instanceof TransportFragment || previousFragment instanceof MarketFragment
                        || previousFragment instanceof MarketProductFragment || previousFragment instanceof MelveToFragment) {

                    showNavigation();

                    // When returning to the wish and request tab, an open write child refills its
                    // user details, which may have changed meanwhile.
                    if (previousFragment instanceof MelveToFragment) {
                        Fragment childFragment = ((MelveToFragment) previousFragment).currentFragment;
                        if (childFragment != null && childFragment instanceof MelveToWriteFragment) {
                            ((MelveToWriteFragment) childFragment).fillUserInfo();
                        }
                    }
                }

                if (previousFragment instanceof HomeFragment && AppSettings.homeRefreshNeeded) {
                    // The flag is cleared before the request, so the home data is reloaded once
                    // per flag set.
                    AppSettings.homeRefreshNeeded = false;
                    ((HomeFragment) previousFragment).homePresenter.request();
                } else if (previousFragment instanceof MayorFragment) {
                    Fragment currentChild = ((MayorFragment) previousFragment).currentChild;
                    if (currentChild instanceof MayorWriteFragment) {
                        ((MayorWriteFragment) currentChild).fillUserInfo();
                    }
                }

                // The default handling then pops the top back stack entry, which fires
                // onBackStackChanged.
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean isOnline() {
        // Mirrors the application-wide offline flag, inverted.
        return !application.getOffline();
    }

    // Called when the fragment back stack changes
    @Override
    public void onBackStackChanged() {
        // The keyboard is hidden on every push and pop, so it never stays open over a new screen.
        hideKeyboard();
        Timber.d("getSupportFragmentManager().getBackStackEntryCount() " + getSupportFragmentManager().getBackStackEntryCount());
        // A count of zero means every entry, including the first home entry, has been popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Back at the root fragment
            Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
            if (mainFragment instanceof HomeFragment)
                ((HomeFragment) mainFragment).onContentLoaded();

            showNavigation();
        }
    }

    @Override
    public void showNavigation() {
        // Callers call this when a reply or error arrives and when a screen closes, so it also
        // takes the progress overlay away.
        progress.setVisibility(View.GONE);
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Pops every back stack entry above the topmost tab root (home, transport, mayor, market,
     * market product, wish request) and brings the bottom navigation back. Entries are named by
     * fragment class in showFragment and replaceFragment; with no tab root nothing is popped.
     */
    @Override
    public void popFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Scans from the top entry down and stops at the first tab root name. For example, with
        // the stack [Home, Search, Settings], the scan stops at Home.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = fragmentManager.getBackStackEntryAt(i).getName();
            if (HomeFragment.class.toString().equals(name) || MayorFragment.class.toString().equals(name)
                    || TransportFragment.class.toString().equals(name) || MarketFragment.class.toString().equals(name)
                    || MarketProductFragment.class.toString().equals(name) || MelveToFragment.class.toString().equals(name)) {
                // Flag 0 pops only the entries above the found one, so the tab root itself stays.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(), 0);
                break;
            }
        }
        showNavigation();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Add the fragment on top of the current one.
        hideKeyboard();

        // add keeps the fragments below attached and only stacks the new one on top; getFragments
        // then lists them in order.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameLayoutMain, fragment);
        // Class.toString yields "class " plus the full class name, the same form popFragment
        // compares against.
        String backStackName = fragment.getClass().toString();
        fragmentTransaction.addToBackStack(backStackName);
        fragmentTransaction.commit();
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Add the fragment on top, trimming the stack when it grows large.
        hideKeyboard();

        // With more than five fragments attached, the one at position 3 is removed in its own
        // transaction before the new one is added. Positions 0 to 2, such as the first home, stay.
        if (getSupportFragmentManager().getFragments().size() > 5) {
            // Drop an older fragment from the stack
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove((Fragment) getSupportFragmentManager().getFragments().remove(3));
            fragmentTransaction.commit();
        }

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameLayoutMain, fragment);
        String backStackName = fragment.getClass().toString();
        fragmentTransaction.addToBackStack(backStackName);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        // No extra work on pause; it only passes through to the parent.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the label follows a login or logout done in another
        // activity.
        loginTextView.setText(getString(isBackEnabled() ? R.string.log_out_drawer : R.string.sign_in_drawer));
    }

    @Override
    public boolean isBackEnabled() {
        // Returns the parent's static snackbarSuppressed flag, which is shared by all instances.
        return ConnectivityActivity.snackbarSuppressed;
    }

    @Override
    public Fragment getCurrentFragment() {
        // The top fragment in the main container, or null when it is empty.
        return getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback mode) {
        // Starts the action mode on the window's decor view rather than through the activity's own
        // handling.
        return this.getWindow().getDecorView().startActionMode(mode);
    }

    @Override
    public void onSupportActionModeStarted(androidx.appcompat.view.ActionMode mode) {
        // Clears any custom view from support action modes when they start.
        mode.setCustomView((View) null);
    }

    @Override
    public void setProgressVisible(Boolean isLocked) {
        // Only locks or unlocks the drawer; no view visibility changes.
        slidingRootNav.setMenuLocked(isLocked);
    }

    @Override
    public void hideNavigation() {
        // Hides only the bottom bar; the progress overlay is left as it is.
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Screens call this first in onCreateView: a sub-screen opens without the bottom tabs.
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Screens call this right before they send a request; showNavigation ends it.
        progress.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        try {
            // getCurrentFocus returns null when no view has focus; the exception that follows is
            // swallowed, so nothing happens then.
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public LocationService getSidePanel() {

        // Reuses the service once created, whether it came from here or from a granted permission.
        if (locationHelper == null) {
            locationHelper = new LocationService(this);
        }
        return locationHelper;
    }

    @Override
    public BottomNavigationView getBottomNavigation() {
        return bottomNavigationView;
    }

    public void requestLocationPermission() {
        // Dexter reports the result through the listener below; it is called at start and again
        // from onActivityResult.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // permission is granted

                        locationHelper = new LocationService(MainActivity.this);
                        // With permission but location turned off, a snackbar offers the location
                        // settings.
                        if (!locationHelper.isLocationEnabled())
                            new AppUtils().showLocationSettingsSnackbar(snackBarLayout, MainActivity.this.hostActivity, null, MainActivity.this.hostActivity);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission

                        if (response.isPermanentlyDenied() && showLocationRationale && MainActivity.this.getCurrentFragment() instanceof HomeFragment) {
                            String message = MainActivity.this.getString(R.string.permission_location_content);
                            new AppUtils().showAppSettingsSnackbar(snackBarLayout, MainActivity.this.hostActivity, null, MainActivity.this.hostActivity, message);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Continues the request without showing a rationale, so the system prompt
                        // appears directly.
                        token.continuePermissionRequest();
                    }

                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the wish and request tab is on top, it gets every result and the location codes
        // below are skipped.
        if (getCurrentFragment() instanceof MelveToFragment) {
            ((MelveToFragment) getCurrentFragment()).onActivityResult(requestCode, resultCode, data);
        } else {

            switch (requestCode) {

                // Code 98 clears the rationale flag and asks again.
                case 98:
                    showLocationRationale = false;
                    requestLocationPermission();
                    break;
                case 99:
                    // Code 99 asks again only if location is now enabled.
                    if (locationHelper.isLocationEnabled())
                        requestLocationPermission();
                    break;
            }
        }
    }

    @Override
    public void onFailure(Object result) {

    }

    @Override
    public void onError(String message) {
        // Shows the message as an error toast.
        Toasty.error(this, message).show();
    }

    @Override
    public void onSuccess(Object result) {

        // The result is cast to String. Only the logout success reply unlocks the drawer, resets
        // the label and opens sign-in.
        if (((String) result).equals("LOG_OUT_SUCCESS")) {
            setProgressVisible(false);
            loginTextView.setText(getString(R.string.sign_in_drawer));
            Intent newActivity = new Intent(MainActivity.this, SignInActivity.class);
            MainActivity.this.startActivity(newActivity);
        }
    }

    @Override
    public void selectTab(int color) {
        // Status bar color can only be set from Lollipop on, so older versions keep their color.
        // The argument is a color resource id, not a color value.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }
}
