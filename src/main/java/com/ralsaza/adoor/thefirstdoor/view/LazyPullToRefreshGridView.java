/*
 * A PullToRefreshGridView subclass that adds nothing. Each of its four constructors forwards its
 * arguments to the matching library constructor, so it behaves like the base grid.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class LazyPullToRefreshGridView extends PullToRefreshGridView {
    public LazyPullToRefreshGridView(Context context) {
        super(context);
    }

    public LazyPullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyPullToRefreshGridView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    /**
     * animStyle picks the library's loading-indicator animation and mode picks the pull
     * directions.
     */
    public LazyPullToRefreshGridView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }
}
