package ges.com.antalyasmartcity.scenes.main;

import timber.log.Timber;

import es.dmoral.toasty.Toasty;

import a.m.a.i_2;
import a.m.a.j_2;
import a.m.a.q;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.i.a.f_2;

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
 * for back stack changes through f() and receives request results through onSuccess and onError.
 */
public class MainActivity extends ConnectivityActivity implements FragmentHost, i_2.c_2, ResponseCallback {

    public RelativeLayout progress;
    public RelativeLayout snackBarLayout;
    public BottomNavigationView bottomNavigationView;
    public RelativeLayout closeDrawer;

    public c.i.a.d_2 slidingRootNav;
    public LocationService locationHelper;
    public RecyclerView navMenuList;
    public TextView loginTextView;
    public Activity hostActivity;
    public Boolean showLocationRationale = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //Sliding drawer
        c.i.a.e_2 drawerBuilder = new c.i.a.e_2(this);

        // The close overlay is shown only when the drawer is fully open, at offset exactly 1. Any
        // partial slide hides it again.
        c.i.a.g.a_2 drawerListener = slideOffset -> {
            if (slideOffset == 1)
                closeDrawer.setVisibility(View.VISIBLE);
            else
                closeDrawer.setVisibility(View.GONE);
        };
        drawerBuilder.f.add(drawerListener);
        drawerBuilder.k = false;
        drawerBuilder.m = true;
        // The saved state is read at the end of setup: the drawer may start open only on a fresh
        // start, never after recreation.
        drawerBuilder.n = savedInstanceState;
        drawerBuilder.d = R.layout.drawer_menu;
        drawerBuilder.j = c.i.a.c_2.LEFT;

