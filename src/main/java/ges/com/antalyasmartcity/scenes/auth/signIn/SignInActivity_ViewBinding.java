package ges.com.antalyasmartcity.scenes.auth.signIn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the layout views to the activity fields by id. Every clickable view calls
 * LoginClickControl, which switches on the view id, so these ids must match its case labels.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    target.phoneNumber = c_2.b(source, R.id.et_phone_number, "field 'phoneNumber'", EditText.class);
    target.password = c_2.b(source, R.id.et_password, "field 'password'", EditText.class);
    target.rememberMe = c_2.b(source, R.id.cb_remember_me, "field 'rememberMe'", CheckBox.class);
    View view;
    // The view found here is used both as the click target and as the value of the field.
    view = c_2.a(source, R.id.btn_privacy_policy, "field 'privacyPolicy' and method 'LoginClickControl'");
    target.privacyPolicy = c_2.a(view, R.id.btn_privacy_policy, "field 'privacyPolicy'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    target.countryCode = c_2.b(source, R.id.tv_country_code, "field 'countryCode'", TextView.class);
    // The click target is the country_code layout, not the tv_country_code text, which is bound
    // without a listener.
    view = c_2.a(source, R.id.country_code, "field 'rlCountryCode' and method 'LoginClickControl'");
    target.rlCountryCode = c_2.a(view, R.id.country_code, "field 'rlCountryCode'", RelativeLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = c_2.a(source, R.id.btn_register, "field 'register' and method 'LoginClickControl'");
    target.register = c_2.a(view, R.id.btn_register, "field 'register'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = c_2.a(source, R.id.btn_forgot_pass, "field 'forgotPass' and method 'LoginClickControl'");
    target.forgotPass = c_2.a(view, R.id.btn_forgot_pass, "field 'forgotPass'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = c_2.a(source, R.id.btn_login_free, "field 'loginFree' and method 'LoginClickControl'");
    target.loginFree = c_2.a(view, R.id.btn_login_free, "field 'loginFree'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = c_2.a(source, R.id.btn_login_control, "field 'login' and method 'LoginClickControl'");
    target.login = c_2.a(view, R.id.btn_login_control, "field 'login'", Button.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.LoginClickControl(p0);
      }
    });
    // The progress view gets no click listener. It is only shown and hidden by the activity.
    target.progress = c_2.b(source, R.id.progress, "field 'progress'", GifImageView.class);
  }

  /**
   * Nothing is released here: the fields keep their views and the listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
