/*
 * Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNav of the SlidingRootNav library
 * (com.yarolegovich:sliding-root-nav), which no registry serves: the handle that inject() returns.
 */
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    void setMenuLocked(boolean locked);
}
