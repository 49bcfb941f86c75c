/*
 * Shows house label entries as buttons that display each entry's property_value. A button is drawn
 * orange when the button itself is selected or when the entry's matched value is 1; otherwise it
 * gets the default style and black text. A static map from position to Boolean is shared by all
 * instances and filled with false for each index at construction. A separate selected position can
 * be set and read.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HouseLableEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddHouseNatureAdapter extends MBaseAdapter<HouseLableEntity.DataBean> {

    /**
     * Static, so every adapter instance reads and writes one map. The constructor only adds keys
     * and never clears keys left by an earlier, longer list.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * -1 means no position has been set.
     */
    private int selectedPosition = -1;
    private List<Integer> listPosition = new ArrayList<>();
    private boolean positionStutas;

    public AddHouseNatureAdapter(List<HouseLableEntity.DataBean> list, Context context) {
        super(list, context);
        initDate();
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AddHouseNatureAdapter.isSelected = isSelected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // 初始化isSelected的数据
    private void initDate(){
        // For example, a three-item list puts keys 0, 1 and 2 mapped to false.
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i,false);
        }
    }
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        AddHouseNatureAdapter.ViewHolder VH;
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.add_house_nature_item, null);
            VH = new AddHouseNatureAdapter.ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (AddHouseNatureAdapter.ViewHolder) convertView.getTag();
        }
        // list, inflater and context come from MBaseAdapter.
        HouseLableEntity.DataBean  listData = list.get(position);
        VH.cb.setText(listData.property_value);
        Log.e("getIsSelected",""+getIsSelected().get(position));
        // cb.isSelected() reads the button view's own selected state, not the isSelected map.
        // Example: an entry with matched == 1 is drawn orange regardless of the button's state.
        if (!VH.cb.isSelected() && listData.matched != 1) {
            VH.cb.setBackgroundResource(R.drawable.nature_check);
            VH.cb.setTextColor(context.getResources().getColor(R.color.textBlack));
        } else {
            VH.cb.setBackgroundResource(R.drawable.or_shi_orange_bg);
            VH.cb.setTextColor(context.getResources().getColor(R.color.orange));
        }

        return convertView;
    }

    public static class ViewHolder {
        public Button cb;

        public ViewHolder(View convertView) {
            cb = (Button) convertView.findViewById(R.id.cb);

        }
    }
}
