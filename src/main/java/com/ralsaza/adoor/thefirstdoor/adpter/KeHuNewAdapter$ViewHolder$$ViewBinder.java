/*
 * Wires the row views of KeHuNewAdapter.ViewHolder to their layout ids, and releases them again.
 * ButterKnife.bind in the holder's constructor leads to bind. For each of the fifteen fields, bind
 * finds the view by id in source, casts it to the field's type and stores it in the holder. unbind
 * clears the same fields so the holder no longer references the row views. The ids and field names
 * here must stay in step with the @Bind annotations in the holder.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class KeHuNewAdapter$ViewHolder$$ViewBinder<T extends KeHuNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted text when the id is
    // missing from the inflated layout. castView fails the same way when the view is not of the
    // field's declared type. A layout change therefore breaks binding at the first bad id instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.client_name, "field 'mClientName'");
    target.mClientName = finder.castView(view, R.id.client_name, "field 'mClientName'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.jieshouweituo, "field 'mJieshouweituo'");
    target.mJieshouweituo = finder.castView(view, R.id.jieshouweituo, "field 'mJieshouweituo'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.property, "field 'mProperty'");
    target.mProperty = finder.castView(view, R.id.property, "field 'mProperty'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
    // The field name differs from its id here; the quoted text names the field, so an error points
    // at detailed_ll, not client_detail_ll.
    view = finder.findRequiredView(source, R.id.client_detail_ll, "field 'detailed_ll'");
    target.detailed_ll = finder.castView(view, R.id.client_detail_ll, "field 'detailed_ll'");
    view = finder.findRequiredView(source, R.id.xiangqing_tv, "field 'mXiangqingTv'");
    target.mXiangqingTv = finder.castView(view, R.id.xiangqing_tv, "field 'mXiangqingTv'");
    view = finder.findRequiredView(source, R.id.xiala, "field 'mXiala'");
    target.mXiala = finder.castView(view, R.id.xiala, "field 'mXiala'");
    view = finder.findRequiredView(source, R.id.show_detail, "field 'mShowDetail'");
    target.mShowDetail = finder.castView(view, R.id.show_detail, "field 'mShowDetail'");
    view = finder.findRequiredView(source, R.id.intention_house, "field 'intention_house'");
    target.intention_house = finder.castView(view, R.id.intention_house, "field 'intention_house'");
    view = finder.findRequiredView(source, R.id.text_rewark, "field 'mTextRewark'");
    target.mTextRewark = finder.castView(view, R.id.text_rewark, "field 'mTextRewark'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so the holder can be dropped without
   * keeping the row's views alive.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mClientName = null;
    target.mType = null;
    target.mTime = null;
    target.mJieshouweituo = null;
    target.mAddress = null;
    target.mProperty = null;
    target.mPrice = null;
    target.mNote = null;
    target.detailed_ll = null;
    target.mXiangqingTv = null;
    target.mXiala = null;
    target.mShowDetail = null;
    target.intention_house = null;
    target.mTextRewark = null;
  }
}
