/*
 * Declares the operations for switching a screen among loading, empty, error, network-error,
 * custom-view and restored states, and for showing and dismissing a progress dialog. Overloads let
 * a caller pass a message, a resource id and a click listener, and getContext exposes the context
 * behind these views.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.content.Context;
import android.view.View;

public interface ActivityAssistMethods {

    void showLoading();

    void showLoading(String message);

    void showEmpty();

    void showEmpty(String message);

    void showEmpty(String message, View.OnClickListener onClickListener);

    void showEmpty(int res, String message, View.OnClickListener onClickListener);

    void showEmpty(View.OnClickListener onClickListener);

    void showError();

    void showError(String message);

    void showError(View.OnClickListener onClickListener);

    void showError(String message, View.OnClickListener onClickListener);

    void showNetworkError();

    void showNetworkError(View.OnClickListener onClickListener);

    void restore();

    void showProgressDialog();

    void dismissProgressDialog();

    void showCustomView(View view);

    Context getContext();

    void showEmptyImg(int res, String message, View.OnClickListener onClickListener);

}
