/*
 * Plain settings for one menu button, read by MenuLayout when it builds and measures the row.
 */
package com.ralsaza.adoor.thefirstdoor.swipemenuview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: title (size in sp, color), optional icon, background and width in px.
 */
public class SwipeMenuItem {
    private Context mContext;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    /**
     * The default of 0 leaves the TextView's own size. MenuLayout applies only positive values, as
     * sp.
     */
    private int titleSize;
    /**
     * In pixels, 0 by default. MenuLayout sums the widths to size the menu, so an item given no
     * width takes no space.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() { return mContext; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * Resolves the string resource through the context at call time.
     */
    public void setTitle(int resId) { this.title = mContext.getString(resId); }
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
    public Drawable getBackground() { return background; }
    public void setBackground(Drawable background) { this.background = background; }
    public int getTitleColor() { return titleColor; }
    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
    public int getTitleSize() { return titleSize; }
    public void setTitleSize(int titleSize) { this.titleSize = titleSize; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
}
