/*
 * Shows message records. Each row has an avatar loaded by Glide, a rank image chosen by Rank, a
 * nickname and the message text. The holder's fields are filled by ButterKnife once per inflated
 * row, and the holder is then reused through the view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRecordEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import java.util.List;

public class LookingSelfAdapter extends MBaseAdapter<LiveRecordEntity.DataBean> {

    public LookingSelfAdapter(List<LiveRecordEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rc_his_message, null);
            // A holder is created only for a fresh row; recycled rows take theirs from the tag.
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        LiveRecordEntity.DataBean listData = list.get(position);
        Glide.with(context).load(listData.customerurl).into(vh.mMessageHeard);
        // Rank sets the image for this rank value into mDengji, and this runs on every bind, so a
        // recycled row shows the current item's rank.
        Rank.getInstance().selectRank(listData.rank, vh.mDengji);
        vh.mNickName.setText(listData.nickname);
        vh.mMessageContent.setText(listData.messagecontent);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.message_heard)
        ImageView mMessageHeard;
        @Bind(R.id.dengji)
        ImageView mDengji;
        @Bind(R.id.nick_name)
        TextView mNickName;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.message_content)
        TextView mMessageContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
