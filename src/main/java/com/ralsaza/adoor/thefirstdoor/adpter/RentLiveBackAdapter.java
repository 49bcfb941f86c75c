/*
 * Renders one list row per live record, using the list, context and address fields that this
 * adapter inherits from its base adapter. createView inflates the item layout only when no
 * recycled view is passed in. It stores a ButterKnife-bound ViewHolder as that view's tag, and on
 * reuse reads the holder back from the tag instead of finding the views again. Each call then
 * overwrites all four text views, so a recycled row keeps nothing from its earlier position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.SHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.AttendRentHouseEntity;

import java.util.List;

public class RentLiveBackAdapter extends SHBaseAdapter<AttendRentHouseEntity.DataBean.LiveRecordsBean> {


    public  RentLiveBackAdapter(List<AttendRentHouseEntity.DataBean.LiveRecordsBean> liveRecordsBeen,Context context,String address){
        super(liveRecordsBeen,context,address);

    }
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_live_back_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AttendRentHouseEntity.DataBean.LiveRecordsBean listData = list.get(position);
        viewHolder.mName.setText(listData.house_name);
        viewHolder.mTime.setText(listData.created_at);
        // address is a field of the base adapter, so this text is identical on every row.
        viewHolder.address.setText(address);
        // Concatenating with an empty string turns watch_num into text; if watch_num is an int,
        // passing it to setText directly would be treated as a string resource id.
        viewHolder.mNum.setText(listData.watch_num+"");
        return convertView;
    }
    /**
     * The fields are package-private because RentLiveBackAdapter$ViewHolder$$ViewBinder assigns
     * them directly; renaming one means changing that binder as well.
     */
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
