/*
 * Stand-in for com.yarolegovich.slidingrootnav.SlideGravity of the SlidingRootNav library
 * (com.yarolegovich:sliding-root-nav), which no registry serves: the side the menu opens from.
 */
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
