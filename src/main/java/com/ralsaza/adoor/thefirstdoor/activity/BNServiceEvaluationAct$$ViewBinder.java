/*
 * Fills the evaluation screen's view fields from the source by id, casting each view to its
 * field's type, and clears them again in unbind. All eleven lookups are required, so a missing id
 * or a widget of another type ends the bind with an error that names the field.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BNServiceEvaluationAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.BNServiceEvaluationAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
    target.mShowMore = (ImageView) finder.castView(view, R.id.show_more, "field 'mShowMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = (ImageView) finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (LinearLayout) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    // The activity attaches its tag adapter and selection listener to this field, so the field
    // must be bound before the activity sets them.
    target.mIdFlowlayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    view = finder.findRequiredView(source, R.id.show_lable, "field 'mShowLable'");
    // Two fields use AutoLinearLayout, so those layout elements must be that class or a subclass
    // of it, not a plain LinearLayout.
    target.mShowLable = (AutoLinearLayout) finder.castView(view, R.id.show_lable, "field 'mShowLable'");
    view = finder.findRequiredView(source, R.id.start, "field 'mStart'");
    // The id start is bound as a Button here but as a TextView in the publish binder; each cast is
    // checked only against its own layout.
    target.mStart = (Button) finder.castView(view, R.id.start, "field 'mStart'");
    view = finder.findRequiredView(source, R.id.activity_bnservice_evaluation, "field 'mActivityBnserviceEvaluation'");
    target.mActivityBnserviceEvaluation = (AutoLinearLayout) finder.castView(view, R.id.activity_bnservice_evaluation, "field 'mActivityBnserviceEvaluation'");
  }

  /**
   * Clears exactly the eleven fields that bind set, in the same order, so the activity keeps no
   * view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mShowMore = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mIdFlowlayout = null;
    target.mShowLable = null;
    target.mStart = null;
    target.mActivityBnserviceEvaluation = null;
  }
}
