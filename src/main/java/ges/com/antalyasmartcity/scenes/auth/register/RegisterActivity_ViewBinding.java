/*
 * Links RegisterActivity to its layout when ButterKnife.bind runs in onCreate. It stores the
 * required views in the activity's fields and sends clicks on the country-code row, the register
 * button, the free-login button and the signIn view to the one SignIn method, which tells them
 * apart by view id. The signIn view gets a listener only, with no field. unbind does nothing.
 */
package ges.com.antalyasmartcity.scenes.auth.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity activity, View source) {
    activity.GSM = Utils.findRequiredViewAsType(source, R.id.gsm, "field 'GSM'", EditText.class);
    activity.countryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'countryCode'", TextView.class);
    // The view is fetched as a plain View first, so the same reference can be cast into the field
    // and also given the click listener.
    View target = Utils.findRequiredView(source, R.id.country_code, "field 'rlCountryCode' and method 'SignIn'");
    activity.rlCountryCode = Utils.castView(target, R.id.country_code, "field 'rlCountryCode'", RelativeLayout.class);
    // ButterKnife's debouncing listener ignores clicks on any of these views until the main thread
    // runs the re-enable it posts after a click. A double tap in the same frame therefore reaches
    // SignIn only once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    target = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'SignIn'");
    activity.register = Utils.castView(target, R.id.btn_register, "field 'register'", Button.class);
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    target = Utils.findRequiredView(source, R.id.btn_login_free, "field 'loginFree' and method 'SignIn'");
    activity.loginFree = Utils.castView(target, R.id.btn_login_free, "field 'loginFree'", Button.class);
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    activity.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GifImageView.class);
    // signIn is wired only to SignIn, which calls onBackPressed for it.
    Utils.findRequiredView(source, R.id.signIn, "method 'SignIn'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
  }

  public void unbind() {
  }
}
