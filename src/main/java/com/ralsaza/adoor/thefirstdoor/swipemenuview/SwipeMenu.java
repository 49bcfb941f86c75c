/*
 * Holds, in insertion order, the items a SwipeMenuCreator adds for one row. MenuLayout turns them
 * into buttons from left to right.
 */
package com.ralsaza.adoor.thefirstdoor.swipemenuview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a SwipeMenuCreator puts behind one list row.
 */
public class SwipeMenu {
    private Context mContext;
    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() { return mContext; }

    public void addMenuItem(SwipeMenuItem item) { mItems.add(item); }

    public void removeMenuItem(SwipeMenuItem item) { mItems.remove(item); }

    /**
     * Returns the live list, so changes made through it change the menu.
     */
    public List<SwipeMenuItem> getMenuItems() { return mItems; }

    public SwipeMenuItem getMenuItem(int index) { return mItems.get(index); }
}
