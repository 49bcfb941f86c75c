/*
 * Connects the room-reservation activity's view fields to views in its layout, and releases them
 * again. bind looks up each view id in source, casts it to the field's declared type and stores it
 * on target. unbind sets the same 23 fields back to null. The description string passed with each
 * lookup names the target field, so a missing view or a view of the wrong class fails with an
 * error that points at that field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by the activity, so this binder accepts that activity or any subclass of it. It
 * writes the activity's fields directly, which is why those fields cannot be private.
 */
public class BNRoomReservationAct$$ViewBinder<T extends BNRoomReservationAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. So
        // once bind returns, every field assigned here is non-null.
        view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
        // castView converts the found view to the field's type, taken from the assignment target.
        // A view of the wrong class fails here with the field description, not later at first use.
        target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
        target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
        view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
        target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
        view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
        target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
        target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
        // This id and field pair is bound like the others, but the shown activity code never reads
        // mActivityBnorderLookHouse after binding.
        view = finder.findRequiredView(source, R.id.activity_bnorder_look_house, "field 'mActivityBnorderLookHouse'");
        target.mActivityBnorderLookHouse = finder.castView(view, R.id.activity_bnorder_look_house, "field 'mActivityBnorderLookHouse'");
        view = finder.findRequiredView(source, R.id.all, "field 'mAll'");
        target.mAll = finder.castView(view, R.id.all, "field 'mAll'");
        view = finder.findRequiredView(source, R.id.bespeak, "field 'mBespeak'");
        target.mBespeak = finder.castView(view, R.id.bespeak, "field 'mBespeak'");
        view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
        target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
        view = finder.findRequiredView(source, R.id.complete, "field 'mComplete'");
        target.mComplete = finder.castView(view, R.id.complete, "field 'mComplete'");
        view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
        target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
        view = finder.findRequiredView(source, R.id.borker_screen, "field 'mBorkerScreen'");
        target.mBorkerScreen = finder.castView(view, R.id.borker_screen, "field 'mBorkerScreen'");
        view = finder.findRequiredView(source, R.id.all_c, "field 'mAllC'");
        target.mAllC = finder.castView(view, R.id.all_c, "field 'mAllC'");
        view = finder.findRequiredView(source, R.id.bespeak_c, "field 'mBespeakC'");
        target.mBespeakC = finder.castView(view, R.id.bespeak_c, "field 'mBespeakC'");
        view = finder.findRequiredView(source, R.id.sure_c, "field 'mSureC'");
        target.mSureC = finder.castView(view, R.id.sure_c, "field 'mSureC'");
        view = finder.findRequiredView(source, R.id.complete_c, "field 'mCompleteC'");
        target.mCompleteC = finder.castView(view, R.id.complete_c, "field 'mCompleteC'");
        view = finder.findRequiredView(source, R.id.close_c, "field 'mCloseC'");
        target.mCloseC = finder.castView(view, R.id.close_c, "field 'mCloseC'");
        view = finder.findRequiredView(source, R.id.customer_screen, "field 'mCustomerScreen'");
        target.mCustomerScreen = finder.castView(view, R.id.customer_screen, "field 'mCustomerScreen'");
        view = finder.findRequiredView(source, R.id.pop_ll, "field 'mPopLl'");
        target.mPopLl = finder.castView(view, R.id.pop_ll, "field 'mPopLl'");
        // mViewBlank is declared as a plain View, so the found view is stored without a castView
        // step.
        view = finder.findRequiredView(source, R.id.view_blank, "field 'mViewBlank'");
        target.mViewBlank = view;
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, in the same order. After unbind, any access to
        // these fields sees null, which is why the activity's refreshComplete checks mRecycleview
        // before use.
        target.mRImage = null;
        target.mMainTitle = null;
        target.mShowMore = null;
        target.mRText = null;
        target.mLImage = null;
        target.mRlTitle = null;
        target.mTitle = null;
        target.mRecycleview = null;
        target.mActivityBnorderLookHouse = null;
        target.mAll = null;
        target.mBespeak = null;
        target.mSure = null;
        target.mComplete = null;
        target.mClose = null;
        target.mBorkerScreen = null;
        target.mAllC = null;
        target.mBespeakC = null;
        target.mSureC = null;
        target.mCompleteC = null;
        target.mCloseC = null;
        target.mCustomerScreen = null;
        target.mPopLl = null;
        target.mViewBlank = null;
    }
}