        // Wrap the activity content in the sliding root layout
        if (drawerBuilder.b == null) {
            drawerBuilder.b = (ViewGroup) drawerBuilder.a.findViewById(android.R.id.content);
        }
        // The content root must hold exactly one child, the layout set at the start of onCreate.
        // That is why this must run after setContentView.
        if (drawerBuilder.b.getChildCount() != 1) {
            throw new IllegalStateException(drawerBuilder.a.getString(c.i.a.b_2.srn_ex_bad_content_view));
        }
        ViewGroup contentView = drawerBuilder.b;
        View oldRoot = contentView.getChildAt(0);
        // The old root is detached first, because a view cannot be added under rootLayout while it
        // still has a parent.
        contentView.removeAllViews();
        f_2 rootLayout = new f_2(drawerBuilder.a);
        rootLayout.setId(c.i.a.a_2.srn_root_layout);
        // An empty e means no transformations were added to the builder, so a default pair built
        // from 0.65F and a(8) is used instead.
        rootLayout.setRootTransformation(drawerBuilder.e.isEmpty()
                ? new c.i.a.h.a_2(Arrays.asList(new c.i.a.h.c_2[]{new c.i.a.h.d_2(0.65F), new c.i.a.h.b_2(drawerBuilder.a(8))}))
                : new c.i.a.h.a_2(drawerBuilder.e));
        rootLayout.setMaxDragDistance(drawerBuilder.h);
        rootLayout.setGravity(drawerBuilder.j);
        rootLayout.setRootView(oldRoot);
        rootLayout.setContentClickableWhenMenuOpened(drawerBuilder.m);
        for (c.i.a.g.a_2 dragListener : drawerBuilder.f) {
            rootLayout.a(dragListener);
        }
        for (c.i.a.g.b_2 stateListener : drawerBuilder.g) {
            rootLayout.a(stateListener);
        }
        // A menu view given directly wins. Otherwise layout d is inflated, and a d of 0 throws.
        if (drawerBuilder.c_4 == null) {
            if (drawerBuilder.d == 0) {
                throw new IllegalStateException(drawerBuilder.a.getString(c.i.a.b_2.srn_ex_no_menu_view));
            }
            // rootLayout is passed only for layout params. The view is attached later, at the menu
            // position in the stacking order.
            drawerBuilder.c_4 = LayoutInflater.from(drawerBuilder.a).inflate(drawerBuilder.d, rootLayout, false);
        }
        View menuView = drawerBuilder.c_4;
        if (drawerBuilder.i != null) {
            // Hook a drawer toggle to the toolbar
            c.i.a.i.a_2 drawerLayoutAdapter = new c.i.a.i.a_2(drawerBuilder.a);
            drawerLayoutAdapter.setAdaptee(rootLayout);
            a.b.k.c_2 drawerToggle = new a.b.k.c_2(drawerBuilder.a, drawerLayoutAdapter, drawerBuilder.i,
                    c.i.a.b_2.srn_drawer_open, c.i.a.b_2.srn_drawer_close);
            // 8388611 is Gravity.START, so the toggle starts fully turned when the drawer side is
            // already open.
            drawerToggle.a(drawerToggle.b.e(8388611) ? 1.0F : 0.0F);
            if (drawerToggle.e) {
                a.b.m.a.d_2 arrowDrawable = drawerToggle.c;
                int contentDescription = drawerToggle.b.e(8388611) ? drawerToggle.g : drawerToggle.f;
                if (!drawerToggle.i && !drawerToggle.a.b()) {
                    Log.w("ActionBarDrawerToggle",
                            "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    // Setting the flag makes the missing-icon warning appear only once.
                    drawerToggle.i = true;
                }
                drawerToggle.a.a(arrowDrawable, contentDescription);
            }
            c.i.a.i.b_2 toggleAdapter = new c.i.a.i.b_2(drawerToggle, menuView);
            rootLayout.a((c.i.a.g.a_2) toggleAdapter);
            rootLayout.a((c.i.a.g.b_2) toggleAdapter);
        }
        c.i.a.i.c_2 clickConsumer = new c.i.a.i.c_2(drawerBuilder.a);
        clickConsumer.setMenuHost(rootLayout);
        // Children added later draw on top. The menu lies underneath, the click consumer sits
        // between, and the content is on top.
        rootLayout.addView(menuView);
        rootLayout.addView(clickConsumer);
        rootLayout.addView(oldRoot);
        contentView.addView(rootLayout);
        // With k set to false above, this never opens the drawer on start.
        if (drawerBuilder.n == null && drawerBuilder.k) {
            rootLayout.b(false);
        }
        rootLayout.setMenuLocked(drawerBuilder.l);
        slidingRootNav = rootLayout;

        closeDrawer.setOnClickListener(this::closeDrawer);

        loginTextView = findViewById(R.id.loginButton);
        navMenuList = findViewById(R.id.nav_menu);
        NavigationAdapter adapter = new NavigationAdapter(this);
        navMenuList.setAdapter(adapter);


        // Kept so the location snackbars can reach the activity from inside the permission
        // listener.
        hostActivity = this;
        // Home is always the bottom of the stack. With activeTabIndex 1, news is pushed on top, so
        // back returns to home.
        showFragment(new HomeFragment());

        if (AppSettings.activeTabIndex == 1)
            replaceFragment(new NewsFragment());

        // Item ids 100 to 104 must match the cases in the selection listener below.
        Menu menu = bottomNavigationView.getMenu();
        menu.add(0, 100, 0, getString(R.string.home)).setIcon(R.drawable.ic_home_selector);
        menu.add(0, 101, 0, getString(R.string.transport)).setIcon(R.drawable.ic_transport_selector);
        menu.add(0, 102, 0, getString(R.string.mayor)).setIcon(R.drawable.ic_mayor_selector);
        menu.add(0, 103, 0, getString(R.string.market)).setIcon(R.drawable.ic_marketplace_selector);
        menu.add(0, 104, 0, getString(R.string.wish_and_request)).setIcon(R.drawable.ic_wish_request_selector);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

            closeDrawer.setVisibility(View.GONE);
            // Picking a tab closes an open drawer before any fragment changes.
            if (slidingRootNav.c())
                slidingRootNav.a();

            BaseFragment fragment;
            switch (item.getItemId()) {
                case 100:
                    // Reselecting the tab already on screen adds nothing. Returning true keeps the
                    // item selected.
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
                default:
                    return true;
            }

            // Tab fragments go through showFragment, so the trimming in replaceFragment does not
            // apply to them.
            showFragment(fragment);

            return true;
        });


        // Allow network calls on the main thread
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Registers this activity as a back stack listener so f() runs on every change. The
        // listener list is created on first use.
        j_2 fragmentManager = (j_2) s();
        if (fragmentManager.o_3 == null) {
            fragmentManager.o_3 = new ArrayList<>();
        }
        fragmentManager.o_3.add(this);

        //Permission
        requestLocationPermission();

        // Finish a duplicate instance started from the launcher
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // All setup above has already run by this point; finish only keeps this extra instance
            // from staying.
            finish();
        }
    }

    /**
     * Click handler for the drawer's own buttons. The drawer is closed before any action is taken.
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

                // Logging out needs the network. Without it, only a warning is shown and the
                // logged-in state stays as it is.
                if (isLoggedIn()) {
                    if (isNetworkAvailable()) {
                        LogOutRequest request = new LogOutRequest(this);
                        request.scRestManager.sendRequest(Endpoints.LOG_OUT_URL, new HashMap<>(),
                                Endpoints.LOG_OUT_URL, request.responseCallback);
                    } else {
                        AppDialog.showWarning(this,
                                getString(R.string.network_info_title),
                                getString(R.string.network_info_content));
                    }
                } else {
                    // loginFree is cleared before the sign-in screen opens.
                    preferences.putBoolean("loginFree", false);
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

    public void openDrawer() {
        closeDrawer.setVisibility(View.VISIBLE);
        if (!slidingRootNav.c())
            slidingRootNav.b();
    }

    public void closeDrawer(View v) {
        closeDrawer.setVisibility(View.GONE);
        if (slidingRootNav.c())
            slidingRootNav.a();
    }

    @Override
    public void onBackPressed() {

        closeDrawer.setVisibility(View.GONE);

        // When the drawer is open, back only closes it.
        if (slidingRootNav.c()) {
            slidingRootNav.a();

        } else {
            Fragment fragment = s().a(R.id.frameLayoutMain);

            // Leaving the audio screen resets the recorder. A failure is only printed, and back
            // still goes on.
            if (fragment instanceof MelveToAudioFragment) {

                try {
                    ((MelveToAudioFragment) fragment).resetRecorderState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (fragment instanceof PersonalizeMainFragment) {

                // Unsaved personalization changes block back, but only while online. Offline, back
                // goes ahead and the changes are left behind.
                if (((PersonalizeMainFragment) fragment).hasChanges && isNetworkAvailable()) {

                    AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.recording_continues));
                    return;
                }
            }

            // On a tab root, back asks to exit instead of popping. Confirming ends the whole
            // process.
            if (fragment instanceof HomeFragment || fragment instanceof MayorFragment
                    || fragment instanceof TransportFragment || fragment instanceof MarketFragment || fragment instanceof MelveToFragment) {
                //Exit
                AppDialog dialog = new AppDialog(this, 3);
                dialog.setDialogTitle(getResources().getString(R.string.close_app_info));
                dialog.setCancelText(getResources().getString(R.string.close));
                dialog.setConfirmText(getResources().getString(R.string.yes));
                dialog.confirmListener = sDialog -> android.os.Process.killProcess(android.os.Process.myPid());
                dialog.cancelListener = sDialog -> sDialog.dismiss();
                dialog.show();

            } else {

                // Go back to the previous fragment
                Fragment previousFragment = (Fragment) s().c().get(s().c().size() - 2);

                if (previousFragment instanceof HomeFragment || previousFragment instanceof MayorFragment
                        || previousFragment instanceof TransportFragment || previousFragment instanceof MarketFragment
                        || previousFragment instanceof MarketProductFragment || previousFragment instanceof MelveToFragment) {

                    // The bottom navigation comes back only when returning to a tab root or a
                    // product page.
                    showNavigation();

                    if (fragment instanceof MelveToFragment) {
                        Fragment childFragment = ((MelveToFragment) fragment).currentFragment;
                        if (childFragment != null && childFragment instanceof MelveToWriteFragment) {
                            ((MelveToWriteFragment) childFragment).fillUserInfo();
                        }
                    }
                }

                // The flag is cleared before the request, so home reloads once for each time the
                // flag is set.
                if (previousFragment instanceof HomeFragment && AppSettings.homeRefreshNeeded) {
                    AppSettings.homeRefreshNeeded = false;
                    ((HomeFragment) previousFragment).homePresenter.request();
                } else if (previousFragment instanceof MayorFragment) {
                    Fragment currentChild = ((MayorFragment) previousFragment).currentChild;
                    if (currentChild instanceof MayorWriteFragment) {
                        ((MayorWriteFragment) currentChild).fillUserInfo();
                    }
                }

                e_3.a();
            }
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return !application.isOffline();
    }

    // Called when the fragment back stack changes
    @Override
    public void f() {
        hideKeyboard();
        Timber.d("getSupportFragmentManager().getBackStackEntryCount() " + s().b(), new Object[0]);
        if (s().b() == 0) {
            // Back at the root fragment
            Fragment mainFragment = s().a(R.id.frameLayoutMain);
            if (mainFragment instanceof HomeFragment)
                ((HomeFragment) mainFragment).onContentLoaded();

            showNavigation();
        }
    }

    @Override
    public void showNavigation() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the fragment over the current one without removing it. Each call grows the back stack
     * by one entry.
     */
    @Override
    public void showFragment(Fragment fragment) {
        // Add the fragment on top of the current one.
        hideKeyboard();

        q fragmentTransaction = this.s().a();
        fragmentTransaction.a(R.id.frameLayoutMain, fragment);
        // Class.toString gives the entry name, for example "class
        // ges.com.antalyasmartcity.scenes.home.HomeFragment".
        String backStackName = fragment.getClass().toString();
        // The transaction must allow the back stack, or this throws before anything is committed.
        if (!fragmentTransaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        fragmentTransaction.h = true;
        fragmentTransaction.j = backStackName;
        fragmentTransaction.a();
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Add the fragment on top, trimming the stack when it grows large.
        hideKeyboard();

        // With more than five fragments, the fourth one (index 3) is dropped first. For example, 6
        // fragments become 5 before the new one is added, and the three lowest are always kept.
        if (s().c().size() > 5) {
            // Drop an older fragment from the stack
            q fragmentTransaction = this.s().a();
            fragmentTransaction.a((Fragment) s().c().remove(3));
            // The removal is committed as its own transaction, ahead of the add.
            fragmentTransaction.a();
        }

        q fragmentTransaction = this.s().a();
        fragmentTransaction.a(R.id.frameLayoutMain, fragment, null, 1);
        String backStackName = fragment.getClass().toString();
        if (!fragmentTransaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        fragmentTransaction.h = true;
        fragmentTransaction.j = backStackName;
        fragmentTransaction.a();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the label follows a sign-in or sign-out done on another
        // screen.
        loginTextView.setText(getString(isLoggedIn() ? R.string.log_out_drawer : R.string.sign_in_drawer));
    }

    @Override
    public boolean isLoggedIn() {
        return ConnectivityActivity.loggedIn;
    }

    @Override
    public Fragment getCurrentFragment() {
        return s().a(R.id.frameLayoutMain);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback mode) {
        // Action modes are started from the decor view, not from the activity.
        return this.getWindow().getDecorView().startActionMode(mode);
    }

    @Override
    public void a(a.b.o.a_2 mode) {
        mode.a((View) null);
    }

    @Override
    public void setDrawerLocked(Boolean isLocked) {
        slidingRootNav.setMenuLocked(isLocked);
    }

    @Override
    public void hideNavigation() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public LocationService getLocationService() {

        // Created on first use. A granted location permission replaces it with a new instance.
        if (locationHelper == null) {
            locationHelper = new LocationService(this);
        }
        return locationHelper;
    }

    @Override
    public BottomNavigationView getBottomNavigation() {
        return bottomNavigationView;
    }

    /**
     * Asks for fine location. On a grant, a snackbar is shown if location is off. On a permanent
     * denial, a settings snackbar is shown only while the flag is set and home is on screen.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // permission is granted

                        locationHelper = new LocationService(MainActivity.this);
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
                        // No custom rationale is shown; the system request simply goes on.
                        token.continuePermissionRequest();
                    }

                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The wish request screen receives every result; codes 98 and 99 are handled only when it
        // is not on screen.
        if (getCurrentFragment() instanceof MelveToFragment) {
            ((MelveToFragment) getCurrentFragment()).a(requestCode, resultCode, data);
        } else {

            switch (requestCode) {

                case 98:
                    // Clearing the flag stops the settings snackbar from showing again on the next
                    // permanent denial.
                    showLocationRationale = false;
                    requestLocationPermission();
                    break;
                case 99:
                    // locationHelper must be set by this point. The permission is asked again only
                    // if location is now on.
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
        Toasty.error(this, message).show();
    }

    @Override
    public void onSuccess(Object result) {

        // Only the logout result is acted on; any other result string is ignored.
        if (((String) result).equals("LOG_OUT_SUCCESS")) {
            // After logout, the drawer is unlocked and the label reset before the sign-in screen
            // opens. This activity stays on the stack.
            setDrawerLocked(false);
            loginTextView.setText(getString(R.string.sign_in_drawer));
            Intent newActivity = new Intent(MainActivity.this, SignInActivity.class);
            MainActivity.this.startActivity(newActivity);
        }
    }

    @Override
    public void setStatusBarColor(int color) {
        // setStatusBarColor exists from Lollipop on; on earlier versions the status bar is left as
        // it is.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(a.h.f.a_2.a(this, color));
        }
    }
}
