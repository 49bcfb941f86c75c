/*
 * Gives fragments a one-time hook for the first moment they are both laid out and visible, plus
 * loading, empty, error and progress states. onViewCreated builds the VaryViewHelperController
 * over getLoadingTargetView(), calls initViewsAndEvents() and marks the view ready. Both
 * onViewCreated and setUserVisibleHint then call checkFirstVisible, so onFirstUserVisible fires on
 * whichever of the two comes last. Each show and restore method forwards to the controller, and
 * the progress dialog is created on first use and dismissed when the view is destroyed.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.activity.base.loading.VaryViewHelperController;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;

/**
 * Fragment base: after the view is created it sets up the loading, empty and error states over
 * getLoadingTargetView() and calls initViewsAndEvents(); onFirstUserVisible() runs once, the first
 * time the fragment is both created and visible to the user (inside a pager: when its page shows).
 */
public abstract class BaseFragment extends Fragment implements ActivityAssistMethods {
    private VaryViewHelperController mVaryViewHelperController;
    private MProgressDialog mProgressDialog;
    /**
     * mFirstVisible starts true and is cleared only when the hook runs, so onFirstUserVisible runs
     * at most once per fragment instance.
     */
    private boolean mViewReady, mFirstVisible = true;

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected void onFirstUserVisible() {
    }

    protected View findViewById(int id) {
        // Returns null before onCreateView has produced a view, and after that view is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getLoadingTargetView() is called twice here. When it returns null, no controller is
        // built and every state method later throws through helper().
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        // Views are set up before the ready flag is raised, so onFirstUserVisible can rely on
        // them.
        initViewsAndEvents();
        mViewReady = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Outside a pager the visible hint keeps its default of true, so the check in
        // onViewCreated fires the hook. Inside a pager, this call fires it when the page is shown
        // after its view already exists.
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // For example, if a pager page gets its hint before its view exists, this check does
        // nothing at that point, and the later call from onViewCreated fires the hook.
        if (mFirstVisible && mViewReady && getUserVisibleHint()) {
            mFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed here so it does not stay on screen after the fragment's view is
        // gone.
        dismissProgressDialog();
    }

    /**
     * Every state method goes through here, and it fails with a clear message when no target view
     * was given.
     */
    private VaryViewHelperController helper() {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return mVaryViewHelperController;
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String message) {
        helper().showLoading(message);
    }

    @Override
    public void showEmpty() {
        showEmpty("");
    }

    @Override
    public void showEmpty(String message) {
        showEmpty(message, null);
    }

    @Override
    public void showEmpty(View.OnClickListener onClickListener) {
        showEmpty(null, onClickListener);
    }

    @Override
    public void showEmpty(String message, View.OnClickListener onClickListener) {
        helper().showEmpty(message, onClickListener);
    }

    @Override
    public void showEmpty(int res, String message, View.OnClickListener onClickListener) {
        helper().showEmpty(res, message, onClickListener);
    }

    @Override
    public void showEmptyImg(int res, String message, View.OnClickListener onClickListener) {
        helper().showEmptyImg(res, message, onClickListener);
    }

    @Override
    public void showError() {
        showError("");
    }

    @Override
    public void showError(String message) {
        showError(message, null);
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        showError("", onClickListener);
    }

    @Override
    public void showError(String message, View.OnClickListener onClickListener) {
        helper().showError(message, onClickListener);
    }

    @Override
    public void showNetworkError() {
        showNetworkError(null);
    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {
        helper().showNetworkError(onClickListener);
    }

    @Override
    public void showCustomView(View view) {
        helper().showCustomView(view);
    }

    @Override
    public void restore() {
        helper().restore();
    }

    @Override
    public void showProgressDialog() {
        // Does nothing while the fragment is detached from an activity.
        if (getActivity() == null) return;
        // Created on first use and then reused; calling this while it is already showing does
        // nothing.
        if (mProgressDialog == null) mProgressDialog = new MProgressDialog(getActivity(), true);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }
}
