/*
 * Shows a list of past live-stream records, one row per history entry, filling in time, duration,
 * name and watch count from each bean. The list given to the constructor is kept by reference, so
 * the caller changes it and then notifies the adapter. Row buttons report only the adapter
 * position to the single listener set through setOnItemClickListen, and that listener looks up the
 * record itself.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

public class ZhiBoRecordRecycleAdapter extends RecyclerView.Adapter<ZhiBoRecordRecycleAdapter.ZhiBoAdapterHoder> {
    /**
     * Shared with the caller rather than copied; getItemCount treats a null list as empty.
     */
    private List<ZhiBoRecordBean.HistoryListBean> mDatas;

    private OnItemClickListen mListener;

    public ZhiBoRecordRecycleAdapter(List<ZhiBoRecordBean.HistoryListBean> lists) {
        this.mDatas = lists;
    }

    @Override
    public ZhiBoAdapterHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_zhibo_record, parent, false);
        return new ZhiBoAdapterHoder(inflate);
    }

    @Override
    public void onBindViewHolder(ZhiBoAdapterHoder holder, final int position) {
        // The position indexes mDatas directly, so the list must not shrink unless the adapter is
        // notified before it rebinds.
        final ZhiBoRecordBean.HistoryListBean historyListBean = mDatas.get(position);
        holder.tvTime.setText(historyListBean.getCreated());
        holder.tvLenght.setText(historyListBean.getLive_duration());
        holder.tvBuildingName.setText(historyListBean.getHouse_name());
        // The watch count is converted to text first, because an int passed to setText would be
        // read as a string resource id.
        holder.tvSeeNum.setText(String.valueOf(historyListBean.getWatch_num()));
        holder.tvBackPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks;
                // with no listener set, clicks do nothing.
                if (mListener != null) {
                    mListener.onBackPlayClick(position);
                }
            }
        });

        holder.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSeeRecordClick(position);
                }
            }
        });
        // Rows whose live type is "topics" get the topic-name label, and every other type,
        // including null, gets the property-name label. Both branches set the text because holders
        // are reused.
        if ("topics".equals(historyListBean.getLive_type())) {
            holder.mNane.setText("话题名称: ");
        } else {
            holder.mNane.setText("楼盘名称: ");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        this.mListener = listen;
    }

    public interface OnItemClickListen {
        void onBackPlayClick(int postion);

        void onSeeRecordClick(int postion);
    }

    public class ZhiBoAdapterHoder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvLenght;
        TextView tvBuildingName;
        TextView tvSeeNum;
        TextView tvBackPlay;
        TextView tvRecord;
        TextView mNane;

        public ZhiBoAdapterHoder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvLenght = (TextView) itemView.findViewById(R.id.tv_lenght);
            tvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name);
            tvSeeNum = (TextView) itemView.findViewById(R.id.tv_see_num);
            tvBackPlay = (TextView) itemView.findViewById(R.id.tv_back_play);
            tvRecord = (TextView) itemView.findViewById(R.id.tv_record);
            mNane = (TextView) itemView.findViewById(R.id.build_name);
        }
    }
}
