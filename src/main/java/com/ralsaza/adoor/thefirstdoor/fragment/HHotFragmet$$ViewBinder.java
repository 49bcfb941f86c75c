/*
 * Looks up the fragment's four required views by resource id in the given source and stores them
 * in its fields, casting three of them to their widget types. unbind sets the same fields back to
 * null, which is why stopRefresh checks mHotLive for null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class HHotFragmet$$ViewBinder<T extends HHotFragmet> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hot_live, "field 'mHotLive'");
        target.mHotLive = (PullToRefreshSwipeMenuListView) finder.castView(view, R.id.hot_live, "field 'mHotLive'");
        view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
        target.mCity = (TextView) finder.castView(view, R.id.city, "field 'mCity'");
        view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
        target.mSearch = (EditText) finder.castView(view, R.id.search, "field 'mSearch'");
        // This is the only view stored without castView, so mCi stays a plain View.
        view = finder.findRequiredView(source,R.id.ci,"field 'mCi'");
        target.mCi=view;

    }

    @Override
    public void unbind(T target) {
        target.mHotLive = null;
        target.mCity = null;
        target.mSearch = null;
        target.mCi=null;
    }
}
