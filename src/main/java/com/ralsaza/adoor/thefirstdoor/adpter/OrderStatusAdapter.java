/*
 * Draws one step of an order status timeline whose last row is position 5, using the list,
 * inflater, context, handler and flag kept by MHBaseAdapter. createView recycles rows through a
 * tagged ViewHolder, splits each step's time into date and clock text, then colours the connector
 * segments, point and background to show which steps are done. Whether step 1 has a time decides
 * the whole layout: without it every row after the first is grey and the button code is skipped.
 * With it, rows with a time turn yellow, and rows 2 and 3 show a status label and maybe a button
 * chosen by the isBroker preference and flag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationOrderInfoEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.List;

/**
 * Each list element is one order step; its time, word and status fields are read directly.
 */
public class OrderStatusAdapter extends MHBaseAdapter<CReservationOrderInfoEntity.DataBean> {

    /**
     * All four arguments go to MHBaseAdapter; handler receives the click message and flag picks
     * between the two broker button layouts.
     */
    public OrderStatusAdapter(List<CReservationOrderInfoEntity.DataBean> list, Context context,Handler handler,int flag) {
        super(list, context,handler,flag);
    }

    /**
     * position indexes list; positions 0, 2, 3 and 5 get the special handling below.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_status_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);

        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        // word is shown as the step title, while time both fills the date and clock fields and
        // decides whether the step counts as reached.
        CReservationOrderInfoEntity.DataBean listData = list.get(position);
        String status = listData.status;
        String time2 = listData.time;


        // A non-empty time must contain a space, e.g. "yyyy-MM-dd HH:mm:ss". The date part goes to
        // date and the clock part to second. With no space the array has one element and dateAndTime[1]
        // throws.
        if (time2 != null&&!time2.equals("")) {
             String time = listData.time;

            String[] dateAndTime = time.split(" ");
            for (int i = 0; i < dateAndTime.length; i++) {

                VH.date.setText(dateAndTime[0]);
                VH.second.setText(dateAndTime[1]);
            }
        }
        VH.status.setText(listData.word);

        //设置状态框
        //处理第一个箭头和横线的可见性
        VH.line1.setVisibility(View.VISIBLE);
        // Both segments are reset to visible first because a recycled row may have had one hidden
        // when it showed position 0 or 5.
        VH.line2.setVisibility(View.VISIBLE);
        // Needs at least two steps and a non-null time on step 1, since equals is called on it
        // directly; rows 2 and 3 below also read steps 2 and 3. Example: with times t0, "", "" and
        // so on this branch runs and rows 1 onward all get grey segments, the grey point and the
        // grey background.
        if(list.get(1).time.equals("")){//如果第二个标识为空，说明它之后的状态都是用预约
            // Row 5 is the last step, so its trailing segment is hidden; INVISIBLE keeps its
            // space, unlike the GONE used in the other branch.
            if(position == 5){
                VH.line2.setVisibility(View.INVISIBLE);
            }
            // Row 0 has no earlier step, so its leading segment is hidden.
            if( position == 0){
                VH.line1.setVisibility(View.INVISIBLE);
                VH.line2.setBackgroundResource((R.color.graybutton));
            }else{
                VH.line1.setBackgroundResource((R.color.graybutton));
                VH.line2.setBackgroundResource((R.color.graybutton));
                VH.comfirm.setBackgroundResource(R.mipmap.graypoint);
                VH.layout.setBackgroundResource(R.mipmap.dingfang_huibj);
            }
        }else{//设置逆流程图标
            if( position == 0){
                VH.line1.setVisibility(View.INVISIBLE);
                VH.line1.setBackgroundResource((R.color.graybutton));
            }else if(listData.time != null&&!listData.time.equals("")){
                VH.comfirm.setBackgroundResource(R.mipmap.jingjiren_dingdanqueren);
                VH.layout.setBackgroundResource(R.mipmap.order_s);
                VH.line1.setBackgroundResource(R.color.yellow_line);
                VH.line2.setBackgroundResource(R.color.yellow_line);
            }else{
                VH.line1.setBackgroundResource((R.color.graybutton));
                VH.line2.setBackgroundResource((R.color.graybutton));
                VH.comfirm.setBackgroundResource(R.mipmap.graypoint);
                VH.layout.setBackgroundResource(R.mipmap.dingfang_huibj);
            }
            if(position == 5){
                VH.line2.setVisibility(View.GONE);
            }

            //设置按钮可见性和文字

            boolean isBroker = PreferencesUtils.getBoolean(context, "isBroker", false);

            Log.e("status","isBroker="+isBroker+"flag="+flag);
            // isBroker is read from preferences on every bind and defaults to false, so an unset
            // preference means the customer layout.
            if(isBroker){
                // flag 1 gives the broker the confirm action on row 3; any other flag gives the
                // broker the same apply action and labels as a customer.
                if(flag == 1){
                    // Row 2 shows the application state: once step 1 has a time the label reads
                    // "未申请" in font_08 or, after step 2 has a time, "已申请" in orange; the button
                    // stays hidden in both cases.
                    if(position == 2){
                        if (list.get(1).time.equals("")){
                            VH.apply.setVisibility(View.INVISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }else{
                            VH.apply.setVisibility(View.VISIBLE);
                            if(list.get(2).time.equals("")){
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                                VH.apply.setText("未申请");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.font_08));
                            }else {
                                VH.apply.setText("已申请");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // Row 3 becomes active once step 2 has a time. Example: times t0, t1, t2, ""
                    // give the label "未确认" and a visible "确认" button; a time on step 3 turns the
                    // label into "已确认" in orange and hides the button.
                    if(position == 3){
                        if(list.get(2).time.equals("")){
                            VH.apply.setVisibility(View.INVISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }else{
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.clickComfirm.setVisibility(View.VISIBLE);
                            if(list.get(3).time.equals("")){
                                VH.apply.setText("未确认");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.font_08));
                                VH.clickComfirm.setText("确认");
                                VH.clickComfirm.setVisibility(View.VISIBLE);
                            }else{
                                VH.apply.setText("已确认");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }else{
                    // Same row 2 check as above, but here the "申请" button is shown while step 2
                    // still has no time.
                    if(position == 2){
                        if (list.get(1).time.equals("")){
                            VH.apply.setVisibility(View.INVISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }else{
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.clickComfirm.setVisibility(View.VISIBLE);
                            if(list.get(2).time.equals("")){
                                VH.apply.setText("未申请");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.font_08));
                                VH.clickComfirm.setText("申请");
                            }else {
                                VH.apply.setText("已申请");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // Here row 3 never shows a button; the label appears only as "已确认" once step 3
                    // has a time.
                    if(position == 3){
                        if(list.get(2).time.equals("")){
                            VH.apply.setVisibility(View.INVISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }else{
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                            if(list.get(3).time.equals("")){
                                VH.apply.setVisibility(View.INVISIBLE);
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                            }else{
                                VH.apply.setVisibility(View.VISIBLE);
                                VH.apply.setText("已确认");
                                VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                                VH.clickComfirm.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

            }else{//客户标识
                // Customers get the same row 2 and row 3 logic as a broker whose flag is not 1.
                if(position == 2){
                    if (list.get(1).time.equals("")){
                        VH.apply.setVisibility(View.INVISIBLE);
                        VH.clickComfirm.setVisibility(View.INVISIBLE);

                    }else{
                        if(list.get(2).time.equals("")){
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.clickComfirm.setVisibility(View.VISIBLE);
                            VH.apply.setText("未申请");
                            VH.apply.setTextColor(context.getResources().getColor(R.color.font_08));
                            VH.clickComfirm.setText("申请");
                        }else {
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                            VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                            VH.apply.setText("已申请");
                        }
                    }
                }

                if(position == 3){
                    if(list.get(2).time.equals("")){
                        VH.apply.setVisibility(View.INVISIBLE);
                        VH.clickComfirm.setVisibility(View.INVISIBLE);
                    }else{
                        VH.apply.setVisibility(View.VISIBLE);
                        VH.clickComfirm.setVisibility(View.INVISIBLE);
                        if(list.get(3).time.equals("")){
                            VH.apply.setVisibility(View.INVISIBLE);
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }else{
                            VH.apply.setVisibility(View.VISIBLE);
                            VH.apply.setText("已确认");
                            VH.apply.setTextColor(context.getResources().getColor(R.color.orange));
                            VH.clickComfirm.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        }

        // The listener is replaced on every bind and carries no position, so the message with what
        // 1000 tells the handler nothing about which row or role sent it.
        VH.clickComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //点击时通知Handler
                Message msg = new Message();
                msg.what = 1000;
                mHandler.sendMessage(msg);
            }
        });

        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; the segments line1 and line2 are
     * TextViews used only for their background colour and visibility.
     */
    public static class ViewHolder {
        @Bind(R.id.status)
        TextView status;//订单状态
        @Bind(R.id.date)
        TextView date;//年月日
        @Bind(R.id.second)
        TextView second;//时分秒
        @Bind(R.id.line1)
        TextView line1;
        @Bind(R.id.line2)
        TextView line2;
        @Bind(R.id.comfirm)
        TextView comfirm;
        @Bind(R.id.clickComfirm)
        TextView clickComfirm;//点击按钮
        @Bind(R.id.layout)
        LinearLayout layout;
        @Bind(R.id.apply)
        TextView apply;//按钮有时需要只是标识订单状态

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
