/*
 * Pages through a fixed array of layout resources in a ViewPager, inflating one layout per page
 * and using the inflated View itself as the page key.
 */
package app.intro.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public int[] layouts;

    public ImagePagerAdapter(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    @Override public int getCount() {
        return layouts.length;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the same View it added to the container.
        return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false so that the next line adds the view to the container exactly once.
        View view = inflater.inflate(layouts[position], container, false);

        container.addView(view);

        return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
