/*
 * Adds refresh wiring to TitleActivity: a swipe refresh calls refresh(true), while the retry
 * listeners attached to the default empty and error states call refresh(false). The loading target
 * is the view with id root, so content must sit inside it.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Title+多视图+下拉刷新 的封装Activity。
 * {@link #getLoadingTargetView}返回的视图默认用于加载，所以请务必使用此视图包裹你的内容视图。
 */
public abstract class RefreshActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {



    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    public void onRefresh() {
        // true marks a pull-to-refresh, so a subclass can tell it apart from a click on the empty
        // or error view.
        refresh(true);
    }

    @Override
    public void showEmpty() {
        showEmpty("没有数据~");
    }

    @Override
    public void showEmpty(String message) {
        showEmpty(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showError() {
        showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    protected abstract void refresh(boolean isPullToRefresh);
}
