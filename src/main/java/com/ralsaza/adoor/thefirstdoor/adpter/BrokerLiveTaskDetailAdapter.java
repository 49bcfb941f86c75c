/*
 * Lists the broker's houses with a radio button each. Each button's checked state comes from a
 * static map from position to boolean, which the constructor resets to false for every row of the
 * new list. Screens read and change that map through getIsSelected and then redraw, so its keys
 * must line up with list positions.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskDetailEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 直播任务详情房源adapter: the broker's houses, one radio button each; the screen keeps at most
 * one marked in getIsSelected().
 */
public class BrokerLiveTaskDetailAdapter extends MBaseAdapter<BrokerLiveTaskDetailEntity.DataBean.BrokerHouseListBean> {

    /** Checked state by list position, shared by every instance. */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public BrokerLiveTaskDetailAdapter(List<BrokerLiveTaskDetailEntity.DataBean.BrokerHouseListBean> list, Context context) {
        super(list, context);
        // Clearing first drops entries left by an earlier instance. Because the map is static,
        // building another adapter also resets the checks shown by any adapter still on screen.
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_broker_live_task_detail_adapter, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.rbHouse.setText(list.get(position).project_name);
        // Boolean.TRUE.equals treats a missing key as unchecked, for example a row added later
        // through setData, instead of failing on unboxing null.
        vh.rbHouse.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        return convertView;
    }

    public static class ViewHolder {
        public RadioButton rbHouse;

        public ViewHolder(View view) {
            rbHouse = (RadioButton) view.findViewById(R.id.rb_house);
        }
    }
}
