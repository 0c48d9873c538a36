/*
 * Binds IntroActivity's next and skip controls, pager, dot row and progress indicator by id. Taps
 * on next and skip go to SignIn through DebouncingOnClickListener, which ignores further taps
 * until the next frame. Each required lookup throws if the layout lacks its id, and IntroActivity
 * binds only on its slider path, so on later starts these fields stay null.
 */
package ges.com.antalyasmartcity.scenes.auth.intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class IntroActivity_ViewBinding implements Unbinder {
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    View view1;
    view1 = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'SignIn'");
    target.next = Utils.castView(view1, R.id.btn_next, "field 'next'", TextView.class);
    ((View) view1).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.SignIn(view);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.btn_skip, "field 'skip' and method 'SignIn'");
    target.skip = Utils.castView(view2, R.id.btn_skip, "field 'skip'", TextView.class);
    ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.SignIn(view);
      }
    });
    target.introPager = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'introPager'", ViewPager.class);
    target.introDosts = Utils.findRequiredViewAsType(source, R.id.introDots, "field 'introDosts'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GifImageView.class);
  }

  @Override
  public void unbind() {
  }
}
