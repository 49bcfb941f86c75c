/*
 * Turns each label string into a button styled as checked.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * 房源详情房子特点adapter: each label as a checked-style chip.
 */
public class HouseInfoLableAdapter extends MBaseAdapter<String> {

    public HouseInfoLableAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.add_house_nature_item, null);
        }
        Button cb = (Button) convertView.findViewById(R.id.cb);
        cb.setText(list.get(position));
        // Every chip gets the checked background and white text whatever its position, so these
        // labels are for display only and never toggle.
        cb.setBackgroundResource(R.drawable.nature_check_true);
        cb.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }
}
