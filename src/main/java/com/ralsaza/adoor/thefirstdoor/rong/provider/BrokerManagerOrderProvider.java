/*
 * Renders BrokerManagerOrderMessage items in a Rong IM conversation. newView inflates the item
 * layout, caches its child views in a ViewHolder stored as the view's tag, and keeps the context
 * in mContext. bindView, which depends on both, fills in the order fields and switches the look on
 * message direction. It also wires the detail link to BNOrderSureAct and the phone icon to a call.
 * getContentSummary supplies the text shown when the conversation list previews this message.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSureAct;
import com.ralsaza.adoor.thefirstdoor.rong.message.BrokerManagerOrderMessage;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 自定义消息显示界面
 */
@ProviderTag(messageContent = BrokerManagerOrderMessage.class, centerInHorizontal = false, showProgress = true, showPortrait = true)
public class BrokerManagerOrderProvider extends IContainerItemProvider.MessageProvider<BrokerManagerOrderMessage> {
    /**
     * Overwritten by each newView call and later used by the click handlers to start activities,
     * show toasts and place calls.
     */
    private Context mContext;

    /**
     * Holds the child views found once in newView, so binding a reused view does no findViewById
     * lookups.
     */
    class ViewHolder {
        TextView order_code;
        TextView project_name;
        TextView broker_name;
        TextView broker_tel;
        TextView look_detail;
        LinearLayout whole_view;
        LinearLayout bottom_view;
        ImageView phone;
        View line_view;
        TextView tv_des;
    }
    /**
     * Expects a view created by newView, since the ViewHolder is taken from its tag without a
     * check.
     */
    @Override
    public void bindView(View v, int position, final BrokerManagerOrderMessage bean, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        holder.order_code.setText(bean.getOrderSerial());
        holder.project_name.setText(bean.getProjectName());
        holder.broker_name.setText(bean.getAgentName());
        holder.broker_tel.setText(bean.getSecretMobile());
        // 屏幕是消息的发送方
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.whole_view.setBackgroundResource(R.mipmap.right_msg_bg);
            holder.line_view.setVisibility(View.GONE);
            holder.bottom_view.setVisibility(View.GONE);
            holder.tv_des.setText("等待客户支付定金");
        } else {
            holder.whole_view.setBackgroundResource(R.mipmap.left_msg_bg);
            holder.bottom_view.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.VISIBLE);
            holder.tv_des.setText("房屋订单确定成功");
        }

        // Listeners are replaced on every bind so that a reused view acts on the current message
        // rather than an earlier one.
        holder.look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order screen with the order id and tag set to 1.
                Intent intent = new Intent(mContext,BNOrderSureAct.class);
                intent.putExtra("orderId",bean.getOrderId());
                intent.putExtra("tag",1);
                mContext.startActivity(intent);
            }
        });
        holder.phone .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = bean.getSecretMobile();

                // Only null is rejected here; an empty number is still passed to the dialer
                // helper.
                if (phoneNum == null) {
                    ToastMessage.showToast(mContext, "电话号码为空！");
                } else {
                    RingUp.getInstance().callPhone(mContext, phoneNum);
                }
            }
        });
    }

    @Override
    public Spannable getContentSummary(BrokerManagerOrderMessage data) {
        // A null message or empty content yields null, so no preview text is supplied in that
        // case.
        if (data != null && !TextUtil.isEmpty(data.getContent())) {

            return new SpannableString(data.getContent());
        }
        return null;
    }

    /**
     * Taps and long presses on the bubble itself do nothing; only the detail link and phone icon
     * react.
     */
    @Override
    public void onItemClick(View view, int position, BrokerManagerOrderMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, BrokerManagerOrderMessage content, UIMessage message) {

    }

    /**
     * Also records the context in mContext, which bindView's click handlers need.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        // Inflated without a parent, so the layout's root parameters are left for the list to
        // apply.
        View view = LayoutInflater.from(context).inflate(R.layout.view_broker_manager_order, null);
        ViewHolder holder = new ViewHolder();
        holder.order_code = (TextView) view.findViewById(R.id.order_code);
        holder.project_name  = (TextView) view.findViewById(R.id.project_name);
        holder.broker_name  = (TextView) view.findViewById(R.id.broker_name);
        holder.broker_tel  = (TextView) view.findViewById(R.id.broker_tel);
        holder.look_detail  = (TextView) view.findViewById(R.id.look_detail);
        holder.whole_view = (LinearLayout) view.findViewById(R.id.whole_view);
        holder.bottom_view = (LinearLayout) view.findViewById(R.id.bottom_view);
        holder.phone = (ImageView) view.findViewById(R.id.phone);
        holder.line_view = view.findViewById(R.id.line_view);
        holder.tv_des = (TextView) view.findViewById(R.id.tv_des);
        view.setTag(holder);
        return view;
    }
}
