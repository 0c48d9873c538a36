/*
 * Fills the view fields of a HomeFragment from its inflated layout. The constructor looks up each
 * id under source, casts the view to the field's type and assigns it to the target, so the
 * fragment's fields are ready as soon as this object exists.
 */
package ges.com.antalyasmartcity.scenes.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Lookups run in order. A missing id or a view of another type stops binding with an exception
     * that names the quoted field, and the fields after it stay unset.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeTypeList, "field 'mRecyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.sliderPage, "field 'viewPager'", ViewPager.class);
        target.viewDot = Utils.findRequiredViewAsType(source, R.id.sliderDots, "field 'viewDot'", LinearLayout.class);
        target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weatherLayout, "field 'weatherLayout'", LinearLayout.class);
        target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
        target.weatherDegree = Utils.findRequiredViewAsType(source, R.id.weather_degree, "field 'weatherDegree'", TextView.class);
        // The layout must use a GifImageView here, since a plain ImageView fails the type check.
        target.liveStream=Utils.findRequiredViewAsType(source, R.id.live_stream, "field 'liveStream'", GifImageView.class);
    }

  @Override
  public void unbind() {
  }
}
