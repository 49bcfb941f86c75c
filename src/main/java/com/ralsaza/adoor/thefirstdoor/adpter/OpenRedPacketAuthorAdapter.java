/*
 * Lists the red-packet records held by the first element of a list of OpenRedPacketAuthorEntity
 * data beans, one row per record. getView inflates a new row only when no recycled view is given
 * and keeps its ViewHolder in the row's tag for later reuse. The row shows the avatar loaded with
 * Glide, the nickname, the amount followed by "钻", the creation time and a best-luck label that is
 * shown or removed per record.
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
import com.ralsaza.adoor.thefirstdoor.entity.OpenRedPacketAuthorEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpenRedPacketAuthorAdapter extends BaseAdapter {

    private Context mContext;

    private List<OpenRedPacketAuthorEntity.DataBean> mDataBeen;

    public OpenRedPacketAuthorAdapter(Context context, List<OpenRedPacketAuthorEntity.DataBean> dataBeen) {
        mContext = context;
        mDataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        // Count and items both come from element 0, so an empty data list makes get(0) throw, and
        // a null record list throws on size.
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
            // Uses the same adapter_open_redpacket row layout as OpenRedPacketAdapter, so the view
            // ids bound by the holder below must exist in that file.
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

        // Setting GONE in the else branch matters because rows are recycled: a row that showed a
        // lucky record would otherwise keep the label for the next record.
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
