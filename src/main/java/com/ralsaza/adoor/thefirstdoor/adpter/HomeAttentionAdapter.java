/*
 * Supplies HomeAttentionEntity items to a RecyclerView through BaseRecyclerAdapter, with every row
 * inflated from bn_recommend_item. The context is taken from the RecyclerView when the adapter is
 * constructed.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.BaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.RecyclerViewHolder;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;

import java.util.List;

/**
 * 首页关注列表适配器
 *
 */

public class HomeAttentionAdapter extends BaseRecyclerAdapter<HomeAttentionEntity.DataBean> {

    private Context mContext;

    /**
     * The base class receives the list and the layout id. The context comes from the view, so it
     * is set before any row is bound.
     */
    public HomeAttentionAdapter(RecyclerView recyclerView, List<HomeAttentionEntity.DataBean> data) {
        super(recyclerView, data, R.layout.bn_recommend_item);
        mContext = recyclerView.getContext();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, int position, HomeAttentionEntity.DataBean item, boolean isScrolling) {
    }
}
