/*
 * Contract of three calls, two of which take an int tag.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

/**
 * description: 隐藏底部菜单
 */

public interface HideBottom {

    void conceal_menuitem(int tag);

    void show_menuitem(int tag);

    void sethight();
}
