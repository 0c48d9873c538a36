/*
 * Finds the title, menu button and tab layout of the mayor layout by id and stores them on the
 * target fragment; Utils throws when an id is absent.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class MayorFragment_ViewBinding implements Unbinder {
    public MayorFragment_ViewBinding(MayorFragment target, View source) {

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        // tabLayoutActual is the layout whose selections MayorFragment turns into child swaps.
        target.tabActual = Utils.findRequiredViewAsType(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);

    }
    public void unbind() {

    }
}
