/*
 * One void callback with no arguments; it carries no page or position data.
 */
package com.ralsaza.adoor.thefirstdoor.refresh;

/**
 * 用于实现上滑加载更多监听
 */

public interface LoadMoreListener {
    void onLoadMore();
}
