/*
 * Runs at app start: it applies language, theme and device flags, shows a four-page slider on
 * first run, and asks Firebase for an instance id to register a token or try a quick login.
 * Navigation waits on two flags. launchRequested says that moving on has been asked for, and
 * requestPending says the background step has not finished. launchLoginScreen only proceeds once
 * the request is done, so whichever finishes last triggers the move. A successful quick login goes
 * straight to QuickLoginActivity instead.
 */
package ges.com.antalyasmartcity.scenes.auth.intro;

import es.dmoral.toasty.Toasty;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.firebase.iid.InstanceIdResult;

import com.google.firebase.iid.FirebaseInstanceId;

import app.settings.AppSettings;
import app.prefs.ConnectivityActivity;
import app.ui.maps.AppUtils;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.auth.request.QuickLoginRequest;
import app.auth.request.TokenRequest;
import app.net.settings.LanguageSetRequest;
import app.intro.pager.ImagePagerAdapter;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.auth.quicklogin.QuickLoginActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.HashMap;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * Launch screen: shows the intro slider on first start and prepares the session before moving on.
 */
public class IntroActivity extends ConnectivityActivity implements ResponseCallback {
    /**
     * Index of the page that Next moves to, recomputed from the pager on each Next tap.
     */
    public int currentPage;
    public ImagePagerAdapter pagerAdapter;
    public TextView[] dots;
    public int[] pageLayouts;
    public IntroActivity activity;
    /**
     * launchRequested means moving on has been asked for; requestPending means the token or quick
     * login step has not finished yet.
     */
    public Boolean launchRequested = false, requestPending = true;
    public TextView next;
    public TextView skip;
    public ViewPager introPager;
    public LinearLayout introDosts;
    public GifImageView progress;

    /**
     * Handles clicks on the next and skip buttons.
     *
     * @param view Clicked view
     */
    public void SignIn(View view) {
        // Skip shows the progress indicator and asks to launch. If the background step is still
        // pending, launchLoginScreen hides the indicator again and a later callback performs the
        // launch.
        switch (view.getId()) {
            case R.id.btn_skip:
                showProgress();
                skip.setEnabled(false);
                launchRequested = true;
                launchLoginScreen(view);
                break;
            case R.id.btn_next:
                // Next moves one page forward and does nothing on the last page: with four pages,
                // index 3 gives 4, which fails the bound.
                currentPage = introPager.getCurrentItem() + 1;
                if (currentPage < pageLayouts.length) {
                    introPager.setCurrentItem(currentPage);
                }
                break;
        }
    }

