/*
 * Stand-in for com.yarolegovich.slidingrootnav.callback.DragListener of the SlidingRootNav library
 * (com.yarolegovich:sliding-root-nav), which no registry serves.
 */
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {

    /**
     * progress runs from 0 (menu shut) to 1 (menu fully open).
     */
    void onDrag(float progress);
}
