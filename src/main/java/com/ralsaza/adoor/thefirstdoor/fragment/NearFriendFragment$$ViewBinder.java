/*
 * Binds the one XListView of a NearFriendFragment from the layout id xlistView, failing when that
 * view is absent, and sets the field back to null on unbind.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class NearFriendFragment$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.fragment.NearFriendFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.xlistView, "field 'mXListView'");
        target.mXListView = (XListView) finder.castView(view, R.id.xlistView, "field 'mXListView'");
    }

    @Override public void unbind(T target) {
        target.mXListView = null;
    }
}
