/*
 * Drives a two-stage phone verification on one screen: first a security code, then an activation
 * code, each tied to the number built from the country code and the masked GSM field.
 * CodeClickControl posts either a check of the typed code or a request for a new code, and
 * securtyScreen picks which one. The server's answer comes back through the ResponseCallback
 * methods, where onSuccess switches stage, restarts the countdown or opens quick login. A
 * CountDownTimer gates both actions: a code can only be checked while it runs, and a new code can
 * only be requested after it ends.
 */
package ges.com.antalyasmartcity.scenes.auth.codecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.prefs.ConnectivityActivity;
import app.ui.dialog.AppDialog;
import app.ui.text.MaskTextWatcher;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import app.auth.request.ActivationCodeControlRequest;
import app.auth.request.ActivationCodeRequest;
import app.auth.request.SecurityCodeControlRequest;
import app.auth.request.SecurityCodeRequest;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.scenes.auth.quicklogin.QuickLoginActivity;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;

import java.util.Date;
import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class CodeControlActivity extends ConnectivityActivity implements ResponseCallback {
    /**
     * True while the screen is on the security code step and false on the activation step;
     * showSecurityMode and showActivationMode keep it matched to the labels. timerRunning is true
     * from startTimer until the countdown's onFinish.
     */
    public boolean securtyScreen = true,
            timerRunning      = false;
    /**
     * Countdown length in seconds, which startTimer multiplies by 1000. It is replaced by the
     * timing extra in onCreate and by the server's timer value in onSuccess.
     */
    public long    timerDuration     = 180;
    /**
     * Kept so that a restart or onDestroy can cancel the running countdown before it touches the
     * views again.
     */
    public CountDownTimer timer;

    public EditText GSM;
    public EditText code;
    /**
     * Shows the seconds left and is also the resend control, since it is bound to btn_code_Again.
     * Its enabled state therefore also blocks repeated resend taps.
     */
    public TextView counter;
    public TextView securtyDesc;

    public TextView countryCode;

    public Button   codeControl;
    public Button   signIn;
    public TextView screenDesc;
    public GifImageView progress;

    /**
     * Shared click handler for the check and resend controls, branching on the clicked view's id.
     * Each request goes through a request object that owns its RestManager and listener, and the
     * endpoint URL is passed both as the target and as the tag. When offline, no request is made
     * and only the network warning is shown.
     */
    public void CodeClickControl(View view) {
        if (isOnline()) {
            switch (view.getId()) {
                case R.id.btn_code_control:
                    // Disabled before any check so a second tap cannot post twice. Each branch
                    // that makes no request re-enables it, and the callbacks re-enable it through
                    // enableButtons.
                    codeControl.setEnabled(false);
                    // A code can only be checked while the countdown runs; once it has ended, the
                    // user is told time is up and must ask for a new code.
                    if (timerRunning) {
                        if (securtyScreen) {
                            if (!code.getText().toString().equals("")) {
                                showProgress();
                                SecurityCodeControlRequest securityCodeControlRequest = new SecurityCodeControlRequest(CodeControlActivity.this);
                                // Keeps digits only by stripping the plus sign of the country code
                                // and the dashes of the mask; for example, "+90" and
                                // "123-456-78-90" give "901234567890".
                                String phoneNumber = countryCode.getText().toString().replaceAll("\\+", "") + GSM.getText().toString().replace("-", "");
                                String securityCode = code.getText().toString();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("phoneNumber", phoneNumber);
                                params.put("securityCode", securityCode);
                                RestManager scRestManager = securityCodeControlRequest.scRestManager;
                                String endpoint = Endpoints.controlSecurityCodeUrl;
                                scRestManager.post(endpoint, params, endpoint, securityCodeControlRequest.listener);
                            } else {
                                codeControl.setEnabled(true);
                                AppDialog.showInfo(view.getContext(), getString(R.string.warning), getString(R.string.security_cannot_empty));
                            }
                        } else {
                            // Activation step: the same check as above, but against the activation
                            // endpoint and with an activationCode field.
                            if (!code.getText().toString().equals("")) {
                                showProgress();
                                ActivationCodeControlRequest activationCodeControlRequest = new ActivationCodeControlRequest(CodeControlActivity.this);
                                String phoneNumber = countryCode.getText().toString().replaceAll("\\+", "") + GSM.getText().toString().replace("-", "");
                                String activationCode = code.getText().toString();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("phoneNumber", phoneNumber);
                                params.put("activationCode", activationCode);
                                RestManager scRestManager = activationCodeControlRequest.scRestManager;
                                String endpoint = Endpoints.controlActivationCodeUrl;
                                scRestManager.post(endpoint, params, endpoint, activationCodeControlRequest.listener);
                            } else {
                                codeControl.setEnabled(true);
                                AppDialog.showInfo(view.getContext(), getString(R.string.warning), getString(R.string.activation_cannot_empty));
                            }
                        }
                    } else {
                        codeControl.setEnabled(true);
                        AppDialog.showInfo(view.getContext(), getString(R.string.warning), getString(R.string.time_is_up));
                    }
                    break;
                case R.id.btn_code_Again:
                    // Resend is ignored while the countdown runs. The new countdown starts only
                    // when onSuccess receives the server's answer with its timer.
                    if (!timerRunning) {
                        counter.setEnabled(false);
                        if (securtyScreen) {
                            showProgress();
                            SecurityCodeRequest securityCodeRequest = new SecurityCodeRequest(CodeControlActivity.this);
                            String phoneNumber = countryCode.getText().toString().replaceAll("\\+", "") + GSM.getText().toString().replace("-", "");
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("phoneNumber", phoneNumber);
                            RestManager scRestManager = securityCodeRequest.scRestManager;
                            String endpoint = Endpoints.securityCodeUrl;
                            scRestManager.post(endpoint, params, endpoint, securityCodeRequest.listener);
                        } else {
                            showProgress();
                            ActivationCodeRequest activationCodeRequest = new ActivationCodeRequest(CodeControlActivity.this);
                            String phoneNumber = countryCode.getText().toString().replaceAll("\\+", "") + GSM.getText().toString().replace("-", "");
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("phoneNumber", phoneNumber);
                            RestManager scRestManager = activationCodeRequest.scRestManager;
                            String endpoint = Endpoints.activationCodeUrl;
                            scRestManager.post(endpoint, params, endpoint, activationCodeRequest.listener);
                        }
                    }
                    break;
            }
        } else {
            AppDialog.showWarning(this, getString(R.string.network_info_title), getString(R.string.network_info_content));
        }
    }

    /**
     * Re-enables both controls after a server answer and on resume, undoing the disabling done in
     * CodeClickControl.
     */
    public final void enableButtons() {
        counter.setEnabled(true);
        codeControl.setEnabled(true);
    }

    /**
     * Switches to the activation step by clearing the typed code and swapping the hint, headings
     * and button label; starting the timer is left to the caller.
     */
    public void showActivationMode() {
        code.setText("");
        securtyScreen = false;
        code.setHint(getString(R.string.activation_code));
        screenDesc.setText(getString(R.string.activation_code));
        securtyDesc.setText(getString(R.string.activation_code_desc));
        codeControl.setText(getString(R.string.sign_in));
    }

    public void showSecurityMode() {
        code.setText("");
        securtyScreen = true;
        code.setHint(getString(R.string.securty_code));
        screenDesc.setText(getString(R.string.securty_code));
        securtyDesc.setText(getString(R.string.securty_code_desc));
        codeControl.setText(getString(R.string.securty_send));
    }

    /**
     * Restarts the countdown from timerDuration and cancels any earlier one, so two timers never
     * write to counter. With the default of 180 it runs for 180000 ms and ticks each second.
     */
    public final void startTimer() {
        code.setText("");
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(timerDuration * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down, so 179600 ms shows "179 sn.". A value of 0 is
                // skipped and onFinish writes the resend text instead.
                long leftTime = millisUntilFinished / 1000;
                if (leftTime != 0)
                    counter.setText(leftTime + " sn.");
            }

            public void onFinish() {
                counter.setText(getString(R.string.send_again));
                timerRunning = false;
            }

        }.start();
        // Set after start(); onFinish clears it, which opens resend again and blocks code checks.
        timerRunning = true;
    }
    @Override
    public void onFailure(Object response) {
        if(response!=null){
            hideProgress();
            enableButtons();
            AppDialog.showWarning(this, getString(R.string.warning), getString(R.string.try_again));
        }
    }
    @Override
    public void onError(String message) {
        enableButtons();
        hideProgress();
        AppDialog.showWarning(this, getString(R.string.warning), message);
    }

    @Override
    public void onSuccess(Object response) {
        enableButtons();
        String responseType = "";
        if (response instanceof MessageModel)
            responseType = ((MessageModel)response).getResponseType();
        else
            responseType = (String) response;

        if(responseType.equals("SECURITY_CODE_SUCCESS")){
            hideProgress();
            // Stores when the security code was sent, in epoch milliseconds, and the server's
            // timer, then starts a countdown of that length.
            appSession.saveLong(GSM.getText().toString()+"counterDateSecurity", new Date().getTime());
            appSession.saveInt(GSM.getText().toString() + "counterSecurity", (int) ((MessageModel)response).getTimer());
            timerDuration = ((MessageModel)response).getTimer();
            startTimer();
        }else if(responseType.equals("SECURITY_CODE_CONTROL_SUCCESS")||responseType.equals("ACTIVATION_CODE_SUCCESS")) {
            hideProgress();
            appSession.removeKey(GSM.getText().toString()+"counterDateSecurity");
            appSession.removeKey(GSM.getText().toString()+"counterSecurity");
            showActivationMode();
            timerDuration = ((MessageModel)response).getTimer();
            startTimer();
        } else if(responseType.equals("ACTIVATION_CODE_CONTROL_SUCCESS")){
            // Final step: clears the stored activation countdown data and hands over to quick
            // login with screenType 1. Finishing here means Back does not return to this screen.
            appSession.removeKey(GSM.getText().toString()+"counterDateActivation");
            appSession.removeKey(GSM.getText().toString()+"counterActivation");
            Intent intent = new Intent(this, QuickLoginActivity.class);
            intent.putExtra("screenType",1);
            startActivity(intent);
            finish();
        }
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
        setContentView(R.layout.activity_code_control);
        ButterKnife.bind(this);
        // Applies the ###-###-##-## mask to the GSM field; the request code later removes its
        // dashes.
        GSM.addTextChangedListener(new MaskTextWatcher("###-###-##-##"));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            countryCode.setText(extras.getString("countryCode"));
            GSM.setText(extras.getString("phoneNumber"));
            securtyScreen = extras.getBoolean("securtyScreen");
            // Enters the activation step only when a timing extra exists. With securtyScreen false
            // and no timing, neither a mode nor a timer is set, so a check reports time up until a
            // resend.
            if ( extras.get("timing")!=null && securtyScreen!=true) {
                showActivationMode();
                timerDuration = extras.getLong("timing");
                startTimer();
            } else if(securtyScreen){
                showSecurityMode();
                timerDuration = extras.getLong("timing");
                startTimer();
            }
            signIn.setOnClickListener(
                    (View view) -> {
                        Intent intent = new Intent(CodeControlActivity.this, SignInActivity.class);
                        // Clears the whole task so that Back from sign-in cannot return to this
                        // screen or any earlier one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
            // When a launcher intent puts this screen on top of an existing task, it closes itself
            // and leaves the task's current screen in front.
            if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both controls are re-enabled each time the screen comes back to the foreground.
        enableButtons();
    }
    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks do not run against a destroyed screen.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
