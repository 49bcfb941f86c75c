/*
 * Fills the view fields of HouseManagerActivity from its layout and clears them again. bind looks
 * up each id through the ButterKnife finder, which fails with an error naming the field if the
 * view is absent. It then casts the view to the field's declared type. unbind sets the same twenty
 * fields back to null so the target no longer holds the views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Typed on T, a HouseManagerActivity or subclass, so it can write the activity's package-private
 * fields directly; that access only works because both sit in the same package.
 */
public class HouseManagerActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is only handed on to the finder, and the one local view is reused for every lookup.
     * The quoted field text in each call feeds only the error message, so it should track the
     * field name if a field is renamed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        // castView casts to the field's type, a TextView here, so a layout that puts another
        // widget type under this id fails at bind time instead of at first use.
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.create_many_house, "field 'createManyHouse'");
        target.createManyHouse = finder.castView(view, R.id.create_many_house, "field 'createManyHouse'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
        target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
        view = finder.findRequiredView(source, R.id.rabNew, "field 'rabNew'");
        target.rabNew = finder.castView(view, R.id.rabNew, "field 'rabNew'");
        view = finder.findRequiredView(source, R.id.rabOld, "field 'rabOld'");
        target.rabOld = finder.castView(view, R.id.rabOld, "field 'rabOld'");
        view = finder.findRequiredView(source, R.id.rabRent, "field 'rabRent'");
        target.rabRent = finder.castView(view, R.id.rabRent, "field 'rabRent'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        // line1 to line4 are declared as plain View, so the found view is assigned with no cast;
        // the same holds for line4 at the end.
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line3 = view;
        // The id is lv_house while the field is mLv_house; the error text quotes the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.lv_house, "field 'mLv_house'");
        target.mLv_house = finder.castView(view, R.id.lv_house, "field 'mLv_house'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
        target.sure = finder.castView(view, R.id.sure, "field 'sure'");
        view = finder.findRequiredView(source, R.id.house_empty, "field 'house_empty'");
        target.house_empty = finder.castView(view, R.id.house_empty, "field 'house_empty'");
        view = finder.findRequiredView(source, R.id.live_house_empty, "field 'live_house_empty'");
        target.live_house_empty = finder.castView(view, R.id.live_house_empty, "field 'live_house_empty'");
        view = finder.findRequiredView(source, R.id.create_house, "field 'mCreateHouse'");
        target.mCreateHouse = finder.castView(view, R.id.create_house, "field 'mCreateHouse'");
        view = finder.findRequiredView(source, R.id.linear_create, "field 'mLinearCreate'");
        target.mLinearCreate = finder.castView(view, R.id.linear_create, "field 'mLinearCreate'");
        view = finder.findRequiredView(source, R.id.topic, "field 'topic'");
        target.topic = finder.castView(view, R.id.topic, "field 'topic'");
        view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line4 = view;
    }

    /**
     * Clears all twenty references that bind sets, the divider views included; any field added to
     * bind needs a matching null here or the target keeps that view after unbinding.
     */
    @Override public void unbind(T target) {
        target.mainTitle = null;
        target.createManyHouse = null;
        target.ivBack = null;
        target.relativeTitle = null;
        target.rabNew = null;
        target.rabOld = null;
        target.rabRent = null;
        target.radioGroup = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.mLv_house = null;
        target.ll_bottom = null;
        target.sure = null;
        target.house_empty = null;
        target.live_house_empty = null;
        target.mCreateHouse = null;
        target.mLinearCreate = null;
        target.topic = null;
        target.line4 = null;
    }
}
