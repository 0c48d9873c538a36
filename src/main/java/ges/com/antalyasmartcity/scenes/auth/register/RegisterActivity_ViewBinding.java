package ges.com.antalyasmartcity.scenes.auth.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.support.ClickListener;
import binding.support.ViewFinder;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the fields and click handlers for activity_register. country_code, btn_register,
 * btn_login_free and signIn all call SignIn with the clicked view. signIn is bound only for its
 * click and has no field. unbind clears nothing.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity activity, View source) {
    activity.GSM = ViewFinder.findViewAsType(source, R.id.gsm, "field 'GSM'", EditText.class);
    activity.countryCode = ViewFinder.findViewAsType(source, R.id.tv_country_code, "field 'countryCode'", TextView.class);
    View target = ViewFinder.findView(source, R.id.country_code, "field 'rlCountryCode' and method 'SignIn'");
    activity.rlCountryCode = ViewFinder.castView(target, R.id.country_code, "field 'rlCountryCode'", RelativeLayout.class);
    target.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    target = ViewFinder.findView(source, R.id.btn_register, "field 'register' and method 'SignIn'");
    activity.register = ViewFinder.castView(target, R.id.btn_register, "field 'register'", Button.class);
    target.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    target = ViewFinder.findView(source, R.id.btn_login_free, "field 'loginFree' and method 'SignIn'");
    activity.loginFree = ViewFinder.castView(target, R.id.btn_login_free, "field 'loginFree'", Button.class);
    target.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
    activity.progress = ViewFinder.findViewAsType(source, R.id.progress, "field 'progress'", GifImageView.class);
    ViewFinder.findView(source, R.id.signIn, "method 'SignIn'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.SignIn(clicked);
      }
    });
  }

  public void unbind() {
  }
}
