/*
 * Builds its layout in code: a 44dp tab row, a 1px divider, and a frame that stacks the content, a
 * dim mask and a popup frame holding one child per tab. setDropDownMenu must run before any tab is
 * tapped, because it creates the mask and the popup. Tab clicks then switch between openMenu and
 * closeMenu. mCurrent, the open tab index or -1, is the state every public method checks. Popup
 * children are kept in tab order, so tab i in mTabViews matches child i of mPopup.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar: a row of tabs above the content; tapping a tab opens its view as a drop-down panel
 * over the content (with a dim mask), tapping it again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Text colours for the open tab and for the other tabs, as opaque ARGB values.
     */
    private static final int SELECTED = 0xFFFF8A00, UNSELECTED = 0xFF333333;
    private final LinearLayout mTabs;
    private final FrameLayout mContainer;
    private View mMask;
    private FrameLayout mPopup;
    private final List<TextView> mTabViews = new ArrayList<>();
    private final List<String> mHeaders = new ArrayList<>();
    /**
     * -1 means closed; otherwise it is the index of the tab whose panel is showing.
     */
    private int mCurrent = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(Color.WHITE);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Truncates, unlike DisplayUtil.dip2px, which rounds: 10dp at density 2.75 is 27.5 and gives
     * 27.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * @param menuHeight height of the drop-down panel in px; 0 lets each panel take its own height.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, int menuHeight) {
        // Popup child i is shown for tab i, so the two lists must have the same length.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("one popup view per tab is needed");
        }
        // Clears the previous tabs, headers, content and open state, so calling this again
        // rebuilds the bar from scratch.
        mTabs.removeAllViews();
        mTabViews.clear();
        mHeaders.clear();
        mHeaders.addAll(tabTexts);
        mContainer.removeAllViews();
        mCurrent = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(UNSELECTED);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes it; tapping another tab switches panels
                    // directly, without closing first.
                    if (mCurrent == index) closeMenu();
                    else openMenu(index);
                }
            });
            mTabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabViews.add(tab);
        }
        // The frame was just emptied, so the content sits at the bottom of the stack, under the
        // mask and the popup added after it.
        mContainer.addView(contentView, 0);
        mMask = new View(getContext());
        mMask.setBackgroundColor(0x88888888);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask covers the whole content area above the content, so a tap outside the panel
        // lands on it and closes the menu.
        mContainer.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopup = new FrameLayout(getContext());
        mPopup.setVisibility(GONE);
        // Added last so it draws on top. With menuHeight 0 the frame wraps the one visible panel.
        mContainer.addView(mPopup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                menuHeight > 0 ? menuHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View v : popupViews) {
            // A view can have only one parent, so a popup view still attached elsewhere is
            // detached first; otherwise addView would throw.
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            v.setVisibility(GONE);
            mPopup.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void openMenu(int index) {
        mCurrent = index;
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setTextColor(i == index ? SELECTED : UNSELECTED);
            // Only the chosen panel stays visible inside the popup frame, which relies on the
            // popup children following tab order.
            mPopup.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopup.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        // Closing when nothing is open does nothing, so mask taps and repeated calls have no
        // effect.
        if (mCurrent == -1) return;
        mTabViews.get(mCurrent).setTextColor(UNSELECTED);
        mPopup.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrent = -1;
    }

    public boolean isShowing() {
        return mCurrent != -1;
    }

    /** Shows text on the tab that is open. */
    public void setTabText(String text) {
        // With no tab open nothing changes, so this must be called before closeMenu resets
        // mCurrent.
        if (mCurrent != -1) mTabViews.get(mCurrent).setText(text);
    }

    /** Puts the first tab back to its original header text. */
    public void setTabText1() {
        // Restores the text from mHeaders, the list given to setDropDownMenu; with no tabs it does
        // nothing.
        if (!mTabViews.isEmpty()) mTabViews.get(0).setText(mHeaders.get(0));
    }
}
