/*
 * Copies views from an inflated layout into a HistoryLiveMyselfFragment and later releases them.
 * bind looks up four views by id, casts each to its field's type and stores it. unbind sets the
 * same four fields back to null, and the fragment's network callbacks check for those nulls before
 * touching views.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class HistoryLiveMyselfFragment$$ViewBinder<T extends HistoryLiveMyselfFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each findRequiredView call throws when its id is absent, and the field name passed with
        // it goes into the error text. So a layout missing any of these four ids stops binding at
        // that view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.shuliang, "field 'mNum'");
        target.mNum = finder.castView(view, R.id.shuliang, "field 'mNum'");
        view = (View) finder.findRequiredView(source, R.id.voide_list, "field 'mPulltofreshlistview'");
        target.mPulltofreshlistview = finder.castView(view, R.id.voide_list, "field 'mPulltofreshlistview'");
        view = (View) finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
        target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
    }

    @Override
    public void unbind(T target) {
        target.mNum = null;
        target.mPulltofreshlistview = null;
        target.mEmptyText = null;
        target.empty_layout = null;
    }
}
