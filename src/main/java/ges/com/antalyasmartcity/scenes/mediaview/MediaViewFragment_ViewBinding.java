package ges.com.antalyasmartcity.scenes.mediaview;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MediaViewFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * Fills close, videoView and imageView from media_fragment by id. imageView is bound even though
   * it only becomes visible after a playback error.
   */
  public MediaViewFragment_ViewBinding(MediaViewFragment target, View source) {
    target.close = c_2.b(source, R.id.close, "field 'close'", ImageView.class);
    target.videoView = c_2.b(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.imageView = c_2.b(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }
}
