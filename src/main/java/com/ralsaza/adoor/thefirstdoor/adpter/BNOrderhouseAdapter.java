/*
 * Fills the rows of a broker's appointment-viewing order list and sends the order actions shown in
 * each row to the server. createView reuses or inflates a row, copies one item's fields into the
 * holder's views, and then branches on the item's status text to decide which button groups are
 * visible and what each button does. The cancel, confirm and delete handlers each post a form
 * request that carries the order id and a bearer token. On a reply whose status is "100000", the
 * handler sends message 1000 to the shared Handler and shows the server's message as a toast. The
 * list, context and mHandler fields come from the base adapter.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelOrderLookHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.OrderLookHouseBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *    约看房（带看）列表适配器
 */
public class BNOrderhouseAdapter extends MHBaseAdapter<OrderLookHouseBrokerEntity.DataBean> {
    /**
     * Passes every argument to the base adapter unchanged; the Handler given here is the one that
     * later receives the 1000 messages.
     */
    public BNOrderhouseAdapter(List<OrderLookHouseBrokerEntity.DataBean> arrayList, Context context, Handler handler, int role_id) {
        super(arrayList, context, handler, role_id);
    }
    /**
     * position and item are final because the click listeners and the tag adapter capture them. A
     * recycled row therefore gets fresh listeners that point at its current item whenever its
     * branch sets them.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so one is inflated and bound
        // once. Otherwise, the holder stored in the row's tag is reused and no view lookups are
        // repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_orderhouse, null);
            holder = new ViewHolder(convertView);
            // If the holder were not stored here, getTag in the recycle branch would return null
            // and the first field access would throw.
            convertView.setTag(holder);     //填补上条空缺，必须调用；
        } else {
            holder = (BNOrderhouseAdapter.ViewHolder) convertView.getTag();
        }
        // Taken by index from the base adapter's list; position must be within that list's bounds.
        final OrderLookHouseBrokerEntity.DataBean item= list.get(position);
        // The icon is cleared explicitly when there is no house type, so a recycled row does not
        // keep the previous item's icon.
        if(item.getHouse_type()!=null){
            Rank.getInstance().house_type(item.getHouse_type(),holder.mHouseType);

        }else{
            holder.mHouseType.setImageDrawable(null);
        }
        holder.mProjectName.setText(item.getHouse_name());
        holder.mStateTv.setText(item.getContent());

        holder.mProjectNameTv.setText(item.getHouse_name());
        holder.mCustomerName.setText(item.getContact_name());
        holder.mContactWay.setText(item.getContact_mobile());
        holder.mOrderTime.setText(item.getShow_time());
        holder.mNote.setText(item.getRemark());
        holder.mOrderChangetime.setText(item.getCreated());
        holder.mStateTv.setText(item.getContent());

        // Builds a "tel:" URI from the contact mobile and hands it, together with the bare number,
        // to RingUp.
        holder.mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingUp.getInstance().call(context, "tel:" + item.getContact_mobile(), item.getContact_mobile(), "");
            }
        });
        // Status text is matched by exact equality with a literal, so a null or unknown status
        // falls through to the final else. Every branch sets all three containers (affirm, delete,
        // evaluation), so a recycled row never keeps visibility left over from another status.
        // This branch covers a pending order: only the cancel and confirm buttons are shown.
        if ("待处理".equals(item.getContent())) {//待处理const
            holder.mStaus.setText("已提交看房信息");
            holder.mAffirmOrder.setVisibility(View.VISIBLE);
            holder.mServiceEvaluation.setVisibility(View.GONE);
            holder.mDelOrderLl.setVisibility(View.GONE);
            holder.mMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发消息
                }
            });
            /*
            * 取消订单*/
            holder.mCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(position,item);
                    // Message 1000 is sent as soon as the request has been started, before any
                    // reply arrives. On a success status the callback sends another 1000.
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
            /*
            确认订单*/
            holder.mSureOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmOrder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
        }
        else if ("已关闭".equals(item.getContent())) {//已关闭const
            // A closed order offers only deletion, so the delete group is the only container
            // shown.
            holder.mStaus.setText("订单已关闭");
            holder.mAffirmOrder.setVisibility(View.GONE);
            holder.mDelOrderLl.setVisibility(View.VISIBLE);
            holder.mServiceEvaluation.setVisibility(View.GONE);
            holder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delorder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
        }
        /*
        * 客户未确认*/
        else if ("客户未确认".equals(item.getContent())) {//客户未确认const
            // An order still waiting for customer confirmation shows the submitted-info text and
            // hides all three action containers.
            holder.mStaus.setText("已提交看房信息");
            holder.mAffirmOrder.setVisibility(View.GONE);
            holder.mDelOrderLl.setVisibility(View.GONE);
            holder.mServiceEvaluation.setVisibility(View.GONE);
        }   else if("待评价".equals(item.getContent())){//待评价const
            // While awaiting the user's evaluation, both the cancel/confirm group and the delete
            // group are shown, each with its own handler.
            holder.mStaus.setText("等待用户评价");
            holder.mServiceEvaluation.setVisibility(View.GONE);
            holder.mAffirmOrder.setVisibility(View.VISIBLE);
            holder.mDelOrderLl.setVisibility(View.VISIBLE);
            holder.mCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
            holder.mSureOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmOrder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
            holder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delorder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });

        }
        /*
        *   已完成
        * */
        else if ("已完成".equals(item.getContent())) {//已完成const
            // A completed order shows the delete group, and shows the evaluation area only when
            // the item has evaluation values.
            holder.mStaus.setText("订单完成");
            holder.mDelOrderLl.setVisibility(View.VISIBLE);
            holder.mAffirmOrder.setVisibility(View.GONE);
            holder.mServiceEvaluation.setVisibility(View.GONE);
            /*
            服务评价
            * */
            if(item.getRemark_value()!=null&&item.getRemark_value().size()>0){
                holder.mServiceEvaluation.setVisibility(View.VISIBLE);
                // Copies the list into an array for the tag adapter. For example, values ["a",
                // "b"] become a length-2 array with strings[0]="a" and strings[1]="b".
                String[] strings=new String[item.getRemark_value().size()];
                for(int i=0;i< item.getRemark_value().size();i++){
                    strings[i]=item.getRemark_value().get(i);
                }
                // A final copy of the holder lets the anonymous tag adapter inflate each tag into
                // this row's flow layout.
                final ViewHolder tagHolder = holder;
                holder.mIdFlowlayout.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Inflating with the flow layout as parent but without attaching keeps the
                        // tag layout's parameters; the flow layout adds the returned view itself.
                        TextView tv = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.tv_show_attention,
                                        tagHolder.mIdFlowlayout, false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
            holder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delorder(position,item);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
        }
        else{//都隐藏
            // For any other status, the status text is emptied and all action containers are
            // hidden.
            holder.mStaus.setText("");
            holder.mAffirmOrder.setVisibility(View.GONE);
            holder.mDelOrderLl.setVisibility(View.GONE);
            holder.mServiceEvaluation.setVisibility(View.GONE);
        }
        return convertView;
    }
    /*
    删除订单
    * */
    private void delorder(final int position,OrderLookHouseBrokerEntity.DataBean item) {
        DelOrderLookHouseParam delOrderLookHouseParam=new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(item.getId());
        // The endpoint number is added by string concatenation. For example, WEB_SERVER_PATH +
        // 1306 + "/android" ends in "1306/android", and the log tag 1306 + "/android" is
        // "1306/android" because the string operand turns + into concatenation.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + 1306 + "/android")
                .addParams("data", delOrderLookHouseParam.toString())
                .build()
                .execute(new StringCallback() {
                    // Network or transport failures are only logged; the user sees no toast and
                    // the Handler gets no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(1306 + "/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(1306 + "/android", "========" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only the string "100000" counts as success. If the reply is not
                            // JSON, or lacks "status" or "msg", a JSONException is thrown, caught
                            // and printed, and nothing is shown to the user.
                            if (dataJson.getString("status").equals("100000")) {
                                Message msg = new Message();
                                msg.what = 1000;
                                mHandler.sendMessage(msg);
                                ToastMessage.showToast(context,  dataJson.getString("msg"));

                            } else {
                                // Any other status produces a generic request-failed toast, and no
                                // message is sent.
                                ToastMessage.showToast(context, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });

        return;

    }
    /*
    删除（拒绝）
    * */
    private void cancelOrder(final int position,OrderLookHouseBrokerEntity.DataBean item) {
        DelOrderLookHouseParam delOrderLookHouseParam=new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(item.getId());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + 1304 + "/android")
                .addParams("data", delOrderLookHouseParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(1304 + "/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(1304 + "/android", "========" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                Message msg = new Message();
                                msg.what = 1000;
                                mHandler.sendMessage(msg);
                                ToastMessage.showToast(context,  dataJson.getString("msg"));

                            } else {
                                ToastMessage.showToast(context, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });

        return;

    }
    /*
    删除（同意）
    * */
    private void confirmOrder(final int position,OrderLookHouseBrokerEntity.DataBean item) {
        DelOrderLookHouseParam delOrderLookHouseParam=new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(item.getId());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + 1305 + "/android")
                .addParams("data", delOrderLookHouseParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(1305 + "/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(1305 + "/android", "========" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                Message msg = new Message();
                                msg.what = 1000;
                                mHandler.sendMessage(msg);
                                ToastMessage.showToast(context,  dataJson.getString("msg"));

                            } else {
                                ToastMessage.showToast(context, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });

        return;

    }
    /**
     * Holds one row's views so that a recycled row needs no repeated lookups. Every annotated id
     * must exist in the row layout with the declared type, or binding fails.
     */
    static class ViewHolder {
        @Bind(R.id.house_type)
        ImageView mHouseType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.state_tv)
        TextView mStateTv;
        @Bind(R.id.project_name_tv)
        TextView mProjectNameTv;
        @Bind(R.id.customer_name)
        TextView mCustomerName;
        @Bind(R.id.contact_way)
        TextView mContactWay;
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.staus_title)
        TextView mStausTitle;
        @Bind(R.id.staus)
        TextView mStaus;
        @Bind(R.id.order_changetime)
        TextView mOrderChangetime;
        @Bind(R.id.message)
        ImageButton mMessage;
        @Bind(R.id.call_phone)
        ImageButton mCallPhone;
        @Bind(R.id.cancel_order)
        Button mCancelOrder;
        @Bind(R.id.sure_order)
        Button mSureOrder;
        @Bind(R.id.affirm_order)
        AutoRelativeLayout mAffirmOrder;
        @Bind(R.id.del_order)
        Button mDelOrder;
        @Bind(R.id.del_order_ll)
        AutoLinearLayout mDelOrderLl;
        @Bind(R.id.id_flowlayout)
        TagFlowLayout mIdFlowlayout;
        @Bind(R.id.info_label)
        AutoLinearLayout mInfoLabel;
        @Bind(R.id.service_evaluation)
        AutoLinearLayout mServiceEvaluation;
        /**
         * ButterKnife.bind fills the annotated fields from the given row view through the matching
         * view binder. It must run once per inflated row, before the holder is stored as the row's
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
