/*
 * Shows task titles in the platform's single-line list row, starting empty until setData supplies
 * them.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 任务列表adapter: one task title per row. It starts empty; rows come through setData.
 */
public class TaskListAdapter extends MBaseAdapter<String> {

    public TaskListAdapter(Context context) {
        super(new ArrayList<String>(), context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row is cast and
            // filled directly below.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
