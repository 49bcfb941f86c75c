/*
 * Lists a rental house's labels as buttons, one per LabelBean, each showing its property value.
 * Every row gets the same nature_check_true background and white text. The static isSelected map
 * is filled with false per index at construction, and createView only reads it for logging.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRentHouseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 租房编辑房子特点adapter
 */
public class RentHouseInfoLableAdapter extends MBaseAdapter<LiveRentHouseEntity.DataBean.LabelBean> {

    /**
     * Static and separate from PopSiftAdapter's map. Every instance of this adapter shares it, and
     * setIsSelected replaces it for all of them.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private int selectedPosition = -1;
    private List<Integer> listPosition = new ArrayList<>();
    private boolean positionStutas;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        RentHouseInfoLableAdapter.isSelected = isSelected;
    }

    public RentHouseInfoLableAdapter(List<LiveRentHouseEntity.DataBean.LabelBean> list, Context context) {
        super(list, context);
        initDate();
    }
    public void setSelectedPosition(int selectedPositions) {
        selectedPosition = selectedPositions;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    // 初始化isSelected的数据
    private void initDate(){
        // Keys beyond the current list size, left over from an earlier and longer list, are not
        // removed.
        for(int i=0; i<list.size();i++) {
            getIsSelected().put(i,false);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH ;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.add_house_nature_item,null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        }else {
            VH = (ViewHolder) convertView.getTag();
        }
        LiveRentHouseEntity.DataBean.LabelBean listData = list.get(position);
        VH.cb.setText(listData.getProperty_value());
        // get returns null for a position never put into the map, and String.valueOf then logs
        // "null".
        Log.e("getIsSelected",""+ String.valueOf(getIsSelected().get(position)));
        VH.cb.setBackgroundResource(R.drawable.nature_check_true);
        VH.cb.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }

    public static class ViewHolder {
        public Button cb ;
        public ViewHolder(View view){
            cb  = (Button)view.findViewById(R.id.cb);
        }
    }
}
