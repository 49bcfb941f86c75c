/*
 * Lists house entries, each with a checkbox, and shows the default and edit labels only on entries
 * marked selected. A checkbox tap does not change the item here. It is handed to the listener set
 * through setOnCheckBoxClickListener, and each bind re-reads the checkbox from the item's selected
 * flag, so a tick only lasts if that listener updates the item. Tapping edit opens an editing
 * screen picked by the first item's house type and passes the tapped row's id.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.EditNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditOldHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.TopicCreateActivity;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;

import java.util.List;

public class LiveHouseManagerAdapter extends MBaseAdapter<NewHouseListEntity.DataBean> {

    public String houseType=null;
    private Intent intent;

    public LiveHouseManagerAdapter(List<NewHouseListEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its views looked up only when nothing is recycled; after that the
        // holder comes from the tag, so every view state below must be set again on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_house_manager, null);
            viewHolder=new ViewHolder();
            viewHolder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_edit= (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.tv_default= (TextView) convertView.findViewById(R.id.tv_default);
            viewHolder.cb_select= (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        NewHouseListEntity.DataBean listData = list.get(position);
        viewHolder.cb_select.setChecked(listData.isCb_select());
        viewHolder.tv_name.setText(listData.project_name);
        // Both labels are set in either branch, so a recycled row never keeps the previous item's
        // visibility.
        if (listData.isCb_select()){
            viewHolder.tv_default.setVisibility(View.VISIBLE);
            viewHolder.tv_edit.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_default.setVisibility(View.GONE);
            viewHolder.tv_edit.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind and capture this bind's position, so a
        // recycled row acts on the item it now shows.
        setonclick(viewHolder,position);
        viewHolder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap only flips the box on screen; the next bind resets
                // it from the item's flag.
                if (onCheckBoxClickListener!=null){
                    onCheckBoxClickListener.onCheck(position);
                }
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_name;
        TextView tv_edit;
        TextView tv_default;
        CheckBox cb_select;
    }

    /**
     * Stays null until setOnCheckBoxClickListener is called; the tap handler checks for null
     * before using it.
     */
    private OnCheckBoxClickListener onCheckBoxClickListener;
    public interface OnCheckBoxClickListener{
        void onCheck(int i);
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener){
        this.onCheckBoxClickListener=onCheckBoxClickListener;
    }

    /**
     * 跳转编辑房源详情页面
     */
    private void setonclick(ViewHolder viewHolder,final int position) {
        // The screen type is read from item 0, not from the tapped item, so every row opens the
        // same kind of editor; only the id comes from the tapped position.
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(0).getHouseType().equals("new")) {
                   intent= new Intent(context, EditNewHouseAct.class);
                } else if (list.get(0).getHouseType().equals("old")) {
                    intent= new Intent(context, EditOldHouseAct.class);
                } else if (list.get(0).getHouseType().equals("rent")) {
                    intent= new Intent(context, EditRentHouseAct.class);
                } else if (list.get(0).getHouseType().equals("topics")) {
                    intent= new Intent(context, TopicCreateActivity.class);
                }
                // The id is sent as a string, for example 42 becomes "42", and every launch also
                // carries flag 1.
                intent.putExtra("house_id", String.valueOf(list.get(position).id));
                intent.putExtra("flag", 1);
                context.startActivity(intent);
            }
        });

    }
}
