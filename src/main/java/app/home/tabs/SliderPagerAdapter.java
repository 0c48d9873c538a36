/*
 * Pager adapter that shows each slider entry as an image page. instantiateItem inflates a page,
 * loads the entry's image link with Glide, and makes a tap pass the entry's link to
 * AppUtils.openUrl. The inflated view itself is returned as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package app.home.tabs;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {
  public Context context;
  public ArrayList<HomeDetailModel.Slider> sliders;
  public LayoutInflater inflater;

  public SliderPagerAdapter(Context context, ArrayList<HomeDetailModel.Slider> sliders) {
    this.context = context;
    this.sliders = sliders;
  }

  @Override public int getCount() {
    // The page count follows the list's size each time it is asked.
    return sliders.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View logView = inflater.inflate(R.layout.slider_layout, null);
    RoundedImageView imageView = (RoundedImageView) logView.findViewById(R.id.sliderImage);
    Glide.with(context.getApplicationContext()).load(sliders.get(position).getImageLink()).into(imageView);
    ((ViewPager) container).addView(logView, 0);
    imageView.setOnClickListener(v -> {
      // The lambda captures the position, so a tap reads this page's entry at tap time; a null
      // link makes the tap do nothing.
      if (sliders.get(position).getLink() != null) {
        AppUtils.openUrl(context, sliders.get(position).getLink());
      }
    });
    return logView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView((View) object);
  }
}
