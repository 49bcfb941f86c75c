/*
 * Binds four views from the inflated layout into the matching fields of a ShareLiveAct and clears
 * them again, so bind must run after the layout exists and unbind releases the references.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.PageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShareLiveAct$$ViewBinder<T extends ShareLiveAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's declared type; the quoted
    // text names the field in any failure message.
    view = finder.findRequiredView(source, R.id.pageview, "field 'mPageview'");
    target.mPageview = finder.castView(view, R.id.pageview, "field 'mPageview'");
    view = finder.findRequiredView(source, R.id.page_one, "field 'mPageOne'");
    target.mPageOne = finder.castView(view, R.id.page_one, "field 'mPageOne'");
    view = finder.findRequiredView(source, R.id.page_two, "field 'mPageTwo'");
    target.mPageTwo = finder.castView(view, R.id.page_two, "field 'mPageTwo'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity's views be released once unbinding happens.
    target.mPageview = null;
    target.mPageOne = null;
    target.mPageTwo = null;
    target.mLl = null;
  }
}
