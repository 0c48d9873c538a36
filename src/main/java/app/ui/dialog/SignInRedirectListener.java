/*
 * Dialog action that closes the dialog, then stores false under "loginFree" through
 * SharedPrefsStore, then starts SignInActivity from the held activity. The flag is written before
 * the new screen starts, so it is already saved when sign-in opens.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import app.prefs.SharedPrefsStore;

import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;

public final class SignInRedirectListener implements AppDialog.ActionListener {
    public final Activity activity;

    public SignInRedirectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(AppDialog appDialog) {
        appDialog.cancel();
        Intent intent = new Intent(activity, SignInActivity.class);
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(activity);
        sharedPrefsStore.saveBoolean("loginFree", false);
        activity.startActivity(intent);
    }
}
