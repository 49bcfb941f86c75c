/*
 * Builds the chat-list row for a SystemMessage. getView either reuses a recycled row or inflates a
 * new one, keeping its text views in a holder stored as the view's tag. It then writes the message
 * content into the type text view, adding a suffix chosen by the message's type.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

@TemplateTag(messageContent = SystemMessage.class)
public class SystemMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "SystemMessageTemplate";

    @Override
    public View getView(View view, int position, ViewGroup viewGroup, UIMessage uiMessage) {
        RLog.e(TAG, "getView " + position + " " + view);
        ViewHolder holder;
        // A null view means there is no row to reuse, so a new one is inflated and its holder set
        // as the tag. The cast in the else branch relies on every reused row having been built
        // here.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_system_message, null);
            holder.sys_content = (TextView) view.findViewById(R.id.sys_content);
            holder.sys_type = (TextView) view.findViewById(R.id.sys_type);
            view.setTag(holder);
            // Auto-sizing runs only when a row is created, since a reused row has already been
            // sized.
            AutoUtils.autoSize(view);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        Message msg =  uiMessage.getMessage();
        // The cast assumes this template only ever receives SystemMessage content; any other
        // content type would throw here.
        SystemMessage systemMessage = (SystemMessage)msg.getContent();
        // Calling equals on the literal means a null type falls through to the else branch instead
        // of throwing. Each matched type appends a fixed suffix after a comma, so content "X"
        // becomes "X," plus that suffix.
        if("关注".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"关注了经纪人主播");

        }else if("QQ".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"分享了你的直播到QQ");

        }else if("微信".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"分享了你的直播到微信");

        }else if("朋友圈".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"分享了你的直播到朋友圈");

        }else if("微博".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"分享了你的直播到微博");

        }else if("抢红包".equals(systemMessage.getType())){
            holder.sys_type.setText(systemMessage.getMessagecontent()+","+"领取了主播的红包");

        }else{
            // Any unmatched type, including null, shows the content with no suffix.
            holder.sys_type.setText(systemMessage.getMessagecontent());
        }

        return view;
    }

    @Override
    public void onItemClick(View view, int position, UIMessage uiMessage, String type) {

    }

    @Override
    public void onItemLongClick(View view, int position, UIMessage uiMessage) {

    }

    @Override
    public void destroyItem(ViewGroup viewGroup, Object template) {

    }

    /**
     * Caches the row's text views so a reused row skips findViewById.
     */
    private class ViewHolder {
        TextView sys_content;
        TextView sys_type;
    }
}
