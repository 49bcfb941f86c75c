/*
 * Binds and releases the views of one ChuShouAdapter row holder: bind looks up thirteen ids in the
 * inflated row and assigns each typed view to the matching holder field, and unbind nulls those
 * same fields. The ids and field names mirror the @Bind annotations on ChuShouAdapter.ViewHolder,
 * so adding or renaming a holder field needs a matching pair of lines in bind and one line in
 * unbind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;

public class ChuShouAdapter$ViewHolder$$ViewBinder<T extends ChuShouAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the id under source, with the quoted
   * field description used in the error if the id is absent, and castView converts the found view
   * to the field's declared type. Because every view is required, a row layout that lacks any of
   * these ids fails during binding rather than leaving a null field for getView to trip over
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.authorize_state, "field 'authorize_state'");
    target.authorize_state = finder.castView(view, R.id.authorize_state, "field 'authorize_state'");
    view = finder.findRequiredView(source, R.id.xiangqing, "field 'mXiangqing'");
    target.mXiangqing = finder.castView(view, R.id.xiangqing, "field 'mXiangqing'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.commission_type, "field 'mCommissionType'");
    target.mCommissionType = finder.castView(view, R.id.commission_type, "field 'mCommissionType'");
    view = finder.findRequiredView(source, R.id.lv_scrollView, "field 'lv_scrollView'");
    target.lv_scrollView = finder.castView(view, R.id.lv_scrollView, "field 'lv_scrollView'");
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.close_authorize, "field 'close_authorize'");
    target.close_authorize = finder.castView(view, R.id.close_authorize, "field 'close_authorize'");
    view = finder.findRequiredView(source, R.id.shouqi, "field 'shouqi'");
    target.shouqi = finder.castView(view, R.id.shouqi, "field 'shouqi'");
    view = finder.findRequiredView(source, R.id.ll_broker_authorize, "field 'll_broker_authorize'");
    target.ll_broker_authorize = finder.castView(view, R.id.ll_broker_authorize, "field 'll_broker_authorize'");
    view = finder.findRequiredView(source, R.id.tv_notify_count, "field 'tv_notify_count'");
    target.tv_notify_count = finder.castView(view, R.id.tv_notify_count, "field 'tv_notify_count'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer keeps the row's views; the
   * fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.authorize_state = null;
    target.mXiangqing = null;
    target.mTime = null;
    target.mArea = null;
    target.mPrice = null;
    target.mCommissionType = null;
    target.lv_scrollView = null;
    target.mDetail = null;
    target.close_authorize = null;
    target.shouqi = null;
    target.ll_broker_authorize = null;
    target.tv_notify_count = null;
  }
}
