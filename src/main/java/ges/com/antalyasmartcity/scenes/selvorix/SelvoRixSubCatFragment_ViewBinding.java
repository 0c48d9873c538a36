package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Binds the sub-category screen, which inflates the same city_guide_main_fragment layout as the
 * main screen.
 */
public class SelvoRixSubCatFragment_ViewBinding implements Unbinder {

    public SelvoRixSubCatFragment_ViewBinding(SelvoRixSubCatFragment target, View source) {
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.mainGridView = c_2.b(source, R.id.gridView, "field 'mainGridView'", GridView.class);
        target.searchField = c_2.b(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.empty = c_2.b(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
        // Here searchLayout is the searchText LinearLayout, not the searchLayout RelativeLayout
        // that the main screen binds.
        target.searchLayout = c_2.b(source, R.id.searchText, "field 'searchLayout'", LinearLayout.class);
    }
}
