/*
 * Shows a grid of pictures for quick login and acts on the server's answers. onCreate reads
 * screenType from the intent (0 sign-in, 1 main, 2 select, as in the screenType fields) and
 * requests the picture group. The list arrives in onFailure as a ModelPictureGroup and goes to
 * QuickLoginAdapter, whose taps send a quick-login or picture-set request back to this activity as
 * ResponseCallback. Fail-type MessageModel responses are handled in onSuccess and success-type
 * ones in onFailure; each branches on screenType to a dialog, MainActivity, SignInActivity or
 * CodeControlActivity. loginEnabled is the shared gate: the adapter clears it on a tap, and each
 * callback sets it back unless its result is null.
 */
package ges.com.antalyasmartcity.scenes.auth.quicklogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.auth.request.PictureGroupRequest;
import app.settings.AppSettings;
import app.prefs.ConnectivityActivity;
import app.ui.dialog.AppDialog;
import app.ui.grid.GridSpacingItemDecoration;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.api.models.auth.ModelPictureGroup;
import ges.com.antalyasmartcity.scenes.auth.codecontrol.CodeControlActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class QuickLoginActivity extends ConnectivityActivity implements ResponseCallback {
    /**
     * Holds the intent built by the last response branch, so the dialog's confirm lambda or the
     * following startActivity can use it.
     */
    public Intent pendingIntent;
    public ImageView menu;
    public TextView title;
    public TextView noSelectLogin;
    public TextView quickTitle;

    /**
     * Screen modes compared with screenType. The adapter compares against the literal 0, so
     * screenTypeSignIn must stay 0.
     */
    public int screenTypeSignIn = 0;
    public int screenTypeMain = 1;
    public int screenTypeSelect = 2;
    /**
     * Defaults to sign-in mode. onCreate overwrites it only when the intent carries a screenType
     * extra.
     */
    public int screenType = 0;

    public QuickLoginAdapter adapter;

    public RecyclerView guickList;

    /**
     * Tap gate. QuickLoginAdapter sets it to false before it sends a request, so further picture
     * taps are ignored until a callback sets it back to true.
     */
    public boolean loginEnabled = true;

    public GifImageView progress;

    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
    }

    /**
     * The OK button starts intent if it is not null, then finishes this activity if finish is
     * true, then dismisses the dialog. finish is unboxed, so it must not be null; every caller
     * here passes true.
     */
    public final void showDialog(final Intent intent, final Boolean finish, final String message) {
        AppDialog dialog = new AppDialog(this, 4);
        dialog.setDialogTitle(getString(R.string.info));
        dialog.setMessage(message);
        dialog.setConfirmText(getString(R.string.ok));
        dialog.confirmListener = dialog1 -> {
            if (intent != null) {
                startActivity(intent);
            }
            if (finish) {
                finish();
            }
            dialog1.dismiss();
        };
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called. The activity finishes itself after BackPressHandler.handle().
        BackPressHandler.handle();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);

        menu.setVisibility(View.INVISIBLE);
        title.setText(getString(R.string.quick_title).toUpperCase());

        Bundle bundle = getIntent().getExtras();
        // Without a screenType extra, no picture request is sent and noSelectLogin keeps its
        // layout visibility.
        if (bundle != null && bundle.get("screenType") != null) {
            screenType = bundle.getInt("screenType");

            // Load the picture group list
            PictureGroupRequest request = new PictureGroupRequest(this);
            request.setMode = false;
            HashMap<String, String> params = new HashMap<>();
            RestManager restManager = request.scRestManager;
            String endpoint = Endpoints.pictureGroupUrl;
            // The answer comes back to this activity: a ModelPictureGroup is handled in onFailure
            // and fail messages in onSuccess.
            restManager.get(endpoint, params, endpoint, request.listener);

            // Main and select modes get the select description. Select mode hides the skip link,
            // so only main mode shows it; sign-in mode hides it in the else branch.
            if (screenType == screenTypeMain || screenType == screenTypeSelect) {
                quickTitle.setText(getString(R.string.quick_desc_select));
                if (screenType == screenTypeSelect) {
                    noSelectLogin.setVisibility(View.GONE);
                }
                noSelectLogin.setOnClickListener(view -> {
                    if (screenType == screenTypeMain) {
                        // Disabled first so that a second tap cannot start MainActivity twice.
                        noSelectLogin.setEnabled(false);
                        setSnackbarSuppressed(true);
                        // Skipping turns quickLoginEnabled off. A PICTURE_GROUP_SET_SUCCESS response
                        // turns it back on.
                        AppSettings.quickLoginEnabled = false;
                        pendingIntent = new Intent(QuickLoginActivity.this, MainActivity.class);
                        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(pendingIntent);
                        finish();
                    } else if (screenType == screenTypeSelect) {
                        AppSettings.quickLoginEnabled = false;
                        finish();
                    }
                });
            } else {
                noSelectLogin.setVisibility(View.GONE);
            }
            // The activity was started from the launcher while its task already has an activity
            // below it, so this extra instance closes itself.
            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A null result returns before loginEnabled is reset, so picture taps stay blocked.
        if (result == null)
            return;
        // A false result from isOnline() is handled as no connection: the progress is hidden and
        // a network warning is shown.
        boolean isOnline = isOnline();
        setLoginEnabled(true);
        if (!isOnline) {
            hideProgress();
            AppDialog.showWarning(this, getString(R.string.network_info_title), getString(R.string.network_info_content));
            return;
        } else {
            // Only the fail-type response types below are handled here. Any other type returns
            // without a dialog.
            MessageModel responseMessage = ((MessageModel) result);

            if (responseMessage.getResponseType().equals("PICTURE_GROUP_FAIL")) {
                if (screenType == screenTypeSelect) {
                    showDialog(null, true, responseMessage.getMessage());
                    return;
                }
                // In main mode, a failed picture-group load goes straight to MainActivity with no
                // dialog.
                if (screenType == screenTypeMain) {
                    setSnackbarSuppressed(true);
                    pendingIntent = new Intent(QuickLoginActivity.this, MainActivity.class);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(pendingIntent);
                    finish();
                    return;
                }
                // In sign-in mode the message is shown, and OK leads back to SignInActivity.
                if (screenType == screenTypeSignIn) {
                    pendingIntent = new Intent(this, SignInActivity.class);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    showDialog(pendingIntent, true, responseMessage.getMessage());

                }
                return;
            }
            // Setting a picture failed. Select mode shows the message and closes, main mode shows
            // it and then opens MainActivity, and sign-in mode does nothing.
            if (responseMessage.getResponseType().equals("PICTURE_GROUP_SET_FAIL")) {
                if (screenType == screenTypeSelect) {
                    showDialog(null, true, responseMessage.getMessage());
                    return;
                }
                if (screenType == screenTypeMain) {
                    setSnackbarSuppressed(true);
                    pendingIntent = new Intent(QuickLoginActivity.this, MainActivity.class);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    showDialog(pendingIntent, true, responseMessage.getMessage());
                }
                return;
            }
            // A failed quick login returns the user to SignInActivity once the dialog is
            // confirmed.
            if (responseMessage.getResponseType().equals("LOGIN_BY_QUICK_FAIL")) {
                pendingIntent = new Intent(this, SignInActivity.class);
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                return;
            }
            showDialog(pendingIntent, true, responseMessage.getMessage());

        }

    }

    @Override
    public void onError(String error) {
        // Only reopens the tap gate. The progress indicator is left as it is.
        setLoginEnabled(true);
    }

    @Override
    public void onFailure(Object fault) {
        // A null result is ignored and leaves loginEnabled false.
        if (fault == null)
            return;
        boolean isOnline = isOnline();
        setLoginEnabled(true);
        if (!isOnline) {
            hideProgress();
            AppDialog.showWarning(this, getString(R.string.network_info_title), getString(R.string.network_info_content));
            return;
        } else {
            // The picture list arrives here. The adapter is built for the current screenType, with
            // this activity as both context and listener, because the adapter casts both of them
            // to QuickLoginActivity.
            if (fault instanceof ModelPictureGroup) {
                hideProgress();
                adapter = new QuickLoginAdapter(this, (ModelPictureGroup) fault, screenType, this);
                JsonUtils.setUpList(guickList);
                guickList.setAdapter(adapter);
                int spanCount = 3;
                int spacing = 50;
                boolean includeEdge = true;
                // Grid of 3 columns with spacing 50 and edge spacing on. Each ModelPictureGroup
                // received adds one more decoration to guickList.
                guickList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

            } else {
                MessageModel responseMessage = ((MessageModel) fault);

                // A picture was set. Select mode hides the progress, shows the message and closes;
                // main mode opens MainActivity after the dialog; sign-in mode returns with nothing
                // shown. Both non-sign-in modes turn quickLoginEnabled back on.
                if (responseMessage.getResponseType().equals("PICTURE_GROUP_SET_SUCCESS")) {
                    if (screenType == screenTypeSelect) {
                        hideProgress();
                        showDialog(null, true, responseMessage.getMessage());
                        AppSettings.quickLoginEnabled = true;
                        return;
                    }
                    if (screenType == screenTypeMain) {
                        AppSettings.quickLoginEnabled = true;

                        setSnackbarSuppressed(true);
                        pendingIntent = new Intent(QuickLoginActivity.this, MainActivity.class);
                        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        return;
                    }
                } else if (responseMessage.getResponseType().equals("LOGIN_BY_QUICK_SUCCESS")) {
                    // A successful quick login opens MainActivity at once, with no dialog.
                    setSnackbarSuppressed(true);
                    pendingIntent = new Intent(this, MainActivity.class);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(pendingIntent);
                    finish();
                    return;
                } else if (responseMessage.getResponseType().equals("LOGIN_BY_QUICK_SELECT_FAIL")) {
                    pendingIntent = new Intent(this, CodeControlActivity.class);
                    // Each run of ten digits is split 3-3-2-2; for example, 5321234567 becomes
                    // 532-123-45-67. A phone with no such run is passed on unchanged.
                    pendingIntent.putExtra("phoneNumber", responseMessage.getPhone().replaceAll("(\\d{3})(\\d{3})(\\d{2})(\\d{2})", "$1-$2-$3-$4"));
                    pendingIntent.putExtra("countryCode", responseMessage.getCountryCode());
                    pendingIntent.putExtra("securtyScreen", false);
                    pendingIntent.putExtra("timing", responseMessage.getTimer());
                } else {
                    return;
                }
                showDialog(pendingIntent, true, responseMessage.getMessage());
            }

        }

    }

    /**
     * QuickLoginAdapter calls this when a picture is tapped.
     */
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
