/*
 * Attaches the activity's layout views to its fields and detaches them again. bind looks up each
 * view by id in the given source and casts it to its field's type where the field is narrower than
 * View, then stores it on the target. unbind sets every one of those fields back to null. bind
 * must run after the layout is in place, and the fields are unusable once unbind has run.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class LiveMessageActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.LiveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing, and the quoted field description names the
    // field in the error. A cast failure reports the same description.
    view = (View) finder.findRequiredView(source, R.id.fanhui, "field 'mFanhui'");
    target.mFanhui = (ImageView) finder.castView(view, R.id.fanhui, "field 'mFanhui'");
    view = (View) finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = (RadioButton) finder.castView(view, R.id.message, "field 'mMessage'");
    view = (View) finder.findRequiredView(source, R.id.friend, "field 'mFriend'");
    target.mFriend = (RadioButton) finder.castView(view, R.id.friend, "field 'mFriend'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.add_friend, "field 'mAddFriend'");
    target.mAddFriend = (TextView) finder.castView(view, R.id.add_friend, "field 'mAddFriend'");
    // mLine1, mLine2 and view2 are declared as plain View, so these views are stored without a
    // cast.
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = (View) finder.findRequiredView(source, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
    target.mAnalyzeViewpager = (ViewPager) finder.castView(view, R.id.analyze_viewpager, "field 'mAnalyzeViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected while the target object lives on.
    target.mFanhui = null;
    target.mMessage = null;
    target.mFriend = null;
    target.mRadioGroup = null;
    target.mAddFriend = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.view2 = null;
    target.mAnalyzeViewpager = null;
  }
}
