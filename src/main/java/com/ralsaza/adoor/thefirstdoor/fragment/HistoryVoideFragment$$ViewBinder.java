/*
 * Binds three views of a HistoryVoideFragment by id and releases them. bind finds each required
 * view, casts it to its field's type and assigns it. unbind nulls the same three fields, which the
 * fragment's null checks rely on after its view is gone.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class HistoryVoideFragment$$ViewBinder<T extends HistoryVoideFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.shuliang, "field 'mNum'");
        target.mNum = finder.castView(view, R.id.shuliang, "field 'mNum'");
        view = (View) finder.findRequiredView(source, R.id.voide_list, "field 'mPulltofreshlistview'");
        target.mPulltofreshlistview = finder.castView(view, R.id.voide_list, "field 'mPulltofreshlistview'");
        view = (View) finder.findRequiredView(source, R.id.emptyText, "field 'mEmptyText'");
        target.mEmptyText = finder.castView(view, R.id.emptyText, "field 'mEmptyText'");
    }

    /**
     * ButterKnife.unbind, called from the fragment's onDestroyView, reaches this method.
     */
    @Override
    public void unbind(T target) {
        target.mNum = null;
        target.mPulltofreshlistview = null;
        target.mEmptyText = null;
    }
}
