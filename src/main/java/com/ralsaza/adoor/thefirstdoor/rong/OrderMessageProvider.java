/*
 * Renders OrderMessage chat items for the io.rong IM kit, which selects this provider through the
 * ProviderTag annotation. newView inflates the order layout and stores its views in a ViewHolder
 * tag. bindView then sets the text and picks the background and side label by message direction. A
 * click opens DingFangDetailActivity with the order id and a flag telling whether the current user
 * sent the message, using the Context saved by newView, so newView must have run before any click
 * is handled.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 消息提供类
 */
@ProviderTag(messageContent = OrderMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class OrderMessageProvider extends IContainerItemProvider.MessageProvider<OrderMessage>{
        private TextView left;
        private TextView right;
        /**
         * Holds the looked-up row views so bindView can reuse them through the view's tag.
         */
        class ViewHolder {
            TextView message;
            View view;
            TextView left;
            TextView right;
        }

        @Override
        public View newView(Context context, ViewGroup group) {
            View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_order, null);
            // Saved because onItemClick receives no Context; the latest newView call wins.
            mContext = context;
            ViewHolder holder = new ViewHolder();
            holder.message = (TextView) view.findViewById(R.id.textView1);
            holder.view = view.findViewById(R.id.rc_img);
            holder. left = (TextView) view.findViewById(R.id.left);
            holder.right = (TextView) view.findViewById(R.id.right);
            view.setTag(holder);
            return view;
        }
        private Context mContext;
        /**
         * 根据消息方向设置气泡背景并显示消息内容
         */
        @Override
        public void bindView(View v, int position, OrderMessage content, UIMessage message) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // Sent messages get rc_ic_bubble_no_right and the left label, and received ones get
            // baibeijing and the right label; each branch hides the opposite label so a recycled
            // row does not keep its previous state.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.view.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
                holder. right.setVisibility(View.GONE);
                holder.left.setVisibility(View.VISIBLE);
                holder.message.setText(content.getContent());
            } else {
                //对方发送的
                holder.view.setBackgroundResource(R.drawable.baibeijing);
                holder.left.setVisibility(View.GONE);
                holder.right.setVisibility(View.VISIBLE);
                holder.message.setText(content.getContent());
            }

        }

        /**
         * 返回只包含文字信息的 Spannable，用于会话列表等界面
         */
        @Override
        public Spannable getContentSummary(OrderMessage data) {
            Log.i("orderid", "orderid"+String.valueOf(data));
            // A null message gives a null summary; otherwise the summary is just the content text,
            // without styling.
            return data != null ? new SpannableString(data.getContent()) : null;
        }

        /**
         * 点击消息时执行的方法
         */
        @Override
        public void onItemClick(View view, int position, OrderMessage content, UIMessage message) {
            Log.i("orderid", "message.getUserInfo()="+content.toString());
            Intent intent = new Intent(mContext, DingFangDetailActivity.class);
            intent.putExtra("id",content.getOrderId());
            // flag is 1 when this user sent the order message and 0 otherwise. For example,
            // tapping an order card received from the other party starts the activity with id set
            // to its order id and flag set to 0.
            if(message.getMessageDirection() == Message.MessageDirection.SEND){
                Log.i("orderid", "自己发送的");
                intent.putExtra("flag",1);
                mContext.startActivity(intent);
            }else {
                //对方发送的
                Log.i("orderid", "对方发送的");
                intent.putExtra("flag",0);
                mContext.startActivity(intent);
            }
        }

        /**
         * 当长按消息时执行的方法
         */
        @Override
        public void onItemLongClick(View view, int position, OrderMessage content, UIMessage message) {

        }
}
