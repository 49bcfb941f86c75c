/*
 * Shows red packet records, one row each, with the user's avatar loaded through Glide, nickname,
 * creation time and amount. Rows keep their view holder in the view tag, and the list given to the
 * constructor is held by reference.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketLookEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RedPacketBrokerAdapter extends BaseAdapter {
    private Context mContext;
    private List<RedPacketLookEntity.DataBean.BrokerBean.RedRecordBean> mList;

    public RedPacketBrokerAdapter(Context pContext, List<RedPacketLookEntity.DataBean.BrokerBean.RedRecordBean> pList) {
        mContext = pContext;
        mList = pList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The position doubles as the id, so ids do not follow records when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedPacketAdapter.ViewHolder holder = null;
        // A new row is inflated without a parent and its holder stored as the tag; a recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_redpacket, null);
            holder = new RedPacketAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RedPacketAdapter.ViewHolder) convertView.getTag();
        }
        // A record without an appuser shows no avatar and no name.
        if (mList.get(position).getAppuser() != null) {
            Glide.with(mContext).load(mList.get(position).getAppuser().getAvatar()).into(holder.mIvItemPortrait3);
            holder.mName.setText(mList.get(position).getAppuser().getNickname());
        } else {
            // Loading null clears the avatar; without this branch a recycled row would keep the
            // previous record's picture and name.
            Glide.with(mContext).load((String) null).into(holder.mIvItemPortrait3);
            holder.mName.setText("");
        }
        holder.mTime.setText(mList.get(position).getCreated_at());
        // The amount is shown with 元 appended, e.g. 5 shows as "5元".
        holder.mNum.setText(mList.get(position).getAccount_number() + "元");
        return convertView;
    }


    /**
     * Its fields are filled by ButterKnife from the row view passed to the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.ivItemPortrait3)
        CircleImageView mIvItemPortrait3;

        @Bind(R.id.name)
        TextView mName;

        @Bind(R.id.time)
        TextView mTime;

        @Bind(R.id.num)
        TextView mNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
