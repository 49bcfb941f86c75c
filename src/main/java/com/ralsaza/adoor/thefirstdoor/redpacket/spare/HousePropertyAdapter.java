/*
 * Shows each HousePropertyBean as a checkbox labelled with its property value and keeps a list of
 * the beans currently checked. Each checkbox change updates mCheckedItems and hands the whole list
 * to OnCheckChangeListener. The checked state survives rebinding because it is read back from that
 * list rather than from the view.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;
import java.util.List;

public class HousePropertyAdapter extends RecyclerView.Adapter<HousePropertyAdapter.HouseHolder> {

    private List<HousePropertyBean> mDatas;
    private OnCheckChangeListener mListener;
    /**
     * Membership uses contains and remove. HousePropertyBean has no equals override, so both
     * compare by object identity.
     */
    private List<HousePropertyBean> mCheckedItems = new ArrayList<>();


    public HousePropertyAdapter(List<HousePropertyBean> datas) {
        mDatas = datas;
        mCheckedItems.clear();
    }

    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_select, null);
        return new HouseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, int position) {
        final HousePropertyBean bean = mDatas.get(position);
        holder.cbBox.setText(bean.getProperty_value());
        // Detaching the old listener first stops setChecked, applied while rebinding a reused
        // holder, from firing the previous row's listener and changing mCheckedItems.
        holder.cbBox.setOnCheckedChangeListener(null);
        holder.cbBox.setChecked(mCheckedItems.contains(bean));

        holder.cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && !mCheckedItems.contains(bean)){
                    mCheckedItems.add(bean);
                }else if(mCheckedItems.contains(bean)){
                    mCheckedItems.remove(bean);
                }

                if(mListener != null){
                    // The live mCheckedItems list is passed, not a copy.
                    mListener.onCheckedChange(mCheckedItems);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0: mDatas.size();
    }


    public interface OnCheckChangeListener {
        void onCheckedChange(List<HousePropertyBean> checkedItems);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mListener = listener;
    }


    public class HouseHolder extends RecyclerView.ViewHolder {
        CheckBox cbBox;

        public HouseHolder(View itemView) {
            super(itemView);

            cbBox = (CheckBox) itemView.findViewById(R.id.cb_box);
        }
    }
}
