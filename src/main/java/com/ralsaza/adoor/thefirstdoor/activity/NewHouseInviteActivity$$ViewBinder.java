/*
 * Binds the views of NewHouseInviteActivity by looking up each id in the source, casting it to the
 * field's declared type and storing it on the target; unbind sets the same fields back to null.
 * Each lookup passes a description naming the field, so a missing or wrongly typed view fails with
 * the field identified.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class NewHouseInviteActivity$$ViewBinder<T extends NewHouseInviteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is looked up with findRequiredView, so the layout must contain all nine ids or
   * binding fails at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.l_tv, "field 'mLTv'");
    target.mLTv = finder.castView(view, R.id.l_tv, "field 'mLTv'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.release, "field 'mRelease'");
    target.mRelease = finder.castView(view, R.id.release, "field 'mRelease'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tvProperty, "field 'mTvProperty'");
    target.mTvProperty = finder.castView(view, R.id.tvProperty, "field 'mTvProperty'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'mRemarks'");
    target.mRemarks = finder.castView(view, R.id.remarks, "field 'mRemarks'");
    // mBackground is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = view;
  }

  /**
   * Clears exactly the nine fields assigned in bind, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMainTitle = null;
    target.mLTv = null;
    target.mRlTitle = null;
    target.mRelease = null;
    target.mTvArea = null;
    target.mTvProperty = null;
    target.mTvPrice = null;
    target.mRemarks = null;
    target.mBackground = null;
  }
}
