/*
 * Copies every view that HcPeopleFragment needs from an inflated layout into that fragment's
 * fields, and clears them again. bind looks up each id through the Finder in source, then casts
 * the view to the field's declared type. unbind sets the same twenty fields back to null. bind
 * must run before the fragment reads any of these fields, and unbind after it stops using them.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be HcPeopleFragment or a subclass, so the fields are assigned directly on the typed
 * target.
 */
public class HcPeopleFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.HcPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, instead of leaving the field null, when the layout has no view with
    // this id. A renamed or removed id therefore shows up at bind time.
    view = finder.findRequiredView(source, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    // castView converts the found view to the field's type, here CircleImageView. A layout that
    // declares a different view type for this id fails at this point.
    target.mIvItemPortrait1 = finder.castView(view, R.id.ivItemPortrait1, "field 'mIvItemPortrait1'");
    view = finder.findRequiredView(source, R.id.rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
    target.mIvItemPortrait2 = finder.castView(view, R.id.ivItemPortrait2, "field 'mIvItemPortrait2'");
    view = finder.findRequiredView(source, R.id.rank2, "field 'mRank2'");
    target.mRank2 = finder.castView(view, R.id.rank2, "field 'mRank2'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
    view = finder.findRequiredView(source, R.id.rank3, "field 'mRank3'");
    target.mRank3 = finder.castView(view, R.id.rank3, "field 'mRank3'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait4, "field 'mIvItemPortrait4'");
    target.mIvItemPortrait4 = finder.castView(view, R.id.ivItemPortrait4, "field 'mIvItemPortrait4'");
    view = finder.findRequiredView(source, R.id.rank4, "field 'mRank4'");
    target.mRank4 = finder.castView(view, R.id.rank4, "field 'mRank4'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait5, "field 'mIvItemPortrait5'");
    target.mIvItemPortrait5 = finder.castView(view, R.id.ivItemPortrait5, "field 'mIvItemPortrait5'");
    view = finder.findRequiredView(source, R.id.rank5, "field 'mRank5'");
    target.mRank5 = finder.castView(view, R.id.rank5, "field 'mRank5'");
    view = finder.findRequiredView(source, R.id.ivItemPortrait6, "field 'mIvItemPortrait6'");
    target.mIvItemPortrait6 = finder.castView(view, R.id.ivItemPortrait6, "field 'mIvItemPortrait6'");
    view = finder.findRequiredView(source, R.id.rank6, "field 'mRank6'");
    target.mRank6 = finder.castView(view, R.id.rank6, "field 'mRank6'");
    // The grid and the "more" image follow the same lookup-then-cast pattern. Only the target type
    // differs: GridView and ImageView.
    view = finder.findRequiredView(source, R.id.gvLive, "field 'mGvLive'");
    target.mGvLive = finder.castView(view, R.id.gvLive, "field 'mGvLive'");
    view = finder.findRequiredView(source, R.id.people_more, "field 'mPeopleMore'");
    target.mPeopleMore = finder.castView(view, R.id.people_more, "field 'mPeopleMore'");
    view = finder.findRequiredView(source, R.id.info1, "field 'mInfo1'");
    target.mInfo1 = finder.castView(view, R.id.info1, "field 'mInfo1'");
    view = finder.findRequiredView(source, R.id.info2, "field 'mInfo2'");
    target.mInfo2 = finder.castView(view, R.id.info2, "field 'mInfo2'");
    view = finder.findRequiredView(source, R.id.info3, "field 'mInfo3'");
    target.mInfo3 = finder.castView(view, R.id.info3, "field 'mInfo3'");
    view = finder.findRequiredView(source, R.id.info4, "field 'mInfo4'");
    target.mInfo4 = finder.castView(view, R.id.info4, "field 'mInfo4'");
    view = finder.findRequiredView(source, R.id.info5, "field 'mInfo5'");
    target.mInfo5 = finder.castView(view, R.id.info5, "field 'mInfo5'");
    view = finder.findRequiredView(source, R.id.info6, "field 'mInfo6'");
    target.mInfo6 = finder.castView(view, R.id.info6, "field 'mInfo6'");
  }

  @Override
  public void unbind(T target) {
    target.mIvItemPortrait1 = null;
    target.mRank1 = null;
    target.mIvItemPortrait2 = null;
    target.mRank2 = null;
    target.mIvItemPortrait3 = null;
    target.mRank3 = null;
    target.mIvItemPortrait4 = null;
    target.mRank4 = null;
    target.mIvItemPortrait5 = null;
    target.mRank5 = null;
    target.mIvItemPortrait6 = null;
    target.mRank6 = null;
    target.mGvLive = null;
    target.mPeopleMore = null;
    target.mInfo1 = null;
    target.mInfo2 = null;
    target.mInfo3 = null;
    target.mInfo4 = null;
    target.mInfo5 = null;
    target.mInfo6 = null;
  }
}
