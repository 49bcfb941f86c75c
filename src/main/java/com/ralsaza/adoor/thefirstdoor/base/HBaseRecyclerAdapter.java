/*
 * Holds the data list and a single click listener for RecyclerView rows. Subclasses call
 * super.onBindViewHolder so each row gets a click handler that reports the tapped position and its
 * item.
 */
package com.ralsaza.adoor.thefirstdoor.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter over a list, with a row click listener. If the adapter itself implements
 * OnItemClickListener it receives the clicks unless another listener is set.
 */
public abstract class HBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }

    protected List<T> mDatas;
    private OnItemClickListener mListener;

    public HBaseRecyclerAdapter(List<T> datas) {
        mDatas = datas;
        // An adapter that implements OnItemClickListener becomes its own listener by default.
        // setOnItemClickListener can replace that listener, or clear it with null.
        if (this instanceof OnItemClickListener) mListener = (OnItemClickListener) this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so a moved row reports where it is now.
                // NO_POSITION is skipped, so mDatas.get is never called with -1.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.onItemClick(pos, mDatas.get(pos));
            }
        });
    }
}
