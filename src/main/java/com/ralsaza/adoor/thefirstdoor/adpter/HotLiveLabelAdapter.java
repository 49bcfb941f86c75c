/*
 * Shows each label of a hot listing as a button whose text is the label's property_value.
 * createView reuses the tagged holder of a recycled view or inflates a new item and tags it with a
 * fresh holder. Every button gets the same checked background and white text, whatever its
 * position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HotListEntity;

import java.util.List;

public class HotLiveLabelAdapter extends MBaseAdapter<HotListEntity.DataBean.UDataBean.LabelBean> {

    public HotLiveLabelAdapter(List<HotListEntity.DataBean.UDataBean.LabelBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hot_house_nature_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

        HotListEntity.DataBean.UDataBean.LabelBean listData = list.get(position);

        VH.cb.setText(listData.property_value);
            // The styling is applied unconditionally, so every label looks selected and there is
            // no unselected state to reset on reuse.
            VH.cb.setBackgroundResource(R.drawable.nature_check_true);
            VH.cb.setTextColor(context.getResources().getColor(R.color.white));

        return convertView;
    }

    public static class ViewHolder {
        public Button cb;

        public ViewHolder(View convertView) {
            cb = (Button) convertView.findViewById(R.id.cb);
        }
    }
}
