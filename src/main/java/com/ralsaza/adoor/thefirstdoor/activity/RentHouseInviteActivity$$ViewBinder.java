/*
 * Wires each of the eleven view fields of RentHouseInviteActivity to its layout id when bind runs,
 * and sets every one of them back to null in unbind. Binding runs top to bottom through one shared
 * local, so a field is usable only after bind has reached it.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class RentHouseInviteActivity$$ViewBinder<T extends RentHouseInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. findRequiredView throws if the id is absent from
    // source, and the quoted field name goes into that error message.
    View view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    // castView converts the found view to the field's declared type, here TextView, and fails with
    // the same field name if the types disagree.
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
    view = finder.findRequiredView(source, R.id.tvRentType, "field 'mTvRentType'");
    target.mTvRentType = finder.castView(view, R.id.tvRentType, "field 'mTvRentType'");
    view = finder.findRequiredView(source, R.id.tvCovered, "field 'mTvCovered'");
    target.mTvCovered = finder.castView(view, R.id.tvCovered, "field 'mTvCovered'");
    view = finder.findRequiredView(source, R.id.tvRemarks, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.tvRemarks, "field 'mTvRemarks'");
    // mBackground is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mBackground = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the same eleven fields that bind set stops the target from referring to views of a
    // released layout.
    target.mMainTitle = null;
    target.mLTv = null;
    target.mRlTitle = null;
    target.mRelease = null;
    target.mTvArea = null;
    target.mTvProperty = null;
    target.mTvPrice = null;
    target.mTvRentType = null;
    target.mTvCovered = null;
    target.mTvRemarks = null;
    target.mBackground = null;
  }
}
