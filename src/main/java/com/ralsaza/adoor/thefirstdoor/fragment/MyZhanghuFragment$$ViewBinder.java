/*
 * Wires the recharge screen's seven views into the matching fields of a MyZhanghuFragment and
 * clears them again. bind looks up each view by its resource id in the given source, casts it to
 * the field's widget type and stores it. unbind sets the same seven fields back to null, so bind
 * must run before any field is read and unbind once the layout is gone.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyZhanghuFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.MyZhanghuFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails here
     * instead of leaving a null field, and the quoted text names the field in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.accountNum, "field 'mAccountNum'");
        target.mAccountNum = (TextView) finder.castView(view, R.id.accountNum, "field 'mAccountNum'");
        view = (View) finder.findRequiredView(source, R.id.lvRecharge, "field 'mLvRecharge'");
        target.mLvRecharge = (GridView) finder.castView(view, R.id.lvRecharge, "field 'mLvRecharge'");
        view = (View) finder.findRequiredView(source, R.id.check_agree, "field 'mCheckAgree'");
        target.mCheckAgree = (CheckBox) finder.castView(view, R.id.check_agree, "field 'mCheckAgree'");
        view = (View) finder.findRequiredView(source, R.id.c_agree_content, "field 'mCAgreeContent'");
        target.mCAgreeContent = (TextView) finder.castView(view, R.id.c_agree_content, "field 'mCAgreeContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp'");
        target.mTvHelp = (TextView) finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
        view = (View) finder.findRequiredView(source, R.id.tv_jilu, "field 'mTvJilu'");
        target.mTvJilu = (TextView) finder.castView(view, R.id.tv_jilu, "field 'mTvJilu'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
        target.mTvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    }

    /**
     * Drops every view reference set by bind, so the fragment keeps nothing from a destroyed
     * layout and its callbacks can test these fields for null.
     */
    @Override public void unbind(T target) {
        target.mAccountNum = null;
        target.mLvRecharge = null;
        target.mCheckAgree = null;
        target.mCAgreeContent = null;
        target.mTvHelp = null;
        target.mTvJilu = null;
        target.mTvPay = null;
    }
}
