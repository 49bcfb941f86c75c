/*
 * Shows a new-house post's feature labels as buttons, one per LabelBean. A selected label gets an
 * orange background and text; otherwise it gets the nature_check background with black text.
 * Selection lives in a static map from list position to Boolean that every instance of this class
 * shares and that other code reaches through getIsSelected and setIsSelected. The constructor
 * seeds that map from each label's matched flag, and createView only reads it.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:新房 编辑帖子里的 特色标签
 */

public class EditNewLableAdapter extends MBaseAdapter<EditNewHouseEntity.DataBean.LabelBean> {

    public EditNewLableAdapter(List<EditNewHouseEntity.DataBean.LabelBean> list, Context c) {
        super(list, c);
        // Seeds the selection map at construction, so each position has an entry before any row is
        // drawn.
        initDate();
    }

    //存放存储项item状态的集合
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private static Map<Integer, Integer> isMatched = new HashMap<Integer, Integer>();
    private int selectedPosition = -1;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map for all instances together. The new map must hold an entry for each
     * position that will be drawn.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        EditNewLableAdapter.isSelected = isSelected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void checkLable(Map<Integer, Integer> matched) {
        // Writes the static field, so the map is replaced for every instance, not just this one.
        this.isMatched = matched;
    }

    public static class ViewHolder {
        public Button cb;

        public ViewHolder(View convertView) {
            cb = (Button) convertView.findViewById(R.id.cb);

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    //初始化 集合
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {


            // A matched value of 1 marks the label selected; any other value, 0 or 2 for example,
            // stores false. Only keys 0 to size-1 are written, so with three labels only keys 0, 1
            // and 2 change, and higher keys from an earlier list stay in the shared map.
            if (list.get(i).matched == 1) {
                getIsSelected().put(i, true);
            } else {


                getIsSelected().put(i, false);
            }
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.add_house_nature_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

        EditNewHouseEntity.DataBean.LabelBean listData = list.get(position);
        VH.cb.setText(listData.property_value);
        // The if below unboxes this position's entry directly, so a position with no entry throws
        // a NullPointerException instead of drawing.
        Log.e("getIsSelected", String.valueOf(getIsSelected().get(position) + ""));
        // 根据isSelected来设置checkbox的选中状况
        if (isSelected.get(position)) {
            // Both branches set the selected flag, background and text colour, since a recycled
            // button may still show another label's state.
            VH.cb.setSelected(true);
            VH.cb.setBackgroundResource(R.drawable.or_shi_orange_bg);
            VH.cb.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            VH.cb.setSelected(false);
            VH.cb.setBackgroundResource(R.drawable.nature_check);
            VH.cb.setTextColor(context.getResources().getColor(R.color.textBlack));
        }

        return convertView;
    }
}
