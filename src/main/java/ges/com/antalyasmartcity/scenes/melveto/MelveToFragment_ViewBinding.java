/*
 * Wires MelveToFragment to its layout. ButterKnife.bind in onCreateView runs this constructor,
 * which stores the title, menu and back views in the fragment's fields and routes taps on
 * new_application, my_application and phone_call to panelOnClick. Each lookup is required, so a
 * layout missing one of these ids makes binding throw, with the quoted field or method name in the
 * message.
 */
package ges.com.antalyasmartcity.scenes.melveto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MelveToFragment_ViewBinding implements Unbinder {
    public MelveToFragment_ViewBinding(final MelveToFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        // This one local is reused for all three entries. Each entry gets its own listener that
        // passes on the tapped view, whose id panelOnClick switches on.
        View view;
        view = Utils.findRequiredView(source, R.id.new_application, "method 'panelOnClick'");
        // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
        // handled, so a quick double tap cannot start two panel switches at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.panelOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_application, "method 'panelOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.panelOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_call, "method 'panelOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.panelOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
