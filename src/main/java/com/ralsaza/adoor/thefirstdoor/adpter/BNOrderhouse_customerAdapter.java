/*
 * Binds each entry of a list to a row view and turns the row's buttons into server calls.
 * createView reuses a recycled row through the ViewHolder stored as its tag, copies the entry's
 * fields into text views, then picks which action panels show from the exact status text. Delete,
 * cancel and confirm buttons call delorder, cancel and sure. Each posts the entry id to its own
 * endpoint and, on a "100000" status, sends message 1000 to the shared mHandler and toasts the
 * server's msg; each click also sends 1000 at once. The evaluate button opens
 * BNServiceEvaluationAct instead.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNServiceEvaluationAct;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelOrderLookHouseParam;
import com.ralsaza.adoor.thefirstdoor.entity.OrderLookHouseCustomerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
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
 * The list, context and mHandler used below are held by MHBaseAdapter; this subclass supplies the
 * row building in createView and the three requests.
 */
public class BNOrderhouse_customerAdapter extends MHBaseAdapter<OrderLookHouseCustomerEntity.DataBean>{


    /**
     * Passes all four arguments to MHBaseAdapter unchanged and keeps nothing itself.
     */
    public BNOrderhouse_customerAdapter(List<OrderLookHouseCustomerEntity.DataBean> list, Context context, Handler handler, int flag) {
        super(list, context, handler, flag);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder tagHolder;
        if (convertView == null){
            // Inflating with a null root gives the row's top-level layout_ attributes no parent
            // layout params; the holder is built once per new row and binds all its fields at that
            // point.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_orderhouse_customer,null);
            tagHolder = new ViewHolder(convertView);
            // Stored on the row so the else branch can take the holder back when the same view is
            // handed in again.
            convertView.setTag(tagHolder);
        }else{
            tagHolder = (ViewHolder) convertView.getTag();
        }
        // position must be a valid index into list; the bean read here is captured by the click
        // listeners below.
        OrderLookHouseCustomerEntity.DataBean dataBean = list.get(position);
        // A null house type clears the image the recycled row had.
        if (dataBean.getHouse_type() != null){
            Rank.getInstance().house_type(dataBean.getHouse_type(),tagHolder.mHouseType);
        }else{
            tagHolder.mHouseType.setImageDrawable(null);
        }
        // The house name goes into two views, mProjectName and mProjectNameTv.
        tagHolder.mProjectName.setText(dataBean.getHouse_name());
        tagHolder.mStateTv.setText(dataBean.getContent());
        tagHolder.mProjectNameTv.setText(dataBean.getHouse_name());
        tagHolder.mCustomerName.setText(dataBean.getContact_name());
        tagHolder.mContactWay.setText(dataBean.getContact_mobile());
        tagHolder.mOrderTime.setText(dataBean.getShow_time());
        tagHolder.mNote.setText(dataBean.getRemark());
        tagHolder.mOrderChangetime.setText(dataBean.getCreated());
        tagHolder.mStateTv.setText(dataBean.getContent());
        // The row layout depends on the exact status text in getContent(). Each branch sets all
        // four action panels because a recycled row still shows the panels its last status made
        // visible. A status matching none of the five clears mStaus and hides all four panels.
        if ("预约中".equals(dataBean.getContent())){
            tagHolder.mStaus.setText("已提交看房信息");
            tagHolder.mAffirmOrder.setVisibility(View.GONE);
            tagHolder.mServeEvaluateLl.setVisibility(View.GONE);
            tagHolder.mDelOrderLl.setVisibility(View.GONE);
            tagHolder.mServiceEvaluation.setVisibility(View.GONE);
        }else if ("已关闭".equals(dataBean.getContent())){
            tagHolder.mStaus.setText("订单已关闭");
            tagHolder.mDelOrderLl.setVisibility(View.VISIBLE);
            tagHolder.mAffirmOrder.setVisibility(View.GONE);
            tagHolder.mServeEvaluateLl.setVisibility(View.GONE);
            tagHolder.mServiceEvaluation.setVisibility(View.GONE);
            // setOnClickListener replaces any listener an earlier row left on this recycled
            // button, so the click acts on the current position and bean.
            tagHolder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // delorder only starts an asynchronous request, so message 1000 goes out here
                    // before any reply; a successful reply sends 1000 a second time.
                    delorder(position,dataBean);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
        }else if ("订单待确认".equals(dataBean.getContent())){
            tagHolder.mStaus.setText("订单信息已生成");
            tagHolder.mAffirmOrder.setVisibility(View.VISIBLE);
            tagHolder.mServeEvaluateLl.setVisibility(View.GONE);
            tagHolder.mDelOrderLl.setVisibility(View.GONE);
            tagHolder.mServiceEvaluation.setVisibility(View.GONE);
            // Cancel and confirm share the mAffirmOrder panel; both capture this row's position
            // and bean, and cancel() likewise sends 1000 again on a successful reply.
            tagHolder.mCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel(position,dataBean);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);

                }
            });
            // sure() sends message 1000 once more if the server reports success.
            tagHolder.mSureOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure(position,dataBean);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
        }else if ("待评价".equals(dataBean.getContent())){
            tagHolder.mStaus.setText("订单待评价");
            tagHolder.mServeEvaluateLl.setVisibility(View.VISIBLE);
            tagHolder.mAffirmOrder.setVisibility(View.GONE);
            tagHolder.mDelOrderLl.setVisibility(View.GONE);
            tagHolder.mServiceEvaluation.setVisibility(View.GONE);
            tagHolder.mServeEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to Activity here, so the adapter must be built with an
                    // Activity or this click throws ClassCastException; the broker uid and the
                    // entry id are passed to the evaluation screen.
                    BNServiceEvaluationAct.actionStart((Activity) context,dataBean.getBroker_uid(),dataBean.getId());
                }
            });
        }else if ("已完成".equals(dataBean.getContent())){
            // This is the only branch that shows mServiceEvaluation and the only one that fills
            // mIdFlowlayout with tags.
            tagHolder.mStaus.setText("订单已评价");
            tagHolder.mDelOrderLl.setVisibility(View.VISIBLE);
            tagHolder.mServiceEvaluation.setVisibility(View.VISIBLE);
            tagHolder.mAffirmOrder.setVisibility(View.GONE);
            tagHolder.mServeEvaluateLl.setVisibility(View.GONE);
            tagHolder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delorder(position,dataBean);
                    Message msg = new Message();
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                }
            });
            // getRemark_value() must be non-null in this status; its strings are copied in order
            // into an array that backs the new TagAdapter, so ["a","b"] gives two tags and an
            // empty list gives none.
            String[] remarkValues = new String[dataBean.getRemark_value().size()];
            for (int i = 0;i < dataBean.getRemark_value().size();i++){
                remarkValues[i] = dataBean.getRemark_value().get(i);
            }

            // A new TagAdapter is set on each bind in this status, replacing the tags a recycled
            // row showed.
            tagHolder.mIdFlowlayout.setAdapter(new TagAdapter<String>(remarkValues) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating with the flow layout as parent but attachToRoot false gives the
                    // tag view the layout params of that parent while leaving TagFlowLayout to add
                    // it; this position is the tag index and hides the row position.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_show_attention, tagHolder.mIdFlowlayout, false);
                    view.setText(s);
                    return view ;
                }
            });
        }else{
            tagHolder.mStaus.setText("");
            tagHolder.mAffirmOrder.setVisibility(View.GONE);
            tagHolder.mServeEvaluateLl.setVisibility(View.GONE);
            tagHolder.mDelOrderLl.setVisibility(View.GONE);
            tagHolder.mServiceEvaluation.setVisibility(View.GONE);
        }

        // The returned row is the recycled convertView whenever one was passed in.
        return convertView;
    }

    /**
     * 删除订单
     */
    private void delorder(final int position, OrderLookHouseCustomerEntity.DataBean dataBean) {
        // Only the entry id is set on the param; its toString() text is sent as the form field
        // data.
        DelOrderLookHouseParam delOrderLookHouseParam = new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(dataBean.getId());
        // The request carries the app version code as app_version and the app_token preference as
        // a Bearer Authorization header. Its path suffix is what separates it from cancel (1304)
        // and sure (1303), and execute returns at once while the reply comes to the callback.
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context))).
                addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context,"app_token")).
                url(Urls.WEB_SERVER_PATH + "1306/android").addParams("data", delOrderLookHouseParam.toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged under the path; no message 1000 or toast
                // follows, though the click already sent one.
                Log.i("1306/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1306/android","========"+response);
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    // Success is the string "100000" in status: {"status":"100000","msg":"ok"}
                    // sends 1000 and toasts ok, while any other status toasts 请求失败. A body that is
                    // not JSON or lacks status throws JSONException, which is only printed.
                    if (dataJson.getString("status").equals("100000")){
                        Message msg = new Message();
                        msg.what = 1000;
                        mHandler.sendMessage(msg);
                        // msg is read after the message is sent, so a success reply without msg
                        // still triggers 1000 but shows no toast.
                        ToastMessage.showToast(context,dataJson.getString("msg"));
                    }else {
                        ToastMessage.showToast(context,"请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancel(final int position, final OrderLookHouseCustomerEntity.DataBean dataBean) {
        // Same flow as delorder, posting to 1304/android and logging under that tag.
        DelOrderLookHouseParam delOrderLookHouseParam = new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(dataBean.getId());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context))).
                addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context,"app_token")).
                url(Urls.WEB_SERVER_PATH + "1304/android").addParams("data", delOrderLookHouseParam.toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1304/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1304/android","========"+response);
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Message msg = new Message();
                        msg.what = 1000;
                        mHandler.sendMessage(msg);
                        ToastMessage.showToast(context,dataJson.getString("msg"));
                    }else {
                        ToastMessage.showToast(context,"请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 确认订单
     */
    private void sure(int position, OrderLookHouseCustomerEntity.DataBean dataBean) {
        // Same request against "1303/android", with the same success and failure handling.
        DelOrderLookHouseParam delOrderLookHouseParam = new DelOrderLookHouseParam();
        delOrderLookHouseParam.setClient_shows_id(dataBean.getId());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context))).
                addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context,"app_token")).
                url(Urls.WEB_SERVER_PATH + "1303/android").addParams("data", delOrderLookHouseParam.toString()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1303/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1303/android","========"+response);
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Message msg = new Message();
                        msg.what = 1000;
                        mHandler.sendMessage(msg);
                        ToastMessage.showToast(context,dataJson.getString("msg"));
                    }else {
                        ToastMessage.showToast(context,"请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    static class ViewHolder{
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
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.contact_way)
        TextView mContactWay;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.staus_title)
        TextView mStausTitle;
        @Bind(R.id.staus)
        TextView mStaus;
        @Bind(R.id.order_changetime)
        TextView mOrderChangetime;
        @Bind(R.id.cancel_order)
        Button mCancelOrder;
        @Bind(R.id.sure_order)
        Button mSureOrder;
        @Bind(R.id.affirm_order)
        AutoLinearLayout mAffirmOrder;
        @Bind(R.id.serve_evaluate)
        Button mServeEvaluate;
        @Bind(R.id.serve_evaluate_ll)
        AutoLinearLayout mServeEvaluateLl;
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
        ViewHolder(View view){
            // Fills every @Bind field from view at construction, so a missing or mistyped view
            // fails here rather than later in createView.
            ButterKnife.bind(this,view);
        }
    }
}
