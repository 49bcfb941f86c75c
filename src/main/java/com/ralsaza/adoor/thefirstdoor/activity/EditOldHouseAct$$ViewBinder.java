/*
 * Connects each view in the edit-house layout to the matching package-visible field of an
 * EditOldHouseAct, or a subclass, and disconnects them later. bind looks up every id in the given
 * source through the ButterKnife Finder, casts the view to the field's declared type and assigns
 * it. unbind sets the same fields back to null so the target stops holding the views. Both methods
 * list the same fields in the same order, so a field added to one has to be added to the other.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;

/**
 * The type parameter T lets the same binder fill the fields of any subclass of EditOldHouseAct.
 */
public class EditOldHouseAct$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.EditOldHouseAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch holder for each lookup before it is cast into its field.
    View view;
    // findRequiredView is the required lookup, so a layout lacking any of these ids fails here at
    // bind time instead of leaving a null field. The quoted field name only labels that failure.
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    // castView converts the View to the field's declared type: a RecyclerView here, an EditText
    // for mProjectName and a MyGridView for mhouseNature.
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvProperty, "field 'mTvProperty'");
    target.mTvProperty = finder.castView(view, R.id.tvProperty, "field 'mTvProperty'");
    view = finder.findRequiredView(source, R.id.tvCovered, "field 'mTvCovered'");
    target.mTvCovered = finder.castView(view, R.id.tvCovered, "field 'mTvCovered'");
    view = finder.findRequiredView(source, R.id.projectName, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.projectName, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.detailAddress, "field 'mDetailAddress'");
    target.mDetailAddress = finder.castView(view, R.id.detailAddress, "field 'mDetailAddress'");
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mhouseNature'");
    target.mhouseNature = finder.castView(view, R.id.house_nature, "field 'mhouseNature'");
    view = finder.findRequiredView(source, R.id.recylerView_type, "field 'mRecylerViewType'");
    target.mRecylerViewType = finder.castView(view, R.id.recylerView_type, "field 'mRecylerViewType'");
    view = finder.findRequiredView(source, R.id.tvchaoxiang, "field 'mTvchaoxiang'");
    target.mTvchaoxiang = finder.castView(view, R.id.tvchaoxiang, "field 'mTvchaoxiang'");
    view = finder.findRequiredView(source, R.id.tvzhuangxiu, "field 'mTvzhuangxiu'");
    target.mTvzhuangxiu = finder.castView(view, R.id.tvzhuangxiu, "field 'mTvzhuangxiu'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'mTextView8'");
    target.mTextView8 = finder.castView(view, R.id.textView8, "field 'mTextView8'");
    view = finder.findRequiredView(source, R.id.tvNote, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tvNote, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.tv_businesscircle, "field 'mTvBusinesscircle'");
    target.mTvBusinesscircle = finder.castView(view, R.id.tv_businesscircle, "field 'mTvBusinesscircle'");
  }

  /**
   * After this runs every bound field reads null, so code that runs later on the target must not
   * use them.
   */
  @Override
  public void unbind(T target) {
    target.recylerView = null;
    target.mIvTopBarLeft = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
    target.mBtnFinish = null;
    target.mTvArea = null;
    target.mTvPrice = null;
    target.mTvProperty = null;
    target.mTvCovered = null;
    target.mProjectName = null;
    target.mDetailAddress = null;
    target.mhouseNature = null;
    target.mRecylerViewType = null;
    target.mTvchaoxiang = null;
    target.mTvzhuangxiu = null;
    target.mTextView8 = null;
    target.mTvNote = null;
    target.mTvBusinesscircle = null;
  }
}
