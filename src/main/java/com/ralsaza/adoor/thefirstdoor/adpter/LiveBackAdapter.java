/*
 * Fills each row of a list of recorded live sessions with the house name, creation time, viewer
 * count and a shared address string. Rows are recycled through a ViewHolder kept in the view tag,
 * so each view is inflated and bound only once. The list, context and address are passed through
 * the constructor to the SHBaseAdapter base and read from there.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.SHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.AttendNewHouseEntity;

import java.util.List;

public class LiveBackAdapter extends SHBaseAdapter<AttendNewHouseEntity.DataBean.LiveRecordsBean> {
    public LiveBackAdapter(List<AttendNewHouseEntity.DataBean.LiveRecordsBean> list, Context context, String address) {
        super(list, context, address);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated and bound only when no recycled view is given; otherwise its
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_live_back_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The address text is the address given to the constructor, so it is the same for every row.
        AttendNewHouseEntity.DataBean.LiveRecordsBean listData = list.get(position);
        vh.mName.setText(listData.house_name);
        vh.mTime.setText(listData.created_at);
        // Logs the shared address each time a row is bound.
        Log.e("str",address);
        vh.address.setText(address);
        // Concatenation passes the count as text. If watch_num is an int, a bare setText with it
        // would be looked up as a string resource id instead.
        vh.mNum.setText(listData.watch_num+"");
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.num)
        TextView mNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
