/*
 * Copies the popup's ten views out of an inflated layout into the matching fields of a
 * ForesShowPop, and clears them again. bind looks up each id through the ButterKnife Finder and
 * casts the view to the field's declared type. unbind sets the same ten fields back to null so the
 * target no longer holds its views. Every lookup is required, so the layout must contain the views
 * of both the first panel and the twenty panel, even though a given popup shows only one of them.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForesShowPop$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.pop.ForesShowPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error ButterKnife raises when this id is missing
    // from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.content_title, "field 'mContentTitle'");
    target.mContentTitle = finder.castView(view, R.id.content_title, "field 'mContentTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
    view = finder.findRequiredView(source, R.id.activity_fores_show_pop, "field 'mActivityForesShowPop'");
    target.mActivityForesShowPop = finder.castView(view, R.id.activity_fores_show_pop, "field 'mActivityForesShowPop'");
    view = finder.findRequiredView(source, R.id.foresshow, "field 'mForesshow'");
    target.mForesshow = finder.castView(view, R.id.foresshow, "field 'mForesshow'");
    view = finder.findRequiredView(source, R.id.content_title_twenty, "field 'mContentTitleTwenty'");
    target.mContentTitleTwenty = finder.castView(view, R.id.content_title_twenty, "field 'mContentTitleTwenty'");
    view = finder.findRequiredView(source, R.id.time_twenty, "field 'mTimeTwenty'");
    target.mTimeTwenty = finder.castView(view, R.id.time_twenty, "field 'mTimeTwenty'");
    view = finder.findRequiredView(source, R.id.cancel_twenty, "field 'mCancelTwenty'");
    target.mCancelTwenty = finder.castView(view, R.id.cancel_twenty, "field 'mCancelTwenty'");
    view = finder.findRequiredView(source, R.id.sure_twenty, "field 'mSureTwenty'");
    target.mSureTwenty = finder.castView(view, R.id.sure_twenty, "field 'mSureTwenty'");
    view = finder.findRequiredView(source, R.id.foresshow_twenty, "field 'mForesshowTwenty'");
    target.mForesshowTwenty = finder.castView(view, R.id.foresshow_twenty, "field 'mForesshowTwenty'");
  }

  /**
   * Clears exactly the fields that bind set, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mContentTitle = null;
    target.mCancel = null;
    target.mSure = null;
    target.mActivityForesShowPop = null;
    target.mForesshow = null;
    target.mContentTitleTwenty = null;
    target.mTimeTwenty = null;
    target.mCancelTwenty = null;
    target.mSureTwenty = null;
    target.mForesshowTwenty = null;
  }
}
