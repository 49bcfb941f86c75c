/*
 * Connects BDingFangActivity's view fields to the views in its layout. bind looks up sixteen ids
 * in the source, casts each found view to its field's type where needed, and writes it straight
 * into the target's field. unbind sets those same sixteen fields back to null. bind has to run
 * before the activity touches any of these fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

/**
 * T is bounded by BDingFangActivity, and the fields are written directly as target.x. So every
 * bound field in the activity must be visible from this package and cannot be private.
 */
public class BDingFangActivity$$ViewBinder<T extends BDingFangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. In each pair of lines, findRequiredView
        // finds the view by id in source, and castView then assigns it. The quoted text names the
        // target field, so a missing or wrongly typed view can be traced to its field.
        View view;
        view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
        target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
        target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
        view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
        target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
        target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mPulltofreshlistview'");
        target.mPulltofreshlistview = finder.castView(view, R.id.lv, "field 'mPulltofreshlistview'");
        view = finder.findRequiredView(source, R.id.lv1, "field 'mlistviewCustomer'");
        target.mlistviewCustomer = finder.castView(view, R.id.lv1, "field 'mlistviewCustomer'");
        view = finder.findRequiredView(source, R.id.search_search, "field 'searchName'");
        target.searchName = finder.castView(view, R.id.search_search, "field 'searchName'");
        view = finder.findRequiredView(source, R.id.sendOrder, "field 'mSendOrder'");
        target.mSendOrder = finder.castView(view, R.id.sendOrder, "field 'mSendOrder'");
        view = finder.findRequiredView(source, R.id.acceptOrder, "field 'mAcceptOrder'");
        target.mAcceptOrder = finder.castView(view, R.id.acceptOrder, "field 'mAcceptOrder'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
        // mLine1 and mLine2 are declared as plain View, so the found view is assigned as is, with
        // no castView step.
        view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine1 = view;
        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = view;
        view = finder.findRequiredView(source, R.id.havaLayout, "field 'havaLayout'");
        target.havaLayout = finder.castView(view, R.id.havaLayout, "field 'havaLayout'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
        view = finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
        target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the sixteen fields that bind sets, in the same order, so the activity
        // stops holding its views. A field added to bind needs a matching line here.
        target.mRImage = null;
        target.mMainTitle = null;
        target.mRText = null;
        target.mLImage = null;
        target.mRlTitle = null;
        target.mPulltofreshlistview = null;
        target.mlistviewCustomer = null;
        target.searchName = null;
        target.mSendOrder = null;
        target.mAcceptOrder = null;
        target.mRadioGroup = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.havaLayout = null;
        target.empty_layout = null;
        target.mEmptyText = null;
    }
}
