/*
 * Fills one rank row per ListBean in the inherited list, reusing convertView when the list view
 * supplies one. The rank comes from the row's position; the amount, name and avatar come from the
 * entity.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerRankEntity;

import java.util.List;

/**
 * 答题排行榜: rank, avatar, nickname and amount. The first three places sit in the list header,
 * so row 0 is place 4.
 */
public class LiveAnswerRankAdapter extends MBaseAdapter<LiveAnswerRankEntity.DataBean.ListBean> {

    public LiveAnswerRankAdapter(Context context, List<LiveAnswerRankEntity.DataBean.ListBean> list) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_live_answer_rank_adapter, parent, false);
        }
        // Every view in the row is set on each call, so a recycled row never keeps the previous
        // entry's text or image. The rank text is position + 4 because the header shows places 1
        // to 3: position 0 prints 4, and position 6 prints 10.
        LiveAnswerRankEntity.DataBean.ListBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 4));
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText("" + item.getAmount());
        // A null appuser gives an empty name and passes null to Glide instead of an avatar URL.
        LiveAnswerRankEntity.DataBean.ListBean.AppuserBean user = item.getAppuser();
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(user == null ? "" : user.getNickname());
        Glide.with(context).load(user == null ? null : user.getAvatar()).centerCrop()
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        return convertView;
    }
}
