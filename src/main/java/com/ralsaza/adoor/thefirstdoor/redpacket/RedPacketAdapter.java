/*
 * Backs a list with the given red packet records; the list reference is stored, not copied.
 * getView inflates adapter_redpacket only when no row is recycled and keeps the row's views in a
 * ViewHolder stored as its tag. It rebinds the avatar, nickname, time and amount on every call. A
 * null list counts as zero rows.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketLookEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows one row per red packet a client received: avatar, nickname, time and amount.
 */
public class RedPacketAdapter extends BaseAdapter {
    private Context mContext;
    private List<RedPacketLookEntity.DataBean.ClientBean.RedRecordBean> mList;

    public RedPacketAdapter(Context pContext, List<RedPacketLookEntity.DataBean.ClientBean.RedRecordBean> pList) {
        mContext = pContext;
        mList = pList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // parent supplies the layout params, while attachToRoot false leaves adding the row to
            // the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_redpacket, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its holder, so findViewById is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        RedPacketLookEntity.DataBean.ClientBean.RedRecordBean item = mList.get(position);
        // Without appuser, the avatar load gets null and the name is emptied, so a recycled row
        // does not keep the previous packet's user.
        if (item.getAppuser() != null) {
            Glide.with(mContext).load(item.getAppuser().getAvatar()).into(holder.mIvItemPortrait3);
            holder.mName.setText(item.getAppuser().getNickname());
        } else {
            Glide.with(mContext).load((String) null).into(holder.mIvItemPortrait3);
            holder.mName.setText("");
        }
        holder.mTime.setText(item.getCreated_at());
        // The amount followed by 元.
        holder.mNum.setText(item.getAccount_number() + "元");
        return convertView;
    }

    /** Row views of adapter_redpacket; RedPacketBrokerAdapter uses it too. */
    static class ViewHolder {
        CircleImageView mIvItemPortrait3;
        TextView mName;
        TextView mTime;
        TextView mNum;

        /**
         * Looks up the four row views once per inflated row; the casts rely on these ids being
         * these widget types in adapter_redpacket.
         */
        ViewHolder(View view) {
            mIvItemPortrait3 = (CircleImageView) view.findViewById(R.id.ivItemPortrait3);
            mName = (TextView) view.findViewById(R.id.name);
            mTime = (TextView) view.findViewById(R.id.time);
            mNum = (TextView) view.findViewById(R.id.num);
        }
    }
}
