/*
 * Draws each unopened remark as its value, a disabled seek bar showing the current score against
 * the limit, and the limit as text. A recycled row is refilled without a holder.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MyRemarkEntity;

import java.util.List;

/**
 * 未开启的评级: each remark with its progress towards the score that opens it.
 */
public class MyRemarkUnOpenAdapter extends MBaseAdapter<MyRemarkEntity.DataBean.RemarkOpenBean> {

    public MyRemarkUnOpenAdapter(List<MyRemarkEntity.DataBean.RemarkOpenBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_remark, null);
        }
        MyRemarkEntity.DataBean.RemarkOpenBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_remark)).setText("" + item.getRemark_value());
        SeekBar core = (SeekBar) convertView.findViewById(R.id.remark_core);
        // Max is set before progress so the progress is clamped against this item's limit rather
        // than a recycled row's old one. For example, limit 100 and score 40 show the bar 40
        // percent filled.
        core.setMax(item.getRemark_limit());
        core.setProgress(item.getRemark_core());
        // Disabling the bar stops the user dragging it, so it only displays the score.
        core.setEnabled(false);
        ((TextView) convertView.findViewById(R.id.tv_limit)).setText("" + item.getRemark_limit());
        return convertView;
    }
}
