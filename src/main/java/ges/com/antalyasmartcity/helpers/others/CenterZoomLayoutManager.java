/*
 * Horizontal LinearLayoutManager that shrinks each visible child by how far its centre sits from
 * the middle of the list, so the centred item looks largest. Scaling runs after every horizontal
 * scroll and once after each layout pass, through a zero-distance scroll. In vertical orientation
 * it scrolls nothing horizontally.
 */
package ges.com.antalyasmartcity.helpers.others;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        // 0 is LinearLayoutManager.HORIZONTAL.
        if (orientation == 0) {
            // Horizontal
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            float midpoint = getWidth() / 2.f;
            float d0 = 0.f;
            // d1 is the distance at which shrinking stops, half the width, so any child centred at
            // or past an edge gets the smallest scale.
            float d1 = midpoint * 1f;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedRight(child)
                                + getDecoratedLeft(child))
                                / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Linear from 1.0 at the centre down to 0.95 at distance d1; e.g. width 1000,
                // child centre 750: d = 250, scale = 1 - 0.05 * 250/500 = 0.975.
                float scale = 1.f + (0.95f - 1.f) * (d - d0) / (d1 - d0);

                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            // Reports no horizontal movement consumed when the list is vertical.
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state){
        super.onLayoutChildren(recycler,state);
        // A scroll of 0 applies the scaling to freshly laid-out children without moving them.
        scrollHorizontallyBy(0,recycler,state);
    }
}
