/*
 * Looks up seven views in the location screen's layout by resource id and stores each in the
 * matching field of a RongLocationActivity. On unbind it clears those same fields. bind must run
 * after the activity's layout has been set, because every lookup is required.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ralsaza.adoor.thefirstdoor.R;

public class RongLocationActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.rong.RongLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the id is absent from source, findRequiredView fails with a
   * message naming the field. If the view is not of the field's type, castView fails the same way.
   * A layout change must therefore keep all seven ids and their view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.l_text, "field 'mLText'");
    target.mLText = (TextView) finder.castView(view, R.id.l_text, "field 'mLText'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = (TextView) finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.mymapListView, "field 'mMymapListView'");
    target.mMymapListView = (ListView) finder.castView(view, R.id.mymapListView, "field 'mMymapListView'");
  }

  /**
   * Drops all seven references that bind set, so the target holds no views afterwards and any
   * later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mLText = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mRlTitle = null;
    target.mBmapView = null;
    target.mImageView = null;
    target.mMymapListView = null;
  }
}
