/*
 * Attaches DingFangDetailActivity's eleven view fields to views found in a source, and detaches
 * them again. bind looks each id up through the ButterKnife finder, casts the view to the type of
 * the matching field and stores it on the target; unbind sets the same eleven fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class DingFangDetailActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.DingFangDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout lacking this id makes bind fail at once; the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    // castView takes its target type from the field being assigned, so a view of another class
    // fails here rather than later.
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.one, "field 'mOne'");
    target.mOne = finder.castView(view, R.id.one, "field 'mOne'");
    view = finder.findRequiredView(source, R.id.two, "field 'mTwo'");
    target.mTwo = finder.castView(view, R.id.two, "field 'mTwo'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.one_x, "field 'mOneX'");
    target.mOneX = finder.castView(view, R.id.one_x, "field 'mOneX'");
    view = finder.findRequiredView(source, R.id.two_x, "field 'mTwoX'");
    target.mTwoX = finder.castView(view, R.id.two_x, "field 'mTwoX'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, each field reads null until bind runs again, so views touched after this point
    // must be rebound first.
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mVp = null;
    target.mOne = null;
    target.mTwo = null;
    target.mRg = null;
    target.mOneX = null;
    target.mTwoX = null;
  }
}
