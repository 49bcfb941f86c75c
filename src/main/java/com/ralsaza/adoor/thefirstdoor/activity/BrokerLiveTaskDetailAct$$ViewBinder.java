/*
 * Looks up the eight views of the live task detail screen by id and stores them in the activity,
 * each cast to its field's type. On unbind it clears those same fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class BrokerLiveTaskDetailAct$$ViewBinder<T extends BrokerLiveTaskDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of leaving a null field, so every id listed
   * must exist in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tvProperty, "field 'mTvProperty'");
    target.mTvProperty = finder.castView(view, R.id.tvProperty, "field 'mTvProperty'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.lvHouse, "field 'lvHouse'");
    target.lvHouse = finder.castView(view, R.id.lvHouse, "field 'lvHouse'");
    view = finder.findRequiredView(source, R.id.btnAcceptLive, "field 'btnAcceptLive'");
    target.btnAcceptLive = finder.castView(view, R.id.btnAcceptLive, "field 'btnAcceptLive'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = finder.castView(view, R.id.house_type, "field 'mHouseType'");
    view = finder.findRequiredView(source, R.id.add_house, "field 'mAddHouse'");
    target.mAddHouse = finder.castView(view, R.id.add_house, "field 'mAddHouse'");
  }

  /**
   * Releases the view references. It must list exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mTvArea = null;
    target.mTvProperty = null;
    target.mTvPrice = null;
    target.mTvContent = null;
    target.lvHouse = null;
    target.btnAcceptLive = null;
    target.mHouseType = null;
    target.mAddHouse = null;
  }
}
