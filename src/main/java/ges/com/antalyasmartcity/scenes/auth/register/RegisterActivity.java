/*
 * Registers a phone number, or lets the user continue without logging in. SignIn handles all four
 * clickable views by id. Free login opens MainActivity. Register checks the number against
 * countryIso and then either resumes a running activation countdown or posts the create-user
 * request. The country button fills and shows a list of calling codes, and the choice comes back
 * in onSelected. onSuccess stores the activation timer under the typed number and opens
 * CodeControlActivity, while onFailure and onError show warnings. Buttons are disabled while a
 * step runs, and enableButtons, called from the callbacks and onResume, turns them back on.
 */
package ges.com.antalyasmartcity.scenes.auth.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.alert.AlertDialogHelper;
import app.alert.AlertSelectionCallback;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.auth.request.CreateUserRequest;
import app.prefs.ConnectivityActivity;
import app.prefs.SharedPrefsStore;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.text.MaskTextWatcher;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.scenes.auth.codecontrol.CodeControlActivity;
import ges.com.antalyasmartcity.scenes.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class RegisterActivity extends ConnectivityActivity implements AlertSelectionCallback, ResponseCallback {
    public EditText GSM;
    public TextView countryCode;
    public RelativeLayout rlCountryCode;
    public Button register;
    public Button loginFree;
    public GifImageView progress;
    public ArrayAdapter<String> countryAdapter;
    /**
     * Default region. onSelected changes it together with the calling code shown, and onCreate
     * takes it from the calling code that sign-in hands on.
     */
    public String countryIso = "TR";
    public PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * regionCodes, callingCodes and countryLabels are filled together in one pass, so one index
     * refers to the same country in all three lists; onSelected relies on that.
     */
    public ArrayList<String> regionCodes = new ArrayList();
    public ArrayList<Integer> callingCodes = new ArrayList();
    public ArrayList<String> countryLabels = new ArrayList();
    /**
     * Row of countryIso in the lists, used to preselect the dialog row. It stays 0 until the lists
     * are built.
     */
    public int selectedCountryIndex;

    public void SignIn(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.btn_login_free:
                if (isOnline()) {
                    showProgress();
                    loginFree.setEnabled(false);
                    setSnackbarSuppressed(false);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    this.appSession.saveBoolean("loginFree", true);
                    finish();
                } else {
                    // Offline: show a warning and re-enable every button, loginFree included.
                    AppDialog.showWarning(this, this.getString(R.string.network_info_title), this.getString(R.string.network_info_content));
                    this.enableButtons();
                }
                return;
            case R.id.btn_register:
                // Disabled before validation. The empty and invalid branches re-enable it;
                // otherwise it stays off until a callback or onResume calls enableButtons.
                this.register.setEnabled(false);
                if (JsonUtils.textEquals(GSM, "")) {
                    register.setEnabled(true);
                    AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.required));
                } else {
                    // The number is checked for the selected region countryIso, with its dashes as
                    // typed.
                    if (AppUtils.isMobileNumber(GSM.getText().toString(), countryIso)) {
                        long nowTimeStamp = new Date().getTime();

                        // Reuse the pending activation if its countdown is still running
                        long counterActivation = appSession.prefs.getInt(GSM.getText().toString() + "counterActivation", 0);
                        // Seconds left equal the stored counter minus the seconds elapsed since
                        // the stored time. For example, counter 120 saved 30000 ms ago gives 120 -
                        // 30 = 90, so code control opens with 90. With no stored date the default
                        // is now, so elapsed is 0.
                        long countEndTimeRegister = counterActivation - (nowTimeStamp - appSession.prefs.getLong(GSM.getText().toString() + "counterDateActivation", nowTimeStamp)) / 1000;
                        // The upper bound rules out the no-date case, where the result equals
                        // counterActivation. A counter of 0 fails the first test. In both cases a
                        // new request is sent.
                        if (countEndTimeRegister > 0 && countEndTimeRegister < counterActivation) {
                            openCodeControl(countEndTimeRegister);
                            return;
                        }
                        showProgress();
                        CreateUserRequest request = new CreateUserRequest(this);
                        // The plus sign is stripped. For example, +90 and 532-123-45-67 give
                        // areaCode 90 and phoneNumber 905321234567.
                        String areaCode = countryCode.getText().toString().replaceAll("\\+", "");
                        String phoneNumber = countryCode.getText().toString().replaceAll("\\+", "") + GSM.getText().toString().replace("-", "");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("phoneNumber", phoneNumber);
                        params.put("areaCode", areaCode);
                        RestManager restManager = request.scRestManager;
                        String endpoint = Endpoints.createUserUrl;
                        restManager.post(endpoint, params, endpoint, request.listener);
                    } else {
                        register.setEnabled(true);
                        AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.format_error_phone));
                    }
                }
                return;
            case R.id.country_code:
                rlCountryCode.setEnabled(false);
                // The lists are built only on the first open, and later opens reuse them. Their
                // order follows the set returned by getSupportedRegions.
                if (countryLabels.size() == 0) {
                    for (String region : phoneUtil.getSupportedRegions()) {
                        regionCodes.add(region);
                        callingCodes.add(phoneUtil.getCountryCodeForRegion(region.toUpperCase()));
                        // Gives a label such as +90- TR.
                        countryLabels.add("+" + phoneUtil.getCountryCodeForRegion(region.toUpperCase()) + "- " + region);
                        if (countryIso.equals(region)) {
                            selectedCountryIndex = callingCodes.size() - 1;
                        }
                    }
                }


                countryAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, countryLabels);

                // A chosen row comes back in onSelected and a close comes back in dismiss. Both
                // re-enable rlCountryCode, which was disabled above.
                new AlertDialogHelper(this).showList(this.getString(R.string.country_code_select), countryAdapter, this.getString(R.string.close), selectedCountryIndex);
                return;
            case R.id.signIn:
                onBackPressed();
                break;
        }
    }

    public final void enableButtons() {
        rlCountryCode.setEnabled(true);
        register.setEnabled(true);
        loginFree.setEnabled(true);
    }

    /**
     * Passes the number as typed, with its dashes, and the calling code with its plus. timing is
     * the seconds left on the activation countdown.
     */
    public void openCodeControl(long timing) {
        Intent intent;
        (intent = new Intent(this, CodeControlActivity.class)).putExtra("phoneNumber", GSM.getText().toString());
        intent.putExtra("countryCode", countryCode.getText().toString());
        intent.putExtra("securtyScreen", false);
        intent.putExtra("timing", timing);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSelected(Integer index) {
        selectedCountryIndex = index;
        rlCountryCode.setEnabled(true);
        countryIso = regionCodes.get(index);


        // Shows the calling code with a leading plus, which onCreate and the register request
        // strip again.
        countryCode.setText("+" + callingCodes.get(index));
    }

    @Override
    public void onFailure(Object result) {
        hideProgress();

        // A null result hides the progress but leaves the buttons disabled.
        if (result == null)
            return;

        enableButtons();
        String responseMessage = ((String) result);

        if (responseMessage.equals("CREATE_USER_FAIL")) {
            AppDialog.showWarning(this, getString(R.string.warning), this.getString(R.string.try_again));
            return;
        }
    }

    @Override
    public void onError(String error) {
        enableButtons();
        hideProgress();

        AppDialog.showWarning(this, getString(R.string.warning), error);
    }

    @Override
    public void onSuccess(Object fault) {
        hideProgress();

        if (fault == null)
            return;
        enableButtons();

        MessageModel responseMessage = ((MessageModel) fault);
        if (responseMessage.getResponseType().equals("CREATE_USER_SUCCESS")) {
            // The start time and timer are saved under keys built from the typed number, the same
            // keys SignIn reads to resume the countdown. The timer is cast to int for storage.
            appSession.saveLong("" + GSM.getText().toString() + "counterDateActivation", new Date().getTime());
            appSession.saveInt("" + GSM.getText().toString() + "counterActivation", (int) responseMessage.getTimer());
            openCodeControl(responseMessage.getTimer());
            return;
        }
    }

    @Override
    public void dismiss() {
        rlCountryCode.setEnabled(true);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        SharedPrefsStore.appContext = getApplicationContext();
        Bundle extras = this.getIntent().getExtras();
        // Typed digits are masked as ###-###-##-##. The dashes are removed again before the number
        // is sent.
        GSM.addTextChangedListener(new MaskTextWatcher("###-###-##-##"));
        if (extras != null) {
            countryCode.setText(extras.getString("countryCode"));
            // Finds the region from the calling code passed in: +90 becomes 90, which gives region
            // TR. An empty code keeps the default region.
            String dialDigits = countryCode.getText().toString().replaceAll("\\D", "");
            if (!dialDigits.isEmpty())
                countryIso = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(dialDigits));
            // A missing or empty phoneNumber leaves the field blank.
            if (extras.get("phoneNumber") != null && !extras.getString("phoneNumber").equals("")) {
                GSM.setText(extras.getString("phoneNumber"));

            }

            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the buttons back on when the user returns to this screen, for example from
        // CodeControlActivity after the register path left them disabled.
        enableButtons();
    }

}
