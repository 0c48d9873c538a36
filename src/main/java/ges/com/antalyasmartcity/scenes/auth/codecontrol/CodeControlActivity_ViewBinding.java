/*
 * Binds CodeControlActivity's fields to the views of its layout by id. Taps on the resend and
 * check controls are routed to CodeClickControl through DebouncingOnClickListener, which ignores
 * further taps until the next frame. Each required lookup throws an exception naming the field if
 * the layout lacks that id.
 */
package ges.com.antalyasmartcity.scenes.auth.codecontrol;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class CodeControlActivity_ViewBinding implements Unbinder {
  public CodeControlActivity_ViewBinding(CodeControlActivity target, View source) {
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    target.GSM = Utils.findRequiredViewAsType(source, R.id.gsm, "field 'GSM'", EditText.class);
    target.securtyDesc = Utils.findRequiredViewAsType(source, R.id.tv_securty_desc, "field 'securtyDesc'", TextView.class);
    target.screenDesc = Utils.findRequiredViewAsType(source, R.id.screen_desc, "field 'screenDesc'", TextView.class);
    View view1;
    // The resend view is looked up once and serves as both the counter TextView and the click
    // source, so one view shows the countdown and also takes the resend tap.
    view1 = Utils.findRequiredView(source, R.id.btn_code_Again, "field 'counter' and method 'CodeClickControl'");
    target.counter = Utils.castView(view1, R.id.btn_code_Again, "field 'counter'", TextView.class);
    ((View) view1).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.CodeClickControl(view);
      }
    });
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'countryCode'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.btn_code_control, "field 'codeControl' and method 'CodeClickControl'");
    target.codeControl = Utils.castView(view2, R.id.btn_code_control, "field 'codeControl'", Button.class);
    ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.CodeClickControl(view);
      }
    });
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GifImageView.class);
  }

  @Override
  public void unbind() {
  }
}
