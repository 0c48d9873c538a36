/*
 * Attaches the header and player views of StreamActivity from the window view that
 * ButterKnife.bind(this) passes in. Several fields read ids with other names: menu comes from
 * menu_button, back from back_button and layoutBar from layoutDetail.
 */
package ges.com.antalyasmartcity.scenes.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class StreamActivity_ViewBinding implements Unbinder {
  public StreamActivity_ViewBinding(StreamActivity target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'layoutBar'", LinearLayout.class);
  }

  /**
   * Releases nothing, and the activity's fields stay set.
   */
  @Override
  public void unbind() {
  }
}
