/*
 * Shows each Filter's text as one row of a RecyclerView and turns a tap on a row into two
 * callbacks on an optional listener: deleteItem with the row's position, then openDraw. The
 * adapter keeps the list it is given by reference, so a caller that changes that list must notify
 * the adapter itself.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

public class FilterTextAdapter extends RecyclerView.Adapter<FilterTextAdapter.FilterHodler> {

    /**
     * Kept exactly as passed to the constructor and may be null, which getItemCount treats as an
     * empty list.
     */
    private List<Filter> mFilters;
    private OnItemOpenDrawListener onItemOpenDrawListener;

    public FilterTextAdapter(List<Filter> filters) {
        mFilters = filters;
    }

    @Override
    public FilterHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        return new FilterHodler(factory.inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHodler holder, final int position) {
        // The position is captured as final when the row is bound, and that value is what is later
        // handed to deleteItem.
        holder.textView.setText(mFilters.get(position).getFilter());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing; when one is set, deleteItem always runs
                // before openDraw.
                if (onItemOpenDrawListener != null) {
                    onItemOpenDrawListener.deleteItem(position);
                    onItemOpenDrawListener.openDraw();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters == null ? 0 : mFilters.size();
    }


    public class FilterHodler extends RecyclerView.ViewHolder {

        View itemView;
        TextView textView;

        public FilterHodler(View itemView) {
            super(itemView);
            this.itemView = itemView;

            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    public interface OnItemOpenDrawListener {
        void deleteItem(int position);
        void openDraw();
    }

    public void setOnItemOpenDrawListener(OnItemOpenDrawListener onItemOpenDrawListener) {
        this.onItemOpenDrawListener = onItemOpenDrawListener;
    }

}
