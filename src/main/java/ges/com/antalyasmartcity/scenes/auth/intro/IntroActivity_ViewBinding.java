package ges.com.antalyasmartcity.scenes.auth.intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the intro views. Next and skip both call SignIn, which branches on the view id. The start
 * button is not bound here; launchLoginScreen looks it up by id.
 */
public class IntroActivity_ViewBinding implements Unbinder {
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    View view1;
    view1 = c_2.a(source, R.id.btn_next, "field 'next' and method 'SignIn'");
    target.next = c_2.a(view1, R.id.btn_next, "field 'next'", TextView.class);
    ((View) view1).setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.SignIn(view);
      }
    });
    View view2;
    view2 = c_2.a(source, R.id.btn_skip, "field 'skip' and method 'SignIn'");
    target.skip = c_2.a(view2, R.id.btn_skip, "field 'skip'", TextView.class);
    ((View) view2).setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.SignIn(view);
      }
    });
    target.introPager = c_2.b(source, R.id.view_pager_intro, "field 'introPager'", ViewPager.class);
    target.introDosts = c_2.b(source, R.id.introDots, "field 'introDosts'", LinearLayout.class);
    target.progress = c_2.b(source, R.id.progress, "field 'progress'", GifImageView.class);
  }
}
