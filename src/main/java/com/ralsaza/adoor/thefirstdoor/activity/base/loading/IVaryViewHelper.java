/*
 * Declares a helper that swaps a view's displayed content for a custom layout and restores it,
 * with access to the current layout, its context and inflation from a layout id.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    /**
     * 获得当前的View
     *
     * @return
     */
    View getCurrentLayout();

    /**
     * 恢复View
     */
    void restoreView();

    /**
     * 显示自定义的View
     *
     * @param customLayout
     */
    void showLayout(View customLayout);

    /**
     * 把layoutId转化成View
     *
     * @param layoutId
     * @return
     */
    View inflate(int layoutId);

    Context getContext();

    View getView();
}
