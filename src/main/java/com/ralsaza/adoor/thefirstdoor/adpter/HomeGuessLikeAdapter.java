/*
 * Supplies HomeAttentionEntity items to a RecyclerView through BaseRecyclerAdapter, using the same
 * bn_recommend_item row layout and the same item type as HomeAttentionAdapter.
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
 * 猜你喜欢模块
 *
 */
public class HomeGuessLikeAdapter extends BaseRecyclerAdapter<HomeAttentionEntity.DataBean> {
    private Context mContext;

    /**
     * The base class receives the list and the layout id, and the context is read from the
     * RecyclerView itself.
     */
    public HomeGuessLikeAdapter(RecyclerView recyclerView, List<HomeAttentionEntity.DataBean> data) {
        super(recyclerView, data, R.layout.bn_recommend_item);
        mContext = recyclerView.getContext();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, int position, HomeAttentionEntity.DataBean item, boolean isScrolling) {
    }
}
