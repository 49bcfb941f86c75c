/*
 * Wires the seven view fields of PeopleInfoFragment to their views and clears them again. bind
 * looks each one up by id in the given source and casts it to the field's type. unbind sets all
 * seven back to null, so the fragment keeps no views after its view is gone.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class PeopleInfoFragment$$ViewBinder<T extends PeopleInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a source missing any of these ids fails here. The quoted field
   * name is passed only so that the failure can name the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.broker_id, "field 'mBrokerId'");
    target.mBrokerId = finder.castView(view, R.id.broker_id, "field 'mBrokerId'");
    view = finder.findRequiredView(source, R.id.fans, "field 'mFans'");
    target.mFans = finder.castView(view, R.id.fans, "field 'mFans'");
    view = finder.findRequiredView(source, R.id.shangyin_num, "field 'mShangyinNum'");
    target.mShangyinNum = finder.castView(view, R.id.shangyin_num, "field 'mShangyinNum'");
    view = finder.findRequiredView(source, R.id.get_like, "field 'mGetLike'");
    target.mGetLike = finder.castView(view, R.id.get_like, "field 'mGetLike'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.iwanttosay, "field 'mIwanttosay'");
    target.mIwanttosay = finder.castView(view, R.id.iwanttosay, "field 'mIwanttosay'");
    view = finder.findRequiredView(source, R.id.linear_uuid, "field 'mLinearUuid'");
    target.mLinearUuid = finder.castView(view, R.id.linear_uuid, "field 'mLinearUuid'");
  }

  @Override public void unbind(T target) {
    target.mBrokerId = null;
    target.mFans = null;
    target.mShangyinNum = null;
    target.mGetLike = null;
    target.mAddress = null;
    target.mIwanttosay = null;
    target.mLinearUuid = null;
  }
}
