package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.support.design.widget.TabLayout;

public class TabLayoutUtils {

    /** Makes the selected-tab indicator as wide as the tab's text instead of the whole tab. */
    public static void setIndicatorWidth(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
