/*
 * Shows matched message texts in the platform's single-line list row, starting from an empty list
 * that setData later replaces.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 消息搜索结果adapter: one matched message text per row. It starts empty; rows come through
 * setData.
 */
public class MessageSearchAdapter extends MBaseAdapter<String> {

    public MessageSearchAdapter(Context context) {
        super(new ArrayList<String>(), context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
