package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;

import java.util.List;

/**
 * 我的直播记录adapter: the same rows as the replay list, over the user's own live records.
 */
public class HistoryRecordAdapter extends HistoryVideoAdapter {

    public HistoryRecordAdapter(List<HisLiveEntity.DataBean.HistoryListBean> list, Context context) {
        super(list, context);
    }
}
