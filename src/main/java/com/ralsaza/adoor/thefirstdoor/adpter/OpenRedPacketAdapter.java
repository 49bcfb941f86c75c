/*
 * Feeds a list view with the red-packet records of the first entry in the given list, one row per
 * record. getView reuses a recycled row when one is passed in, finding its views through the
 * holder kept in the row's tag, and otherwise inflates a new row and binds a fresh holder to it.
 * Each row shows the claimer's avatar loaded by Glide, the nickname, the amount with "钻" appended,
 * the creation time and a best-luck marker.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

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
import com.ralsaza.adoor.thefirstdoor.entity.OpenRedCustomerEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpenRedPacketAdapter extends BaseAdapter {

    private List<OpenRedCustomerEntity.DataBean> mDataBeen;
    private Context mContext;

    public OpenRedPacketAdapter(Context context, List<OpenRedCustomerEntity.DataBean> dataBeen) {
        mContext = context;
        mDataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        // The list must hold at least one entry whose record list is non-null; with an empty list
        // get(0) throws here, before any row is drawn.
        return mDataBeen.get(0).getRedpacketrecord().size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen.get(0).getRedpacketrecord().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters on the row's root element in the
            // XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_open_redpacket, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //通过Glide进行图片加载
        Glide
                .with(mContext)
                .load(mDataBeen.get(0).getRedpacketrecord().get(position).getAppuser().getAvatar())
                .into(viewHolder.mIvItemPortrait);

        viewHolder.mNickName.setText(mDataBeen.get(0).getRedpacketrecord().get(position).getAppuser().getNickname());
        viewHolder.mGetDiamond.setText(mDataBeen.get(0).getRedpacketrecord().get(position).getAccount_number() + "钻");
        viewHolder.mTime.setText(mDataBeen.get(0).getRedpacketrecord().get(position).getCreate());
        // Both branches set visibility because a recycled row may still show the marker left by
        // the record it displayed before.
        if (mDataBeen.get(0).getRedpacketrecord().get(position).isLucky()) {
            viewHolder.mBestLuck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBestLuck.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.nick_name)
        TextView mNickName;
        @Bind(R.id.get_diamond)
        TextView mGetDiamond;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.best_luck)
        TextView mBestLuck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
