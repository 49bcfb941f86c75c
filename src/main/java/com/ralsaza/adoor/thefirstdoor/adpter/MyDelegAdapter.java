/*
 * Shows each delegation entry as a row with project name, address, creation time, status and a
 * sale-or-rent mark. createView reuses a holder stored in the row's tag, reads the item at the
 * given position from the inherited list, and colours the status according to its text.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MyDelegEntity;

import java.util.List;

/**
 * list and context come from MBaseAdapter.
 */
public class MyDelegAdapter extends MBaseAdapter<MyDelegEntity.DataBean> {

    public MyDelegAdapter(List<MyDelegEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_mydeleg_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The item is looked up once, and its fields are read directly.
        MyDelegEntity.DataBean listData = list.get(position);
        vh.mProjectName.setText(listData.project_name);
        vh.mProjectNameCode.setText(listData.address);
        vh.mDate.setText(listData.created_at);
        vh.mStatus.setText(listData.show_status);
        // Only the exact status "未委托" is coloured orange. Every other value, including null, is
        // gray, so a recycled row always has its colour reset.
        if ("未委托".equals(listData.show_status)) {
            vh.mStatus.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            vh.mStatus.setTextColor(context.getResources().getColor(R.color.grayself));
        }

        // Any type other than "sale" shows "租", and a null type throws here.
        if (listData.entrusts_type.equals("sale")) {
            vh.mIsRent.setText("卖");
        } else {
            vh.mIsRent.setText("租");
        }
        return convertView;
    }

    /**
     * Holds one row's five text views, bound once when the row is inflated.
     */
    static class ViewHolder {
        @Bind(R.id.projectName)
        TextView mProjectName;
        @Bind(R.id.projectNameCode)
        TextView mProjectNameCode;
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.status)
        TextView mStatus;
        @Bind(R.id.isRent)
        TextView mIsRent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
