/*
 * Fills the share dialog's eight view fields from a layout source and clears them again. bind does
 * a required lookup by resource id for each field and casts it to the field's declared type, so a
 * missing id or a view of the wrong type fails at bind time rather than later. unbind sets the
 * same eight fields back to null so the target no longer references its views. The description
 * strings passed to the finder name the field for those error messages.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ShareQR_CodeAct$$ViewBinder<T extends ShareQR_CodeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finsh, "field 'mFinsh'");
    target.mFinsh = finder.castView(view, R.id.finsh, "field 'mFinsh'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    // The four share buttons are bound like the other views; no click handling is attached here.
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'mShareWeixin'");
    target.mShareWeixin = finder.castView(view, R.id.share_weixin, "field 'mShareWeixin'");
    view = finder.findRequiredView(source, R.id.share_weibo, "field 'mShareWeibo'");
    target.mShareWeibo = finder.castView(view, R.id.share_weibo, "field 'mShareWeibo'");
    view = finder.findRequiredView(source, R.id.share_qq, "field 'mShareQq'");
    target.mShareQq = finder.castView(view, R.id.share_qq, "field 'mShareQq'");
    view = finder.findRequiredView(source, R.id.share_msg, "field 'mShareMsg'");
    target.mShareMsg = finder.castView(view, R.id.share_msg, "field 'mShareMsg'");
  }

  /**
   * Must mirror bind: every field assigned there is nulled here.
   */
  @Override public void unbind(T target) {
    target.mFinsh = null;
    target.mTitle = null;
    target.mContent = null;
    target.mImg = null;
    target.mShareWeixin = null;
    target.mShareWeibo = null;
    target.mShareQq = null;
    target.mShareMsg = null;
  }
}
