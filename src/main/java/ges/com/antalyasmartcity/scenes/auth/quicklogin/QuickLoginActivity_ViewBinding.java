/*
 * ButterKnife.bind(this) in QuickLoginActivity.onCreate runs this constructor. It finds each
 * required view in the content view by id and stores it in the activity's public fields. A missing
 * or wrongly typed view makes the lookup throw, with the quoted field name in the message. unbind
 * does nothing, so the fields keep their views.
 */
package ges.com.antalyasmartcity.scenes.auth.quicklogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  public QuickLoginActivity_ViewBinding(QuickLoginActivity activity, View view) {
    activity.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    activity.noSelectLogin = Utils.findRequiredViewAsType(view, R.id.free_login, "field 'noSelectLogin'", TextView.class);
    activity.quickTitle = Utils.findRequiredViewAsType(view, R.id.quick_title, "field 'quickTitle'", TextView.class);
    activity.guickList = Utils.findRequiredViewAsType(view, R.id.quick_list, "field 'guickList'", RecyclerView.class);
    activity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", GifImageView.class);
  }

  public void unbind() {
  }
}
