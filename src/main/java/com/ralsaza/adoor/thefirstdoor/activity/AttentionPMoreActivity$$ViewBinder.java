/*
 * Binds the ten annotated view fields of an AttentionPMoreActivity to views found by ID in a given
 * source, and clears them again. bind must run before the activity touches any of those fields.
 * unbind sets every one of them back to null, so reading a field after unbind yields null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class AttentionPMoreActivity$$ViewBinder<T extends AttentionPMoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then cast to the field's type. The quoted
   * field name is passed along so that a missing ID or a type mismatch is reported against that
   * field. The ten pairs run in declaration order and reuse one shared local.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
    target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
    view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
    target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_search, "field 'mSearchSearch'");
    target.mSearchSearch = finder.castView(view, R.id.search_search, "field 'mSearchSearch'");
    view = finder.findRequiredView(source, R.id.more_people, "field 'mMorePeople'");
    target.mMorePeople = finder.castView(view, R.id.more_people, "field 'mMorePeople'");
    view = finder.findRequiredView(source, R.id.refresh_data, "field 'mRefreshData'");
    target.mRefreshData = finder.castView(view, R.id.refresh_data, "field 'mRefreshData'");
    view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'mSearchIvDelete'");
    target.mSearchIvDelete = finder.castView(view, R.id.search_iv_delete, "field 'mSearchIvDelete'");
  }

  /**
   * Nulls the same ten fields that bind sets, which drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mRImage = null;
    target.mMainTitle = null;
    target.mRText = null;
    target.mLImage = null;
    target.mRlTitle = null;
    target.mTitle = null;
    target.mSearchSearch = null;
    target.mMorePeople = null;
    target.mRefreshData = null;
    target.mSearchIvDelete = null;
  }
}
