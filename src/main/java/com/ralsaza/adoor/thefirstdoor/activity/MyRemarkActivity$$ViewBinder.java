/*
 * Connects MyRemarkActivity's annotated view fields to the views in its layout, and disconnects
 * them again. bind walks thirteen fields in a fixed order, looking each one up by resource id and
 * then casting it to the field's declared type. unbind clears the same thirteen fields. Both
 * methods touch only fields of the target, so the ids here must stay in step with the @Bind
 * annotations in the activity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyRemarkActivity$$ViewBinder<T extends MyRemarkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched. One View local is reused for every
   * lookup because each result is used by the cast straight after.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a layout without r_image stops binding here instead of leaving a null field.
    // castView likewise reports a view whose class does not match ImageView.
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.choose_type, "field 'mChooseType'");
    target.mChooseType = finder.castView(view, R.id.choose_type, "field 'mChooseType'");
    view = finder.findRequiredView(source, R.id.linear_biaoqian, "field 'mLinearBiaoqian'");
    target.mLinearBiaoqian = finder.castView(view, R.id.linear_biaoqian, "field 'mLinearBiaoqian'");
    view = finder.findRequiredView(source, R.id.linear_remark, "field 'mLinearRemark'");
    target.mLinearRemark = finder.castView(view, R.id.linear_remark, "field 'mLinearRemark'");
    view = finder.findRequiredView(source, R.id.list_my_remark, "field 'mListMyRemark'");
    target.mListMyRemark = finder.castView(view, R.id.list_my_remark, "field 'mListMyRemark'");
    view = finder.findRequiredView(source, R.id.list_remark_unopen, "field 'mListRemarkUnopen'");
    target.mListRemarkUnopen = finder.castView(view, R.id.list_remark_unopen, "field 'mListRemarkUnopen'");
    // The root layout of the screen is bound like any other field, so activity_my_remark must
    // exist as an id inside the layout and be a LinearLayout.
    view = finder.findRequiredView(source, R.id.activity_my_remark, "field 'mActivityMyRemark'");
    target.mActivityMyRemark = finder.castView(view, R.id.activity_my_remark, "field 'mActivityMyRemark'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds references to its views. After
   * this, any use of those fields in the activity throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mChooseType = null;
    target.mLinearBiaoqian = null;
    target.mLinearRemark = null;
    target.mListMyRemark = null;
    target.mListRemarkUnopen = null;
    target.mActivityMyRemark = null;
  }
}
