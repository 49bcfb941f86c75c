/*
 * Binds the broker verification screen's twelve views to the matching fields of a
 * BrokerVerifyActivity and clears them again. bind looks each view up by id in the source and
 * casts it to the field's type, and unbind sets every one of those fields back to null. The quoted
 * field description is passed with each lookup so that a missing or mistyped view can be reported
 * under the field's name.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BrokerVerifyActivity$$ViewBinder<T extends BrokerVerifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout lacking one of these ids makes the
   * lookup fail rather than leave a null field. The fields are assigned in the same order as they
   * are declared in the activity.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'rImage'");
    target.rImage = finder.castView(view, R.id.r_image, "field 'rImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    target.showMore = finder.castView(view, R.id.show_more, "field 'showMore'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'rText'");
    target.rText = finder.castView(view, R.id.r_text, "field 'rText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
    target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.textView16, "field 'textView16'");
    target.textView16 = finder.castView(view, R.id.textView16, "field 'textView16'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_postive, "field 'ivPostive'");
    target.ivPostive = finder.castView(view, R.id.iv_postive, "field 'ivPostive'");
    view = finder.findRequiredView(source, R.id.iv_nagetive, "field 'ivNagetive'");
    target.ivNagetive = finder.castView(view, R.id.iv_nagetive, "field 'ivNagetive'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target no longer holds the views; the fields must
   * be bound again before the activity touches them.
   */
  @Override
  public void unbind(T target) {
    target.rImage = null;
    target.mainTitle = null;
    target.showMore = null;
    target.rText = null;
    target.lImage = null;
    target.rlTitle = null;
    target.title = null;
    target.textView16 = null;
    target.etName = null;
    target.ivPostive = null;
    target.ivNagetive = null;
    target.btnSubmit = null;
  }
}
