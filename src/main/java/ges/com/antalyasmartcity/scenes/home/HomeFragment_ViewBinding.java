package ges.com.antalyasmartcity.scenes.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * ButterKnife.bind finds this class by the name HomeFragment plus _ViewBinding, so renaming either
 * class without the other breaks the lookup.
 */
public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Each field is assigned from source using a layout id, a label naming that field and the
     * expected view type, so a field rename must be made here too.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.mRecyclerView = c_2.b(source, R.id.homeTypeList, "field 'mRecyclerView'", RecyclerView.class);
        target.viewPager = c_2.b(source, R.id.sliderPage, "field 'viewPager'", ViewPager.class);
        target.viewDot = c_2.b(source, R.id.sliderDots, "field 'viewDot'", LinearLayout.class);
        target.weatherLayout = c_2.b(source, R.id.weatherLayout, "field 'weatherLayout'", LinearLayout.class);
        target.weatherIcon = c_2.b(source, R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
        target.weatherDegree = c_2.b(source, R.id.weather_degree, "field 'weatherDegree'", TextView.class);
        target.liveStream=c_2.b(source, R.id.live_stream, "field 'liveStream'", GifImageView.class);
    }
}
