/*
 * Shows the settings screen and reacts to the replies of its network requests. onCreateView binds
 * the views, creates three requests that report back to this fragment, reads the installed version
 * and starts the version check. The language picker, the language change and logout start from
 * user actions. Replies go through onSuccess and onFailure, which tell them apart by type or by
 * fixed status strings, then show a dialog, relabel a view or restart MainActivity. The chosen
 * language code lives in appSession under "language", and sign-in state is read from
 * activity.getSnackbarSuppressed().
 */
package ges.com.antalyasmartcity.scenes.settings;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.auth.request.LogOutRequest;
import app.net.settings.LanguageListRequest;
import app.net.settings.LanguageSetRequest;
import app.net.settings.VersionRequest;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.LanguageModel;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.settings.notifications.NotificationFragment;
import ges.com.antalyasmartcity.scenes.settings.personalize.PersonalizeFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public Switch quickLogin;
    public TextView logout;
    public TextView version;
    /**
     * Index of the stored language in appSession.getLanguages(). It is kept between picker
     * openings, so when the stored code matches no entry, the previous value (0 at first) is
     * pre-checked.
     */
    public int selectedLanguageIndex = 0;

    /**
     * Installed version code, compared with the server's numeric reply. It stays 0 if the package
     * lookup fails, so any positive reply then marks an update.
     */
    public int versionCode;
    /**
     * True until the first onResume or the first switch callback. While it is true, the switch
     * listener in SettingsFragment_ViewBinding ignores the change it receives.
     */
    public boolean firstLoad = true;
    public LanguageSetRequest languageRequest;
    public LanguageListRequest languageListRequest;
    public VersionRequest settingsRequest;

    /**
     * Cancels in-flight requests tagged with these endpoint URLs once the fragment's views are
     * torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AndroidNetworking.cancel(Endpoints.userLanguageUrl);
        AndroidNetworking.cancel(Endpoints.appLanguagesUrl);
        AndroidNetworking.cancel(Endpoints.versionUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();

        rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        // Fills the public view fields through SettingsFragment_ViewBinding, so it must run before
        // back, title and menu are used below.
        ButterKnife.bind(this, rootView);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> {
            navigateBack();
        });
        JsonUtils.setTitle(rootView, R.string.settings, title);
        menu.setOnClickListener(this);
        // Each request is handed this fragment, so its reply comes back through onSuccess,
        // onFailure or onError.
        languageRequest = new LanguageSetRequest(this, navigator);
        languageListRequest = new LanguageListRequest(this, navigator);
        settingsRequest = new VersionRequest(this, navigator);

        try {
            // The version name is only shown as text; the version code is kept for the numeric
            // comparison in onSuccess.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            version.setText(String.valueOf(packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the version check starts on its own. Its numeric string reply is handled by the
        // last branch of onSuccess.
        showLoading();
        settingsRequest.request();
        return rootView;
    }

    @Override
    public void onSuccess(Object object) {
        // Replies are told apart by type first, then by fixed strings. The two status strings are
        // checked before the generic String branch, so they are never parsed as a version.
        if (object == null) {
            return;
        }
        if (object instanceof List) {
            ArrayList list = (ArrayList) object;
            // The reply list only gates the dialog, because names and codes are read from
            // appSession.getLanguages(). An empty list, or one holding another type, shows the
            // retry warning instead.
            if (list.size() > 0 && list.get(0) instanceof LanguageModel) {
                String[] values = new String[appSession.getLanguages().size()];
                String[] names = new String[appSession.getLanguages().size()];
                String temp = appSession.prefs.getString("language", "");
                // Example: if the stored code equals the code at index 2, selectedLanguageIndex
                // becomes 2 and that row is pre-checked. values and names stay index-aligned for
                // the click handler.
                for (int i = 0; i < appSession.getLanguages().size(); i++) {
                    if (temp.equals(((LanguageModel) appSession.getLanguages().get(i)).getAppLanguageCode())) {
                        selectedLanguageIndex = i;
                    }
                    values[i] = ((LanguageModel) appSession.getLanguages().get(i)).getAppLanguageCode();
                    names[i] = ((LanguageModel) appSession.getLanguages().get(i)).getCountryName();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.select));
                builder.setSingleChoiceItems(names, selectedLanguageIndex, (dialogInterface, i) -> {
                    // Picking the current row only closes the dialog. A new row sends the code,
                    // saves it and applies the locale at once; the restart then follows on
                    // LANGUAGE_SUCCESS, or on LANGUAGE_FAIL while offline.
                    if (selectedLanguageIndex != i) {
                        languageRequest.request(values[i]);
                        appSession.saveString("language", values[i]);
                        AppUtils.applyLanguage(activity);
                    }
                    dialogInterface.dismiss();
                });
                builder.create().show();
            } else {
                AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
            }
        } else if (object.equals("LOG_OUT_SUCCESS")) {
            // Marks the session as signed out, so onResume and logOutClick then treat the user as
            // not signed in.
            activity.setSnackbarSuppressed(false);
            logout.setText(getString(ges.com.antalyasmartcity.R.string.sign_in));
            startActivity(new Intent(getContext(), SignInActivity.class), null);
        } else if (object.equals("LANGUAGE_SUCCESS")) {
            showLoading();
            Intent nextScreen = new Intent(activity, MainActivity.class);
            // Clearing the task starts MainActivity fresh, so no earlier screen stays on the back
            // stack.
            nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(nextScreen);
            activity.finish();
        } else if (object instanceof String) {
            try {
                String str = (String) object;
                // Example: installed code 41 and reply "42" append the R.string.update text in
                // brackets and make the label clickable. A reply of "41" or lower changes nothing,
                // and a non-numeric reply throws NumberFormatException, which is caught and leaves
                // the label as it is.
                if (versionCode < Integer.parseInt(str)) {
                    String temp = version.getText().toString();
                    version.setText(temp + " [" + getString(R.string.update) + "]");
                    version.setOnClickListener(view -> {
                        Context context = getContext();
                        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // Opens the store app through the market scheme. When no activity
                            // handles that scheme, the same package page opens as a web link
                            // instead.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Object object) {
        if (object == null) {
            return;
        }
        // Failure replies are expected to be Strings; any other type makes this cast throw.
        String str = (String) object;
        if (str.equals("LANGUAGE_FAIL")) {
            // A failed language update still restarts MainActivity when activity.isOnline() is
            // false, because the new locale was already applied in the picker.
            if (!activity.isOnline()) {
                Intent nextScreen = new Intent(activity, MainActivity.class);
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextScreen);
                activity.finish();
            }
        } else if (str.equals("LANGUAGE_LIST_FAIL")) {
            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(getContext(), message).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The label shows logout when signed in and sign in otherwise, matching the two branches
        // of logOutClick.
        if (activity.getSnackbarSuppressed()) {
            logout.setText(getString(ges.com.antalyasmartcity.R.string.logout));
        } else {
            logout.setText(getString(ges.com.antalyasmartcity.R.string.sign_in));
        }

        // Restores the switch while firstLoad is still true, so the binding's listener skips this
        // programmatic change. Clearing firstLoad afterwards makes later toggles count as user
        // actions.
        quickLogin.setChecked(AppSettings.quickLoginEnabled);
        firstLoad = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only when navigator.isOnline() returns true; otherwise the network warning shows.
     * Profile also requires navigator.isBackEnabled(). Language opens no fragment: it fetches the
     * list, whose reply arrives in onSuccess.
     */
    public void settingButtonOnClick(View view) {
        if (navigator.isOnline()) {
            // Stays null for language and for a profile tap while not signed in, so nothing is
            // pushed in those cases.
            BaseFragment fragment = null;
            switch (view.getId()) {
                case R.id.profile:
                case R.id.imageProfile:
                    if (navigator.isBackEnabled()) {
                        fragment = new ProfileFragment();
                    } else {
                        AppDialog.showSignInDialog(activity);
                    }
                    break;
                case R.id.notification:
                case R.id.imagenotification:
                    fragment = new NotificationFragment();
                    break;
                case R.id.personalize:
                case R.id.imagePersonalize:
                    fragment = new PersonalizeFragment();
                    break;
                case R.id.language:
                case R.id.imageLanguage:
                    showLoading();
                    languageListRequest.request();
                    break;
            }
            if (fragment != null) {
                navigator.replaceFragment(fragment);
            }
        } else {
            AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    }

    public void logOutClick() {
        // A true getSnackbarSuppressed() is treated as signed in. In that case the logout request
        // is sent, and its "LOG_OUT_SUCCESS" reply is handled in onSuccess. A false value clears
        // "loginFree" and opens sign-in.
        if (activity.getSnackbarSuppressed()) {
            if (activity.isOnline()) {
                LogOutRequest logOutRequest = new LogOutRequest(this);
                // Sent with empty parameters, and the logout URL doubles as the request tag.
                logOutRequest.scRestManager.get(Endpoints.logOutUrl, new HashMap<>(), Endpoints.logOutUrl, logOutRequest.listener);
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
        } else {
            appSession.saveBoolean("loginFree", false);
            startActivity(new Intent(getContext(), SignInActivity.class), null);
        }
    }
}
