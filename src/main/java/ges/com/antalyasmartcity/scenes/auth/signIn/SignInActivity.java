/*
 * Runs the sign-in screen: login by phone number and password, guest entry, registration, password
 * recovery by security code, country selection and the privacy link. Bound clicks go through
 * LoginClickControl, whose account branches first call hasToken; when no token is stored, the
 * click waits and is replayed once onSuccess receives TOKEN_SUCCESS. Network results come back
 * through onSuccess, onFailure and onError, which hide the progress view, re-enable the controls
 * and act on a result tag. Shared state includes the region in iso, the country lists built when
 * the picker first opens, and preference keys for remember-me and per-number code countdowns.
 */
package ges.com.antalyasmartcity.scenes.auth.signIn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.iid.InstanceIdResult;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.google.firebase.iid.FirebaseInstanceId;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.auth.request.ActivationCodeRequest;
import app.auth.request.LoginRequest;
import app.auth.request.SecurityCodeRequest;
import app.auth.request.TokenRequest;
import app.alert.AlertDialogHelper;
import app.alert.AlertSelectionCallback;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.prefs.ConnectivityActivity;
import app.ui.text.MaskTextWatcher;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.scenes.auth.codecontrol.CodeControlActivity;
import ges.com.antalyasmartcity.scenes.auth.register.RegisterActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

/**
 * Receives the country picker's result through AlertSelectionCallback and request results through
 * ResponseCallback; the view fields below are filled by the generated binding.
 */
public class SignInActivity extends ConnectivityActivity implements AlertSelectionCallback, ResponseCallback {

    /**
     * Reused for the register and code-check screens; only read just after it is built.
     */
    public Intent intent;

    public EditText phoneNumber;
    public EditText password;
    public CheckBox rememberMe;
    public TextView privacyPolicy;
    public TextView countryCode;
    public RelativeLayout rlCountryCode;
    public Button register;
    public Button forgotPass;
    public Button loginFree;
    public Button login;

    public GifImageView progress;
    /**
     * Last clicked view, kept so onSuccess can run the same branch again once a token arrives.
     */
    public View btnClicked;
    /**
     * Country used for phone validation and for preselecting a row in the country list. It changes
     * through onSelected and when onCreate restores a remembered country.
     */
    public String iso = "TR";
    /**
     * Gives the list of supported regions and maps between regions and dial codes.
     */
    public PhoneNumberUtil api = PhoneNumberUtil.getInstance();

    public ArrayAdapter<String> adapter;
    /**
     * Index into the three parallel lists below; it is the preselected row when the picker
     * reopens.
     */
    public int selectedCountry;
    /**
     * iso2s, dialCodes and nameDial are filled together, so one index names the same region in all
     * three.
     */
    public ArrayList<String> iso2s = new ArrayList<>();
    public ArrayList<Integer> dialCodes = new ArrayList<>();
    public ArrayList<String> nameDial = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        ButterKnife.bind(this);

        // Groups typed digits as 3-3-2-2 with dashes; the dashes are stripped again before a
        // number is sent.
        phoneNumber.addTextChangedListener(new MaskTextWatcher("###-###-##-##"));

        // The text fields, the checkbox and the validation country are restored from the remembered values.
        if (!appSession.prefs.getString("rememberMePhone", "").equals("")) {
            phoneNumber.setText(appSession.prefs.getString("rememberMePhone", ""));
            String savedCountry = appSession.prefs.getString("rememberMeCountry", "");
            countryCode.setText(savedCountry);
            // Only digits are kept: a stored "+90" gives "90", and the region for that code
            // becomes the validation country.
            String dialDigits = savedCountry.replaceAll("\\D", "");
            // An empty result is skipped, so parseInt never sees an empty string.
            if (!dialDigits.isEmpty())
                iso = api.getRegionCodeForCountryCode(Integer.parseInt(dialDigits));
            rememberMe.setChecked(true);
        }

