/*
 * Shows each Test entry as a text option. A getMatched value of 1 gives the orange style and any
 * other value gives the gray one. The column count chosen at construction picks the item layout,
 * and both constructors fill the shared isSelected map with false for each index of the list.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选弹窗adapter
 */
public class PopSiftAdapter extends MBaseAdapter<Test> {

    /**
     * Only the value 3 selects sift_item; any other value, such as 2, selects
     * sift_two_cumlues_item.
     */
    private int mColumes = 3;
    /**
     * Static, so one map is shared by every PopSiftAdapter instance. setIsSelected replaces it for
     * all of them at once.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private int selectedPosition = -1;
    private List<Integer> listPosition = new ArrayList<>();
    private boolean positionStutas;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        PopSiftAdapter.isSelected = isSelected;
    }

    public PopSiftAdapter(List<Test> list, Context context) {
        super(list, context);
        initDate();
    }

    public PopSiftAdapter(List<Test> list, Context context, int numColumes) {
        super(list, context);
        mColumes = numColumes;
        initDate();
    }

    public void setSelectedPosition(int selectedPositions) {
        selectedPosition = selectedPositions;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    // 初始化isSelected的数据
    private void initDate() {
        // Writes false for keys 0 to size minus 1 without clearing the map first. Keys left from a
        // longer earlier list keep their old values: a list of 5 built after a list of 8 leaves
        // keys 5 to 7 untouched.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(mColumes==3?R.layout.sift_item:R.layout.sift_two_cumlues_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        Test listData = list.get(position);
        VH.cb.setText(listData.getProperty());
        // Background and text color are set in both branches because a recycled view may come from
        // a row in the other state.
        if (listData.getMatched() == 1) {
            VH.cb.setBackgroundResource(R.drawable.lieght_orange_shi_bg);
            VH.cb.setTextColor(context.getResources().getColor(R.color.orange));

        } else {
            VH.cb.setBackgroundResource(R.drawable.gray_shi_bg);
            VH.cb.setTextColor(context.getResources().getColor(R.color.color_767676));

        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView cb;

        public ViewHolder(View view) {
            cb = (TextView) view.findViewById(R.id.cb);
        }
    }

}
