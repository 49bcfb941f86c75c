/*
 * Fills each of the nineteen view fields of EntrustHouseAdapter.ViewHolder from the row view and
 * clears the same nineteen fields again. bind looks each id up in the source view and casts the
 * result to the field's declared type. unbind sets the fields back to null and touches no view.
 * ButterKnife.bind in the ViewHolder constructor reaches this binder, and the constructor reads
 * mJieshouweituo right after it, so bind has to run first.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EntrustHouseAdapter$ViewHolder$$ViewBinder<T extends EntrustHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is missing
   * from the row layout. Each castView call fails the same way if the view found is not of the
   * field's type. A layout that drops or retypes any of these ids breaks binding for the whole
   * row.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.commission, "field 'mCommission'");
    target.mCommission = finder.castView(view, R.id.commission, "field 'mCommission'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
    view = finder.findRequiredView(source, R.id.weituoren, "field 'mWeituoren'");
    target.mWeituoren = finder.castView(view, R.id.weituoren, "field 'mWeituoren'");
    // This is a layout container, not a text view, so the layout must declare this id on an
    // AutoLinearLayout.
    view = finder.findRequiredView(source, R.id.house_detail_ll, "field 'mHouseDetailLl'");
    target.mHouseDetailLl = finder.castView(view, R.id.house_detail_ll, "field 'mHouseDetailLl'");
    // The ViewHolder constructor copies this button's text, colors and background as soon as bind
    // returns, so this field must be set by then.
    view = finder.findRequiredView(source, R.id.jieshouweituo, "field 'mJieshouweituo'");
    target.mJieshouweituo = finder.castView(view, R.id.jieshouweituo, "field 'mJieshouweituo'");
    view = finder.findRequiredView(source, R.id.refuse, "field 'mRefuse'");
    target.mRefuse = finder.castView(view, R.id.refuse, "field 'mRefuse'");
    view = finder.findRequiredView(source, R.id.toaccept, "field 'mToaccept'");
    target.mToaccept = finder.castView(view, R.id.toaccept, "field 'mToaccept'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.accept, "field 'mAccept'");
    target.mAccept = finder.castView(view, R.id.accept, "field 'mAccept'");
  }

  /**
   * Only the holder's references are cleared; the views keep their listeners and content.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mType = null;
    target.mProjectName = null;
    target.mTime = null;
    target.mState = null;
    target.mArea = null;
    target.mName = null;
    target.mAddress = null;
    target.mPrice = null;
    target.mCommission = null;
    target.mNote = null;
    target.mWeituoren = null;
    target.mHouseDetailLl = null;
    target.mJieshouweituo = null;
    target.mRefuse = null;
    target.mToaccept = null;
    target.mMessage = null;
    target.mPhone = null;
    target.mAccept = null;
  }
}
