/*
 * Renders a ComeLiveMessage as a viewer-arrival line: rounded avatar, rank badge, nickname and a
 * fixed arrival text. getView inflates the layout only when convertView is null, caches its child
 * views in a ViewHolder kept in the tag, then binds the message content on every call. The rank
 * comes from the message's level string, with rank 1 used when that string is missing or not a
 * number. The click and destroy hooks do nothing.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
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
@TemplateTag(messageContent = ComeLiveMessage.class)
public class ComeLiveMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "ComeLiveMessageTemplate";
    /**
     * Both fields are replaced on each getView call and hold only the latest binding.
     */
    ViewHolder holder;
    ComeLiveMessage chatRoomMessage;
    @Override
    public View getView(View convertView, int position, ViewGroup parent, UIMessage data) {
        RLog.e(TAG, "getView " + position + " " + convertView);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_comelive_message, null);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.dengji = (ImageView) convertView.findViewById(R.id.dengji);
            holder.messageheard = (CircleImageView) convertView.findViewById(R.id.message_heard);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Message msg = data.getMessage();
        chatRoomMessage = (ComeLiveMessage) msg.getContent();
        try {
            // The level arrives as a string and is parsed here; a null or non-numeric value throws
            // and is handled by the catch below.
            Rank.getInstance().selectRank(Integer.valueOf(chatRoomMessage.getLevel()) , holder.dengji);
        }catch (Exception e) {
            // Fall back to the lowest rank when the level is missing or not a number
            Rank.getInstance().selectRank(1 , holder.dengji);
        }


        // Loads the avatar with a 10-pixel corner radius and zero margin on all corners,
        // cross-fading for 1000 ms.
        Glide.with(MyApplication.mContext)
                .load(chatRoomMessage.getIconUrl())
                .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(1000)
                .into(holder.messageheard);
            // The text is fixed for every message; only the nickname and avatar come from the
            // message.
            holder.content.setText("：" + "来看房了!");
        holder.name.setText(chatRoomMessage.getNickName());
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
        TextView name;
        CircleImageView messageheard;
        ImageView dengji;
    }
}
