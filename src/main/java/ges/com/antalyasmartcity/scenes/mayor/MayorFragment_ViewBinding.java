package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class MayorFragment_ViewBinding implements Unbinder {
    /**
     * Fills the three fields that onCreateView reads right after ButterKnife.bind, looked up by
     * these ids in source.
     */
    public MayorFragment_ViewBinding(MayorFragment target, View source) {

        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.tabActual = c_2.b(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);

    }
    public void unbind() {

    }
}
