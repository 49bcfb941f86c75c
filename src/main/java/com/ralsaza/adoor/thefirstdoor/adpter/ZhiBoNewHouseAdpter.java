/*
 * Lists houses for a live stream and lets the user pick one by tapping its row. Selection is kept
 * in each item's flag, and changeState moves it from the last tapped row to the new one. Every
 * bind of a flagged row stores that house's name and id in preferences under "livehouse_name" and
 * "livehouse_id", so the saved pick follows whichever flagged row was drawn last.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.List;

public class ZhiBoNewHouseAdpter extends BaseAdapter {
    private Context mContext;
    private List<LiveHouseEntity.DataBean> data;
    public ZhiBoNewHouseAdpter(Context context,List<LiveHouseEntity.DataBean> data){
        this.mContext = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.zhi_bo_lou_pan_list_item,null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }else{
            vh = (ViewHolder)view.getTag();
        }
        vh.mHouseName.setText(data.get(i).getProject_name());
        // Tapping anywhere in the row layout selects it, not only the checkbox.
        vh.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(i);
            }
        });
        if(data.get(i).isFlage()){
            vh.mCb.setChecked(true);
            // Written each time this row is drawn while flagged, not only when it is tapped.
            PreferencesUtils.putString(mContext,"livehouse_name",data.get(i).getProject_name());
            PreferencesUtils.putString(mContext,"livehouse_id",String.valueOf(data.get(i).getId()));
        }else{
            vh.mCb.setChecked(false);
        }

        return view;
    }

    /**
     * Index of the row last chosen through changeState; -1 means none yet, in which case nothing
     * is unflagged.
     */
    private int lastPosition = -1;
    /**
     * Only the item at lastPosition is unflagged, so flags already set in the incoming data stay
     * set. Example: tapping row 2 and then row 5 leaves row 2 false and row 5 true, with
     * lastPosition 5.
     */
    public void changeState(int position){
        if(lastPosition != -1){
            data.get(lastPosition).setFlage(false);
        }
        data.get(position).setFlage(true);
        lastPosition = position;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    static class ViewHolder {
        @Bind(R.id.cb)
        CheckBox mCb;
        @Bind(R.id.house_name)
        TextView mHouseName;
        @Bind(R.id.chaeck_Rl)
        RelativeLayout mRelativeLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
