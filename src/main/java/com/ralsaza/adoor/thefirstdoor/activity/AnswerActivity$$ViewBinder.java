/*
 * Connects each view field of an AnswerActivity to the view with the matching id inside the
 * source, and clears those fields again. bind looks up each id with findRequiredView and, for
 * typed fields, passes the result through castView so it lands in the field's declared type.
 * unbind sets the same fields back to null. bind has to run before the activity reads any of these
 * fields, and after unbind they are null again.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.ProgressButton;

/**
 * T is bounded by AnswerActivity so the binder can write that class's package-visible fields
 * directly, which requires the binder and the activity to share a package.
 */
public class AnswerActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.AnswerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. The quoted field name on each lookup is used in the
   * error ButterKnife raises when an id is missing, so a layout without any one of these ids fails
   * here at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same two steps repeat below: find the view by id, then cast it to the field's type. If
    // the view's class does not match the field, for example a non-TextView under online_number,
    // castView fails.
    view = finder.findRequiredView(source, R.id.online_number, "field 'onlineNumber'");
    target.onlineNumber = finder.castView(view, R.id.online_number, "field 'onlineNumber'");
    view = finder.findRequiredView(source, R.id.count_down, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.count_down, "field 'countDown'");
    view = finder.findRequiredView(source, R.id.prompts, "field 'prompts'");
    target.prompts = finder.castView(view, R.id.prompts, "field 'prompts'");
    view = finder.findRequiredView(source, R.id.option_a, "field 'optionA'");
    target.optionA = finder.castView(view, R.id.option_a, "field 'optionA'");
    view = finder.findRequiredView(source, R.id.option_b, "field 'optionB'");
    target.optionB = finder.castView(view, R.id.option_b, "field 'optionB'");
    view = finder.findRequiredView(source, R.id.option_c, "field 'optionC'");
    target.optionC = finder.castView(view, R.id.option_c, "field 'optionC'");
    // The three choose views are stored as plain View with no cast, because their fields are
    // declared as View and the activity only attaches click listeners to them.
    view = finder.findRequiredView(source, R.id.choose_a, "field 'chooseA'");
    target.chooseA = view;
    view = finder.findRequiredView(source, R.id.choose_b, "field 'chooseB'");
    target.chooseB = view;
    view = finder.findRequiredView(source, R.id.choose_c, "field 'chooseC'");
    target.chooseC = view;
    view = finder.findRequiredView(source, R.id.topic, "field 'topic'");
    target.topic = finder.castView(view, R.id.topic, "field 'topic'");
    view = finder.findRequiredView(source, R.id.option_a_topic, "field 'optionATopic'");
    target.optionATopic = finder.castView(view, R.id.option_a_topic, "field 'optionATopic'");
    view = finder.findRequiredView(source, R.id.option_a_num, "field 'optionANum'");
    target.optionANum = finder.castView(view, R.id.option_a_num, "field 'optionANum'");
    view = finder.findRequiredView(source, R.id.option_b_topic, "field 'optionBTopic'");
    target.optionBTopic = finder.castView(view, R.id.option_b_topic, "field 'optionBTopic'");
    view = finder.findRequiredView(source, R.id.option_b_num, "field 'optionBNum'");
    target.optionBNum = finder.castView(view, R.id.option_b_num, "field 'optionBNum'");
    view = finder.findRequiredView(source, R.id.option_c_topic, "field 'optionCTopic'");
    target.optionCTopic = finder.castView(view, R.id.option_c_topic, "field 'optionCTopic'");
    view = finder.findRequiredView(source, R.id.option_c_num, "field 'optionCNum'");
    target.optionCNum = finder.castView(view, R.id.option_c_num, "field 'optionCNum'");
    view = finder.findRequiredView(source, R.id.answer_ll, "field 'answerLl'");
    target.answerLl = finder.castView(view, R.id.answer_ll, "field 'answerLl'");
    view = finder.findRequiredView(source, R.id.topic_num, "field 'topicNum'");
    target.topicNum = finder.castView(view, R.id.topic_num, "field 'topicNum'");
    // Each option has three result bars (true, error and unchoose) bound next to its plain bar.
    // All of them must exist in the layout, even though the activity shows only one per option at
    // a time.
    view = finder.findRequiredView(source, R.id.option_a_true, "field 'optionATrue'");
    target.optionATrue = finder.castView(view, R.id.option_a_true, "field 'optionATrue'");
    view = finder.findRequiredView(source, R.id.option_a_error, "field 'optionAError'");
    target.optionAError = finder.castView(view, R.id.option_a_error, "field 'optionAError'");
    view = finder.findRequiredView(source, R.id.option_a_unchoose, "field 'optionAUnchoose'");
    target.optionAUnchoose = finder.castView(view, R.id.option_a_unchoose, "field 'optionAUnchoose'");
    view = finder.findRequiredView(source, R.id.option_b_true, "field 'optionBTrue'");
    target.optionBTrue = finder.castView(view, R.id.option_b_true, "field 'optionBTrue'");
    view = finder.findRequiredView(source, R.id.option_b_error, "field 'optionBError'");
    target.optionBError = finder.castView(view, R.id.option_b_error, "field 'optionBError'");
    view = finder.findRequiredView(source, R.id.option_b_unchoose, "field 'optionBUnchoose'");
    target.optionBUnchoose = finder.castView(view, R.id.option_b_unchoose, "field 'optionBUnchoose'");
    view = finder.findRequiredView(source, R.id.option_c_true, "field 'optionCTrue'");
    target.optionCTrue = finder.castView(view, R.id.option_c_true, "field 'optionCTrue'");
    view = finder.findRequiredView(source, R.id.option_c_error, "field 'optionCError'");
    target.optionCError = finder.castView(view, R.id.option_c_error, "field 'optionCError'");
    view = finder.findRequiredView(source, R.id.option_c_unchoose, "field 'optionCUnchoose'");
    target.optionCUnchoose = finder.castView(view, R.id.option_c_unchoose, "field 'optionCUnchoose'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops its view references. Any
   * activity code that runs after this sees null views.
   */
  @Override public void unbind(T target) {
    target.onlineNumber = null;
    target.countDown = null;
    target.prompts = null;
    target.optionA = null;
    target.optionB = null;
    target.optionC = null;
    target.chooseA = null;
    target.chooseB = null;
    target.chooseC = null;
    target.topic = null;
    target.optionATopic = null;
    target.optionANum = null;
    target.optionBTopic = null;
    target.optionBNum = null;
    target.optionCTopic = null;
    target.optionCNum = null;
    target.answerLl = null;
    target.topicNum = null;
    target.optionATrue = null;
    target.optionAError = null;
    target.optionAUnchoose = null;
    target.optionBTrue = null;
    target.optionBError = null;
    target.optionBUnchoose = null;
    target.optionCTrue = null;
    target.optionCError = null;
    target.optionCUnchoose = null;
  }
}
