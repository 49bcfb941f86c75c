/*
 * Implements ActivityAssistMethods with every method body empty, so each show, restore and dialog
 * call does nothing and touches no view. getContext returns null rather than a Context. An
 * instance can therefore stand in wherever the interface is expected, but a caller that inflates
 * views or resolves resources through getContext must handle that null.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.content.Context;
import android.view.View;

public class ActivityAssistMethodsImpl implements ActivityAssistMethods {

    /**
     * 正在加载
     */
    public void showLoading() {
    }

    @Override
    public void showLoading(String message) {

    }

    public void showEmpty() {

    }

    public void showEmpty(String message) {

    }

    @Override
    public void showEmpty(String message, View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty(int res, String message, View.OnClickListener onClickListener) {
    }

    @Override
    public void showEmptyImg(int res, String message, View.OnClickListener onClickListener) {

    }

    @Override
    public void showEmpty(View.OnClickListener onClickListener) {

    }


    public void showError() {


    }

    public void showError(String message) {

    }

    public void showError(View.OnClickListener onClickListener) {

    }

    public void showError(String message, View.OnClickListener onClickListener) {

    }

    /**
     * 提示用户网络错误，请点击重试
     */
    public void showNetworkError() {

    }

    public void showNetworkError(View.OnClickListener onClickListener) {

    }

    /**
     * 恢复内容显示
     */
    public void restore() {


    }

    public void showProgressDialog() {

    }

    public void dismissProgressDialog() {

    }

    public void showCustomView(View customerView) {

    }

    /**
     * Returns null, so nothing can be inflated or looked up through the context of this instance.
     */
    public Context getContext() {
        return null;
    }
}
