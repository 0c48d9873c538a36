/*
 * Supplies a ViewPager with one full-screen, zoomable image page per URL in imageUrls.
 * instantiateItem inflates a page, loads the URL at that position into its PhotoView and attaches
 * the page to the pager. The page view is also returned as the pager's key object, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to detach it.
 */
package app.fullscreen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;

import java.util.ArrayList;

public class FullScreenImagePagerAdapter extends PagerAdapter {
    /**
     * Kept by reference, not copied. getCount reads its size on every call, so any edit to this
     * list needs notifyDataSetChanged on the adapter.
     */
    public ArrayList<String> imageUrls;
    public Context context;
    public LayoutInflater inflater;

    public FullScreenImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.full_screen_image_layout, container, false);
        PhotoView zoomView = (PhotoView) itemView.findViewById(R.id.sliderImage);
        zoomView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        zoomView.setBackgroundColor(Color.parseColor("#000000"));
        AppUtils.loadImage(context, imageUrls.get(position), zoomView);
        ViewPager vp = (ViewPager) container;
        vp.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
