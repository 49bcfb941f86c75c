/*
 * Binds a list of items to a RecyclerView through two abstract hooks. onCreateViewHolder asks the
 * subclass for a layout id per view type and inflates it. When the root carries a data-binding
 * tag, it also binds the layout. The four-argument onBindViewHolder then receives the holder, that
 * binding, the item and its position. Row taps report the adapter position read at tap time, and
 * updateList swaps the backing list and redraws every row.
 */
package com.ralsaza.adoor.thefirstdoor.activity.recycleutils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list; subclasses name the row layout per view type and fill rows in
 * onBindViewHolder. Row taps go to an AdapterView.OnItemClickListener (with a null parent).
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> list;
    private AdapterView.OnItemClickListener mListener;

    public CommonRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount and list.get never see null.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public void updateList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
        Object tag = view.getTag();
        // A root tag that is a String starting with "layout/" marks a data-binding layout. Any
        // other layout gets a null binding, so subclasses must check the binding before using it.
        ViewDataBinding binding = tag instanceof String && ((String) tag).startsWith("layout/") ? DataBindingUtil.bind(view) : null;
        return new ViewHolder(view, binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        onBindViewHolder(holder, holder.getBinding(), list.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so a row
                // shifted by later inserts or removals reports where it is now. NO_POSITION is
                // ignored, and the position is passed as both position and id.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.onItemClick(null, v, pos, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
