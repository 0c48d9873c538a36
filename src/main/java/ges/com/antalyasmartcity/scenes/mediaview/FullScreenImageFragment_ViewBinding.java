/*
 * Stores the pager and close button found in the given view into the fragment's fields. Each
 * lookup throws, naming the quoted field, if its id is absent or the view is not of the expected
 * class.
 */
package ges.com.antalyasmartcity.scenes.mediaview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
  @Override
  @CallSuper
  public void unbind() {
  }

  public FullScreenImageFragment_ViewBinding(FullScreenImageFragment target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }
}
