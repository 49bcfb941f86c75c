/*
 * Shows one row per remark entry: the entry's value, a disabled SeekBar used as a score bar, and
 * the maximum as text. createView inflates item_remark only for new rows and keeps the holder in
 * the row's tag. It then fills the row from the item at that position in the inherited list.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MyRemarkEntity;

import java.util.List;

/**
 * 对自己的评级
 */
public class MyRemarkAdapter extends MBaseAdapter<MyRemarkEntity.DataBean.RemarkOpenBean> {

    TextView text;
    private android.view.ViewGroup.LayoutParams layoutParams;
    private int screenWidth;
    Activity mActivity;

    public MyRemarkAdapter(List<MyRemarkEntity.DataBean.RemarkOpenBean> list, Context context,Activity mActivity) {
        super(list, context);
        this.mActivity = mActivity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_remark, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MyRemarkEntity.DataBean.RemarkOpenBean item = list.get(position);
        vh.mTvRemark.setText(""+item.getRemark_value());
        // Score and limit together drive the bar. For example, core 3 with limit 5 fills three
        // fifths of it, and the limit 5 is also shown as text.
        vh.mRemarkCore.setProgress(item.getRemark_core());
        vh.mRemarkCore.setMax(item.getRemark_limit());
        vh.mTvLimit.setText(""+item.getRemark_limit());
        // With the bar disabled the user cannot drag it, so it only displays the score.
        vh.mRemarkCore.setEnabled(false);       //把 SeekBar禁用
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_remark)
        TextView mTvRemark;
        @Bind(R.id.tv_start)
        TextView mTvStart;
        @Bind(R.id.remark_core)
        SeekBar mRemarkCore;
        @Bind(R.id.tv_limit)
        TextView mTvLimit;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
