/*
 * Binds each keyword string to a recycled row and passes delete-icon taps to one optional listener
 * as the row position. Removing the item from the list and refreshing are left to that listener.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.MBaseAdapter;

import java.util.List;

/**
 * Search history rows: the keyword and a delete icon that reports its position to the listener.
 */
public class SearchHistoryAdapter extends MBaseAdapter<String> {
    private OnDeleteItemListener mListener;

    public SearchHistoryAdapter(List<String> list, Context context) {
        super(list, context);
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        mListener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        // A new click listener is set on every bind, so a recycled row reports the position it
        // shows now, not the one it was first inflated for.
        convertView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the icon do nothing.
                if (mListener != null) {
                    mListener.deleteItem(position);
                }
            }
        });
        return convertView;
    }

    public interface OnDeleteItemListener {
        void deleteItem(int position);
    }
}
