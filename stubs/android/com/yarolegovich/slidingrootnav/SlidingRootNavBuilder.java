/*
 * Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavBuilder of the SlidingRootNav library
 * (com.yarolegovich:sliding-root-nav), which no registry serves. inject() moves the activity's
 * content view into a SlidingRootNavLayout that keeps the menu layout underneath it.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {

    private static final int DEFAULT_DRAG_DIST_DP = 180;

    private final Activity activity;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private int menuLayoutRes;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean isMenuOpened;
    private boolean isContentClickableWhenMenuOpened = true;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder addDragListener(DragListener dragListener) {
        dragListeners.add(dragListener);
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        isMenuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        isContentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        menuLayoutRes = layout;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * The activity's content must hold exactly one view (call after setContentView).
     */
    public SlidingRootNav inject() {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView.getChildCount() != 1) {
            throw new IllegalStateException("SlidingRootNav: the content view must hold exactly one child");
        }
        if (menuLayoutRes == 0) {
            throw new IllegalStateException("SlidingRootNav: no menu layout given");
        }
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();

        SlidingRootNavLayout rootLayout = new SlidingRootNavLayout(activity);
        rootLayout.setId(View.generateViewId());
        rootLayout.setMaxDragDistance((int) (DEFAULT_DRAG_DIST_DP * activity.getResources().getDisplayMetrics().density));
        rootLayout.setGravity(gravity);
        rootLayout.setContentClickableWhenMenuOpened(isContentClickableWhenMenuOpened);
        for (DragListener listener : dragListeners) {
            rootLayout.addDragListener(listener);
        }
        View menuView = LayoutInflater.from(activity).inflate(menuLayoutRes, rootLayout, false);
        // The menu lies underneath, the content on top.
        rootLayout.addView(menuView);
        // The library puts a touch-consuming view between menu and content; here applyProgress
        // makes the shut menu invisible instead.
        rootLayout.addView(oldRoot);
        rootLayout.setViews(menuView, oldRoot);
        contentView.addView(rootLayout);

        if (savedState == null && isMenuOpened) {
            rootLayout.openMenu(false);
        }
        return rootLayout;
    }
}
