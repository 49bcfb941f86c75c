/*
 * Renders DingHouseMessage chat items for the io.rong IM kit, which selects this provider for that
 * content type through the ProviderTag annotation. The kit calls newView to inflate a row and
 * store its views in a ViewHolder tag, then calls bindView to fill that row for each message,
 * picking the bubble background and the visible side label by message direction. getContentSummary
 * supplies a plain-text preview. onItemClick opens DingFangInfoActivity with the message's order
 * id, using the Context captured in newView, so a click only works after at least one view has
 * been created.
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
import com.ralsaza.adoor.thefirstdoor.activity.DingFangInfoActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = DingHouseMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class InviteLiveMessageProvider extends IContainerItemProvider.MessageProvider<DingHouseMessage>{
    private TextView left;
    private TextView right;
    /**
     * Caches the views found in newView so bindView can read them from the row's tag instead of
     * searching the layout again.
     */
    class ViewHolder {
        TextView message;
        View view;
        TextView left;
        TextView right;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_dingfang, null);
        ViewHolder holder = new ViewHolder();
        // Kept for onItemClick, which receives no Context; each newView call overwrites it with
        // the latest context.
        mContext=context;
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
    public void bindView(View v, int position, DingHouseMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Outgoing messages use the rc_ic_bubble_no_right background and show the left label;
        // every other direction uses baibeijing and shows the right label, and each branch hides
        // the opposite label so a recycled row does not keep its earlier state.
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
        holder.message.setText(content.getContent());
    }

    /**
     * 返回只包含文字信息的 Spannable，用于会话列表等界面
     */
    @Override
    public Spannable getContentSummary(DingHouseMessage data) {
        Log.i("ShowHouseMessage", "SpannableString"+(data != null ? data.getContent() : null));
        // A null message yields a null summary instead of throwing.
        return data != null ? new SpannableString(data.getContent()) : null;
    }

    /**
     * 点击消息时执行的方法
     */
    @Override
    public void onItemClick(View view, int position, DingHouseMessage content, UIMessage message) {
        Log.i("onItemClick", "onItemClick"+position+message.getContent());
        Intent intent = new Intent(mContext, DingFangInfoActivity.class);
        // The order id is passed under the "id" extra key.
        intent.putExtra("id",content.getOrderId());
        mContext.startActivity(intent);
    }

    /**
     * 当长按消息时执行的方法
     */
    @Override
    public void onItemLongClick(View view, int position, DingHouseMessage content, UIMessage message) {
        Log.i("onItemLongClick", "onItemLongClick"+position+message.getContent());
    }
}
