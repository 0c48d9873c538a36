package ges.com.antalyasmartcity.helpers.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public int a(int dx, RecyclerView.u recycler, RecyclerView.z state) {
        int orientation = U();
        if (orientation == 0) {
            // Horizontal
            int scrolled = super.a(dx, recycler, state);

            float midpoint = r() / 2.f;
            float d0 = 0.f;
            float d1 = midpoint * 1f;

            for (int i = 0; i < e(); i++) {
                View child = d(i);
                float childMidpoint =
                        (i(child)
                                + f(child))
                                / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Scale falls linearly from 1 at the midpoint to 0.95 at distance d1 or beyond.
                // For example, with midpoint 540, a child 270 away gets 1 - 0.05 * 270/540 =
                // 0.975.
                float scale = 1.f + (0.95f - 1.f) * (d - d0) / (d1 - d0);

                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            // Other orientations neither scroll nor rescale, and super is not called.
            return 0;
        }
    }

    @Override
    public void c(final RecyclerView.u recycler, final RecyclerView.z state){
        super.c(recycler,state);
        // Runs a zero-distance pass so scales are set right after layout, before any scroll.
        a(0,recycler,state);
    }
}
