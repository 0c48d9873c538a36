/*
 * Fills MediaViewFragment's close button, video view and fallback image view from the given view
 * by id. Each lookup fails with an exception naming the field when its id is absent or the view is
 * not of the expected class.
 */
package ges.com.antalyasmartcity.scenes.mediaview;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MediaViewFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public MediaViewFragment_ViewBinding(MediaViewFragment target, View source) {
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }
}
