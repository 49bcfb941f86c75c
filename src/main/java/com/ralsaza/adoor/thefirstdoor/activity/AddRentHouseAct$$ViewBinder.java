/*
 * Wires each view field of an AddRentHouseAct to its view in the given source, and later clears
 * those fields. bind looks up each id with findRequiredView and then casts the view to the field's
 * declared type, filling the fields one after another. unbind sets the same fields to null so the
 * activity stops holding the views. Both methods cover the same twenty-four fields, so a field
 * added to or removed from the activity must be changed in both.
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
 * Generic over T so the same binder serves AddRentHouseAct and any subclass of it. It writes the
 * fields directly, so they must stay visible from this package and must not be private.
 */
public class AddRentHouseAct$$ViewBinder<T extends AddRentHouseAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id in source and casts it to the field's type. The quoted
   * text names the field and is used when a lookup or cast fails, so keep it in step with the
   * field name. A missing id makes the required lookup fail instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.etName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tvProperty, "field 'mTvProperty'");
    target.mTvProperty = finder.castView(view, R.id.tvProperty, "field 'mTvProperty'");
    view = finder.findRequiredView(source, R.id.tvCovered, "field 'mTvCovered'");
    target.mTvCovered = finder.castView(view, R.id.tvCovered, "field 'mTvCovered'");
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, R.id.tvHouseType, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, R.id.tvOrientation, "field 'mTvOrientation'");
    target.mTvOrientation = finder.castView(view, R.id.tvOrientation, "field 'mTvOrientation'");
    view = finder.findRequiredView(source, R.id.tvRentType, "field 'mTvRentType'");
    target.mTvRentType = finder.castView(view, R.id.tvRentType, "field 'mTvRentType'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.etDetailAdd, "field 'mEtDetailAdd'");
    target.mEtDetailAdd = finder.castView(view, R.id.etDetailAdd, "field 'mEtDetailAdd'");
    // house_nature is cast to MyGridView, the grid the activity fills with label buttons through
    // its adapter.
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mhouseNature'");
    target.mhouseNature = finder.castView(view, R.id.house_nature, "field 'mhouseNature'");
    view = finder.findRequiredView(source, R.id.tvPayType, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.tvPayType, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.tvZhuangxiuType, "field 'mTvZhuangxiuType'");
    target.mTvZhuangxiuType = finder.castView(view, R.id.tvZhuangxiuType, "field 'mTvZhuangxiuType'");
    // tvNote lands in mTvNote, which the activity declares as an EditText. The cast follows the
    // field's type, not the id's prefix.
    view = finder.findRequiredView(source, R.id.tvNote, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tvNote, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
    target.mImageTopRight = finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    target.mTvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    target.mLlTopBarRight = finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_businesscircle, "field 'mTvBusinesscircle'");
    target.mTvBusinesscircle = finder.castView(view, R.id.tv_businesscircle, "field 'mTvBusinesscircle'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'mTextView8'");
    target.mTextView8 = finder.castView(view, R.id.textView8, "field 'mTextView8'");
  }

  /**
   * Nulls every field that bind set, in the same order. After this call each of these fields reads
   * null, so the activity must not touch the views again.
   */
  @Override public void unbind(T target) {
    target.recylerView = null;
    target.mTvAddress = null;
    target.mTvTopBarTitle = null;
    target.mEtName = null;
    target.mTvArea = null;
    target.mTvProperty = null;
    target.mTvCovered = null;
    target.mTvHouseType = null;
    target.mTvOrientation = null;
    target.mTvRentType = null;
    target.mTvPrice = null;
    target.mBtnFinish = null;
    target.mEtDetailAdd = null;
    target.mhouseNature = null;
    target.mTvPayType = null;
    target.mTvZhuangxiuType = null;
    target.mTvNote = null;
    target.mIvTopBarLeft = null;
    target.mImageTopRight = null;
    target.mTvTopBarRightText = null;
    target.mLlTopBarRight = null;
    target.mTitle = null;
    target.mTvBusinesscircle = null;
    target.mTextView8 = null;
  }
}
