/*
 * Binds and clears the four title and pager views of MapFindHouseFragment. findRequiredView throws
 * when an id is missing from frag_map_house, and unbind nulls each field after the view is
 * destroyed.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;

public class MapFindHouseFragment$$ViewBinder<T extends MapFindHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.tv_toggl, "field 'tvToggl'");
    target.tvToggl = finder.castView(view, R.id.tv_toggl, "field 'tvToggl'");
    view = finder.findRequiredView(source, R.id.tv_sreach, "field 'tvSreach'");
    target.tvSreach = finder.castView(view, R.id.tv_sreach, "field 'tvSreach'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'allTitle'");
    target.allTitle = finder.castView(view, R.id.all_title, "field 'allTitle'");
  }

  @Override public void unbind(T target) {
    target.vpPager = null;
    target.tvToggl = null;
    target.tvSreach = null;
    target.allTitle = null;
  }
}
