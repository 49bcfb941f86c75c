/*
 * Displays an EntrustNotifyMessage as a chat card. newView inflates entrust_provider_view and
 * saves the Context. bindView looks up the child views on every call, sets the content text, picks
 * a bubble by message direction and wires the detail link. The link opens EntrustInfoActivity with
 * the message's broker_accept_entrusts_id and a send_client extra of "no". Conversation summaries
 * always show the fixed label in obj_name.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.EntrustInfoActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.EntrustNotifyMessage;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 委托模块：经纪人看到客户委托消息通知，通过此provider来展示
 */
@ProviderTag(messageContent = EntrustNotifyMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class EntrustNotifyProvider extends
        IContainerItemProvider.MessageProvider<EntrustNotifyMessage> {
    /**
     * Saved by newView and read only when the detail link is tapped, so bindView assumes newView
     * has already run.
     */
    private Context context;
    /**
     * Returned for every summary whatever the message holds, including a null message.
     */
    private String obj_name = "[委托消息]";

    @Override
    public void bindView(View v, int position, final EntrustNotifyMessage data, UIMessage message) {
        // No ViewHolder is used here, so each bind repeats these findViewById lookups on the given
        // view.
        TextView content = (TextView) v.findViewById(R.id.content);
        TextView look_detail = (TextView) v.findViewById(R.id.look_detail);
        AutoLinearLayout whole_view = (AutoLinearLayout)v.findViewById(R.id.whole_view);
        content.setText(data.getContent());
        // 按消息方向设置气泡背景
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            whole_view.setBackgroundResource(R.mipmap.right_lines);
        }else{
            whole_view.setBackgroundResource(R.mipmap.entrust_left);
        }
        // data is declared final so the anonymous listener can capture it; each bind replaces the
        // previous listener, tying the click to the message now shown.
        look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EntrustInfoActivity.class);
                intent.putExtra("broker_accept_entrusts_id",data.getBroker_accept_entrusts_id());
                // The literal "no" is the only thing separating this card's navigation from
                // EntrustProvider, which sends "yes" under the same key.
                intent.putExtra("send_client","no");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public Spannable getContentSummary(EntrustNotifyMessage entrustMessage) {
        return new SpannableString(obj_name);
    }

    @Override
    public void onItemClick(View v, int position, EntrustNotifyMessage data, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View v, int position, EntrustNotifyMessage data, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.entrust_provider_view,null);
        return view;
    }
}
