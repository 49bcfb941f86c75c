/*
 * Fills ManagerNewHouseAdapter.ViewHolder's two text fields from the views with ids tvName and
 * tvAddress, casting each one to its field type, and unbind clears both. If either id is absent,
 * findRequiredView fails during bind.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class ManagerNewHouseAdapter$ViewHolder$$ViewBinder<T extends ManagerNewHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    }

    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mTvAddress = null;
    }
}
