/*
 * Generated ButterKnife binder for BNAttentionFrg: bind looks up the required R.id.recycleview
 * view in source, casts it and stores it in mListview, and unbind sets that field back to null.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;

public class BNAttentionFrg$$ViewBinder<T extends BNAttentionFrg> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycleview, "field 'mListview'");
		target.mListview = finder.castView(view, R.id.recycleview, "field 'mListview'");
	}

	@Override
	public void unbind(T target) {
		target.mListview = null;
	}

}
