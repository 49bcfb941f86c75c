/*
 * Base fragment that sends both a SwipeRefreshLayout pull and the retry taps on its empty and
 * error views to the one refresh method that subclasses implement. The argument tells the subclass
 * which path triggered it: true for the swipe, false for a retry tap.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;

/*
 * 提供下拉刷新、无数据、请求错误状态的托管功能。
 */
public abstract class RefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 由子类实现刷新功能
     * 
     * @param isFromOnRefreshListener
     *            true标示当前刷新是因为触发了SwipeRefreshLayout的刷新事件而请求刷新，false表示主动发起。
     */
    protected abstract void refresh(boolean isFromOnRefreshListener);

    /**
     * findViewById looks up the view with id root in the subclass layout and returns it as the
     * loading target.
     */
    @Override protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    @Override public void onRefresh() {
        refresh(true);
    }

    // 无数据
    @Override
    public void showEmpty(String msg) {
        showEmpty(msg, new View.OnClickListener() {
             @Override public void onClick(View v) {
                refresh(false);
            }
        });
    }

    // 出错
    @Override
    public void showError() {
        showError(new View.OnClickListener() {
            @Override public void onClick(View v) {
                refresh(false);
            }
        });
    }
    
}
