/*
 * Shows an OrderHasPaySuccessMessage as a fixed "order paid" card whose detail link opens
 * BNOrderSureAct. newView inflates view_pay_success, caches three child views in a ViewHolder tag
 * and saves the Context. bindView reads that holder, chooses the bubble by message direction, and
 * encodes the direction as a number sent along with the order id. The tag field is shared by every
 * row this provider binds, so bindView copies it into a local before the listener captures it.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSureAct;
import com.ralsaza.adoor.thefirstdoor.rong.message.OrderHasPaySuccessMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 案件模块：买房付款部分订单支付成功Provider
 */
@ProviderTag(messageContent = OrderHasPaySuccessMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class OrderHasPaySuccessProvider extends
        IContainerItemProvider.MessageProvider<OrderHasPaySuccessMessage> {

    /**
     * Set in newView and used by the click listeners to start the activity.
     */
    private Context mContext;
    /**
     * Scratch value rewritten on every bind: 2 for sent messages, 3 for received ones. Its initial
     * 0 is never passed on, because both branches assign it before it is read.
     */
    int tag = 0;

    @Override
    public void bindView(View view, int i, final OrderHasPaySuccessMessage bean,
                         UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The card text is fixed; the message's own content is used only for the summary.
        holder.content.setText("订单支付成功");
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.whole_view.setBackgroundResource(R.mipmap.right_msg_bg);
            tag = 2;
        } else {
            holder.whole_view.setBackgroundResource(R.mipmap.left_msg_bg);
            tag = 3;
        }
        // Copying into a final local freezes this row's value. A listener reading the field
        // directly would see whatever the latest bind stored, for example 3 from a received
        // message even on a sent row.
        final int clickTag = tag;
        holder.look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BNOrderSureAct.class);
                // BNOrderSureAct receives the order id and the direction code under the keys
                // "orderId" and "tag".
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("tag", clickTag);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public Spannable getContentSummary(OrderHasPaySuccessMessage data) {
        // A null message yields a null summary; otherwise the message content is wrapped as the
        // summary text.
        if (data == null) {
            return null;
        }
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int i, OrderHasPaySuccessMessage orderHasPaySuccessMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, OrderHasPaySuccessMessage orderHasPaySuccessMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        ViewHolder viewHolder = new ViewHolder();
        View convertView = View.inflate(context, R.layout.view_pay_success, null);
        viewHolder.content = (TextView) convertView.findViewById(R.id.three_content);
        viewHolder.look_detail = (TextView) convertView.findViewById(R.id.look_detail);
        viewHolder.whole_view = (LinearLayout) convertView.findViewById(R.id.whole_view);
        // bindView casts this tag back, so every view this provider binds must come from this
        // method.
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Holds the three views bindView updates, looked up once per inflated card.
     */
    class ViewHolder {
        TextView content;
        TextView look_detail;
        LinearLayout whole_view;
    }
}
