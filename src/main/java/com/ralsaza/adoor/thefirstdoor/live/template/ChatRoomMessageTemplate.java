/*
 * Renders a ChatRoomMessage as one chat line: rounded avatar, rank badge, and the bold sender
 * nickname followed by the text. getView inflates the layout only when convertView is null, keeps
 * a ViewHolder in the view's tag and rebinds that holder on every call, so a recycled view is
 * updated in place. Tapping the avatar opens ZhiBoTouXiangActivity for the message's sender, but
 * only when the stored uid preference equals the stored live_zhubo preference. The three click
 * hooks do nothing.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiangActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * This class is a template, you can inflate include your real message layout
 * depends on your messageContent, you'd better check the parameter to avoid NPE
 */
@TemplateTag(messageContent = ChatRoomMessage.class)
public class ChatRoomMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "ChatRoomMessageTemplate";
    /**
     * Holder and content from the most recent getView call; both are overwritten on each bind.
     */
    ViewHolder holder;
    ChatRoomMessage chatRoomMessage;
    @Override
    public View getView(View convertView, int position, ViewGroup parent, UIMessage data) {
        RLog.e(TAG, "getView " + position + " " + convertView);
        if (convertView == null) {
            // The listener captures this final local rather than the holder field, because the
            // field is replaced on each later call and would point at another row.
            final ViewHolder viewHolder = new ViewHolder();
            holder = viewHolder;
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_chatroom_message, null);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.dengji = (ImageView) convertView.findViewById(R.id.dengji);
            holder.messageheard = (CircleImageView) convertView.findViewById(R.id.message_heard);
            holder.messageheard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( PreferencesUtils.getString(MyApplication.mContext, "uid").equals( PreferencesUtils.getString(MyApplication.mContext, "live_zhubo"))){
                        Intent intent = new Intent(MyApplication.mContext ,  ZhiBoTouXiangActivity.class);
                        // The sender uid is read from the holder at click time, so it is the
                        // message most recently bound to this view, and it is passed as an
                        // Integer.
                        intent.putExtra("broker_id",Integer.valueOf(viewHolder.message.getUid()));
                        intent.putExtra("come_type", "zu");
                        // The activity is started from the application context, not an activity
                        // context, which requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.mContext.startActivity(intent);
                    }
                }
            });
            // Storing the holder in the tag lets the else branch recover the child views without
            // calling findViewById again.
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Message msg = data.getMessage();
        chatRoomMessage = (ChatRoomMessage) msg.getContent();
        // Updated on every bind so the avatar click listener above always sees the current
        // message.
        holder.message = chatRoomMessage;
        Rank.getInstance().selectRank(chatRoomMessage.getRank() , holder.dengji);
        Glide.with(MyApplication.mContext)
                .load(chatRoomMessage.getCustomerurl())
                .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(1000)
                .into(holder.messageheard);
        // Both strings are HTML-escaped before being placed in markup, so a nickname such as "<b>"
        // shows literally instead of being parsed by Html.fromHtml; String.valueOf turns a null
        // into the text "null".
        String nickname = TextUtils.htmlEncode(String.valueOf(chatRoomMessage.getNickname()));
        String messageContent = TextUtils.htmlEncode(String.valueOf(chatRoomMessage.getMessagecontent()));
        // Only an isBroker value of exactly "YES" colours the nickname orange; any other value,
        // including null, falls to the grey branch.
        if ("YES".equals(chatRoomMessage.getIsBroker())) {
            holder.content.setText(Html.fromHtml("<font color='#FF7711'><b>" + nickname + "：</b></font>" + "<font color='#333333'>" + messageContent + "</font>"));
        }else{
            holder.content.setText(Html.fromHtml("<font color='#333333'><b>" + nickname + "：</b></font>" + "<font color='#333333'>" + messageContent + "</font>"));
        }

        return convertView;
    }

    @Override
    public void onItemClick(View view, int position, UIMessage data, String type) {

    }

    @Override
    public void onItemLongClick(View view, int position, UIMessage data) {
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {

    }

    private class ViewHolder {
        TextView content;
        CircleImageView messageheard;
        ImageView dengji;
        ChatRoomMessage message;
    }
}
