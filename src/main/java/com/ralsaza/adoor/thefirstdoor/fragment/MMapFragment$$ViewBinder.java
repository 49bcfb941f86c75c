/*
 * Connects MMapFragment's two @Bind fields to their views. bind looks up each id in the source
 * view, fails if the view is absent, casts it to the field's type and stores it. unbind clears
 * both fields, so the fragment holds no views after ButterKnife.unbind.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.TogglView;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

public class MMapFragment$$ViewBinder<T extends MMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    target.analyze_viewpager = (NoScrollViewPager) finder.castView(view, R.id.analyze_viewpager, "field 'analyze_viewpager'");
    view = finder.findRequiredView(source, R.id.tb_toggl, "field 'mToggl'");
    target.mToggl = (TogglView) finder.castView(view, R.id.tb_toggl, "field 'mToggl'");
  }

  @Override public void unbind(T target) {
    target.analyze_viewpager = null;
    target.mToggl = null;
  }
}
