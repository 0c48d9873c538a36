/*
 * Connects SignInActivity's view fields to the layout and routes clicks. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it, and ButterKnife throws if
 * a view is missing or has another type. Six clickable views also get a listener that forwards to
 * LoginClickControl, which branches on the clicked view's id. The binding has to run before the
 * activity reads its fields; ButterKnife.bind in onCreate creates it.
 */
package ges.com.antalyasmartcity.scenes.auth.signIn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * source is the root view searched for each id; target is the activity whose public fields are
   * assigned.
   */
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumber'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'rememberMe'", CheckBox.class);
    // Reused for each clickable view so the same instance gets both the field assignment and the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "field 'privacyPolicy' and method 'LoginClickControl'");
    target.privacyPolicy = Utils.castView(view, R.id.btn_privacy_policy, "field 'privacyPolicy'", TextView.class);
    // The debouncing listener ignores rapid repeated taps, on top of the button disabling in
    // LoginClickControl.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    // Only a text field; taps on the country row are caught by the enclosing layout below.
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'countryCode'", TextView.class);
    // The whole country_code row is clickable, and its id is the case that opens the picker.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'rlCountryCode' and method 'LoginClickControl'");
    target.rlCountryCode = Utils.castView(view, R.id.country_code, "field 'rlCountryCode'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'LoginClickControl'");
    target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_pass, "field 'forgotPass' and method 'LoginClickControl'");
    target.forgotPass = Utils.castView(view, R.id.btn_forgot_pass, "field 'forgotPass'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_free, "field 'loginFree' and method 'LoginClickControl'");
    target.loginFree = Utils.castView(view, R.id.btn_login_free, "field 'loginFree'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_control, "field 'login' and method 'LoginClickControl'");
    target.login = Utils.castView(view, R.id.btn_login_control, "field 'login'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClickControl(p0);
      }
    });
    // Shown by showProgress and hidden by hideProgress while requests are running.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GifImageView.class);
  }

  @Override
  public void unbind() {
  }
}
