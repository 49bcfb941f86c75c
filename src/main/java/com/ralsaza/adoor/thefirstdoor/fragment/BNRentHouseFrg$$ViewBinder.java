/*
 * Looks up the required view R.id.recycleview through ButterKnife's Finder, casts it to XListView
 * and stores it in the fragment's mListview field. unbind sets that field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class BNRentHouseFrg$$ViewBinder<T extends BNRentHouseFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
        target.mListview = (XListView) finder.castView(view, R.id.recycleview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        target.mListview = null;
    }
}