        // Started again from the launcher while the task already exists: close this duplicate
        if (!isTaskRoot()) {
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN))
                finish();
        }

    }

    /**
     * Each branch disables its own control first, so repeated taps do nothing until
     * enableControls, onResume, dismiss or onSelected turns it back on.
     */
    public void LoginClickControl(View btnClick) {
        btnClicked=btnClick;
        String RequiredTitle=getString(R.string.warning);
        String RequiredContent=getString(R.string.required);
        switch (btnClick.getId()) {
            case R.id.country_code:
                rlCountryCode.setEnabled(false);
                // The list is built only on the first opening; later openings reuse it along with
                // the selectedCountry index.
                if (nameDial.size() == 0) {
                    for (String countryIso : api.getSupportedRegions()) {
                        iso2s.add(countryIso);
                        dialCodes.add(api.getCountryCodeForRegion(countryIso.toUpperCase()));
                        // Each row reads as "+" + dial code + "- " + region, for example "+90-
                        // TR".
                        nameDial.add("+" + api.getCountryCodeForRegion(countryIso.toUpperCase()) + "- " + countryIso);
                        // Matching the current iso marks that row as the one to preselect.
                        if (iso.equals(countryIso.toUpperCase())) {
                            selectedCountry = dialCodes.size() - 1;
                        }
                    }
                }

                adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, nameDial);
                // The choice comes back through onSelected, and closing without a choice through
                // dismiss; both re-enable the row.
                new AlertDialogHelper(this).showList(getString(R.string.country_code_select), adapter, getString(R.string.close), selectedCountry);

                break;
            case R.id.btn_register:
                register.setEnabled(false);
                if (hasToken()) {
                    if(isOnline()) {
                        // An empty number is allowed here and passed on as it is; only a non-empty
                        // number that fails validation for iso stops the branch.
                        if (!phoneNumber.getText().toString().equals("") && !AppUtils.isMobileNumber(phoneNumber.getText().toString(), iso)) {
                            register.setEnabled(true);
                            AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.format_error_phone));

                            break;
                        }
                        // On success the register button stays disabled; onResume enables it when
                        // this screen returns.
                        intent = new Intent(SignInActivity.this, RegisterActivity.class);
                        intent.putExtra("phoneNumber", phoneNumber.getText().toString());
                        intent.putExtra("countryCode", countryCode.getText().toString());
                        startActivity(intent);
                    }else{
                        register.setEnabled(true);
                        AppDialog.showWarning(this, getString(R.string.network_info_title), getString(R.string.network_info_content));
                    }
                }
                break;
            case R.id.btn_forgot_pass:
                forgotPass.setEnabled(false);
                if (hasToken()) {
                    if(isOnline()) {
                        if (!phoneNumber.getText().toString().equals("")) {
                            if (AppUtils.isMobileNumber(phoneNumber.getText().toString(), iso)) {
                                // Seconds left of the countdown of a code sent earlier for this number
                                long new_time = new Date().getTime();
                                long counter = appSession.prefs.getInt(phoneNumber.getText().toString() + "counterSecurity", 0);
                                long counterDate = appSession.prefs.getLong(phoneNumber.getText().toString() + "counterDateSecurity", new_time);
                                // Example: counter 120 and a code sent 30 s ago give 120 - 30 =
                                // 90, so the code screen reopens with 90 s left. With nothing
                                // stored, counter is 0 and counterDate is now, so difference is 0
                                // and a new code is requested.
                                long difference = counter - ((new_time - counterDate) / 1000);

                                // A difference equal to counter (no time passed) or at or below
                                // zero falls through to a new request.
                                if (difference > 0 && difference < counter) {
                                    intent = new Intent(SignInActivity.this, CodeControlActivity.class);
                                    intent.putExtra("phoneNumber", phoneNumber.getText().toString());
                                    intent.putExtra("countryCode", countryCode.getText().toString());
                                    intent.putExtra("timing", difference);
                                    intent.putExtra("securtyScreen", true);
                                    startActivity(intent);

                                } else {
                                    showProgress();
                                    SecurityCodeRequest codeRequest = new SecurityCodeRequest(this);
                                    HashMap<String, Object> params = new HashMap<>();
                                    // The dial code without "+" is joined to the digits without
                                    // dashes, e.g. "+90" and "555-123-45-67" give "905551234567".
                                    params.put("phoneNumber",
                                            countryCode.getText().toString().replaceAll("\\+", "") +
                                                    phoneNumber.getText().toString().replace("-", ""));
                                    // A success arrives in onSuccess as SECURITY_CODE_SUCCESS and
                                    // starts the countdown there.
                                    codeRequest.scRestManager.post(Endpoints.securityCodeUrl, params, Endpoints.securityCodeUrl, codeRequest.listener);
                                }


                            } else {
                                enableControls();
                                RequiredContent = getString(R.string.format_error_phone);
                                AppDialog.showWarning(SignInActivity.this, RequiredTitle, RequiredContent);
                            }
                        } else {
                            enableControls();
                            RequiredContent = getString(R.string.required_phone);
                            AppDialog.showWarning(SignInActivity.this, RequiredTitle, RequiredContent);
                        }
                    }else{
                        enableControls();
                        AppDialog.showWarning(SignInActivity.this, getString(R.string.network_info_title), getString(R.string.network_info_content));
                    }
                }
                break;
            case R.id.btn_login_free:
                loginFree.setEnabled(false);
                // With a token stored, the guest goes straight to the main screen; without one, an
                // online device waits for the token replay, and an offline one is warned.
                if (hasToken()) {

                    showProgress();
                    setSnackbarSuppressed(false);
                    Intent mainIntent = new Intent(SignInActivity.this, MainActivity.class);
                    // Clears the back stack so back from the main screen does not return here.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    // The guest flag is saved before this screen finishes.
                    appSession.saveBoolean("loginFree", true);
                    finish();
                }else if (!isOnline()) {
                    AppDialog.showWarning(SignInActivity.this, getString(R.string.network_info_title), getString(R.string.network_info_content));
                    enableControls();
                    loginFree.setEnabled(true);
                }
                break;
            case R.id.btn_login_control:
                login.setEnabled(false);
                if (hasToken()) {
                    // Both fields are required; either one empty gives the generic required
                    // warning.
                    if (!phoneNumber.getText().toString().equals("") && !password.getText().toString().equals("")) {
                        if (AppUtils.isMobileNumber(phoneNumber.getText().toString(), iso)) {
                            LoginRequest loginRequest = new LoginRequest(this);
                            showProgress();
                            String phone = countryCode.getText().toString().replaceAll("//+", "") +
                                    phoneNumber.getText().toString().replaceAll("-", "");
                            String pass = password.getText().toString();
                            HashMap<String, Object> params = new HashMap<>();
                            // Any remaining "+" is removed, so only digits are sent as the phone
                            // number.
                            params.put("phoneNumber", phone.replaceAll("\\+", ""));
                            params.put("password", pass);
                            // The reply arrives in onSuccess as LOGIN_SUCCESS, or in onFailure
                            // with an error tag.
                            loginRequest.scRestManager.post(Endpoints.loginByPasswordUrl, params, Endpoints.loginByPasswordUrl, loginRequest.listener);
                        } else {
                            enableControls();
                            RequiredContent = getString(R.string.format_error_phone);
                            AppDialog.showWarning(SignInActivity.this, RequiredTitle, RequiredContent);
                        }
                    } else {
                        enableControls();
                        RequiredContent = getString(R.string.required);
                        AppDialog.showWarning(SignInActivity.this, RequiredTitle, RequiredContent);
                    }
                }



                break;

            case R.id.btn_privacy_policy:
                if(isOnline()) {
                    // Disabled only when the page is opened; onResume enables it again when the
                    // user comes back.
                    privacyPolicy.setEnabled(false);
                    // The policy page opens in whichever app handles the link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.cookiePolicyUrl));
                    startActivity(browserIntent);
                }else{
                    AppDialog.showWarning(SignInActivity.this, getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
                break;
        }

    }

    /**
     * Turns back on every control that a LoginClickControl branch may have disabled.
     */
    public final void enableControls() {
        rlCountryCode.setEnabled(true);
        privacyPolicy.setEnabled(true);
        register.setEnabled(true);
        forgotPass.setEnabled(true);
        loginFree.setEnabled(true);
        login.setEnabled(true);

    }

    @Override
    public void dismiss(){
        rlCountryCode.setEnabled(true);
    }

    @Override
    public void onSelected(Integer index) {
        // index points into the parallel lists: the row "+90- TR" sets iso to "TR" and shows
        // "+90".
        selectedCountry=index;
        rlCountryCode.setEnabled(true);
        iso = iso2s.get(index);
        final String dial = "+" + dialCodes.get(index);
        countryCode.setText(dial);
    }

    @Override
    public void onFailure(Object o) {
        hideProgress();
        if (o != null) {
            enableControls();
            String warning;
            String warningContent;
            if (this.isOnline()) {
                // When isOnline() is true, the result is read as a String error tag.
                String errorType = (String) o;
                // An inactive account is offered activation instead of the generic warning.
                if (errorType.equals("PASSIVE_LOGIN_FAIL")) {

                    final AppDialog dialog = new AppDialog(this, 4);
                    dialog.setDialogTitle(getString(R.string.passive_title));
                    dialog.setMessage(getString(R.string.passive_context));
                    dialog.setCancelText(getString(R.string.cancel));
                    dialog.setConfirmText(getString(R.string.active));
                    dialog.confirmListener = new AppDialog.ActionListener() {
                        @Override
                        public void onDialogAction(AppDialog aDialog) {
                            // The reply comes back through onSuccess as ACTIVATION_CODE_SUCCESS,
                            // which opens the code screen.
                            ActivationCodeRequest codeRequest = new ActivationCodeRequest(SignInActivity.this);
                            // Built the same way as the security-code number: dial code without
                            // "+" followed by digits without dashes.
                            String phone = countryCode.getText().toString().replaceAll("\\+", "") +
                                    phoneNumber.getText().toString().replace("-", "");
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("phoneNumber", phone);
                            codeRequest.scRestManager.post(Endpoints.activationCodeUrl, params, Endpoints.activationCodeUrl, codeRequest.listener);
                            aDialog.dismiss();
                        }
                    };
                    dialog.cancelListener = new AppDialog.ActionListener() {
                        @Override
                        public void onDialogAction(AppDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    };
                    dialog.show();
                    // Returning here keeps the generic warning below from also appearing.
                    return;
                }
                warning = getString(R.string.warning);
                warningContent = getString(R.string.try_again);

            } else {
                warning = getString(R.string.network_info_title);
                warningContent = getString(R.string.network_info_content);
            }
            AppDialog.showWarning(this, warning, warningContent);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // An empty default matches no branch below, so a null result only hides progress and
        // enables controls.
        String resultTag = "";
        hideProgress();
        enableControls();
        // obj must be a MessageModel or a String. Any other type fails the cast, and the null that
        // checkResponse sends leaves the tag empty.
        if(obj instanceof MessageModel)
            resultTag = ((MessageModel) obj).getResponseType();
        else if (obj != null)
            resultTag = (String) obj;
        // Success tags arrive through this callback. TOKEN_SUCCESS replays the click that
        // hasToken() interrupted, using the view stored in btnClicked.
        if (resultTag.equals("TOKEN_SUCCESS")) {
            LoginClickControl(btnClicked);
        } else if (resultTag.equals("LOGIN_SUCCESS")) {
            // The saved phone and country text are read back by onCreate on the next start.
            if(rememberMe.isChecked()){
                appSession.saveString("rememberMePhone",phoneNumber.getText().toString());
                appSession.saveString("rememberMeCountry",countryCode.getText().toString());
            }else{
                // Unchecking remember-me erases both saved values, so onCreate restores nothing
                // next time.
                appSession.prefs.edit().remove("rememberMePhone").apply();
                appSession.prefs.edit().remove("rememberMeCountry").apply();
            }
            setSnackbarSuppressed(true);
            Intent mainIntent = new Intent(SignInActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            // Finishing keeps this screen out of the back stack after a successful login.
            finish();
        } else if (resultTag.equals("SECURITY_CODE_SUCCESS")) {

            // Saves the send time in milliseconds and the timer as an int; the forgot-password
            // branch reads both to resume the countdown.
            appSession.saveLong(phoneNumber.getText().toString() + "counterDateSecurity", new Date().getTime());
            appSession.saveInt(phoneNumber.getText().toString() + "counterSecurity", (int) ((MessageModel) obj).getTimer());

            intent = new Intent(SignInActivity.this, CodeControlActivity.class);
            intent.putExtra("phoneNumber", phoneNumber.getText().toString());
            intent.putExtra("countryCode", countryCode.getText().toString());
            intent.putExtra("timing", ((MessageModel) obj).getTimer());
            intent.putExtra("securtyScreen", true);
            startActivity(intent);

        } else if (resultTag.equals("ACTIVATION_CODE_SUCCESS")) {
            Intent codeIntent = new Intent(SignInActivity.this, CodeControlActivity.class);
            codeIntent.putExtra("phoneNumber", phoneNumber.getText().toString());
            codeIntent.putExtra("countryCode", countryCode.getText().toString());
            codeIntent.putExtra("securtyScreen", false);
            // The timer sets the countdown length on the code screen, as in the security-code
            // case.
            codeIntent.putExtra("timing", ((MessageModel) obj).getTimer());
            // Starts the code screen as a new task and clears the existing one.
            codeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(codeIntent);

        }
    }

    @Override
    public void onError(String error) {
        hideProgress();
        enableControls();
        AppDialog.showWarning(this, getString(R.string.warning), error);
    }


    /**
     * Returns true only when a "ut" value is already stored. Otherwise it shows progress, starts
     * an asynchronous token request and returns false. The caller then does nothing, and the click
     * is replayed when TOKEN_SUCCESS reaches onSuccess. If the task does not succeed, only the
     * progress view is hidden.
     */
    public Boolean hasToken() {
        boolean hasToken = true;
        // No stored user token yet: fetch the instance id and request one first
        if (appSession.prefs.getString("ut", "").equals("")) {
            showProgress();
            hasToken = false;
            // The listener runs later, after this method has already returned false.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    hideProgress();
                    return;
                }
                // The token from the instance ID result is sent on, and TokenRequest reports back
                // to this activity's callbacks.
                InstanceIdResult result = task.getResult();
                new TokenRequest(SignInActivity.this).request(result.getToken());

            });
        }
        return hasToken;

    }

    public void showProgress() {
        progress.setVisibility(GifImageView.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GifImageView.GONE);
    }

    /**
     * Re-enables any control left disabled when another screen or the browser was opened from
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        enableControls();
    }

    @Override
    public void onBackPressed() {
        SessionHelper.clear();
        finish();
    }


}
