/*
 * Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavLayout of the SlidingRootNav library
 * (com.yarolegovich:sliding-root-nav), which no registry serves. The content view slides aside
 * and shrinks to show the menu lying underneath, by a horizontal drag or by openMenu/closeMenu.
 */
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state, unlike the library's layout, which saves whether the menu was open and
 * restores it after recreation; so a rebuilt screen whose builder was given a saved bundle starts
 * with the menu shut.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final float END_SCALE = 0.65f;
    private static final long ANIMATION_MS = 250;

    private final List<DragListener> dragListeners = new ArrayList<>();
    private final int touchSlop;
    private View menuView;
    private View rootView;
    private int maxDragDistance;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean isMenuLocked;
    private boolean isContentClickableWhenMenuOpened = true;
    private float dragProgress;
    private ValueAnimator animator;

    private boolean dragging;
    private float downX, downY, downProgress;

    public SlidingRootNavLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setViews(View menuView, View rootView) {
        this.menuView = menuView;
        this.rootView = rootView;
        applyProgress(dragProgress);
    }

    void setMaxDragDistance(int distance) {
        maxDragDistance = distance;
    }

    void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        isContentClickableWhenMenuOpened = clickable;
    }

    void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    @Override
    public boolean isMenuOpened() {
        return dragProgress == 1f;
    }

    @Override
    public void openMenu() {
        openMenu(true);
    }

    public void openMenu(boolean animated) {
        changeMenuVisibility(animated, 1f);
    }

    @Override
    public void closeMenu() {
        changeMenuVisibility(true, 0f);
    }

    @Override
    public void setMenuLocked(boolean locked) {
        isMenuLocked = locked;
    }

    private void changeMenuVisibility(boolean animated, float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            applyProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(dragProgress, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void applyProgress(float progress) {
        dragProgress = Math.max(0f, Math.min(1f, progress));
        if (rootView != null) {
            float sign = gravity == SlideGravity.LEFT ? 1f : -1f;
            rootView.setPivotX(gravity == SlideGravity.LEFT ? 0f : rootView.getWidth());
            rootView.setPivotY(rootView.getHeight() / 2f);
            rootView.setTranslationX(sign * maxDragDistance * dragProgress);
            float scale = 1f - (1f - END_SCALE) * dragProgress;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        }
        if (menuView != null) {
            // A shut menu takes no touches that fall through the content.
            menuView.setVisibility(dragProgress == 0f ? INVISIBLE : VISIBLE);
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(dragProgress);
        }
    }

    private boolean isOnContent(MotionEvent event) {
        if (rootView == null) {
            return false;
        }
        float left = rootView.getX();
        float right = left + rootView.getWidth() * rootView.getScaleX();
        return event.getX() >= left && event.getX() <= right;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isMenuLocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downProgress = dragProgress;
                dragging = false;
                // A tap on the shrunk content closes the menu unless the content takes clicks.
                return dragProgress > 0f && !isContentClickableWhenMenuOpened && isOnContent(event);
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && (downProgress > 0f || isNearEdge(downX))) {
                    dragging = true;
                    if (animator != null) {
                        animator.cancel();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isNearEdge(float x) {
        float edge = maxDragDistance / 3f;
        return gravity == SlideGravity.LEFT ? x < edge : x > getWidth() - edge;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMenuLocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return dragProgress > 0f;
            case MotionEvent.ACTION_MOVE:
                if (dragging && maxDragDistance > 0) {
                    float sign = gravity == SlideGravity.LEFT ? 1f : -1f;
                    applyProgress(downProgress + sign * (event.getX() - downX) / maxDragDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    changeMenuVisibility(true, dragProgress > 0.5f ? 1f : 0f);
                } else if (dragProgress > 0f) {
                    closeMenu();
                }
                return true;
            default:
                return true;
        }
    }
}
