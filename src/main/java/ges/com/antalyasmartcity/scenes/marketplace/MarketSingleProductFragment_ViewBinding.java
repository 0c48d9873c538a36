package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Each field is looked up by its id in source. Three views, date_text, date_desc and date, all
 * open the same date picker.
 */
public class MarketSingleProductFragment_ViewBinding implements Unbinder {
    public MarketSingleProductFragment_ViewBinding(MarketSingleProductFragment target, View source) {

        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.districtList = c_2.b(source, R.id.rvDistrictList, "field 'districtList'", RecyclerView.class);
        View dateTextView = c_2.a(source, R.id.date_text, "field 'dateText' and method 'dateButtonOnClick'");
        target.dateText = c_2.a(dateTextView, R.id.date_text, "field 'dateText'", TextView.class);
        dateTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.dateButtonOnClick();
            }
        });
        target.emptyAnimation = c_2.b(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
        target.name = c_2.b(source, R.id.name, "field 'name'", TextView.class);
        target.textDesc = c_2.b(source, R.id.text_desc, "field 'textDesc'", TextView.class);
        target.image = c_2.b(source, R.id.image, "field 'image'", ImageView.class);
        c_2.a(source, R.id.date_desc, "method 'dateButtonOnClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.dateButtonOnClick();
            }
        });
        c_2.a(source, R.id.date, "method 'dateButtonOnClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.dateButtonOnClick();
            }
        });
    }

    /**
     * Leaves fields and listeners as they were bound.
     */
    public void unbind() {
    }
}