    /**
     * This method is called when the Login screen is going to launch
     *
     * @param view Current screen view
     */
    public void launchLoginScreen(View view) {
        // Only the start button is disabled here; calls from skip and from callbacks, which pass
        // null, go straight to the check below.
        if (view != null && view.getId() == R.id.btn_start) {
            ((Button) findViewById(R.id.btn_start)).setEnabled(false);
            launchRequested = true;
            hideProgress();
        }
        // Proceeds only after the background step has finished. Otherwise, the next callback that
        // clears requestPending calls this method again, because launchRequested is now set.
        if (!requestPending) {
            // Marks the intro as seen so later starts skip the slider. Users flagged loginFree go
            // to the main screen and everyone else goes to sign-in.
            appSession.saveBoolean("IsFirstTimeLaunch", true);
            Intent intent = null;
            if (appSession.prefs.getBoolean("loginFree", false)) {
                setSnackbarSuppressed(false);
                intent = new Intent(this, MainActivity.class);
            } else
                intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
            finish();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppUtils.applyLanguage(IntroActivity.this);
        setTheme(R.style.AppTheme);
        // Applied when the system is in night mode
        if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("data") != null)
                AppSettings.pendingNotification = getIntent().getExtras().getString("data");
        }
        activity = this;
        // Large and extra-large screens both count as tablets, and the flag is saved on every
        // start.
        if ((this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            appSession.saveBoolean("tabletStatus", true);
        } else {
            appSession.saveBoolean("tabletStatus", false);
        }
        if (!appSession.prefs.getString("PRIVACY_POLICY", "").equals("")) {
            AppSettings.cookiePolicyUrl = appSession.prefs.getString("PRIVACY_POLICY", "");
        }
        // A failed lookup ends the pending step at once, so the launch is not held up waiting for
        // a token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                requestPending = false;
                if (launchRequested) {
                    launchLoginScreen(null);
                }
                return;
            }
            System.out.println();
            // Without a stored ut token, one is registered from the instance id token and the
            // answer arrives in onSuccess or onFailure. With a token, a pending language change is
            // sent first, and in either case the chain ends in a quick login.
            if (appSession.prefs.getString("ut", "").equals("")) {
                TokenRequest tokenRequest = new TokenRequest(activity);
                tokenRequest.request(((InstanceIdResult) task.getResult()).getToken());
            } else {
                if (appSession.prefs.getBoolean("languageChangeStatus", false)) {
                    LanguageSetRequest languageSetRequest = new LanguageSetRequest(activity, null);
                    String language = appSession.prefs.getString("language", "");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("language", language);
                    RestManager scRestManager = languageSetRequest.scRestManager;
                    String endpoint = Endpoints.userLanguageUrl;
                    scRestManager.post(endpoint, params, endpoint, languageSetRequest.languageCallback);
                } else {
                    QuickLoginRequest quickLoginRequest = new QuickLoginRequest(activity);
                    quickLoginRequest.request();
                }
            }
        });

        // Checking for first time launch.
        if (appSession.prefs.getBoolean("IsFirstTimeLaunch", false)) {
            launchRequested = true;
            return;
        } else {
            // Layouts of all welcome sliders
            // add few more layouts if you want
            setContentView(R.layout.activity_intro);
            ButterKnife.bind(this);
            pageLayouts = new int[]{
                    R.layout.intro_screen_first,
                    R.layout.intro_screen_second,
                    R.layout.intro_screen_third,
                    R.layout.intro_screen_fourth
            };

            // adding bottom dots
            updateDots(0);
            pagerAdapter = new ImagePagerAdapter(this, pageLayouts);
            introPager.setAdapter(pagerAdapter);
            introPager.addOnPageChangeListener(pageChangeListener);
            // The device language is saved only on the slider path.
            appSession.saveString("language", Locale.getDefault().getLanguage());
        }
        // When a launcher intent puts this screen on top of an existing task, it closes itself and
        // leaves that task's screen in front.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
    }

    @Override
    public void onFailure(Object message) {
        if (message != null) {
            if (((String) message).equals("LANGUAGE_FAIL")) {
                QuickLoginRequest quickLoginRequest = new QuickLoginRequest(activity);
                quickLoginRequest.request();
            } else {
                requestPending = false;
                if (launchRequested) {
                    launchLoginScreen(null);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object message) {
        if (message != null) {
            if (((String) message).equals("TOKEN_SUCCESS")) {
                requestPending = false;
                if (launchRequested) {
                    launchLoginScreen(null);
                }
            } else if (((String) message).equals("QUICK_SUCCESS")) {
                Intent intent = new Intent(this, QuickLoginActivity.class);
                intent.putExtra("screenType", 0);
                startActivity(intent);
                finish();
            } else if (((String) message).equals("LANGUAGE_SUCCESS")) {
                QuickLoginRequest quickLoginRequest = new QuickLoginRequest(activity);
                quickLoginRequest.request();
            }
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(this, message).show();
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int pos) {
        }

        @Override
        public void onPageScrolled(int pos, float number, int pos2) {
        }

        @Override
        public void onPageSelected(int pos) {
            updateDots(pos);
            // On the last page, index 3 of 4, the skip and next controls and the dots are hidden;
            // moving back to an earlier page shows them again.
            if (pos == pageLayouts.length - 1) {
                skip.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                introDosts.setVisibility(View.GONE);
            } else {
                skip.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                introDosts.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Rebuilds every dot on each call instead of recolouring, one bullet per page, then marks the
     * current page. current must be a valid page index whenever there are pages.
     */
    public final void updateDots(int current) {
        dots = new TextView[pageLayouts.length];
        introDosts.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.dot_inactive));
            introDosts.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[current].setTextColor(getResources().getColor(R.color.dot_active));
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
