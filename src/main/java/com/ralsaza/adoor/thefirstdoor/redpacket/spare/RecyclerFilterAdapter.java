/*
 * Backs a RecyclerView of checkboxes. Checked state lives in mChecked rather than in the recycled
 * views, and each check change is reported to an optional listener with its position and filter.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Checkbox list of filters. Each Filter keeps the CheckBox it is bound to, if any, so closeAll and
 * closeByName can uncheck it later.
 */
public class RecyclerFilterAdapter extends RecyclerView.Adapter<RecyclerFilterAdapter.FilterHoder> {
    private List<Filter> mDatas;
    /**
     * Uses an identity set, so two Filter objects that are equal in content are still tracked
     * separately. The state survives when views are recycled.
     */
    private final Set<Filter> mChecked = Collections.newSetFromMap(new IdentityHashMap<Filter, Boolean>());
    public RecyclerFilterAdapter(List<Filter> data) {
        mDatas = data;
    }

    @Override
    public FilterHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.item_filter_select,null);
        return new FilterHoder(view);
    }

    @Override
    public void onBindViewHolder(final FilterHoder holder, int position) {
        Filter filter = mDatas.get(position);
        holder.box.setText(filter.getFilter());
        // A recycled holder drops its old filter's box reference, but only if that filter still
        // points at this box. A filter already rebound to another box keeps its reference.
        if (holder.bound != null && holder.bound.getBox() == holder.box) holder.bound.setBox(null);
        holder.bound = filter;
        // The listener is removed before the checked state is restored. Otherwise restoring it
        // would fire the old listener for the wrong filter.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setChecked(mChecked.contains(filter));
        filter.setBox(holder.box);
        //监听选中的变化
        holder.box.setOnCheckedChangeListener(new MyOnCheckedChangedListener(filter,position));
    }
    /**
     * 把所有的都关闭
     */
    public void closeAll(){
        // For each bound box, setChecked(false) on a checked box fires its listener, which removes
        // the filter and notifies mListener. The explicit remove also covers filters with no box.
        for (Filter data : mDatas) {
            CheckBox box = data.getBox();
            if (box != null)
                box.setChecked(false);
            mChecked.remove(data);
            notifyDataSetChanged();
        }
    }
    /**
     * 根据名字进行关闭
     */
    public void closeByName(String name){
        // Every filter whose name matches is cleared, not only the first. TextUtils.equals treats
        // two nulls as equal.
        for (Filter data : mDatas) {
            String filter = data.getFilter();
            if(TextUtils.equals(filter,name) && data.getBox() != null){
                data.getBox().setChecked(false);
            }
            if (TextUtils.equals(filter,name)) mChecked.remove(data);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 :mDatas.size();
    }

    public static class FilterHoder extends RecyclerView.ViewHolder{
        CheckBox box;
        Filter bound;
        public FilterHoder(View itemView) {
            super(itemView);
            box = (CheckBox) itemView.findViewById(R.id.cb_box);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * 内部点选监听器
     */
    private  class MyOnCheckedChangedListener implements CompoundButton.OnCheckedChangeListener {

        int position;
        Filter filter;
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps mChecked in step with the box before the outside listener runs. The listener
            // can therefore read the updated state.
            if (isChecked) mChecked.add(filter); else mChecked.remove(filter);
            if (mListener != null){
                mListener.onCheckedChange(position,filter);
            }
        }
        /**
         * position is fixed at bind time and is not refreshed if the list changes later.
         */
        public MyOnCheckedChangedListener(Filter filter, int position) {
            this.position = position;
            this.filter = filter;
        }
    }

    /**
     * 点选改变
     */
    public interface CheckedChangeListener{
        void onCheckedChange(int position, Filter filter);
    }

    private CheckedChangeListener mListener;

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.mListener = listener;
    }
}
