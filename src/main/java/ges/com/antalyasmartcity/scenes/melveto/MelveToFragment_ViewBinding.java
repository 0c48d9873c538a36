package ges.com.antalyasmartcity.scenes.melveto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Fills the fragment's views by id and sends clicks on all three menu entries to panelOnClick.
 * unbind does nothing, so the references stay set.
 */
public class MelveToFragment_ViewBinding implements Unbinder {
    public MelveToFragment_ViewBinding(final MelveToFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        View view;
        // All three entries share one handler. panelOnClick switches on the view id, so these ids
        // must match its cases.
        view = c_2.a(source, R.id.new_application, "method 'panelOnClick'");
        view.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.panelOnClick(p0);
            }
        });
        view = c_2.a(source, R.id.my_application, "method 'panelOnClick'");
        view.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.panelOnClick(p0);
            }
        });
        view = c_2.a(source, R.id.phone_call, "method 'panelOnClick'");
        view.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.panelOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
