/*
 * Adapts home recommendation items to a RecyclerView through BaseRecyclerAdapter, with the row
 * layout chosen by the caller. bindConvert writes nothing into the row.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ralsaza.adoor.thefirstdoor.base.BaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.RecyclerViewHolder;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;

import java.util.List;

public class HomeRecAdapter extends BaseRecyclerAdapter<HomeRecEntity.DataBean.HomeDataBean> {
	private Context mContext;

	/**
	 * Unlike the other home adapters, the item layout id comes from the caller.
	 */
	public HomeRecAdapter(RecyclerView recyclerView, List<HomeRecEntity.DataBean.HomeDataBean> datas, int itemLayoutResId) {
		super(recyclerView, datas, itemLayoutResId);
	}

	@Override
	public void bindConvert(RecyclerViewHolder holder, int position, HomeRecEntity.DataBean.HomeDataBean item, boolean isScrolling) {

	}
}
